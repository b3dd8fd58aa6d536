/*
 * Reads and writes a set of SQLite tables, mostly keyed by claim_ref or _id, through one connector
 * object. A Db_Helper built in the constructor supplies the database on open(), and close()
 * releases it. Most table methods use the shared database field directly, so a caller must open()
 * before them and close() after. A few list, count and delete helpers open and close the
 * connection themselves. Query methods hand back Cursors for the caller to close, inserts return
 * the new row id narrowed to int, and the media helpers turn cursors into Media_Record lists.
 */
package com.lanlara.b2c.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lanlara.b2c.Database.Records.Media_Record;

import java.util.ArrayList;

/**
 * One instance holds one database reference at a time. open() replaces it and close() closes it,
 * so a self-managing method below ends any connection that another caller on the same instance
 * still has open.
 */
public class Db_Connector {
    // Constants
    private static final String DP = "Ax9d0IiI";

    /**
     * Created once per connector. open() asks it for a writable database on every call.
     */
    private Db_Helper dbOpenHelper;
    /**
     * Null until the first open(). After close() it still refers to the closed database, so the
     * table methods below throw rather than reopen it.
     */
    private SQLiteDatabase database;

    /**
     * Builds the helper only and opens no database. Callers must call open() before any method
     * that uses the database field directly.
     */
    public Db_Connector(Context context) {
        dbOpenHelper = new Db_Helper(context);
    }

    /**
     * Used by outside callers and by the self-managing helpers in this class. Each call overwrites
     * the database field with whatever the helper returns.
     */
    public void open() throws SQLException {
        database = dbOpenHelper.getWritableDatabase();
    }

    /**
     * The null check makes close() before any open() a no-op. Otherwise it closes whatever the
     * field refers to, even a database that another method on this instance is still reading from.
     */
    public void close() {
        if (database != null)
            database.close();
    }

    /**
     * Opens, writes and closes on its own, so do not call it while the same connector is open for
     * other work. The flag is stored as 1 or 0, the form that the media readers below turn back
     * into a boolean. Example: selectMediaForUpload(7, true) sets upload_selected = 1 on the media
     * row whose _id is 7.
     */
    public void selectMediaForUpload(int mediaID, boolean selectedForUpload) {
        open();

        ContentValues cv = new ContentValues();
        cv.put("upload_selected", (selectedForUpload ? 1 : 0));
        updateMediaItem(cv, mediaID);
        cv.clear();

        close();
    }


    /************************ TABLE CUSTOMER ***********************/
    private static final String TABLE_CUSTOMER = "table_customers";

    /**
     * Returns every customer row, sorted by customer_surname in ascending order. The column list
     * is one comma-separated string: query joins the array into the SELECT list, so a single
     * element that names all the columns selects them all.
     */
    public Cursor getAllCustomers() {
        String columns = "_id,claim_ref,customer_title,customer_firstname,customer_middlename,customer_surname,customer_email,customer_address1,customer_address2,customer_address3,customer_address4,customer_address5";

        Cursor profileCursor = database.query(TABLE_CUSTOMER, new String[]{columns}, null, null, null, null, "customer_surname");
        return profileCursor;
    }

    /**
     * inserts a new customer
     */
    public void insertCustomer(ContentValues cv) {

        String columns = "_id,claim_ref,customer_title,customer_firstname,customer_middlename,customer_surname,customer_email,customer_address1,customer_address2,customer_address3,customer_address4,customer_address5";

        // Needs an open database. cv must use the customer column names, and the row id that
        // insert returns is dropped here.
        database.insert(TABLE_CUSTOMER, columns, cv);

    }


    /**
     * Matches claim_ref exactly through a bound argument. Rows come back unordered, and more than
     * one row can match.
     */
    public Cursor getCustomer(String ref) {
        String columns = "_id,claim_ref,customer_title,customer_firstname,customer_middlename,customer_surname,customer_email,customer_address1,customer_address2,customer_address3,customer_address4,customer_address5";

        return database.query(TABLE_CUSTOMER, new String[]{columns}, "claim_ref= ?", new String[]{
                ref
        }, null, null, null);
    }

    /**
     * Updates a customer in the database
     */
    public void updateCustomer(ContentValues cv, String claimRef) {
        // The match is on claim_ref. Every row with that reference is updated, not just one.
        database.update(TABLE_CUSTOMER, cv, "claim_ref = ? ",
                new String[]{claimRef});
    }

    /************************ TABLE CLAIM HANDLER ***********************/
    private static final String TABLE_CLAIMHANDLER = "table_claimhandler";


    /**
     * Same pattern as insertCustomer: the caller fills cv with handler columns and must have
     * opened the database. The new row id is not returned.
     */
    public void insertClaimHandler(ContentValues cv) {

        String columns = "_id,claim_ref,handler_name,handler_mobile,handler_tele,handler_email";
        database.insert(TABLE_CLAIMHANDLER, columns, cv);

    }


    /**
     * Bound lookup on claim_ref. A null ref makes the query throw, because Android's SQLite
     * binding rejects null selection arguments.
     */
    public Cursor getClaimHandler(String ref) {
        String columns = "_id,claim_ref,handler_name,handler_mobile,handler_tele,handler_email";
        return database.query(TABLE_CLAIMHANDLER, new String[]{columns}, "claim_ref= ?", new String[]{ref}, null, null, null);
    }

    /**
     * Updates a claim handler in the database
     */
    public void updateClaimHandler(ContentValues cv, String claimRef) {
        // Updates every handler row sharing the claim_ref.
        database.update(TABLE_CLAIMHANDLER, cv, "claim_ref = ? ",
                new String[]{claimRef});
    }

    /************************
     * TABLE LOGIN
     ***********************/
    private static final String TABLE_LOGIN = "table_login";

