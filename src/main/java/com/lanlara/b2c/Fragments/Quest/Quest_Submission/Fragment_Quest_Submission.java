/*
 * Shows the final claim submission screen: a notice whose wording depends on the app's package
 * name, and a long-press submit button that starts Activity_Quest_Uploader for the stored claim
 * reference. createFragment puts the callback, theme and claim reference in static fields before
 * building the fragment, so they are shared by every instance and must be set before onCreateView
 * runs. The uploader reports its state back through a callback. Errors, cancellation and
 * completion make the button flash and accept presses again, and completion also marks the quest
 * as submitted. Closing after completion asks the host either to log out or to return home.
 */
package com.lanlara.b2c.Fragments.Quest.Quest_Submission;

import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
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

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Fragment_CallBack;
import com.lanlara.b2c.Fragments.Fragment_ForwardComms;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.SVGButton;
import com.lanlara.b2c.Widgets.StaticPopups;

public class Fragment_Quest_Submission extends Fragment implements Fragment_ForwardComms
{
    private LinearLayout mRootView = null;
    private TextView mSubmissionTitle = null;
    /**
     * Static, so it is shared by all instances of this fragment and is only replaced by the next
     * createFragment call.
     */
    private static String mClaimRef = null;
    private static Fragment_CallBack mCallback  = null;

    private static ThemePack mThemePack = null;
    private Context mContext = null;

    /**
     * Set in onCreateView to the longer screen side divided by 1280, and used to size the submit
     * button.
     */
    private float mScale = 0;
    private boolean bLandscape = false;

    private SVGButton mSVGSubmitButton = null;
    /**
     * Loaded in onCreateView before the submit button is built, because generateSubmitSVGButton
     * starts this animation straight away.
     */
    private Animation mFlashingAnimation = null;

    /**
     * Always true, so onCreateView always adds the submit button.
     */
    private static final boolean ENABLE_UPLOAD = true;
    public static final String CLAIM_REF = "LANLARA_B2C_CR";

    public Fragment_ForwardComms getForwardComms(){return this;}

    /**
     * Stores its arguments in the static fields instead of a Bundle, so a second call also changes
     * what any existing instance uses.
     */
    public static Fragment_Quest_Submission createFragment(Fragment_CallBack callback, ThemePack themePack,  String claimRef)
    {
        mClaimRef = claimRef;
        mCallback = callback;
        mThemePack = themePack;
        return new Fragment_Quest_Submission();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching, since the host attaches the returned view itself.
        mRootView= (LinearLayout) inflater.inflate(R.layout.fragment_questionnaire_submission, container, false);

        mContext = mRootView.getContext();
        mRootView.setGravity( Gravity.CENTER);
        mRootView.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);

        mFlashingAnimation =  AnimationUtils.loadAnimation(mContext, R.anim.flashy_button_subtle);

        mSubmissionTitle = (TextView)mRootView.findViewById( R.id.txtSubmissionTitle );
        // This English text is the default; the branches below replace it for certain package
        // names.
        mSubmissionTitle.setText(  "Please check you have included all the relevant information, photos and videos to support your claim. Once submitted we will review the information and contact you. Please note no further changes can be made on the app."  );

        // Two package names get French text that explains the Cancel and Send choices instead.
        if(mContext.getPackageName().equals("com.lanlara.b2c.ixiassist" ) || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist" ) )
        {
            mSubmissionTitle.setText("L’envoi de vos informations \n" +
                    "va bientôt commencer.\n\n" +

                    "Cliquez sur Annuler si vous pensez avoir d’autres informations à rajouter prochainement. Vous pourrez toujours vous reconnecter.\n\n" +

                    "Cliquez sur Envoyer si vous avez renseigné toutes les informations de votre sinistre.\n");
        }
        else if(mContext.getPackageName().equals("com.lanlara.b2c.barrow" ) || mContext.getPackageName().equals("com.lanlara.b2c.southlakes" ))
        {
            mSubmissionTitle.setText("Please check you have included all the relevant information, photos and videos to support your repair. Once submitted we will review the information and contact you.");
        }

        mSubmissionTitle.setBackgroundColor( mThemePack.mThemeColourDark );
        mSubmissionTitle.setTextSize( TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall );
        mSubmissionTitle.setTypeface( mThemePack.mTypeFace);
        mSubmissionTitle.setSingleLine(  false );

        // One package name overrides the theme text colour with a fixed dark grey.
        if(mContext.getPackageName().equals("com.lanlara.b2c.lv"))mSubmissionTitle.setTextColor( 0xff3d3d3d );

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // The longer side is always used: a 1080x1920 screen gives 1920/1280 = 1.5 in portrait,
        // and 1920x1080 gives the same 1.5 in landscape.
        if( metrics.widthPixels > metrics.heightPixels )
        {
            mScale  = ((float)metrics.widthPixels)/1280;
            bLandscape = true;
        }
        else
        {
            mScale  = ((float)metrics.heightPixels)/1280;
            bLandscape = false;
        }

        // The button goes in at index 1, which makes it the second child of the inflated layout.
        if (ENABLE_UPLOAD)
        {
            //Add the submit button
            mRootView.addView( generateSubmitSVGButton( mContext ), 1 );
        }

        //title
        int fadeTime = 1000;
        int startDelay = 500;

        // The title starts invisible and at zero size, then grows and fades in over 1000 ms after
        // a 500 ms delay.
        mSubmissionTitle.setAlpha( 0 );
        mSubmissionTitle.setScaleX( 0 );
        mSubmissionTitle.setScaleY( 0 );

        mSubmissionTitle.animate()
                .setDuration( fadeTime )
                .setStartDelay(startDelay )
                .alpha(1)
                .alphaBy(1)
                .scaleX(1)
                .scaleXBy(1)
                .scaleY(1)
                .scaleYBy(1)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        return mRootView;
    }

