/*
 * Computes SHA-1 digests with 32-bit word arithmetic. Input arrives through processWord as
 * big-endian words collected in X, and each 16th word runs processBlock. processBlock expands X to
 * 80 words, runs four rounds of 20 steps and adds the result into H0 to H4. processLength puts the
 * 64-bit bit count into X[14] and X[15]. doFinal writes the 20-byte digest and resets, so one
 * object can hash message after message.
 */
package unnamed;

public class Sha1Digest
    extends BaseDigest
{
	private int H0, H1, H2, H3, H4;
	
	private int[] X = new int[80];
	private int xOff;
	
	public Sha1Digest()
	{
	    reset();
	}
	
	public String getAlgorithmName()
	{
		return "SHA-1";
	}
	
	public int getDigestLength()
	{
		return 20;
	}
	
	protected void processWord(
		byte[]  in,
		int     inOff)
	{
		// Packs four bytes, most significant first: bytes 0x12 0x34 0x56 0x78 give 0x12345678; the
		// & 0xff stops negative bytes from sign-extending.
		int n = ((in[inOff]&0xff) << 24)
			| ((in[inOff+1]&0xff) << 16)
			| ((in[inOff+2]&0xff) << 8)
			| ((in[inOff+3]&0xff));
		
	    X[xOff++] = n;
	    
	    // Sixteen words make one 64-byte block; processBlock sets xOff back to 0.
	    if (xOff == 16)
	    {
	    	processBlock();
	    }
	}
	
	/**
	 * Writes i high byte first, so out needs four free bytes from off.
	 */
	private void writeInt(int i, byte[] out, int off)
	{
		out[off++] = (byte)(i >>> 24);
		out[off++] = (byte)(i >>> 16);
		out[off++] = (byte)(i >>> 8);
		out[off++] = (byte)i;
	}
	
	protected void processLength(
		long bitLength)
	{
		// The length fills words 14 and 15, so a block already holding more than 14 words is
		// processed first, leaving a cleared block for the length.
		if (xOff > 14)
		{
			processBlock();
		}
		
		X[14] = (int)(bitLength >>> 32);
		X[15] = (int)(bitLength & 0xffffffff);
	}

	public int doFinal(
		byte[]  out,
		int     outOff)
	{
	    finish();

		// The five chaining values go out in order, four bytes each, so out needs 20 bytes from
		// outOff.
		writeInt(H0, out, outOff);
		writeInt(H1, out, outOff + 4);
		writeInt(H2, out, outOff + 8);
		writeInt(H3, out, outOff + 12);
		writeInt(H4, out, outOff + 16);
		
		// Resetting after output means the next message starts from the initial values without an
		// explicit reset call.
		reset();
		
		return 20;
	}

	/**
	 * reset the chaining variables to the IV values.
	 */
	public void reset()
	{
		super.reset();
		
		H0 = 0x67452301;
		H1 = 0xefcdab89;
		H2 = 0x98badcfe;
		H3 = 0x10325476;
		H4 = 0xc3d2e1f0;

		xOff = 0;
		
		// Clears all 80 words, not just the 16 input words.
		for (int i = 0; i != X.length; i++)
		{
			X[i] = 0;
		}
	}

	//
	// Additive constants
	//
	private static final int Y1 = 0x5a827999;
	private static final int Y2 = 0x6ed9eba1;
	private static final int Y3 = 0x8f1bbcdc;
	private static final int Y4 = 0xca62c1d6;

	private int ch(int x, int y, int z){
	    return ((x & y) | ((~x) & z));
	}
	
	private int parity(int x, int y, int z){
	    return (x ^ y ^ z);
	}

	private int majority(int x, int y, int z){
	    return ((x & y) | (x & z) | (y & z));
	}

	protected void processBlock()
	{
		//
		// expand 16 word block into 80 word block.
		//
		for (int i = 16; i < 80; i++)
		{
			// Each expanded word is the XOR of four earlier words, rotated left by one bit.
			int t = X[i - 3] ^ X[i - 8] ^ X[i - 14] ^ X[i - 16];
			X[i] = t << 1 | (t >>> 31);
		}

		//
		// set up working variables.
		//
		int a = H0;
		int b = H1;
		int c = H2;
		int d = H3;
		int e = H4;
		int idx = 0;
		
		// Each pass does five steps, shifting the roles of a to e instead of moving values, so
		// four passes make one 20-step round; idx runs from 0 to 79 over the four rounds.
		for(int j = 0; j < 4; j++) {
		    // e = ( a <<< 5 ) + ch( b, c, d ) + e + Kt + Wt;
		    e += ((a << 5) | (a >>> 27)) + ch(b, c, d) + X[idx++] + Y1;
		    b = (b << 30) | (b >>> 2);
		    d += ((e << 5) | (e >>> 27)) + ch(a, b, c) + X[idx++] + Y1;
		    a = (a << 30) | (a >>> 2);
		    c += ((d << 5) | (d >>> 27)) + ch(e, a, b) + X[idx++] + Y1;
		    e = (e << 30) | (e >>> 2);
		    b += ((c << 5) | (c >>> 27)) + ch(d, e, a) + X[idx++] + Y1;
		    d = (d << 30) | (d >>> 2);
		    a += ((b << 5) | (b >>> 27)) + ch(c, d, e) + X[idx++] + Y1;
		    c = (c << 30) | (c >>> 2);
		}
		
	    for(int j = 0; j < 4; j++) {
	        e += ((a << 5) | (a >>> 27)) + parity(b, c, d) + X[idx++] + Y2;
			b = (b << 30) | (b >>> 2);
	        d += ((e << 5) | (e >>> 27)) + parity(a, b, c) + X[idx++] + Y2;
			a = (a << 30) | (a >>> 2);
	        c += ((d << 5) | (d >>> 27)) + parity(e, a, b) + X[idx++] + Y2;
			e = (e << 30) | (e >>> 2);
	        b += ((c << 5) | (c >>> 27)) + parity(d, e, a) + X[idx++] + Y2;
			d = (d << 30) | (d >>> 2);
	        a += ((b << 5) | (b >>> 27)) + parity(c, d, e) + X[idx++] + Y2;
			c = (c << 30) | (c >>> 2);
	    }

	    for(int j = 0; j < 4; j++) {
	        e += ((a << 5) | (a >>> 27)) + majority(b, c, d) + X[idx++] + Y3;
			b = (b << 30) | (b >>> 2);
	        d += ((e << 5) | (e >>> 27)) + majority(a, b, c) + X[idx++] + Y3;
			a = (a << 30) | (a >>> 2);
	        c += ((d << 5) | (d >>> 27)) + majority(e, a, b) + X[idx++] + Y3;
			e = (e << 30) | (e >>> 2);
	        b += ((c << 5) | (c >>> 27)) + majority(d, e, a) + X[idx++] + Y3;
			d = (d << 30) | (d >>> 2);
	        a += ((b << 5) | (b >>> 27)) + majority(c, d, e) + X[idx++] + Y3;
			c = (c << 30) | (c >>> 2);
	    }

	    for(int j = 0; j <= 3; j++) {
	        e += ((a << 5) | (a >>> 27)) + parity(b, c, d) + X[idx++] + Y4;
			b = (b << 30) | (b >>> 2);
	        d += ((e << 5) | (e >>> 27)) + parity(a, b, c) + X[idx++] + Y4;
			a = (a << 30) | (a >>> 2);
	        c += ((d << 5) | (d >>> 27)) + parity(e, a, b) + X[idx++] + Y4;
			e = (e << 30) | (e >>> 2);
	        b += ((c << 5) | (c >>> 27)) + parity(d, e, a) + X[idx++] + Y4;
			d = (d << 30) | (d >>> 2);
	        a += ((b << 5) | (b >>> 27)) + parity(c, d, e) + X[idx++] + Y4;
			c = (c << 30) | (c >>> 2);
	    }

		H0 += a;
		H1 += b;
		H2 += c;
		H3 += d;
		H4 += e;

		//
		// reset start of the buffer.
		//
		xOff = 0;
		// Only words 0 to 15 need clearing, since words 16 to 79 are recomputed from them for the
		// next block.
		for (int i = 0; i < 16; i++)
		{
			X[i] = 0;
		}
	}
}
