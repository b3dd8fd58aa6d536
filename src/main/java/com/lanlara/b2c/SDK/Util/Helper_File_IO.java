package com.lanlara.b2c.SDK.Util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Helper_File_IO {

    /**
     * Delete the specified file.
     *
     * @param fileWithPath
     */
    public static void deleteFile( String fileWithPath )
    {
        File file = new File(fileWithPath);
        if (file.exists())
            file.delete();
    }

    /**
     * Download a file from the given URL and save it in the destination directory with the provided name
     * @param urlString		URL to retrieve from
     * @param destination	Destination directory
     * @param filename		Desired name
     */
    public static void downloadFile (String urlString, String destination, String filename, Context context) {
        // The file being written, once it is opened; a copy already there is kept until then.
        File partial = null;
        try {
            //	First, make sure the destination dir exists
            createInternalDirIfNotExists(destination, context);

            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream in = new BufferedInputStream(connection.getInputStream());

            File myFile = new File(destination + filename);
            FileOutputStream outStream = new FileOutputStream(myFile);
            partial = myFile;
            BufferedOutputStream out = new BufferedOutputStream(outStream, 1024);

            byte[] data = new byte[1024];
            int count = 0;
            // read returns -1 at end of stream; a count of 0 simply writes nothing and the loop
            // continues.
            while ((count = in.read(data, 0, 1024)) >= 0) {
                out.write(data, 0, count);
            }
            // Streams are closed only on success; after an IOException the partial file is
            // removed, so nothing passes for the downloaded file.
            out.close();
            outStream.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (partial != null)
                partial.delete();
        }
    }

    /**
     * Create a directory under the external files directory if it does not exist.
     *
     * @param name The directory name to create
     * @return Returns false if the directory could not be created.
     */
    public static boolean createExternalDirIfNotExists( String name, Context context)
    {
        boolean isDirectoryBuildSuccessful = false;

        // The directory name is resolved under the app's external files dir; a null external dir
        // resolves the name as a relative path.
        File dir = new File(context.getExternalFilesDir(null), name);
        if (dir.exists())
            isDirectoryBuildSuccessful = true;
        else
            isDirectoryBuildSuccessful = dir.mkdirs();

        return isDirectoryBuildSuccessful;
    }

    /**
     * Create a directory if it does not exist.
     *
     * @param name The directory name (with path) to create
     * @return Returns false if the directory could not be created.
     */
    public static boolean createInternalDirIfNotExists( String name, Context context)
    {
        boolean isDirectoryBuildSuccessful = false;

        // The name is used as a full path; the context is not used.
        File dir = new File(name);
        if (dir.exists())
            isDirectoryBuildSuccessful = true;
        else
            isDirectoryBuildSuccessful = dir.mkdirs();

        return isDirectoryBuildSuccessful;
    }
}