    @Override
    public void processNewEvent(EVENT newEvent)
    {
        switch( newEvent )
        {
            // Pressing the logo on this screen sends the host back to the questionnaire fragment.
            case LOGO_BUTTON_PRESSED:
            {
                mCallback.processNewEvent( Fragment_CallBack.EVENT.SWITCH_FRAGMENT_QUESTIONNAIRE );
            }
            break;

            default:
                break;
        }
    }

    /**
     * Wraps the submit button in a centred vertical layout with theme margins above and below. The
     * button's label, size and long-press behaviour depend on the package name.
     */
    private View generateSubmitSVGButton( final Context context )
    {
        //Layout for the button
        LinearLayout holder = new LinearLayout( context );
        holder.setGravity( Gravity.CENTER );
        holder.setOrientation( LinearLayout.VERTICAL );

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
        params.setMargins( 0, mThemePack.mElementMargin, 0, mThemePack.mElementMargin );
        holder.setLayoutParams(params);

        // The size comes from the screen scale: with mScale 1.5 the button is (int)(140*1.5) = 210
        // px.
        mSVGSubmitButton = new SVGButton( context, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM,  ( int )( 140*mScale ), mThemePack.mSVGButtonBack, 0 );

        if(mContext.getPackageName().equals("com.lanlara.b2c.ixiassist" ) || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist" ) )
        {
            // For the two French package names the default button is discarded and rebuilt larger,
            // for example 200*1.5 = 300 px.
            mSVGSubmitButton = null;
            mSVGSubmitButton = new SVGButton( context, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM,  ( int )( 200*mScale), mThemePack.mSVGButtonBack, 0 );
            mSVGSubmitButton.addLabel("Envoyer\n(Appuyer 2s)",mThemePack, 0.9f);
        }
        else if(mContext.getPackageName().equals("com.lanlara.b2c.barrow" ) || mContext.getPackageName().equals("com.lanlara.b2c.southlakes" ))
        {
            mSVGSubmitButton.addLabel( "Send", mThemePack, 0.9f );
        }
        else
        {
            mSVGSubmitButton.addLabel( "Submit\n(Hold)", mThemePack, 0.9f );

        }
        mSVGSubmitButton.setGravity( Gravity.CENTER );
        // Submission needs a long press, not a tap, which matches the "Hold" wording on the label.
        // Returning true consumes the event.
        mSVGSubmitButton.setOnLongClickListener( new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick( View v )
            {
                v.setAlpha(mThemePack.mAnim_Buttons.mAlphaFrom);
                v.setScaleX(mThemePack.mAnim_Buttons.mScaleFrom );
                v.setScaleY(mThemePack.mAnim_Buttons.mScaleFrom );

                v.animate()
                        .scaleX(mThemePack.mAnim_Buttons.mScaleTo )
                        .scaleXBy(mThemePack.mAnim_Buttons.mScaleAmount)
                        .scaleY(mThemePack.mAnim_Buttons.mScaleTo )
                        .scaleYBy(mThemePack.mAnim_Buttons.mScaleAmount)
                        .alpha(mThemePack.mAnim_Buttons.mAlphaTo )
                        .alphaBy(mThemePack.mAnim_Buttons.mAlphaAmount)
                        .setDuration(mThemePack.mAnim_Buttons.mDuration)
                        .setStartDelay(mThemePack.mAnim_Buttons.mStartOffset)
                        .setInterpolator(mThemePack.mAnim_Buttons.mInterpolator)
                        .start();

                // The button stops flashing and is deactivated while the upload runs. Every state
                // handled below except STATE_COMPLETE_CLOSE_CLICKED switches it back on.
                mSVGSubmitButton.stopAnimation();
                mSVGSubmitButton.setStateActive( false );
                // The uploader receives the static claim reference, so it always targets the claim
                // given to the most recent createFragment call.
                Activity_Quest_Uploader.launch( mContext, mClaimRef, mThemePack,  new Activity_Quest_Uploader.Uploader_CallBack()
                {
                    @Override
                    public void uploadStateChanged(Activity_Quest_Uploader.UPLOADER_STATES newState)
                    {
                        switch (newState)
                        {
                            // For a closed-case error the button is re-armed with no message. The
                            // next cases do the same but also show a toast.
                            case STATE_CASE_CLOSED_ERROR:
                            {
                                mFlashingAnimation.reset();
                                mFlashingAnimation.setStartOffset( 1000 );
                                mSVGSubmitButton.startOuterAnimation(mFlashingAnimation);
                                mSVGSubmitButton.setStateActive( true );
                            }
                            break;

                            case STATE_NETWORK_ERROR:{
                                StaticPopups.showToastMessage( "Network Error. Please check connection.", mContext, mThemePack, Toast.LENGTH_LONG);
                                mFlashingAnimation.reset();
                                mFlashingAnimation.setStartOffset( 1000 );
                                mSVGSubmitButton.startOuterAnimation(mFlashingAnimation);
                                mSVGSubmitButton.setStateActive( true );
                            }break;

                            case STATE_SUBMISSION_FAILED:{
                                StaticPopups.showToastMessage( "Questionnaire Validation Failed.", mContext, mThemePack, Toast.LENGTH_LONG);
                                mFlashingAnimation.reset();
                                mFlashingAnimation.setStartOffset( 1000 );
                                mSVGSubmitButton.startOuterAnimation(mFlashingAnimation);
                                mSVGSubmitButton.setStateActive( true );

                            }break;

                            case STATE_MEDIA_ITEM_FAIL:{
                                mFlashingAnimation.reset();
                                mFlashingAnimation.setStartOffset( 1000 );
                                mSVGSubmitButton.startOuterAnimation(mFlashingAnimation);
                                mSVGSubmitButton.setStateActive( true );
                                StaticPopups.showToastMessage( "Failed to upload media. Please check connection.", mContext, mThemePack, Toast.LENGTH_LONG);
                            }break;

                            case STATE_USER_STOP_REQUEST:{
                                mFlashingAnimation.reset();
                                mFlashingAnimation.setStartOffset( 1000 );
                                mSVGSubmitButton.startOuterAnimation(mFlashingAnimation);
                                mSVGSubmitButton.setStateActive( true );
                                StaticPopups.showToastMessage( "Upload cancelled.", mContext, mThemePack, Toast.LENGTH_LONG);
                            }break;

                            // On success the quest row is marked complete before the confirmation
                            // toast. The button is still re-armed, so another long press would
                            // start a new upload.
                            case STATE_COMPLETE:
                            {

                                mFlashingAnimation.reset();
                                mFlashingAnimation.setStartOffset( 1000 );
                                mSVGSubmitButton.startOuterAnimation(mFlashingAnimation);
                                mSVGSubmitButton.setStateActive( true );

                                completeQuestionnaireRecord();

                                StaticPopups.showToastMessage( "Questionnaire Submission Complete."
                                        , mContext, mThemePack, Toast.LENGTH_LONG);
                            }
                            break;

                            // After a successful upload is closed, the two French package names
                            // log the user out, and every other build goes back to the home
                            // fragment.
                            case STATE_COMPLETE_CLOSE_CLICKED:{
                                if( mContext.getPackageName().equals("com.lanlara.b2c.ixiassist")|| mContext.getPackageName().equals("com.lanlara.b2c.clicsassist"))
                                {
                                    mCallback.processNewEvent( Fragment_CallBack.EVENT.LOG_OUT );
                                }
                                else
                                {
                                    mCallback.processNewEvent( Fragment_CallBack.EVENT.SWITCH_FRAGMENT_HOME );
                                }
                            }break;

                            default:
                                break;
                        }
                    }

                });
                return  true;
            }
        });

        // The button starts flashing as soon as it is created, with a one-second start offset, to
        // draw attention to it.
        mFlashingAnimation.reset();
        mFlashingAnimation.setStartOffset( 1000 );
        mSVGSubmitButton.startOuterAnimation(mFlashingAnimation);

        holder.addView( mSVGSubmitButton );
        return holder;
    }

    /**
     * Sets quest_status to 1 on the quest row matched by the claim reference. It uses its own
     * connection, opened and closed within this call.
     */
    private void completeQuestionnaireRecord()
    {
        Db_Connector db_connector = new Db_Connector( mContext );
        db_connector.open();
        ContentValues cv = new ContentValues();
        cv.put("quest_status", Integer.valueOf( 1 ) );
        db_connector.updateQuest( cv, mClaimRef );
        cv.clear();
        db_connector.close();
    }

    /**
     * Nothing is written to the bundle. After the fragment is recreated, the claim reference,
     * callback and theme are still available only through the static fields.
     */
    @Override
    public void onSaveInstanceState (Bundle bundle) {
        super.onSaveInstanceState( bundle );

    }

    /**
     * This override and the lifecycle overrides below only call through to Fragment and add no
     * behaviour.
     */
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
}
