/*
 * Decrypts a Base64 string with AES in ECB mode and PKCS5 padding, using a fixed 16-byte key, and
 * returns the result as UTF-8 text.
 */
package zalrario.student.main.tools;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 解密服务器返回的用户信息（AES/ECB/PKCS5Padding，Base64 文本）。
 */
public class AESHelper {
    private static final String KEY = "zalrarioStudent1";

    public static String decrypt(String cipherText) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The 16 ASCII bytes of the key give a 128-bit AES key. A wrong length would make init
        // throw.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("US-ASCII"), "AES"));
        // Throws if the input is not valid Base64, if its length is not a multiple of 16 bytes, or
        // if the padding check fails.
        byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        return new String(plain, "UTF-8");
    }
}
