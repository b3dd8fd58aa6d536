package com.lanlara.b2c.Login.DataManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lanlara.b2c.Database.Db_Connector;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Stores what the claims server returns for a login (ValidateLoginReturnCustomerDetails):
 * <pre>
 * { "ServiceResult": {"Status":"Successful","AuthCode":..,"Messages":[]},
 *   "ServiceData":   {"Server":..,"StunServer":..,"SDKUsername":..,"SDKPassword":..},
 *   "Customer":      {"Elements":[{"Key":"Handle","Label":"Title","Value":..}, ..]},
 *   "ClaimHandler":  {"Name":..,"Mobile":..,"Telephone":..,"Email":..},
 *   "Messages":      [{"Content":..,"Type":0}, ..],
 *   "Status":        [{"QuestId":..,"Description":..}, ..] }
 * </pre>
 * The rows are keyed by claim reference; a repeated login updates them instead of adding more.
 */
public class Login_Processor {

    // Customer element keys and their table_customers columns
    private static final String[][] CUSTOMER_KEYS = {
            {"Handle", "customer_title"},
            {"Firstname", "customer_firstname"},
            {"Middlename", "customer_middlename"},
            {"Surname", "customer_surname"},
            {"Email", "customer_email"},
            {"Address1", "customer_address1"},
            {"Address2", "customer_address2"},
            {"Address3", "customer_address3"},
            {"Address4", "customer_address4"},
            {"Address5", "customer_address5"}
    };

    /**
     * Returns true only when the server accepted the login (ServiceResult.Status "Successful"),
     * after storing the claim's service data, auth code, customer, claim handler, messages and
     * statuses. A refused login stores nothing. Runs in a Volley listener, so it reads the
     * response with opt* and does not throw on missing keys.
     */
    public static boolean parseForResult(JSONObject response, Context context, String claimRef) {
        JSONObject serviceResult = response.optJSONObject("ServiceResult");
        // Returns before opening the database, so a refused login writes nothing at all.
        if (serviceResult == null || !"Successful".equals(serviceResult.optString("Status"))) {
            return false;
        }

        Db_Connector dbCon = new Db_Connector(context);
        dbCon.open();

        // Service data: the server for later calls, STUN/TURN server and the SDK credentials
        JSONObject serviceData = response.optJSONObject("ServiceData");
        if (serviceData != null) {
            ContentValues cv = new ContentValues();
            // With the null fallback, a key missing from the response is stored as SQL NULL rather
            // than an empty string.
            cv.put("server", serviceData.optString("Server", null));
            cv.put("stun_server", serviceData.optString("StunServer", null));
            cv.put("sdk_username", serviceData.optString("SDKUsername", null));
            cv.put("sdk_password", serviceData.optString("SDKPassword", null));

            // Update or insert. claim_ref is only put on insert, because the update selects the
            // row by it.
            Cursor cursor = dbCon.getServiceData(claimRef);
            boolean exists = cursor.moveToFirst();
            cursor.close();
            if (exists) {
                dbCon.updateServiceData(cv, claimRef);
            } else {
                cv.put("claim_ref", claimRef);
                dbCon.insertNewServiceData(cv);
            }
        }

        // Auth code: the token for the questionnaire download
        ContentValues auth = new ContentValues();
        auth.put("auth_code", serviceResult.optString("AuthCode", null));
        // Every successful login marks the auth row with status 1, whether new or updated.
        auth.put("status", 1);
        Cursor authCursor = dbCon.getAuth(claimRef);
        boolean authExists = authCursor.moveToFirst();
        authCursor.close();
        if (authExists) {
            dbCon.updateAuth(auth, claimRef);
        } else {
            auth.put("claim_ref", claimRef);
            dbCon.insertNewAuth(auth);
        }

        // Passes the connection already open, so parseCustomer neither opens nor closes its own.
        parseCustomer(response.optJSONObject("Customer"), dbCon, context, claimRef);

        // Claim handler: the contact shown on the help screens
        JSONObject handler = response.optJSONObject("ClaimHandler");
        if (handler != null) {
            ContentValues cv = new ContentValues();
            cv.put("handler_name", handler.optString("Name", null));
            cv.put("handler_mobile", handler.optString("Mobile", null));
            cv.put("handler_tele", handler.optString("Telephone", null));
            cv.put("handler_email", handler.optString("Email", null));

            Cursor cursor = dbCon.getClaimHandler(claimRef);
            boolean exists = cursor.moveToFirst();
            cursor.close();
            if (exists) {
                dbCon.updateClaimHandler(cv, claimRef);
            } else {
                cv.put("claim_ref", claimRef);
                dbCon.insertClaimHandler(cv);
            }
        }

        // Messages: the table only grows, so add the ones not stored yet
        JSONArray messages = response.optJSONArray("Messages");
        if (messages != null) {
            // Messages match on type and content together, for example "0|Welcome". The same text
            // with another type is a different message.
            Set<String> stored = new HashSet<>();
            Cursor cursor = dbCon.getAllMessages(claimRef);
            while (cursor.moveToNext()) {
                stored.add(cursor.getInt(cursor.getColumnIndex("message_type")) + "|"
                        + cursor.getString(cursor.getColumnIndex("message_content")));
            }
            cursor.close();

            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.optJSONObject(i);
                if (message == null)
                    continue;
                String content = message.optString("Content");
                int type = message.optInt("Type");
                // add returns false for a key already stored or already seen earlier in this
                // response, so repeats are skipped either way.
                if (stored.add(type + "|" + content)) {
                    ContentValues cv = new ContentValues();
                    cv.put("message_content", content);
                    cv.put("claim_ref", claimRef);
                    cv.put("message_type", type);
                    dbCon.insertNewMessage(cv);
                }
            }
        }

