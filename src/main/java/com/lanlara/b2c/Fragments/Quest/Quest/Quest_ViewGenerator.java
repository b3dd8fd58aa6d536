/*
 * Builds the Android view tree for one quest form element and keeps the element's validator in
 * step with what the user enters. generateElementView chooses widgets by element type and fills
 * them from the element's stored value, using list-group rows or media rows read through
 * Db_Connector. It calls generateQuestLabel for the title row and registers the value-holding
 * widget on the element with setElementView. If the element has image, video or all media options,
 * the whole element is wrapped next to a media button that opens the media browser and keeps a
 * count label current. Outside preview mode it finally reports the element's current value through
 * Element_Validator, so validation starts in sync.
 */
package com.lanlara.b2c.Fragments.Quest.Quest;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Quest.Quest.SubManagers.Quest_ElementManager;
import com.lanlara.b2c.Fragments.Quest.Quest.ViewGenerator.Quest_View_TextArea;
import com.lanlara.b2c.Media.Activity_MediaBrowser;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.CheckBoxList;
import com.lanlara.b2c.Widgets.DatePicker_Dialog;
import com.lanlara.b2c.Widgets.DatePicker_Dialog.OnDateSetListener;
import com.lanlara.b2c.Widgets.RadioList.RadioList;
import com.lanlara.b2c.Widgets.Signature.SignatureView;
import com.lanlara.b2c.Widgets.Signature.Signature_Dialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Quest_ViewGenerator {

	/**
	 * These formatters are shared static instances used by every call. Stored date values are
	 * parsed with the compact save pattern and shown with the dashed display pattern. One Calendar
	 * is therefore written twice, once for the user and once for storage.
	 */
	static final SimpleDateFormat mDateFormatterDisplay = new SimpleDateFormat("dd-MM-yyyy");
	static final SimpleDateFormat mDateFormatterSave = new SimpleDateFormat("yyyyMMdd");

    /**
     * 24-hour pattern used to parse a time TextView's text back into hours and minutes before the
     * time picker is reopened.
     */
    static final SimpleDateFormat mTimeFormatterDisplay = new SimpleDateFormat("HH:mm");

	/**
	 * Returns a vertical LinearLayout holding the element's label and input, or a horizontal
	 * wrapper with a media column when media options apply. In preview mode inputs are disabled,
	 * and picker icons and change listeners are not added. A type that matches no case still
	 * returns the bare layout with no children. The final validator sync still runs for it.
	 */
	public static View generateElementView(final Context _Context, final Quest_ElementManager element, final ThemePack themePack, final Db_Connector dbConnector, String _QuestID, boolean _PreviewMode) {
		
		LinearLayout layout = new LinearLayout(_Context);
		layout.setOrientation(LinearLayout.VERTICAL);
	        LayoutParams mMainParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
	        // Left, right and bottom margins but no top margin, so consecutive elements are spaced
	        // only by each one's bottom margin.
	        mMainParams.setMargins(themePack.mElementMargin, 0, themePack.mElementMargin, themePack.mElementMargin);
	        layout.setLayoutParams(mMainParams);
		// The type is upper-cased so mixed-case types from data match these constants. A null type
		// would throw NullPointerException here.
		switch (element.getElementType().toUpperCase()){
        // These three types and the TEXTAREA/OCR pair further down share the same text-area
        // generator. They differ only in the final boolean argument (true here, false there).
        case "TEXTBOX":
        case "QR":
        case "MEASURE":
        		
        		layout.addView(generateQuestLabel(_Context, element, themePack));
        		layout.addView(Quest_View_TextArea.generateView(_Context, themePack, element, _PreviewMode, true));
        		break;
        	case "TEXTAREA":
        	case "OCR":
        		
        		layout.addView(generateQuestLabel(_Context, element, themePack));
        		layout.addView(Quest_View_TextArea.generateView(_Context, themePack, element, _PreviewMode, false));
        
        		break;
        	// A LABEL shows only its title. No element view is registered for it.
        	case "LABEL":
        		layout.addView(generateQuestLabel(_Context, element, themePack));
        		break;
        	// A single checkbox whose stored value is "1" when checked. Any other value, including
        	// null, leaves it unchecked on load.
        	case "CHECKBOX":
        		LinearLayout cbLayout = new LinearLayout(_Context);
        		cbLayout.setOrientation(LinearLayout.HORIZONTAL);
        	
        		if(_PreviewMode) cbLayout.setBackgroundColor(themePack.mThemeColourVLight);
        		else cbLayout.setBackgroundColor(themePack.mThemeColourLight);
        		cbLayout.setGravity(Gravity.CENTER_VERTICAL);
        		TextView mLabel2 = new TextView(_Context);
        		mLabel2.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeNormal);
        		mLabel2.setPadding(0,0,themePack.mElementPadding,0);
        		mLabel2.setTypeface(themePack.mTypeFace);
        		mLabel2.setTextColor(themePack.mTextColour);
        		mLabel2.setMaxWidth(themePack.mMaxViewWidth);
				mLabel2.setText(element.getTitle());

                final CheckBox cb = new CheckBox(_Context);
        		// Registered before the listener is attached, so code reading the element view
        		// always sees this checkbox.
        		element.setElementView(cb);
        		cb.setTypeface(themePack.mTypeFace);
        		cb.setLayoutParams(new LayoutParams(themePack.mIconSize, themePack.mIconSize));
				// The transparent button drawable hides the default box. The selector background
				// then draws both checked states at a square mIconSize.
				cb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
				cb.setBackground(_Context.getResources().getDrawable(R.drawable.checkbox_selector));
        		cb.setEnabled(!_PreviewMode);
        		// The null check comes first because equals is called on the stored value itself.
        		if(element.getValues() != null){
        			if(element.getValues().equals("1"))cb.setChecked(true);
        		}
                layout.addView(generateQuestLabel(_Context, element,themePack));
        		cbLayout.addView(cb);
        	    layout.addView(cbLayout);
        		
            	// Only editable forms get change handling. A preview checkbox is disabled and
            	// silent.
            	if(_PreviewMode == false){
        	
            		if(element.mValidator!=null){
            		// The element ID is stored as an Integer tag and cast back inside the
            		// listener. It reports "1" or "0", the same encoding the load step checks for.
            		cb.setTag(element.getID());
                    cb.setOnCheckedChangeListener(new OnCheckedChangeListener(){
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							element.mValidator.elementValueChanged(((Integer)cb.getTag()).intValue(), (isChecked)?"1":"0");
						}});
            		}
            		if(!_PreviewMode) mLabel2.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							cb.setChecked(!cb.isChecked());
						}});
            	}
        		break;
        	// A multi-select list built from the element's list group. The stored value is a
        	// comma-separated list of item keys: "a,c" checks the rows keyed a and c.
        	case "CHECKBOXLIST":
        		
        		final CheckBoxList cblayout = new CheckBoxList(_Context,element.mValidator);
        		
        		cblayout.setOrientation(LinearLayout.VERTICAL);
        		element.setElementView(cblayout);
        		// The cursor must provide item_name and item_key columns. It is closed after the
        		// loop once every row has been turned into a view.
        		Cursor list = dbConnector.getQuest_ListGroup_Items(element.getGroupList(),_QuestID);
        		
        		String values = element.getValues();
        		String[] valueSet = null;

                if(values != null){
        			 // Split on bare commas with no trimming, so a stored " c" would not match key
        			 // "c". Keys must be saved without spaces.
        			 valueSet = values.split(",");
        		 } 
        		if(list.moveToFirst()){
        			do{
                		LinearLayout cblistLayoutOption = new LinearLayout(_Context);
                		LayoutParams lpBtn = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                		// The top margin is half the element margin via a right shift, for example
                		// 10 becomes 5, which keeps rows closer together vertically than
                		// horizontally.
                		lpBtn.setMargins(0,themePack.mElementMargin>>1,themePack.mElementMargin,themePack.mElementMargin);
			      	    lpBtn.gravity = Gravity.CENTER_VERTICAL;
			      	    cblistLayoutOption.setLayoutParams(lpBtn);
        		
	                		cblistLayoutOption.setOrientation(LinearLayout.HORIZONTAL);
	                		if(_PreviewMode) cblistLayoutOption.setBackgroundColor(themePack.mThemeColourVLight);
	               		  else cblistLayoutOption.setBackgroundColor(themePack.mThemeColourLight);
	                		cblistLayoutOption.setGravity(Gravity.CENTER_VERTICAL);
	                		TextView mLabel3 = new TextView(_Context);
	                		mLabel3.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeNormal);
	                		mLabel3.setPadding(themePack.mElementPadding,0,themePack.mElementPadding,0);
	                		// Unlike the single checkbox branch, the typeface is applied here only
	                		// when the theme provides one.
	                		if(themePack.mTypeFace != null) mLabel3.setTypeface(themePack.mTypeFace);
	            	   		mLabel3.setTextColor(themePack.mTextColour);
	            	   		mLabel3.setText(list.getString(list.getColumnIndex("item_name")));
	                        CheckBox cbbtn = new CheckBox(_Context);
	                        String key = list.getString(list.getColumnIndex("item_key"));
	                        if(valueSet != null){
	        		         // Stops at the first matching key, so a key repeated in the stored
	        		         // value has no extra effect.
	        		         for(String s:valueSet){
	        		        	
	        		        	 if(s != null && s.equals(key)){
	        		        		 cbbtn.setChecked(true);
                                     break;
	        		        	 }
	        		         }
	        			 } 
	                		cbbtn.setLayoutParams(new LayoutParams(themePack.mIconSize,themePack.mIconSize));
	                		cbbtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
							cbbtn.setBackground(_Context.getResources().getDrawable(R.drawable.checkbox_selector));
	                		cbbtn.setEnabled(!_PreviewMode);
	                	cblistLayoutOption.addView(cbbtn);
      	    			cblistLayoutOption.addView(mLabel3);
      	    			// The row and its item key are handed to CheckBoxList, which was built
      	    			// with the element's validator. No listener is set on cbbtn in this
      	    			// method.
      	    			cblayout.addViewWithKey(cblistLayoutOption, key);
      	    			
                	}while(list.moveToNext());
        		}
        		list.close();
        		
        		
        		layout.addView(generateQuestLabel(_Context, element,themePack));
        		// The tag is set after all rows are added but before the list is attached to the
        		// parent layout.
        		cblayout.setTag(element.getID());
        		layout.addView(cblayout);
        		
        		break;
        	// A date uses two TextViews. vSelectedDate shows the display format.
        	// vSelectedDateStore is never added to a layout; it holds the save-format string and
        	// is the registered element view, so readers get the compact form.
        	case "DATE":
        		
        		final TextView vSelectedDate = new TextView(_Context);
        		final TextView vSelectedDateStore = new TextView(_Context);
        		 
        		if(_PreviewMode) vSelectedDate.setBackgroundColor(themePack.mThemeColourVLight);
        		else vSelectedDate.setBackgroundColor(themePack.mThemeColourLight);
        		vSelectedDate.setTextColor(themePack.mTextColour);
        		vSelectedDate.setTypeface(themePack.mTypeFace);
        		vSelectedDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeNormal);
        		vSelectedDate.setPadding(themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding);
            	vSelectedDate.setMinimumWidth(themePack.mMinViewWidthTiny);
            	vSelectedDate.setTag(element.getID());
            	vSelectedDateStore.setTag(element.getID());
        		LinearLayout dLayout = new LinearLayout(_Context);
        		dLayout.setOrientation(LinearLayout.VERTICAL);
        		dLayout.setLayoutParams(new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        		dLayout.setGravity(Gravity.BOTTOM);
				// Date-mode picker dialog. Its callbacks update both TextViews together so the
				// display and stored forms never disagree.
				final DatePicker_Dialog datePicker = new DatePicker_Dialog(_Context, new OnDateSetListener(){

					@Override
					public void onDateSet(Calendar cal) {
						// Brief fade back to full opacity, so the user sees that the value
						// changed.
						vSelectedDate.setAlpha(0.5f);
						 vSelectedDate.animate().setDuration(680).alpha(1.0f).alphaBy(0.5f).setInterpolator(new DecelerateInterpolator()).start();
						// Both strings come from the same Calendar. The validator always receives
						// the save format, read back from the store view.
						vSelectedDate.setText(mDateFormatterDisplay.format(cal.getTime()));
						vSelectedDateStore.setText(mDateFormatterSave.format(cal.getTime()));
						if(element.mValidator != null){
						
							element.mValidator.elementValueChanged(((Integer)vSelectedDate.getTag()).intValue(), vSelectedDateStore.getText().toString());
						}
					}

					@Override
					public void onDateClear() {
						vSelectedDate.setAlpha(0.5f);
						vSelectedDate.animate().setDuration(680).alpha(1.0f).alphaBy(0.5f).setInterpolator(new DecelerateInterpolator()).start();
						vSelectedDate.setText("");
						vSelectedDateStore.setText("");
						if(element.mValidator != null){
							
							element.mValidator.elementValueChanged(((Integer)vSelectedDate.getTag()).intValue(), vSelectedDateStore.getText().toString());
						}
					}

					@Override
					public void onDateSet(TimePicker view) {
						
					}}, themePack, DatePicker_Dialog.PICKER_TYPE.PICK_DATE);
                	// The calendar icon and tap handling exist only when editable. A preview shows
                	// just the date text.
                	if(_PreviewMode == false){	
    
                		        
                		        ImageView icIDate = new ImageView(_Context);
                	 			icIDate.setImageResource(R.drawable.calendar_white);
                				icIDate.setBackgroundColor(themePack.mThemeColourDark);
                				LinearLayout.LayoutParams imParams=new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
                				imParams.setMargins(themePack.mElementMargin, 0, 0, 0);
                				icIDate.setLayoutParams(imParams);
                				icIDate.setPadding(themePack.mElementMargin, 0, themePack.mElementMargin, 0);
                				icIDate.setAdjustViewBounds(true);
                				dLayout.addView(icIDate);

                				// Tapping the text shows the picker with whatever calendar it last
                				// held. That is either the load-time value or the previous pick,
                				// with no re-sync from the text.
                				vSelectedDate.setOnClickListener(new OnClickListener(){
                				@Override
								public void onClick(View v) {
                				
                					datePicker.show();
                					
										
									}});
                			
                				icIDate.setOnClickListener(new OnClickListener(){
                					@Override
    								public void onClick(View v) {
    									
                                        v.setAlpha(themePack.mAnim_Buttons.mAlphaFrom);
                                        v.setScaleX(themePack.mAnim_Buttons.mScaleFrom);
                                        v.setScaleY(themePack.mAnim_Buttons.mScaleFrom);
                                        v.animate().scaleX(themePack.mAnim_Buttons.mScaleTo).scaleXBy(themePack.mAnim_Buttons.mScaleAmount).scaleY(themePack.mAnim_Buttons.mScaleTo).scaleYBy(themePack.mAnim_Buttons.mScaleAmount).alpha(themePack.mAnim_Buttons.mAlphaTo).alphaBy(themePack.mAnim_Buttons.mAlphaAmount).setDuration(themePack.mAnim_Buttons.mDuration).setStartDelay(themePack.mAnim_Buttons.mStartOffset).setInterpolator(themePack.mAnim_Buttons.mInterpolator).start();

                                        // The icon re-syncs the picker from the visible text
                                        // before showing it. If parsing fails, the picker is shown
                                        // unchanged. If the text is empty, it opens on the current
                                        // date from Calendar.getInstance().
                                        Date parsedDate = null;
                                        if(vSelectedDate.length() > 0){
                    						try {
												parsedDate = mDateFormatterDisplay.parse(vSelectedDate.getText().toString());
											} catch (ParseException e) {
												e.printStackTrace();
											}
                    						if(parsedDate != null){
	                    						Calendar cal2 = Calendar.getInstance();
	                    						cal2.setTime(parsedDate);
	                    						datePicker.updateCalendar(cal2);
	                    					
                    						}
                    					}else{
                    						Calendar cal2 = Calendar.getInstance();
                    						datePicker.updateCalendar(cal2);	
                    					}
                    					
                    					datePicker.show();
										
									}});
                	}
                	// The stored value is parsed with the save pattern. If parse throws, cal is
                	// never assigned, so the check below skips the initial fill and the fields
                	// stay blank.
                	Calendar cal = null;
                	Date parsedDate=null;
                    if(element.getValues() != null){
                    	
        				try {
        					parsedDate = mDateFormatterSave.parse(element.getValues());
							cal = Calendar.getInstance();
							cal.setTime(parsedDate);
							System.out.println(parsedDate);
						} catch (ParseException e) {
							e.printStackTrace();
						}
        				
        				
        			 }
                    
                    if(parsedDate != null && cal != null){
                    	// Seeds the picker and fills both views, so a saved date appears on load
                    	// without any user action.
                    	datePicker.updateCalendar(cal);
                    	vSelectedDate.setText(mDateFormatterDisplay.format(cal.getTime()));
	                	vSelectedDateStore.setText(mDateFormatterSave.format(cal.getTime()));
                    }
                    // The hidden store view, not the visible one, is what the element exposes as
                    // its value view.
                    element.setElementView(vSelectedDateStore);

    				// Horizontal row of the date text and the icon column. The icon column's
    				// bottom gravity aligns the icon with the text's baseline area.
    				LinearLayout dateLayout = new LinearLayout(_Context);
    	    		dateLayout.setLayoutParams(new LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
    	    		dateLayout.setOrientation(LinearLayout.HORIZONTAL);
    	    		
    	    		dateLayout.addView(vSelectedDate);
    	    		dateLayout.addView(dLayout);
    	    		layout.addView(generateQuestLabel(_Context, element, themePack));
                	layout.addView(dateLayout);
		
                	
        		break;
        	// A time uses a single TextView for both display and storage. Its "HH:mm" text is the
        	// value and the registered element view.
        	case "TIME":
        		
        		final TextView vTime = new TextView(_Context);
        		
        		if(_PreviewMode) vTime.setBackgroundColor(themePack.mThemeColourVLight);
        		else vTime.setBackgroundColor(themePack.mThemeColourLight);
        		vTime.setTextColor(themePack.mTextColour);
        		vTime.setTypeface(themePack.mTypeFace);
        		vTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeNormal);
        		vTime.setPadding(themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding);
            	vTime.setMinimumWidth(themePack.mMinViewWidthTiny);
            	vTime.setTag(element.getID());
        		LinearLayout tLayout = new LinearLayout(_Context);
        		tLayout.setOrientation(LinearLayout.VERTICAL);
        		tLayout.setLayoutParams(new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        		tLayout.setGravity(Gravity.BOTTOM);
        		 // Time-mode dialog. The Calendar callback is empty because results arrive through
        		 // the TimePicker overload.
        		 final DatePicker_Dialog timePicker = new DatePicker_Dialog(_Context, new OnDateSetListener(){

 					@Override
 					public void onDateSet(Calendar cal) {
 						
 					}

 					@Override
 					public void onDateClear() {
 						vTime.setAlpha(0.5f);
 						 vTime.animate().setDuration(680).alpha(1.0f).alphaBy(0.5f).setInterpolator(new DecelerateInterpolator()).start();
 						vTime.setText("");
 						if(element.mValidator!=null){
 							// The element ID is used directly instead of the tag. Both hold the
 							// same value.
 							element.mValidator.elementValueChanged(element.getID(), "");
 						}
 						
 					}

 					@Override
 					public void onDateSet(TimePicker timePiker) {
 						vTime.setAlpha(0.5f);
 						 vTime.animate().setDuration(680).alpha(1.0f).alphaBy(0.5f).setInterpolator(new DecelerateInterpolator()).start();
						// Hours and minutes are zero-padded to two digits: hour 7, minute 5 gives
						// "07:05", and hour 14, minute 30 gives "14:30".
						String mTime = "";
						mTime += (timePiker.getCurrentHour() < 10)?"0"+timePiker.getCurrentHour():timePiker.getCurrentHour();
						mTime += ":";
						mTime += (timePiker.getCurrentMinute() < 10)?"0"+timePiker.getCurrentMinute():timePiker.getCurrentMinute();
						vTime.setText(mTime);
						if(element.mValidator!=null){
							element.mValidator.elementValueChanged(element.getID(), mTime);
						}
 						
 					}}, themePack, DatePicker_Dialog.PICKER_TYPE.PICK_TIME);

				if(_PreviewMode == false){	

				        ImageView icITime = new ImageView(_Context);
						// Reuses the calendar icon drawable for the time picker button.
						icITime.setImageResource(R.drawable.calendar_white);
						icITime.setBackgroundColor(themePack.mThemeColourDark);

						LinearLayout.LayoutParams imParams=new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        				imParams.setMargins(themePack.mElementMargin, 0, 0, 0);
        				icITime.setLayoutParams(imParams);
        				
        				icITime.setPadding(themePack.mElementMargin, 0, themePack.mElementMargin, 0);
        				icITime.setAdjustViewBounds(true);
								tLayout.addView(icITime);
						
						
        				vTime.setOnClickListener(new OnClickListener(){
        				@Override
						public void onClick(View v) {
        				
        					timePicker.show();

							}});
						icITime.setOnClickListener(new OnClickListener(){
							@Override
							public void onClick(View v) {
                                v.setAlpha(themePack.mAnim_Buttons.mAlphaFrom);
                                v.setScaleX(themePack.mAnim_Buttons.mScaleFrom);
                                v.setScaleY(themePack.mAnim_Buttons.mScaleFrom);
                                v.animate().scaleX(themePack.mAnim_Buttons.mScaleTo).scaleXBy(themePack.mAnim_Buttons.mScaleAmount).scaleY(themePack.mAnim_Buttons.mScaleTo).scaleYBy(themePack.mAnim_Buttons.mScaleAmount).alpha(themePack.mAnim_Buttons.mAlphaTo).alphaBy(themePack.mAnim_Buttons.mAlphaAmount).setDuration(themePack.mAnim_Buttons.mDuration).setStartDelay(themePack.mAnim_Buttons.mStartOffset).setInterpolator(themePack.mAnim_Buttons.mInterpolator).start();

								// Parses the visible time with the HH:mm pattern and passes its
								// hours and minutes to the picker. Empty text opens on the current
								// time. A parse failure shows the picker unchanged.
								Date parsedDate = null;
								if(vTime.length() > 0){

									try {
										parsedDate = mTimeFormatterDisplay.parse(vTime.getText().toString());
									} catch (ParseException e) {
										e.printStackTrace();
									}
									if(parsedDate != null){

										timePicker.updateTime(parsedDate.getHours(), parsedDate.getMinutes());

									}
								}else{
									Calendar cal2 = Calendar.getInstance();
									timePicker.updateCalendar(cal2);
								}

								timePicker.show();
                            }});
				}
                // The stored value is shown verbatim. It must already be in HH:mm form, or the
                // icon's later parse fails.
                if(element.getValues() != null){
        			vTime.setText(element.getValues());
        			
        		 }
				element.setElementView(vTime);
				LinearLayout timeLayout = new LinearLayout(_Context);
				timeLayout.setLayoutParams(new LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
				timeLayout.setOrientation(LinearLayout.HORIZONTAL);
	    		
				timeLayout.addView(vTime);
				timeLayout.addView(tLayout);
				layout.addView(generateQuestLabel(_Context, element, themePack));
	    		
				layout.addView(timeLayout);
				
        		break;
        	// A single-choice list whose stored value is one item key, shown through a Spinner
        	// over the list group's rows.
        	case "DROPDOWNLIST":
        		Spinner dropdown = new Spinner(_Context);
        		element.setElementView(dropdown);
				Cursor dlCursor = dbConnector.getQuest_ListGroup_Items(element.getGroupList(),_QuestID);
				
				// blank first entry so nothing is preselected
				MatrixCursor blankCursor = new MatrixCursor(new String[] {"_id","item_name","item_key"});
				// The blank row has id -1, name "-" and an empty key. Merged first, it sits at
				// position 0, so real list items start at position 1.
				blankCursor.addRow(new Object[]{-1,"-",""});
				MergeCursor cursor = new MergeCursor(new Cursor[] {blankCursor , dlCursor});

				// Adapter over the merged cursor, so the blank row and the list rows appear as one
				// continuous list.
				DropdownCursorAdaptor adapter = new DropdownCursorAdaptor(_Context, cursor, themePack);
				dropdown.setPopupBackgroundDrawable(new ColorDrawable(0xEEFFFFFF));
				dropdown.setGravity(Gravity.LEFT);
				dropdown.setAdapter(adapter);
				if(_PreviewMode) dropdown.setBackgroundColor(themePack.mThemeColourVLight);
				else dropdown.setBackgroundColor(themePack.mThemeColourLight);
				
				dropdown.setSelection(-1, false);
				dropdown.setTag(element.getID());
            	dropdown.setEnabled(!_PreviewMode);
				if(_PreviewMode == false){

						// Any selection reports the chosen row's item_key, including the blank
						// row, which reports an empty string.
						dropdown.setOnItemSelectedListener(new OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
								if (element.mValidator != null) {
									// Relies on the adapter returning the cursor moved to the
									// selected row as the item. The key is read from its current
									// position.
									Cursor c = (Cursor) dropdown.getSelectedItem();
									String key = c.getString(c.getColumnIndex("item_key"));
									element.mValidator.elementValueChanged(((Integer) dropdown.getTag()).intValue(), key);
								}
							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {
							}
						});
				}

				dropdown.setPadding(0, 0, 0, 0);
				// Defaults to empty, so with no stored value the matching scan below is skipped
				// and the blank row stays selected.
				String key="";
                if(element.getValues() != null){
        			
        			key = element.getValues();
        		 }
				layout.addView(generateQuestLabel(_Context, element, themePack));
				LinearLayout.LayoutParams dLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				LinearLayout dropdownOuterLayout = new LinearLayout(_Context);
				dropdownOuterLayout.setLayoutParams(dLayoutParams);
				dropdownOuterLayout.setOrientation(LinearLayout.HORIZONTAL);
				dropdownOuterLayout.addView(dropdown);

                if(_PreviewMode == false){

                    // The "V" box beside the spinner opens its popup through performClick and then
                    // plays the theme's button animation.
                    TextView ddButton = new TextView(_Context);
                    ddButton.setBackgroundColor(themePack.mThemeColourDark);
                    ddButton.setTextColor(themePack.mTextColourLight);
                    ddButton.setPadding(themePack.mElementMargin,0, themePack.mElementMargin,0);
                    ddButton.setTypeface(themePack.mTypeFace, Typeface.BOLD);
                    ddButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeNormal);
                    ddButton.setGravity(Gravity.CENTER);
                    ddButton.setText("V");
                    ddButton.setSoundEffectsEnabled(false);
                    LinearLayout.LayoutParams mParams = new LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                    mParams.setMargins(themePack.mElementMargin, 0, 0, 0);
                    ddButton.setLayoutParams(mParams);
                    ddButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dropdown.performClick();

                            v.setAlpha(themePack.mAnim_Buttons.mAlphaFrom);
                            v.setScaleX(themePack.mAnim_Buttons.mScaleFrom);
                            v.setScaleY(themePack.mAnim_Buttons.mScaleFrom);
                            v.animate().scaleX(themePack.mAnim_Buttons.mScaleTo).scaleXBy(themePack.mAnim_Buttons.mScaleAmount).scaleY(themePack.mAnim_Buttons.mScaleTo).scaleYBy(themePack.mAnim_Buttons.mScaleAmount).alpha(themePack.mAnim_Buttons.mAlphaTo).alphaBy(themePack.mAnim_Buttons.mAlphaAmount).setDuration(themePack.mAnim_Buttons.mDuration).setStartDelay(themePack.mAnim_Buttons.mStartOffset).setInterpolator(themePack.mAnim_Buttons.mInterpolator).start();
                        }
                    });
                    dropdownOuterLayout.addView(ddButton);
                }


                dropdownOuterLayout.setGravity(Gravity.CENTER);
				layout.addView(dropdownOuterLayout);
				// Scans the merged cursor for the stored key. The blank row is skipped by the
				// length check. Because merged positions equal adapter positions, a key matching
				// the third list row selects position 3.
				if(key != null && key.length() > 0){
					if(cursor.moveToFirst()){
						do{
							String tmpID = cursor.getString(cursor.getColumnIndex("item_key"));
						
							if(tmpID != null && tmpID.length() > 0){
								if(tmpID.equals(key)){
									dropdown.setSelection(cursor.getPosition());
									break;
								}
							}
						
						}while(cursor.moveToNext());
					}
				}

        		break;
        		
        	// A radio list built with the validator and themed by initialize. Each list-group row
        	// becomes a button from its key and name, and the stored key is then preselected.
        	case "RADIOBUTTONLIST":
                final RadioList radioList = new RadioList(_Context, element.mValidator);
       			radioList.initialize(themePack); // initialize output style
       			radioList.setOrientation(RadioList.VERTICAL);
       			String ID = null;
       			if(element.getValues() != null){
	        			
       				ID = element.getValues();
	        	}
       			Cursor rzCursor = dbConnector.getQuest_ListGroup_Items(element.getGroupList(),_QuestID);
       			if(rzCursor.moveToFirst()){
       				do{
       					radioList.addButton(rzCursor.getString(rzCursor.getColumnIndex("item_key")),rzCursor.getString(rzCursor.getColumnIndex("item_name")), _PreviewMode);	        				
       				}while(rzCursor.moveToNext());
       			}
       			// The tag is the element ID, as in the other list types.
       			radioList.setTag(element.getID());

       			rzCursor.close();
       			layout.addView(generateQuestLabel(_Context, element,themePack));
               		layout.addView(radioList);
       				element.setElementView(radioList);
               		// Preselection runs after the radio list is registered as the element view and
               		// attached to the layout.
               		if(ID != null) radioList.selected(ID, false);
               	
        		break;
        		
        	
        	
        	// A media element shows only its label. If stored media rows exist, their count goes
        	// to the validator through the int overload. With none, nothing is reported here. No
        	// element view is registered.
        	case "MEDIA":
        		layout.addView(generateQuestLabel(_Context, element,themePack));
        		

				Cursor cQuestImages = dbConnector.getMediaForElement(element.getID());
				if(cQuestImages.moveToFirst()){
					if(element.mValidator != null){
						element.mValidator.elementValueChanged(element.getID(), cQuestImages.getCount());
					}
					
				}
				cQuestImages.close();
				
        		
        		break;
        		
        		
        	case "SIGNATURE":

            		layout.addView(generateQuestLabel(_Context, element,themePack));
            		
            		// SignatureView is disabled in preview mode and registered as the element view
            		// so its state can be read later.
            		final SignatureView mSignatureView = new SignatureView(_Context, themePack);
            		mSignatureView.setTag(element.getID());

            		mSignatureView.setEnabled(!_PreviewMode);
            	
            		
                		element.setElementView(mSignatureView);

                		
                		
            		// Only the first media row is used: its media_filename is passed to complete
            		// to show an existing signature.
            		Cursor signatureCursor = dbConnector.getMediaForElement(element.getID());

            		if(signatureCursor.moveToFirst()){
            			String mFileName = signatureCursor.getString(signatureCursor.getColumnIndex("media_filename"));
	                	
            			mSignatureView.complete(mFileName);
            		}
        			signatureCursor.close();
                		
                	
            		// The listener is attached in both modes. Each tap builds a new
            		// Signature_Dialog for this element, passing the element ID, the tag ID and
            		// the database connector.
            		mSignatureView.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
						
							
							Signature_Dialog sigDialog = new Signature_Dialog(_Context, themePack, element.getID(), ((Integer)v.getTag()).intValue(), dbConnector, new Signature_Dialog.Signature_Callback() {
								
								@Override
								public void signatureComplete(String filename) {
									// After a signature is saved, the view is hidden, given the
									// new file and faded in over one second after a half-second
									// delay.
									mSignatureView.setAlpha(0.0f);
									mSignatureView.complete(filename);
									 mSignatureView.animate().setDuration(1000).setStartDelay(500).alpha(1.0f).alphaBy(1.0f).setInterpolator(new DecelerateInterpolator()).start();
								}
								
								@Override
								public void signatureCleared() {
								
								}
							});
							sigDialog.show();
							
							
							
						}});
		
            		
                	layout.addView(mSignatureView);
        		
        		break;

        	
		}
		
		// Media options are checked for every element type after the switch. Only "video", "image"
		// or "all" in any case add the media column; other non-empty values fall through to the
		// normal return.
		final String mediaOptions =  element.getMediaOptions();

		if(mediaOptions != null && mediaOptions.length() > 0){
			final String lowerMediaOptions = mediaOptions.toLowerCase();
			if (lowerMediaOptions.equals("video") || lowerMediaOptions.equals("image")  || lowerMediaOptions.equals("all") )
			
			{
				// Horizontal wrapper: the element layout built above on the left, the media icon
				// and count label in a column on the right.
				LinearLayout bmLayout = new LinearLayout(_Context);
				bmLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				bmLayout.setOrientation(LinearLayout.HORIZONTAL);

				bmLayout.setGravity(Gravity.BOTTOM);
				
				
				LinearLayout bmLayout2 = new LinearLayout(_Context);
				bmLayout2.setOrientation(LinearLayout.VERTICAL);
				bmLayout2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				bmLayout2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
				bmLayout2.setPadding(0, 0, 0, themePack.mElementMargin );
				
				ImageView mediaImage = new ImageView(_Context);
				mediaImage.setImageResource(R.drawable.icon_mediaoptions);
				// The icon size scales with the theme: a scale of 2.0 gives a 184-pixel square.
				mediaImage.setLayoutParams((new ViewGroup.LayoutParams((int)(92*themePack.mScale), (int)(92*themePack.mScale))));
				bmLayout2.addView(mediaImage);

				mediaImage.setTag(element.getID());
				final TextView mediaLabel = new TextView(_Context);
				mediaLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeSmall);
				mediaLabel.setTypeface(themePack.mTypeFace);
				mediaLabel.setTextColor(themePack.mTextColour);
				
				mediaLabel.setGravity(Gravity.CENTER);
				mediaImage.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
                        v.setAlpha(themePack.mAnim_Buttons.mAlphaFrom);
                        v.setScaleX(themePack.mAnim_Buttons.mScaleFrom);
                        v.setScaleY(themePack.mAnim_Buttons.mScaleFrom);
                        v.animate().scaleX(themePack.mAnim_Buttons.mScaleTo).scaleXBy(themePack.mAnim_Buttons.mScaleAmount).scaleY(themePack.mAnim_Buttons.mScaleTo).scaleYBy(themePack.mAnim_Buttons.mScaleAmount).alpha(themePack.mAnim_Buttons.mAlphaTo).alphaBy(themePack.mAnim_Buttons.mAlphaAmount).setDuration(themePack.mAnim_Buttons.mDuration).setStartDelay(themePack.mAnim_Buttons.mStartOffset).setInterpolator(themePack.mAnim_Buttons.mInterpolator).start();
						// Opens the media browser for this element ID, read from the tag, and this
						// quest. The callback keeps the label and validator in step with the
						// browser's changes.
						Activity_MediaBrowser.launch(v.getContext(), ((Integer) v.getTag()).intValue(), _QuestID, themePack, new Activity_MediaBrowser.MediaBrowser_CallBack(){

							@Override
							public void mediaCountChanged(int count) {
								// The callback opens the connector itself and closes it at the
								// end, so queries here do not depend on the connector's state
								// outside.
								dbConnector.open();
								// The label uses the count passed in. The validator gets the count
								// re-read from the database. With zero, it gets 0 directly.
								if(count > 0){
									if(count == 1){
									mediaLabel.setText("1 Media Item");
									Cursor cQuestImages = dbConnector.getMediaForElement(element.getID());
									if(cQuestImages.moveToFirst()){
										if(element.mValidator != null){
											element.mValidator.elementValueChanged(element.getID(), cQuestImages.getCount());
										}
										
									}
									cQuestImages.close();
									
									}else{
									mediaLabel.setText(count+" Media Items");
									Cursor cQuestImages = dbConnector.getMediaForElement(element.getID());
									if(cQuestImages.moveToFirst()){
										if(element.mValidator != null){
											element.mValidator.elementValueChanged(element.getID(), cQuestImages.getCount());
										}
										
									}
									cQuestImages.close();
									}
								}else{
									mediaLabel.setText("No Media");
                                    // For two specific application package names, the "No Media"
                                    // text is replaced with a French label.
                                    if(_Context.getPackageName().equals("com.lanlara.b2c.ixiassist") || _Context.getPackageName().equals("com.lanlara.b2c.clicsassist")){
                                    mediaLabel.setText("ajouter des médias");
                                    }
                                    if(element.mValidator != null){
										
										element.mValidator.elementValueChanged(element.getID(), 0);
									}
								}
								dbConnector.close();
							}
							@Override
							public void elementValueChanged(String newValue) {
								// Values edited from the media browser are written back into the
								// element. If the element view is an EditText, its text is updated
								// too.
								element.setValues(newValue);
								if(element.getElementView() instanceof EditText){
									((EditText)element.getElementView()).setText(newValue);
								}
							}
							
						}, _PreviewMode);
						
					}});
				
				// The initial label is taken from the stored media rows: one row gives "1 Media
				// Item", three give "3 Media Items", none gives "No Media".
				dbConnector.open();
				Cursor cQuestImages = dbConnector.getMediaForElement(element.getID());
				if(cQuestImages.moveToFirst()){
					
					if(cQuestImages.getCount() == 1){
						mediaLabel.setText("1 Media Item");
					}else{
						mediaLabel.setText(cQuestImages.getCount()+" Media Items");
					}
				}else{
					
					mediaLabel.setText("No Media");
                    if(_Context.getPackageName().equals("com.lanlara.b2c.ixiassist") || _Context.getPackageName().equals("com.lanlara.b2c.clicsassist")){
                    mediaLabel.setText("ajouter des médias");
                    }
				}
                bmLayout2.addView(mediaLabel);
				cQuestImages.close();
				
                // The whole element layout becomes the left child, so a caller receives bmLayout
                // instead of layout in this case.
                bmLayout.addView(layout);
				bmLayout.addView(bmLayout2);
			
			// This path returns early, so the validator sync is done here. Unlike the final sync
			// below, it has no SubSection check.
			if(_PreviewMode == false){
            	if(element.mValidator != null){
            		element.mValidator.elementValueChanged(element.getID(), element.getValues());
             	
            	}
			}
			return bmLayout;
			}
		}
			
    	// Reports the current stored value, which may be null, so validation reflects saved
    	// answers before any edit. The SubSection comparison is case-sensitive, unlike the switch.
    	if(_PreviewMode == false){
        	if(element.mValidator != null && !element.getElementType().equals("SubSection")){
        		element.mValidator.elementValueChanged(element.getID(), element.getValues());
         	
        	}
    	}
        
		return layout;
	}
	
	
	/**
	 * Returns either a plain title TextView or, for required elements, a horizontal row of the
	 * title plus a "*required " tag. The tag is registered on the element so other code can show
	 * or hide it.
	 */
	public static  View generateQuestLabel(Context _Context, Quest_ElementManager element, ThemePack themePack){
		
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		TextView mLabel = new TextView(_Context);
		mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeSmall);
		mLabel.setTextColor(themePack.mTextColour);
		mLabel.setLayoutParams(mLayoutParams);

		mLabel.setText(element.getTitle());

		// Equal minimum and maximum widths fix the label width, so titles across elements line up.
		mLabel.setMinimumWidth(themePack.mMinViewWidth);
		mLabel.setMaxWidth(themePack.mMinViewWidth);
		mLabel.setTypeface(themePack.mTypeFace);

		mLabel.setPadding(0, themePack.mElementPaddingSmall, themePack.mElementPadding, themePack.mElementPaddingSmall);


        // Required only when the flag is the exact string "true". "TRUE" or null counts as not
        // required.
        if(element.getIsRequired() != null && element.getIsRequired().equals("true")){
			// The narrower fixed width leaves room for the required tag beside the title.
			mLabel.setMinimumWidth(themePack.mMinViewWidthSmall);

			mLabel.setMaxWidth(themePack.mMinViewWidthSmall);
			
			
				
				LinearLayout rootLayout = new LinearLayout(_Context);


				LayoutParams rootLayoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		


				TextView tv = new TextView(_Context);
				
				rootLayout.setOrientation(LinearLayout.HORIZONTAL);
				tv.setText("*required ");
				// The tag text is 80% of the small font: a 20-pixel font gives 16 pixels.
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeSmall * 0.80f);
				tv.setTextColor(themePack.mTextColourLight);
				tv.setBackgroundColor(0xAAFF3B00);
				tv.setGravity(Gravity.TOP);
				LinearLayout.LayoutParams reqLayoutParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// The half-margin top offset lowers the tag slightly against the title.
				reqLayoutParam.setMargins(0, themePack.mElementMargin >> 1, 0, 0);
				tv.setLayoutParams(reqLayoutParam);
				tv.setTypeface(themePack.mTypeFace, Typeface.ITALIC);
				// Status 1 shows the tag. Any other status keeps it fully transparent, though it
				// still takes up space in the row.
				if(element.getStatus() != 1){
					tv.setAlpha(0.0f);	
				}else{
					tv.setAlpha(1.0f);
				}
				element.setElementValidateLabelView(tv);
			
			rootLayout.setLayoutParams(rootLayoutParams);
			rootLayout.addView(mLabel);

			rootLayout.addView(tv);
			return rootLayout;
		}else{
			
			return mLabel;
		}
	}
	
	/**
	 * Callback used by the generated widgets. The String overload carries text, key and date
	 * values; the int overload carries media counts.
	 */
	public interface Element_Validator{
		void elementValueChanged(int ID, String newValue);
		
		void elementValueChanged(int ID, int newValue);
	}

	/**
	 * Builds a horizontal row with a label and an "Add" box. The label has zero width and weight
	 * 5, so it fills whatever width the button leaves. No click listener is set in this method.
	 */
	public static View generateRepeatableView(final Context mContext, final String mLabel, final ThemePack themePack){
		LinearLayout rootLayout = new LinearLayout(mContext);
		rootLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT );
		rootLayoutParams.setMargins(0, 0, 0, themePack.mElementMargin);
		rootLayoutParams.gravity = Gravity.TOP;
		rootLayout.setLayoutParams(rootLayoutParams);
		rootLayout.setPadding(themePack.mElementMargin, 0, themePack.mElementMargin, 0);

		
		TextView label = new TextView(mContext);
		label.setBackgroundColor(themePack.mThemeColourLight);
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeNormal);
		label.setTypeface(themePack.mTypeFace);
		label.setTextColor(themePack.mTextColour);
		label.setPadding(themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding);
		label.setText(mLabel);
		label.setLayoutParams(new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT, 5));
		
		TextView btnAdd = new TextView(mContext);
		btnAdd.setPadding(themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding);
		btnAdd.setBackgroundColor(themePack.mThemeColourDark);
		btnAdd.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeSmall);
		btnAdd.setText("Add");
        // Same package-name check as the media label, switching the button text to French.
        if(mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
            btnAdd.setText("Ajouter");
        }
		btnAdd.setGravity(Gravity.CENTER);
		btnAdd.setTypeface(themePack.mTypeFace);
		btnAdd.setTextColor(themePack.mTextColourLight);
		btnAdd.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
		
		
		rootLayout.addView(label);
		rootLayout.addView(btnAdd);
		
		return rootLayout;
	}
	
	 /**
	  * Maps a format name to an Android input type. Matching is case-sensitive, unknown names fall
	  * back to plain text, and a null name throws NullPointerException in the switch. "number"
	  * maps to the phone class, not the number class.
	  */
	 public static int convertElementFormatTypeToInputType(final String element) {
	
		 switch (element) {
		 case "number":
			 return InputType.TYPE_CLASS_PHONE;
		 case "decimal":
			 return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
		 case "uri":
			 return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
		 case "email":
			 return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS;
		 }

		 
	    return InputType.TYPE_CLASS_TEXT;
	}

}
