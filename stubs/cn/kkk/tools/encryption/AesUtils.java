/*
 * Stand-in for the maker's tool library (cn.kkk.tools), which no registry serves: AES
 * (ECB, PKCS5 padding) with the UTF-8 bytes of the key, ciphertext as Base64 text.
 */
package cn.kkk.tools.encryption;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public static String encrypt(String content, String key) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encrypted);
    }

    public static String decrypt(String content, String key) throws Exception {
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(content));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
