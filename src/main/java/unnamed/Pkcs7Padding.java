package unnamed;

public class Pkcs7Padding implements BlockPadding {
    public void init(SecureRandom random) {
    }

    /**
     * add the pad bytes to the passed in block, starting at the in offset.
     *
     * @return the number of pad bytes added to the block.
     */
    public int addPadding(byte[] in, int inOff) {
        // Each pad byte holds the count of bytes up to the end. A 16-byte block with inOff 11 gets
        // five bytes of 5. With inOff at the end, nothing is written and 0 is returned.
        byte code = (byte) (in.length - inOff);

        while (inOff < in.length) {
            in[inOff] = code;
            inOff++;
        }

        return code;
    }

    /**
     * return the number of pad bytes present in the block.
     *
     * @return the number of pad bytes present in the block.
     * @throws CipherException if the padding is badly formed or invalid.
     */
    public int padCount(byte[] in)
            throws CipherException {
        int count = in[in.length - 1] & 0xff;

        // A count of zero or one larger than the block is rejected. Each of the last count bytes
        // must then equal it.
        if ((count > in.length) || (count == 0)) {
            throw new CipherException("pad block corrupted");
        }

        for (int i = 1; i <= count; i++) {
            if (in[in.length - i] != count) {
                throw new CipherException("pad block corrupted");
            }
        }

        return count;
    }
}
