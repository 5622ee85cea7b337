package unnamed;

import java.math.BigInteger;

/** A polynomial over Z_2 . */
class BitPolynomial {

    /**
     * Little-endian 32-bit words: bit i lives at bit (i & 31) of words[i >> 5]. Trailing zero
     * words are allowed; wordCount gives the significant length.
     */
    private int[] words;
    
    /**
     * The argument is the number of words allocated, not a bit count.
     */
    public BitPolynomial(int wordLength) {
        this.words = new int[wordLength];
    }
 
    /**
     * The array is used as given, so the caller and this polynomial share it.
     */
    public BitPolynomial(int[] words) {
        this.words = words;
    }

    public boolean isZero() {
        return words.length == 0 || (words[0] == 0 && wordCount() == 0);
    }

    /**
     * Count of words up to the highest non-zero one, or 0 for the zero polynomial. When words[0]
     * is non-zero, the downward scan is sure to stop by index 0, so it needs no bound check.
     */
    public int wordCount() {
        final int len = words.length;
        if (len < 1) return 0;
        if (words[0] != 0) {
            int i = len;
            do { } while (words[--i] == 0);
            return i + 1;
        } else {
            int i = len - 1;
            while (true) {
                if (words[i] != 0) return i + 1;
                if (i == 0) return 0;
                i--;
            }
        }
    }

    /**
     * Returns the "logical length" of this BitPolynomial, i.e.
     * the position of the highest 1-bit in its internal form.
     * For the 0 element we define the logical length as 0.
     */
    public int bitLength() {
        // Example: words {0, 0x100}. wdCount=2 gives totalBits=33, 0x100 > 0xFF adds 8 to make 41,
        // and 41 is the result, since the top bit is bit 40.
        final int wdCount = wordCount();
        if (wdCount == 0) {
            return 0;
        }
        final int hiWord = words[wdCount-1];
        int totalBits = ((wdCount-1) << 5) + 1;
        int remBits   = hiWord;
        // These checks separate the word size into 
        // quarters and test if the highest 1-bit is in the right quarter 
        if ((remBits & 0xFFFF0000) != 0) {
            if ((remBits & 0xFF000000) != 0) {
                totalBits += 24;
                remBits >>>= 24;
            } else {
                totalBits += 16;
                remBits >>>= 16;
            }
        } else if (remBits > 0xFF) {
            totalBits += 8;
            remBits >>>= 8;
        }
        while (remBits != 1) {
            totalBits++;
            remBits >>>= 1;
        }
        return totalBits;
    }

    /**
     * Zero-extends or truncates to newSize words into a new array.
     */
    private int[] resize(int newSize) {
        final int[] newArr = new int[newSize];
        final int oldSize = words.length;
        final int validOldSize = oldSize < newSize? oldSize : newSize;
        System.arraycopy(words, 0, newArr, 0, validOldSize);
        return newArr;
    }

    /**
     * Transforms BitPolynomial into a byte array, so that its compressed 
     * "dense" form in a big-endian form is convenient to hold on to.
     */
    public BigInteger toBigInteger() {
        final int nonzeroWords = wordCount();
        if (nonzeroWords == 0) return ECConstants.ZERO;
        final int highWord = words[nonzeroWords-1];
        final byte[] high4 = new byte[4];
        int targetIdx = 0;
        boolean nonzeroFound = false;
        // Leading zero bytes of the top word are dropped, while lower words always give 4 bytes.
        // For example, {0x01020304, 0x05} becomes 05 01 02 03 04.
        for (int i=3; i >= 0; i--) {
            final byte b = (byte) (highWord >>> (8*i));
            if (nonzeroFound || b != 0) {
                nonzeroFound = true;
                high4[targetIdx++] = b;
            }
        }
        final byte[] out = new byte[4*(nonzeroWords-1) + targetIdx];
        for (int i=0; i<targetIdx; i++) {
            out[i] = high4[i];
        }
        for (int i=nonzeroWords-2; i >= 0; i--) {
            for (int j=3; j >= 0; j--) {
                out[targetIdx++] = (byte) (words[i] >>> (8*j));
            }
        }
        return new BigInteger(1, out);
    }

