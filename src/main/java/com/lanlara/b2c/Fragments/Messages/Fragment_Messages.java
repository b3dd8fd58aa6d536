package com.lanlara.b2c.Fragments.Messages;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Fragment_CallBack;
import com.lanlara.b2c.Theme.ThemePack;

/**
 * Lists the messages that login stored in table_messages for the claim, one text per row.
 */
public class Fragment_Messages extends Fragment {
    private static ThemePack mThemePack;
    private static String mClaimRef;

    /**
     * Like the other fragments, the theme and claim are kept in statics that onCreateView reads;
     * the list sends no events, so the callback is not kept.
     */
    public static Fragment_Messages createFragment(Fragment_CallBack callBack, ThemePack themePack, String claimRef) {
        mThemePack = themePack;
        mClaimRef = claimRef;
        return new Fragment_Messages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView rootView = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(list);

        Db_Connector db = new Db_Connector(inflater.getContext());
        db.open();
        Cursor cursor = db.getAllMessages(mClaimRef);
        while (cursor.moveToNext())
            list.addView(createRow(list, cursor.getString(cursor.getColumnIndexOrThrow("message_content")), mThemePack));
        cursor.close();
        db.close();
        return rootView;
    }

    /**
     * One themed line of text; Fragment_Status builds its rows the same way.
     */
    public static TextView createRow(ViewGroup parent, String text, ThemePack themePack) {
        TextView row = new TextView(parent.getContext());
        row.setText(text);
        row.setTextColor(themePack.mTextColour);
        row.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeNormal);
        row.setTypeface(themePack.mTypeFace);
        row.setPadding(themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding);
        return row;
    }
}
