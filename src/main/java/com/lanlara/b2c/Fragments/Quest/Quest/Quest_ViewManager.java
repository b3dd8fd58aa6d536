/*
 * Builds a vertical list of collapsible section cards for one questionnaire claim and keeps a flag
 * saying whether the claim can be submitted. initialize inflates one card per Section_Record into
 * the main layout, then creates one Quest_SectionManager per section, whose layout is shown inside
 * its card only while that card is expanded. A single click handler keeps at most one card
 * expanded, tracked by mExpandedSectionID and mExpandedContainer. When a section manager reports a
 * changed state, the card's status label is updated and validateClaim queries the database again,
 * stores the result in mClaimValid and tells the fragment callback which logo-button command to
 * show. saveDetails asks each section manager to save.
 */
package com.lanlara.b2c.Fragments.Quest.Quest;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Database.Records.Questionnaire.Section_Record;
import com.lanlara.b2c.Fragments.Fragment_CallBack;
import com.lanlara.b2c.Fragments.Quest.Quest.SubManagers.Quest_SectionManager;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemeManager;
import com.lanlara.b2c.Theme.ThemePack;

import java.util.List;

public class Quest_ViewManager {
	
	/**
	 * Indexed by a section state: states 0, 1 and 2 pick their own label, and index 3 is used for
	 * any state outside 0 to 2.
	 */
	private static final String[] SECTION_STATUS_TEXT={"Optional","Required","Complete","Status Error"};

	/**
	 * Details container of the card that is currently expanded; it is meaningful only while
	 * mExpandedSectionID is not -1.
	 */
	private LinearLayout mExpandedContainer;
	/**
	 * Index of the expanded card in mViewHolders and mSectionManagers, or -1 when every card is
	 * collapsed.
	 */
	private int mExpandedSectionID;
	/**
	 * One fade-in is shared by all cards, so it is reset before each start and replays from the
	 * beginning on every expand.
	 */
	private Animation mAnimExpand;
	private Context mContext; 
	private Quest_SectionManager[] mSectionManagers;
	private SectionViewHolder[] mViewHolders;
	private LinearLayout mMainLayout;
	private ScrollView mScroller;
	private Db_Connector dbConnector;
	private String mClaimRef;
	private Fragment_CallBack mFragmentCallback;
	/**
	 * Result of the last validateClaim run; false until initialize has made its first check.
	 */
	private boolean mClaimValid;

	
	
	
	
	
	public boolean isClaimValid() {
		return mClaimValid;
	}

	/**
	 * Only stores references and prepares the animation; no views are built and the database is
	 * not opened until initialize and validateClaim run.
	 */
	public Quest_ViewManager(Context context,LinearLayout layout, ScrollView scroller,Fragment_CallBack callback,String claim) 
	{
		mClaimRef=claim;
		dbConnector=new Db_Connector(context);
		mContext=context;
		mMainLayout=layout;
		mScroller=scroller;
		
		
		
		// create animation for expansion
		mAnimExpand=AnimationUtils.loadAnimation(context, R.anim.abc_fade_in);
		// The duration and decelerating curve set here replace whatever the loaded animation
		// resource defined.
		mAnimExpand.setDuration(750);
		mAnimExpand.setInterpolator(new DecelerateInterpolator());
		mFragmentCallback=callback;
		mClaimValid=false;
		
		
	}
	
	
	

