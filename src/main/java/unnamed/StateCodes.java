package unnamed;

/**
 * Five KeyBytes constants, made from the longs 0 to 4.
 */
public interface StateCodes {
	public static final KeyBytes STATE_0 = KeyBytes.fromLong(0L);
	public static final KeyBytes STATE_1 = KeyBytes.fromLong(1L);
	public static final KeyBytes STATE_2 = KeyBytes.fromLong(2L);
	public static final KeyBytes STATE_3 = KeyBytes.fromLong(3L);
	public static final KeyBytes STATE_4 = KeyBytes.fromLong(4L);
}
