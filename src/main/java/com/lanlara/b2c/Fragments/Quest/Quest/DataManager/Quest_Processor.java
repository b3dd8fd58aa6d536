/*
 * Turns a questionnaire JSON response into database rows. parseForResult reads the top-level
 * Questionnaire object and inserts one quest row. It then hands the ListGroups, TemplateSections,
 * Sections and SubSections arrays, in that order, to four private parsers. Each parser opens its
 * own Db_Connector, walks its array, inserts a parent row and then one row per child element or
 * item, and closes the connection before returning. Every row carries the quest id taken from
 * ParentId, and most also carry the caller's claim_ref. A JSONException stops the run and the
 * caller sees false, and nothing in this class removes rows that were already written.
 */
package com.lanlara.b2c.Fragments.Quest.Quest.DataManager;

import android.content.ContentValues;
import android.content.Context;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.SDK.Util.Helper_File_IO;
import com.lanlara.b2c.Security.SecurePreferences;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class
 * Quest_Processor
 * <p/>
 * Purpose
 * Handles parsing the quest JSON and storing it in the database
 * <p/>
 *
 */
public class Quest_Processor {

    /**
     * Public Constructor
     */
    public Quest_Processor() {
    }

    /**
     * Quest_Processor - Parse For Result
     * Parses the returned JSON
     *
     * @param _jAnswer - JSON Response
     * @param context  - Current context
     * @param claim_ref
     * @return Boolean - status of the parsed result
     */
    public static boolean parseForResult(JSONObject _jAnswer, Context context, String claim_ref) {
        // blnResult is never reassigned. Failures leave through the early returns, so reaching the
        // end means all four parsers succeeded.
        boolean blnResult = true;

        try {
            // getJSONObject throws when Questionnaire is missing or is not an object. Control then
            // lands in the catch below and returns false before the database is touched.
            JSONObject jQuest = _jAnswer.getJSONObject("Questionnaire"); // Get the questionnaire
            JSONArray jListGroup_Array = null;
            JSONArray jTemplates_Array = null;
            JSONArray jSection_Array = null;
            JSONArray jSubSection_Array = null;
            // ParentId becomes the quest_id that every child row below is keyed by. ParentId,
            // ParentType and the key spelled Catagory are all required, so a missing one fails the
            // whole parse.
            String quest_id = jQuest.getString("ParentId");
            String parent_type = jQuest.getString("ParentType");
            String category = jQuest.getString("Catagory");
            // QUID is optional: optString yields an empty string when the key is absent, so the
            // quest row is still written instead of failing.
            String quid = jQuest.optString("QUID");

            // The connection is opened only for the single quest insert and closed again, because
            // each helper below opens its own connector.
            Db_Connector db = new Db_Connector(context); // DB Connector
            ContentValues values = new ContentValues(); // Quest Values for inserting values into db
            db.open(); // Open db connection

            // Set values and add to database
            values.put("category", category);
            values.put("parent_type", parent_type);
            values.put("category", category);
            values.put("quest_id", quest_id);
            values.put("QUID", quid);
            values.put("claim_ref", claim_ref);
            // The quest row goes in before any child array is looked at, so a later failure still
            // leaves this row behind.
            db.insertNewQuest(values);

            db.close(); // Close db connection

            // Get all List Group Items and parse them
            jListGroup_Array = jQuest.getJSONArray("ListGroups");
            // The parsers run in a fixed order, and the first failure ends the method. For
            // example, if TemplateSections is missing, list groups are already stored but sections
            // and sub sections are never read.
            if (!parseListGroups(jListGroup_Array, context, quest_id, claim_ref)) {
                return false;
            }

            // Get all Template Sections and parse them
            jTemplates_Array = jQuest.getJSONArray("TemplateSections");
            if (!parseTemplateSections(jTemplates_Array, context, quest_id, claim_ref)) {
                return false;
            }

            // Get all Sections and parse them
            jSection_Array = jQuest.getJSONArray("Sections");
            if (!parseSections(jSection_Array, context, quest_id, claim_ref)) {
                return false;
            }

            // Get all Sub Sections and parse them
            jSubSection_Array = jQuest.getJSONArray("SubSections");
            if (!parseSubSections(jSubSection_Array, context, quest_id, claim_ref)) {
                return false;
            }


        } catch (JSONException e) {
            // Only JSONException is caught here. Anything thrown by the database layer is not
            // handled in this method.
            e.printStackTrace();
            return false;
        }
        return blnResult;
    }

