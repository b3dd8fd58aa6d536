package com.lanlara.b2c.Widgets.RadioList;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanlara.b2c.Fragments.Quest.Quest.Quest_ViewGenerator;
import com.lanlara.b2c.Theme.ThemePack;

/**
 * A group of radio buttons, one per list item key. The user's choice reports that key to the
 * validator under the element ID held in the tag.
 */
public class RadioList extends RadioGroup {

    private Quest_ViewGenerator.Element_Validator mValidator;
    private ThemePack mThemePack;
    private boolean mNotify = true;

    public RadioList(Context context, Quest_ViewGenerator.Element_Validator validator) {
        super(context);
        mValidator = validator;
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View button = findViewById(checkedId);
                if (mNotify && mValidator != null && button != null) {
                    mValidator.elementValueChanged((Integer) getTag(), (String) button.getTag());
                }
            }
        });
    }

    /**
     * The theme the buttons are styled with; call before addButton.
     */
    public void initialize(ThemePack themePack) {
        mThemePack = themePack;
    }

    public void addButton(String key, String label, boolean disabled) {
        RadioButton button = new RadioButton(getContext());
        button.setId(View.generateViewId());
        button.setTag(key);
        button.setText(label);
        button.setTypeface(mThemePack.mTypeFace);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
        button.setTextColor(mThemePack.mTextColour);
        button.setBackgroundColor(disabled ? mThemePack.mThemeColourVLight : mThemePack.mThemeColourLight);
        button.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);
        button.setEnabled(!disabled);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, mThemePack.mElementMargin >> 1);
        addView(button, params);
    }

    /**
     * Checks the button of key; notify false restores a saved answer without reporting it.
     */
    public void selected(String key, boolean notify) {
        View button = findViewWithTag(key);
        if (button != null) {
            mNotify = notify;
            check(button.getId());
            mNotify = true;
        }
    }
}
