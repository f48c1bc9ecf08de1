/*
 * Computes the MD5 of a string's UTF-8 bytes as lowercase hex; a null input gives null.
 */
package payment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    //md5加密
    public static String md5(String str) {
        if (str == null) {
            return null;
        }
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // If the MD5 algorithm is unavailable, the input comes back unchanged.
            return str;
        }
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (byte b : byteArray) {
            int i = b & 0xFF;
            // Bytes below 16 get a leading zero, e.g. 0x0A becomes "0a", so a digest is always 32
            // characters.
            if (Integer.toHexString(i).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(i));
            } else {
                md5StrBuff.append(Integer.toHexString(i));
            }
        }
        return md5StrBuff.toString();
    }

}
