package unnamed;

/**
 * Five KeyBytes constants, made from the longs 0 to 4.
 */
public interface StateCodes {
	public static final KeyBytes STATE_0 = KeyBytes.of(0L);
	public static final KeyBytes STATE_1 = KeyBytes.of(1L);
	public static final KeyBytes STATE_2 = KeyBytes.of(2L);
	public static final KeyBytes STATE_3 = KeyBytes.of(3L);
	public static final KeyBytes STATE_4 = KeyBytes.of(4L);
}
