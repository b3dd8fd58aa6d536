/*
 * Shows quests as cards that toggle selection when tapped. createListAdaptor stores the theme and
 * callback in static fields and the constructor stores the context, so each holder constructor can
 * size and style its check box, name and status from them. The check box is not clickable itself;
 * a tap on the container flips it, reports the quest ID from the container's tag with the new
 * state, and recolours the card. getItemCount reports zero, so RecyclerView asks this adapter for
 * no rows.
 */
package com.lanlara.b2c.Fragments.Quest.Quest_Submission;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemePack;

public class SelectQuestUpload_ListAdapter extends RecyclerView.Adapter<SelectQuestUpload_ListAdapter.QuestViewHolder>
{
    /**
     * questID comes from the tapped container's tag; state is the check box's value after the
     * toggle.
     */
    public interface QuestSelector_Callback
    {
        void questSelected(int questID, boolean state);
    }

    /**
     * Shared by every instance; the factory and constructor must run before any holder is built,
     * since the holder constructor reads all three.
     */
    private static ThemePack mThemePack;
    private static Context mContext;
    private static QuestSelector_Callback mCallBack;

    public static SelectQuestUpload_ListAdapter createListAdaptor(Context context, ThemePack theme, QuestSelector_Callback callBack)
    {
        mThemePack = theme;
        mCallBack = callBack;
        return new SelectQuestUpload_ListAdapter(context);
    }

    private SelectQuestUpload_ListAdapter(final Context context)
    {
        mContext = context;
    }

    @Override
    public int getItemCount()
    {
        // With a count of zero, RecyclerView never calls onCreateViewHolder or onBindViewHolder.
        return 0;
    }

    @Override
    public void onBindViewHolder(QuestViewHolder viewHolder, int i)
    {
    }

    public class QuestViewHolder extends RecyclerView.ViewHolder
    {
        protected TextView vName, vStatus;
        protected View vContainer;
        protected CheckBox vCheckSelect;

        public QuestViewHolder(final View v)
        {
            super(v);

            vContainer = v.findViewById(R.id.caseCardContainer);

            vCheckSelect = (CheckBox) v.findViewById(R.id.checkSelectQuest);
            vStatus = (TextView) v.findViewById(R.id.txtStatus);

            vCheckSelect.setClickable(false); // Not a selectable checkbox

            // The side is 72 times the theme scale, truncated, so mScale 2.0 gives 144 px; the box
            // is centred with a small right margin.
            LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams((int)(72.0f* mThemePack.mScale), (int)(72.0f* mThemePack.mScale));
            checkParams.gravity = Gravity.CENTER;
            checkParams.setMargins(0,0,mThemePack.mElementPaddingSmall,0);
            vCheckSelect.setLayoutParams(checkParams);
            vCheckSelect.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT)); // Removes the normal check-box
            vCheckSelect.setBackground(mContext.getResources().getDrawable(R.drawable.checkbox_selector_white));

            vName = (TextView) v.findViewById(R.id.txtName);

            // Set up the container...
            LinearLayout.LayoutParams containerLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerLayout.setMargins(0, 0, 0, mThemePack.mElementPaddingSmall);
            vContainer.setLayoutParams(containerLayout);

            vName.setPadding(mThemePack.mElementPadding,mThemePack.mElementPadding,mThemePack.mElementPadding, mThemePack.mElementPadding);
            vName.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
            vName.setTextColor(mThemePack.mTextColourLight);
            vName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
            vName.setSingleLine(true);
            vName.setEllipsize(TextUtils.TruncateAt.END);

            vStatus.setTypeface(mThemePack.mTypeFace, Typeface.ITALIC);
            vStatus.setTextColor(mThemePack.mTextColourLight);
            vStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
            // Vertical padding is half the small padding; for example, 16 gives 8 px.
            vStatus.setPadding(mThemePack.mElementPadding,mThemePack.mElementPaddingSmall>>1,mThemePack.mElementPadding,mThemePack.mElementPaddingSmall>>1);

            vContainer.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    mThemePack.animateButtonView(view);

                    // Toggled before the callback, so questSelected receives the new state.
                    vCheckSelect.setChecked(!vCheckSelect.isChecked());

                    // The container's tag must hold an Integer; a null tag throws on unboxing and
                    // any other type throws ClassCastException.
                    mCallBack.questSelected((int)view.getTag(), vCheckSelect.isChecked());

                    // Dark theme colour marks a selected card and the plain theme colour an
                    // unselected one.
                    if (vCheckSelect.isChecked())
                    {
                        vContainer.setBackgroundColor(mThemePack.mThemeColourDark);
                    }
                    else
                    {
                        vContainer.setBackgroundColor(mThemePack.mThemeColour);
                    }
                }
            });
        }
    }

    @Override
    public QuestViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Inflated with attachToRoot false, because RecyclerView adds the card itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_quest_upload, viewGroup, false);
        return new QuestViewHolder(itemView);
    }
}
