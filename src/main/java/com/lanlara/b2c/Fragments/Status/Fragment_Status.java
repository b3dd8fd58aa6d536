package com.lanlara.b2c.Fragments.Status;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Fragment_CallBack;
import com.lanlara.b2c.Fragments.Messages.Fragment_Messages;
import com.lanlara.b2c.Theme.ThemePack;

import java.util.ArrayList;

/**
 * Lists the claim's status descriptions that login stored in table_status.
 */
public class Fragment_Status extends Fragment {
    private static ThemePack mThemePack;
    private static String mClaimRef;

    /**
     * Like the other fragments, the theme and claim are kept in statics that onCreateView reads;
     * the list sends no events, so the callback is not kept.
     */
    public static Fragment_Status createFragment(Fragment_CallBack callBack, ThemePack themePack, String claimRef) {
        mThemePack = themePack;
        mClaimRef = claimRef;
        return new Fragment_Status();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> texts = new ArrayList<>();
        // The texts are copied out before the connection closes, so the view needs no open cursor.
        Db_Connector db = new Db_Connector(inflater.getContext());
        db.open();
        // getAllStatus has no filter, so the claim's rows are picked here.
        Cursor cursor = db.getAllStatus();
        while (cursor.moveToNext()) {
            // When createFragment has not run in this process, mClaimRef is null and the list
            // comes up empty.
            if (mClaimRef != null && mClaimRef.equals(cursor.getString(cursor.getColumnIndexOrThrow("claim_ref"))))
                texts.add(cursor.getString(cursor.getColumnIndexOrThrow("status_description")));
        }
        cursor.close();
        db.close();
        // The list view is built by Fragment_Messages, so statuses look like messages in the same
        // theme.
        return Fragment_Messages.createList(inflater.getContext(), texts, mThemePack);
    }
}
