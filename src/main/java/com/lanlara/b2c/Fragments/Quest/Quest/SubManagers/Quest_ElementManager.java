package com.lanlara.b2c.Fragments.Quest.Quest.SubManagers;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.lanlara.b2c.Fragments.Quest.Quest.Quest_ViewGenerator;

/**
 * One questionnaire element: a row of table_quest_element held in memory, with the input view
 * Quest_ViewGenerator builds for it and its "*required" tag. mValidator hears every change of
 * the answer; the section manager sets it to itself.
 */
public class Quest_ElementManager {

    /**
     * The section manager's buildElement sets this before the element's view is generated, so
     * answers the generator reports during building already reach it.
     */
    public Quest_ViewGenerator.Element_Validator mValidator;

    private int mID;
    private int mParentType;
    private int mSectID;
    private String mElement;
    private String mTitle;
    private String mElementType;
    private String mMediaOptions;
    private String mFormatType;
    private String mRepeatable;
    private String mIsRequired;
    private String mGroupList;
    private String mDefaultValue;
    private String mValues;
    private boolean mReadOnly;
    private int mStatus;

    private View mElementView;
    private TextView mValidateLabelView;

    /**
     * Reads the element from the cursor's current row (any of the Db_Connector element queries).
     */
    public Quest_ElementManager(Cursor c) {
        mID = c.getInt(c.getColumnIndex("_id"));
        mParentType = c.getInt(c.getColumnIndex("parent_type"));
        mSectID = c.getInt(c.getColumnIndex("sect_id"));
        mElement = c.getString(c.getColumnIndex("element"));
        // The type and title are compared and upper-cased by their users, so they are never null.
        mTitle = textOrEmpty(c.getString(c.getColumnIndex("element_title")));
        mElementType = textOrEmpty(c.getString(c.getColumnIndex("element_type")));
        mMediaOptions = c.getString(c.getColumnIndex("element_media_options"));
        mFormatType = c.getString(c.getColumnIndex("element_format_type"));
        mRepeatable = c.getString(c.getColumnIndex("element_repeatable"));
        mIsRequired = c.getString(c.getColumnIndex("element_is_required"));
        mGroupList = c.getString(c.getColumnIndex("element_list_group"));
        mDefaultValue = c.getString(c.getColumnIndex("element_default_value"));
        mValues = c.getString(c.getColumnIndex("element_values"));
        // Only the stored integer 1 marks the element read-only; any other value leaves it
        // editable.
        mReadOnly = c.getInt(c.getColumnIndex("element_readonly")) == 1;
        mStatus = c.getInt(c.getColumnIndex("element_status"));
    }

    private static String textOrEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Whether a value answers this element: any non-empty value, except that a check box only
     * counts when ticked ("1").
     */
    public boolean isAnswered(String value) {
        // Null and empty text both count as no answer, so a required element holding either one
        // keeps waiting.
        if (value == null || value.length() == 0) {
            return false;
        }
        // The type is compared without case. A check box holding "0" has a non-empty value but is
        // not ticked, so it does not answer the element.
        return !mElementType.equalsIgnoreCase("CHECKBOX") || value.equals("1");
    }

    /**
     * IsRequired is compared without case, as Quest_Processor does when it sets the first status.
     */
    public boolean isRequired() {
        return mIsRequired != null && mIsRequired.equalsIgnoreCase("true");
    }

    /**
     * element_status: 1 while a required element has no answer, else 0. The "*required" tag is
     * shown only for 1.
     */
    public void setStatus(int status) {
        mStatus = status;
        if (mValidateLabelView != null) {
            // Alpha hides the tag without removing its space, so the form does not shift each time
            // the status flips.
            mValidateLabelView.setAlpha(status == 1 ? 1.0f : 0.0f);
        }
    }

    public int getStatus() {
        return mStatus;
    }

    public int getID() {
        return mID;
    }

    /**
     * 0 section, 1 template, 2 repeated sub-section instance, 3 sub-section element.
     */
    public int getParentType() {
        return mParentType;
    }

    /**
     * For a repeated instance element (parent type 2), the _id of its table_quest_rsub_sections row.
     */
    public int getSectID() {
        return mSectID;
    }

    /**
     * The element's key ("Element"); a sub-section names it as its ParentElement.
     */
    public String getElement() {
        return mElement;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getElementType() {
        return mElementType;
    }

    public String getMediaOptions() {
        return mMediaOptions;
    }

    public String getFormatType() {
        return mFormatType;
    }

    public boolean getRepeatable() {
        // Only "true", in any case, makes the element repeatable; null or any other text means it
        // is not.
        return mRepeatable != null && mRepeatable.equalsIgnoreCase("true");
    }

    public String getIsRequired() {
        return mIsRequired;
    }

    /**
     * The list group of a list element; a repeatable element names its template section here.
     */
    public String getGroupList() {
        return mGroupList;
    }

    public String getDefaultValue() {
        return mDefaultValue;
    }

    public String getValues() {
        return mValues;
    }

    /**
     * This changes only the copy in memory. The section manager writes it to element_values.
     */
    public void setValues(String values) {
        mValues = values;
    }

    public boolean getReadOnly() {
        return mReadOnly;
    }

    public View getElementView() {
        return mElementView;
    }

    public void setElementView(View elementView) {
        mElementView = elementView;
    }

    /**
     * Until this is set, setStatus changes only the stored status and leaves the tag as it is.
     */
    public void setElementValidateLabelView(TextView labelView) {
        mValidateLabelView = labelView;
    }
}
