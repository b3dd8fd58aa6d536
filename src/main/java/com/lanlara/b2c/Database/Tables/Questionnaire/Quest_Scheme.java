/*
 * Describes the SQLite questionnaire table, one row per questionnaire: its column names, its
 * CREATE TABLE statement and a comma-separated projection in the same order as the table's
 * columns.
 */
package com.lanlara.b2c.Database.Tables.Questionnaire;

import android.provider.BaseColumns;

public class Quest_Scheme implements BaseColumns 
{
	public static final String TABLE_NAME = "table_quest";

	public static final String CLAIM_REF = "claim_ref";
	public static final String QUEST_ID = "quest_id";
	public static final String PARENT_TYPE = "parent_type";
	public static final String QUEST_STATUS = "quest_status";
	public static final String CATEGORY = "category";
	public static final String QUID = "QUID";
	
	
	/**
	 * Here parent_type is TEXT, while the element table stores its parent_type as INTEGER;
	 * quest_status defaults to 0.
	 */
	public static final String CREATE_TABLE = 
			"CREATE TABLE " + TABLE_NAME +
			" (" +
			_ID + " INTEGER PRIMARY KEY," +
			CLAIM_REF + " TEXT," + 
			QUEST_ID + " TEXT," +
			PARENT_TYPE + " TEXT," +
			QUEST_STATUS + " INTEGER DEFAULT 0," +
			CATEGORY + " TEXT," +
			QUID + " TEXT" +
			")";

	public final static String COLUMN_LIST = 
			BaseColumns._ID + 
			"," + CLAIM_REF + 
			"," + QUEST_ID +
			"," + PARENT_TYPE +
			"," + QUEST_STATUS +
			"," + CATEGORY +
			"," + QUID;			
}