    /**
     * Returns all the recent logins
     *
     * @return logins cursor
     */
    public Cursor getAllLogins() {
        String columns = "_id,claim_ref,login_date,login_auth";

        // Sorted by login_date in ascending order, so the latest login is the last row only if the
        // stored dates sort chronologically as values.
        Cursor profileCursor = database.query(TABLE_LOGIN, new String[]{columns}, null, null, null, null, "login_date");

        return profileCursor;
    }


    /**
     * inserts a new login
     */
    public void insertNewLogin(ContentValues cv) {
        String columns = "_id,claim_ref,login_date,login_auth";
        // Needs an open database. Nothing replaces earlier login rows, so repeated inserts pile up
        // in the table.
        database.insert(TABLE_LOGIN, columns, cv);
    }

    /**
     * Returns the current login details
     *
     * @return current login cursor
     */
    public Cursor getCurrentLogin() {
        String columns = "_id,claim_ref,login_date,login_auth";
        // No filter and no ORDER BY: every login row comes back in whatever order SQLite chooses,
        // and the caller decides which row counts as current.
        Cursor profileCursor = database.query(TABLE_LOGIN, new String[]{columns}, null, null, null, null, null);

        return profileCursor;
    }

    /************************ TABLE AUTH ***********************/
    private static final String TABLE_AUTH = "table_auth";

    /**
     * inserts a new auth
     */
    public void insertNewAuth(ContentValues cv) {
        String columns = "_id,auth_code,response,status,message,claim_ref";
        // Needs an open database. cv is expected to carry claim_ref, because getAuth and
        // updateAuth find rows only by that column.
        database.insert(TABLE_AUTH, columns, cv);
    }

    /**
     * Returns the auth details for the claim
     *
     * @return auth cursor
     */
    public Cursor getAuth(String ref) {
        String columns = "_id,auth_code,response,status,message,claim_ref";
        // Returns every auth row stored for the claim, unordered.
        Cursor profileCursor = database.query(TABLE_AUTH, new String[]{columns}, "claim_ref= ?", new String[]{ref}, null, null, null);

        return profileCursor;
    }

    /**
     * Changes every auth row whose claim_ref equals claimRef. When no row matches, nothing is
     * written; no row is inserted in its place.
     */
    public void updateAuth(ContentValues cv, String claimRef) {
        database.update(TABLE_AUTH, cv, "claim_ref = ? ",
                new String[]{claimRef});
    }


    /************************
     * TABLE THEME
     ***********************/
    private static final String TABLE_THEME = "table_theme";

    /**
     * inserts a new theme
     */
    public int insertNewTheme(ContentValues cv) {
        String columns = "_id,selected_theme_index,background_resource_index,back_svn_index,font_index,button_font_index";
        // insert returns the new rowid, or -1 if the insert fails. The cast keeps -1 as -1 and
        // passes small ids through unchanged.
        long returnID = database.insert(TABLE_THEME, columns, cv);
        return (int) returnID;
    }

    /**
     * Returns the current theme
     *
     * @return current theme cursor
     */
    public Cursor getCurrentTheme() {
        String columns = "_id,selected_theme_index,background_resource_index,back_svn_index,font_index,button_font_index";
        // Unfiltered, like getCurrentLogin. With several theme rows, the caller has to choose one,
        // usually by moving to the first row.
        Cursor profileCursor = database.query(TABLE_THEME, new String[]{columns}, null, null, null, null, null);

        return profileCursor;
    }

    /**
     * Updates the theme in the database
     */
    public void updateTheme(ContentValues cv, int themeID) {
        // Targets one row by _id, normally the id that insertNewTheme returned. An unknown id
        // changes nothing.
        database.update(TABLE_THEME, cv, "_id = ? ", new String[]{String.valueOf(themeID)});
    }

    /************************ TABLE MEDIA ***********************/
    private static final String TABLE_MEDIA = "table_media";

    /**
     * Inserts media into the table
     */
    public int insertNewMedia(ContentValues cv) {
        String columns = "_id,media_title,media_type,quest_id,media_upload_id,claim_ref,media_parent_type,media_parent_id,media_element_id,media_description,upload_selected,bookmark_parent_guid,media_uploadstate,is_media_bookmark,is_drawn_image,drawn_image_filename,media_filename";

        // The returned _id is the key that getMediaItem, updateMediaItem, removeMediaItem and
        // selectMediaForUpload use.
        long returnID = database.insert(TABLE_MEDIA, columns, cv);
        return (int) returnID;
    }

    /**
     * Returns all the media for the given field
     */
    public Cursor getMediaForElement(int elementID) {
        String columns = "_id,media_title,media_type,quest_id,media_upload_id,claim_ref,media_parent_type,media_parent_id,media_element_id,media_description,upload_selected,bookmark_parent_guid,media_uploadstate,is_media_bookmark,is_drawn_image,drawn_image_filename,media_filename";

        // The int element id is bound as text. Every media row of the element comes back, whatever
        // its upload or bookmark state.
        return database.query(TABLE_MEDIA, new String[]{columns}, "media_element_id= ?", new String[]{String.valueOf(elementID)},
                null, null, null);
    }

    /**
     * Returns a list of Medias for the given element
     */
    public ArrayList<Media_Record> getMediaListForElement(int elementID) {
        // Opens and closes on its own. Only eight columns are copied into each record; quest_id,
        // the parent and bookmark fields and the drawn-image fields are not read.
        open();

        Cursor mediaCursor = getMediaForElement(elementID);
        ArrayList<Media_Record> medias = new ArrayList<Media_Record>();
        // moveToFirst is false for an empty result, so an element with no media yields an empty
        // list, never null.
        if (mediaCursor.moveToFirst()) {
            do {
                Media_Record media = new Media_Record();
                media.setID(mediaCursor.getInt(mediaCursor.getColumnIndex("_id")));
                media.setTitle(mediaCursor.getString(mediaCursor.getColumnIndex("media_title")));
                media.setDescription(mediaCursor.getString(mediaCursor.getColumnIndex("media_description")));
                media.setFilename(mediaCursor.getString(mediaCursor.getColumnIndex("media_filename")));
                // Any stored value other than exactly 1 becomes false.
                media.setUploadSelected(mediaCursor.getInt(mediaCursor.getColumnIndex("upload_selected")) == 1 ? true : false);
                media.setMediaType(mediaCursor.getInt(mediaCursor.getColumnIndex("media_type")));
                media.setUploadID(mediaCursor.getString(mediaCursor.getColumnIndex("media_upload_id")));
                media.setUploadState(mediaCursor.getInt(mediaCursor.getColumnIndex("media_uploadstate")));
                medias.add(media);
            } while (mediaCursor.moveToNext());
        }
        // The cursor is closed before the database so that it is not left reading from a closed
        // connection.
        mediaCursor.close();

        close();

        return medias;
    }

