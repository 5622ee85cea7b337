package unnamed;

import java.math.BigInteger;

public class AuthenticatedCipher {

    public AuthenticatedCipher(BasicAgreement keyManager, DerivationFunction key, Mac mac)
    {
        this.keyManager = keyManager;
        this.keyStream = key;
        this.macEngine = mac;
        this.macTag = new byte[mac.available()];

        this.innerCipher = null;
    }

    public AuthenticatedCipher(BasicAgreement keyManager, DerivationFunction key, Mac mac, BufferedBlockCipher cipher)

    {
        this.keyManager = keyManager;
        this.keyStream = key;
        this.macEngine = mac;
        this.macTag = new byte[mac.available()];
        this.innerCipher = cipher;
    }

    public void init(boolean forEncryption, CipherParameters keyParam, CipherParameters initVectorParam,
        CipherParameters params)
    {
        encrypting = forEncryption;
        this.keyParam = keyParam;
        ivParam = initVectorParam;

        this.params = (IesParams)params;
    }

    private byte[] decrypt(byte[] in, int inPos, int inLem, byte[] initVector)
    throws CipherException
    {
      byte[] result = null;
      byte[] leading = null;
      KdfParams params = new KdfParams(initVector, this.params.getKey());
      int macKeyLen = this.params.getMacSize() ;
      KeyParameter macKey;

      keyStream.init(params);

      inLem -= macEngine.available();


      int leadingLen = inLem + macKeyLen / 8;

      if (innerCipher == null)
      {
         // Still need to advance the key stream to generate the mac key.

         leading = generateKeyStream(params, leadingLen);

         result = new byte[inLem];

         for (int i = 0; i != result.length; i++)
         {
            result[i] = (byte)(in[inPos + i] ^ leading[i]);
         }

         macKey = new KeyParameter(leading, result.length, macKeyLen / 8);
      }
      else
      {
         int keySize = ((IesCipherParams)this.params).getKeySize();
         leadingLen = keySize / 8 + macKeyLen / 8;

         leading = generateKeyStream(params, leadingLen);

         innerCipher.init(false, new KeyParameter(leading, 0, keySize / 8));

         result = new byte[innerCipher.getOutputSize(inLem)];
         int len = innerCipher.processBytes(in, inPos, inLem, result, 0);
         len += innerCipher.doFinal(result, len);

         byte[] tmp = new byte[len];
         System.arraycopy(result, 0, tmp, 0, tmp.length);
         result = tmp;

         macKey = new KeyParameter(leading, keySize / 8, macKeyLen / 8);
      }

      byte[] nonce = this.params.getNonce();

      macEngine.setSession(macKey);


      macEngine.write(in, inPos, inLem);
      macEngine.write(nonce, 0, nonce.length);

      macEngine.read(macTag, 0);

      int end = inPos + inLem;
      for (int i = 0; i < macTag.length; i++)
      {
         if (macTag[i] != in[end + i])
         {
             throw new CipherException("Mac codes failed to equal.");
         }
      }
      return result;

    }

    private byte[] encrypt(byte[] in, int inPos, int inLen, byte[] initVector)
    throws CipherException
    {

      byte[] result = null;
      byte[] leading = null;
      KdfParams params = new KdfParams(initVector, this.params.getKey());
      int resultLen = 0;
      int macKeyLen = this.params.getMacSize() ;
      int leadingLen = 0;
      KeyParameter macKey;

     if (innerCipher == null)
     {
        leadingLen = inLen + macKeyLen / 8;

        leading = generateKeyStream(params, leadingLen);

        result = new byte[inLen + macEngine.available()];

        for (int i = 0; i != inLen; i++)
        {
           result[i] = (byte)(in[inPos + i] ^ leading[i]);
        }

        resultLen = inLen;

        macKey = new KeyParameter(leading, inLen, macKeyLen / 8);
     }
     else
     {
        int keySize = ((IesCipherParams)this.params).getKeySize();
        leadingLen = keySize / 8 + macKeyLen / 8;

        leading = generateKeyStream(params, leadingLen);

        innerCipher.init(true, new KeyParameter(leading, 0, keySize / 8));

        result = new byte[innerCipher.getOutputSize(inLen)];
        int len = innerCipher.processBytes(in, inPos, inLen, result, 0);
        len += innerCipher.doFinal(result, len);

        resultLen = len;
        byte[] tmp = new byte[len + macEngine.available()];
        System.arraycopy(result, 0, tmp, 0, len);
        result = tmp;

        macKey = new KeyParameter(leading, keySize / 8, macKeyLen / 8);
    }

    byte[] nonce = this.params.getNonce();

    macEngine.setSession(macKey);

    macEngine.write(result, 0, resultLen);

    macEngine.write(nonce, 0, nonce.length);
    macEngine.read(result, resultLen);
    return result;
    }

    private byte[] generateKeyStream(KdfParams param, int leadingLen)
    {
       byte[] leading = new byte[leadingLen];

       keyStream.init(param);
       keyStream.generate(leading, 0, leading.length);

       return leading;
    }


    public byte[] processBlock(byte[] in, int offset, int len) throws CipherException
    {
        keyManager.handle(keyParam);

        BigInteger keyBytes  = keyManager.createMessage(ivParam);

        byte[] initVector = keyBytes.toByteArray();

        if (encrypting)
        {
           return encrypt(in, offset, len, initVector);
        }
        else
        {
           return decrypt(in, offset, len, initVector);
        }
    }

    DerivationFunction keyStream;
    BufferedBlockCipher innerCipher;
    Mac macEngine;

    BasicAgreement keyManager;

    boolean encrypting;

    byte[] macTag;


    CipherParameters keyParam;
    CipherParameters ivParam;
    IesParams params;


}
