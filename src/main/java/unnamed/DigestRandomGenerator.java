/*
 * State is two digest-sized buffers: keystream holds output bytes and keyState is mixed into every
 * block. A seed is digested together with keyState back into keyState. Each refill digests
 * blockCounter, the previous keystream and keyState into a new keystream. Every call to nextBytes
 * starts with a refill, so bytes left unused from the previous call are never returned.
 */
package unnamed;

/**
 * Produces pseudo-random bytes by digesting a running counter together with
 * an internal state, periodically re-digesting the state.
 */
public class DigestRandomGenerator implements RandomGenerator {

    private Digest digest;

    /**
     * Shared by all instances. blockCounter is checked after it is incremented, so keyState is
     * re-digested on the 9th refill (counter reaches 10) and on every 10th after that.
     */
    private static long rekeyInterval = 10;

    private long blockCounter;

    private long rekeyCounter;

    private byte[] keystream;

    private byte[] keyState;

    public DigestRandomGenerator(Digest digest) {
        this.digest = digest;
        this.keyState = new byte[digest.getDigestLength()];
        this.rekeyCounter = 1;
        this.keystream = new byte[digest.getDigestLength()];
        this.blockCounter = 1;
    }

    public void addSeedMaterial(long seed) {
        synchronized (this) {
            writeLong(seed);
            writeBuffer(keyState);
            flushBlock(keyState);
        }
    }

    public void nextBytes(byte[] data) {
         nextBytes(data, 0, data.length);
    }


    public void nextBytes(byte[] data, int begin, int length) {
        synchronized (this) {

            refillKeystream();
            int offset = 0;
            int end = begin + length;
            // The loop stops at i == end, not at i < end. With a negative length it never matches
            // end and runs until an array index fails.
            for (int i = begin; i != end; i++) {
                if (offset == keystream.length) {
                    refillKeystream();
                    offset = 0;
                }

                data[i] = keystream[offset++];
            }
        }
    }

    private void rekey() {
        writeBuffer(keyState);
        writeLong(rekeyCounter++);
        flushBlock(keyState);
    }

    private void refillKeystream() {
        writeLong(blockCounter++);
        writeBuffer(keystream);
        writeBuffer(keyState);
        flushBlock(keystream);

        if ((blockCounter % rekeyInterval) == 0) {
            rekey();
        }
    }

    /**
     * Feeds the 8 bytes of the value to the digest, low-order byte first.
     */
    private void writeLong(long value) {
        for (int i = 0; i != 8; i++) {
            digest.update((byte) value);
            value >>>= 8;
        }
    }

    private void writeBuffer(byte[] buffer) {
        digest.update(buffer, 0, buffer.length);
    }

    private void flushBlock(byte[] buffer) {
        digest.doFinal(buffer, 0);
    }
}
