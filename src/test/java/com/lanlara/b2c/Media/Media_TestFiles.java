package com.lanlara.b2c.Media;

import android.content.ContentValues;
import android.content.Context;

import com.lanlara.b2c.Capture.media.MetaData;
import com.lanlara.b2c.Database.Db_Connector;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.Random;

/** Test helper: media of a claim as the capture screens leave it. */
public class Media_TestFiles {

    /**
     * This static counter is shared by every call in the JVM. It spaces the capture times and
     * seeds the content.
     */
    private static int sCount;

    /**
     * A photo (type 0) or video (1) of the element: the file with random content, its MetaData
     * sidecar and its table_media row. A bookmark row points at its video by parentGUID. Returns
     * {row id, file path, GUID}.
     */
    public static String[] add(Context context, String claimRef, int elementId, int type, int size, boolean selected, String parentGUID) throws Exception {
        MetaData metaData = new MetaData(context);
        metaData.generateNewGUID();
        metaData.setCaseNumber(claimRef);
        // Names hold the capture second, so each item gets its own
        metaData.setStartTime(new Date(System.currentTimeMillis() + 1000L * sCount++));
        String file = type == 1 ? metaData.getVideoFilename() : metaData.getPhotoFilename();
        byte[] content = new byte[size];
        // The seed is the counter after the increment. Each item gets different bytes, and the
        // same call order gives the same bytes again.
        new Random(sCount).nextBytes(content);
        Files.write(Paths.get(file), content);
        metaData.save();

        ContentValues cv = new ContentValues();
        cv.put("claim_ref", claimRef);
        cv.put("media_element_id", elementId);
        cv.put("media_type", type);
        cv.put("media_title", type == 1 ? "Video" : "Photo");
        cv.put("media_upload_id", metaData.getGUID());
        cv.put("media_filename", file);
        cv.put("upload_selected", selected ? 1 : 0);
        // The bookmark flag follows parentGUID, so a row is a bookmark exactly when a parent video
        // is given.
        cv.put("is_media_bookmark", parentGUID == null ? 0 : 1);
        cv.put("bookmark_parent_guid", parentGUID);
        Db_Connector db = new Db_Connector(context);
        db.open();
        int id = db.insertNewMedia(cv);
        db.close();
        return new String[]{String.valueOf(id), file, metaData.getGUID()};
    }
}
