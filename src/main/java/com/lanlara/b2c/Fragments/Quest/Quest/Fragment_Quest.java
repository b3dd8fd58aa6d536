/*
 * Shows a claim's questionnaire as a Fragment. onCreateView checks whether the questionnaire for
 * the static claim reference is already submitted, loads its sections from the local database, and
 * hands them to a Quest_ViewManager that builds the list inside the scroller. The submit button
 * forwards presses to the shared callback; if submission is already complete, the callback is
 * instead told to show the finished state. Events come back through processNewEvent, reached via
 * getForwardComms, and onPause saves the manager's answers. The claim reference, callback and
 * theme are static fields that createFragment sets before creating the instance.
 */
package com.lanlara.b2c.Fragments.Quest.Quest;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Database.Records.Questionnaire.Section_Record;
import com.lanlara.b2c.Fragments.Fragment_CallBack;
import com.lanlara.b2c.Fragments.Fragment_ForwardComms;
import com.lanlara.b2c.Fragments.Quest.Quest.DataManager.Quest_Connector;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemePack;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Quest extends Fragment implements Fragment_ForwardComms
{

    public static final String CLAIM_REF = "LANLARA_B2C_CR";
    /**
     * Static, so every instance reads the value from the latest createFragment call; it is the key
     * for the status and section queries.
     */
    private static String mClaimRef;
    private static Fragment_CallBack mCallback;
    private static ThemePack mThemePack;
    private boolean bLandscape;
    private Activity mActivity;
    private Context mContext;
    private RelativeLayout mRootView;
    private LinearLayout vQuestionList;
    /**
     * Opened and closed around each query instead of being held open for the fragment's life.
     */
    private Db_Connector mDBCon;
    /**
     * Builds the question views and saves answers; it stays null until onCreateView runs, hence
     * the null checks in the event and pause handlers.
     */
    private Quest_ViewManager mQuestLayoutManager;
    private Quest_Connector mQuestionConnector;
    private float mScale;
    /**
     * True when the stored quest_status is 1; it is passed to the view manager's initialize and
     * selects the finished-state branch for the button.
     */
    private boolean mSubmissionComplete;

    /**
     * Stores its arguments in the static fields and returns a new instance; a later call also
     * changes them for any existing instance.
     */
    public static Fragment_Quest createFragment(Fragment_CallBack callback, ThemePack theme,
                                                String claimRef)
    {
        mClaimRef = claimRef;
        mCallback = callback;
        mThemePack = theme;
        return new Fragment_Quest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mRootView = (RelativeLayout) inflater.inflate(R.layout.fragment_questionnaire, container,
                false);
        mDBCon = new Db_Connector(mRootView.getContext());
        mRootView.setGravity(Gravity.CENTER);
        mActivity = getActivity();
        mContext = mRootView.getContext();
        mSubmissionComplete = false;
        mDBCon.open();
        // A submitted questionnaire (quest_status 1) is shown read-only.
        Cursor cursor = mDBCon.getQuest(mClaimRef);
        // With no questionnaire row, moveToFirst returns false and the short-circuit leaves the
        // flag false without reading a column.
        mSubmissionComplete = cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("quest_status")) == 1;
        cursor.close();
        mDBCon.close();
        // Same rule as the help screen: the scale is the longer pixel side over 1280, so an
        // 800x1280 portrait screen gives 1.0.
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        if (metrics.widthPixels > metrics.heightPixels)
        {
            mScale = (float) metrics.widthPixels / 1280;
            bLandscape = true;
        }
        else
        {
            mScale = (float) metrics.heightPixels / 1280;
            bLandscape = false;
        }
        vQuestionList = (LinearLayout) mRootView.findViewById(R.id.cardList);
        ScrollView vQuestionLayoutScroller = (ScrollView) mRootView.findViewById(R.id.layoutScroller);
        // The manager must exist before getQuestions runs, because that method ends by calling its
        // initialize.
        mQuestLayoutManager = new Quest_ViewManager(mContext, vQuestionList,
                vQuestionLayoutScroller,
                mCallback, mClaimRef);
        getQuestions();

        final Button button = (Button) mRootView.findViewById(R.id.submitButton);

        // For one package name the button gets a fixed colour; ORing in 0xff000000 makes it fully
        // opaque.
        if (mContext.getPackageName().equals("com.lanlara.b2c.lv"))
        {
            button.setBackgroundColor(0xff000000 | 0x00006CF3);
        }

        // Once submitted, the screen stays read-only and the logo shows the finished state.
        if (mSubmissionComplete)
        {

            mCallback.processNewEvent(Fragment_CallBack.EVENT.LOGO_BUTTON_SET_COMMAND_SUBMISSION_COMPLETE);
            mRootView.setEnabled(false);
        }
        else
        {

            // All three branches make the button visible and send clicks to
            // submitButtonPressedCallBack. The package list only decides whether the label text is
            // replaced, which happens for two of the names.
            if (getActivity().getPackageName().equals("com.lanlara.b2c.fleet") ||
                    getActivity().getPackageName().equals("com.lanlara.b2c.charlestaylor") ||
                    getActivity().getPackageName().equals("com.lanlara.b2c.charlestaylorASIA") ||
                    getActivity().getPackageName().equals("com.lanlara.b2c.charlestaylorAmerica") ||
                    getActivity().getPackageName().equals("com.lanlara.b2c.landg") ||
                    getActivity().getPackageName().equals("com.lanlara.b2c.qasssassist") ||
                    getActivity().getPackageName().equals("com.lanlara.b2c.crawford") ||
                    getActivity().getPackageName().equals("com.lanlara.b2c.lucas") ||
                    getActivity().getPackageName().equals("com.lanlara.b2c.iss") ||
                    getActivity().getPackageName().equals("com.lanlara.b2c.mclarens") ||
                    getActivity().getPackageName().equals("com.lanlara.b2c.mclarensus") ||
                    getActivity().getPackageName().equals("com.lanlara.b2c.ixiassist") ||
                    getActivity().getPackageName().equals("com.lanlara.b2c.clicsassist"))
            {
                if (getActivity().getPackageName().equals("com.lanlara.b2c.ixiassist") ||
                        getActivity().getPackageName().equals("com.lanlara.b2c.clicsassist"))
                {
                    button.setText("Soumettre");
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            mCallback.submitButtonPressedCallBack();
                        }
                    });
                }
                else
                {
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            mCallback.submitButtonPressedCallBack();
                        }
                    });
                }
            }
            else
            {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        mCallback.submitButtonPressedCallBack();
                    }
                });
            }

        }


        return mRootView;
    }

    /**
     * Runs on the calling thread. It maps every section row for mClaimRef into a Section_Record in
     * cursor order, closes the cursor and connection, then initialises the view manager with the
     * theme and submission flag. With no rows, an empty list is passed.
     */
    private void getQuestions()
    {
        mDBCon.open();
        Cursor quest = mDBCon.getAllQuest_Sections(mClaimRef);
        ArrayList<Section_Record> sections = new ArrayList<>();

        if (quest.moveToFirst())
        {
            do
            {
                Section_Record sec = new Section_Record();

                sec.setID(quest.getInt(quest.getColumnIndex("_id")));
                sec.setClaimRef(quest.getString(quest.getColumnIndex("claim_ref")));
                sec.setQuestID(quest.getString(quest.getColumnIndex("quest_id")));
                sec.setSection(quest.getString(quest.getColumnIndex("section")));
                sec.setSectionInstructions(quest.getString(quest.getColumnIndex("section_inst")));
                sec.setSectionName(quest.getString(quest.getColumnIndex("section_name")));
                sec.setState(quest.getInt(quest.getColumnIndex("section_status")));

                sections.add(sec);

            }
            while (quest.moveToNext());
        }

        quest.close();
        mDBCon.close();
        mQuestLayoutManager.initialize(sections, mThemePack, mSubmissionComplete);

    }

    /**
     * Loads the same section rows on an AsyncTask instead of the calling thread.
     */
    private void getQuestionsAsync()
    {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
// will run concurrently (on multiple cores) with other similarly executed tasks

            new getQuestionRecords().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
        else
        {
// will run sequentially with other similarly executed tasks
            new getQuestionRecords().execute();
        }
    }

    @Override
    public void processNewEvent(EVENT event)
    {
        switch (event)
        {
            // Replays the avatar guidance for the current section; the event is ignored before the
            // manager exists.
            case WOMAN_BUTTON_PRESSED:
            {
                if (mQuestLayoutManager != null)
                {
                    mQuestLayoutManager.replayAvatarSectionSequence();
                }
            }
            break;
            // Moves on only when the manager reports the claim as valid. Answers are saved first,
            // then the callback is asked to switch to the submission fragment. An invalid claim
            // leaves the screen unchanged.
            case LOGO_BUTTON_PRESSED:
            {
                if (mQuestLayoutManager != null && mQuestLayoutManager.isClaimValid())
                {
                    if (mQuestLayoutManager != null)
                    {
                        mQuestLayoutManager.saveDetails();
                    }

                    mCallback.processNewEvent(Fragment_CallBack.EVENT.SWITCH_FRAGMENT_QUESTIONNAIRE_SUBMISSION);
                }
            }
            break;
            default:
                break;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onPause()
    {
        // Saves answers whenever the fragment leaves the foreground; the null check covers a pause
        // before onCreateView has built the manager.
        if (mQuestLayoutManager != null)
        {
            mQuestLayoutManager.saveDetails();
        }
        super.onPause();

    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }


    @Override
    public void onResume()
    {
        super.onResume();


    }

    /**
     * Gives the host the interface through which it calls processNewEvent on this fragment.
     */
    public Fragment_ForwardComms getForwardComms()
    {
        return this;
    }


    /**
     * Repeats getQuestions' row mapping on a background thread. Its connector is built from
     * getActivity() when the task object is constructed, so an activity must be attached at that
     * moment.
     */
    private class getQuestionRecords extends AsyncTask<Object, Object, List<Section_Record>>
    {
        Db_Connector dbConnector = new Db_Connector(getActivity());

        @Override
        protected List<Section_Record> doInBackground(Object... arg0)
        {
            dbConnector.open();
            Cursor quest = dbConnector.getAllQuest_Sections(mClaimRef);
            ArrayList<Section_Record> sections = new ArrayList<>();

            if (quest.moveToFirst())
            {
                do
                {
                    Section_Record sec = new Section_Record();
                    sec.setID(quest.getInt(quest.getColumnIndex("_id")));
                    sec.setClaimRef(quest.getString(quest.getColumnIndex("claim_ref")));
                    sec.setQuestID(quest.getString(quest.getColumnIndex("quest_id")));
                    sec.setSection(quest.getString(quest.getColumnIndex("section")));
                    sec.setSectionInstructions(quest.getString(quest.getColumnIndex("section_inst")));
                    sec.setSectionName(quest.getString(quest.getColumnIndex("section_name")));
                    sec.setState(quest.getInt(quest.getColumnIndex("section_status")));
                    sections.add(sec);

                }
                while (quest.moveToNext());
            }

            quest.close();
            dbConnector.close();

            // AsyncTask passes this list to onPostExecute on the main thread.
            return sections;
        }

        @Override
        protected void onPostExecute(List<Section_Record> result)
        {
        }
    }


}