    /**
     * Returns the media of the element that is not uploaded yet
     */
    public Cursor getUploadMediaForElement(int elementID) {
        // Selects rows with upload state 0, the state that every upload query in this class treats
        // as not yet uploaded. Unlike getAllMediaForClaim_Upload, it does not check
        // upload_selected.
        String columns = "_id,media_title,media_type,quest_id,media_upload_id,claim_ref,media_parent_type,media_parent_id,media_element_id,media_description,upload_selected,bookmark_parent_guid,media_uploadstate,is_media_bookmark,is_drawn_image,drawn_image_filename,media_filename";

        return database.query(TABLE_MEDIA, new String[]{columns}, "media_element_id= ? AND media_uploadstate= ?",
                new String[]{String.valueOf(elementID), String.valueOf(0)}, null, null, null);
    }

    /**
     * returns a single media
     */
    public Cursor getMediaItem(int mediaID) {
        String columns = "_id,media_title,media_type,quest_id,media_upload_id,claim_ref,media_parent_type,media_parent_id,media_element_id,media_description,upload_selected,bookmark_parent_guid,media_uploadstate,is_media_bookmark,is_drawn_image,drawn_image_filename,media_filename";
        // Returns at most one row, because _id is matched. An empty cursor means the id is unknown
        // or already removed.
        return database.query(TABLE_MEDIA, new String[]{columns}, "_id= ?", new String[]{String.valueOf(mediaID)}, null, null, null);
    }

    /**
     * Removes the media item
     */
    public void removeMediaItem(int mediaID) {
        // Needs an open database. Only the row with this _id is deleted; bookmark rows that name
        // its upload id in bookmark_parent_guid stay in the table.
        database.delete(TABLE_MEDIA, "_id= ?", new String[]{String.valueOf(mediaID)});
    }

    /**
     * Removes the media item
     */
    public void removeMediaItem_ByFilename(String mediaFilename) {
        // Opens and closes on its own. Every media row that shares this filename is deleted, not
        // just the first one found.
        open();
        database.delete(TABLE_MEDIA, "media_filename= ?", new String[]{mediaFilename});
        close();
    }

    /**
     * Returns all the media for the claim
     */
    public Cursor getAllMediaForClaim(String ref) {
        String columns = "_id,media_title,media_type,quest_id,media_upload_id,claim_ref,media_parent_type,media_parent_id,media_element_id,media_description,upload_selected,bookmark_parent_guid,media_uploadstate,is_media_bookmark,is_drawn_image,drawn_image_filename,media_filename";
        // All media of the claim, in every upload state, bookmarks included.
        return database.query(TABLE_MEDIA, new String[]{columns}, "claim_ref= ?",
                new String[]{ref}, null, null, null);
    }

    /**
     * Returns the selected, not yet uploaded media for the claim
     */
    public Cursor getAllMediaForClaim_Upload(String ref) {
        String columns = "_id,media_title,media_type,quest_id,media_upload_id,claim_ref,media_parent_type,media_parent_id,media_element_id,media_description,upload_selected,bookmark_parent_guid,media_uploadstate,is_media_bookmark,is_drawn_image,drawn_image_filename,media_filename";

        // Keeps rows of the claim that have upload state 0 and upload_selected written as the
        // literal 1. getCaseMediaSelectedForUpload applies the same filters, but passes the 1 as a
        // bound argument.
        return database.query(TABLE_MEDIA, new String[]{columns}, "claim_ref= ? AND media_uploadstate= ? AND upload_selected= 1",
                new String[]{ref, String.valueOf(0)}, null, null, null);
    }

    /**
     * Returns the not yet uploaded media for the claim, without bookmarks
     */
    public Cursor getAllMediaForClaim_UploadWithoutBookmarks(String ref) {
        String columns = "_id,media_title,media_type,quest_id,media_upload_id,claim_ref,media_parent_type,media_parent_id,media_element_id,media_description,upload_selected,bookmark_parent_guid,media_uploadstate,is_media_bookmark,is_drawn_image,drawn_image_filename,media_filename";

        // Bookmark rows carry is_media_bookmark 1, so this returns only the parent media not yet
        // uploaded. upload_selected is not checked.
        return database.query(TABLE_MEDIA, new String[]{columns}, "claim_ref= ? AND media_uploadstate= ? AND is_media_bookmark= 0",
                new String[]{ref, String.valueOf(0)}, null, null, null);
    }

    /**
     * Returns the selected, not yet uploaded media for the claim
     */
    public Cursor getCaseMediaSelectedForUpload(String ref) {
        String columns = "_id,media_title,media_type,quest_id,media_upload_id,claim_ref,media_parent_type,media_parent_id,media_element_id,media_description,upload_selected,bookmark_parent_guid,media_uploadstate,is_media_bookmark,is_drawn_image,drawn_image_filename,media_filename";

        // getSelectedMediaForUploadCount counts this cursor, so changing these filters changes
        // that count.
        return database.query(TABLE_MEDIA, new String[]{columns}, "claim_ref= ? AND upload_selected= ? AND media_uploadstate= ?",
                new String[]{ref, String.valueOf(1), String.valueOf(0)}, null, null, null);
    }

