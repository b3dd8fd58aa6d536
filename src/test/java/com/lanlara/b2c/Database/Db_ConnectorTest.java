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
        int id = db.insertNewMedia(cv);
        assertTrue(id > 0);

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
}
