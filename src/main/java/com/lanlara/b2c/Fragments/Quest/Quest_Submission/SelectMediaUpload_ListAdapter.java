/*
 * Shows media records as selectable cards, each with a title, a description, a thumbnail and a
 * large check box, and writes each selection back into the records. createListAdaptor stores the
 * theme, callback, activity, context, orientation and preview flag in static fields, so every
 * instance shares them and the latest call wins; it also makes sure the thumbnail directory
 * exists. setNewData supplies the list. onBindViewHolder fills in text, tags and colours and
 * starts background tasks that build, cache and fade in thumbnails. A tap on the check box marks
 * the record and its bookmarks selected or unselected and reports each ID through the callback; a
 * tap on the thumbnail opens the media viewer.
 */
package com.lanlara.b2c.Fragments.Quest.Quest_Submission;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.b2c.Capture.secure.Settings;
import com.lanlara.b2c.Database.Records.Media_Record;
import com.lanlara.b2c.Media.Activity_MediaViewer;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemePack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class SelectMediaUpload_ListAdapter extends RecyclerView.Adapter<SelectMediaUpload_ListAdapter.MediaViewHolder>
{
    private static boolean           mLandscape;
    private static boolean           mPreviewMode;
    private List<Media_Record>       mediaList;          // Full list from which we will copy selections.
    /**
     * Static, so each holder constructor reads the last values createListAdaptor stored; the
     * factory must run before any holder is created, or mThemePack and mContext are still null
     * when holders are styled.
     */
    private static Context           mContext;
    private static Activity          mActivity;
    private static ThemePack         mThemePack;
    /**
     * Receives one mediaItemSelected call for the tapped record plus one for each of its
     * bookmarks.
     */
    private static MediaListCallback mCallBack;

    public interface MediaListCallback
    {
        /**
         * mediaID is the record ID taken from the row's container tag or from a bookmark record;
         * selected is the check box's new state.
         */
        void mediaItemSelected(int mediaID, boolean selected);

        void mediaItemRemoved();
    }

    /**
     * Sets every static field before constructing, because the constructor and later holders
     * depend on them.
     */
    public static SelectMediaUpload_ListAdapter createListAdaptor(final Activity activity, final Context c, ThemePack theme, MediaListCallback callBack, boolean previewMode)
    {
        // mkdirs also creates any missing parent folders; nothing happens when the path is already
        // a directory.
        File fileDir = new File(Settings.PATH_VIDEO_THUMBS);

        if (!fileDir.isDirectory())
        {
            fileDir.mkdirs();
        }

        // Orientation is read once, at creation; a later rotation leaves mLandscape unchanged
        // unless the factory is called again.
        if (c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            mLandscape = true;
        else
            mLandscape = false;

        mPreviewMode = previewMode;
        mThemePack = theme;
        mCallBack = callBack;
        mActivity = activity;

        return new SelectMediaUpload_ListAdapter(c);
    }

    private SelectMediaUpload_ListAdapter(final Context c)
    {
        mContext = c; // Save References
    }

    /**
     * Keeps the caller's list object itself, so selection flags written through its records are
     * visible to the caller; notifyDataSetChanged rebinds every visible row.
     */
    public void setNewData(List<Media_Record> newData)
    {
        mediaList = newData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // Before setNewData, or when it is given null, the list counts as empty and RecyclerView
        // asks for no rows.
        if (mediaList == null) return 0;
        else return mediaList.size();
    }

    @Override
    public void onBindViewHolder(final MediaViewHolder viewHolder, final int i)
    {
        if (mediaList.get(i).getIsMediaBookmark()) return; // Bookmarks do not display in the list (they are part of the parent)

        if (i<mediaList.size())
        {
            // Stores the adapter position, which the check listener reads back to find the record
            // to update.
            viewHolder.vCheckSelect.setTag(i);

            viewHolder.vTitle.setText(mediaList.get(i).getTitle());
            viewHolder.vDescription.setText(mediaList.get(i).getDescription());

            // Both tags hold the record ID: thumbnail tasks compare the image tag, the viewer
            // launch reads it, and the check listener reports the container tag.
            viewHolder.vThumbImage.setTag(mediaList.get(i).getID());
            viewHolder.vContainer.setTag(mediaList.get(i).getID());

            // Set before either setChecked call and cleared after both. Without it, rebinding a
            // recycled row would report a selection and rewrite the bookmarks' flags.
            viewHolder.bBinding = true;
            // Selected rows use the dark theme colour at full opacity and unselected rows the
            // alpha colour at 0.8, the same pair the check listener applies, so a tapped row and a
            // rebound row look the same.
            if (mediaList.get(i).getUploadSelected())
            {
                viewHolder.vTitle.setTextColor(mThemePack.mTextColourLight);
                viewHolder.vDescription.setTextColor(mThemePack.mTextColourLight);
                viewHolder.vTitle.setBackgroundColor(mThemePack.mThemeColourDark);
                viewHolder.vContainer.setBackgroundColor(mThemePack.mThemeColourDark);
                viewHolder.vCheckSelectFrame.setBackgroundColor(mThemePack.mThemeColourDark);
                viewHolder.vDescription.setBackgroundColor(mThemePack.mThemeColourDark);
                viewHolder.vContainer.setAlpha(1.0f);
                // setChecked fires the holder's OnCheckedChangeListener whenever the state flips;
                // while bBinding is set the listener leaves it, as the record already holds it.
                viewHolder.vCheckSelect.setChecked(true);
            }
            else
            {
                viewHolder.vTitle.setTextColor(mThemePack.mTextColourSilver);
                viewHolder.vDescription.setTextColor(mThemePack.mTextColourSilver);
                viewHolder.vCheckSelect.setChecked(false);
                viewHolder.vTitle.setBackgroundColor(mThemePack.mThemeColourAlpha);
                viewHolder.vContainer.setBackgroundColor(mThemePack.mThemeColourAlpha);
                viewHolder.vCheckSelectFrame.setBackgroundColor(mThemePack.mThemeColourAlpha);
                viewHolder.vDescription.setBackgroundColor(mThemePack.mThemeColourAlpha);
                viewHolder.vContainer.setAlpha(0.8f);
            }
            viewHolder.bBinding = false;

            // Only types 0 and 1 start a task; any other type leaves the image view showing
            // whatever bitmap it already had.
            switch (mediaList.get(i).getMediaType())
            {
                case 0: // Photo
                {
                    // Thumbnails load on the thread pool so several rows can decode at once; a
                    // slow task that finishes after the holder has been rebound sets nothing.
                    new getPhotoThumb(viewHolder.vThumbImage, mediaList.get(i).getFilename()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
                    break;
                }

                case 1: // Video
                {
                    // The trailing 0 is passed as a task argument that doInBackground never reads.
                    new getVideoThumb(viewHolder.vThumbImage, mediaList.get(i).getFilename()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
                    break;
                }
            }
        }
    }

    /**
     * Styles its views once, in the constructor, from the static theme; onBindViewHolder only
     * changes text, tags, colours and check state.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder
    {
        protected TextView   vTitle;
        protected TextView   vDescription;
        protected ImageView  vThumbImage;
        protected CheckBox   vCheckSelect;
        protected View       vCheckSelectFrame;
        protected View       vContainer;
        /**
         * True only while onBindViewHolder is setting the check state, so the listener can tell
         * binding from a user tap.
         */
        private boolean      bBinding;

        public MediaViewHolder(final View v)
        {
            super(v);

            vContainer = v.findViewById(R.id.detailsContainer);
            vTitle = (TextView) v.findViewById(R.id.txtTitle);
            vDescription = (TextView) v.findViewById(R.id.txtDescription);
            vThumbImage = (ImageView) v.findViewById(R.id.cardImage);
            vCheckSelect = (CheckBox) v.findViewById(R.id.checkSelectMedia);
            vCheckSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
                {
                    // This runs for programmatic setChecked calls from onBindViewHolder as well as
                    // for user taps; the former change nothing.
                    if (bBinding) return;
                    vCheckSelect.playSoundEffect(SoundEffectConstants.CLICK);
                    mThemePack.animateButtonView(vCheckSelect);

                    // The position recorded at the last bind, not the record ID.
                    final int i = (int) vCheckSelect.getTag();

                    // The tapped record is reported before its bookmarks. For example, checking a
                    // clip with two bookmarks produces three mediaItemSelected(…, true) calls.
                    mCallBack.mediaItemSelected((int) vContainer.getTag(), isChecked);

                    // Here this equals the isChecked argument, because setChecked has already
                    // applied the change.
                    if (vCheckSelect.isChecked())
                    {
                        final Media_Record record = mediaList.get(i);

                        record.setUploadSelected(true); // Store state in memory

                        if (record.getBookmarks() != null) // Select all bookmark media associated with this clip
                        {
                            // Bookmark rows are never bound (see onBindViewHolder), so only their
                            // records and the callback change; no row is redrawn for them.
                            for (Media_Record bookmark : record.getBookmarks())
                            {
                                bookmark.setUploadSelected(true);
                                mCallBack.mediaItemSelected(bookmark.getID(), true);
                            }
                        }

                        vTitle.setTextColor(mThemePack.mTextColourLight);
                        vDescription.setTextColor(mThemePack.mTextColourLight);
                        vTitle.setBackgroundColor(mThemePack.mThemeColourDark);
                        vContainer.setBackgroundColor(mThemePack.mThemeColourDark);
                        vCheckSelectFrame.setBackgroundColor(mThemePack.mThemeColourDark);
                        vDescription.setBackgroundColor(mThemePack.mThemeColourDark);
                        vContainer.setAlpha(1.0f);
                    }
                    else
                    {
                        final Media_Record record = mediaList.get(i);
                        record.setUploadSelected(false); // Store state in memory

                        if (record.getBookmarks() != null) // Unselect all bookmark media associated with this clip
                        {
                            for (Media_Record bookmark : record.getBookmarks())
                            {
                                bookmark.setUploadSelected(false);
                                mCallBack.mediaItemSelected(bookmark.getID(), false);
                            }
                        }

                        vTitle.setTextColor(mThemePack.mTextColourSilver);
                        vDescription.setTextColor(mThemePack.mTextColourSilver);
                        vTitle.setBackgroundColor(mThemePack.mThemeColourAlpha);
                        vContainer.setBackgroundColor(mThemePack.mThemeColourAlpha);
                        vCheckSelectFrame.setBackgroundColor(mThemePack.mThemeColourAlpha);
                        vDescription.setBackgroundColor(mThemePack.mThemeColourAlpha);
                        vContainer.setAlpha(0.8f);
                    }
                }
            });

            // Looked up after the listener is attached; the listener touches this frame only when
            // a tap comes, by which time it is assigned.
            vCheckSelectFrame = v.findViewById(R.id.checkSelectMediaFrame);
            vCheckSelectFrame.setBackgroundColor(mThemePack.mThemeColour);

            // The side length is 80 times the theme scale, truncated; for example, mScale 1.5
            // gives a 120 px square.
            FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams((int)(80.0f* mThemePack.mScale), (int)(80.0f* mThemePack.mScale));
            vCheckSelect.setLayoutParams(checkParams);
            vCheckSelect.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT)); // Removes the normal check-box
            vCheckSelect.setBackground(mContext.getResources().getDrawable(R.drawable.checkbox_selector_white));

            // Thumbnail Image...
            RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shifting right by one halves the small padding; for example, 16 gives an 8 px margin
            // on each side.
            imageLayout.setMargins(mThemePack.mElementPaddingSmall>>1, mThemePack.mElementPaddingSmall>>1,mThemePack.mElementPaddingSmall>>1, mThemePack.mElementPaddingSmall>>1);
            vThumbImage.setLayoutParams(imageLayout);

            vTitle.setBackgroundColor(mThemePack.mThemeColour);
            vTitle.setPadding(mThemePack.mElementPaddingSmall,0,mThemePack.mElementPaddingSmall, 0);
            vDescription.setBackgroundColor(mThemePack.mThemeColour);
            vDescription.setPadding(0,0,0,0);

            // Set up the container...
            LinearLayout.LayoutParams containerLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerLayout.setMargins(mThemePack.mElementPaddingSmall>>1, mThemePack.mElementPaddingSmall>>1,mThemePack.mElementPaddingSmall>>1, mThemePack.mElementPaddingSmall>>1);
            vContainer.setLayoutParams(containerLayout);

            vTitle.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
            vTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
            vDescription.setTypeface(mThemePack.mTypeFace);
            vDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);

            vThumbImage.setOnClickListener(new View.OnClickListener() // view larger media items...
            {
                @Override
                public void onClick(View v)
                {
                    // The tag must be an Integer, the record ID set in onBindViewHolder; a null or
                    // non-Integer tag makes this cast throw.
                    Activity_MediaViewer.launch(mActivity, v, (int)v.getTag());
                }
            });
        }
    }

    /**
     * Caches a JPEG thumbnail next to the photo, under the same name with "_th" appended to its
     * extension, and reuses it on later binds.
     */
    private class getPhotoThumb extends AsyncTask<Object, Object, Bitmap>
    {
        // Crops and creates a preview thumbnail

        private ImageView mView;
        private String mPhotoFileName;
        /**
         * Captured on the UI thread when the task is created, so that onPostExecute can detect a
         * holder that has since been rebound.
         */
        private Object mRecordID;

        public getPhotoThumb(ImageView view, String filename)
        {
            mView = view;
            // The record the view is bound to now (its tag, set in onBindViewHolder)
            mRecordID = view.getTag();
            mPhotoFileName = filename;
        }

        @Override
        protected Bitmap doInBackground(Object... objects)
        {
            try
            {
                // For example, "clip.yrfcip" becomes "clip.yrfcip_th".
                final String thumbFileName = mPhotoFileName.replace(".yrfcip", ".yrfcip_th");
                final File thumbFile = new File(thumbFileName);

                // An empty file is created first, so if decoding fails afterwards the file still
                // exists, empty; later calls then find it empty and make the thumbnail again.
                if (!thumbFile.exists() || thumbFile.length() == 0)
                {
                    // Read current photo from file...
                    thumbFile.createNewFile();
                    final Bitmap bitmap = BitmapFactory.decodeFile(mPhotoFileName);
                    // Scales and centre-crops to 512×384. If the photo cannot be decoded, an
                    // exception follows before anything is written to the thumbnail file, and the
                    // catch returns null.
                    final Bitmap bitmapScaled = ThumbnailUtils.extractThumbnail(bitmap, 512, 384);

                    FileOutputStream fos = new FileOutputStream(thumbFile);
                    // Written at JPEG quality 50.
                    bitmapScaled.compress(Bitmap.CompressFormat.JPEG, 50, fos);

                    fos.flush();
                    fos.close();

                    // The bitmap just built is returned directly; the file is read back only on
                    // later binds.
                    return bitmapScaled;
                }

                // A cached, non-empty thumbnail is decoded as is; an unreadable file gives null.
                return BitmapFactory.decodeFile(thumbFileName);
            }
            catch (Exception ignored) {ignored.printStackTrace();}

            // Any failure returns null, and onPostExecute then sets a null bitmap, which clears
            // the image.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap photo)
        {
            // A holder rebound to another record meanwhile gets that record's own thumbnail
            if (!mRecordID.equals(mView.getTag())) return;
            mView.setImageBitmap(photo);
            mView.setAlpha(0.0f);
            // The image starts transparent and ends fully opaque after 500 ms, slowing toward the
            // end.
            mView.animate().alpha(1.0f).alphaBy(1.0f).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    /**
     * Builds and caches a video's thumbnail the same way as getPhotoThumb, but takes the frame
     * from ThumbnailUtils without cropping it.
     */
    private class getVideoThumb extends AsyncTask<Object, Object, Bitmap>
    {
        private ImageView mView;
        private String mVideoFileName;
        private Object mRecordID;

        public getVideoThumb(ImageView view, String filename)
        {
            mView = view;
            // The record the view is bound to now (its tag, set in onBindViewHolder)
            mRecordID = view.getTag();
            mVideoFileName = filename;
        }

        @Override
        protected Bitmap doInBackground(Object... objects)
        {
            try
            {
                // For example, "clip.yrfdiv" becomes "clip.yrfdiv_th".
                final String thumbFileName = mVideoFileName.replace(".yrfdiv", ".yrfdiv_th");
                final File thumbFile = new File(thumbFileName);

                if (!thumbFile.exists() || thumbFile.length() == 0)
                {
                    thumbFile.createNewFile();
                    // MINI_KIND asks ThumbnailUtils for its larger thumbnail size; a null result
                    // throws at compress, which the catch then swallows.
                    final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mVideoFileName, MediaStore.Images.Thumbnails.MINI_KIND);

                    FileOutputStream fos = new FileOutputStream(thumbFile);
                    // Written at JPEG quality 50, at the size ThumbnailUtils returned.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);

                    fos.flush();
                    fos.close();

                    return bitmap;
                }

                // A cached, non-empty file is reused, so the video is read only once per
                // thumbnail.
                return BitmapFactory.decodeFile(thumbFileName);
            }
            catch (Exception ignored) {ignored.printStackTrace();}

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap photo)
        {
            // A holder rebound to another record meanwhile gets that record's own thumbnail
            if (!mRecordID.equals(mView.getTag())) return;
            mView.setImageBitmap(photo);
            mView.setAlpha(0.0f);
            mView.animate().alpha(1.0f).alphaBy(1.0f).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    @Override
    public SelectMediaUpload_ListAdapter.MediaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Inflated with attachToRoot false, because RecyclerView attaches the card itself; the
        // view-type argument is ignored, so every row uses the same layout.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_media_upload, viewGroup, false);
        return new MediaViewHolder(itemView);
    }
}
