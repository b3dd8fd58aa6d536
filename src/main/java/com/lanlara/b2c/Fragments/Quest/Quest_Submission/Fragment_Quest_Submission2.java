/*
 * Builds a screen where the user picks media records for one claim reference and starts an
 * uploader by long-pressing a submit button. The static factory stores the callback, theme and
 * claim reference in static fields, so createFragment has to run before the fragment's view is
 * created. onCreateView reads connection settings, styles the title and counter, builds the submit
 * button and wires a two-column media grid. Each time the fragment resumes, a background task
 * reloads the claim's media and recomputes the selected count from the database. Selection toggles
 * are written straight to the database, and the counter text is always rebuilt from the stored
 * count rather than from adapter state.
 */
package com.lanlara.b2c.Fragments.Quest.Quest_Submission;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Database.Records.Media_Record;
import com.lanlara.b2c.Fragments.Fragment_CallBack;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.StaticPopups;

import java.util.List;

public class Fragment_Quest_Submission2 extends android.app.Fragment {

    private static Fragment_CallBack mCallback;

    private LinearLayout mRootView;
    /**
     * Static, so every instance shares the theme passed to the most recent createFragment call;
     * almost every styling step in onCreateView and the adapter depends on it being non-null.
     */
    private static ThemePack mThemePack;
    /**
     * Set in onCreateView from display metrics before generateSubmitSVGButton reads it to pick the
     * button label and line wrapping.
     */
    private boolean bLandscape;
    /**
     * Static key for every database count and media query here; a second createFragment call with
     * another reference changes it for all live instances too.
     */
    private static String mClaimRef;

    private android.content.Context mContext;

    private LinearLayout mSubmissionTitleLayout;
    private TextView mSubmissionTitle;
    private TextView mMediaSelected;
    private TextView mQuestionnairesSelected;

    private TextView mSubmitButton;

    private RecyclerView mQuestsListRecycler;

    private SelectQuestUpload_ListAdapter mQuestsListAdapter;

    private RecyclerView mMediaListRecycler;

    private SelectMediaUpload_ListAdapter mMediaListAdaptor;


    /**
     * Loaded in onCreateView; every handled uploader state resets it and gives it a 1000 ms start
     * offset.
     */
    private Animation mFlashingAnimation;

    /**
     * These three are filled by getServiceData from stored preferences each time the view is
     * created.
     */
    private String mUserName;
    private String mPassword;
    private String mUploadUrl;
	private static String mDBName;


    /**
     * Adds nothing to the bundle beyond what the superclass writes, so the static fields are the
     * only carry-over between recreations.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    /**
     * Arguments go into static fields instead of an arguments bundle. Calling it twice, first with
     * claim "A" and then with "B", leaves both returned fragments reading "B".
     */
    public static Fragment_Quest_Submission2 createFragment(Fragment_CallBack callback,
                                                           ThemePack themePack, String claim_ref) {


        mCallback =  callback;
        mThemePack = themePack;
        mClaimRef = claim_ref;

        return new Fragment_Quest_Submission2();

    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {

        mRootView = (LinearLayout)inflater.inflate(R.layout.fragment_quest_submission,
                container, false);

        // mContext must be set before getServiceData and the later package-name checks, which all
        // read it.
        mContext = mRootView.getContext();

        getServiceData();

        mRootView.setGravity(Gravity.CENTER);
        mRootView.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding,
                mThemePack.mElementPadding, mThemePack.mElementPadding);

        mFlashingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.flashy_button_subtle);

