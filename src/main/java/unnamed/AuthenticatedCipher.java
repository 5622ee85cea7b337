/*
 * Encrypts or decrypts one buffer in an integrated-encryption style. A key agreement between the
 * private and public keys gives a shared secret, and a derivation function expands that secret
 * into key bytes that both protect the data and key a MAC. Callers must call init before
 * processBlock, which runs the agreement and then branches into encrypt or decrypt. Without a
 * block cipher the key stream is XORed straight onto the data; with one, the first derived bytes
 * key that cipher. In both modes the ciphertext is followed by a tag computed over the ciphertext
 * and the parameters' encoding.
 */
package unnamed;

public class AuthenticatedCipher {

    public AuthenticatedCipher(BasicAgreement agreement, DerivationFunction keyStream, Mac mac)
    {
        this.agreement = agreement;
        this.keyStream = keyStream;
        this.macEngine = mac;
        // The tag buffer is sized once from the MAC and reused by every decrypt call to hold the
        // recomputed tag.
        this.macTag = new byte[mac.getMacSize()];

        // A null cipher selects the XOR key-stream mode in encrypt and decrypt.
        this.innerCipher = null;
    }

    public AuthenticatedCipher(BasicAgreement agreement, DerivationFunction keyStream, Mac mac, BufferedBlockCipher cipher)

    {
        this.agreement = agreement;
        this.keyStream = keyStream;
        this.macEngine = mac;
        this.macTag = new byte[mac.getMacSize()];
        this.innerCipher = cipher;
    }

    public void init(boolean forEncryption, CipherParameters privateKey, CipherParameters publicKey,
        CipherParameters params)
    {
        encrypting = forEncryption;
        this.privateKey = privateKey;
        this.publicKey = publicKey;

        // The cast requires params to be IesParams; when a block cipher was supplied, encrypt and
        // decrypt further cast it to IesCipherParams.
        this.params = (IesParams)params;
    }

    private byte[] decrypt(byte[] in, int inPos, int inLen, byte[] secret)
    throws CipherException
    {
      byte[] result = null;
      byte[] leading = null;
      KdfParams params = new KdfParams(secret, this.params.getDerivation());
      int macKeyLen = this.params.getMacKeySize() ;
      KeyParameter macKey;

      keyStream.init(params);

      // The last getMacSize bytes of the input are the received tag, so only the bytes before them
      // are treated as ciphertext.
      inLen -= macEngine.getMacSize();


      // getMacKeySize is divided by 8, so it is taken in bits. For example, 20 data bytes and a
      // 128-bit MAC key need 36 key-stream bytes: bytes 0 to 19 for the XOR and bytes 20 to 35 for
      // the MAC key.
      int leadingLen = inLen + macKeyLen / 8;

      if (innerCipher == null)
      {
         // Still need to advance the key stream to generate the mac key.

         leading = generateKeyStream(params, leadingLen);

         result = new byte[inLen];

         for (int i = 0; i != result.length; i++)
         {
            result[i] = (byte)(in[inPos + i] ^ leading[i]);
         }

         macKey = new KeyParameter(leading, result.length, macKeyLen / 8);
      }
      else
      {
         int keySize = ((IesCipherParams)this.params).getCipherKeySize();
         // With a block cipher the key-stream length no longer depends on the data: cipher key
         // bytes come first, then MAC key bytes.
         leadingLen = keySize / 8 + macKeyLen / 8;

         leading = generateKeyStream(params, leadingLen);

         innerCipher.init(false, new KeyParameter(leading, 0, keySize / 8));

         result = new byte[innerCipher.getOutputSize(inLen)];
         int len = innerCipher.processBytes(in, inPos, inLen, result, 0);
         len += innerCipher.doFinal(result, len);

         // Trims the result to the bytes actually produced, because getOutputSize can reserve more
         // than processBytes and doFinal write.
         byte[] tmp = new byte[len];
         System.arraycopy(result, 0, tmp, 0, tmp.length);
         result = tmp;

         macKey = new KeyParameter(leading, keySize / 8, macKeyLen / 8);
      }

      byte[] encoding = this.params.getEncoding();

      macEngine.init(macKey);


      // The MAC covers the received ciphertext rather than the recovered plaintext, followed by
      // the encoding, which matches what encrypt authenticated.
      macEngine.update(in, inPos, inLen);
      macEngine.update(encoding, 0, encoding.length);

      macEngine.doFinal(macTag, 0);

      int end = inPos + inLen;
      // Compares the recomputed tag with the trailing input bytes; the first differing byte
      // throws, so no plaintext is returned on a mismatch.
      for (int i = 0; i < macTag.length; i++)
      {
         if (macTag[i] != in[end + i])
         {
             throw new CipherException("Mac codes failed to equal.");
         }
      }
      return result;

    }

