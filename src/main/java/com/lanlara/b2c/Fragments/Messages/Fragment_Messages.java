package com.lanlara.b2c.Fragments.Messages;

import android.app.Fragment;
import android.content.Context;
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

import java.util.ArrayList;

/**
 * Lists the messages that login stored in table_messages for the claim, one text per row.
 */
public class Fragment_Messages extends Fragment {
    /**
     * Shared by every instance. onCreateView uses whatever the latest createFragment call stored.
     */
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
        ArrayList<String> texts = new ArrayList<>();
        Db_Connector db = new Db_Connector(inflater.getContext());
        db.open();
        Cursor cursor = db.getAllMessages(mClaimRef);
        // Rows keep the order getAllMessages returns. If message_content is missing,
        // getColumnIndexOrThrow fails at once. With no messages the list is simply empty.
        while (cursor.moveToNext())
            texts.add(cursor.getString(cursor.getColumnIndexOrThrow("message_content")));
        // The cursor and the database are closed before any views are built, since only the copied
        // texts are used after this.
        cursor.close();
        db.close();
        return createList(inflater.getContext(), texts, mThemePack);
    }

    /**
     * A scrolling column with one themed line of text per entry; Fragment_Status shows its rows the
     * same way.
     */
    public static View createList(Context context, ArrayList<String> texts, ThemePack themePack) {
        ScrollView rootView = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView holds a single child, so the rows go into this LinearLayout.
        rootView.addView(list);
        for (String text : texts) {
            TextView row = new TextView(context);
            row.setText(text);
            row.setTextColor(themePack.mTextColour);
            // COMPLEX_UNIT_PX takes the theme size as pixels, not scaled sp.
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeNormal);
            row.setTypeface(themePack.mTypeFace);
            row.setPadding(themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding);
            list.addView(row);
        }
        return rootView;
    }
}