    /**
     * Computes {@code this := 2*this}
     */
    public void doubleInPlace() {
        int nonzeroWords = wordCount();
        if (nonzeroWords == 0) return;
        // A negative top word has bit 31 set, which moves into a new word, so the array grows by
        // one if it is full.
        if (words[nonzeroWords-1] < 0) {
            nonzeroWords++;
            if (nonzeroWords > words.length) {
                words = resize(words.length + 1);
            }
        }
        int lastBit = 0;
        // Bit 31 of each word carries into bit 0 of the next.
        for (int i=0; i < nonzeroWords; i++) {
            final int thisBit = (words[i] < 0)? 1 : 0;
            words[i] <<= 1;
            if (lastBit != 0) words[i] |= 1;
            lastBit = thisBit;
        }
    }

    /**
     * Create a new polynomial by shifting this one's contents to the left 
     * by {@code numBits} bits (maximum of 31).
     */
    public BitPolynomial shiftLeft(int numBits) {
        final int significantWords = wordCount();
        // For zero or a 0-bit shift, this same object is returned, not a copy.
        if (significantWords == 0) return this;
        if (numBits == 0) return this;
        if (numBits > 31) throw new IllegalArgumentException(
                "shiftLeft() for max 31 bits , " + numBits + "bit shift is not possible");
        // One extra word catches the bits pushed out of the top word. numBits in 1..31 keeps
        // antiBits in 1..31, which is a valid shift.
        final int[] tmpWords = new int[significantWords + 1];
        int antiBits = 32 - numBits;
        tmpWords[0] = words[0] << numBits;
        for (int i=1; i < significantWords; i++) {
            tmpWords[i] = (words[i] << numBits) | (words[i-1] >>> antiBits);
        }
        tmpWords[significantWords] = words[significantWords - 1] >>> antiBits;
        return new BitPolynomial(tmpWords);
    }

    /**
     * Adds (XORs) {@code another}, shifted left by {@code x} words, into this one.
     */
    public void addShifted(BitPolynomial another, int x) {
        // x counts whole words. The array grows so that every word of another fits.
        final int otherLen = another.wordCount();
        final int maxDestOffset = otherLen + x;
        if (maxDestOffset > words.length) words = resize(maxDestOffset);
        for (int i=0; i<otherLen; i++) words[i+x] ^= another.words[i];
    }

    public int capacity() { 
        return words.length; 
    }

    public boolean testBit(int index) {
        int wd = words[index >> 5];
        return (wd & (1 << (index & 31))) != 0;
    }

    public void flipBit(int n) {
        words[n >> 5] ^= 1 << (n & 31);
    }

    public void setBit(int n) {
        words[n >> 5] |= 1 << (n & 31);
    }

    /**
     * Multiplies two polynomials. The product is not reduced.
     * 
     * @param another the multiplicand (right-hand side) of the product.
     * @param m the number of bits of this polynomial that are used.
     * 
     * @return Returns {@code this * another}.
     */
    public BitPolynomial multiply(BitPolynomial another, int m) {
        // Shift-and-add: at step j, tmpCopy holds another*2^j and is XORed in, shifted k words,
        // for each set bit j of word k. Only the first mWords words of this are read. another is
        // copied, so it is not changed.
        final int mWords = (m + 31) >> 5;
        if (words.length < mWords) words = resize(mWords);
        final BitPolynomial tmpCopy = new BitPolynomial(another.resize(another.capacity()+1));
        final BitPolynomial result = new BitPolynomial((m+m + 31) >> 5);
        for (int bitMask = 1, j=0; j < 32; bitMask <<= 1, j++) {
            for (int k = 0; k < mWords; k++) {
                if ((words[k] & bitMask) != 0) {
                    result.addShifted(tmpCopy, k);
                }
            }
            tmpCopy.doubleInPlace();
        }
        return result;
    }

