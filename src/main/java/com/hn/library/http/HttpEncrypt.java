/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying ciphertext as
 * URL-safe Base64 with no padding and no line wrapping. The constructor turns a password string
 * into a 32-byte key and an all-zero 16-byte IV. Each encrypt or decrypt call re-initialises the
 * shared Cipher with that key and IV before doFinal, so the same plaintext and key always give the
 * same ciphertext. The static helpers build a fresh instance per call, and failures surface as
 * RuntimeException carrying only the original message.
 */
package com.hn.library.http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HttpEncrypt {

    public static final String ALGORITHM = "AES";
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public Key key;
    public Cipher cipher;
    public IvParameterSpec iv;

    public HttpEncrypt(String key) {
        // The key bytes come from getKey(String), so any password length is accepted and fitted to
        // 32 bytes.
        this.key = new SecretKeySpec(getKey(key), ALGORITHM);
        this.iv = new IvParameterSpec(getIv());

        try {
            // If getInstance throws, the error is only printed and cipher stays null, so later
            // encrypt or decrypt calls end in a RuntimeException.
            cipher = Cipher.getInstance(TRANSFORMATION);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null instead of throwing when Base64 decoding or decryption fails, because the
     * RuntimeException from decrypt is caught here.
     */
    public static String decryptString(String dataBase64String) {
        HttpEncrypt cipher = new HttpEncrypt("YOUR_AES_KEY");
        String decryptStr = null;
        try {
            decryptStr = cipher.decrypt(dataBase64String);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptStr;
    }

    /**
     * Unlike decryptString, any failure here propagates as a RuntimeException.
     */
    public static String encryptString(String content) {
        HttpEncrypt cipher = new HttpEncrypt("YOUR_AES_KEY");
        String encryStr = cipher.encrypt(content);
        return encryStr;
    }

    public static byte[] getIv() {

        byte[] iv = new byte[16];
        Arrays.fill(iv, (byte) 0x00);
        return iv;
    }

    public static byte[] getKey(String password) {
        try {
            return getKey(password.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Pads or truncates to exactly 32 bytes (AES-256): a 5-byte password becomes those 5 bytes
     * plus 27 zeros, and a 40-byte password keeps only its first 32.
     */
    public static byte[] getKey(byte[] password) {
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) 0x00);
        System.arraycopy(password, 0, key, 0, Math.min(password.length, key.length));
        return key;
    }


    public String decrypt(String dataBase64String) {
        try {
            // The decode flags match those used in encrypt(byte[]), so output from encrypt decodes
            // back to the same bytes.
            return decrypt(Base64.decode(dataBase64String, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public String decrypt(byte[] data) {
        try {
            // Init runs before every doFinal, so each message starts from the same IV and the
            // cipher mode matches this call.
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] plaintextBytes = cipher.doFinal(data);
            return new String(plaintextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }


    public String encrypt(String data) {
        try {
            return encrypt(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public String encrypt(byte[] data) {
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] encrypted = cipher.doFinal(data);
            return new String(Base64.encode(encrypted, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }


}
