/*
 * Holds the app-wide visual theme: the constructor loads the main font, reads five colours from
 * resources and builds one ThemePack sized by the given scale and orientation. Screens then read
 * that pack through getCurrentThemePack. The static helpers map a state code to an overlay colour
 * and a zero-based index to a word. The constructor stores the context in a static field, so an
 * instance must be created before getColourForState is called.
 */
package com.lanlara.b2c.Theme;

import android.content.Context;
import android.graphics.Typeface;

import com.lanlara.b2c.R;

public class ThemeManager
{
	/**
	 * ARGB colour returned by getColourForState for state 1, a partly transparent orange-red.
	 */
	public static final int STATE_IMPORTANT_COLOUR = 0xAAFF3B00;
	
	public enum PRESET_BRAND 
	{
		BRAND_LANLARA,
		BRAND_CRAWFORDS,
		BRAND_CRAWFORDS_IQ,
		BRAND_BROADSPIRE,
		BRAND_IMPERIAL,
		BRAND_DAVIES,
		BRAND_LV,
		BRAND_EVIIDASSISTLITE,
		BRAND_ASSISTUS,
		BRAND_ADMIRALHOME,
		BRAND_EVIIDLIVE,
		BRAND_OVERARK,
		BRAND_NFUM,
		BRAND_NFUMRMS,
		BRAND_BEVALUED,
		BRAND_REVIVAL,
		BRAND_FLEET,
		BRAND_CHARLESTAYLOR,
		BRAND_LANDG,
		BRAND_COGNIZANT,
		BRAND_SEDGWICK,
		BRAND_QASSSASSIST,
		BRAND_LUCAS,
		BRAND_ISS,
		BRAND_MCLARENS,
		BRAND_MCLARENSUS,
		BRAND_IXIASSIST,
		BRAND_CLICSASSIST,
		BRAND_BARROW,
		BRAND_SOUTHLAKES,
		BRAND_TURIEN,
		BRAND_CRAWFORDNL,
		BRAND_CLAIMTECHNOLOGY
	}
	
	/**
	 * Word table indexed from zero, so index 0 gives "One" and index 19 gives "Twenty".
	 */
	public static final String mThemeNames[] = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen", "Twenty"};
	
	private ThemePack mThemePack;
	private boolean mLandscape;

	/**
	 * Static so the static helpers can reach it, and replaced each time a ThemeManager is
	 * constructed.
	 */
	private static Context mContext;

	public ThemeManager(Context context, boolean landscape, float scale)
	{
		mLandscape = landscape;
		
		mContext = context;
		
		// One typeface loaded from assets serves as both the body and the button font of the pack.
		Typeface typeFaceMain = Typeface.createFromAsset(context.getAssets(), "fonts/roboto.ttf");
		
		// In both branches the colour array order is primary, light, very light, dark, then light
		// text, which ThemePack reads as indices 0 to 4.
		if (context.getPackageName().equals("com.lanlara.b2c.nfum"))
		{
			mThemePack = new ThemePack(mLandscape, R.drawable.company_logo_main, scale, "svg_button.svg",
					new int[] {	context.getResources().getColor(R.color.b2c_colour_primary),
								context.getResources().getColor(R.color.b2c_colour_primary_light),
								context.getResources().getColor(R.color.b2c_colour_primary_very_light),
								context.getResources().getColor(R.color.b2c_colour_primary_dark),
								context.getResources().getColor(R.color.b2c_text_colour_light)},
					typeFaceMain, typeFaceMain);	
		}
		else
		{
			mThemePack = new ThemePack(mLandscape, R.drawable.company_logo_main, scale, "svg_button.svg",
					new int[] {	context.getResources().getColor(R.color.b2c_colour_primary),
								context.getResources().getColor(R.color.b2c_colour_primary_light),
								context.getResources().getColor(R.color.b2c_colour_primary_very_light),
								context.getResources().getColor(R.color.b2c_colour_primary_dark),
								context.getResources().getColor(R.color.b2c_text_colour_light)},
								typeFaceMain, typeFaceMain);
		}
	}
	
	public ThemePack getCurrentThemePack()
	{
		return mThemePack;
	}
	
	public static int getColourForState(int state)
	{	
		// For this package name every state gets opaque white.
		if (mContext.getPackageName().equals("com.lanlara.b2c.lv"))
			return 0xFFFFFFFF;
		
		// State 0 is a faint black tint, 1 the important colour and 2 a partly transparent green,
		// and any other value falls through to fully transparent.
		if (state == 0)
			return 0x22000000;
		else if (state == 1)
			return STATE_IMPORTANT_COLOUR;
		else if (state == 2)
			return 0xAA69C442;
		
		return 0x00000000;
	}
	
	public static String getStringZeroBasedNumber(int number)
	{
		// For example, 0 gives "One" and 19 gives "Twenty", while 20 or -1 fall back to the digits
		// "20" and "-1".
		if (number >= 0 && number < mThemeNames.length) 
			return mThemeNames[number];
		else
			return String.valueOf(number);
	}
	
	public int getCurrentBackgroundResourceID()
	{
		// Orientation is fixed by the constructor's landscape flag.
		if (mLandscape)
			return R.drawable.back_land;
		else
			return R.drawable.back_port;
	}
}
