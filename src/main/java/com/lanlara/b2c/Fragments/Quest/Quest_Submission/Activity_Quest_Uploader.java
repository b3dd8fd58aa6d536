/*
 * Runs the submission of one claim and its media files from a full-screen, progress-style
 * activity, reporting every UI state change to a caller-supplied callback. The flow starts in
 * onCreate: SDK credentials are loaded from the local database, a login for an auth code is made,
 * and saveQuestionnaire sends the claim. If the server accepts it, startUploadingMedia queues the
 * claim's media files and nextFile uploads them one at a time. If the submission fails or errors,
 * mRevertToOldUpload switches to the other order: media first, then the questionnaire is sent
 * again. All UI changes go through changeUploaderState, which posts to the UI thread and records
 * mUploadState; the single command button and the back key act on that state.
 */
package com.lanlara.b2c.Fragments.Quest.Quest_Submission;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Quest.Quest_Submission.DataManager.Quest_Callback_Interface;
import com.lanlara.b2c.Fragments.Quest.Quest_Submission.DataManager.Quest_Connector;
import com.lanlara.b2c.Fragments.Quest.Quest_Submission.DataManager.Quest_FileUploader;
import com.lanlara.b2c.Login.DataManager.Login_Connector;
import com.lanlara.b2c.Login.Login_Callback;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.SVGButton;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Quest_Uploader extends Activity {

	
	/**
	 * Intent extra key under which launch stores the claim reference that onCreate reads back; a
	 * missing value makes onCreate finish at once.
	 */
	public static final String CLAIM_REF = "claim_ref";
	private String mClaimRef;

	
	private static final boolean RUN_OFFLINE_TEST = false;					// Option: Run as offline tesetr
	/**
	 * Passed to every Quest_FileUploader created in nextFile, together with the file path and
	 * GUID.
	 */
	private static final boolean DELETE_MEDIA_AFTER_UPLOAD = true;			// Option: delete media files once uploaded
	
	/**
	 * Static, set only by launch and read from onCreate onward, so the activity must be started
	 * through launch before any theme value is used.
	 */
	private static ThemePack mThemePack;									// ThemePack object for colors, fonts etc
	private Activity mActivity;
	private Context mContext;
	
	// Main Layout Elements
	private View mFrameTotalProgressOuterLayout;
	private View mFrameCurrentProgressOuterLayout;
	private TextView mBusyText;
	private TextView mTotalProgressText;
	private TextView mCurrentProgressText;
	private TextView mIxiMessage;
	private ProgressBar mProgressSpinner;
	private FrameLayout mFrameProgressTotal;
	private FrameLayout mFrameProgressCurrent;
	
	private RelativeLayout.LayoutParams mFrameProgresTotalParams;
	private RelativeLayout.LayoutParams mFrameProgresCurrentParams;
	
	private int mFrameProgresTargetWidth;									// Max target for frame width
	private int mFrameProgresHeight;										// height for Frame(Including padding..outer layout is padding + width)
	
	private String mCurrentFileString;
	/**
	 * Fixed when the batch is built in startUploadingMedia and used as the denominator for both
	 * the item label and the total progress bar; mFilesToUpload.size() then gives the remaining
	 * count.
	 */
	private int mFileUploadCount;											// How many files are we uploading
	private String mAuthCode;												// AUTH CODE
	
	private String mSDKUserName;											// Service specific property SDK User Name						
	private String mSDKPassword;											// Service specific property SDK Password
	
	
	/**
	 * False means the questionnaire is sent first and media after. True means media is uploaded
	 * first, then saveQuestionnaire runs again with this flag, and success deletes the uploaded
	 * media rows.
	 */
	private boolean mRevertToOldUpload;										// if upload fails for any reason, we revert back to old system
	
	/**
	 * Assigned only at the end of the runnable posted by changeUploaderState, so it lags the call
	 * by one UI-thread turn; the button, back key and nextFile's stop check all read it.
	 */
	private UPLOADER_STATES mUploadState;									// Current ui state
	
	private SVGButton mSVGMultiCommandButton;								// multi command button
	
	/**
	 * Kept so that STATE_USER_STOP_REQUEST can call onCancel on the upload in progress.
	 */
	private Quest_FileUploader mFileUploadWorker;							// File Upload Object
	
	/**
	 * Queue consumed from the head: the complete callback removes index 0 and calls nextFile, and
	 * every other reference to the current file uses get(0).
	 */
	private List<MediaInfo> mFilesToUpload;									// For Staging Individual File Uploads
	/**
	 * Snapshot of the full batch, taken before any item is removed; the revert path uses it to
	 * delete every uploaded media row from the database.
	 */
	private List<MediaInfo> mFilesToUploadCopy;
	
	/**
	 * Static like mThemePack and set by launch; it is called without a null check for most state
	 * changes.
	 */
	private static Uploader_CallBack mCallBack;								// Calling wizard is given access to state changes
	
	
	/**
	 * Stores the callback and theme in static fields, not in the Intent, then starts the activity
	 * with only the claim reference as an extra.
	 */
	public static void launch(Context context, String claimRef, ThemePack themePack, Uploader_CallBack callBack)
	{
		Activity_Quest_Uploader.mCallBack = callBack;
		Activity_Quest_Uploader.mThemePack = themePack;
		
		Intent intent = new Intent(context, Activity_Quest_Uploader.class);
		
		intent.putExtra(CLAIM_REF, claimRef);
		
		context.startActivity(intent);
	}
	
	
	
	/**
	 * Sets up the window, loads credentials, builds and styles the progress views, then starts the
	 * login that drives the rest of the flow through its callbacks.
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		// Window features must be requested before setContentView, which is why this runs ahead of
		// the layout being set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);										// Remove app title bar
		// Keeps a touch outside the window from closing the activity while an upload may be
		// running.
		setFinishOnTouchOutside(false);
		
		mFilesToUpload = new ArrayList<MediaInfo>();
		mFilesToUploadCopy = new ArrayList<MediaInfo>();
		
		mRevertToOldUpload = false;
		mActivity = this;
		mContext = this;
		
		mClaimRef = getIntent().getStringExtra(CLAIM_REF);
		// A missing claim reference, no service row, or a null SDK username or password ends the
		// activity before any layout is set.
		if (mClaimRef == null || !getServiceData())											// get SDK specific properties
		{
			finish();
			return;
		}
		
		setContentView(R.layout.activity_uploader);											// Set the content view
		((FrameLayout)findViewById(R.id.frameMultiCommandButton)).addView(generateMultiCommandButton(mContext));
		// Sets the button inactive; mUploadState stays unset until this posted runnable runs.
		changeUploaderState(UPLOADER_STATES.STATE_START);
			
		// Sizes scale with the theme. For example, at mScale 2 the bar is 14 px high and at most
		// 500 px wide, with 6 px padding.
		mFrameProgresHeight =  (int)(mThemePack.mScale * 7);
		mFrameProgresTargetWidth =  (int)(mThemePack.mScale * 250);
		int padding = (int)(mThemePack.mScale * 3);
			
		mFrameTotalProgressOuterLayout = findViewById(R.id.frameTotalProgressOuterLayout);
		mFrameCurrentProgressOuterLayout = findViewById(R.id.frameCurrentProgressOuterLayout);
			
		mFrameTotalProgressOuterLayout.setPadding(padding, padding, padding, padding);
		mFrameCurrentProgressOuterLayout.setPadding(padding, padding, padding, padding);
			
		mFrameTotalProgressOuterLayout.setBackgroundColor(mThemePack.mTextColourDark);
		mFrameCurrentProgressOuterLayout.setBackgroundColor(mThemePack.mTextColourDark);
			
		// Outer frame size is the bar size plus padding on both sides (padding << 1). At mScale 2
		// this gives 500 + 12 = 512 by 14 + 12 = 26.
		mFrameTotalProgressOuterLayout.setLayoutParams(new LinearLayout.LayoutParams(mFrameProgresTargetWidth + (padding << 1), mFrameProgresHeight  + (padding << 1)));
		mFrameCurrentProgressOuterLayout.setLayoutParams(new LinearLayout.LayoutParams(mFrameProgresTargetWidth + (padding << 1), mFrameProgresHeight + (padding << 1)));
			
		mFrameTotalProgressOuterLayout.setVisibility(View.GONE);
		mFrameCurrentProgressOuterLayout.setVisibility(View.GONE);
			
		mFrameProgressTotal = (FrameLayout) findViewById(R.id.frameTotalProgressBar);
		mFrameProgressCurrent = (FrameLayout) findViewById(R.id.frameCurrentProgressBar);
			
		mFrameProgressTotal.setBackgroundColor(mThemePack.mBackgroundWhite);
		mFrameProgressCurrent.setBackgroundColor(mThemePack.mBackgroundWhite);	
			
		// Both inner bars start at zero width; nextFile and progressUpdate later overwrite the
		// width of these same parameter objects.
		mFrameProgresTotalParams = new RelativeLayout.LayoutParams(0, mFrameProgresHeight);
		mFrameProgresCurrentParams = new RelativeLayout.LayoutParams(0, mFrameProgresHeight);
			
		findViewById(R.id.upload_info_container).setBackgroundColor(mThemePack.mThemeColourDark);
			
		mProgressSpinner = (ProgressBar)findViewById(R.id.currentFileProgressSpinner);
		mProgressSpinner.setLayoutParams(new LinearLayout.LayoutParams((int)(mThemePack.mScale * 64),(int)(mThemePack.mScale * 64)));

			
		//  Get TextView's
		mBusyText = (TextView)findViewById(R.id.busyText);
		mBusyText.setTextColor(mThemePack.mTextColourLight);
		mBusyText.setTypeface(mThemePack.mTypeFace);
		mBusyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeXLarge);
		
		// These two package names get French text for the heading, and the same check recurs for
		// other labels below.
		if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
		mBusyText.setText("En envoyant");}
		
		mTotalProgressText = (TextView)findViewById(R.id.busyTotalProgressText);
		mTotalProgressText.setTextColor(mThemePack.mTextColourLight);
		mTotalProgressText.setTypeface(mThemePack.mTypeFace);
		mTotalProgressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
		mTotalProgressText.setSingleLine(false);
		mTotalProgressText.setGravity(Gravity.CENTER);
		
		mCurrentProgressText = (TextView)findViewById(R.id.busyCurrentProgressText);
		mCurrentProgressText.setTextColor(mThemePack.mTextColourLight);
		mCurrentProgressText.setTypeface(mThemePack.mTypeFace);
		mCurrentProgressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
		mCurrentProgressText.setVisibility(View.GONE);
		
		mIxiMessage = (TextView)findViewById(R.id.iximessage);
		mIxiMessage.setTextColor(mThemePack.mTextColourLight);
		mIxiMessage.setTypeface(mThemePack.mTypeFace);
		mIxiMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
		
		// The extra notice is shown for only one package name and hidden for all others.
		if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist")){
		mIxiMessage.setVisibility(View.VISIBLE);}
		else{mIxiMessage.setVisibility(View.GONE);}
		mIxiMessage.setText("Merci de ne pas quitter l’application \npendant l’envoi de vos informations\n");
		
		mTotalProgressText.setText("Submitting Claim details");
		
		// Stored login values are read with null defaults and passed straight to the login call
		// below.
		SecurePreferences securePrefs = new SecurePreferences(this);
		
		String pin = securePrefs.getString("inet_pin_hash", null);
		String serverAddr = securePrefs.getString("inet_server_addr", null);
		String fullhash = securePrefs.getString("inet_full_hash", null);		
		String deepLkDate = securePrefs.getString("inet_deeplink_date", null);
					
		(new Login_Connector()).login(this, new Login_Callback() 
		{			
			@Override
			public void loginFail(String message)
			{
				// The failure message "MediaFileIsClosed" is the only one that selects the
				// case-closed screen; any other message is shown as a network error.
				if(message.equalsIgnoreCase("MediaFileIsClosed")){
					changeUploaderState(UPLOADER_STATES.STATE_CASE_CLOSED_ERROR);
				}else{
					changeUploaderState(UPLOADER_STATES.STATE_NETWORK_ERROR);
				}
			}
			
			@Override
			public void loginSuccess(String responseAuthCode) { }
			
			@Override
			public void loginForAuthSuccess(String responseAuthCode)
			{
				mAuthCode = responseAuthCode;
				// The auth code is kept in mAuthCode because the revert path calls
				// saveQuestionnaire again later.
				saveQuestionnaire(mAuthCode);
			}
			
			@Override
			public void noConnection()
			{
				changeUploaderState(UPLOADER_STATES.STATE_NETWORK_ERROR);
			}
		}, mClaimRef, pin, fullhash, serverAddr,deepLkDate , Login_Connector.LOGIN_TYPE.LOGIN_FOR_AUTH);
	}

	
	// ROUTE:  Create an SVGMulti Function Button
	//
	private LinearLayout generateMultiCommandButton(Context context)
	{
		// The wrapper carries the top margin so the button itself can keep its own size and
		// gravity.
		LinearLayout command_wrapper = new LinearLayout(context);
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, mThemePack.mElementMargin,0,0);
		command_wrapper.setLayoutParams(lp);
		
		// The label is chosen by package name, and only one package passes an explicit white text
		// colour.
		mSVGMultiCommandButton = new SVGButton(context, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM, (int)(mThemePack.mScale * 120), mThemePack.mSVGButtonBack, 0);
		
		if (mContext.getPackageName().equals("com.lanlara.b2c.nfum") ){
			mSVGMultiCommandButton.addLabel("Stop", mThemePack, 1.0f,Color.WHITE);
		}
		
		else if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
			mSVGMultiCommandButton.addLabel("Arrêt", mThemePack, 1.0f);	
		}else{
			mSVGMultiCommandButton.addLabel("Stop", mThemePack, 1.0f);	
		}
		
		
		mSVGMultiCommandButton.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		mSVGMultiCommandButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Process the animations
				v.setAlpha(mThemePack.mAnim_Buttons.mAlphaFrom);	
				v.setScaleX(mThemePack.mAnim_Buttons.mScaleFrom);
				v.setScaleY(mThemePack.mAnim_Buttons.mScaleFrom);
				v.animate()
					.scaleX(mThemePack.mAnim_Buttons.mScaleTo)
					.scaleXBy(mThemePack.mAnim_Buttons.mScaleAmount)
					.scaleY(mThemePack.mAnim_Buttons.mScaleTo)
					.scaleYBy(mThemePack.mAnim_Buttons.mScaleAmount)
					.alpha(mThemePack.mAnim_Buttons.mAlphaTo)
					.alphaBy(mThemePack.mAnim_Buttons.mAlphaAmount)
					.setDuration(mThemePack.mAnim_Buttons.mDuration)
					.setStartDelay(mThemePack.mAnim_Buttons.mStartOffset)
					.setInterpolator(mThemePack.mAnim_Buttons.mInterpolator)
					.start();
				
				// One button serves every state: in error and terminal states it closes the
				// activity, and during uploads it requests a stop. STATE_START and any unlisted
				// state fall to default and do nothing.
				switch (mUploadState)
				{
					case STATE_NETWORK_ERROR :
					{
						finish();
						break;
					}
					case STATE_CASE_CLOSED_ERROR :
					{
						finish();
						break;
					}
					case STATE_SUBMISSION_FAILED :
					{
						finish();
						break;
					}
					// Only during media upload does a click stop rather than close; the label
					// becomes Close through the state change.
					case STATE_MEDIA_UPLOAD_START :
					{
						// Stop user requested (during files uploading)
						changeUploaderState(UPLOADER_STATES.STATE_USER_STOP_REQUEST);
						break;
					}
					case STATE_MEDIA_ITEM_FAIL :
					{
						// File Upload Fail.
						finish();
						break;
					}
					case STATE_USER_STOP_REQUEST :
					{
						// Button Close clicked (after stop request)
						finish();
						break;
					}
					// STATE_COMPLETE_CLOSE_CLICKED is reported here, before finish, so the caller
					// learns the user dismissed a completed submission.
					case STATE_COMPLETE :
					{
						// In Complete, button is now Close..
						mCallBack.uploadStateChanged(UPLOADER_STATES.STATE_COMPLETE_CLOSE_CLICKED);
						finish();
						break;
					}
					default : {}
				}
			}
		});
				
		command_wrapper.addView(mSVGMultiCommandButton);
		
		return command_wrapper;
	}


	
		
	/**
	 * Sends the questionnaire and branches on the "Status" field of the JSON reply together with
	 * mRevertToOldUpload. The flag's current value is passed to the connector, so a second call on
	 * the revert path sends true.
	 */
	private void saveQuestionnaire(final String authCode) {
		
		Quest_Connector connector = new Quest_Connector(mContext);
		connector.saveQuestionnaire(new Quest_Callback_Interface() {
			
			@Override
			public void serverResponse(String serverResponse) {
				
				if(serverResponse!=null) {
					// If parsing fails or the key is missing, status stays null and the reply
					// falls through to STATE_SUBMISSION_FAILED.
					String status = null;
					try {
						JSONObject  jsonObject = new JSONObject(serverResponse);
						status =  jsonObject.getString("Status");
					} catch (JSONException e) {
						e.printStackTrace();
					}
										
					// Revert path after all media were uploaded: the rows for every file in the
					// snapshot are deleted before completion is shown.
					if(status!=null && status.length()>0 && status.equals("Successful") && mRevertToOldUpload) {
						Db_Connector db_connector = new Db_Connector(mContext);
						db_connector.open();
						for (MediaInfo mediaInfo : mFilesToUploadCopy)
						{
							db_connector.removeMediaItem(mediaInfo.mediaID);
						}	
						db_connector.close();
										
						changeUploaderState(UPLOADER_STATES.STATE_COMPLETE);						
					}else if(status!=null && status.length()>0 && status.equals("Successful") && !mRevertToOldUpload) {
						Db_Connector db_connector = new Db_Connector(mActivity);
						db_connector.open();
						
						Cursor mediaItems = db_connector.getAllMediaForClaim_Upload(mClaimRef);
						
						if (!mediaItems.moveToFirst())
						{
							changeUploaderState(UPLOADER_STATES.STATE_COMPLETE);
						}else {
							try {
								startUploadingMedia();
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}
						mediaItems.close();
						db_connector.close();
					}else if(status!=null && status.length()>0 && status.equals("Failed") && !mRevertToOldUpload) {
						mRevertToOldUpload = true;
						try {
							startUploadingMedia();
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}else {
						changeUploaderState(UPLOADER_STATES.STATE_SUBMISSION_FAILED);
					}
				}else {
					changeUploaderState(UPLOADER_STATES.STATE_SUBMISSION_FAILED);
				}
				
			}
			
			@Override
			public void questionAvailable(String response) {
				// Not used here
			}
			
			@Override
			public void error(String message) throws UnsupportedEncodingException {
				// A transport error gets one retry through the revert path; a second error, with
				// the flag already set, ends in a network error.
				if(!mRevertToOldUpload) {
					mRevertToOldUpload = true;
					startUploadingMedia();
				}else {
					changeUploaderState(UPLOADER_STATES.STATE_NETWORK_ERROR);
				}
			}
		}, mClaimRef, authCode, mRevertToOldUpload);
	}
	
	
	/**
	 * One media row, captured from the query: the file path to upload, its upload GUID and its
	 * database _id, used to mark or delete the row later.
	 */
	private class MediaInfo
	{
		public String mediaFileName;
		public String mediaGUID;
		public int mediaID;
		
		MediaInfo() {}
	}
	
	
    /**
     * Returns true only if the claim reference is non-empty, a service row exists, and both SDK
     * columns are non-null; an empty cursor leaves the result false.
     */
    public boolean getServiceData()
    {
    	boolean isSuccess = false;
    	
    	if (mClaimRef != null && mClaimRef.length() > 0)
    	{
    		Db_Connector db_connector = new Db_Connector(mContext);
    		db_connector.open();
    		
    		Cursor serviceData = db_connector.getServiceData(mClaimRef);
    		
    		if (serviceData.moveToFirst())
    		{
				mSDKUserName = serviceData.getString(serviceData.getColumnIndex("sdk_username"));
				mSDKPassword = serviceData.getString(serviceData.getColumnIndex("sdk_password"));
				
				isSuccess = mSDKUserName != null && mSDKPassword != null;
    		}
			serviceData.close();
    	}
    	return isSuccess;
    }
	
	
	/**
	 * Builds the upload batch from the claim's media rows, keeping only entries whose filename is
	 * non-empty and whose file exists on disk, then starts the first upload.
	 */
	private void startUploadingMedia() throws UnsupportedEncodingException
	{
		Db_Connector db_connector = new Db_Connector(mActivity);
		db_connector.open();
		
		Cursor mediaItems = db_connector.getAllMediaForClaim_Upload(mClaimRef);
		
		// With no media rows, the revert path still has to send the questionnaire, while the
		// normal path has nothing left to do.
		if (!mediaItems.moveToFirst())
		{
			if(mRevertToOldUpload) {
				saveQuestionnaire(mAuthCode);
			}else {
				changeUploaderState(UPLOADER_STATES.STATE_COMPLETE);
			}
			
		}else {
			do
				{
					MediaInfo mediaInfo = new MediaInfo();
					mediaInfo.mediaFileName = mediaItems.getString(mediaItems.getColumnIndex("media_filename"));
					mediaInfo.mediaID = mediaItems.getInt(mediaItems.getColumnIndex("_id"));
					mediaInfo.mediaGUID = mediaItems.getString(mediaItems.getColumnIndex("media_upload_id"));
						
					// Rows whose files are gone are skipped silently. If every file is missing,
					// the count is 0 and nextFile goes straight to its empty branch.
					if (mediaInfo.mediaFileName != null && mediaInfo.mediaFileName.length() > 0)
					{
						File f = new File(mediaInfo.mediaFileName);
						if (f.exists())
						{
							mFilesToUpload.add(mediaInfo);
						}
					}
				}
				while (mediaItems.moveToNext());
					
				mFileUploadCount = mFilesToUpload.size();
				// Separate list: mFilesToUpload is emptied as uploads complete
				mFilesToUploadCopy = new ArrayList<MediaInfo>(mFilesToUpload);
				
				// The posted state runnable reads mFilesToUpload.size() when it runs, to choose
				// between the singular and plural label.
				changeUploaderState(UPLOADER_STATES.STATE_MEDIA_UPLOAD_START);
				nextFile();
					
			}
			mediaItems.close();
			db_connector.close();
	}
	
	// ROUTE: Process the next file in list mFilesToUpload, looping recursively as required
	//
	private void nextFile() throws UnsupportedEncodingException
	{
		// Uploads the head of the queue and recurses from the complete callback. When the queue is
		// empty, it fills the total bar and either resends the questionnaire (revert path) or
		// completes.
		if (mFilesToUpload.size() > 0)
		{
			// Item number = 1 + total − remaining. With 3 files and 3 still queued this gives
			// "Uploading Item 1 of 3"; after one completes it gives "2 of 3".
			mCurrentFileString = "Uploading Item " + (1 + mFileUploadCount - mFilesToUpload.size()) + " of " + mFileUploadCount + " : ";
			
			if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
				mCurrentFileString = "Fichiers envoyés : "+ (1 + mFileUploadCount - mFilesToUpload.size()) + " of " + mFileUploadCount + " : ";
			}
			
			// The check happens before each new file, so a stop requested mid-file takes effect
			// through onCancel, and the next call to nextFile returns without starting another
			// upload.
			if (mUploadState == UPLOADER_STATES.STATE_USER_STOP_REQUEST)
			{
				return;	// User requested stop, so bail out immediately
			}
			else
			{
				runOnUiThread(new Runnable()  
				{
					@Override
					public void run()  
					{
						// Total bar width = target / count × files done. At target 250 with 4
						// files and 1 done, this is 62.5, truncated to 62. A zero width is not
						// applied, so the first file shows no total bar.
						mFrameProgresTotalParams.width = (int)(((float)mFrameProgresTargetWidth / mFileUploadCount) * (mFileUploadCount - mFilesToUpload.size()));
						
						if (mFrameProgresTotalParams.width > 0)
						{
							mFrameProgressTotal.setLayoutParams(mFrameProgresTotalParams);
							mFrameProgressTotal.setAlpha(0.5f);
							mFrameProgressTotal.animate()
								.setDuration(500)
								.alpha(1.0f)
								.alphaBy(0.5f)
								.setInterpolator(new AccelerateInterpolator())
								.start();
						}
						
						
						mCurrentProgressText.setAlpha(0.5f);
						mCurrentProgressText.animate()
							.setDuration(500)
							.alpha(1.0f)
							.alphaBy(0.5f)
							.setInterpolator(new AccelerateInterpolator())
							.start();
						mCurrentProgressText.setText(mCurrentFileString + "0.00%");
						
						if (mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
							
						}
					}
				});
			
				// Each file gets its own worker, given claim reference, file path, GUID and SDK
				// credentials in that order; the reference is kept for cancellation.
				mFileUploadWorker = new Quest_FileUploader
					(
						new String[]
						{
							mClaimRef,
							mFilesToUpload.get(0).mediaFileName,
							mFilesToUpload.get(0).mediaGUID,
							mSDKUserName,
							mSDKPassword
						},
						new Quest_FileUploader.File_Uploader_Callback()
						{
							@Override
							public void complete() throws UnsupportedEncodingException
							{
								// The row is marked uploaded (media_uploadstate 1) before the item
								// leaves the queue, so get(0) still refers to the file that just
								// finished.
								Db_Connector db_connector = new Db_Connector(mContext);
								db_connector.open();
								ContentValues values = new ContentValues();
								values.put("media_uploadstate", 1);
								db_connector.updateMediaItem(values, mFilesToUpload.get(0).mediaID);
								values.clear();
								db_connector.close();
								
								mFilesToUpload.remove(0);
								nextFile();
							}
							
							@Override
							public void progressUpdate(final float progress)
							{
								// Progress updates are posted with runOnUiThread because they
								// change views.
								runOnUiThread(new Runnable()  {
									@Override
									public void run()  {
										mCurrentProgressText.setAlpha(1.0f);
										mCurrentProgressText.animate()
											.setDuration(640)
											.alpha(1.0f)
											.alphaBy(-0.30f)
											.setInterpolator(new DecelerateInterpolator())
											.start();
										
										mCurrentProgressText.setText(mCurrentFileString + String.format("%.2f",progress) + "%");
										
										// The current bar is a percentage of the target: at target
										// 250 and progress 40, the width is 2.5 × 40 = 100.
										mFrameProgresCurrentParams.width = (int)((float)mFrameProgresTargetWidth / 100 * progress);
										if (mFrameProgresCurrentParams.width > 0)
										{
											mFrameProgressCurrent.setLayoutParams(mFrameProgresCurrentParams);
											mFrameProgressCurrent.setAlpha(0.5f);
											mFrameProgressCurrent.animate()
												.setDuration(500)
												.alpha(1.0f)
												.alphaBy(0.5f)
												.setInterpolator(new AccelerateInterpolator())
												.start();
											
											
											mFrameProgresTotalParams.width = (int)(((float)mFrameProgresTargetWidth / mFileUploadCount) * (mFileUploadCount - mFilesToUpload.size()));
											
											// Adds the current file's share of one slot. With 4
											// files, 1 done and the current bar at 100 of 250,
											// this gives 62 + 62.5 × 0.4 = 62 + 25 = 87.
											mFrameProgresTotalParams.width += (int)((float)mFrameProgresTargetWidth / mFileUploadCount * 
													((float)mFrameProgresCurrentParams.width / mFrameProgresTargetWidth));
											
											mFrameProgressTotal.setAlpha(0.5f);
											mFrameProgressTotal.setLayoutParams(mFrameProgresTotalParams);
											mFrameProgressTotal.animate()
												.setDuration(500)
												.alpha(1.0f)
												.alphaBy(0.5f)
												.setInterpolator(new AccelerateInterpolator())
												.start();
										}
									}
								});
							}
							
							@Override
							public void failed()
							{
								// A single failed file ends the whole batch; nextFile is not
								// called again, so the remaining files stay queued.
								changeUploaderState(UPLOADER_STATES.STATE_MEDIA_ITEM_FAIL);
							}
						}, 
						mContext, 
						DELETE_MEDIA_AFTER_UPLOAD
					);
			}
		}
		else
		{
			// With nothing left, the total bar is set to its full target width before the final
			// step.
			mFrameProgresTotalParams.width = mFrameProgresTargetWidth;
			mFrameProgressTotal.setLayoutParams(mFrameProgresTotalParams);
			mFrameProgressTotal.setAlpha(0.5f);
			mFrameProgressTotal.animate()
				.setDuration(500)
				.alpha(1.0f)
				.alphaBy(0.5f)
				.setInterpolator(new AccelerateInterpolator())
				.start();

			// On the revert path, the questionnaire is sent only after every file is done; its
			// success handler then deletes the media rows.
			if(mRevertToOldUpload) {
				saveQuestionnaire(mAuthCode);
			}else {
				changeUploaderState(UPLOADER_STATES.STATE_COMPLETE);
			}
		}	
		
		
	}
	
	
	// Override back pressed so that we can leave the activity if required - default is do nothing
	public void onBackPressed()
	{
		// Back is ignored unless the activity is in one of the four listed end states, and super
		// is not called, so it never closes the activity by default.
		switch (mUploadState)
		{
			case STATE_NETWORK_ERROR :
			{
				finish();
				break;
			}
			case STATE_SUBMISSION_FAILED :
			{
				finish();
				break;
			}
			case STATE_MEDIA_ITEM_FAIL :
			{
				finish();
				break;
			}
			case STATE_COMPLETE :
			{
				finish();
				break;
			}
			default : {}
		}		
	}
	

	/**
	 * Passes touches to the default handling unchanged.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		return super.onTouchEvent(event);
	}  
	
	
	
	
	// Pause the current activity 
	@Override
	public void onPause() 
	{
		super.onPause();
	}
		
	
	// Destroy activity 
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
	}


	// Resume activity 
	@Override
	public void onResume() 
	{
		super.onResume();
	}
		
	
	/**
	 * Every UI change for a state runs on the UI thread, so callers on any thread may use it;
	 * mUploadState is set last, after the views and callback are updated.
	 */
	private void changeUploaderState(final UPLOADER_STATES newState)
	{
		runOnUiThread(new Runnable()  
		{
			@Override
			public void run()  
			{
				switch (newState)
				{
					case STATE_START :
					{
						mSVGMultiCommandButton.setStateActive(false);
						break;
					}
					case STATE_NETWORK_ERROR :
					{
						mSVGMultiCommandButton.setStateActive(true);
						mSVGMultiCommandButton.changeLabel("Close");
						if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
						mSVGMultiCommandButton.changeLabel("Fermez");
						}
						mBusyText.setAlpha(0.5f);
						mBusyText.setText("Network Error");

						mBusyText.animate()
							.setDuration(500)
							.alpha(1.0f)
							.alphaBy(0.5f)
							.setInterpolator(new AccelerateInterpolator())
							.start();
						
						mProgressSpinner.setVisibility(View.GONE);
						
						// The caller is told of the error after the screen shows it.
						mCallBack.uploadStateChanged(UPLOADER_STATES.STATE_NETWORK_ERROR);
						break;
					}
					case STATE_CASE_CLOSED_ERROR :
					{
						mSVGMultiCommandButton.setStateActive(true);
						mSVGMultiCommandButton.changeLabel("Close");
						
						// For the two French packages, the case-closed screen also hides the
						// notice and progress text; both branches hide the spinner and notify the
						// caller.
						if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
							mSVGMultiCommandButton.changeLabel("Fermez");
							mBusyText.setAlpha(0.5f);
							mBusyText.setText("Accès refusé. Voir Email IXI");
							mIxiMessage.setVisibility(View.INVISIBLE);
							mTotalProgressText.setVisibility(View.INVISIBLE);
							
							mBusyText.animate()
							.setDuration(500)
							.alpha(1.0f)
							.alphaBy(0.5f)
							.setInterpolator(new AccelerateInterpolator())
							.start();
						
						mProgressSpinner.setVisibility(View.GONE);
						
						mCallBack.uploadStateChanged(UPLOADER_STATES.STATE_CASE_CLOSED_ERROR);
						
						}else {
						mBusyText.setAlpha(0.5f);
						mBusyText.setText("Case Closed");
						
							mBusyText.animate()
						.setDuration(500)
						.alpha(1.0f)
						.alphaBy(0.5f)
						.setInterpolator(new AccelerateInterpolator())
						.start();
						
					mProgressSpinner.setVisibility(View.GONE);
					
					mCallBack.uploadStateChanged(UPLOADER_STATES.STATE_CASE_CLOSED_ERROR);
						}
						break;
					}
					case STATE_SUBMISSION_FAILED :
					{
						mSVGMultiCommandButton.setStateActive(true);
						mSVGMultiCommandButton.changeLabel("Close");
						if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
						mSVGMultiCommandButton.changeLabel("Fermez");
						}
						mBusyText.setAlpha(0.5f);
						mBusyText.setText("Submission Failed");
						
						mBusyText.animate()
							.setDuration(500)
							.alpha(1.0f)
							.alphaBy(0.5f)
							.setInterpolator(new AccelerateInterpolator())
							.start();

						mProgressSpinner.setVisibility(View.GONE);

						mCallBack.uploadStateChanged(UPLOADER_STATES.STATE_SUBMISSION_FAILED);
						break;
					}
					case STATE_SUBMISSION_SUCCESS :
					{
						// Only changes the heading text; the button and callback are left
						// untouched.
						mBusyText.setAlpha(0.5f);
						mBusyText.setText("Claim verified..");
						break;
					}
					case STATE_MEDIA_UPLOAD_START :
					{
						// Enables the button so a click during upload maps to a stop request, and
						// reveals both progress bars, which stay hidden until this state.
						mSVGMultiCommandButton.setStateActive(true);
						
						if (   mFilesToUpload.size() == 1)
						{
							mTotalProgressText.setText("Media Item Uploading");
						}
						else
						{
							mTotalProgressText.setText("Media Items Uploading");	
						}
						
						if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
							mTotalProgressText.setText("");
						}
						
						mCurrentProgressText.setVisibility(View.VISIBLE);
						
						mFrameCurrentProgressOuterLayout.setVisibility(View.VISIBLE);
						mFrameTotalProgressOuterLayout.setVisibility(View.VISIBLE);
						
						break;
					}
					case STATE_MEDIA_ITEM_FAIL :
					{
						mSVGMultiCommandButton.setStateActive(true);
						mSVGMultiCommandButton.changeLabel("Close");
						
						mBusyText.setAlpha(0.5f);
						mBusyText.setText("Uploading Media Item Failed");
						
						mBusyText.animate()
							.setDuration(500)
							.alpha(1.0f)
							.alphaBy(0.5f)
							.setInterpolator(new AccelerateInterpolator())
							.start();
						
						mProgressSpinner.setVisibility(View.GONE);
						
						mCallBack.uploadStateChanged(UPLOADER_STATES.STATE_MEDIA_ITEM_FAIL);
						break;
					}
					case STATE_USER_STOP_REQUEST :
					{
						mSVGMultiCommandButton.setStateActive(true);
						mSVGMultiCommandButton.changeLabel("Close");
						
						mBusyText.setAlpha(0.5f);
						mBusyText.setText("Stopped By User");
						
						mBusyText.animate()
							.setDuration(500)
							.alpha(1.0f)
							.alphaBy(0.5f)
							.setInterpolator(new AccelerateInterpolator())
							.start();
						
						mProgressSpinner.setVisibility(View.GONE);
						
						mCallBack.uploadStateChanged(UPLOADER_STATES.STATE_USER_STOP_REQUEST);
						
						// Cancels the worker for the file in progress; mFileUploadWorker is null
						// if no file upload was created.
						if (mFileUploadWorker != null)
						{
							mFileUploadWorker.onCancel();
						}						
						
						break;
					}
					case STATE_COMPLETE :
					{
						mSVGMultiCommandButton.setStateActive(true);
						mSVGMultiCommandButton.changeLabel("Close");
						
						mBusyText.setAlpha(0.5f);
						mBusyText.setText("Submission Complete");
						
						mBusyText.animate()
							.setDuration(500)
							.alpha(1.0f)
							.alphaBy(0.5f)
							.setInterpolator(new AccelerateInterpolator())
							.start();
						
						// Completion hides all progress views, and then the texts and button label
						// are overridden for the two French package names.
						mTotalProgressText.setText(R.string.submissioncompletedmessage);
						mProgressSpinner.setVisibility(View.GONE);
						mCurrentProgressText.setVisibility(View.GONE);
						
						mFrameCurrentProgressOuterLayout.setVisibility(View.GONE);
						mFrameTotalProgressOuterLayout.setVisibility(View.GONE);
						
						mIxiMessage.setVisibility(View.GONE);
						if (mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")) {
							
							mBusyText.setText("Le formulaire est télécharge");
							mTotalProgressText.setText("Le formulaire est télécharge");
						
							mSVGMultiCommandButton.changeLabel("Fermez");
							
						}else if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist")) {
							mBusyText.setText("Merci");
							mTotalProgressText.setText("Vos informations ont bien été envoyées. \nVotre expert IXI va prochainement \nrevenir vers vous.\nVous pouvez maintenant quitter \nvotre application IXI Smart.\n");
							
							mSVGMultiCommandButton.changeLabel("OK");

						}
						
						mCallBack.uploadStateChanged(UPLOADER_STATES.STATE_COMPLETE);
						break;
					}
						
					default : {}
				}
				
				// Set after the switch, so a state with no case still becomes current.
				mUploadState = newState;
			}
		});
	}
	
	
	/**
	 * Implemented by the caller passed to launch; it receives error, stop and completion states,
	 * plus STATE_COMPLETE_CLOSE_CLICKED when the completed screen is closed by the button.
	 */
	public interface Uploader_CallBack
	{
		void uploadStateChanged(UPLOADER_STATES state);
	}
	
	
	/**
	 * States shared by the activity's screen and its caller.
	 */
	public enum UPLOADER_STATES
	{
		STATE_START,
		STATE_NETWORK_ERROR,
		STATE_SUBMISSION_FAILED,
		STATE_SUBMISSION_SUCCESS,
		STATE_MEDIA_UPLOAD_START,
		STATE_MEDIA_ITEM_FAIL,
		STATE_USER_STOP_REQUEST,
		STATE_COMPLETE,
		/**
		 * Sent only to the callback, from the button handler, and never passed to
		 * changeUploaderState.
		 */
		STATE_COMPLETE_CLOSE_CLICKED,
		STATE_CASE_CLOSED_ERROR
	}
}
