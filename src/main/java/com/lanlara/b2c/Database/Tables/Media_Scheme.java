/*
 * Defines the media table's name, its column names and two SQL strings built from them, so the
 * table layout is written in one place. Db_Helper.onCreate runs CREATE_TABLE on a fresh database,
 * while onUpgrade adds newer columns to older databases by these same constant names. A new column
 * added here therefore also needs a matching ALTER TABLE step and a version bump in Db_Helper.
 */
package com.lanlara.b2c.Database.Tables;

import android.provider.BaseColumns;

/**
 * Implementing BaseColumns supplies the _ID constant, "_id", which CREATE_TABLE uses as the
 * integer primary key.
 */
public class Media_Scheme implements BaseColumns {

    public static final String TABLE_NAME = "table_media";

    public static final String MEDIA_TITLE = "media_title";
    public static final String MEDIA_TYPE = "media_type";
    public static final String UPLOAD_ID = "media_upload_id";
    public static final String MEDIA_PARENT_TYPE = "media_parent_type";
    public static final String MEDIA_PARENT_ID = "media_parent_id";
    public static final String MEDIA_ELEMENT_ID = "media_element_id";
    public static final String MEDIA_DESCRIPTION = "media_description";
    public static final String CLAIM_REF = "claim_ref";
    public static final String MEDIA_UPLOADSTATE = "media_uploadstate";
    public static final String IS_MEDIA_BOOKMARK = "is_media_bookmark";
    public static final String IS_DRAWN_IMAGE = "is_drawn_image";
    public static final String BOOKMARK_PARENT_GUID = "bookmark_parent_guid";
    public static final String MEDIA_FILENAME = "media_filename";
    public static final String UPLOAD_SELECTED = "upload_selected";
    public static final String QUEST_ID = "quest_id";
    public static final String DRAWN_IMAGE_FILENAME = "drawn_image_filename";

    /**
     * Lists all seventeen columns, including each one that onUpgrade adds, so fresh and upgraded
     * databases end up with the same set of columns even though their physical column order
     * differs.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
            + " (" + _ID + " INTEGER PRIMARY KEY," +
            MEDIA_TITLE + " TEXT," +
            MEDIA_TYPE + " INTEGER," +
            QUEST_ID + " INTEGER," +
            UPLOAD_ID + " TEXT," +
            CLAIM_REF + " TEXT," +
            MEDIA_PARENT_TYPE + " INTEGER," +
            MEDIA_PARENT_ID + " INTEGER," +
            MEDIA_ELEMENT_ID + " INTEGER," +
            MEDIA_DESCRIPTION + " TEXT," +
            BOOKMARK_PARENT_GUID + " TEXT," +
            IS_MEDIA_BOOKMARK + " INTEGER DEFAULT 0," +
            IS_DRAWN_IMAGE + " INTEGER DEFAULT 0," +
            DRAWN_IMAGE_FILENAME + " TEXT," +
            UPLOAD_SELECTED + " INTEGER DEFAULT 0," +
            MEDIA_UPLOADSTATE + " INTEGER DEFAULT 0," +
            MEDIA_FILENAME + " TEXT)";

    /**
     * Holds the same seventeen names as CREATE_TABLE but in a different order, e.g.
     * upload_selected is eleventh here, so any code reading a cursor by position must follow this
     * order.
     */
    public static final String COLUMN_LIST =
            _ID + "," +
                    MEDIA_TITLE + "," +
                    MEDIA_TYPE + "," +
                    QUEST_ID + "," +
                    UPLOAD_ID + "," +
                    CLAIM_REF + "," +
                    MEDIA_PARENT_TYPE + "," +
                    MEDIA_PARENT_ID + "," +
                    MEDIA_ELEMENT_ID + "," +
                    MEDIA_DESCRIPTION + "," +
                    UPLOAD_SELECTED + "," +
                    BOOKMARK_PARENT_GUID + "," +
                    MEDIA_UPLOADSTATE + "," +
                    IS_MEDIA_BOOKMARK + "," +
                    IS_DRAWN_IMAGE + "," +
                    DRAWN_IMAGE_FILENAME + "," +
                    MEDIA_FILENAME;
}
