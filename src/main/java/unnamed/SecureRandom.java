package unnamed;

import java.util.Random;

/**
 * Random subclass whose output bytes come from the engine, not from Random's own generator.
 */
public class SecureRandom extends Random {
	private static SecureRandom sharedInstance = new SecureRandom(new DigestRandomGenerator(new Sha1Digest()));

	protected RandomGenerator engine;

	public SecureRandom() {
		super(0L);
		engine = new DigestRandomGenerator(new Sha1Digest());
		setSeed(System.currentTimeMillis());
	}

	protected SecureRandom(RandomGenerator engine) {
		super(0L);
		this.engine = engine;
	}

	public static SecureRandom getInstance(String algorithm) {
		if (algorithm.equals("SHA1PRNG"))
			return new SecureRandom(new DigestRandomGenerator(new Sha1Digest()));
		else if (algorithm.equals("SHA256PRNG"))
			return new SecureRandom(new DigestRandomGenerator(new Sha256Digest()));
		else
			return new SecureRandom();
	}

	public void fillBytes(byte[] bytes) {
		engine.nextBytes(bytes);
	}

	/**
	 * A zero seed is ignored and leaves the engine state unchanged.
	 */
	public void setSeed(long seed) {
		if (seed != 0)
			engine.addSeedMaterial(seed);
	}

	/**
	 * Bytes are packed big-endian, so bytes 01 02 03 04 give 0x01020304.
	 */
	public int nextInt() {
		byte[] buf = new byte[4];
		fillBytes(buf);
		int result = 0;
		for (int idx = 0; idx < 4; idx++)
			result = (result << 8) + (buf[idx] & 255);
		return result;
	}

	protected final int next(int bits) {
		// Rounds up to whole bytes, so 12 bits reads 2 bytes and keeps the low 12 bits.
		int byteCount = (bits + 7) / 8;
		byte[] buf = new byte[byteCount];
		fillBytes(buf);
		int result = 0;
		for (int idx = 0; idx < byteCount; idx++)
			result = (result << 8) + (buf[idx] & 255);
		// a shift by 32 would wrap around, so a full-width request is not masked
		return bits >= 32 ? result : result & ((1 << bits) - 1);
	}
}