    /**
     * Reduces by t^fieldSize + sum of t^form[j] + 1. Each set bit i >= fieldSize is cleared and
     * bits i-fieldSize and form[j]+i-fieldSize are flipped. Going from high to low handles the
     * bits these flips set below i. The array must reach bit 2*fieldSize-2, and the result is
     * truncated to fieldSize bits' worth of words.
     */
    public void reduce(int fieldSize, int[] form) {
        final int firstCancel = fieldSize + fieldSize - 2;
        for (int i = firstCancel; i >= fieldSize; i--) {
            if (testBit(i)) {
                final int diff = i - fieldSize;
                flipBit(diff);
                flipBit(i);
                for (int j = form.length; --j >= 0;) {
                    flipBit(form[j] + diff);
                }
            }
        }
        words = resize((fieldSize + 31) >> 5);
    }

    /**
     * Square an element of F2[t] by spreading its bits apart.
     * The result is not reduced.
     */
    public BitPolynomial square(int m) {
        // Spreads a 4-bit value into 8 bits with zeros between. For example, 0x3 (0011) becomes
        // 0x05 (00000101).
        final int[] octets = {
                0x0000, 0x0001, 0x0004, 0x0005, 0x0010, 0x0011, 0x0014, 0x0015,
                0x0040, 0x0041, 0x0044, 0x0045, 0x0050, 0x0051, 0x0054, 0x0055
        };
        final int halfLen = (m + 31) >> 5;
        if (words.length < halfLen) words = resize(halfLen);
        final BitPolynomial out = new BitPolynomial(halfLen + halfLen);
        // Low 16 bits of word i fill out[2i], and the high 16 bits fill out[2i+1].
        for (int i = 0; i < halfLen; i++) {
            final int hw0 = words[i];
            int wd0 = 0;
            for (int j = 0; j < 4; j++) {
                // Each pass shifts down 8 bits and puts the next spread nibble on top. After 4
                // passes, nibble j sits at bits 8j..8j+7.
                wd0 >>>= 8;
                wd0 |= (octets[(hw0 >>> 4 * j) & 0xF]) << 24;
            }
            out.words[i + i] = wd0;
            final int hw1 = words[i] >>> 16;
            int wd1 = 0;
            for (int j = 0; j < 4; j++) {
                wd1 >>>= 8;
                wd1 |= (octets[(hw1 >>> 4 * j) & 0xF]) << 24;
            }
            out.words[i + i + 1] = wd1;
        }
        return out;
    }

    /**
     * Trailing zero words and capacity are ignored, matching hashCode.
     */
    public boolean equals(Object o) {
        if (!(o instanceof BitPolynomial)) return false;
        final BitPolynomial another = (BitPolynomial) o;
        final int len = wordCount();
        if (another.wordCount() != len) return false;
        for (int i=0; i<len; i++) {
            if (words[i] != another.words[i]) return false;
        }
        return true;
    }

    public int hashCode() {
        int h=1;
        final int len = wordCount();
        for (int i = 0; i < len; i++) {
            h = 31 * h + words[i];
        }
        return h;
    }

    public Object copy() {
        return new BitPolynomial(IntArrays.copyArray(words));
    }

    /**
     * Binary text: the top word is unpadded and lower words are padded to 32 digits.
     */
    public String toString() {
        final int wcount = wordCount();
        if (wcount == 0) return "0";
        final StringBuffer sb = new StringBuffer(Integer.toBinaryString(words[wcount-1]));
        for (int i=wcount-2; i >= 0; i--) {
            String wstr = Integer.toBinaryString(words[i]);
            for (int j=wstr.length(); j < 32; j++) wstr = "0" + wstr;            
            sb.append(wstr);
        }
        return sb.toString();
    }
}
