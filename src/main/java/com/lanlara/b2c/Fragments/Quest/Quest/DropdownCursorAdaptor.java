package com.lanlara.b2c.Fragments.Quest.Quest;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.lanlara.b2c.Theme.ThemePack;

/**
 * Adapter of a questionnaire drop-down list: one row per list item of the cursor, showing its
 * item_name in the theme's text style, closed and in the drop-down alike. The spinner's selected
 * item is the cursor itself, from which the generator reads item_key.
 */
public class DropdownCursorAdaptor extends CursorAdapter {

    private ThemePack mThemePack;

    public DropdownCursorAdaptor(Context context, Cursor cursor, ThemePack themePack) {
        // Flags 0 means no auto-requery and no content observer, so the list does not refresh when
        // the table changes.
        super(context, cursor, 0);
        mThemePack = themePack;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        TextView item = new TextView(context);
        item.setTypeface(mThemePack.mTypeFace);
        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
        item.setTextColor(mThemePack.mTextColour);
        item.setMinimumWidth(mThemePack.mMinViewWidthSmall);
        item.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);
        return item;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(cursor.getString(cursor.getColumnIndex("item_name")));
    }
}
