/*
 * Tests of Db_Connector against the app database under Robolectric. One inserts a media row and
 * reads it back by its element id. The other inserts rows large enough to need more than one
 * cursor window and checks that getMediaWithoutBookmarks still returns all of them, with the
 * bookmark row attached to its parent instead of counted among them.
 */
package com.lanlara.b2c.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Db_ConnectorTest {

    @Test
    public void openCreatesSchemaAndMediaRowComesBackForItsElement() {
        Db_Connector db = new Db_Connector(RuntimeEnvironment.getApplication());
        db.open();

        ContentValues cv = new ContentValues();
        cv.put("media_title", "front.jpg");
        cv.put("media_type", "photo");
        cv.put("claim_ref", "CLM1");
        cv.put("media_element_id", 42);
        cv.put("media_filename", "/data/front.jpg");
        // insertNewMedia returns the new row id, which must be positive and equal to the _id read
        // back.
        int id = db.insertNewMedia(cv);
        assertTrue(id > 0);

        // A different element id returns an empty cursor, not the row.
        Cursor other = db.getMediaForElement(7);
        assertEquals(0, other.getCount());
        other.close();

        Cursor c = db.getMediaForElement(42);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(id, c.getInt(c.getColumnIndexOrThrow("_id")));
        assertEquals("/data/front.jpg", c.getString(c.getColumnIndexOrThrow("media_filename")));
        c.close();
        db.close();
    }

    @Test
    public void pendingMediaOverMoreThanOneCursorWindowAllComeBackWithTheirBookmarks() {
        Db_Connector db = new Db_Connector(RuntimeEnvironment.getApplication());
        db.open();
        // 30 rows of 100 kB each: more than one 2 MB cursor window
        char[] description = new char[100000];
        java.util.Arrays.fill(description, 'd');
        for (int i = 0; i < 30; i++) {
            ContentValues cv = new ContentValues();
            cv.put("claim_ref", "CLM2");
            cv.put("media_upload_id", "GUID" + i);
            cv.put("media_description", new String(description));
            db.insertNewMedia(cv);
        }
        ContentValues bookmark = new ContentValues();
        bookmark.put("claim_ref", "CLM2");
        bookmark.put("is_media_bookmark", 1);
        bookmark.put("bookmark_parent_guid", "GUID29");
        db.insertNewMedia(bookmark);
        db.close();

        // Called after close, so the test expects the method to work without the caller's open
        // connection.
        java.util.ArrayList<com.lanlara.b2c.Database.Records.Media_Record> media = db.getMediaWithoutBookmarks("CLM2");
        // 30 media rows come back and the bookmark row is not among them.
        assertEquals(30, media.size());
        // Index 29 is expected to be GUID29, the last inserted row, which the bookmark names as
        // its parent.
        assertEquals(1, media.get(29).getBookmarks().size());
    }
}
