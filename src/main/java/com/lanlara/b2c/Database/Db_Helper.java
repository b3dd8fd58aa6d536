package com.lanlara.b2c.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanlara.b2c.Database.Tables.Media_Scheme;

/**
 * Opens b2c.db and builds or migrates its schema. Fresh installs get every table and column from
 * onCreate, while existing installs reach the same columns through onUpgrade. Any new column
 * therefore has to be added in both places.
 */
public class Db_Helper extends SQLiteOpenHelper {

    // Name of the actual database file
    private static final String DATABASE_NAME = "b2c.db";
    // Schema version; increment it and add the matching alter table
    // statements to onUpgrade when the schema changes.
    private static final int DATABASE_VERSION = 63;


    /**
     * The null cursor factory gives the default cursors. SQLiteOpenHelper calls onCreate or
     * onUpgrade the first time the database is opened, not here.
     */
    public Db_Helper (Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet, so it must already hold every column
     * that the onUpgrade steps add.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Auth Record table
        db.execSQL("CREATE TABLE table_auth (_id INTEGER PRIMARY KEY,auth_code TEXT,response TEXT,status INTEGER DEFAULT 0,message TEXT,claim_ref TEXT)");
        // Customer details table
        db.execSQL("CREATE TABLE table_customers (_id INTEGER PRIMARY KEY,claim_ref TEXT,customer_title TEXT,customer_firstname TEXT,customer_middlename TEXT,customer_surname TEXT,customer_email TEXT,customer_address1 TEXT,customer_address2 TEXT,customer_address3 TEXT,customer_address4 TEXT,customer_address5 TEXT)");
        // Login table, a historical record of claim refs, login dates and the
        // auth that was returned.
        db.execSQL("CREATE TABLE table_login (_id INTEGER PRIMARY KEY,claim_ref TEXT,login_date TEXT,login_auth TEXT)");
        // Service Data table, the server details held per claim ref.
        db.execSQL("CREATE TABLE table_service_data (_id INTEGER PRIMARY KEY,claim_ref TEXT,server TEXT,stun_server TEXT,sdk_username TEXT,sdk_password TEXT)");
        // The theme selection used for the branding applied to the application.
        db.execSQL("CREATE TABLE table_theme (_id INTEGER PRIMARY KEY,selected_theme_index INTEGER DEFAULT 0,background_resource_index INTEGER DEFAULT 0,back_svn_index INTEGER DEFAULT 0,font_index INTEGER DEFAULT 0,button_font_index INTEGER DEFAULT 0)");
        // Elements are the items that makeup the forms the user needs to complete.
        db.execSQL("CREATE TABLE table_quest_element (_id INTEGER PRIMARY KEY,claim_ref TEXT,element_quest_id TEXT,element_section TEXT,element_section_id INTEGER DEFAULT -1,parent_element_id INTEGER DEFAULT -1,sect_id INTEGER DEFAULT -1,parent_type INTEGER DEFAULT 0,element TEXT,element_title TEXT,element_instructions TEXT,element_type TEXT,element_media_options TEXT,element_format_type TEXT,element_repeatable TEXT,element_is_required TEXT,element_list_group TEXT,element_default_value TEXT,element_readonly INTEGER DEFAULT 0,element_status INTEGER DEFAULT 0,element_values TEXT,element_image TEXT)");
        // Groups of list items for list boxes (see list group items)
        db.execSQL("CREATE TABLE table_quest_list_groups (_id INTEGER PRIMARY KEY,quest_id TEXT,list_group TEXT)");
        // Quests are the main structural components of the questionnaires that need to be
        // completed.
        db.execSQL("CREATE TABLE table_quest (_id INTEGER PRIMARY KEY,claim_ref TEXT,quest_id TEXT,parent_type TEXT,quest_status INTEGER DEFAULT 0,category TEXT,QUID TEXT)");
        // Sections held in the quests
        db.execSQL("CREATE TABLE table_quest_sections (_id INTEGER PRIMARY KEY,claim_ref TEXT,quest_id TEXT,section TEXT,section_inst TEXT,section_name TEXT,avatar_mp_id TEXT,avatar_mp_fn TEXT,avatar_seq TEXT,avatar_seq_fn TEXT,avatar_stage INTEGER DEFAULT 0,section_status INTEGER DEFAULT 0,elements TEXT)");
        // Sub Sections held in the sections, linked to their parent element
        db.execSQL("CREATE TABLE table_quest_sub_sections (_id INTEGER PRIMARY KEY,claim_ref TEXT,quest_id TEXT,section TEXT,parent_element TEXT,section_instance TEXT,element_id INTEGER,section_name TEXT,avatar_mp TEXT,avatar_sequence TEXT,elements TEXT)");
        // Repeatable Sub Sections held in the sections, linked to their parent element
        db.execSQL("CREATE TABLE table_quest_rsub_sections (_id INTEGER PRIMARY KEY,claim_ref TEXT,quest_id TEXT,section TEXT,parent_element TEXT,section_instance TEXT,element_id INTEGER,section_name TEXT,avatar_mp TEXT,avatar_sequence TEXT,elements TEXT)");
        // Template sections
        db.execSQL("CREATE TABLE table_quest_template_sections (_id INTEGER PRIMARY KEY,claim_ref TEXT,quest_id TEXT,section TEXT,section_name TEXT,avatar_mp TEXT,avatar_sequence TEXT,elements TEXT)");
        // List group items are the selectable items that make up values
        // for entry.
        db.execSQL("CREATE TABLE table_quest_list_group_item (_id INTEGER PRIMARY KEY,quest_id TEXT,item_name TEXT,item_key TEXT,claim_ref TEXT,list_group TEXT)");
        // Media table contains a record of all the media that the user has taken or been
        // associated to.
        db.execSQL(Media_Scheme.CREATE_TABLE);
        // Messages table contains the messages held on the device.
        db.execSQL("CREATE TABLE table_messages (_id INTEGER PRIMARY KEY,message_content TEXT,claim_ref TEXT,message_type INTEGER)");
        // Status table, holds status descriptions for quests.
        db.execSQL("CREATE TABLE table_status (_id INTEGER PRIMARY KEY,claim_ref TEXT,quest_id TEXT,status_description TEXT)");
        // Claim Handler Table contains the claim handler details for the claim.
        db.execSQL("CREATE TABLE table_claimhandler (_id INTEGER PRIMARY KEY,claim_ref TEXT,handler_name TEXT,handler_mobile TEXT,handler_tele TEXT,handler_email TEXT)");

    }