    /**
     * Updates the media item
     */
    public void updateMediaItem(ContentValues cv, int mediaID) {
        // Needs an open database. selectMediaForUpload calls it between its own open() and
        // close().
        database.update(TABLE_MEDIA, cv, "_id = ? ",
                new String[]{String.valueOf(mediaID)});
    }

    /**
     * Deletes every media row of the element, bookmarks included, because is_media_bookmark is not
     * tested.
     */
    public void removeMediaForElement(int elementID) {
        database.delete(TABLE_MEDIA, "media_element_id= ?", new String[]{String.valueOf(elementID)});
    }

    /**
     * Opens and closes on its own and counts the rows from getCaseMediaSelectedForUpload. Example:
     * three media of the case with upload_selected 1 and upload state 0 give 3; a case with none
     * gives 0.
     */
    public int getSelectedMediaForUploadCount(String caseRef) {
        open();

        Cursor mediaCursor = getCaseMediaSelectedForUpload(caseRef);
        int mediaCount = mediaCursor.getCount();
        mediaCursor.close();

        close();

        return mediaCount;
    }

    /**
     * Returns a list of Medias for the given claim, each with its bookmarks
     */
    public ArrayList<Media_Record> getMediaWithoutBookmarks(String caseRef) {
        // Opens the database itself and keeps it open across the loop. The nested getBookmarks
        // call therefore finds it open and leaves it open, so mediaCursor stays readable.
        open();

        Cursor mediaCursor = getAllMediaForClaim_UploadWithoutBookmarks(caseRef);
        ArrayList<Media_Record> medias = new ArrayList<Media_Record>();
        if (mediaCursor.moveToFirst()) {
            do {
                Media_Record media = new Media_Record();
                media.setID(mediaCursor.getInt(mediaCursor.getColumnIndex("_id")));
                media.setParentType(mediaCursor.getInt(mediaCursor.getColumnIndex("media_parent_type")));
                media.setTitle(mediaCursor.getString(mediaCursor.getColumnIndex("media_title")));
                media.setDescription(mediaCursor.getString(mediaCursor.getColumnIndex("media_description")));
                media.setFilename(mediaCursor.getString(mediaCursor.getColumnIndex("media_filename")));
                media.setUploadSelected(mediaCursor.getInt(mediaCursor.getColumnIndex("upload_selected")) == 1 ? true : false);
                media.setIsMediaBookmark(mediaCursor.getInt(mediaCursor.getColumnIndex("is_media_bookmark")) == 1 ? true : false);
                media.setMediaType(mediaCursor.getInt(mediaCursor.getColumnIndex("media_type")));
                media.setUploadID(mediaCursor.getString(mediaCursor.getColumnIndex("media_upload_id")));
                media.setBookmarkParentGUID(mediaCursor.getString(mediaCursor.getColumnIndex("bookmark_parent_guid")));
                // The media_upload_id read above becomes the parent key for the bookmark lookup,
                // because bookmark rows store their parent's upload id in bookmark_parent_guid. A
                // media row with no upload id gets whatever bookmarks match that value.
                media.setUploadState(mediaCursor.getInt(mediaCursor.getColumnIndex("media_uploadstate")));

                // Get the bookmarks
                media.setBookmarks(getBookmarks(media.getUploadID()));

                medias.add(media);
            } while (mediaCursor.moveToNext());
        }
        // The cursor is closed only after every nested bookmark query has finished, and the
        // database is closed after that.
        mediaCursor.close();

        close();

        return medias;
    }

    /**
     * Returns the bookmarks cursor for the parentGUID
     */
    public Cursor getBookmarksCursor(String parentGUID) {
        // Needs an open database. The two bound values limit the result to bookmark rows
        // (is_media_bookmark 1) whose parent key equals parentGUID.
        String columns = "_id,media_title,media_type,quest_id,media_upload_id,claim_ref,media_parent_type,media_parent_id,media_element_id,media_description,upload_selected,bookmark_parent_guid,media_uploadstate,is_media_bookmark,is_drawn_image,drawn_image_filename,media_filename";

        return database.query(TABLE_MEDIA, new String[]{columns}, "bookmark_parent_guid= ? AND is_media_bookmark = ?",
                new String[]{parentGUID, String.valueOf(1)}, null, null, null);
    }

    /**
     * Returns the list of bookmarks for the parentGUID
     */
    public ArrayList<Media_Record> getBookmarks(String parentGUID) {
        // Opens and closes the connection itself only when none is open, so a caller holding the
        // connection open (getMediaWithoutBookmarks, still reading its cursor) keeps it.
        boolean wasOpen = database != null && database.isOpen();
        if (!wasOpen)
            open();

        // Copies more columns per record than getMediaListForElement, including quest_id,
        // media_parent_id and bookmark_parent_guid.
        Cursor mediaCursor = getBookmarksCursor(parentGUID);
        ArrayList<Media_Record> medias = new ArrayList<Media_Record>();
        if (mediaCursor.moveToFirst()) {
            do {
                Media_Record media = new Media_Record();
                media.setID(mediaCursor.getInt(mediaCursor.getColumnIndex("_id")));
                media.setQuestID(mediaCursor.getInt(mediaCursor.getColumnIndex("quest_id")));
                media.setParentID(mediaCursor.getInt(mediaCursor.getColumnIndex("media_parent_id")));
                media.setParentType(mediaCursor.getInt(mediaCursor.getColumnIndex("media_parent_type")));
                media.setTitle(mediaCursor.getString(mediaCursor.getColumnIndex("media_title")));
                media.setDescription(mediaCursor.getString(mediaCursor.getColumnIndex("media_description")));
                media.setFilename(mediaCursor.getString(mediaCursor.getColumnIndex("media_filename")));
                media.setUploadSelected(mediaCursor.getInt(mediaCursor.getColumnIndex("upload_selected")) == 1 ? true : false);
                media.setIsMediaBookmark(mediaCursor.getInt(mediaCursor.getColumnIndex("is_media_bookmark")) == 1 ? true : false);
                media.setMediaType(mediaCursor.getInt(mediaCursor.getColumnIndex("media_type")));
                media.setUploadID(mediaCursor.getString(mediaCursor.getColumnIndex("media_upload_id")));
                media.setUploadState(mediaCursor.getInt(mediaCursor.getColumnIndex("media_uploadstate")));
                media.setBookmarkParentGUID(mediaCursor.getString(mediaCursor.getColumnIndex("bookmark_parent_guid")));

                medias.add(media);
            } while (mediaCursor.moveToNext());
        }
        mediaCursor.close();

        if (!wasOpen)
            close();

        return medias;
    }

