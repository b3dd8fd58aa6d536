package com.lanlara.b2c.SDK.Util;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

public class Base64ToFile {

    /**
     * Given a base64 string, save a File back out.
     *
     * @return the full path of the written file, or null if nothing was written
     */
    public static String convertBase64ToFile( String base64Content, String fileFullPath, String fileName )
    {
        FileOutputStream fos = null;
        String savedFile = null;
        File directory = new File(fileFullPath);
        if (!directory.isDirectory())
            directory.mkdirs();
        try
        {	//	Guard against null content.
            if(base64Content != null)
            {
                //	If it exists, delete the file so it is overwritten.
                File fileToOverwrite = new File(fileFullPath + fileName);
                if (fileToOverwrite.exists())
                    fileToOverwrite.delete();

                //	Now write our our file back out.
                fos = new FileOutputStream(fileFullPath + fileName);
                // Any failure in decoding or writing is swallowed and null is returned; the stream
                // is then closed and the partial file removed.
                fos.write(Base64.decode(base64Content, Base64.DEFAULT));
                fos.flush();
                fos.close();

                savedFile = (fileFullPath + fileName);
            }
        }
        catch (Exception e)
        {	//	Nothing is saved
            try { if (fos != null) fos.close(); } catch (Exception ignored) { }
            new File(fileFullPath + fileName).delete();
        }
        return savedFile;
    }
}
