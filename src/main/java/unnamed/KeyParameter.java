/*
 * Copies a slice of a byte array into its own key buffer, which getBytes returns directly.
 */
package unnamed;

public class KeyParameter implements CipherParameters {
   public KeyParameter(byte[] keyBytes, int offset, int length)
   {
       this.keyBytes = new byte[length];
       System.arraycopy(keyBytes, offset, this.keyBytes, 0, length);
   }

   public byte[] getBytes() {
       return keyBytes;
   }

   private byte[] keyBytes;

}
