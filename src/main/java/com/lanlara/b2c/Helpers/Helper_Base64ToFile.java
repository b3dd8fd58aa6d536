package com.lanlara.b2c.Helpers;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Helper methods to convert base64 string to a file in a given directory.
 * using : FileOutputStream & Base64 decoding
 */

public class Helper_Base64ToFile {

    /**
     * Builds the path by joining fileDir and fileName directly, so fileDir must end with a
     * separator. Returns that path on success, or null if the payload is null or decoding or
     * writing throws.
     */
    public static String convertBase64ToFile(String base64FilePayload, String fileDir, String fileName){

        String completeFileName = null;

        // check directory exisits
        File dir = new File(fileDir);
        if (!dir.isDirectory()){
            // create it
            dir.mkdirs();
        }

        if (base64FilePayload!=null) {
            try {

                // check if file existes
                File f1 = new File(fileDir + fileName);
                // Any file already at the path is removed before the new content is written.
                if (f1.exists()) f1.delete();

                // Write the decoded payload to the file
                FileOutputStream  outputStream = new FileOutputStream(fileDir + fileName);
                try {
                    outputStream.write(Base64.decode(base64FilePayload, Base64.DEFAULT));
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }

                // return the file name
                completeFileName = fileDir + fileName;

            } catch (Exception e) {
                // write failed; null is returned
            }
        }
        return completeFileName;
    }
}
