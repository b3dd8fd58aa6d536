/*
 * Shows one stored media item, either a photo or a video, with a comments field and a delete
 * command. launch puts the record id into an intent and starts the activity with a shared-element
 * transition. onCreate reads the record from the database, picks photo or video display by its
 * media type, and loads the metadata whose file name is derived from the media file name. onResume
 * styles the views from the theme pack that onCreate puts in the static field on
 * Activity_WebRTCBase, and onPause saves the comments. Confirming a delete removes the media file,
 * its metadata file, its thumbnail and its database row, then finishes.
 */
package com.lanlara.b2c.Media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.lanlara.b2c.Capture.media.MetaData;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.SDK.Util.Helper_File_IO;
import com.lanlara.b2c.Helpers.YesNo_Dialog;
import com.lanlara.b2c.R;
import com.lanlara.b2c.SDK.WebRTC.Activity_WebRTCBase;
import com.lanlara.b2c.Theme.ThemeManager;

public class Activity_MediaViewer extends Activity {
	
	private ThemeManager mThemeManager ;
	/**
	 * Ratio of the screen's long side to 1280 pixels, passed to ThemeManager for sizing.
	 */
	private float mScale ;
	private boolean mLandscape ;
	private String mMediaFileName ;
	/**
	 * Path of the metadata file, made from mMediaFileName by replacing "yrfcip" with "yrfxtt".
	 */
	private String mMetadataFilename ;
	private MetaData mMetaData ;
	private EditText mComments ;
	private TextView mCommandRemove ;

	private Context mMasterContext ;
	/**
	 * Static, so the prepared listener, the dialog's yes handler and onBackPressed all reach the
	 * view found by the latest onCreate.
	 */
	private static VideoView vVideoView ;
	private static ImageView vPhotoView ;

	/**
	 * Intent extra key written by launch and read by onCreate; a missing extra reads as id 0.
	 */
	private static final String MEDIA_ID = "save_media_id" ;

