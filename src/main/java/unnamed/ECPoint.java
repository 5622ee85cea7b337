package unnamed;

/** 
 * An elliptic curve point in affine co-ordinates.
 */
public class ECPoint extends CurvePoint
{
    /**
     * Defaults to the uncompressed encoding.
     */
    public ECPoint(ECCurve curve, FieldElement x, FieldElement y) {
        this(curve, x, y, false);
    }

    /**
     * Create a point.
     * 
     * @param curve the curve to use
     * @param x affine x co-ordinate
     * @param y affine y co-ordinate
     * @param compressed whether to encode with point compression
     */
    public ECPoint(ECCurve curve, FieldElement x, FieldElement y, boolean compressed)
    {
    	super(curve, x, y);

        // Both coordinates null or both set is accepted. Exactly one null is rejected, after super
        // has already received them.
        if ((x != null && y == null)
            || (x == null && y != null))
        {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }

        this.compressed = compressed;
    }
	
    /**
     * return the encoded point.
     * <p>
     * The point at infinity encodes as a single zero byte; otherwise the
     * compressed (0x02/0x03) or uncompressed (0x04) form is returned.
     * </p>
     */
    public byte[] getEncoded()
    {
        if (isInfinity())
        {
            // A single zero byte.
            return new byte[1];
        }
        else
        {
        	 // byte length of a field element
            int elementLength = CurvePoint.fieldOps().getByteLength(this.x);
            
            if (this.compressed) 
            {
                // Get the y bit
                int encodingByte = this.getY().toBigInteger().testBit(0) ? 0x03 : 0x02;
                byte[] xEncoding = CurvePoint.fieldOps().padTo(this.getX().toBigInteger(), elementLength);
                byte[] encoding = new byte[xEncoding.length + 1];
                encoding[0] = (byte)encodingByte;
                System.arraycopy(xEncoding, 0, encoding, 1, xEncoding.length);
                return encoding;
            } else{
            	byte[] xEncoding = CurvePoint.fieldOps().padTo(this.getX().toBigInteger(), elementLength);
                byte[] yEncoding = CurvePoint.fieldOps().padTo(this.getY().toBigInteger(), elementLength);
                byte[] encoding = new byte[xEncoding.length + yEncoding.length + 1];
                encoding[0] = (byte)0x04;
                System.arraycopy(xEncoding, 0, encoding, 1, xEncoding.length);
                System.arraycopy(yEncoding, 0, encoding, 1 + xEncoding.length, yEncoding.length);
                return encoding;
            }
        }
    }

    /**
     * Affine addition: slope n = (y2 - y1)/(x2 - x1), x3 = n² - x1 - x2, y3 = n(x1 - x3) - y1.
     */
    public CurvePoint add(CurvePoint b)
    {
        // Check if this = Infinity
        if (this.isInfinity())
        {
            return b;
        }

        // Check if b = Infinity
        if (b.isInfinity())
        {
            return this;
        }

        // Check if b = this or b = -this
        if (this.x.equals(b.x))
        {
            if (this.y.equals(b.y))
            {
                // this = b, i.e. this must be doubled
                return twice();
            }

            // this = -b, i.e. result is Infinity
            return this.curve.getInfinity();
        }

        FieldElement n1 = b.y.subtract(this.y);
        FieldElement n2 = b.x.subtract(this.x);

        FieldElement n = n1.divide(n2);

        // ((n * n) - X1) - X2
        FieldElement t0 = n.square();
        FieldElement t1 = t0.subtract(this.x);
        FieldElement x3 = t1.subtract(b.x);

        // (n * (X1 - X3)) - Y1
        FieldElement t2 = this.x.subtract(x3);
        FieldElement t3 = n.multiply(t2);
        FieldElement y3 = t3.subtract(this.y);

        // The sum is always built uncompressed, whatever either operand's flag.
        return new ECPoint(this.curve, x3, y3);
    }

    /**
     * Doubling uses the tangent slope n = (3x² + curve.a)/(2y).
     */
    public CurvePoint twice()
    {
        // Check if this = Infinity
        if (this.isInfinity())
        {
            return this;
        }

        // Check if y = 0
        if (this.y.toBigInteger().signum() == 0)
        {
            // the tangent is vertical, result is Infinity
            return this.curve.getInfinity();
        }

        FieldElement two = this.curve.fromBigInteger(ECConstants.TWO);
        FieldElement three = this.curve.fromBigInteger(ECConstants.THREE);

        FieldElement n1 = this.x.square().multiply(three).add(this.curve.a);
        FieldElement n2 = this.y.multiply(two);

        FieldElement n = n1.divide(n2);

        // ((n * n) - X1) - X1
        FieldElement t0 = n.square();
        FieldElement t1 = this.x.multiply(two);
        FieldElement x3 = t0.subtract(t1);

        // (n * (X1 - X3)) - Y1
        FieldElement t2 = this.x.subtract(x3);
        FieldElement t3 = n.multiply(t2);
        FieldElement y3 = t3.subtract(this.y);

        // Keeps this point's compression flag, unlike add.
        return new ECPoint(curve, x3, y3, this.compressed);
    }

    public CurvePoint negate()
    {
        // Only y changes sign, and the compression flag is kept.
        return new ECPoint(curve, x, y.negate(), compressed);
    }
}
