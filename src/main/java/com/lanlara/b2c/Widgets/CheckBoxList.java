package com.lanlara.b2c.Widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lanlara.b2c.Fragments.Quest.Quest.Quest_ViewGenerator;

import java.util.ArrayList;

/**
 * A list of check boxes, one per list item key. Each tick or untick reports the ticked keys,
 * comma-joined in list order ("K1,K2"), to the validator under the element ID held in the tag.
 */
public class CheckBoxList extends LinearLayout {

    private Quest_ViewGenerator.Element_Validator mValidator;
    private final ArrayList<CheckBox> mCheckBoxes = new ArrayList<>();
    private final ArrayList<String> mKeys = new ArrayList<>();

    public CheckBoxList(Context context, Quest_ViewGenerator.Element_Validator validator) {
        super(context);
        mValidator = validator;
    }

    /**
     * row is a horizontal layout whose first child is the item's CheckBox, already ticked when
     * the item is in the saved answer.
     */
    public void addViewWithKey(View row, String key) {
        addView(row);
        CheckBox checkBox = (CheckBox) ((ViewGroup) row).getChildAt(0);
        mCheckBoxes.add(checkBox);
        mKeys.add(key);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mValidator != null) {
                    mValidator.elementValueChanged((Integer) getTag(), getSelectedKeys());
                }
            }
        });
    }

    private String getSelectedKeys() {
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < mCheckBoxes.size(); i++) {
            if (mCheckBoxes.get(i).isChecked()) {
                if (keys.length() > 0) {
                    keys.append(",");
                }
                keys.append(mKeys.get(i));
            }
        }
        return keys.toString();
    }
}
