/*
 * Grows one axis-aligned rectangle so that it encloses every rectangle passed to include. The
 * fields start at opposite extremes, so the first call sets all four edges.
 */
package unnamed;

/**
 * Simple bounding-box implementation.
 */
public class BoundingBox {
    /**
     * MAX_VALUE and MIN_VALUE mark an unset edge, and the getters report such an edge as 0.
     */
    private int minX = Integer.MAX_VALUE;
    private int minY = Integer.MAX_VALUE;
    private int maxX = Integer.MIN_VALUE;
    private int maxY = Integer.MIN_VALUE;
    private boolean pointsAdded = false;

    public void reset() {
        minX = minY = Integer.MAX_VALUE;
        maxX = maxY = Integer.MIN_VALUE;
        pointsAdded = false;
    }

    public void include(int xIn, int yIn, int wIn, int hIn) {
        if (xIn       <  minX) minX = xIn;
        if (yIn       <  minY) minY = yIn;
        // The right edge is x+w. For example, include(2,3,4,5) on an empty box gives x 2, y 3,
        // width 4 and height 5.
        if (xIn + wIn >= maxX) maxX = xIn + wIn;
        if (yIn + hIn >= maxY) maxY = yIn + hIn;
        pointsAdded = true;
    }

    public boolean hasPoints() {
        return pointsAdded;
    }

    public int getX() {
        return minX == Integer.MAX_VALUE ? 0 : minX;
    }

    public int getY() {
        return minY == Integer.MAX_VALUE ? 0 : minY;
    }

    public int getWidth() {
        return maxX == Integer.MIN_VALUE ? 0 : (maxX - minX);
    }

    public int getHeight() {
        return maxY == Integer.MIN_VALUE ? 0 : (maxY - minY);
    }
}
