package unnamed;

import java.math.BigInteger;

/**
 * An elliptic curve y^2 = x^3 + ax + b; subclasses make its field elements and points. Only a
 * has a getter; b is reachable only within the package.
 */
public abstract class ECCurve {
    FieldElement a;

    FieldElement b;

    public FieldElement getA() {

        return a;
    }

    public abstract FieldElement fromBigInteger(BigInteger x);

    public abstract CurvePoint decodePoint(byte[] encoded);

    public abstract CurvePoint getInfinity();
}
