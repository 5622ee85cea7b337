/*
 * Computes SHA-256 digests. Big-endian input words fill a 16-word block, and each full block is
 * compressed into eight chaining ints, which are written out as a 32-byte result. The inherited
 * BaseDigest calls processWord, processLength and processBlock, and doFinal calls the inherited
 * finish() before reading the state. doFinal then resets everything, so one instance can hash
 * several messages in turn.
 */
package unnamed;

public class Sha256Digest extends BaseDigest
{
    private int stateA;
    private int stateB;
    private int stateC;
    private int stateD;
    private int stateE;
    private int stateF;
    private int stateG;
    private int stateH;
    /**
     * Words 0 to 15 hold the current input block, and words 16 to 63 are recomputed from them in
     * each processBlock.
     */
    private int[] schedule = new int[64];

    /**
     * Number of words already stored in the current block, from 0 to 15; reaching 16 triggers
     * compression.
     */
    private int wordCount;

    /**
     * The 64 per-round constants, indexed by the round number t in processBlock.
     */
    static final int[] ROUND_CONSTANTS = new int[] {
            1116352408, 1899447441, -1245643825, -373957723, 961987163,
            1508970993, -1841331548, -1424204075, -670586216, 310598401,
            607225278, 1426881987, 1925078388, -2132889090, -1680079193,
            -1046744716, -459576895, -272742522, 264347078, 604807628,
            770255983,  1249150122, 1555081692,  1996064986, -1740746414,
            -1473132947, -1341970488, -1084653625, -958395405, -710438585,
            113926993, 338241895, 666307205, 773529912,
            1294757372, 1396182291, 1695183700, 1986661051, -2117940946,
            -1838011259, -1564481375, -1474664885, -1035236496, -949202525,
            -778901479, -694614492, -200395387, 275423344, 430227734,
            506948616, 659060556, 883997877, 958139571, 1322822218,
            1537002063, 1747873779, 1955562222, 2024104815, -2067236844,
            -1933114872, -1866530822, -1538233109, -1090935817, -965641998
    };

    /**
     * Standard constructor
     */
    public Sha256Digest()
    {
        super();

        reset();
    }

    public String getAlgorithmName()
    {
        return "SHA-256";
    }

    public int getDigestLength()
    {
        // Eight 32-bit state words of 4 bytes each make 32 bytes.
        return 8 * 4;
    }

    protected void processWord(
            byte[]  in,
            int     inOff)
    {
        // Packs four bytes big-endian. Masking with 0xff stops sign extension, so byte -1 becomes
        // 255 before shifting rather than 0xffffffff.
        this.schedule[this.wordCount++] = ((in[inOff] & 0xff) << 24) | ((in[inOff + 1] & 0xff) << 16)
                | ((in[inOff + 2] & 0xff)  << 8) | ((in[inOff + 3] & 0xff));

        if (this.wordCount == 16)
        {
            processBlock();
        }
    }

    /**
     * Writes val most significant byte first: 0x01020304 becomes the bytes 1, 2, 3, 4.
     */
    private void writeInt(int val, byte[] out, int outOff)
    {
        out[outOff] = (byte)(val >>> 24);
        out[outOff + 1] = (byte)(val >>> 16);
        out[outOff + 2] = (byte)(val >>> 8);
        out[outOff + 3] = (byte)val;
    }

    protected void processLength(
            long bitLength)
    {
        // The 64-bit length needs words 14 and 15. With 15 words already stored it cannot fit, so
        // the current block is compressed first and the length goes into a zeroed block.
        if (this.wordCount > 14)
        {
            this.processBlock();
        }

        // High 32 bits go in word 14 and low 32 bits in word 15; a 24-bit message gives 0 and 24.
        this.schedule[14] = (int)(bitLength >>> 32);
        this.schedule[15] = (int)(bitLength & 0xffffffffL);
    }

    public int doFinal(
            byte[]  out,
            int     outOff)
    {
        // out needs 32 bytes from outOff; the eight state ints are written in order, A to H.
        finish();

        writeInt(this.stateA, out, outOff);
        writeInt(this.stateB, out, outOff + 4);
        writeInt(this.stateC, out, outOff + 8);
        writeInt(this.stateD, out, outOff + 12);
        writeInt(this.stateE, out, outOff + 16);
        writeInt(this.stateF, out, outOff + 20);
        writeInt(this.stateG, out, outOff + 24);
        writeInt(this.stateH, out, outOff + 28);

        reset();

        return getDigestLength();
    }

    /**
     * reset the chaining variables
     */
    public void reset()
    {
        super.reset();

        /* SHA-256 initial hash value
         * The first 32 bits of the fractional parts of the square roots
         * of the first eight prime numbers
         */
        this.stateA = 0x6a09e667;
        this.stateB = 0xbb67ae85;
        this.stateC = 0x3c6ef372;
        this.stateD = 0xa54ff53a;
        this.stateE = 0x510e527f;
        this.stateF = 0x9b05688c;
        this.stateG = 0x1f83d9ab;
        this.stateH = 0x5be0cd19;

        this.wordCount = 0;
        for( int i = 0; i != this.schedule.length; i++ )
        {
            this.schedule[i] = 0;
        }

    }