    /**
     * Quest_Processor - Parse List Groups
     * Parses list groups and their items
     *
     * @param _lgArray - Json array of list groups
     * @param context  - Current context
     * @param claim_ref
     * @return Boolean - status of the parsed result
     */
    private static boolean parseListGroups(JSONArray _lgArray, Context context, String quest_id, String claim_ref) {
        // Both ContentValues maps are reused across iterations and cleared after each insert, so
        // keys from one group or item do not carry into the next row.
        ContentValues group_values = new ContentValues();
        ContentValues group_item_values = new ContentValues();
        Db_Connector db = new Db_Connector(context);
        JSONArray jListItems_Array = null;
        JSONObject jTemp = null;
        JSONObject jItem = null;
        boolean blnResult = true;

        // Open db db_connector
        db.open();

        // - Get all List Groups
        for (int x = 0; x < _lgArray.length(); x++) {
            // The try sits inside the loop, but its catch closes the connection and returns. One
            // malformed group therefore stops the whole list-group pass, and groups inserted
            // before it stay.
            try {
                jTemp = _lgArray.getJSONObject(x); // Get next object within the _lgArray
                // Set values and add to database
                group_values.put("list_group", jTemp.getString("ListGroup"));
                group_values.put("quest_id", quest_id);

                jListItems_Array = jTemp.getJSONArray("ListItems"); // Get the ListItems array

                // Get all List Group Items
                for (int y = 0; y < jListItems_Array.length(); y++) {
                    // Get the current List Item
                    jItem = jListItems_Array.getJSONObject(y);

                    // Set values and add to database
                    group_item_values.put("quest_id", quest_id);
                    // Each item repeats its group name and quest id and, unlike the group row,
                    // also carries claim_ref. Key maps to item_key and Value to item_name, so
                    // {"Key":"A","Value":"Apple"} becomes item_key A and item_name Apple.
                    group_item_values.put("list_group", jTemp.getString("ListGroup"));
                    group_item_values.put("item_key", jItem.getString("Key"));
                    group_item_values.put("item_name", jItem.getString("Value"));
                    group_item_values.put("claim_ref", claim_ref);

                    db.insertNewQuest_ListGroup_Item(group_item_values); // Insert values

                    group_item_values.clear();
                }
                // Insert list groups
                db.insertNewQuest_ListGroup(group_values);
                group_values.clear();

            } catch (JSONException e) {
                e.printStackTrace();
                db.close();
                return false;
            }
        }
        db.close();
        return blnResult;
    }