    /************************
     * TABLE SERVICE DATA
     ***********************/
    private static final String TABLE_SERVICE_DATA = "table_service_data";

    public int insertNewServiceData(ContentValues cv) {
        String columns = "_id,claim_ref,server,stun_server,sdk_username,sdk_password";

        // Needs an open database. The caller fills cv with the server and SDK columns; the id
        // returned is -1 when the insert fails.
        long returnID = database.insert(TABLE_SERVICE_DATA, columns, cv);
        return (int) returnID;
    }

    public Cursor getServiceData(String ref) {
        String columns = "_id,claim_ref,server,stun_server,sdk_username,sdk_password";

        // Unordered. Several rows can share one claim_ref if inserts were repeated.
        return database.query(TABLE_SERVICE_DATA, new String[]{columns}, "claim_ref= ?", new String[]{ref}, null, null, null);
    }

    /**
     * This updates the Service data in the database
     */
    public void updateServiceData(ContentValues cv, String ref) {
        // Changes every service-data row of the claim. It does not insert a row when none matches.
        database.update(TABLE_SERVICE_DATA, cv, "claim_ref = ? ",
                new String[]{ref});
    }

    /************************
     * TABLE QUEST
     ***********************/
    private static final String TABLE_QUEST = "table_quest";

    /**
     * inserts a new quest
     */
    public int insertNewQuest(ContentValues cv) {
        String columns = "_id,claim_ref,quest_id,parent_type,quest_status,category,QUID";
        // Returns the new _id, and getActiveQuest uses the largest such _id to find the latest
        // quest.
        long returnID = database.insert(TABLE_QUEST, columns, cv);
        return (int) returnID;
    }

    /**
     * Returns the quest for the claim ref
     */
    public Cursor getQuest(String ref) {
        String columns = "_id,claim_ref,quest_id,parent_type,quest_status,category,QUID";
        // Returns every quest row for the claim, unordered.
        return database.query(TABLE_QUEST, new String[]{columns}, "claim_ref= ?", new String[]{ref}, null, null, null);
    }

    /**
     * Updates the quest in the database
     */
    public void updateQuest(ContentValues cv, String claimRef) {
        // String.valueOf on a String argument returns it unchanged, but turns a null reference
        // into the text "null". A null claimRef therefore matches nothing instead of making the
        // bind throw, as the other update methods do.
        database.update(TABLE_QUEST, cv, "claim_ref = ? ",
                new String[]{String.valueOf(claimRef)});
    }

    /**
     * Returns the last quest in the database
     */
    public Cursor getActiveQuest() {
        String columns = "_id,claim_ref,quest_id,parent_type,quest_status,category,QUID";

        // query appends the orderBy text after ORDER BY, so the LIMIT clause goes into the SQL
        // with it. The result is only the row with the highest _id: with rows 1, 2 and 5, the
        // cursor holds row 5. The table is not filtered by claim.
        return database.query(TABLE_QUEST, new String[]{columns}, null, null, null, null, "_id DESC LIMIT 1");

    }

    /*********************** TABLE QUEST DROPDOWN VALUES ***********************/
    private static final String TABLE_QUEST_DROPDOWNS = "table_quest_list_groups";

    /**
     * inserts the quest dropdown value
     */
    public int insertNewQuest_ListGroup(ContentValues cv) {
        String columns = "_id,quest_id,list_group";

        // Needs an open database. Returns the new row id, or -1 if the insert fails.
        long returnID = database.insert(TABLE_QUEST_DROPDOWNS, columns, cv);
        return (int) returnID;
    }

    public Cursor getQuest_ListGroup(String questID) {
        String columns = "_id,quest_id,list_group";

        // quest_id is matched as a bound string. Groups are not tied to a claim here, unlike their
        // items below.
        return database.query(TABLE_QUEST_DROPDOWNS, new String[]{columns}, "quest_id= ?", new String[]{questID}, null, null, null);
    }


    /*********************** TABLE QUEST DROPDOWN VALUES ITEMS ***********************/
    private static final String TABLE_QUEST_DROPDOWN_ITEMS = "table_quest_list_group_item";

    /**
     * Returns the Quest list group items
     */
    public Cursor getQuest_ListGroup_Items(String group_name, String refno) {
        String columns = "_id,quest_id,item_name,item_key,claim_ref,list_group";

        // Both the group name and the claim must match, so the same group name can carry different
        // items for different claims.
        return database.query(TABLE_QUEST_DROPDOWN_ITEMS, new String[]{columns}, "list_group= ? AND claim_ref= ?", new String[]{group_name, refno}, null, null, null);
    }

    public int insertNewQuest_ListGroup_Item(ContentValues cv) {
        String columns = "_id,quest_id,item_name,item_key,claim_ref,list_group";

        // Needs an open database. cv must carry list_group and claim_ref, or
        // getQuest_ListGroup_Items cannot find the row.
        long returnID = database.insert(TABLE_QUEST_DROPDOWN_ITEMS, columns, cv);
        return (int) returnID;
    }


    /************************
     * TABLE MESSAGES
     ***********************/
    private static final String TABLE_MESSAGES = "table_messages";

    /**
     * Inserts the message into the database
     */
    public int insertNewMessage(ContentValues cv) {
        String columns = "_id,message_content,claim_ref,message_type";

        // Needs an open database. The returned id is the key that getMessage reads by.
        long returnID = database.insert(TABLE_MESSAGES, columns, cv);
        return (int) returnID;
    }