    /**
     * Runs when the stored version is lower than DATABASE_VERSION. The blocks are independent ifs,
     * not else-ifs, so an old version runs every later block in order. For example, oldVersion 60
     * runs the 60, 61 and 62 blocks. Afterwards the file is stamped 63, so no block runs twice on
     * the same device.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Apply every schema change made after the old version.
        if (oldVersion <= 58) {
            // SQLite rejects ADD COLUMN for a column that already exists. That is why each change
            // stays behind a version check.
            db.execSQL("ALTER TABLE table_quest_element ADD COLUMN element_format_type TEXT");
        }
        if (oldVersion <= 59) {
            db.execSQL("ALTER TABLE table_quest_element ADD COLUMN element_readonly INTEGER DEFAULT 0");
        }
        if (oldVersion <= 60) {
            // All five media columns arrived in the same version step, so they are added together.
            // The names come from Media_Scheme so they match CREATE_TABLE.
            db.execSQL("ALTER TABLE " + Media_Scheme.TABLE_NAME + " " +
                    "ADD COLUMN " + Media_Scheme.MEDIA_PARENT_TYPE + " " +
                    "INTEGER");
            db.execSQL("ALTER TABLE " + Media_Scheme.TABLE_NAME + " " +
                    "ADD COLUMN " + Media_Scheme.MEDIA_PARENT_ID + " " +
                    "INTEGER");
            db.execSQL("ALTER TABLE " + Media_Scheme.TABLE_NAME + " " +
                    "ADD COLUMN " + Media_Scheme.QUEST_ID + " " +
                    "INTEGER");
            db.execSQL("ALTER TABLE " + Media_Scheme.TABLE_NAME + " " +
                    "ADD COLUMN " + Media_Scheme.IS_MEDIA_BOOKMARK + " " +
                    "INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE " + Media_Scheme.TABLE_NAME + " " +
                    "ADD COLUMN " + Media_Scheme.BOOKMARK_PARENT_GUID + " " +
                    "TEXT");
        }
        if (oldVersion <= 61) {
            db.execSQL("ALTER TABLE table_quest ADD COLUMN QUID TEXT");
        }
        if (oldVersion <= 62) {
            // Both tables changed in the same version step, so a device below 63 receives the
            // element and media columns together.
            db.execSQL("ALTER TABLE table_quest_element ADD COLUMN element_image TEXT");
            db.execSQL("ALTER TABLE " + Media_Scheme.TABLE_NAME + " " +
                    "ADD COLUMN " + Media_Scheme.DRAWN_IMAGE_FILENAME + " " +
                    "TEXT");
            db.execSQL("ALTER TABLE " + Media_Scheme.TABLE_NAME + " " +
                    "ADD COLUMN " + Media_Scheme.IS_DRAWN_IMAGE + " " +
                    "INTEGER DEFAULT 0");
        }

    }

    /**
     * Drops every table and rebuilds the schema empty, which discards all stored data. The list
     * must name every table that onCreate creates. Otherwise a table left behind makes its CREATE
     * TABLE fail because it already exists.
     */
    public void drop(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS table_auth");
        db.execSQL("DROP TABLE IF EXISTS table_customers");
        db.execSQL("DROP TABLE IF EXISTS table_login");
        db.execSQL("DROP TABLE IF EXISTS table_service_data");
        db.execSQL("DROP TABLE IF EXISTS table_theme");
        db.execSQL("DROP TABLE IF EXISTS table_quest_element");
        db.execSQL("DROP TABLE IF EXISTS table_quest_list_groups");
        db.execSQL("DROP TABLE IF EXISTS table_quest");
        db.execSQL("DROP TABLE IF EXISTS table_quest_sections");
        db.execSQL("DROP TABLE IF EXISTS table_quest_sub_sections");
        db.execSQL("DROP TABLE IF EXISTS table_quest_rsub_sections");
        db.execSQL("DROP TABLE IF EXISTS table_quest_template_sections");
        db.execSQL("DROP TABLE IF EXISTS table_quest_list_group_item");
        // Uses the same constant as onCreate, so a renamed media table is still dropped.
        db.execSQL("DROP TABLE IF EXISTS " + Media_Scheme.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS table_messages");
        db.execSQL("DROP TABLE IF EXISTS table_status");
        db.execSQL("DROP TABLE IF EXISTS table_claimhandler");

        // Rebuilds the tables straight away, so callers get a usable empty schema rather than a
        // database with no tables.
        onCreate(db);
    }
}
