/*
 * Decodes Base64 text and decrypts it with AES in ECB mode with PKCS5 padding. The key string's
 * platform-default bytes are used directly as the AES key.
 */
package com.xh.hotme.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
  public static final String TAG = "a";

  public static String decryptAes(String data, String key) {
    String decryptData = null;
    byte[] encrypted1 = Base64.decode(data, Base64.DEFAULT);

    IvParameterSpec zeroIv = new IvParameterSpec("".getBytes());

    SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");

    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

      // Any failure, such as a key length AES rejects or bad padding, is logged. The finally block
      // then returns the still-null result, so callers get null.
      cipher.init(Cipher.DECRYPT_MODE, keySpec);

      byte[] original = cipher.doFinal(encrypted1);
      decryptData = new String(original);

    } catch (Throwable e) {
      AppTrace.e(TAG, e.getLocalizedMessage());
    } finally {
      return decryptData;
    }

  }
}