	private static Cursor cursorVideo ;
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		// follow the sensor when viewing media
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR) ;
		
		// The shared-element enter transition is postponed here and started at the end of
		// onCreate, once the media is set up.
		ActivityCompat.postponeEnterTransition(this);
		
		// enable content and activity transitions
		getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
		// Both feature requests must come before setContentView below, because the window rejects
		// feature requests once content has been added.
		getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
		
		// remember who we are...
		mMasterContext = this ;
		
		// get screen dimension
		Resources	iRes ;
		int sWidth ;

		iRes = getResources();
		// The long side is used in either orientation, so the scale does not change on rotation;
		// 1920x1080 and 1080x1920 both give sWidth 1920 and mScale 1.5.
		DisplayMetrics dm = iRes.getDisplayMetrics();
		
		// determine orientation
		if (dm.widthPixels > dm.heightPixels) {
			sWidth = dm.widthPixels ;
			mLandscape = true ;
		} else {
			sWidth = dm.heightPixels ;
			mLandscape = false ;
		}

		// scale based on a 1280 pixel long side
		mScale = sWidth / 1280.0f  ;
		
		// new theme manager !
		mThemeManager = new ThemeManager(this, mLandscape, mScale) ;
		// Published to the static field that onResume, the delete button and the confirmation
		// dialog all read.
		Activity_WebRTCBase.mThemePack = mThemeManager.getCurrentThemePack() ; 
		
		// get the media item from the database
		Intent intent = getIntent() ;
		int videoID = intent.getIntExtra(MEDIA_ID, 0) ;
		
		Db_Connector DI = new Db_Connector(this);
		DI.open();

		cursorVideo = DI.getMediaItem(videoID) ;
		// Finishing inside onCreate goes straight to onDestroy, so onResume and onPause, which use
		// the layout views, never run for a missing record.
		if (!cursorVideo.moveToFirst()) {
			// no such media item !
			cursorVideo.close() ;
			DI.close();
			finish() ;
			return ;
		}

		// simple view with comments field..
		setFinishOnTouchOutside(true);
		setContentView(R.layout.activity_mediaviewer);
		
		vPhotoView = findViewById(R.id.mediaPhoto) ;
		vVideoView = findViewById(R.id.mediaVideo) ;
		
		mMediaFileName = cursorVideo.getString(cursorVideo.getColumnIndex("media_filename")) ;
		
		// 0 shows the photo view and 1 the video view; each hides the other view.
		int recType = cursorVideo.getInt(cursorVideo.getColumnIndex("media_type")) ;
		switch(recType) {
		case 0 :
			// photo
			vVideoView.setVisibility(View.GONE) ;
			vPhotoView.setVisibility(View.VISIBLE) ;
			
			// Decodes the file at full size; decodeFile returns null when the file cannot be
			// decoded, which leaves the image empty.
			Bitmap bitmap = BitmapFactory.decodeFile(mMediaFileName);
			vPhotoView.setImageBitmap(bitmap);

			break ;

		case 1 :
			// video 
			vVideoView.setVisibility(View.VISIBLE) ;
			vPhotoView.setVisibility(View.GONE) ;
			
			vVideoView.setVideoPath(mMediaFileName);

			MediaController mediaController = new MediaController(mMasterContext);
			 mediaController.setAnchorView(vVideoView);
			 vVideoView.setMediaController(mediaController);
			 // Playback starts by itself once the player is prepared; the MediaController anchored
			 // to the view gives manual control after that.
			 vVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				  @Override
				  public void onPrepared(MediaPlayer mp) {
					  vVideoView.start();
					  
				  }
			 });
			 
			break ;
			
		default :
			DI.close() ;
			finish() ;
		}
		
		// remove command
		mCommandRemove = findViewById(R.id.commandRightButton) ;
		// Label chosen by package name: French for two packages, English for all others.
		mCommandRemove.setText("Delete Media") ;
		// french
		if ((getPackageName().equals("com.lanlara.b2c.ixiassist"))
			|| (getPackageName().equals("com.lanlara.b2c.clicsassist"))){
			mCommandRemove.setText("Supprimer fichier m\u00e9dia") ;			
		}
        // branded colour for the remove command
		if (getPackageName().equals("com.lanlara.b2c.admiral")) {
			mCommandRemove.setTextColor(Color.rgb(0, 120, 255)) ;
		}
		mCommandRemove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The theme's button animation runs, and then the confirmation dialog is shown.
				Activity_WebRTCBase.mThemePack.animateButtonView(v) ;
				showRemoveConfirmationDialog() ;
			}
		}) ;
		
		// Cursor and database are closed only after the file name and media type have been read
		// from the row.
		cursorVideo.close() ;
		
		DI.close();
		
		// metadata file name
		mMetadataFilename = mMediaFileName.replace("yrfcip", "yrfxtt") ;		
		
		// Loaded here so onResume can fill the comments field and onPause can save changes.
		mMetaData = new MetaData(this) ;
		mMetaData.loadMetaDataForMedia(mMetadataFilename) ;
		// Releases the transition that was postponed at the top of onCreate, now that the photo or
		// video view is set up.
		ActivityCompat.startPostponedEnterTransition(this);
	}
	
	/**
	 * Only the yes path deletes anything; cancelling leaves the files and the row untouched.
	 */
	private void showRemoveConfirmationDialog() {
		
		YesNo_Dialog dlgYesNo = new YesNo_Dialog(this,
				new YesNo_Dialog.YesNoListener() {
					@Override
					public void onYesClicked() {
						
						// Playback is stopped before the file being played is deleted.
						if (vVideoView.isPlaying()) {
							vVideoView.stopPlayback() ;
						}
						
						if (mMediaFileName != null) {
							// yes, let us remove the media item
							// remove the file also, if it exists
							String xttFile ;
							String thumbFile ;
							// A name containing "yrfdiv" gets its metadata and thumbnail names
							// from that marker, and any other name from "yrfcip". The thumbnail
							// names match the ones the list adapter's thumbnail tasks write.
							if (mMediaFileName.contains("yrfdiv")){
								xttFile = mMediaFileName.replace("yrfdiv", "yrfxtt") ;								
								thumbFile = mMediaFileName.replace("yrfdiv", "yrfdiv_th") ;								
							} else {
								xttFile = mMediaFileName.replace("yrfcip", "yrfxtt") ;								
								thumbFile = mMediaFileName.replace("yrfcip", "yrfcip_th") ;								
							}
							// The media file goes first; onPause checks whether this file exists
							// to decide whether to save the metadata.
							Helper_File_IO.deleteFile(mMediaFileName) ;
							Helper_File_IO.deleteFile(xttFile) ;
							Helper_File_IO.deleteFile(thumbFile) ;
							
							Db_Connector DI = new Db_Connector(mMasterContext);
							// The row is found by file name, not by id.
							DI.removeMediaItem_ByFilename(mMediaFileName) ;
							
							// finish leads to onPause, which finds the media file gone and skips
							// saving.
							finish() ;
						}
					}
					@Override
					public void onNoClicked() {
						// do nothing
					}
				}, Activity_WebRTCBase.mThemePack,
					getString(R.string.remove_colon),
					getString(R.string.are_you_sure_remove_media_item),
					getString(R.string.remove),
					getString(R.string.cancel)) ;

		dlgYesNo.show();
		
	}
	
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {

		return super.onCreateView(name, context, attrs);
	}
	
	@Override
	public void onEnterAnimationComplete() {
	}
	
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState) ;
	    
	}

	/**
	 * Uses transitionView as the shared element under the name "cardTransition" and passes the id
	 * as the MEDIA_ID extra.
	 */
	public static void launch(Activity activity, View transitionView,
			int videoID) {
		
		ActivityOptionsCompat options = ActivityOptionsCompat
	                .makeSceneTransitionAnimation(activity, transitionView, "cardTransition");
		Intent mediaIntent = new Intent(activity, Activity_MediaViewer.class);
		mediaIntent.putExtra(MEDIA_ID, videoID);
		ActivityCompat.startActivity(activity, mediaIntent, options.toBundle());

	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}	
	
	@Override
	public void onResume() {
		super.onResume();

		// get comments view
		mComments = findViewById(R.id.commandBottomCenter) ;
		// Styling is done here, so it is applied again on every resume, after the theme pack has
		// been set in onCreate.
		mComments.setTextSize(TypedValue.COMPLEX_UNIT_PX, Activity_WebRTCBase.mThemePack.mFontSizeNormal) ;
		mComments.setTextColor(Activity_WebRTCBase.mThemePack.mTextColourLight) ;
		mComments.setTypeface(Activity_WebRTCBase.mThemePack.mTypeFace) ;
		mComments.setBackgroundColor(Activity_WebRTCBase.mThemePack.mThemeColour) ;
		mComments.setVisibility(View.VISIBLE) ;
		
		// apply metadata
		if (mMetaData.getComments().length() > 0) {
			mComments.setText(mMetaData.getComments()) ;
		}
		else {
			mComments.setHint("Tap to add comments") ;
			// french
			if ((getPackageName().equals("com.lanlara.b2c.ixiassist"))
					|| (getPackageName().equals("com.lanlara.b2c.clicsassist"))){
				mComments.setHint("Appuyez pour ajouter") ;				
			}
		}
		
		mCommandRemove.setTextSize(TypedValue.COMPLEX_UNIT_PX, Activity_WebRTCBase.mThemePack.mFontSizeNormal) ;
		mCommandRemove.setTextColor(Activity_WebRTCBase.mThemePack.mTextColourLight) ;
		mCommandRemove.setTypeface(Activity_WebRTCBase.mThemePack.mTypeFace) ;
		mCommandRemove.setPadding(Activity_WebRTCBase.mThemePack.mElementPadding, 
				Activity_WebRTCBase.mThemePack. mElementPaddingSmall, 
				Activity_WebRTCBase.mThemePack.mElementPadding,
				Activity_WebRTCBase.mThemePack.mElementPaddingSmall) ;
		mCommandRemove.setBackgroundColor(Activity_WebRTCBase.mThemePack.mThemeColour) ;
	}
	
	@Override
	public void onPause() {
		super.onPause() ;
		// Comments are trimmed and saved on every pause. Leaving the screen by back or home
		// therefore persists them.
		mMetaData.setComments(mComments.getText().toString().trim()) ;
		// Not after a delete, which would write the removed sidecar back
		if (new java.io.File(mMediaFileName).exists()) mMetaData.save() ;
	}

	@Override
	public void onRestart() {
		super.onRestart() ;
	}
		
	@Override
	public void onBackPressed() {
		
		// The static field is set only once an onCreate reaches setContentView.
		if (vVideoView != null) {			
			if (vVideoView.isPlaying()) {
				vVideoView.stopPlayback() ;
				vVideoView.setVisibility(View.INVISIBLE) ;
			}
		}
		
		super.onBackPressed() ;
	}

	@Override
	public void onConfigurationChanged(Configuration _newConfig) {

		super.onConfigurationChanged(_newConfig);
		
		if (_newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			
		} else if (_newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			
		}
	}
		
}
