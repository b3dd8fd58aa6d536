/*
 * Reads the current user's homescreen.json bundle from external storage and exposes its sections
 * through small getters that each walk jsonAll by key. The folder and the parsed object are fixed
 * when getInstance builds the single instance. resetBundle drops that instance, so the next
 * getInstance reads the preferences and the file again. Image getters resolve a path taken from
 * the bundle under bundleFolder and decode it. No getter checks for a missing section, so the
 * bundle must hold every section and array index a caller asks for.
 */
package com.lanlara.b2c.Capture.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.lanlara.b2c.Security.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BundleHandler {
	/**
	 * Shared by all callers; built on the first getInstance and cleared only by resetBundle.
	 */
	private static BundleHandler instance;
	/**
	 * Null when homescreen.json is absent or not valid JSON, and then every getter throws
	 * NullPointerException.
	 */
	private JSONObject jsonAll;
	/**
	 * The bundle's folder on external storage, without a trailing slash; image paths from the JSON
	 * are resolved under it.
	 */
	private String bundleFolder;
	private SecurePreferences prefs = null;


	private BundleHandler(Context context){
		prefs = new SecurePreferences(context);
		// The user and server come from the inet_user and inet_server_addr preferences. If they
		// are empty the path becomes /LanlaRa/bundles/@/main.
		bundleFolder = Environment.getExternalStorageDirectory().toString().concat("/LanlaRa/bundles/"+prefs.getString("inet_user", "") +"@"+prefs.getString("inet_server_addr", "")+"/main");
		// The file is read and parsed inside the constructor, so the first getInstance call does
		// file I/O on the caller's thread.
		jsonAll = loadJSONFromAsset(bundleFolder+"/homescreen.json");
	}

	/**
	 * The context of the first call decides the user and server; later contexts are ignored until
	 * resetBundle.
	 */
	public static BundleHandler getInstance(Context context){
		if(instance == null){
			instance = new BundleHandler(context);
		}
		return instance;
	}

	/**
	 * Only the static reference is cleared. Objects already handed out keep their old folder and
	 * JSON, while the next getInstance builds a fresh one from the current preferences.
	 */
	public void resetBundle() {
		instance = null;
	}

	// general json structure
	private JSONObject getHomeScreen(){
		return jsonAll.optJSONObject("homeScreen");
	}

	private JSONObject getVideoScreen(){
		return jsonAll.optJSONObject("videoScreen");
	}

	/**
	 * An absent videoScreen object makes this throw NullPointerException rather than return null;
	 * an absent topTextField key returns null.
	 */
	public JSONArray getVideoScreenTopTextField(){
		return getVideoScreen().optJSONArray("topTextField");
	}

	/**
	 * Reads the homeScreen's bottomTextField array, which the getHomeScreenTopTextField getters
	 * index into.
	 */
	public JSONArray getHomeScreenTopTextFields(){
		return getHomeScreen().optJSONArray("bottomTextField");
	}

	public JSONArray getHomeScreenIcons(){
		return getHomeScreen().optJSONArray("icons");
	}

	public JSONArray getTextFields(){
		return jsonAll.optJSONArray("textFields");
	}

	/**
	 * nIndex must lie within the textFields array. optJSONObject returns null past its end, and
	 * the optString call on that null then throws.
	 */
	public String getTextFieldID(int nIndex){
		return getTextFields().optJSONObject(nIndex).optString("id");
	}

	public String getTextFieldLabel(int nIndex){
		return getTextFields().optJSONObject(nIndex).optString("label");
	}

	public Boolean getTextFieldMandatory(int nIndex){
		// optBoolean gives false when the key is absent, so an unmarked field counts as not
		// mandatory.
		return getTextFields().optJSONObject(nIndex).optBoolean("mandatory");
	}

	public String getHomeScreenIconsID(int nIndex){
		return getHomeScreenIcons().optJSONObject(nIndex).optString("id");
	}

	public String getHomeScreenIconsLabel(int nIndex){
		return getHomeScreenIcons().optJSONObject(nIndex).optString("label");
	}

	public String getHomeScreenIconsIcon(int nIndex){
		return getHomeScreenIcons().optJSONObject(nIndex).optString("icon");
	}

	public String getHomeScreenIconsBackgroundColor(int nIndex){
		return getHomeScreenIcons().optJSONObject(nIndex).optString("backgroundColor");
	}

	public String getHomeScreenIconsTextColor(int nIndex){
		return getHomeScreenIcons().optJSONObject(nIndex).optString("textcolor");
	}

	public boolean getHomeScreenIconsPasswordProtected(int nIndex){
		// An absent key gives false, so an icon is unprotected unless the bundle marks it.
		return getHomeScreenIcons().optJSONObject(nIndex).optBoolean("passwordProtected");
	}

	/**
	 * The icon value is a path relative to bundleFolder, so "img/a.png" resolves to
	 * bundleFolder/img/a.png. Returns null when that file is absent or cannot be decoded. An
	 * absent icon key yields the folder path itself, which decodes to null.
	 */
	public Bitmap getHomeScreenIconImage(int nIndex)
	{
		Bitmap b = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 8;
		File f = new File(bundleFolder+"/"+getHomeScreenIconsIcon(nIndex));
		if (f.exists() == true)
		{
			b = BitmapFactory.decodeFile(f.toString());
		}
		return b;
	}

	public String getHomeScreenTopTextFieldBackgroundColor(int nIndex){
		return getHomeScreenTopTextFields().optJSONObject(nIndex).optString("backgroundColor");
	}

	public String getHomeScreenTopTextFieldTextColor(int nIndex){
		return getHomeScreenTopTextFields().optJSONObject(nIndex).optString("textColor");
	}

	public String getHomeScreenTopTextFieldLabel(int nIndex){
		return getHomeScreenTopTextFields().optJSONObject(nIndex).optString("label");
	}

	public String getHomeScreenTopTextFieldText(int nIndex){
		return getHomeScreenTopTextFields().optJSONObject(nIndex).optString("text");
	}

	private JSONObject getHomeScreenBackground(){
		return getHomeScreen().optJSONObject("background");
	}

	public String getHomeScreenBackgroundType(){
		return getHomeScreenBackground().optString("type");
	}

	public String getHomeScreenBackgroundTopColor(){
		return getHomeScreenBackground().optString("topColor");
	}

	public String getHomeScreenBackgroundBottomColor(){
		return getHomeScreenBackground().optString("bottomColor");
	}

	private JSONObject getHomeScreenTopBanner(){
		return getHomeScreen().optJSONObject("topBanner");
	}

	private JSONObject getHomeScreenBottomBanner(){
		return getHomeScreen().optJSONObject("bottomBanner");
	}

	public String getHomeScreenBottomBannerColor(){
		return getHomeScreenBottomBanner().optString("color");
	}

	public String getHomeScreenTopBannerColor(){
		return getHomeScreenTopBanner().optString("color");
	}

	private JSONObject getHomeScreenBottomRightLogo(){
		return getHomeScreen().optJSONObject("bottomRightLogo");
	}

	private JSONObject getHomeScreenBottomLeftLogo(){
		return getHomeScreen().optJSONObject("bottomLeftLogo");
	}

	private String getHomeScreenBottomLeftLogoURL(){
		return getHomeScreenBottomLeftLogo().optString("url");
	}

	public String getHomeScreenBottomLeftLogoLabel(){
		return getHomeScreenBottomLeftLogo().optString("label");
	}

	public String getHomeScreenBottomLeftLogoType(){
		return getHomeScreenBottomLeftLogo().optString("type");
	}

	public String getHomeScreenBottomLeftLogoLabelColor(){
		return getHomeScreenBottomLeftLogo().optString("labelColor");
	}

	private String getHomeScreenBottomRightLogoURL(){
		return getHomeScreenBottomRightLogo().optString("url");
	}

	public String getHomeScreenBottomRightLogoLabel(){
		return getHomeScreenBottomRightLogo().optString("label");
	}

	public String getHomeScreenBottomRightLogoLabelColor(){
		return getHomeScreenBottomRightLogo().optString("labelColor");
	}

	public String getHomeScreenBottomRightLogoType(){
		return getHomeScreenBottomRightLogo().optString("type");
	}

	public Bitmap getHomeScreenBottomRightLogoImage()
	{
		Bitmap b = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 8;
		// The logo's url is resolved under bundleFolder in the same way as the icon images.
		File f = new File(bundleFolder+"/"+getHomeScreenBottomRightLogoURL());
		if (f.exists() == true)
		{
			b = BitmapFactory.decodeFile(f.toString());
		}
		return b;
	}

	public Bitmap getHomeScreenBottomLeftLogoImage()
	{
		Bitmap b = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 8;
		File f = new File(bundleFolder+"/"+getHomeScreenBottomLeftLogoURL());
		if (f.exists() == true)
		{
			b = BitmapFactory.decodeFile(f.toString());
		}
		return b;
	}

	private JSONObject getHomeScreenNavBar(){
		return getHomeScreen().optJSONObject("navBar");
	}

	public String getHomeScreenNavBarTextColor(){
		return getHomeScreenNavBar().optString("loginButtonTextColor");
	}

	private String getHomeScreenBackgroundPortraitURL(){
		return getHomeScreenBackground().optString("portraitUrl");
	}

	public Bitmap getHomeScreenBackgroundPortraitImage() {
		Bitmap b = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 8;
		// portraitUrl and landscapeUrl are resolved under bundleFolder, and each returns null when
		// its file is absent.
		File f = new File(bundleFolder+"/"+getHomeScreenBackgroundPortraitURL());
		if (f.exists() == true)
		{
			b = BitmapFactory.decodeFile(f.toString());
		}
		return b;
	}

	private String getHomeScreenBackgroundLandscapeURL(){
		return getHomeScreenBackground().optString("landscapeUrl");
	}

	public Bitmap getHomeScreenBackgroundLandscapeImage() {
		Bitmap b = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 8;
		File f = new File(bundleFolder+"/"+getHomeScreenBackgroundLandscapeURL());
		if (f.exists() == true) {
			b = BitmapFactory.decodeFile(f.toString());
		}
		return b;
	}

	private JSONObject getAboutScreen(){
		return jsonAll.optJSONObject("aboutScreen");
	}

	private JSONObject getMetaDataScreen(){
		return jsonAll.optJSONObject("metaDataScreen");
	}

	/**
	 * optString returns an empty string when the key is absent, so callers receive "" rather than
	 * null.
	 */
	public String getSearchAvailable(){
		return getMetaDataScreen().optString("searchAvailable");
	}

	public String getContactDetails(){
		return getAboutScreen().optString("contactDetails");
	}

	private JSONObject getApplication(){
		return jsonAll.optJSONObject("application");
	}

	/**
	 * optInt returns 0 when the key is absent or not numeric, so an unset timeout, reminder
	 * distance or reminder time reads as 0.
	 */
	public int getOfflineTimeoutValue(){
		return getApplication().optInt("offlineTimeout");
	}

	public int getCaseReminderDistance(){
		return getApplication().optInt("caseReminderDistance");
	}

	public int getCaseReminderTime(){
		return getApplication().optInt("caseReminderTime");
	}

	private JSONObject getLoginScreen(){
		return jsonAll.optJSONObject("loginScreen");
	}

	public String getLoginScreenLogoString(){
		return getLoginScreen().optString("logo");
	}

	public String getLoginScreenBackgroundColor(){
		return getLoginScreen().optString("backgroundColour");
	}

	public Boolean getPasswordWhenBroughtToForeground(){
		// Read from homeScreen, not loginScreen; false when the key is absent.
		return getHomeScreen().optBoolean("passwordWhenBroughtToForeground");
	}

	/**
	 * A missing file leaves json empty, and an empty string fails to parse. The method therefore
	 * returns null for an absent file and for malformed JSON, as well as on a read error.
	 */
	public JSONObject loadJSONFromAsset(String filePath){
		String json = "";
		try
		{
			File file = new File(filePath);
			if(file.exists()){
				FileInputStream is = new FileInputStream(new File(filePath));
				int size = is.available();

				byte[] buffer = new byte[size];

				is.read(buffer);

				is.close();

				json = new String(buffer, "UTF-8");
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			return null;
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return jsonObject;
	}
}