        mSubmissionTitleLayout = (LinearLayout)mRootView.findViewById(R.id.topTitleLayout);
        mSubmissionTitle = (TextView)mRootView.findViewById(R.id.txtSubmissionTitle);
        mSubmissionTitle.setTypeface(mThemePack.mTypeFace, Typeface.BOLD_ITALIC);
        mSubmissionTitle.setTextColor(mThemePack.mTextColourLight);
        mSubmissionTitle.setPadding(mThemePack.mElementPaddingSmall, mThemePack.mElementPaddingSmall,
                mThemePack.mElementPadding, mThemePack.mElementPaddingSmall);
        mSubmissionTitle.setBackgroundColor(mThemePack.mThemeColourDark);
        mSubmissionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
        mSubmissionTitle.setSingleLine(false);
        // Zero width with weight 1 lets the title take whatever row width the submit button, added
        // to the same layout below, leaves free.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        layoutParams.setMargins(0, 0, 0, mThemePack.mElementPadding);
        mSubmissionTitle.setLayoutParams(layoutParams);


        // Width greater than height counts as landscape; a square display counts as portrait. For
        // example, 1920 by 1080 gives true.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        if (dm.widthPixels > dm.heightPixels) {
            bLandscape = true;
        }
        else {
            bLandscape = false;
        }

        // Creates mSubmitButton as a side effect, which is why the package check further down can
        // set its text colour.
        mSubmissionTitleLayout.addView(generateSubmitSVGButton(mContext));

        // Starts the title invisible and fades it in over 1000 ms after a 500 ms delay.
        mSubmissionTitle.setAlpha(0);
        mSubmissionTitle.animate()
                .setDuration(1000)
                .setStartDelay(500)
                .alpha(1)
                .alphaBy(1)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        setupQuestionnaireList();

        setupMediaList();

        mMediaSelected = (TextView)mRootView.findViewById(R.id.txtMediaSelected);
        mMediaSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
        // Shifting right by one halves the small padding, so 8 px becomes 4 px at top and bottom.
        mMediaSelected.setPadding(mThemePack.mElementPadding, mThemePack.mElementPaddingSmall >> 1,
                mThemePack.mElementPadding, mThemePack.mElementPaddingSmall >> 1);
        mMediaSelected.setTypeface(mThemePack.mTypeFace);
        mMediaSelected.setBackgroundColor(mThemePack.mThemeColour);
        mMediaSelected.setTextColor(mThemePack.mTextColourSilver);
        mMediaSelected.setGravity(Gravity.CENTER);

        mQuestionnairesSelected = (TextView)mRootView.findViewById(R.id.txtQuestionnairesSelected);
        mQuestionnairesSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
        mQuestionnairesSelected.setPadding(mThemePack.mElementPadding, mThemePack.mElementPaddingSmall >> 1,
                mThemePack.mElementPadding, mThemePack.mElementPaddingSmall >> 1);
        mQuestionnairesSelected.setTypeface(mThemePack.mTypeFace);
        mQuestionnairesSelected.setBackgroundColor(mThemePack.mThemeColour);
        mQuestionnairesSelected.setTextColor(mThemePack.mTextColourSilver);
        mQuestionnairesSelected.setGravity(Gravity.CENTER);

        LinearLayout questsListContainer = (LinearLayout)mRootView.findViewById(R.id.questsListRecyclerContainer);
        LinearLayout mediaListContainer = (LinearLayout)mRootView.findViewById(R.id.mediaListRecyclerContainer);

        mSubmissionTitle.setText("Select media to upload, press and hold the ‘Submit’ button when ready");

        // For two specific application package names, the instruction text is replaced with
        // wording that matches their "Send" button label.
        if(mContext.getPackageName().equals("com.lanlara.b2c.barrow")||mContext.getPackageName().equals("com.lanlara.b2c.southlakes")) {
            mSubmissionTitle.setText("Select media you wish to upload, press and hold the “Send” button to begin uploading.");
        }

        // One package uses black text on both the title and the submit button, overriding the
        // theme's light text colour.
        if(mContext.getPackageName().equals("com.lanlara.b2c.lv")) {
            mSubmissionTitle.setTextColor(Color.BLACK);
            mSubmitButton.setTextColor(Color.BLACK);
        }

        // Media list takes the full screen; the questionnaire list is hidden
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The questionnaire list is never filled here, so its container is removed from layout
        // while the media container fills the parent.
        questsListContainer.setVisibility(View.GONE);

        mediaListContainer.setLayoutParams(layoutParams1);

        mSubmissionTitle.setGravity(Gravity.CENTER);

        return mRootView;
    }


    private void setupQuestionnaireList() {

    }

    /**
     * Attaches the grid manager, item animator and adapter to the media recycler; the adapter's
     * callback keeps the database selection and the counter text in step.
     */
    private void setupMediaList() {

        mMediaListRecycler = (RecyclerView)mRootView.findViewById(R.id.mediaListRecycler);

        GridLayoutManager gridLayoutManager;

        android.content.res.Configuration config = getResources().getConfiguration();
        // Both orientations build the same two-column vertical grid.
        if(config.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            gridLayoutManager = new GridLayoutManager(mContext, 2);

            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        else {

            gridLayoutManager = new GridLayoutManager(mContext, 2);

            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        mMediaListRecycler.setLayoutManager(gridLayoutManager);

        mMediaListRecycler.setItemAnimator(new DefaultItemAnimator());

        // The activity is passed both as context and as a second argument; the final true is
        // passed through to the adapter factory as given.
        mMediaListAdaptor = SelectMediaUpload_ListAdapter.createListAdaptor(getActivity(), getActivity(), mThemePack,
                new SelectMediaUpload_ListAdapter.MediaListCallback() {
                    @Override
                    public void mediaItemRemoved() {
                        // A removal reloads the whole list from the database on the thread pool
                        // instead of patching the adapter.
                        new getMedia().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                    @Override
                    public void mediaItemSelected(int db_uid, boolean bAdd) {

                        Db_Connector questObjectConnector = new Db_Connector(mContext);

                        // The selection is saved before counting, so the count below already
                        // includes this toggle.
                        questObjectConnector.selectMediaForUpload(db_uid, bAdd) ;

                        int count = questObjectConnector.getSelectedMediaForUploadCount(mClaimRef);

                        // The counter is dimmed to half opacity here and animated back to full
                        // below, which makes each change flash briefly.
                        mMediaSelected.setAlpha(0.5f);

                        // Zero or below reads as none selected. Exactly one uses the singular
                        // text. Any larger count, such as 3, gives "3 Media items and bookmarks
                        // selected".
                        if(count <= 0) {
                            mMediaSelected.setText("No Media items selected");
                            mMediaSelected.setTextColor(mThemePack.mTextColourSilver);
                        }
                        else if(count == 1) {
                            mMediaSelected.setText("1 Media item selected");
                            mMediaSelected.setTextColor(mThemePack.mTextColourLight);

                        }
                        else {
                            mMediaSelected.setText(count + " Media items and bookmarks selected");
                            mMediaSelected.setTextColor(mThemePack.mTextColourLight);
                        }

                        // Returns the counter to full opacity over 500 ms.
                        mMediaSelected.animate()
                                .setDuration(500)
                                .alphaBy(0.5f)
                                .alpha(1.0f)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();


                    }
                }, true);

        mMediaListRecycler.setAdapter(mMediaListAdaptor);
        mMediaListRecycler.setBackgroundColor(mThemePack.mThemeColourVLight);
    }


    public boolean getServiceData() {

       	SharedPreferences prefs = new SecurePreferences(mContext);

        mUserName = prefs.getString("inet_user", "");

        mPassword = prefs.getString("inet_password", "");

        mPassword = prefs.getString("inet_password", "");

        String protocol = prefs.getString("protocol", "");

        String server_name = prefs.getString("inet_server_addr", "");

        mUploadUrl = protocol + server_name;

        mDBName = prefs.getString("lanlara_current_dbname", "invalid");

        return false;
    }

    /**
     * Wraps a styled TextView in a vertical LinearLayout. The long-press handler sits on the
     * wrapper, not on the text view, and the label depends on orientation and package name.
     */
    private View generateSubmitSVGButton(final Context context) {

        LinearLayout button = new LinearLayout(context);

        button.setOrientation(LinearLayout.VERTICAL);

        mSubmitButton = new TextView(mContext);

        LinearLayout.LayoutParams layoutParams;

        // Both branches use the same wrap-content size and margins. Landscape keeps the label on
        // one line, and portrait breaks it onto two.
        if(bLandscape) {
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            mSubmitButton.setText("Submit (Hold)");

            // Two packages get a French label, and two others get "Send"; all other packages keep
            // the default label.
            if(mContext.getPackageName().equals("com.lanlara.b2c.ixiassist")||mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")) {
                mSubmitButton.setText("Soumettre\n(Appuyer 2s)");
            }
            else if(mContext.getPackageName().equals("com.lanlara.b2c.barrow")||mContext.getPackageName().equals("com.lanlara.b2c.southlakes")) {
                mSubmitButton.setText("Send");
            }
            layoutParams.setMargins(mThemePack.mElementPadding, 0, 0, mThemePack.mElementPadding);

            mSubmitButton.setSingleLine(true);
        }
        else {
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            mSubmitButton.setText("Submit\n(Hold)");

            if(mContext.getPackageName().equals("com.lanlara.b2c.ixiassist")||mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")) {
                mSubmitButton.setText("Soumettre\n(Appuyer 2s)");
            }
            else if(mContext.getPackageName().equals("com.lanlara.b2c.barrow")||mContext.getPackageName().equals("com.lanlara.b2c.southlakes")) {
                mSubmitButton.setText("Send");
            }
            layoutParams.setMargins(mThemePack.mElementPadding, 0, 0, mThemePack.mElementPadding);

            mSubmitButton.setSingleLine(false);

        }

        button.setLayoutParams(layoutParams);

        button.setGravity(Gravity.CENTER);

        button.setBackgroundColor(mThemePack.mThemeColourDark);

        mSubmitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeLarge);

        mSubmitButton.setBackground(getResources().getDrawable(R.drawable.button_background));

        mSubmitButton.setTextColor(mThemePack.mTextColourLight);
        mSubmitButton.setTypeface(mThemePack.mTypeFaceButton, Typeface.BOLD);

        mSubmitButton.setGravity(Gravity.CENTER);

        mSubmitButton.setPadding(mThemePack.mElementPadding, mThemePack.mElementPaddingSmall,
                mThemePack.mElementPadding, mThemePack.mElementPaddingSmall);

        // One package replaces the theme text colour with a fixed opaque colour.
        if(mContext.getPackageName().equals("com.lanlara.b2c.admiral")) {
            mSubmitButton.setTextColor(0xFF0078FF);
        }


        // Returning true consumes the long press, so no ordinary click is delivered after it.
        button.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                mThemePack.animateButtonView(v);

                Db_Connector questObjectConnector = new Db_Connector(mContext);

                // The count is read from the database at press time, not from the adapter, so it
                // matches what the uploader will see for this claim.
                int count = questObjectConnector.getSelectedMediaForUploadCount(mClaimRef);

                // With nothing selected only a toast is shown and the uploader is not launched.
                if(count == 0) {

                    StaticPopups.showToastMessage("No Forms or Case Media selected.", mContext, mThemePack, Toast.LENGTH_LONG);
                }
                else {

                    // Hands the claim reference and theme to the uploader; its callback reports
                    // state changes back to this fragment.
                    Activity_Quest_Uploader.launch(mContext, mClaimRef, mThemePack, new Activity_Quest_Uploader.Uploader_CallBack() {

                        @Override
                        public void uploadStateChanged(Activity_Quest_Uploader.UPLOADER_STATES uploader_state) {

                            // Each listed state resets the flashing animation with a 1000 ms start
                            // offset and shows a toast. Any other state does nothing.
                            switch(uploader_state) {

                                case STATE_NETWORK_ERROR:
                                    StaticPopups.showToastMessage("Network Error. Please check connection.", mContext, mThemePack, Toast.LENGTH_LONG);

                                    mFlashingAnimation.reset();
                                    mFlashingAnimation.setStartOffset(1000);

                                    break;

                                case STATE_SUBMISSION_FAILED:
                                    StaticPopups.showToastMessage("Questionnaire Validation Failed.", mContext, mThemePack, Toast.LENGTH_LONG);

                                    mFlashingAnimation.reset();
                                    mFlashingAnimation.setStartOffset(1000);

                                    break;

                                case STATE_MEDIA_ITEM_FAIL:

                                    mFlashingAnimation.reset();
                                    mFlashingAnimation.setStartOffset(1000);

                                    StaticPopups.showToastMessage("Failed to upload media. Please check connection.", mContext, mThemePack, Toast.LENGTH_LONG);
                                break;

                                case STATE_USER_STOP_REQUEST:

                                    mFlashingAnimation.reset();
                                    mFlashingAnimation.setStartOffset(1000);

                                    StaticPopups.showToastMessage("Upload cancelled.", mContext, mThemePack, Toast.LENGTH_LONG);
                                    break;

                                case STATE_COMPLETE:

                                    mFlashingAnimation.reset();
                                    mFlashingAnimation.setStartOffset(1000);

                                    StaticPopups.showToastMessage("Questionnaire Submission Complete.", mContext, mThemePack, Toast.LENGTH_LONG);

                                    break;

                                default:
                                    break;
                            }



                        }
                    });
                }

                return true;
            }
        });

        button.addView(mSubmitButton);

        return button;
    }




    /**
     * Only the media list is reloaded; the questionnaire list has no loader.
     */
    private void refreshLists() {

        new getMedia().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void completeAndLockQuestionnaireRecord(String quest_ref) {
    }

    /**
     * Reloading on every resume picks up database changes made while the fragment was paused,
     * including those made by the uploader screen.
     */
    @Override
    public void onResume() {

        super.onResume();

        refreshLists();
    }

    /**
     * The connector is built when the task is constructed on the calling thread. The query runs in
     * doInBackground on the thread pool, and the results are applied in onPostExecute on the main
     * thread. Because the tasks run on THREAD_POOL_EXECUTOR, several can overlap, and each applies
     * its result when it finishes.
     */
    private class getMedia extends AsyncTask<Object, Object, List<Media_Record>> {

        Db_Connector questObjectConnector = new Db_Connector(mContext);

        @Override
        protected List<Media_Record> doInBackground(Object... params) {

            // Fetches the media list for the current claim reference.
            return questObjectConnector.getMediaWithoutBookmarks(mClaimRef);
        }

        @Override
        protected void onPostExecute(List<Media_Record> result) {

            mMediaSelected.setAlpha(0.5f);

            // A null or empty result clears the adapter by passing null and shows a "not found"
            // message instead of a count.
            if(result == null || result.size() <= 0) {
                mMediaListAdaptor.setNewData(null);
                mMediaSelected.setText("No Media items found");
                mMediaSelected.setTextColor(mThemePack.mTextColourLight);
            }
            else {
                mMediaListAdaptor.setNewData(result);
                // A fresh connector reads the selected count on the main thread after the list is
                // set, so the text matches the stored selection.
                Db_Connector connector = new Db_Connector(mContext);

                int count = connector.getSelectedMediaForUploadCount(mClaimRef);
                // Same thresholds as the selection callback, except the zero case here uses the
                // light text colour instead of silver.
                if(count <= 0) {
                    mMediaSelected.setText("No Media items selected");
                    mMediaSelected.setTextColor(mThemePack.mTextColourLight);
                }
                else if(count == 1) {
                    mMediaSelected.setText("1 Media item selected");
                    mMediaSelected.setTextColor(mThemePack.mTextColourLight);

                }
                else {
                    mMediaSelected.setText(count + " Media items and bookmarks selected");
                    mMediaSelected.setTextColor(mThemePack.mTextColourLight);
                }

            }

            // Fades the counter from half to full opacity over 500 ms, whichever branch set its
            // text.
            mMediaSelected.animate()
                    .setDuration(500)
                    .alphaBy(0.5f)
                    .alpha(1.0f)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();

        }

    }

}
