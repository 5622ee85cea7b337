/*
 * BigInteger constants, created once when the interface is initialised, that implementing classes
 * can use without qualification.
 */
package unnamed;

import java.math.BigInteger;

/**
 * The integers 0 to 4.
 */
public interface ECConstants {
	public static final BigInteger ZERO = BigInteger.valueOf(0L);
	public static final BigInteger ONE = BigInteger.valueOf(1L);
	public static final BigInteger TWO = BigInteger.valueOf(2L);
	public static final BigInteger THREE = BigInteger.valueOf(3L);
	public static final BigInteger FOUR = BigInteger.valueOf(4L);
}