    /**
     * Returns the message for an id
     */
    public Cursor getMessage(int messageID) {
        String columns = "_id,message_content,claim_ref,message_type";

        // One row at most, because _id is matched.
        return database.query(TABLE_MESSAGES, new String[]{columns}, "_id= ?", new String[]{String.valueOf(messageID)}, null, null, null);
    }

    /**
     * Returns all the messages for the case
     */
    public Cursor getAllMessages(String caseRef) {
        String columns = "_id,message_content,claim_ref,message_type";

        // Returns all the messages of the case in SQLite's own order, since there is no ORDER BY.
        return database.query(TABLE_MESSAGES, new String[]{columns}, "claim_ref= ?", new String[]{caseRef}, null, null, null);
    }

    /************************
     * TABLE STATUS
     ***********************/
    private static final String TABLE_STATUS = "table_status";

    /**
     * Inserts the status into the database
     */
    public int insertNewStatus(ContentValues cv) {
        String columns = "_id,claim_ref,quest_id,status_description";

        // Needs an open database. Returns the new id that getStatus reads by, or -1 on failure.
        long returnID = database.insert(TABLE_STATUS, columns, cv);
        return (int) returnID;
    }

    /**
     * Returns the status for an id
     */
    public Cursor getStatus(int statusID) {
        String columns = "_id,claim_ref,quest_id,status_description";
        // Matches on _id, not on quest_id.
        return database.query(TABLE_STATUS, new String[]{columns}, "_id= ?", new String[]{String.valueOf(statusID)}, null, null, null);
    }

    /**
     * Every status row for every claim, unfiltered and unordered.
     */
    public Cursor getAllStatus() {
        String columns = "_id,claim_ref,quest_id,status_description";

        return database.query(TABLE_STATUS, new String[]{columns}, null, null, null, null, null);
    }


    /************************ TABLE QUEST SECTION ***********************/
    private static final String TABLE_QUEST_SECTIONS = "table_quest_sections";

    /**
     * inserts new quest section
     */
    public int insertNewQuest_Section(ContentValues cv) {
        String columns = "_id,claim_ref,quest_id,section,section_inst,section_name,avatar_mp_id,avatar_mp_fn,avatar_seq,avatar_seq_fn,avatar_stage,section_status,elements";
        // Needs an open database. The returned _id is the key that updateQuest_Section takes.
        long returnID = database.insert(TABLE_QUEST_SECTIONS, columns, cv);
        return (int) returnID;
    }

    /**
     * Returns the quest sections
     */
    public Cursor getQuest_Section(String section, String caseReference) {
        String columns = "_id,claim_ref,quest_id,section,section_inst,section_name,avatar_mp_id,avatar_mp_fn,avatar_seq,avatar_seq_fn,avatar_stage,section_status,elements";
        // Matches a section name within one claim. Duplicate inserts for the same pair come back
        // as several rows.
        return database.query(TABLE_QUEST_SECTIONS, new String[]{columns}, "section= ? AND claim_ref= ?", new String[]{section, caseReference}, null, null, null);
    }

    /**
     * Returns all the quest sections
     */
    public Cursor getAllQuest_Sections(String caseReference) {
        String columns = "_id,claim_ref,quest_id,section,section_inst,section_name,avatar_mp_id,avatar_mp_fn,avatar_seq,avatar_seq_fn,avatar_stage,section_status,elements";
        // Returns all sections of the claim, unordered.
        return database.query(TABLE_QUEST_SECTIONS, new String[]{columns}, "claim_ref= ?", new String[]{caseReference}, null, null, null);
    }

    /**
     * Updates the quest sections
     */
    public void updateQuest_Section(ContentValues cv, int questSectionID) {
        // Updates one section by _id. Its elements live in the element table and are not touched.
        database.update(TABLE_QUEST_SECTIONS, cv, "_id = ? ",
                new String[]{String.valueOf(questSectionID)});
    }

    /************************
     * TABLE QUEST SUB SECTION
     ***********************/
    private static final String TABLE_QUEST_SUB_SECTIONS = "table_quest_sub_sections";

    /**
     * inserts new quest sub section
     */
    public int insertNewQuest_SubSection(ContentValues cv) {
        String columns = "_id,claim_ref,quest_id,section,parent_element,section_instance,element_id,section_name,avatar_mp,avatar_sequence,elements";

        // Needs an open database. Returns the new id that updateQuest_SubSection takes.
        long returnID = database.insert(TABLE_QUEST_SUB_SECTIONS, columns, cv);
        return (int) returnID;
    }

    /**
     * Returns subsections for the element
     */
    public Cursor getQuest_SubSection(String parentElement, String caseReference) {
        String columns = "_id,claim_ref,quest_id,section,parent_element,section_instance,element_id,section_name,avatar_mp,avatar_sequence,elements";

        // parentElement is matched as text against parent_element, together with the claim.
        return database.query(TABLE_QUEST_SUB_SECTIONS, new String[]{columns}, "parent_element= ? AND claim_ref= ?",
                new String[]{parentElement, caseReference}, null, null, null);
    }

    /**
     * this Updates the subsection
     */
    public void updateQuest_SubSection(ContentValues cv, int questSectionID) {
        // Targets the sub-section table by _id. The parameter name follows the section method, but
        // the row updated is a sub-section.
        database.update(TABLE_QUEST_SUB_SECTIONS, cv, "_id = ? ",
                new String[]{String.valueOf(questSectionID)});
    }

