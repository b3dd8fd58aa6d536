package com.lanlara.b2c.Security;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class fileToSHA256 {

    /**
     * SHA-256 of the file's contents salted with the given text (the salt's UTF-8 bytes are
     * digested first, then the file), as lower-case hex. A missing or unreadable file throws.
     */
    public static String fileToSHA256(String filePath, String salt) throws NoSuchAlgorithmException, IOException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(salt.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = new FileInputStream(filePath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                md.update(buffer, 0, read);
            }
        }
        return Sha1Hash.toHex(md.digest());
    }
}
