/*
 * Builds a themed yes/no dialog from dialog_yesno, fills in its title, message and button texts,
 * and passes each button click to the YesNoListener given at construction.
 */
package com.lanlara.b2c.Helpers;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemePack;

/**
 * Themed two-button question, built on dialog_yesno like the login screen's terms dialog. Either
 * button closes it and then tells the listener.
 */
public class YesNo_Dialog extends Dialog
{
	public interface YesNoListener
	{
		void onYesClicked();

		void onNoClicked();
	}

	/**
	 * Set once in the constructor, and both click handlers call it without a null check.
	 */
	private YesNoListener mListener;

	public YesNo_Dialog(Context context, YesNoListener listener, ThemePack themePack, String title, String message, String yesText, String noText)
	{
		super(context, R.style.AppThemeFloating);
		mListener = listener;
		setContentView(R.layout.dialog_yesno);

		RelativeLayout popupWindow = (RelativeLayout)findViewById(R.id.dialogLayout);
		TextView popupTitle = (TextView)findViewById(R.id.txtDialogTitle);
		TextView info = (TextView)findViewById(R.id.txtDialogInfo);
		TextView yes = (TextView)findViewById(R.id.txtDialogYes);
		TextView no = (TextView)findViewById(R.id.txtDialogNo);

		popupTitle.setText(title);
		info.setText(message);
		yes.setText(yesText);
		no.setText(noText);

		// All four texts share the light text colour and the typeface; the message alone takes the
		// small font size, while the title and both buttons take the extra-large one, in raw
		// pixels.
		for (TextView text : new TextView[] {popupTitle, info, yes, no})
		{
			text.setTextColor(themePack.mTextColourLight);
			text.setTypeface(themePack.mTypeFace);
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text == info ? themePack.mFontSizeSmall : themePack.mFontSizeXLarge);
		}
		popupTitle.setBackgroundColor(themePack.mThemeColour);
		yes.setBackgroundColor(themePack.mThemeColour);
		no.setBackgroundColor(themePack.mThemeColour);
		// The outer layout takes the same theme colour, with one element margin of padding on each
		// of its four sides.
		popupWindow.setBackgroundColor(themePack.mThemeColour);
		popupWindow.setPadding(themePack.mElementMargin, themePack.mElementMargin, themePack.mElementMargin, themePack.mElementMargin);

		yes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// dismiss runs before the listener call, so anything the listener does, such as
				// opening another dialog, happens after this one has been asked to close.
				dismiss();
				mListener.onYesClicked();
			}
		});
		no.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
				mListener.onNoClicked();
			}
		});
	}
}
