package unnamed;

/**
 * Supplies bytes into caller arrays and can seed a SecureRandom.
 */
public interface BlockPadding {

  public void seed(SecureRandom secureRandom);

  public int readBytes(byte[] byteArray, int i);

  public int readBytes(byte[] byteArray) throws CipherException;

}
