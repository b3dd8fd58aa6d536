/*
 * Describes the SQLite table that stores questionnaire elements: it names the table and each
 * column, builds the CREATE TABLE statement from those names, and joins the same names into a
 * comma-separated projection. The _ID key comes from BaseColumns. The claim_ref and parent_type
 * column names match the ones Quest_Scheme uses.
 */
package com.lanlara.b2c.Database.Tables.Questionnaire;

import android.provider.BaseColumns;

public class Quest_Element_Scheme implements BaseColumns 
{
	public static final String TABLE_NAME = "table_quest_element";

	public static final String CLAIM_REF = "claim_ref";
	public static final String QUEST_ID = "element_quest_id";
	public static final String SECTION = "element_section";
    public static final String PARENT_ELEMENT_ID = "parent_element_id";
	public static final String SECTION_ID = "element_section_id";
	public static final String ELEMENT = "element";
	public static final String TITLE = "element_title";
	public static final String INSTRUCTIONS = "element_instructions";
	public static final String ELEMENT_TYPE = "element_type";
	public static final String MEDIA_OPTIONS = "element_media_options";
	public static final String FORMAT_TYPE = "element_format_type";
	public static final String REPEATABLE = "element_repeatable";
	public static final String IS_REQUIRED = "element_is_required";
	public static final String LIST_GROUP = "element_list_group";
	public static final String DEFAULT_VALUE = "element_default_value";
	public final static String READ_ONLY = "element_readonly";
	/**
	 * Unlike the other element columns, this one is stored without the element_ prefix.
	 */
	public static final String REPEATED_SECTION_ID = "sect_id";
	public static final String PARENT_TYPE = "parent_type";
	public static final String STATUS = "element_status";
	public static final String VALUES = "element_values";
	public static final String BACKGROUND_IMAGE = "element_image";


	/**
	 * Section, parent element and repeated section ids default to -1, and parent type, read-only
	 * and status default to 0, so rows inserted without them still hold a number. Read-only and
	 * status are INTEGER columns, while repeatable and required are stored as TEXT.
	 */
	public static final String CREATE_TABLE = 
			"CREATE TABLE " + TABLE_NAME +
			" (" +
			_ID + " INTEGER PRIMARY KEY," +
			CLAIM_REF + " TEXT," + 
			QUEST_ID + " TEXT," +
			SECTION + " TEXT," +
			SECTION_ID + " INTEGER DEFAULT -1," +
            PARENT_ELEMENT_ID + " INTEGER DEFAULT -1," +
            REPEATED_SECTION_ID + " INTEGER DEFAULT -1," +
            PARENT_TYPE +" INTEGER DEFAULT 0," +
			ELEMENT + " TEXT," +
			TITLE + " TEXT," +
			INSTRUCTIONS + " TEXT," +
			ELEMENT_TYPE + " TEXT," +
			MEDIA_OPTIONS + " TEXT," +
			FORMAT_TYPE + " TEXT," +
			REPEATABLE + " TEXT," +
			IS_REQUIRED + " TEXT," +
			LIST_GROUP + " TEXT," +
			DEFAULT_VALUE + " TEXT," + 
			READ_ONLY + " INTEGER DEFAULT 0," +
			STATUS + " INTEGER DEFAULT 0," +
			VALUES + " TEXT," +
			BACKGROUND_IMAGE + " TEXT" +
			")";

	/**
	 * Lists parent_element_id before element_section_id, the reverse of the table's column order.
	 * Cursor indexes from a query using this projection therefore follow this list, not the CREATE
	 * TABLE order.
	 */
	public final static String COLUMN_LIST = 
			BaseColumns._ID + 
			"," + CLAIM_REF + 
			"," + QUEST_ID +
			"," + SECTION +
			"," + PARENT_ELEMENT_ID +
			"," + SECTION_ID +
			"," + REPEATED_SECTION_ID +
			"," + PARENT_TYPE +
			"," + ELEMENT +
			"," + TITLE +
			"," + INSTRUCTIONS +
			"," + ELEMENT_TYPE +
			"," + MEDIA_OPTIONS +
			"," + FORMAT_TYPE +
			"," + REPEATABLE +
			"," + IS_REQUIRED +
			"," + LIST_GROUP +
			"," + DEFAULT_VALUE + 
			"," + READ_ONLY + 
			"," + STATUS + 
			"," + VALUES + 
			"," + BACKGROUND_IMAGE;
			
}
