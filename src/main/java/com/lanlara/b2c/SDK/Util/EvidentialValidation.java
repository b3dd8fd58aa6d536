package com.lanlara.b2c.SDK.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlara.b2c.Capture.media.MetaData;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Security.fileToSHA256;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EvidentialValidation {

    SharedPreferences mSecurePrefs;
    Context mContext;

    public EvidentialValidation(Context context) {
        mContext = context;
        mSecurePrefs = new SecurePreferences(mContext);
    }

    /**
     * Fetch the MediaValidationKey stored in preferences during the "createValidationKeysAndStoreInKeychainForMetaDetails" method for this GUID
     */
    public String mediaValidationKeyForMetaDetails (String mediaGUID)
    {
        // Missing entries give an empty string; lower-casing keeps comparisons case-insensitive.
        String mediaValidationKey = mSecurePrefs.getString("mediaValidationKeyForMediaGUID_" + mediaGUID, "");

        return mediaValidationKey.toLowerCase();
    }

    /**
     * Fetch the MetaDetailsValidationKey stored in preferences during the "createValidationKeysAndStoreInKeychainForMetaDetails" method for this GUID
     */
    public String metaDetailsValidationKeyForMetaDetails (String mediaGUID)
    {
        String metaDetailsValidationKey = mSecurePrefs.getString("metaDetailsValidationKeyForMediaGUID_" + mediaGUID, "");

        return metaDetailsValidationKey.toLowerCase();
    }

    /**
     * Fetch the holisticValidation stored in preferences during the "createValidationKeysAndStoreInKeychainForMetaDetails" method for this GUID
     */
    public String holosticValidationKeyForMetaDetails (String mediaGUID)
    {
        // The preference key is spelled "holostic"; reads and writes must use the same spelling.
        String holisticValidationKey = mSecurePrefs.getString("holosticValidationKeyForMediaGUID_" + mediaGUID, "");

        return holisticValidationKey.toLowerCase();
    }


    /**
     * Fetch the lastLoginSyncTime stored in preferences when the validation keys were created for this GUID
     */
    public String lastLoginSyncTimeForMetaDetails (String mediaGUID)
    {
        String lastLoginTime = mSecurePrefs.getString("lastLoginTimeKeyForMediaGUID_" + mediaGUID, "");

        return lastLoginTime.toLowerCase();
    }

    /**
     * Given media meta details, this creates the mediaValidationKey, metaDetailsValidationKey and holosticValidationKey
     * and stores them in the shared preferences keyed on the GUID.  The keys can be fetched later using the GUID.
     */
    public void createValidationKeysAndStoreInKeychainForMetaDetails(MetaData meta)
            throws UnsupportedEncodingException {
        boolean PHOTO = false;
        //  METHOD:
        //  SHA256 hash of the media file, salted with [storedPassword + storedDeviceID + startTime]
        //  SHA256 hash of [evidential parameters + storedPassword + storedDeviceID + startTime]
        //  SHA256 hash of [media file hash + meta details hash + storedPassword]
        //
        //  All resulting keys, plus the last login time, are keyed on the GUID.
        //
        String storedUsername = mSecurePrefs.getString("inet_user", "");
        String storedServerAddress = mSecurePrefs.getString("inet_server_addr", "");
        File mp4Video = new File(meta.getVideoFilename());
        File jpgPhoto = new File(meta.getPhotoFilename());
        // If neither file is readable, "ERROR" is passed on as the path to hash.
        String fileToHash = "ERROR";
        if (mp4Video.canRead())
        {
            PHOTO = false;
            fileToHash = meta.getVideoFilename();
        }
        else if (jpgPhoto.canRead())
        {
            PHOTO = true;
            fileToHash = meta.getPhotoFilename();
        }

        //  Fetch the general variables
        String storedPassword = mSecurePrefs.getString("inet_password", "");
        String startTimeAsString = meta.getStartTimeAsString();
        String androidDeviceID = GetDeviceInfo.getDeviceSerialNumber();

        //	Set up MediaValidationKey
        String hashOfMediaFile = storedPassword +androidDeviceID + startTimeAsString;
        String mediaValidationKey = "";
        try
        {
            // On failure mediaValidationKey stays empty: it is stored and read back as the empty
            // key, and the holistic input holds the same empty text.
            mediaValidationKey = fileToSHA256.fileToSHA256(fileToHash, hashOfMediaFile);
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        //  Fetch the lastLoginTime
        String lastLoginSyncTime = mSecurePrefs.getString("lastLoginTimeForUser_" + storedUsername+"@"+storedServerAddress, "");



        //  We now have the MediaValidationKey and the lastLoginTime.  Store both off in shared preferences
        //  keyed to the GUID.  Later on, you can call this with the GUID and get back both of these values.
        mSecurePrefs.edit().putString("mediaValidationKeyForMediaGUID_" + meta.getGUID(), mediaValidationKey).apply();
        mSecurePrefs.edit().putString("lastLoginTimeKeyForMediaGUID_" + meta.getGUID(), lastLoginSyncTime).apply();

        //  ---------------------------------------
        //  Set up MetaDetailsValidationKey
        String videoMetaData = "";
        // Background drawing images take priority over the photo/video split, whichever file was
        // found.
        if (PHOTO && !meta.getIsBackgroundImageDrawing())
            videoMetaData = meta.getEvidentialParametersForPhoto();
        else if (meta.getIsBackgroundImageDrawing())
            videoMetaData = meta.getEvidentialParametersForBackgroundDrawingImage();
        else
            videoMetaData = meta.getEvidentialParametersForVideo();

        String hashOfMetaDetails  = videoMetaData +storedPassword + androidDeviceID + startTimeAsString;
        String metaDetailsValidationKey = sha256Hash(hashOfMetaDetails);

        //  We now have the metaDetailsHash.  Store it off in shared preferences
        //  keyed to the GUID.
        mSecurePrefs.edit().putString("metaDetailsValidationKeyForMediaGUID_" + meta.getGUID(), metaDetailsValidationKey).apply();

        //  ---------------------------------------
        //  Set up holisticValidationKey
        String hashOfHolistic = mediaValidationKey + metaDetailsValidationKey + storedPassword;
        String holisticValidationKey = sha256Hash(hashOfHolistic);


        //  We now have the holisticValidationKey.  Store it off in shared preferences
        //  keyed to the GUID.
        mSecurePrefs.edit().putString("holosticValidationKeyForMediaGUID_" + meta.getGUID(), holisticValidationKey).apply();
    }


    /**
     * Given a string, SHA256 hash the result and return the hash string.
     */
    private String sha256Hash(String stringToHash)
    {
        String digestedHashReturn = null;

        try
        {
            MessageDigest sd = MessageDigest.getInstance("SHA-256");
            // Takes the bytes of the input as UTF-8; the encoding has to match wherever the hash
            // is recomputed.
            sd.update(stringToHash.getBytes("UTF-8"),0,stringToHash.getBytes("UTF-8").length);
            byte byteData[] = sd.digest();

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < byteData.length; i++)
            {
                // Adding 0x100 then dropping the first character zero-pads each byte to two hex
                // digits, e.g. 0x0a becomes "10a" and then "0a".
                sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
            }
            digestedHashReturn = sb.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        return digestedHashReturn;
    }

}
