/*
 * RecyclerView adapter that lists media records as cards, each with a thumbnail, a title and a
 * description. The constructor is private, so createListAdaptor is the only way to get one. That
 * method creates the thumbnail folder and stores the activity, theme, callback and preview flag in
 * static fields that every holder and task reads. onBindViewHolder tags the views with the record
 * id and starts a background task that loads a cached thumbnail or builds one from the photo or
 * video. The task sets the image only if the view still carries the same tag. Tapping a thumbnail
 * opens Activity_MediaViewer for that id. Outside preview mode, a long press on the remove button
 * deletes the file and the row and notifies the callback.
 */
package com.lanlara.b2c.Media;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Database.Records.Media_Record;
import com.lanlara.b2c.SDK.Util.Helper_File_IO;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.SVGButton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@SuppressWarnings("unused")
public class MediaBrowser_ListAdapter
		extends RecyclerView.Adapter<MediaBrowser_ListAdapter.MediaViewHolder> {

	/**
	 * Null until setNewData is called; getItemCount treats null as an empty list.
	 */
	private List<Media_Record> mediaList = null;
	
	/**
	 * Static, so the values from the latest createListAdaptor call apply to every holder created
	 * afterwards.
	 */
	private static Activity mActivity ;
	private static ThemePack mThemePack ;
	private static boolean mPreviewMode ;
	private static MediaListCallback mCallBack ;
	
	/**
	 * Fixed storage paths; only the thumbnail folder is created by this class.
	 */
	public static final String PATH_MEDIA = "/sdcard/B2C/Media" ;
	public static final String PATH_VIDEOS = PATH_MEDIA + "/Videos" ;
	public static final String PATH_VIDEO_THUMBS = PATH_VIDEOS + "/Thumbs" ;
	
	public static MediaBrowser_ListAdapter createListAdaptor(Activity activity, ThemePack theme, MediaListCallback callback, boolean previewMode) {
		// make sure thumbnails folder exists
		File folderThumbs = new File(PATH_VIDEO_THUMBS) ;
		if (folderThumbs.isDirectory() == false) {
			// mkdirs also creates the Media and Videos parents if they are missing.
			folderThumbs.mkdirs() ;
		}
		
		// Statics are set before construction because onCreateViewHolder reads them for every new
		// holder.
		mPreviewMode = previewMode ;
		mThemePack = theme ;
		mCallBack = callback ;
		
		return new MediaBrowser_ListAdapter(activity) ;
	}
	
	private MediaBrowser_ListAdapter(Activity activity) {
		mActivity = activity ;
	}
	
	/**
	 * Replaces the whole list and rebinds every visible row.
	 */
	public void setNewData(List<Media_Record> videoList) {
		mediaList = videoList;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		if (mediaList == null) {
			return 0;
		}
		return mediaList.size();
	}

	@Override
	public void onBindViewHolder(final MediaViewHolder holder, int position) {

		if (position < mediaList.size()) {
			holder.vTitle.setText(mediaList.get(position).getTitle());
			holder.vDescription.setText(mediaList.get(position).getDescription());
			holder.vTitle.setTextColor(mThemePack.mTextColourLight);
			holder.vDescription.setTextColor(mThemePack.mTextColourLight);
			// The holder's own button decides: mPreviewMode is shared and may have changed since
			// the holder was made.
			if (holder.vRemoveButton != null) {
				// Tags hold the record id; the long-press handler, the tap handler and the
				// thumbnail tasks all read them.
				holder.vRemoveButton.setTag(mediaList.get(position).getID());
			}
			// Set before the task is constructed, because the task captures this tag in its
			// constructor to detect a recycled view.
			holder.vThumbImage.setTag(mediaList.get(position).getID());
			holder.vContainer.setTag(mediaList.get(position).getID());

			// Media types other than 0 and 1 start no task, so the image view keeps what it last
			// showed.
			switch (mediaList.get(position).getMediaType()) {
			case 0:
				// photo
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					// The thread pool lets several thumbnails load at once; older versions fall
					// back to execute.
					new getPhotoThumb(holder.vThumbImage, mediaList.get(position).getFilename())
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
				} else {
					new getPhotoThumb(holder.vThumbImage, mediaList.get(position).getFilename()).execute(0);
				}
				break;
			case 1:
				// video
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new getVideoThumb(holder.vThumbImage, mediaList.get(position).getFilename())
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
				} else {
					new getVideoThumb(holder.vThumbImage, mediaList.get(position).getFilename()).execute(0);
				}

				break;
			}
		}
		
	}
	
	@Override
	public MediaViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {   
	    // Inflated with the parent for layout parameters but not attached; RecyclerView attaches
	    // it.
	    View card = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_media, viewGroup, false);
	    
	    return new MediaViewHolder(card);
	}
	
	/**
	 * Loads a photo thumbnail from its cache file, or builds and caches it on first use.
	 */
	private class getPhotoThumb extends  AsyncTask <Object, Object, Bitmap> {
		private String	mPhotoFileName ;
		private ImageView mView ;
		// The row id the view was bound to when the load began
		private Object mTag ;
		
		public getPhotoThumb(ImageView imageView, String photoFileName) {
			mView = imageView ;
			mPhotoFileName = photoFileName ;
			mTag = imageView.getTag() ;
		}
		
		@Override
		protected Bitmap doInBackground (Object... params) {

			Bitmap thumbBitmap = null ;
			
			try { 
				// For example "a.yrfcip" maps to "a.yrfcip_th" next to it.
				String thumbFileName = mPhotoFileName.replace(".yrfcip", ".yrfcip_th") ;
				File fileBitmapFile = new File(thumbFileName) ;
				// The empty file is created before the thumbnail is written. If decoding or
				// writing then fails, the empty file stays and the next load builds it again.
				if (fileBitmapFile.exists() == false || fileBitmapFile.length() == 0) {
					// the file does not exist, so create it from the photo....
					fileBitmapFile.createNewFile() ;
					
					Bitmap photoBitmap = BitmapFactory.decodeFile(mPhotoFileName);
					// Scales and centre-crops the photo to exactly 512x384.
					thumbBitmap = ThumbnailUtils.extractThumbnail(photoBitmap, 512, 384) ;				
					
					try (FileOutputStream fos = new FileOutputStream(fileBitmapFile)) {
			    	// Written as JPEG at quality 50; the try-with-resources closes the stream as
			    	// well.
			    	thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
			    	fos.flush() ;
			    	fos.close() ;
					}
			    	
				} else {
					// the file already exist, so just load it and use this...
					thumbBitmap = BitmapFactory.decodeFile(thumbFileName) ;
				}
			 }catch (Exception ex) {
				 
	            // Any failure gives a null bitmap, which onPostExecute sets and so clears the
	            // view.
	            ex.printStackTrace();
			 }

			return thumbBitmap ;
		}
		
		@Override
        protected void onPostExecute(Bitmap bitmap) {
			// A recycled view now shows another item, whose own load sets its image
			if (!mTag.equals(mView.getTag())) return ;
			
			mView.setImageBitmap(bitmap);
			
			// fade it in...
			mView.setAlpha(0) ;
			// The image fades in from transparent over 500 ms.
			mView.animate().alpha(1f).alphaBy(1f).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
			
		}
	}
	
	/**
	 * Same cache-or-build flow as getPhotoThumb, for videos, using a frame taken from the video.
	 */
	private class getVideoThumb extends AsyncTask<Object, Object, Bitmap> {
		// process the thumbnail off the UI thread
		private ImageView mView ;
		private String mVideoFileName ;
		private Object mTag ;
		
		public getVideoThumb(ImageView imageView, String videoFileName) {
			mView = imageView ;
			mVideoFileName = videoFileName ;
			mTag = imageView.getTag() ;
		}
		
		@SuppressWarnings("deprecation")
		@Override
		protected Bitmap doInBackground(Object... params) {
			Bitmap thumbBitmap = null ;
			
			try { 
				// For example "b.yrfdiv" maps to "b.yrfdiv_th".
				String thumbFileName = mVideoFileName.replace(".yrfdiv", ".yrfdiv_th") ;
				File fileBitmapFile = new File(thumbFileName) ;
				if (fileBitmapFile.exists() == false || fileBitmapFile.length() == 0) {
					// the file does not exist, so create it from the video....
					fileBitmapFile.createNewFile() ;
					
					// This returns null for unreadable videos. The compress call then throws, the
					// exception is caught, and the empty cache file is left for the next load to
					// try again.
					thumbBitmap = ThumbnailUtils.createVideoThumbnail(mVideoFileName, MediaStore.Video.Thumbnails.MINI_KIND) ;

					try (FileOutputStream fos = new FileOutputStream(fileBitmapFile)) {
			    	thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
			    	fos.flush() ;
			    	fos.close() ;
					}
			    	
				} else {
					// the file already exist, so just load it and use this...
					thumbBitmap = BitmapFactory.decodeFile(thumbFileName) ;
				}
			} catch (Exception ex) {							            	 
	            ex.printStackTrace();
			 }
			
			return thumbBitmap;
		}
		
		@Override
        protected void onPostExecute(Bitmap bitmap) {
			// Skipped when the view has been rebound to another record since the load began.
			if (!mTag.equals(mView.getTag())) return ;
			mView.setImageBitmap(bitmap);
			// fade it in...
			mView.setAlpha(0) ;
			mView.animate().alpha(1f).alphaBy(1f).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
			
		}
	}
	
	/**
	 * Styled once at creation from the static theme pack; the bind step only sets text, colours
	 * and tags.
	 */
	public class MediaViewHolder extends RecyclerView.ViewHolder {
		protected View vContainer;
		protected TextView vTitle;
		protected TextView vDescription;
		protected ImageView vThumbImage;
		protected SVGButton vRemoveButton ;
		protected FrameLayout vRemoveFrame ;
				
		public MediaViewHolder(View v) {
			super(v);
			vContainer = v.findViewById(R.id.detailsContainer);
			vTitle = v.findViewById(R.id.txtTitle);
			vDescription = v.findViewById(R.id.txtDescription);
			vThumbImage = v.findViewById(R.id.cardImage);
			vRemoveFrame = v.findViewById(R.id.frame_btnRemove) ;
			
			vTitle.setBackgroundColor(mThemePack.mThemeColour) ;
			// Shifts give half and quarter margins; a margin of 16 gives 8 and 4 pixels.
			vTitle.setPadding(0, 0, mThemePack.mElementMargin >> 1, mThemePack.mElementMargin >> 1) ;
			vDescription.setBackgroundColor(mThemePack.mThemeColour) ;
			vDescription.setPadding(0, mThemePack.mElementMargin >> 2, mThemePack.mElementMargin >> 1, 0) ;
			vContainer.setPadding(mThemePack.mElementMargin >> 1, mThemePack.mElementMargin >> 1, mThemePack.mElementMargin >> 1, mThemePack.mElementMargin >> 1) ;
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(mThemePack.mElementMargin , mThemePack.mElementMargin , mThemePack.mElementMargin , mThemePack.mElementMargin) ;
			vContainer.setLayoutParams(lp) ;
			
			vTitle.setTypeface(mThemePack.mTypeFace) ;
			vTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
			vDescription.setTypeface(mThemePack.mTypeFace) ;
			vDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
			vContainer.setBackgroundColor(mThemePack.mThemeColourDark) ;
			
			// The flag is read once per holder, so a holder made in preview mode keeps a null
			// remove button, which the bind step checks for.
			if (!mPreviewMode) {
				// add the remove button
				vRemoveButton = new SVGButton(vContainer.getContext(), 
						SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_PHOTO,
						(int)(88 * mThemePack.mScale),
						mThemePack.mSVGButtonBack,
						0) ;
				// label depends on the brand
				if (vContainer.getContext().getPackageName().equals("com.lanlara.b2c.nfum") 
						|| vContainer.getContext().getPackageName().equals("com.lanlara.b2c.nfumrms")) {
					// Label text and colour depend on the package name: three variants in all.
					vRemoveButton.addLabel("REMOVE\n(Hold)", mThemePack, 0.5f, Color.WHITE) ;
				} else {
					// french
					if (vContainer.getContext().getPackageName().equals("com.lanlara.b2c.ixiassist") 
							|| vContainer.getContext().getPackageName().equals("com.lanlara.b2c.clicsassist")) {
						vRemoveButton.addLabel("Supprimer\n(Appuyer 2s)", mThemePack, 0.5f, Color.WHITE) ;
					} else { 
						vRemoveButton.addLabel("REMOVE\n(Hold)", mThemePack, 0.5f) ;
					}
				}
								
				vRemoveFrame.addView(vRemoveButton) ;
				vRemoveFrame.setPadding(0, mThemePack.mElementMargin >> 1, mThemePack.mElementMargin >> 1, 0) ;

				// Removal needs a long press; a plain tap does nothing.
				vRemoveButton.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
								
							v.setAlpha(mThemePack.mAnim_Buttons.mAlphaFrom) ;
							v.setScaleX(mThemePack.mAnim_Buttons.mScaleFrom) ;
							v.setScaleY(mThemePack.mAnim_Buttons.mScaleFrom) ;
							v.animate().scaleX(mThemePack.mAnim_Buttons.mScaleTo)
									.scaleXBy(mThemePack.mAnim_Buttons.mScaleAmount)
									.scaleY(mThemePack.mAnim_Buttons.mScaleTo)
									.scaleYBy(mThemePack.mAnim_Buttons.mScaleAmount)
									.alpha(mThemePack.mAnim_Buttons.mAlphaTo)
									.alphaBy(mThemePack.mAnim_Buttons.mAlphaAmount)
									.setDuration(mThemePack.mAnim_Buttons.mDuration)
									.setStartDelay(mThemePack.mAnim_Buttons.mStartOffset)
									.setInterpolator(mThemePack.mAnim_Buttons.mInterpolator)
									.start() ;
				
							Db_Connector DI  = new Db_Connector(v.getContext()) ;
							DI.open();
							
							// No bound id means nothing is removed and the long press is not
							// consumed.
							if (v.getTag() == null) return false ;
							
							int videoID = (int)v.getTag() ;
							Cursor cursorVideo = DI.getMediaItem(videoID) ;
							if (cursorVideo.moveToFirst()) {
								String filename = cursorVideo.getString(cursorVideo.getColumnIndex("media_filename")) ;
								Helper_File_IO.deleteFile(filename) ;
								// Only the media file and its row are deleted here.
								DI.removeMediaItem(videoID);
							}
							cursorVideo.close() ;
							DI.close() ;
							
							// The adapter's list is not changed here; the owner is told through
							// the callback and is expected to supply new data.
							mCallBack.mediaItemRemoved() ;
							
							return true ;
					}
				}) ;
			}
			
			vThumbImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the viewer for the record id in the tag, using the tapped thumbnail as
					// the shared transition element.
					Activity_MediaViewer.launch(mActivity, v, (int)v.getTag()) ;
				}
			});
			
		}
	}
	
	/**
	 * Implemented by the adapter's owner; called after a long-press removal.
	 */
	public interface MediaListCallback {
		public void mediaItemRemoved() ;
	}
}
