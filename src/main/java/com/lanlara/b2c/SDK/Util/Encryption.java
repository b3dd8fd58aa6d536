package com.lanlara.b2c.SDK.Util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric text encryption used for the media meta data files: AES/CBC/PKCS5Padding with a
 * 128-bit key derived by PBKDF2 (HmacSHA1) from the key and salt texts. Cipher text is Base64
 * without line breaks, so it survives being written and read back line by line. The *OrNull
 * methods return null instead of throwing.
 */
public class Encryption {

    private static final int ITERATIONS = 1000;
    private static final int KEY_LENGTH = 128;

    private final SecretKey mKey;
    private final byte[] mIv;

    private Encryption(SecretKey key, byte[] iv) {
        mKey = key;
        mIv = iv;
    }

    /**
     * Builds an instance for the key, salt and 16-byte IV, or returns null when the key can't be
     * derived.
     */
    public static Encryption getDefault(String key, String salt, byte[] iv) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            KeySpec spec = new PBEKeySpec(key.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), ITERATIONS, KEY_LENGTH);
            SecretKey secret = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
            return new Encryption(secret, iv.clone());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String encryptOrNull(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, mKey, new IvParameterSpec(mIv));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String decryptOrNull(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, mKey, new IvParameterSpec(mIv));
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
