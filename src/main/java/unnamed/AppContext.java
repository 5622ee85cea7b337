package unnamed;

import com.welnolor.TMBCMidlet;

/**
 * Holds the running MIDlet, set once at the first start.
 */
public class AppContext {

    private static TMBCMidlet midlet;

    public static void setMidlet(TMBCMidlet m) {
        midlet = m;
    }

    public static TMBCMidlet getMidlet() {
        return midlet;
    }
}
