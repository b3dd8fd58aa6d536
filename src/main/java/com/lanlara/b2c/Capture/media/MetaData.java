/*
 * Holds the descriptive metadata for one captured photo or video, keeps it in a sidecar XML file,
 * and turns it into the strings sent with the media. Values come from the capture profile, secure
 * preferences, location items and setters, or from loadFromFile, which reads the sidecar, decrypts
 * it unless it already starts with an XML declaration, and fills fields by tag name. save() does
 * the reverse: it serializes the non-null fields, encrypts the text when encryptionOn is set, and
 * writes it to mFilename, deriving that name when none is set. Start and end times are filled
 * lazily: the start from the current UTC clock reading, the end from the start plus the duration
 * of the video file beside the sidecar. The evidential and parameter builders read the fields
 * through the getters, so a getter that fills in a default also changes what a later save()
 * writes.
 */
package com.lanlara.b2c.Capture.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.ParseException;
import android.os.Build;
import android.util.Xml;

import com.lanlara.b2c.Capture.CaptureActivity.CaptureProfile;
import com.lanlara.b2c.Capture.CaptureActivity.location.LocationItem;
import com.lanlara.b2c.Capture.MediaLibrary.MediaItem;
import com.lanlara.b2c.SDK.Util.Encryption;
import com.lanlara.b2c.SDK.Util.GetDeviceInfo;
import com.lanlara.b2c.Security.SecurePreferences;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class MetaData {
	//Format of the date we save in
	static final String DATEFORMAT = "ddMMyyyy_HHmmss";

	/**
	 * Shared by every instance; the format calls set its zone to the default before use and
	 * getDateFromString parses with it, so saved and loaded start times use the same zone.
	 */
	private static final SimpleDateFormat sDateFormat = new SimpleDateFormat(DATEFORMAT);
	/**
	 * Display format with 24-hour time first, then day/month/year; used only by
	 * getStartTimeDisplayAsString after it shifts the date by the zone offset.
	 */
	private static final SimpleDateFormat sDateFormatDisplay = new SimpleDateFormat("HH:mm:ss - dd/MM/yyyy");

	//Boolean to turn off and on the encryption of Metadata
	private boolean encryptionOn = true;

	//Extension name for metadata
	public static final String FILE_EXTENSION = "yrfxtt";

	//Metadata tag names
	private static final String
		META_DATA_TAG_CASE_NUMBER = "casenumber",
		META_DATA_TAG_AUTHOR = "author",
		META_DATA_TAG_POSTCODE = "postcode",
		META_DATA_TAG_POLICY_HOLDER = "policyholder",
		META_DATA_TAG_INSURER = "insurer",
		META_DATA_TAG_PERMISSION_GROUP = "permissionGroups",
		META_DATA_TAG_RESOLUTION_STRING = "resolutionString",
		META_DATA_TAG_EXPORTMEDIA = "exportMedia",
		META_DATA_TAG_DRAWINGPOINTS = "drawingPoints",
		META_DATA_TAG_PARENTGUID = "parentGUID",
		META_DATA_TAG_ISBOOKMARKIMAGE  = "isBookmarkImage",
		META_DATA_TAG_ISBACKGROUNDDRAWINGIMAGE  = "isBackgroundDrawingImage",
		META_DATA_TAG_ADDITIONAL_INFO = "aditionalInfo",
		META_DATA_TAG_LOCATION = "location",
		META_DATA_TAG_RECORDED_DATETIME = "recordedDatetime",
		META_DATA_TAG_COMMENTS = "comment",
		META_DATA_TAG_CHECKSUM = "validationKey",
		META_DATA_TAG_BM = "bookmarks",
		META_DATA_TAG_IV = "iv",
		META_DATA_TAG_KEY = "key",
		META_DATA_TAG_GUID = "GUID",
		META_DATA_TAG_VIDEO_CODE = "videoCode",
		META_DATA_TAG_LAST_COMPLETE_CHUNK = "lastCompleteChunk",
		META_DATA_TAG_CHUNK_SIZE = "chunkSize";

	/**
	 * Written and read as the chunkSize element.
	 */
	private int mChunkSize;
	private Context mContext;
    /**
     * Only the second variable has an initializer; resetData, which every constructor runs, sets
     * both to false, and save() writes them as the text true or false.
     */
    private Boolean mIsBookmarkImage,mIsBackgroundImageDrawing = false;
    /**
     * Each string mirrors one XML element named by the tag constants; save() leaves out any that
     * are null. resetData sets most of them to empty strings and mIV and mKey to null, while
     * mCheckSum, mExportMedia, mDrawingPoints and mFilename keep their current value.
     */
    private String mPolicyHolder, mParentGUID, mPostcode,mInsurer,mKey,mIV,
			mPermissionGroup, mAdditionalInfo, mResolutionString, mPositionData,
			mComments, mFilename, mCheckSum, mBookmarks, mAuthor, mCaseNumber,
			 mVideoCode, mExportMedia, mDrawingPoints,mGUID;
	/**
	 * -1 means no chunk recorded; it is also the fallback when the stored value does not parse as
	 * an integer.
	 */
	private int mLastCompleteChunk;
	/**
	 * Null until loaded or set, or until getStartTime fills in the current time.
	 */
	private Date mStartTime;
	/**
	 * Cached result of updateVideoDuration; setStartTime clears it so it is worked out again from
	 * the new start.
	 */
	private Date mEndTime;

	/**
	 * Copies only location, case number, additional info, insurer, bookmark-image flag, comments,
	 * resolution and permission group; author, postcode, policy holder, GUIDs, times, keys and the
	 * file name keep this object's own values.
	 */
	public void copyMetaData(MetaData metaData){
		mPositionData = metaData.mPositionData;
		mCaseNumber = metaData.mCaseNumber;
		mAdditionalInfo = metaData.mAdditionalInfo;
		mInsurer = metaData.mInsurer;
		mIsBookmarkImage = metaData.mIsBookmarkImage;
		mComments = metaData.mComments;
		mResolutionString = metaData.mResolutionString;
		mPermissionGroup = metaData.mPermissionGroup;
	}
	/**
	 * Starts from the resetData defaults with no file name, so the first save() derives one.
	 */
	public MetaData(Context context) {
		if (context==null)
		{
			throw new RuntimeException("Context is null in MetaData constructor");
		}
		mContext = context;
		resetData();
	}

	/**
	 * Rejects a null or empty name up front, then resets and loads the sidecar; a missing or
	 * unreadable file is not reported and leaves the defaults plus a start time taken from the
	 * file name.
	 */
	public MetaData(Context context,String filename) {
		if (context==null)
		{
			throw new RuntimeException("Context is null in MetaData constructor");
		}
		if (filename==null || filename.equals("")) {
			throw new RuntimeException("Filename is null or empty in metaData constructor");
		}

		resetData();

		mContext = context;
		mFilename = filename;
		loadFromFile(filename);
	}

	/**
	 * Formats now in UTC and parses it back with a default-zone formatter, so the Date carries the
	 * UTC clock reading as if it were local time, without milliseconds: at 12:00:00 UTC on a
	 * device at UTC+2 it reads 12:00:00 local.
	 */
	public static Date GetUTCdatetimeAsDate() {
		// note: doesn't check for null
		return StringDateToDate(GetUTCdatetimeAsString());
	}

	/**
	 * Uses a fresh formatter on each call, so setting UTC here leaves the zone of sDateFormat
	 * untouched.
	 */
	public static String GetUTCdatetimeAsString() {
		final SimpleDateFormat sdf = new SimpleDateFormat(DATEFORMAT);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(new Date());
	}


	/**
	 * Parses with a new default-zone formatter; an unparseable string is logged and gives null.
	 */
	public static Date StringDateToDate(String StrDate) {
		Date dateToReturn = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATEFORMAT);

		try {
			dateToReturn = dateFormat.parse(StrDate);
		}
		catch (ParseException e) {
			e.printStackTrace();
		}
		catch (java.text.ParseException e) {
			e.printStackTrace();
		}

		return dateToReturn;
	}
	
	/**
	 * Replaces the GUID with a random UUID in its usual lower-case hyphenated form; the evidential
	 * builders upper-case it.
	 */
	public void generateNewGUID(){
		mGUID = UUID.randomUUID().toString();
	}
	/**
	 * Empty after resetData until generateNewGUID runs or a GUID element is loaded.
	 */
	public String getGUID()
	{
		return mGUID;
	}
	/**
	 * Defaults used by the constructors and before parsing a file; the chunk size default is
	 * 102400 (100 × 1024) and -1 marks no completed chunk.
	 */
	private void resetData() {
		mLastCompleteChunk = -1;
		mVideoCode = "";
		mChunkSize = 102400;
		mPositionData = "";
		mCaseNumber = "";
		mAuthor = "";
		mPostcode = "";
		mPolicyHolder = "";
		mInsurer = "";
		mPermissionGroup = "";
		mResolutionString = "";
		mAdditionalInfo = "";
		mComments = "";
		mStartTime = null;
		mEndTime = null;

		mIV = null;
		mKey = null;
		mGUID = "";
		mParentGUID = "";
		mIsBookmarkImage = false;
		mIsBackgroundImageDrawing = false;
		mBookmarks = "";
	}

	/**
	 * Builds the semicolon-separated key:value text stored as additional info, replacing any
	 * earlier value, and takes the resolution string from the profile.
	 */
	public void setCaptureProfile(Context context, CaptureProfile captureProfile) {
		StringBuilder sb = new StringBuilder();

		String app_ver;
		// A missing package entry is logged and recorded as unknown instead of failing the call.
		try {
			app_ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			app_ver = "unknown";
		}

		sb.append("App Version:LiveView v" + app_ver + ";");
		sb.append("CaptureProfile:" + captureProfile.toString() + ";");
		TimeZone tz = TimeZone.getDefault();
		sb.append("TimeZone:" + tz.getID() + ";");
		// The offset is whole hours by integer division and adds DST only when DST is in effect
		// now: UTC+1 with one DST hour gives (3600000 + 3600000)/1000/60/60 = 2, while UTC+5:30
		// gives 19800000/1000/60/60 = 5.
		if (tz.inDaylightTime(new Date())) {
			sb.append("TimeOffset:" + (tz.getRawOffset() + tz.getDSTSavings())/1000/60/60 + ";DateFormat:UTC;");
		} else {
			sb.append("TimeOffset:" + tz.getRawOffset()/1000/60/60 + ";DateFormat:UTC;");
		}
		sb.append("Device: " + Build.MANUFACTURER + " " + Build.MODEL + ";");
		sb.append("OS:Android os v" + Build.VERSION.RELEASE + ";");

		mAdditionalInfo = sb.toString();
		mResolutionString = captureProfile.getCaptureQualityAsString();

	}

	/**
	 * Reads through SecurePreferences with an empty-string default for each field; the author
	 * falls back to the inet_user entry when textfield2 is absent.
	 */
	public void loadFromSharedPreferences(Context context) {
		SharedPreferences sp = new SecurePreferences(context);

		mCaseNumber = sp.getString("textfield6", "");
		mAuthor = sp.getString("textfield2", sp.getString("inet_user", ""));
		mPostcode = sp.getString("textfield3", "");
		mPolicyHolder = sp.getString("textfield4", "");
		mInsurer = sp.getString("textfield5", "");
		mPermissionGroup = sp.getString("textfield1", "");
	}

	/**
	 * Joins the file's lines with no separator, since readLine drops line endings, then fills
	 * fields from elements whose names match the tag constants ignoring case; other elements are
	 * skipped. Every exception is swallowed, so after a mid-parse failure the elements read so far
	 * stay set and the rest keep their defaults.
	 */
	private void loadFromFile(String filename) {
		mFilename = filename;

		BufferedReader br = null;
		StringBuilder sb;
		String line;

		try {
			FileInputStream fin = new FileInputStream(filename);
			DataInputStream din = new DataInputStream(fin);
			br = new BufferedReader(new InputStreamReader(din));

			sb = new StringBuilder();

			while ( (line = br.readLine()) != null ) {
				sb.append(line);
			}
			String contents;

			// A file that already starts with an XML declaration is read as plain XML even with
			// encryption on; anything else goes through decryptOrNull with the same Encryption
			// settings save() uses.
			if(encryptionOn) {
				if(sb.toString().startsWith("<?xml")) {
					contents = sb.toString();
				}
				else {
					final Encryption enc = Encryption.getDefault("Key", "Salt", new byte[16]);
					contents = enc.decryptOrNull(sb.toString());
				}
			}
			else {
				contents = sb.toString();
			}

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();

			xpp.setInput(new StringReader(contents));

			String tagName;
			// Runs only after the file was read and decrypted, so a file that can't be opened
			// leaves the current values in place.
			resetData();
			while(xpp.next() != XmlPullParser.END_DOCUMENT) {
				if(xpp.getEventType() == XmlPullParser.START_TAG) {
					tagName = xpp.getName();

					if (tagName.equalsIgnoreCase(META_DATA_TAG_LOCATION)) {
						mPositionData = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_LOCATION)) {
						mPositionData = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_BM)) {
						mBookmarks = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_ISBOOKMARKIMAGE)) {
						// Literal backslash-n sequences become the line separator first;
						// Boolean.parseBoolean gives true only for the text true in any letter
						// case, so anything else yields false.
						String s = xpp.nextText().replace("\\n", System.getProperty("line.separator"));
						try {
							mIsBookmarkImage = Boolean.parseBoolean(s);
						} catch (NumberFormatException e) {
							mIsBookmarkImage = false;
						}
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_ISBACKGROUNDDRAWINGIMAGE)) {
						String s = xpp.nextText().replace("\\n", System.getProperty("line.separator"));
						try {
							mIsBackgroundImageDrawing = Boolean.parseBoolean(s);
						} catch (NumberFormatException e) {
							mIsBackgroundImageDrawing = false;
						}
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_PARENTGUID)) {
						mParentGUID = xpp.nextText();
					} else if (tagName.equalsIgnoreCase(META_DATA_TAG_EXPORTMEDIA)) {
						mExportMedia = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_DRAWINGPOINTS)) {
						mDrawingPoints = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_CASE_NUMBER)) {
						mCaseNumber = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_AUTHOR)) {
						mAuthor = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_POSTCODE)) {
						mPostcode = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_POLICY_HOLDER)) {
						mPolicyHolder = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_INSURER)) {
						mInsurer = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_PERMISSION_GROUP)) {
						mPermissionGroup = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_RESOLUTION_STRING)) {
						mResolutionString = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_ADDITIONAL_INFO)) {
						mAdditionalInfo = xpp.nextText();
					}else if (tagName.equalsIgnoreCase(META_DATA_TAG_CHECKSUM)) {
						mCheckSum = xpp.nextText();
					} else if (tagName.equalsIgnoreCase(META_DATA_TAG_IV)) {
						mIV = xpp.nextText();
					} else if (tagName.equalsIgnoreCase(META_DATA_TAG_KEY)) {
						mKey = xpp.nextText();
					} else if (tagName.equalsIgnoreCase(META_DATA_TAG_GUID)) {
						mGUID = xpp.nextText();
					} else if (tagName.equalsIgnoreCase(META_DATA_TAG_RECORDED_DATETIME)) {
						// Parsed with sDateFormat in the default zone; an unparseable value leaves
						// mStartTime null, which triggers the file-name fallback after the loop.
						mStartTime = getDateFromString(xpp.nextText());
					} else if (tagName.equalsIgnoreCase(META_DATA_TAG_COMMENTS)) {
						mComments = xpp.nextText();
						// Real line breaks are lost when the file is read line by line and joined,
						// so only literal backslash-n sequences survive; here they are turned back
						// into the platform line separator.
						mComments = mComments.replace("\\n", System.getProperty("line.separator"));
					} else if (tagName.equalsIgnoreCase(META_DATA_TAG_VIDEO_CODE)) {
						mVideoCode = xpp.nextText();
						mVideoCode = mVideoCode.replace("\\n", System.getProperty("line.separator"));
					} else if (tagName.equalsIgnoreCase(META_DATA_TAG_LAST_COMPLETE_CHUNK)) {
						// A non-integer value falls back to -1, the same marker resetData uses.
						String s = xpp.nextText().replace("\\n", System.getProperty("line.separator"));
						try {
							mLastCompleteChunk = Integer.parseInt(s);
						} catch (NumberFormatException e) {
							mLastCompleteChunk = -1;
						}
					} else if (tagName.equalsIgnoreCase(META_DATA_TAG_CHUNK_SIZE)) {
						// A non-integer value falls back to the 102400 default.
						String s = xpp.nextText().replace("\\n", System.getProperty("line.separator"));
						try {
							mChunkSize = Integer.parseInt(s);
						} catch (NumberFormatException e) {
							mChunkSize = 102400;
						}
					}
				}
			}
			br.close();
		} catch (Exception e) {
		} finally {
			// Also closed when reading, decrypting or parsing fails
			try { if (br != null) br.close(); } catch (IOException e) { }
		}

		// getDateFromString gives null when the name yields no parseable date, so mStartTime can
		// stay null here; getStartTime then fills in the current time on first use.
		if (mStartTime==null) {
			// No recorded date in the metadata, so take the date/time from the filename
			mStartTime = getDateFromString(MediaFileLocation.getDateFromFilename(mFilename));
		}
	}

	/**
	 * Each field becomes a top-level element in the order below; loadFromFile matches by name, so
	 * the order does not matter for reading. lastCompleteChunk and chunkSize are always written,
	 * the rest only when their field is non-null.
	 */
	public void save() {
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter stringWriter = new StringWriter();
			serializer.setOutput(stringWriter);
			serializer.startDocument("UTF-8", true);

			if (mPositionData!=null) {
			serializer.startTag("", META_DATA_TAG_LOCATION);
			serializer.text(mPositionData);
			serializer.endTag("", META_DATA_TAG_LOCATION);
			}
			if (mCaseNumber!=null) {
			serializer.startTag("", META_DATA_TAG_CASE_NUMBER);
			serializer.text(mCaseNumber);
			serializer.endTag("", META_DATA_TAG_CASE_NUMBER);
			}	
			if (mAuthor!=null) {
			serializer.startTag("", META_DATA_TAG_AUTHOR);
			serializer.text(mAuthor);
			serializer.endTag("", META_DATA_TAG_AUTHOR);
			}
			if (mPostcode!=null) {
			serializer.startTag("", META_DATA_TAG_POSTCODE);
			serializer.text(mPostcode);
			serializer.endTag("", META_DATA_TAG_POSTCODE);
			}
			// The Boolean flags are written as the literal text true or false, which loadFromFile
			// reads back with Boolean.parseBoolean.
			if (mIsBookmarkImage!=null) {
				if(mIsBookmarkImage == true){
					serializer.startTag("", META_DATA_TAG_ISBOOKMARKIMAGE);
					serializer.text("true");
					serializer.endTag("", META_DATA_TAG_ISBOOKMARKIMAGE);
				}else{
					serializer.startTag("", META_DATA_TAG_ISBOOKMARKIMAGE);
					serializer.text("false");
					serializer.endTag("", META_DATA_TAG_ISBOOKMARKIMAGE);
				}
			}
			if (mIsBackgroundImageDrawing!=null) {
				if(mIsBackgroundImageDrawing == true){
					serializer.startTag("", META_DATA_TAG_ISBACKGROUNDDRAWINGIMAGE);
					serializer.text("true");
					serializer.endTag("", META_DATA_TAG_ISBACKGROUNDDRAWINGIMAGE);
				}else{
					serializer.startTag("", META_DATA_TAG_ISBACKGROUNDDRAWINGIMAGE);
					serializer.text("false");
					serializer.endTag("", META_DATA_TAG_ISBACKGROUNDDRAWINGIMAGE);
				}
			}
			if (mParentGUID!=null) {
			serializer.startTag("", META_DATA_TAG_PARENTGUID);
			serializer.text(mParentGUID);
			serializer.endTag("", META_DATA_TAG_PARENTGUID);
			}
			if (mExportMedia!=null) {
			serializer.startTag("", META_DATA_TAG_EXPORTMEDIA);
			serializer.text(mExportMedia);
			serializer.endTag("", META_DATA_TAG_EXPORTMEDIA);
			}
			if (mDrawingPoints!=null) {
			serializer.startTag("", META_DATA_TAG_DRAWINGPOINTS);
			serializer.text(mDrawingPoints);
			serializer.endTag("", META_DATA_TAG_DRAWINGPOINTS);
			}
			if (mPolicyHolder!=null) {
			serializer.startTag("", META_DATA_TAG_POLICY_HOLDER);
			serializer.text(mPolicyHolder);
			serializer.endTag("", META_DATA_TAG_POLICY_HOLDER);
			}
			if (mInsurer!=null) {
			serializer.startTag("", META_DATA_TAG_INSURER);
			serializer.text(mInsurer);
			serializer.endTag("", META_DATA_TAG_INSURER);
			}
			if (mPermissionGroup!=null) {
			serializer.startTag("", META_DATA_TAG_PERMISSION_GROUP);
			serializer.text(mPermissionGroup);
			serializer.endTag("", META_DATA_TAG_PERMISSION_GROUP);
			}
			if (mResolutionString!=null) {
			serializer.startTag("", META_DATA_TAG_RESOLUTION_STRING);
			serializer.text(mResolutionString);
			serializer.endTag("", META_DATA_TAG_RESOLUTION_STRING);
			}
			if (mAdditionalInfo!=null) {
			serializer.startTag("", META_DATA_TAG_ADDITIONAL_INFO);
			serializer.text(mAdditionalInfo);
			serializer.endTag("", META_DATA_TAG_ADDITIONAL_INFO);
			}
			if (mComments!=null) {
			serializer.startTag("", META_DATA_TAG_COMMENTS);
			serializer.text(mComments);
			serializer.endTag("", META_DATA_TAG_COMMENTS);
			}		
			if (mBookmarks!=null) {
			serializer.startTag("", META_DATA_TAG_BM);
			serializer.text(mBookmarks);
			serializer.endTag("", META_DATA_TAG_BM);
			}
			if (mCheckSum!=null) {
			serializer.startTag("", META_DATA_TAG_CHECKSUM);
			serializer.text(mCheckSum);
			serializer.endTag("", META_DATA_TAG_CHECKSUM);
			}
			if (mIV!=null) {
			serializer.startTag("", META_DATA_TAG_IV);
			serializer.text(mIV);
			serializer.endTag("", META_DATA_TAG_IV);
			}
			if (mKey!=null) {
			serializer.startTag("", META_DATA_TAG_KEY);
			serializer.text(mKey);
			serializer.endTag("", META_DATA_TAG_KEY);
			}
			if (mGUID!=null) {
			serializer.startTag("", META_DATA_TAG_GUID);
			serializer.text(mGUID);
			serializer.endTag("", META_DATA_TAG_GUID);
			}
			serializer.startTag("", META_DATA_TAG_LAST_COMPLETE_CHUNK);
			serializer.text("" + mLastCompleteChunk);
			serializer.endTag("", META_DATA_TAG_LAST_COMPLETE_CHUNK);

			if (mVideoCode!=null) {
			serializer.startTag("", META_DATA_TAG_VIDEO_CODE);
			serializer.text(mVideoCode);
			serializer.endTag("", META_DATA_TAG_VIDEO_CODE);
			}

			// Written through getStartTimeAsString in the default zone, matching the default-zone
			// parse in loadFromFile.
			if (mStartTime!=null) {
				serializer.startTag("", META_DATA_TAG_RECORDED_DATETIME);
				serializer.text(getStartTimeAsString());
				serializer.endTag("", META_DATA_TAG_RECORDED_DATETIME);
			}

			serializer.startTag("", META_DATA_TAG_CHUNK_SIZE);
			serializer.text("" + mChunkSize);
			serializer.endTag("", META_DATA_TAG_CHUNK_SIZE);

			serializer.endDocument();

			String contents = stringWriter.toString();

			// With encryptionOn false the plain document is written, which loadFromFile recognises
			// by its XML declaration.
			if(encryptionOn) {
				final Encryption enc = Encryption.getDefault("Key", "Salt", new byte[16]);
				contents = enc.encryptOrNull(contents);
			}

			// With no file name, one is built from the case number and start time, and
			// getStartTime fills in the current time if none is set; in that case the
			// recordedDatetime element was not written above, so a later load takes the start time
			// from this file name instead.
			if (mFilename == null) {
				mFilename = MediaItem.getFilename(mContext, mCaseNumber, getStartTime(), FILE_EXTENSION);
			}

			// Overwrites any existing file; any failure in building, encrypting or writing is only
			// logged, so callers are not told the save failed.
			final FileWriter fileWriter = new FileWriter(new File(mFilename));
			fileWriter.write(contents);
			fileWriter.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The stored Boolean is unboxed here; resetData, loadFromFile and setIsBookmarkImage all give
	 * it a non-null value.
	 */
	public boolean getIsBookmarkImage() {
		return mIsBookmarkImage;
	}

	public void setIsBookmarkImage(boolean isBookmarkImage) {
		this.mIsBookmarkImage = isBookmarkImage;
	}
	public String getParentGUID() {
		return mParentGUID;
	}
	public void setParentGUID(String parentId) {
		this.mParentGUID = parentId;
	}
	public String getExportMedia() {
		return mExportMedia;
	}

	public void setExportMedia(String exportMedia) {
		this.mExportMedia = exportMedia;
	}
	public String getDrawingPoints() {
		return mDrawingPoints;
	}

	public void setDrawingPoints(String drawingPoints) {
		this.mDrawingPoints = drawingPoints;
	}
	
	/**
	 * -1 when no chunk has been recorded or the stored value was not an integer.
	 */
	public int getLastCompleteChunk() {
		return mLastCompleteChunk;
	}

	public void setLastCompleteChunk(int lastCompleteChunk) {
		mLastCompleteChunk = lastCompleteChunk;
	}
	
	public String getVideoCode() {
		return mVideoCode;
	}

	public void setVideoCode(String videoCode) {
		mVideoCode = videoCode;
	}

    public String getCaseNumber() {
		return mCaseNumber;
	}

	public void setCaseNumber(String caseNumber) {
		mCaseNumber = caseNumber;
	}

	public String getAuthor() {
		return mAuthor;
	}
	
	/**
	 * Returns the boxed flag; the setter accepts null, and a null flag is left out of the next
	 * save().
	 */
	public Boolean getIsBackgroundImageDrawing() {
		return mIsBackgroundImageDrawing;
	}

	public void setAuthor(String author) {
		mAuthor = author;
	}
	
	public void setIsBackgroundImageDrawing(Boolean isBackgroundImageDrawing) {
		mIsBackgroundImageDrawing = isBackgroundImageDrawing;
	}

	/**
	 * A set name makes save() write there instead of deriving one; setStartTime clears it again.
	 */
	public void setFilename(String filename) {
		this.mFilename = filename;
	}
	
	public String getFilename() {
		return mFilename;
	}
	
	public void setCheckSum(String checksum) {
		mCheckSum = checksum;
	}

	public void setBookmarks(String bm) {
		mBookmarks = bm;
	}

	public void setIV(String iv) {
		mIV = iv;
	}
	
	public void setKey(String key) {
		mKey = key;
	}
	
	public String getIV() {
		return mIV;
	}
	
	public String getKey() {
		return mKey;
	}
	
	/**
	 * Replaces a null checksum with an empty string on the first call, so a later save() writes an
	 * empty validationKey element instead of none.
	 */
	public String getCheckSum() {
		if (mCheckSum==null){
			mCheckSum="";
		}
		return mCheckSum;
	}
	
	public String getPostcode() {
		return mPostcode;
	}

	public void setPostcode(String postcode) {
		mPostcode = postcode;
	}

	public String getPolicyHolder() {
		return mPolicyHolder;
	}

	public void setPolicyHolder(String policyholder) {
		mPolicyHolder = policyholder;
	}

	public String getInsurer() {
		return mInsurer;
	}

	public void setInsurer(String insurer) {
		mInsurer = insurer;
	}

	public String getPermissionGroup() {
		return mPermissionGroup;
	}

	public void setPermissionGroup(String permissionGroup) {
		mPermissionGroup = permissionGroup;
	}

	public String getResolutionString() {
		return mResolutionString;
	}

	public String getBookmarks() {
		return mBookmarks;
	}
	/**
	 * Appends the lower-cased validation key, bookmarks, device serial, parent GUID,
	 * bookmark-image flag, export media and drawing points, each as key:value;, to the stored
	 * info. Null fields print as the word null, e.g. ExportMedia:null; when export media was never
	 * set or loaded, and the call also sets a null checksum to empty through getCheckSum.
	 */
	public String getAdditionalInfo() throws UnsupportedEncodingException  {
		return mAdditionalInfo.concat("validationKey:"+getCheckSum().toLowerCase()+";" +
				"Bookmarks:"+getBookmarks()+";" +
				"VendorID:"+GetDeviceInfo.getDeviceSerialNumber() +";" +
				"ParentGUID:"+ getParentGUID() +";" +
				"IsBookmarkImage:"+ getIsBookmarkImage() +";" +
				"ExportMedia:"+ getExportMedia() +";" +
				"DrawingPoints:"+ getDrawingPoints() +";");
	}
	/**
	 * Same text as getAdditionalInfo without the ParentGUID entry; used by the background-drawing
	 * builders.
	 */
	public String getAdditionalInfoWithoutParentID() throws UnsupportedEncodingException  {
		return mAdditionalInfo.concat("validationKey:"+getCheckSum().toLowerCase()+";" +
				"Bookmarks:"+getBookmarks()+";" +
				"VendorID:"+GetDeviceInfo.getDeviceSerialNumber() +";" +
				"IsBookmarkImage:"+ getIsBookmarkImage() +";" +
				"ExportMedia:"+ getExportMedia() +";" +
				"DrawingPoints:"+ getDrawingPoints() +";");
	}
	
	/**
	 * Null-safe so the URL encoders in the parameter builders always get a string.
	 */
	public String getComments() {
		return mComments==null?"":mComments;
	}

	public void setComments(String comments) {
		mComments = comments;
	}
	
	public int getChunkSize() {
		return mChunkSize;
	}

	public String getPositionData() {
		return mPositionData;
	}

	public void setStartTime(Date startTime) {
		// Reset the filename and end time, they will need to be recalculated
		mStartTime = startTime;
		mFilename = null;	// Old filename is no longer valid
		mEndTime = null; 	// End time need to be recalculated
	}

	/**
	 * Lazily fills a missing start time with the current UTC clock reading from
	 * GetUTCdatetimeAsDate and keeps it, so the first call fixes the time used by later saves and
	 * builders.
	 */
	public Date getStartTime() {
		if (mStartTime==null) {
			mStartTime = GetUTCdatetimeAsDate();
		}

		return mStartTime;
	}

	/**
	 * When no video file exists the end time stays null, so the file lookup is repeated on each
	 * call.
	 */
	public Date getEndTime() {
		if (mEndTime==null) {
			updateVideoDuration();
		}
		return mEndTime;
	}
	
	/**
	 * Formats in the device's default zone, the zone getDateFromString parses in, so a saved start
	 * time loads back to the same Date to the second.
	 */
	public String getStartTimeAsString() {
		
		sDateFormat.setTimeZone(TimeZone.getDefault());
		return sDateFormat.format(getStartTime());
	}

	/**
	 * Shifts the start forward by the zone's current offset before formatting. For a start from
	 * GetUTCdatetimeAsDate this gives local clock time: captured at 12:00:00 UTC at UTC+1 without
	 * DST, the stored Date reads 12:00:00 and the display shows 13:00:00. Whether DST applies is
	 * judged from the current date, not the start time.
	 */
	public String getStartTimeDisplayAsString(){

		TimeZone tz = TimeZone.getDefault();
		Date shiftedDate;

		if (tz.inDaylightTime(new Date())) {
			shiftedDate = new Date(getStartTime().getTime() + tz.getRawOffset() + tz.getDSTSavings());
		} else {
			shiftedDate = new Date(getStartTime().getTime() + tz.getRawOffset());
		}

		sDateFormatDisplay.setTimeZone(tz);
		return sDateFormatDisplay.format(shiftedDate);
	}
	
	/**
	 * Empty string when no end time can be worked out, for example when the matching video file is
	 * missing.
	 */
	public String getEndTimeAsString() {
		if ( getEndTime()==null) {
			return "";
		}

		sDateFormat.setTimeZone(TimeZone.getDefault());
		return sDateFormat.format(getEndTime());
	}
	
	/**
	 * sDateFormat is only ever set to the default zone, so the string is read as local time; an
	 * unparseable string is logged and gives null.
	 */
	public Date getDateFromString(String dateString){
		Date newDate = null;
		
		try {
			newDate = sDateFormat.parse(dateString);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
			newDate = null;
		}
		
		return newDate;
	}
	
	/**
	 * Finds the video beside the sidecar by swapping the file extension, reads its duration in
	 * milliseconds and adds it to mStartTime: a start of 10:00:00 and a duration of 95000 give
	 * 10:01:35. A missing file gives null.
	 */
	public void updateVideoDuration() {
		MediaMetadataRetriever mMMR = new MediaMetadataRetriever();
		String videoFile = MediaItem.changeFilenameExtension(mFilename, MediaItem.MediaItemType.Video);
		

		if (!(new File(videoFile)).exists()) {
			mEndTime = null;
		} else {
			try {
				mMMR.setDataSource(videoFile);
				String duration = mMMR.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
				long longdur = Long.parseLong(duration);
				
				// Reads mStartTime directly rather than through getStartTime, so a null start
				// throws here and is caught below, leaving the end time null.
				long endtime = mStartTime.getTime() + longdur;
				
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(endtime);
				
				mEndTime = cal.getTime();
			}
				catch (RuntimeException e) {
				mEndTime = null;
			}
		}
	}
	/**
	 * Joins fourteen comma-separated values in a fixed order: position, permission group, author,
	 * postcode, policy holder, insurer, case number, empty description, resolution, additional
	 * info, content type, start, end and GUID. This variant leaves the case number unencoded,
	 * omits the parent GUID from additional info and puts the start time in both time slots.
	 */
	public String getEvidentialParametersForBackgroundDrawingImage() throws UnsupportedEncodingException {
		String evidentialParameters;

		evidentialParameters = getPositionData();
		evidentialParameters += "," + getPermissionGroup();		// Group/permission ID
		evidentialParameters += "," + getAuthor();				// Username
		evidentialParameters += "," + getPostcode();			// Postcode
		evidentialParameters += "," + getPolicyHolder();		// Policy Holder
		evidentialParameters += "," + getInsurer();				// Insurer
		evidentialParameters += "," + getCaseNumber();			// Case Number
		evidentialParameters += "," + "";	// Description
		evidentialParameters += "," + getResolutionString();	// Resolution
		evidentialParameters += "," + getAdditionalInfoWithoutParentID();// Additional info
		evidentialParameters += "," + "jpg";					// Content Type
		evidentialParameters += "," + getStartTimeAsString();	// Start time
		evidentialParameters += "," + getStartTimeAsString();	// End time
		// Empty before a GUID is generated or loaded, since resetData sets it to an empty string.
		evidentialParameters += "," + getGUID().toUpperCase();           // File Name
		return evidentialParameters;
	}
	/**
	 * Same layout with the case number URL-encoded, the full additional info, jpg type and the
	 * start time in both time slots.
	 */
	public String getEvidentialParametersForPhoto() throws UnsupportedEncodingException {
		String evidentialParameters;

		evidentialParameters = getPositionData();
		evidentialParameters += "," + getPermissionGroup();		// Group/permission ID
		evidentialParameters += "," + getAuthor();				// Username
		evidentialParameters += "," + getPostcode();			// Postcode
		evidentialParameters += "," + getPolicyHolder();		// Policy Holder
		evidentialParameters += "," + getInsurer();				// Insurer
		evidentialParameters += "," + URLEncoder.encode(getCaseNumber(), "UTF-8");			// Case Number
		evidentialParameters += "," + "";	// Description
		evidentialParameters += "," + getResolutionString();	// Resolution
		evidentialParameters += "," + getAdditionalInfo();		// Additional info
		evidentialParameters += "," + "jpg";					// Content Type
		evidentialParameters += "," + getStartTimeAsString();	// Start time
		evidentialParameters += "," + getStartTimeAsString();	// End time
		evidentialParameters += "," + getGUID().toUpperCase();           // File Name
		return evidentialParameters;
	}

	/**
	 * Same layout as the photo version but with mp4 type and the end time from the video's
	 * duration, which is empty when the video file is missing.
	 */
	public String getEvidentialParametersForVideo() throws UnsupportedEncodingException {
		String evidentialParameters;

		evidentialParameters = getPositionData();
		evidentialParameters += "," + getPermissionGroup();		// Group/permission ID
		evidentialParameters += "," + getAuthor();				// Username
		evidentialParameters += "," + getPostcode();			// Postcode
		evidentialParameters += "," + getPolicyHolder();		// Policy Holder
		evidentialParameters += "," + getInsurer();				// Insurer
		evidentialParameters += "," + URLEncoder.encode(getCaseNumber(), "UTF-8");		// Case Number
		evidentialParameters += "," + "";	// Description
		evidentialParameters += "," + getResolutionString();	// Resolution
		evidentialParameters += "," + getAdditionalInfo(); 		// Additional info
		evidentialParameters += "," + "mp4";					// Content Type
		evidentialParameters += "," + getStartTimeAsString();	// Start time
		evidentialParameters += "," + getEndTimeAsString();		// End Time
		evidentialParameters += "," + getGUID().toUpperCase();           // File Name
		return evidentialParameters;
	}
	
	/**
	 * Builds a query string in which pd is appended as is while p1 to p9 are URL-encoded, so those
	 * getters must return non-null; resetData and loadFromSharedPreferences give empty strings. so
	 * and eo both carry the start time, whose digits and underscore pass through unchanged.
	 */
	public String getParametersForPhoto() throws UnsupportedEncodingException {
		String parameters;

		parameters = "pd=" + getPositionData();
		parameters += "&p1=" + URLEncoder.encode(getPermissionGroup(), "UTF-8");
		parameters += "&p2=" + URLEncoder.encode(getAuthor(), "UTF-8");
		parameters += "&p3=" + URLEncoder.encode(getPostcode(), "UTF-8");
		parameters += "&p4=" + URLEncoder.encode(getPolicyHolder(), "UTF-8");
		parameters += "&p5=" + URLEncoder.encode(getInsurer(), "UTF-8");
		parameters += "&p6=" + URLEncoder.encode(getCaseNumber(), "UTF-8");
		parameters += "&p7=" + URLEncoder.encode(getComments(), "UTF-8");
		parameters += "&p8=" + URLEncoder.encode(getResolutionString(), "UTF-8");
		parameters += "&p9=" + URLEncoder.encode(getAdditionalInfo(), "UTF-8");
		parameters += "&ct=jpg";
		parameters += "&so=" + getStartTimeAsString();
		parameters += "&eo=" + getStartTimeAsString();

		return parameters;
	}
	/**
	 * Same fields as the photo string with ct=mp4 and eo from the video duration, empty when no
	 * video file is found.
	 */
	public String getParametersForVideo() throws UnsupportedEncodingException {
		String parameters;

		parameters = "pd=" + getPositionData();
		parameters += "&p1=" + URLEncoder.encode(getPermissionGroup(), "UTF-8");
		parameters += "&p2=" + URLEncoder.encode(getAuthor(), "UTF-8");
		parameters += "&p3=" + URLEncoder.encode(getPostcode(), "UTF-8");
		parameters += "&p4=" + URLEncoder.encode(getPolicyHolder(), "UTF-8");
		parameters += "&p5=" + URLEncoder.encode(getInsurer(), "UTF-8");
		parameters += "&p6=" + URLEncoder.encode(getCaseNumber(), "UTF-8");
		parameters += "&p7=" + URLEncoder.encode(getComments(), "UTF-8");
		parameters += "&p8=" + URLEncoder.encode(getResolutionString(), "UTF-8");
		parameters += "&p9=" + URLEncoder.encode(getAdditionalInfo(), "UTF-8");
		parameters += "&ct=mp4";
		parameters += "&so=" + getStartTimeAsString();
		parameters += "&eo=" + getEndTimeAsString();

		return parameters;
	}
	/**
	 * Unlike the photo and video strings, pd and both times are URL-encoded as well, and p9 leaves
	 * out the parent GUID.
	 */
	public String getParametersForBackgroundImageDrawing() throws UnsupportedEncodingException {
		String parameters;

		parameters = "pd=" + URLEncoder.encode(getPositionData(), "UTF-8");
		parameters += "&p1=" + URLEncoder.encode(getPermissionGroup(), "UTF-8");
		parameters += "&p2=" + URLEncoder.encode(getAuthor(), "UTF-8");
		parameters += "&p3=" + URLEncoder.encode(getPostcode(), "UTF-8");
		parameters += "&p4=" + URLEncoder.encode(getPolicyHolder(), "UTF-8");
		parameters += "&p5=" + URLEncoder.encode(getInsurer(), "UTF-8");
		parameters += "&p6=" + URLEncoder.encode(getCaseNumber(), "UTF-8");
		parameters += "&p7=" + URLEncoder.encode(getComments(), "UTF-8");
		parameters += "&p8=" + URLEncoder.encode(getResolutionString(), "UTF-8");
		parameters += "&p9=" + URLEncoder.encode(getAdditionalInfoWithoutParentID(), "UTF-8");
		parameters += "&ct=jpg";
		parameters += "&so=" + URLEncoder.encode(getStartTimeAsString(), "UTF-8");
		parameters += "&eo=" + URLEncoder.encode(getStartTimeAsString(), "UTF-8");
		return parameters;
	}
	/**
	 * Passes mStartTime as is, so unlike save() it does not fill in a missing start time;
	 * MediaItem derives the name from the context, case number and start time.
	 */
	public String getVideoFilename() {
		return MediaItem.getFilename(mContext, mCaseNumber, mStartTime, MediaItem.MediaItemType.Video);
	}
	public String getPhotoFilename() {
		return MediaItem.getFilename(mContext, mCaseNumber, mStartTime, MediaItem.MediaItemType.Photo);
	}
	
	/**
	 * Swaps everything after the last dot for the sidecar extension, e.g. clip.mp4 becomes
	 * clip.yrfxtt; a name with no dot makes substring throw StringIndexOutOfBoundsException. The
	 * sidecar path then becomes this object's mFilename.
	 */
	public void loadMetaDataForMedia(String filename) {
		String metadatafile = filename.substring(0, filename.lastIndexOf("."));
		metadatafile += "." + MetaData.FILE_EXTENSION;
		
		loadFromFile(metadatafile);
	}

	/**
	 * Replaces the position data with one latitude,longitude,accuracy; group per item, so two
	 * items give lat1,lon1,acc1;lat2,lon2,acc2; and an empty list gives an empty string.
	 */
	public void setLocationItems(ArrayList<LocationItem> locationItems) {
		mPositionData = "";
		for (LocationItem loc : locationItems) {
			mPositionData += loc.latitude + "," + loc.longitude + "," + loc.accuracy + ";";
		}
	}
	
	/**
	 * Wraps the single item in a list so the text format matches setLocationItems.
	 */
	public void setLocationItem(LocationItem loc) {
		ArrayList<LocationItem> loc_array = new ArrayList<LocationItem>();
		loc_array.add(loc);
		
		setLocationItems(loc_array);
	}
}
