package unnamed;

/**
 * Pads the last block of a block cipher and finds the pad again.
 */
public interface BlockPadding {

  public void init(SecureRandom random);

  public int addPadding(byte[] in, int inOff);

  public int padCount(byte[] in) throws CipherException;

}