        // Statuses: likewise only the new ones
        JSONArray statuses = response.optJSONArray("Status");
        if (statuses != null) {
            Set<String> stored = new HashSet<>();
            // getAllStatus returns every claim's rows, so only this claim's rows are collected.
            Cursor cursor = dbCon.getAllStatus();
            while (cursor.moveToNext()) {
                if (claimRef.equals(cursor.getString(cursor.getColumnIndex("claim_ref")))) {
                    // quest_id is read as a string because QuestId is stored from optString, which
                    // keeps both keys in the same form.
                    stored.add(cursor.getString(cursor.getColumnIndex("quest_id")) + "|"
                            + cursor.getString(cursor.getColumnIndex("status_description")));
                }
            }
            cursor.close();

            for (int i = 0; i < statuses.length(); i++) {
                JSONObject status = statuses.optJSONObject(i);
                if (status == null)
                    continue;
                String questId = status.optString("QuestId");
                String description = status.optString("Description");
                if (stored.add(questId + "|" + description)) {
                    ContentValues cv = new ContentValues();
                    cv.put("claim_ref", claimRef);
                    cv.put("quest_id", questId);
                    cv.put("status_description", description);
                    dbCon.insertNewStatus(cv);
                }
            }
        }

        // Reached only on the successful path, which is the only one that opened the connection.
        dbCon.close();
        return true;
    }

    /**
     * Stores the customer's details from {"Elements":[{"Key","Label","Value"}, ..]}: updates the
     * claim's customer row, or inserts one. Only the keys present are written, so a partial set
     * (title, first name, surname from the questionnaire) leaves the other columns as they are.
     * dbCon is an already opened connection, or null to open and close one here.
     */
    public static void parseCustomer(JSONObject customer, Db_Connector dbCon, Context context, String claimRef) {
        if (customer == null)
            return;
        JSONArray elements = customer.optJSONArray("Elements");
        if (elements == null)
            return;

        ContentValues cv = new ContentValues();
        for (int i = 0; i < elements.length(); i++) {
            JSONObject element = elements.optJSONObject(i);
            if (element == null)
                continue;
            // Elements with an unknown key write nothing. If a key repeats, the later value wins.
            for (String[] key : CUSTOMER_KEYS) {
                if (key[0].equals(element.optString("Key"))) {
                    // A known key without a Value clears that column to NULL instead of leaving it
                    // untouched.
                    cv.put(key[1], element.optString("Value", null));
                }
            }
        }
        // With no known keys, no connection is opened and no empty customer row is inserted.
        if (cv.size() == 0)
            return;

        // Closes only a connection opened here; the caller's stays open for its remaining writes.
        boolean ownConnection = dbCon == null;
        if (ownConnection) {
            dbCon = new Db_Connector(context);
            dbCon.open();
        }

        Cursor cursor = dbCon.getCustomer(claimRef);
        boolean exists = cursor.moveToFirst();
        cursor.close();
        if (exists) {
            dbCon.updateCustomer(cv, claimRef);
        } else {
            cv.put("claim_ref", claimRef);
            dbCon.insertCustomer(cv);
        }

        if (ownConnection)
            dbCon.close();
    }
}