    protected void processBlock()
    {
        //
        // expand 16 word block into 64 word blocks.
        //
        for (int t = 16; t <= 63; t++)
        {
            this.schedule[t] = smallSigma1(this.schedule[t - 2]) + this.schedule[t - 7] + smallSigma0(this.schedule[t - 15]) + this.schedule[t - 16];
        }

        //
        // set up working variables.
        //
        int a = this.stateA;
        int b = this.stateB;
        int c = this.stateC;
        int d = this.stateD;
        int e = this.stateE;
        int f = this.stateF;
        int g = this.stateG;
        int h = this.stateH;

        int t = 0;
        // The 64 rounds are unrolled eight per pass. Instead of shifting a to h after each round,
        // each step rotates which variable plays each role, so after eight steps the roles are
        // back where they started.
        for(int i = 0; i < 8; i ++)
        {
            // t = 8 * i
            h += bigSigma1(e) + ch(e, f, g) + ROUND_CONSTANTS[t] + this.schedule[t];
            d += h;
            h += bigSigma0(a) + maj(a, b, c);
            ++t;

            // t = 8 * i + 1
            g += bigSigma1(d) + ch(d, e, f) + ROUND_CONSTANTS[t] + this.schedule[t];
            c += g;
            g += bigSigma0(h) + maj(h, a, b);
            ++t;

            // t = 8 * i + 2
            f += bigSigma1(c) + ch(c, d, e) + ROUND_CONSTANTS[t] + this.schedule[t];
            b += f;
            f += bigSigma0(g) + maj(g, h, a);
            ++t;

            // t = 8 * i + 3
            e += bigSigma1(b) + ch(b, c, d) + ROUND_CONSTANTS[t] + this.schedule[t];
            a += e;
            e += bigSigma0(f) + maj(f, g, h);
            ++t;

            // t = 8 * i + 4
            d += bigSigma1(a) + ch(a, b, c) + ROUND_CONSTANTS[t] + this.schedule[t];
            h += d;
            d += bigSigma0(e) + maj(e, f, g);
            ++t;

            // t = 8 * i + 5
            c += bigSigma1(h) + ch(h, a, b) + ROUND_CONSTANTS[t] + this.schedule[t];
            g += c;
            c += bigSigma0(d) + maj(d, e, f);
            ++t;

            // t = 8 * i + 6
            b += bigSigma1(g) + ch(g, h, a) + ROUND_CONSTANTS[t] + this.schedule[t];
            f += b;
            b += bigSigma0(c) + maj(c, d, e);
            ++t;

            // t = 8 * i + 7
            a += bigSigma1(f) + ch(f, g, h) + ROUND_CONSTANTS[t] + this.schedule[t];
            e += a;
            a += bigSigma0(b) + maj(b, c, d);
            ++t;
        }

        // Adding the working values back into the state chains this block onto all earlier ones.
        this.stateA += a;
        this.stateB += b;
        this.stateC += c;
        this.stateD += d;
        this.stateE += e;
        this.stateF += f;
        this.stateG += g;
        this.stateH += h;

        //
        // reset the offset and clean out the word buffer.
        //
        this.wordCount = 0;
        // Only words 0 to 15 are cleared, because the next expansion overwrites words 16 to 63
        // completely.
        for (int i = 0; i < 16; i ++)
        {
            this.schedule[i] = 0;
        }
    }

    /* SHA-256 functions */
    private int ch(int x, int y, int z)
    {
        // Bitwise choose: takes y's bit where x is 1 and z's bit where x is 0.
        return ((x & y) ^ ((~x) & z));
    }

    private int maj(int x, int y, int z)
    {
        // Bitwise majority: each result bit is the value held by at least two of x, y and z.
        return ((x & y) ^ (x & z) ^ (y & z));
    }

    private int bigSigma0(int x)
    {
        // Each x >>> n | x << (32 - n) pair is a right rotation by n; the small sigmas below end
        // with a plain shift instead.
        return ((x >>> 2  | x << 30) ^ (x >>> 13 | x << 19) ^ (x >>> 22 | x << 10));
    }

    private int bigSigma1(int x)
    {
        return ((x >>> 6 | x << 26) ^ (x >>> 11 | x << 21) ^ (x >>> 25 | x << 7));
    }

    private int smallSigma0(int x)
    {
        return ((x >>> 7 | x << 25) ^ (x >>> 18 | x << 14) ^ (x >>> 3));
    }

    private int smallSigma1(int x)
    {
        return ((x >>> 17 | x << 15) ^ (x >>> 19 | x << 13) ^ (x >>> 10));
    }
}