    private byte[] encrypt(byte[] in, int inPos, int inLen, byte[] secret)
    throws CipherException
    {

      byte[] result = null;
      byte[] leading = null;
      KdfParams params = new KdfParams(secret, this.params.getDerivation());
      int resultLen = 0;
      int macKeyLen = this.params.getMacKeySize() ;
      int leadingLen = 0;
      KeyParameter macKey;

     if (innerCipher == null)
     {
        leadingLen = inLen + macKeyLen / 8;

        leading = generateKeyStream(params, leadingLen);

        // Leaves room for the tag directly after the ciphertext.
        result = new byte[inLen + macEngine.getMacSize()];

        for (int i = 0; i != inLen; i++)
        {
           result[i] = (byte)(in[inPos + i] ^ leading[i]);
        }

        resultLen = inLen;

        macKey = new KeyParameter(leading, inLen, macKeyLen / 8);
     }
     else
     {
        int keySize = ((IesCipherParams)this.params).getCipherKeySize();
        leadingLen = keySize / 8 + macKeyLen / 8;

        leading = generateKeyStream(params, leadingLen);

        innerCipher.init(true, new KeyParameter(leading, 0, keySize / 8));

        result = new byte[innerCipher.getOutputSize(inLen)];
        int len = innerCipher.processBytes(in, inPos, inLen, result, 0);
        len += innerCipher.doFinal(result, len);

        resultLen = len;
        // The cipher output is copied into a buffer that is getMacSize bytes longer, and resultLen
        // marks where the tag starts.
        byte[] tmp = new byte[len + macEngine.getMacSize()];
        System.arraycopy(result, 0, tmp, 0, len);
        result = tmp;

        macKey = new KeyParameter(leading, keySize / 8, macKeyLen / 8);
    }

    byte[] encoding = this.params.getEncoding();

    macEngine.init(macKey);

    macEngine.update(result, 0, resultLen);

    macEngine.update(encoding, 0, encoding.length);
    // doFinal writes the tag right after the ciphertext, so the result is ciphertext followed by
    // tag, the layout decrypt expects.
    macEngine.doFinal(result, resultLen);
    return result;
    }

    private byte[] generateKeyStream(KdfParams param, int leadingLen)
    {
       byte[] leading = new byte[leadingLen];

       // Each call initialises the function with param before generating, so callers do not need
       // to initialise it first.
       keyStream.init(param);
       keyStream.generate(leading, 0, leading.length);

       return leading;
    }


    public byte[] processBlock(byte[] in, int offset, int len) throws CipherException
    {
        // The agreement is re-initialised with the private key on every call, and the byte form of
        // its result becomes the derivation secret.
        agreement.init(privateKey);

        byte[] secret = agreement.calculateAgreement(publicKey).toByteArray();

        if (encrypting)
        {
           return encrypt(in, offset, len, secret);
        }
        else
        {
           return decrypt(in, offset, len, secret);
        }
    }

    DerivationFunction keyStream;
    BufferedBlockCipher innerCipher;
    Mac macEngine;

    BasicAgreement agreement;

    boolean encrypting;

    byte[] macTag;


    CipherParameters privateKey;
    CipherParameters publicKey;
    IesParams params;


}