    // To get all the fields with elements from the sections
    public Cursor getQuest_ElementsForSubSection(String subSectionID, String caseRef) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";
        // Elements with parent_type 3 are the rows this method reads: the section queries use 0,
        // the template query 1 and the repeated sub-section queries 2. Here the sub-section is
        // matched by element_section_id.
        return database.query(TABLE_QUEST_ELEMENTS, new String[]{columns}, "parent_type= ? AND element_section_id= ? AND claim_ref= ?",
                new String[]{String.valueOf(3), subSectionID, caseRef}, null, null, null);
    }

    public Cursor getQuest_RequiredElementsForSubSection(String subsectionName, String caseRef) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";

        // Unlike the method above, this one matches the sub-section by element_section (its name)
        // and tests element_is_required against the text "true". The section-level required
        // queries use element_status = 1 instead.
        return database.query(TABLE_QUEST_ELEMENTS, new String[]{columns}, "parent_type= ? AND element_section= ? AND claim_ref= ? AND element_is_required= ?",
                new String[]{String.valueOf(3), subsectionName, caseRef, "true"}, null, null, null);
    }

    /************************
     * TABLE QUEST REPEATED SUB SECTION
     ***********************/
    private static final String TABLE_QUEST_RSUB_SECTION = "table_quest_rsub_sections";

    // To get the repeated subsections
    public Cursor getQuest_RepeatedSubSections(int elementID, String caseRef) {
        String columns = "_id,claim_ref,quest_id,section,parent_element,section_instance,element_id,section_name,avatar_mp,avatar_sequence,elements";
        // Repeated sub-sections are found by the element_id they hang from, within one claim.
        return database.query(TABLE_QUEST_RSUB_SECTION, new String[]{columns}, "element_id= ? AND claim_ref= ?",
                new String[]{String.valueOf(elementID), caseRef}, null, null, null);
    }

    /**
     * Returns all the repeated sub section cursor for the case
     */
    public Cursor getAllQuest_RepeatedSubSections(String caseRef) {
        String columns = "_id,claim_ref,quest_id,section,parent_element,section_instance,element_id,section_name,avatar_mp,avatar_sequence,elements";
        // Returns every repeated sub-section of the case, across all elements.
        return database.query(TABLE_QUEST_RSUB_SECTION, new String[]{columns}, "claim_ref= ?",
                new String[]{caseRef}, null, null, null);
    }

    /**
     * Updates the repeated subsection
     */
    public void updateQuest_RepeatedSubSectionIndex(ContentValues cv, int repsubID) {
        // Updates one repeated sub-section row by _id. Its elements are not changed.
        database.update(TABLE_QUEST_RSUB_SECTION, cv, "_id = ? ",
                new String[]{String.valueOf(repsubID)});
    }

    public int insertNewQuest_RepeatedSubSection(ContentValues cv) {
        String columns = "_id,claim_ref,quest_id,section,parent_element,section_instance,element_id,section_name,avatar_mp,avatar_sequence,elements";
        // Needs an open database. Elements added later through
        // insertNewQuest_RepeatedSubSectionElement are tied to this row by storing the returned
        // _id in their sect_id.
        long returnID = database.insert(TABLE_QUEST_RSUB_SECTION, columns, cv);

        return (int) returnID;
    }

    /**
     * Deletes the row by _id, then the elements whose sect_id holds that same id for the claim.
     * The two deletes are separate statements with no shared transaction.
     */
    public void deleteQuest_RepeatedSubSection(int subSectionID, String ref) {
        database.delete(TABLE_QUEST_RSUB_SECTION, "_id= ?", new String[]{String.valueOf(subSectionID)});
        // Delete the elements associated with this subsection
        database.delete(TABLE_QUEST_ELEMENTS, "sect_id= ? AND claim_ref= ?", new String[]{String.valueOf(subSectionID), ref});
    }

    /************************
     * TABLE QUEST TEMPLATE SECTION
     ***********************/
    private static final String TABLE_QUEST_TEMPLATE_SECTIONS = "table_quest_template_sections";

    /**
     * Inserts a new template section
     */
    public int insertNewQuest_TemplateSection(ContentValues cv) {
        String columns = "_id,claim_ref,quest_id,section,section_name,avatar_mp,avatar_sequence,elements";

        // Needs an open database. Returns the new id that updateQuest_TemplateSection takes.
        long returnID = database.insert(TABLE_QUEST_TEMPLATE_SECTIONS, columns, cv);
        return (int) returnID;
    }

    /**
     * Returns a template section
     */
    public Cursor getQuest_TemplateSection(String section, String caseReference) {
        String columns = "_id,claim_ref,quest_id,section,section_name,avatar_mp,avatar_sequence,elements";
        // Matches the template name and claim. Several rows can match if the same template was
        // inserted more than once.
        return database.query(TABLE_QUEST_TEMPLATE_SECTIONS, new String[]{columns}, "section= ? AND claim_ref= ?", new String[]{section, caseReference}, null, null, null);
    }

    /**
     * This updates the quest template section in the database
     */
    public void updateQuest_TemplateSection(ContentValues cv, int templateSectionID) {
        // Targets the template table by _id. The template's elements are not changed.
        database.update(TABLE_QUEST_TEMPLATE_SECTIONS, cv, "_id = ? ",
                new String[]{String.valueOf(templateSectionID)});
    }

    // To get the fields from the template
    public Cursor getQuest_ElementsForTemplate(String templateName, String caseRef) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";
        // Template elements are the parent_type 1 rows, matched by element_section holding the
        // template name.
        return database.query(TABLE_QUEST_ELEMENTS, new String[]{columns}, "parent_type= ? AND element_section= ? AND claim_ref= ?",
                new String[]{String.valueOf(1), templateName, caseRef}, null, null, null);
    }

    /************************
     * TABLE QUEST ELEMENTS
     ***********************/
    private static final String TABLE_QUEST_ELEMENTS = "table_quest_element";

    /**
     * Inserts a new question
     */
    public int insertNewQuest_Element(ContentValues cv) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";

        // Needs an open database. The returned _id is the elementID that the element getters and
        // updateQuest_Element take, and that media rows store in media_element_id.
        long returnID = database.insert(TABLE_QUEST_ELEMENTS, columns, cv);
        return (int) returnID;
    }

    /**
     * Returns a question based on its elementID
     */
    public Cursor getQuest_Element(int elementID) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";
        // At most one row, by _id, with no claim check.
        return database.query(TABLE_QUEST_ELEMENTS, new String[]{columns}, "_id= ?", new String[]{String.valueOf(elementID)}, null, null, null);
    }

    // To get the fields from the sections
    public Cursor getQuest_ElementsForSection(String section, String caseRef) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";
        // Section elements are the parent_type 0 rows, matched by section name.
        return database.query(TABLE_QUEST_ELEMENTS, new String[]{columns}, "parent_type= ? AND element_section= ? AND claim_ref= ?",
                new String[]{String.valueOf(0), section, caseRef}, null, null, null);
    }

    // To get the fields from the section for the given parent type
    public Cursor getQuest_ElementsForSectionWithParentType(String section, String caseRef, int parentType) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";
        // Same as the name-based section query, but any parent_type can be asked for. With
        // parentType 1, for example, it returns the same rows as getQuest_ElementsForTemplate.
        return database.query(TABLE_QUEST_ELEMENTS, new String[]{columns}, "parent_type= ? AND element_section= ? AND claim_ref= ?",
                new String[]{String.valueOf(parentType), section, caseRef}, null, null, null);
    }

    // To get the fields from the sections
    public Cursor getQuest_ElementsForSection(int sectionID, String caseRef) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";
        // Overload that matches the numeric element_section_id rather than the section name, still
        // limited to parent_type 0.
        return database.query(TABLE_QUEST_ELEMENTS, new String[]{columns}, "parent_type= ? AND element_section_id= ? AND claim_ref= ?",
                new String[]{String.valueOf(0), String.valueOf(sectionID), caseRef}, null, null, null);
    }

    // This returns the required field in the section
    public Cursor getQuest_ElementsRequiredForSection(String section, String caseRef) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";
        // Treats element_status 1 as required. It does not read element_is_required.
        return database.query(TABLE_QUEST_ELEMENTS, new String[]{columns}, "element_status= ? AND parent_type= ? AND element_section= ? AND claim_ref= ?",
                new String[]{String.valueOf(1), String.valueOf(0), section, caseRef}, null, null, null);
    }

    // This returns the required fields of the claim
    public Cursor getQuest_ElementsRequiredForClaim(String caseRef) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";
        // Same test as the section version, but over every parent_type 0 element of the claim,
        // whatever its section.
        return database.query(TABLE_QUEST_ELEMENTS, new String[]{columns}, "element_status= ? AND parent_type= ? AND claim_ref= ?",
                new String[]{String.valueOf(1), String.valueOf(0), caseRef}, null, null, null);
    }

    public void updateQuest_Element(ContentValues cv, int elementID) {
        // Updates by _id alone, so it reaches elements of any parent type.
        database.update(TABLE_QUEST_ELEMENTS, cv, "_id = ? ",
                new String[]{String.valueOf(elementID)});
    }

    public int insertNewQuest_RepeatedSubSectionElement(ContentValues cv) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";
        // Writes to the same element table as insertNewQuest_Element. The caller sets parent_type
        // 2 and a sect_id so that getQuest_RepeatedSubSectionElements can find the row.
        long returnID = database.insert(TABLE_QUEST_ELEMENTS, columns, cv);
        return (int) returnID;
    }

    /**
     * Updates an element in the repeated subsection
     */
    public void updateQuest_RepeatedSubSectionElement(ContentValues cv, int repeatedSubSectionID, int elementID) {
        // Both sect_id and _id must match. An element that belongs to another repeated sub-section
        // is left unchanged.
        database.update(TABLE_QUEST_ELEMENTS, cv, "sect_id = ? AND _id = ? ",
                new String[]{String.valueOf(repeatedSubSectionID), String.valueOf(elementID)});
    }

    public Cursor getQuest_RepeatedSubSectionElements(int parentID, String caseReference) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";
        // Reads parent_type 2 elements whose sect_id holds the repeated sub-section's _id.
        return database.query(TABLE_QUEST_ELEMENTS, new String[]{columns},
                "parent_type= ? AND sect_id= ? AND claim_ref= ?",
                new String[]{String.valueOf(2), String.valueOf(parentID), caseReference}, null, null, null);
    }

    public Cursor getQuestAll_RepeatedSubSectionElements(int parentID, String caseReference) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";
        // Matches parent_element_id instead of sect_id and has no parent_type filter. It keeps
        // only element_status 1 rows.
        return database.query(TABLE_QUEST_ELEMENTS, new String[]{columns},
                "parent_element_id= ? AND element_status= ? AND claim_ref= ?",
                new String[]{String.valueOf(parentID),
                        String.valueOf(1), caseReference}, null, null, null);
    }

    public Cursor getQuestAll_RepeatedSubSectionElements_Required(int parentID, String caseReference) {
        String columns = "_id,claim_ref,element_quest_id,element_section,parent_element_id,element_section_id,sect_id,parent_type,element,element_title,element_instructions,element_type,element_media_options,element_format_type,element_repeatable,element_is_required,element_list_group,element_default_value,element_readonly,element_status,element_values,element_image";
        // Adds the text test element_is_required = "true" to the filters of the method above.
        return database.query(TABLE_QUEST_ELEMENTS, new String[]{columns},
                "parent_element_id= ? AND element_status= ? AND claim_ref= ? AND element_is_required= ?",
                new String[]{String.valueOf(parentID),
                        String.valueOf(1), caseReference, "true"}, null, null, null);
    }

    /**
     * Opens and closes on its own and passes the open database to the helper's drop.
     */
    public void drop() {
        open();
        dbOpenHelper.drop(database);
        close();
    }

    /**
     * Deletes all the data in a table
     */
    public void clearTable(String tableName) {
        // Needs an open database. A null where clause deletes every row, and the table name goes
        // into the SQL as given.
        database.delete(tableName, null, null);
    }
}