	/**
	 * Call once after construction, with the sections in display order. Position i in mViewHolders
	 * matches position i in mSectionManagers, because both arrays are filled from sectionList in
	 * the same order. The analyst flag is only passed on to each section manager.
	 */
	public void initialize(List<Section_Record> sectionList,ThemePack theme,boolean analyst)
	{
		mExpandedSectionID=-1;
		LayoutInflater layoutInflater=LayoutInflater.from(mContext);
		
		// create layout params for margin etc..
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
				 LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// Top and bottom margins are half the element margin, so stacked cards are a full margin
		// apart. For example, a margin of 16 gives each card 8 above and 8 below, which leaves 16
		// between two cards.
		params.setMargins(theme.mElementMargin, theme.mElementMargin>>1, theme.mElementMargin, theme.mElementMargin>>1);
		
		// create viewholder array for list elements
		mViewHolders=new SectionViewHolder[sectionList.size()];
		
		int index=0;
		
		// setup elements
		for(Section_Record section:sectionList)
		{
			// The main layout is passed only so the inflated card gets suitable layout params; the
			// card is not attached until the end of the loop.
			LinearLayout l=(LinearLayout) layoutInflater.inflate(R.layout.fragment_quest_card, mMainLayout, false);
			l.setLayoutParams(params);
			mViewHolders[index]=new SectionViewHolder();
			mViewHolders[index].vSectionsName=(TextView) l.findViewById(R.id.txtSectionName);
			mViewHolders[index].vSectionInstructions=(TextView) l.findViewById(R.id.txtSectionInstructions);
			
			// The name tag holds the section key that is also passed to setupSectionElements. The
			// status tag, set further down, holds the ID that validationChanged matches on.
			mViewHolders[index].vSectionsName.setTag(section.getSection());
			

			mViewHolders[index].mHeaderLayout=l.findViewById(R.id.listItemLayout);
			mViewHolders[index].mContainerDetails=(LinearLayout) l.findViewById(R.id.listItemDetailsLayout);
			
					
			// set colours
			mViewHolders[index].mHeaderLayout.setBackgroundColor(theme.mThemeColour);
			
			// set text sizes 
			mViewHolders[index].vSectionsName.setTextSize(TypedValue.COMPLEX_UNIT_PX, theme.mFontSizeLarge);
			mViewHolders[index].vSectionsName.setSingleLine(false);	
			mViewHolders[index].vSectionsName.setTypeface(theme.mTypeFace);
			mViewHolders[index].vSectionsName.setText(section.getSectionName());
			
			// set header description size
			mViewHolders[index].vSectionInstructions.setTextSize(TypedValue.COMPLEX_UNIT_PX, theme.mFontSizeNormal);
			mViewHolders[index].vSectionInstructions.setTypeface(theme.mTypeFace);
			mViewHolders[index].vSectionInstructions.setText(section.getSectionInstructions());
			mViewHolders[index].vSectionInstructions.setTextColor(theme.mTextColourSilver);
			
			
			// For certain package names, fixed text colours and a transparent header replace the
			// theme colours set above. The click handler applies the same values again after each
			// expand and collapse, so the branded look survives its theme changes.
			if(mContext.getPackageName().equals("com.lanlara.b2c.admiral"))
			{
			mViewHolders[index].vSectionInstructions.setTextColor(0xFF4F4F4F);
			mViewHolders[index].vSectionsName.setTextColor(0xFF4F4F4F);
			mViewHolders[index].mHeaderLayout.setBackgroundColor(0x00000000);

			
			}
			if(mContext.getPackageName().equals("com.lanlara.b2c.nfum"))
			{
			
			mViewHolders[index].vSectionInstructions.setTextColor(0xFF000000);
			mViewHolders[index].vSectionsName.setTextColor(0xFF000000);
			mViewHolders[index].mHeaderLayout.setBackgroundColor(0x00000000);

			
			}
			
			// set status text
			mViewHolders[index].vSectionsStatus=(TextView) l.findViewById(R.id.txtSectionStatus);
			mViewHolders[index].vSectionsStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, theme.mFontSizeNormal);
			mViewHolders[index].vSectionsStatus.setTypeface(theme.mTypeFace);
			
			if(mContext.getPackageName().equals("com.lanlara.b2c.lv"))
			{
			mViewHolders[index].vSectionInstructions.setTextColor(0xFF3D3D3D);
			mViewHolders[index].vSectionsName.setTextColor(0xFF4D8F1A);
			mViewHolders[index].mHeaderLayout.setBackgroundColor(0xFFFFFFFF);
			mViewHolders[index].vSectionsStatus.setTextColor(0xFF3D3D3D);
			}

			
			int state=section.getState();
			// States 0 to 2 select their label, and two package names get a different text for
			// state 0. Any other state, such as 5 or -1, shows the error label at index 3.
			if(state>=0&&state<=2){if(state==0 && (this.mContext.getPackageName().equals("com.lanlara.b2c.ixiassist")||this.mContext.getPackageName().equals("com.lanlara.b2c.clicsassist"))){mViewHolders[index].vSectionsStatus.setText("Optionnel");}else{mViewHolders[index].vSectionsStatus.setText(SECTION_STATUS_TEXT[state]);}}else{mViewHolders[index].vSectionsStatus.setText(SECTION_STATUS_TEXT[3]);}
			
			// Kept so that validationChanged can skip the update when a reported state equals the
			// one already shown.
			mViewHolders[index].mState=state;
			mViewHolders[index].vSectionsStatus.setBackgroundColor(ThemeManager.getColourForState(section.getState()));
			mViewHolders[index].vSectionsStatus.setPadding(theme.mElementPadding, theme.mElementPadding, theme.mElementPadding, theme.mElementPadding);
			mViewHolders[index].vSectionsStatus.setTag(section.getID());
			
			// set main name padding
			mViewHolders[index].vSectionsName.setPadding(theme.mElementMargin,theme.mElementMargin , theme.mElementPadding, theme.mElementPadding);			
			mViewHolders[index].vSectionInstructions.setPadding(theme.mElementMargin,0 , theme.mElementMargin, theme.mElementMargin);			
			
			// set onclick listener
			mViewHolders[index].mHeaderLayout.setTag(index);
			mViewHolders[index].mHeaderLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) 
				{
					int id=(Integer) v.getTag();
					if(mExpandedSectionID==-1)
					{
						// no section currently expanded
						// expand this one
						mViewHolders[id].mContainerDetails.addView(mSectionManagers[id].getLayout());
						mExpandedContainer=mViewHolders[id].mContainerDetails;
						mExpandedSectionID=id;
						mViewHolders[id].mHeaderLayout.setBackgroundColor(theme.mThemeColourDark);
						
						mAnimExpand.reset();
						mViewHolders[id].mContainerDetails.startAnimation(mAnimExpand);
						mViewHolders[id].vSectionInstructions.setTextColor(theme.mTextColourLight);
                        // Called on every expand, not only the first one, after the layout is
                        // attached and the animation has started.
                        mSectionManagers[id].playSequence();
						if(mContext.getPackageName().equals("com.lanlara.b2c.admiral"))
						{
						mViewHolders[id].vSectionInstructions.setTextColor(0xFF4F4F4F);
						mViewHolders[id].vSectionsName.setTextColor(0xFF4F4F4F);
						mViewHolders[id].mHeaderLayout.setBackgroundColor(0x00000000);

						
						}if(mContext.getPackageName().equals("com.lanlara.b2c.nfum"))
						{
						mViewHolders[id].vSectionInstructions.setTextColor(0xFF000000);
						mViewHolders[id].vSectionsName.setTextColor(0xFF000000);
						mViewHolders[id].mHeaderLayout.setBackgroundColor(0x00000000);

						
						}
						
						if(mContext.getPackageName().equals("com.lanlara.b2c.lv"))
						{
						mViewHolders[id].vSectionInstructions.setTextColor(0xFF3D3D3D);
						mViewHolders[id].vSectionsName.setTextColor(0xFF4D8F1A);
						mViewHolders[id].mHeaderLayout.setBackgroundColor(0xFFFFFFFF);
						}

						
					}
					else if(mExpandedSectionID==id)
					{
						// this one is expanded
						//shrink it			
						
						mViewHolders[id].mHeaderLayout.setBackgroundColor(theme.mThemeColour);
						// Detaching the section layout shrinks the card back to its header.
						mViewHolders[id].mContainerDetails.removeAllViews();
						mViewHolders[id].vSectionInstructions.setTextColor(theme.mTextColourSilver);
						mExpandedSectionID=-1;
						
						if(mContext.getPackageName().equals("com.lanlara.b2c.admiral"))
						{
						mViewHolders[id].vSectionInstructions.setTextColor(0xFF4F4F4F);
						mViewHolders[id].vSectionsName.setTextColor(0xFF4F4F4F);
						mViewHolders[id].mHeaderLayout.setBackgroundColor(0x00000000);
						}
						if(mContext.getPackageName().equals("com.lanlara.b2c.nfum"))
						{
						mViewHolders[id].vSectionInstructions.setTextColor(0xFF000000);
						mViewHolders[id].vSectionsName.setTextColor(0xFF000000);
						mViewHolders[id].mHeaderLayout.setBackgroundColor(0x00000000);
						
						}
						if(mContext.getPackageName().equals("com.lanlara.b2c.lv"))
						{
						mViewHolders[id].vSectionInstructions.setTextColor(0xFF3D3D3D);
						mViewHolders[id].vSectionsName.setTextColor(0xFF4D8F1A);
						mViewHolders[id].mHeaderLayout.setBackgroundColor(0xFFFFFFFF);
						}

					}
					else
					{
						
						// a different one is expanded
						// 	shrink that one
						// 	expand this one
						
						if(mExpandedSectionID<id)
						{
							// the section ABOVE the one selected is expanded
							
							mScroller.scrollBy(0, -mExpandedContainer.getHeight());							
						}
						
						
						// The branded packages' collapsed colours are the ones the card already
						// shows from its expansion, so only the others go back to the theme's.
						if(!mContext.getPackageName().equals("com.lanlara.b2c.admiral") && !mContext.getPackageName().equals("com.lanlara.b2c.nfum") && !mContext.getPackageName().equals("com.lanlara.b2c.lv"))
						{
						mViewHolders[mExpandedSectionID].mHeaderLayout.setBackgroundColor(theme.mThemeColour);
						mViewHolders[mExpandedSectionID].vSectionInstructions.setTextColor(theme.mTextColourSilver);
						}
						
						// Removing the old card's details shrinks the content by that container's
						// height. When the old card lies above the clicked one, the scrollBy just
						// before moved the view up by the same height, for example 400 px, so the
						// clicked card stays in place.
						mExpandedContainer.removeAllViews();
						mViewHolders[id].mContainerDetails.addView(mSectionManagers[id].getLayout());
						mExpandedContainer=mViewHolders[id].mContainerDetails;
						mExpandedSectionID=id;
						mViewHolders[id].mHeaderLayout.setBackgroundColor(theme.mThemeColourDark);	
						mViewHolders[id].vSectionInstructions.setTextColor(theme.mTextColourLight);
						
						mAnimExpand.reset();
						
						mViewHolders[id].mContainerDetails.startAnimation(mAnimExpand);
						
						mSectionManagers[id].playSequence();
						if(mContext.getPackageName().equals("com.lanlara.b2c.admiral"))
						{
						mViewHolders[id].vSectionInstructions.setTextColor(0xFF4F4F4F);
						mViewHolders[id].vSectionsName.setTextColor(0xFF4F4F4F);
						mViewHolders[id].mHeaderLayout.setBackgroundColor(0x00000000);
						}
						if(mContext.getPackageName().equals("com.lanlara.b2c.nfum"))
						{
						
						mViewHolders[id].vSectionInstructions.setTextColor(0xFF000000);
						mViewHolders[id].vSectionsName.setTextColor(0xFF000000);
						mViewHolders[id].mHeaderLayout.setBackgroundColor(0x00000000);
						}
						
						if(mContext.getPackageName().equals("com.lanlara.b2c.lv"))
						{
						mViewHolders[id].vSectionInstructions.setTextColor(0xFF3D3D3D);
						mViewHolders[id].vSectionsName.setTextColor(0xFF4D8F1A);
						mViewHolders[id].mHeaderLayout.setBackgroundColor(0xFFFFFFFF);
						}
						
					}
					
				}
			});
			
			mMainLayout.addView(l);
			
			
			index++;
		}
		

		
		// setup details
		mSectionManagers=new Quest_SectionManager[sectionList.size()];
		
		for(int i=0;i<sectionList.size();i++)
		{
			// Built after every card exists, so the callback below can search the complete
			// mViewHolders array.
			mSectionManagers[i]=new Quest_SectionManager();
			mSectionManagers[i].setupSectionElements(mContext, analyst, 
					sectionList.get(i).getSection(),
					dbConnector,
					theme,
					new Quest_SectionManager.SectionCallBack() {

						
						@Override
						public void validationChanged(int ID,int newState) 
						{
							// Finds the card whose status tag equals ID and updates its label and
							// colour only when the state differs from mState. The claim is checked
							// again only in that case, so repeated reports of the same state cause
							// no database query.
							boolean update=false;
							
							for(SectionViewHolder s:mViewHolders)
							{								
								if(((Integer) s.vSectionsStatus.getTag())==ID)
								{		
									if(newState!=s.mState)
									{
									s.mState=newState;
									update=true;		
									if(newState>=0&&newState<=2){if(newState==0 && (Quest_ViewManager.this.mContext.getPackageName().equals("com.lanlara.b2c.ixiassist")||Quest_ViewManager.this.mContext.getPackageName().equals("com.lanlara.b2c.clicsassist"))){s.vSectionsStatus.setText("Optionnel");}else{s.vSectionsStatus.setText(SECTION_STATUS_TEXT[newState]);}}else{s.vSectionsStatus.setText(SECTION_STATUS_TEXT[3]);}
									
									s.vSectionsStatus.setBackgroundColor(ThemeManager.getColourForState(newState));
											
									}					
									// The loop stops at the first card whose tag matches, so only
									// that card is updated.
									break;
								}
							}
							
							if(update)
							{
								validateClaim();
							}
						}
					},
					mClaimRef);
		}
		
		// Sets the first logo-button command once every section manager exists.
		validateClaim();
		
	}
	
	/**
	 * The claim counts as valid only when the query returns no rows. Any remaining row marks it
	 * invalid and sends the logo-button default event; a valid claim sends the submit event.
	 */
	private void validateClaim() 
	{
		
		// The connector is open only for this query; the cursor is closed before the connector at
		// the end.
		dbConnector.open();
		Cursor c=dbConnector.getQuest_ElementsRequiredForClaim(mClaimRef);
		
		// moveToFirst returns true when the query produced at least one row.
		if(c.moveToFirst())
		{
			// required elements remain unanswered
			mClaimValid=false;
			mFragmentCallback.processNewEvent(Fragment_CallBack.EVENT.LOGO_BUTTON_SET_COMMAND_DEFAULT);
			}
		else
		{		
			mClaimValid=true;
			mFragmentCallback.processNewEvent(Fragment_CallBack.EVENT.LOGO_BUTTON_SET_COMMAND_SUBMIT);
		}
		
		c.close();
		dbConnector.close();
	}


	public void saveDetails()
	{
		
		// mSectionManagers is null until initialize has run; in that case nothing is saved and
		// only pause is called.
		if(mSectionManagers!=null){
		for(Quest_SectionManager s:mSectionManagers)
		{
			s.saveSectionDetails();
		}
		}
		
		pause();
		
	}

	public void pause()
	{
		
	}

	public void replayAvatarSectionSequence() {
		
	}

	/**
	 * Views of one card, plus mState, the state its status label currently shows.
	 */
	public class SectionViewHolder
	{
		protected LinearLayout mContainerDetails;
		protected View mHeaderLayout;
		protected TextView vSectionsName;
		protected TextView vSectionsStatus;
		protected TextView vSectionInstructions;
		protected int mState;
	}
	
	
		
}