    /**
     * Quest_Processor - Parse Template Sections
     * Parses template sections / elements
     *
     * @param _tsArray - Json array of template sections
     * @param context  - Current context
     * @param claim_ref
     * @return Boolean - status of the parsed result
     */
    private static boolean parseTemplateSections(JSONArray _tsArray, Context context, String quest_id, String claim_ref) {
        ContentValues section_values = new ContentValues();
        ContentValues element_values = new ContentValues();
        Db_Connector db = new Db_Connector(context);
        JSONArray jElement_Array = null;
        JSONArray jElementOPS_Array = null;
        JSONArray jElementVALUES_Array = null;
        JSONObject jTemp = null;
        JSONObject jElement = null;
        boolean blnResult = true;

        // Open db db_connector
        db.open();

        // Get all Template Sections
        for (int x = 0; x < _tsArray.length(); x++) {
            try {
                jTemp = _tsArray.getJSONObject(x); // Get next object within the _tsArray

                // The section row is inserted and cleared before its elements are read, so a
                // section whose Elements array is bad is still stored.
                section_values.put("section", jTemp.getString("Section"));
                section_values.put("section_name", jTemp.getString("Title"));
                section_values.put("quest_id", quest_id);
                section_values.put("claim_ref", claim_ref);
                db.insertNewQuest_TemplateSection(section_values); // Insert the new Section
                section_values.clear();

                jElement_Array = jTemp.getJSONArray("Elements"); // Get the Elements array

                // Get all Elements
                for (int y = 0; y < jElement_Array.length(); y++) {
                    // Get the current Element
                    jElement = jElement_Array.getJSONObject(y);

                    // Set values and add to database
                    element_values.put("element_quest_id", quest_id);
                    element_values.put("element_section", jTemp.getString("Section"));
                    element_values.put("claim_ref", claim_ref);
                    // parent_type 1 marks rows from a template section. parseSections writes 0 and
                    // parseSubSections writes 3 into the same column.
                    element_values.put("parent_type", 1);
                    element_values.put("element_media_options", jElement.getString("MediaOptions"));
                    element_values.put("element_repeatable", jElement.getString("Repeatable"));
                    element_values.put("element_list_group", jElement.getString("ListGroup"));
                    element_values.put("element_is_required", jElement.getString("IsRequired"));
                    element_values.put("element_type", jElement.getString("ElementType"));
                    element_values.put("element_format_type", jElement.getString("FormatType"));
                    element_values.put("element_default_value", jElement.getString("DefaultValue"));
                    element_values.put("element_instructions", jElement.getString("Instructions"));
                    element_values.put("element_title", jElement.getString("Title"));
                    element_values.put("element", jElement.getString("Element"));
                    // optString gives an empty string when QuestionnaireImage is absent. The raw
                    // value is stored without any download, unlike in parseSections.
                    element_values.put("element_image", jElement.optString("QuestionnaireImage"));

                    // Check for 'Values' if not null
                    String strValues = jElement.getString("Values");
                    if (strValues != null) {
                        if (strValues.length() > 0 && !strValues.toUpperCase().equals("NULL")) {

                            // Only the first entry's Value is kept; for example,
                            // [{"Value":"Yes"},{"Value":"No"}] stores element_values Yes. A
                            // non-empty plain string that is not an array makes getJSONArray throw
                            // and fails the pass. "[]" parses to an empty array and sets nothing.
                            jElementVALUES_Array = jElement.getJSONArray("Values");

                            if (jElementVALUES_Array != null) {
                                if (jElementVALUES_Array.length() > 0) {

                                    JSONObject jOption = jElementVALUES_Array.getJSONObject(0);
                                    String value = jOption.getString("Value");
                                    if (value != null) {
                                        element_values.put("element_values", value);
                                    }
                                }
                            }
                        }
                    }

                    // Check for 'ElementOptions' if not null
                    jElementOPS_Array = jElement.optJSONArray("ElementOptions");
                    if (jElementOPS_Array != null) {
                        for (int z = 0; z < jElementOPS_Array.length(); z++) {
                            JSONObject jOption = jElementOPS_Array.getJSONObject(z);

                            String key = jOption.getString("Key");
                            String value = jOption.getString("Value");
                            if (key != null) {
                                // Only the readOnly key is used, and only the exact lowercase text
                                // true sets 1, so "True" gives 0. With several readOnly entries
                                // the last one wins, and with none element_readonly is not put at
                                // all.
                                if (key.equals("readOnly")) {
                                    if (value.equals("true")) {
                                        element_values.put("element_readonly", 1);
                                    } else {
                                        element_values.put("element_readonly", 0);
                                    }
                                }
                            }
                        }
                    }

                    // Set status
                    String required = jElement.getString("IsRequired");
                    // IsRequired is compared case-insensitively, so "true" or "TRUE" give
                    // element_status 1, while "yes", "false" or an empty string give 0.
                    if (required != null) {
                        if (required.length() > 0 && required.toUpperCase().equals("TRUE")) {
                            element_values.put("element_status", 1);
                        } else {
                            element_values.put("element_status", 0);
                        }
                    } else {
                        element_values.put("element_status", 0);
                    }
                    db.insertNewQuest_Element(element_values); // Insert values
                    // Clearing matters because element_values and element_readonly are only put
                    // conditionally. Without the clear, a value from one element would be written
                    // into the next element's row.
                    element_values.clear();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                db.close();
                return false;
            }
        }
        db.close();
        return blnResult;
    }

    /**
     * Quest_Processor - Parse Sections
     * Parses sections / elements
     *
     * @param _sArray - Json array of them sections
     * @param context - Current context
     * @param claim_ref
     * @return Boolean - status of the parsed result
     */
    private static boolean parseSections(JSONArray _sArray, final Context context, String quest_id, String claim_ref) {
        ContentValues section_values = new ContentValues();
        ContentValues element_values = new ContentValues();
        Db_Connector db = new Db_Connector(context);
        JSONArray jElement_Array = null;
        JSONArray jElementOPS_Array = null;
        JSONArray jElementVALUES_Array = null;
        JSONObject jTemp = null;
        JSONObject jElement = null;
        boolean blnResult = true;



        // Open db db_connector
        db.open();

        // Get all sections
        for (int x = 0; x < _sArray.length(); x++) {
            try {
                jTemp = _sArray.getJSONObject(x); // Get next object within the _sArray

                // Set values and add to database
                section_values.put("section", jTemp.getString("Section"));
                // Instruction and the AvatarDetails object, with its Mp3Address and
                // SequenceAddress, are required here, unlike in the template and sub-section rows.
                section_values.put("section_inst", jTemp.getString("Instruction"));
                section_values.put("section_name", jTemp.getString("Title"));
                section_values.put("quest_id", quest_id);

                JSONObject dets = jTemp.getJSONObject("AvatarDetails");
                section_values.put("claim_ref", claim_ref);
                section_values.put("avatar_mp_id", dets.getString("Mp3Address"));
                section_values.put("avatar_seq", dets.getString("SequenceAddress"));
                // Every section starts as optional and is upgraded after its elements are read,
                // because its required state depends on children that are read later.
                section_values.put("section_status", 0); // default to optional

                // The id returned by the insert links each element row to its section through
                // element_section_id. It also targets the status update below at this row.
                int sectionID = db.insertNewQuest_Section(section_values); // Insert the new Section

                jElement_Array = jTemp.getJSONArray("Elements"); // Get the Elements array

                // Set when any element in this section is required
                boolean requiredQuestions = false;

                // Get all Elements
                for (int y = 0; y < jElement_Array.length(); y++) {
                    // Get the current Element
                    jElement = jElement_Array.getJSONObject(y);

                    // Set values and add to database
                    element_values.put("element_quest_id", quest_id);
                    element_values.put("claim_ref", claim_ref);
                    element_values.put("element_section", jTemp.getString("Section"));
                    element_values.put("element_section_id", sectionID);
                    element_values.put("parent_type", 0); // 0 = question, 1 = template
                    element_values.put("element_media_options", jElement.getString("MediaOptions"));
                    element_values.put("element_repeatable", jElement.getString("Repeatable"));
                    element_values.put("element_list_group", jElement.getString("ListGroup"));
                    element_values.put("element_is_required", jElement.getString("IsRequired"));
                    element_values.put("element_type", jElement.getString("ElementType"));
                    element_values.put("element_format_type", jElement.getString("FormatType"));
                    element_values.put("element_default_value", jElement.getString("DefaultValue"));
                    element_values.put("element_instructions", jElement.getString("Instructions"));
                    element_values.put("element_title", jElement.getString("Title"));
                    element_values.put("element", jElement.getString("Element"));

                    // isNull is true both for a JSON null and for a missing key, so only a real
                    // value starts a download.
                    if (!jElement.isNull("QuestionnaireImage")) {
                        String str_FileName = jElement.optString("QuestionnaireImage", null);

                        // get the file from the url
                        File file = new File(str_FileName);
                        final String fileName = file.getName();

                        // The download address is the stored inet_server_addr preference with the
                        // JSON path appended directly, so any separator must come from one of the
                        // two parts. When the preference is unset, the path alone is used.
                        final String fullDownloadUrl = new SecurePreferences(context).getString("inet_server_addr", "") + str_FileName;
                        // The image is saved under a QABackgroundImages folder in the app's
                        // private files directory, using the same file name that goes into the
                        // row.
                        final String folderToDownloadTo = context.getFilesDir().getAbsolutePath() + "/QABackgroundImages/";

                        // perform this in the background as take a while
                        new Thread() {
                            @Override
                            public void run() {
                                Helper_File_IO.downloadFile(fullDownloadUrl,
                                        folderToDownloadTo,
                                        fileName,
                                        context);
                            }
                        }.start();

                        element_values.put("element_image", fileName);
                    } else {
                        // When the key is missing, optString falls back to the given null, so the
                        // column receives null.
                        element_values.put("element_image", jElement.optString("QuestionnaireImage", null));
                    }

                    // Check for 'Values' if not null
                    String strValues = jElement.getString("Values");
                    if (strValues != null) {
                        if (strValues.length() > 0 && !strValues.toUpperCase().equals("NULL")) {

                            jElementVALUES_Array = jElement.getJSONArray("Values");

                            if (jElementVALUES_Array != null) {
                                if (jElementVALUES_Array.length() > 0) {

                                    JSONObject jOption = jElementVALUES_Array.getJSONObject(0);
                                    String value = jOption.getString("Value");
                                    if (value != null) {
                                        element_values.put("element_values", value);
                                    }
                                }
                            }
                        }
                    }
                    // Read 'ElementOptions'
                    jElementOPS_Array = jElement.getJSONArray("ElementOptions");
                    for (int z = 0; z < jElementOPS_Array.length(); z++) {
                        JSONObject jOption = jElementOPS_Array.getJSONObject(z);

                        String key = jOption.getString("Key");
                        String value = jOption.getString("Value");
                        if (key != null) {
                            if (key.equals("readOnly")) {
                                if (value.equals("true")) {
                                    element_values.put("element_readonly", 1);
                                } else {
                                    element_values.put("element_readonly", 0);
                                }
                            }
                        }
                    }

                    // Set status
                    String required = jElement.getString("IsRequired");
                    if (required != null) {
                        if (required.length() > 0 && required.toUpperCase().equals("TRUE")) {
                            element_values.put("element_status", 1);
                            // One required element is enough to mark the whole section as
                            // required.
                            requiredQuestions = true;
                        } else {
                            element_values.put("element_status", 0);
                        }
                    } else {
                        element_values.put("element_status", 0);
                    }
                    db.insertNewQuest_Element(element_values); // Insert values
                    element_values.clear();
                }

                // check if the section was optional or not
                if (requiredQuestions) {
                    section_values.clear();
                    section_values.put("section_status", 1); // mark as required
                    db.updateQuest_Section(section_values, sectionID);
                    section_values.clear();
                }

            } catch (JSONException e) {
                // Sections and elements inserted before the failure stay in the database. This
                // includes a section whose required-status update never ran.
                e.printStackTrace();
                db.close();
                return false;
            }
        }
        db.close();
        return blnResult;
    }

    /**
     * Quest_Processor - Parse  Sub Sections
     * Parses sub sections / elements
     *
     * @param _ssArray - Json array of them sub sections
     * @param context  - Current context
     * @param claim_ref
     * @return Boolean - status of the parsed result
     */
    private static boolean parseSubSections(JSONArray _ssArray, Context context, String quest_id, String claim_ref) {
        ContentValues section_values = new ContentValues();
        ContentValues element_values = new ContentValues();
        Db_Connector db = new Db_Connector(context);
        JSONArray jElement_Array = null;
        JSONArray jElementOPS_Array = null;
        JSONArray jElementVALUES_Array = null;
        JSONObject jTemp = null;
        JSONObject jElement = null;
        boolean blnResult = true;

        // Open db db_connector
        db.open();

        // Get all Sub Sections
        for (int x = 0; x < _ssArray.length(); x++) {
            try {
                jTemp = _ssArray.getJSONObject(x); // Get next object within the _ssArray

                // Set values and add to database
                section_values.put("section", jTemp.getString("Section"));
                section_values.put("section_name", jTemp.getString("Title"));
                // ParentElement ties this sub section to an element by value. It is stored as
                // given and no element row is looked up here.
                section_values.put("parent_element", jTemp.getString("ParentElement"));
                section_values.put("quest_id", quest_id);
                section_values.put("claim_ref", claim_ref);

                // The returned id is written into each element as text via String.valueOf, while
                // parseSections writes the int directly into the same column.
                int sub_sectionID = db.insertNewQuest_SubSection(section_values); // Insert the new Sub Section
                jElement_Array = jTemp.getJSONArray("Elements"); // Get the Elements array
                // The sub-section row is already inserted when Elements is read, so a missing
                // Elements array leaves that row in place while the pass returns false.
                section_values.clear();

                // Get all Elements
                for (int y = 0; y < jElement_Array.length(); y++) {
                    // Get the current Element
                    jElement = jElement_Array.getJSONObject(y);

                    // Set values and add to database
                    element_values.put("element_quest_id", quest_id);
                    element_values.put("element_section", jTemp.getString("Section"));
                    element_values.put("parent_type", 3); // 3 = sub section
                    element_values.put("claim_ref", claim_ref);
                    element_values.put("element_section_id", String.valueOf(sub_sectionID));
                    element_values.put("element_media_options", jElement.getString("MediaOptions"));
                    element_values.put("element_repeatable", jElement.getString("Repeatable"));
                    element_values.put("element_list_group", jElement.getString("ListGroup"));
                    element_values.put("element_is_required", jElement.getString("IsRequired"));
                    element_values.put("element_type", jElement.getString("ElementType"));
                    element_values.put("element_format_type", jElement.getString("FormatType"));
                    element_values.put("element_default_value", jElement.getString("DefaultValue"));
                    element_values.put("element_instructions", jElement.getString("Instructions"));
                    element_values.put("element_title", jElement.getString("Title"));
                    element_values.put("element", jElement.getString("Element"));
                    // As in template sections, the image path is stored raw with no download, and
                    // as an empty string when absent.
                    element_values.put("element_image", jElement.optString("QuestionnaireImage"));

                    // Check for 'Values' if not null
                    String strValues = jElement.getString("Values");
                    if (strValues != null) {
                        if (strValues.length() > 0 && !strValues.toUpperCase().equals("NULL")) {
                            jElementVALUES_Array = jElement.getJSONArray("Values");
                            if (jElementVALUES_Array != null) {
                                if (jElementVALUES_Array.length() > 0) {

                                    JSONObject jOption = jElementVALUES_Array.getJSONObject(0);
                                    String value = jOption.getString("Value");
                                    if (value != null) {
                                        element_values.put("element_values", value);
                                    }
                                }
                            }
                        }
                    }
                    // Read 'ElementOptions'
                    jElementOPS_Array = jElement.getJSONArray("ElementOptions");
                    for (int z = 0; z < jElementOPS_Array.length(); z++) {
                        JSONObject jOption = jElementOPS_Array.getJSONObject(z);

                        String key = jOption.getString("Key");
                        String value = jOption.getString("Value");
                        if (key != null) {
                            if (key.equals("readOnly")) {
                                if (value.equals("true")) {
                                    element_values.put("element_readonly", 1);
                                } else {
                                    element_values.put("element_readonly", 0);
                                }
                            }
                        }
                    }

                    // Set status
                    String required = jElement.getString("IsRequired");
                    if (required != null) {
                        // Unlike parseSections, a required element here changes no status on the
                        // sub-section row; only the element's own status is set.
                        if (required.length() > 0 && required.toUpperCase().equals("TRUE")) {
                            element_values.put("element_status", 1);
                        } else {
                            element_values.put("element_status", 0);
                        }
                    } else {
                        element_values.put("element_status", 0);
                    }
                    db.insertNewQuest_Element(element_values); // Insert values

                    // The clear keeps conditional keys such as element_values and element_readonly
                    // from carrying into the next element row.
                    element_values.clear();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                db.close();
                return false;
            }
        }
        // Reached only when every sub section parsed, which is also the last step before
        // parseForResult reports success.
        db.close();
        return blnResult;
    }
}
