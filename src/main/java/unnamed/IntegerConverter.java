package unnamed;

import java.math.BigInteger;

public class IntegerConverter {
    public int getByteLength(FieldElement p) {
        // Rounds up to whole bytes: 1023 bits gives 128 bytes.
        return (p.getFieldSize() + 7) / 8;
    }

    public byte[] padTo(BigInteger value, int bytes) {
        byte[] kb = value.toByteArray();
        // A value that is too long keeps its trailing bytes, and one that is too short gets leading
        // zeros. At equal length the same array is returned.
        if (bytes < kb.length) {
            byte[] new_kb = new byte[bytes];
            System.arraycopy(kb, kb.length - new_kb.length, new_kb, 0, new_kb.length);
            return new_kb;
        } else if (bytes > kb.length) {
            byte[] new_kb = new byte[bytes];
            System.arraycopy(kb, 0, new_kb, new_kb.length - kb.length, kb.length);
            return new_kb;
        } else {
            return kb;
        }
    }
}
