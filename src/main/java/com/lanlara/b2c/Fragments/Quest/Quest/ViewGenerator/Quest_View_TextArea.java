/*
 * Builds one editable or read-only text field for a questionnaire element, styles it from the
 * ThemePack, fills it from the element's stored value or default, and hands the view back to the
 * element through setElementView. When enabled, every text change is reported to the element's
 * validator under the element ID kept in the view tag. The new text is also written to that
 * element's database row at once. Disabled fields get a lighter background and no tag or listener,
 * so edits are neither validated nor saved.
 */
package com.lanlara.b2c.Fragments.Quest.Quest.ViewGenerator;

import android.content.ContentValues;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Quest.Quest.Quest_ViewGenerator;
import com.lanlara.b2c.Fragments.Quest.Quest.SubManagers.Quest_ElementManager;
import com.lanlara.b2c.Theme.ThemePack;

public class Quest_View_TextArea
{
    public static View generateView(final Context context, final ThemePack themePack,
                                    final Quest_ElementManager element, boolean isDisabled,  boolean isSingleLineText )
    {
        final EditText editText = new EditText( context );

        // setup text style.
        if( isDisabled )
        {
            // The disabled field gets the very light theme colour, which marks it as read-only
            // next to enabled fields.
            editText.setBackgroundColor( themePack.mThemeColourVLight );
        }
        else
        {
            editText.setBackgroundColor( themePack.mThemeColourLight );
        }

        editText.setTextColor( themePack.mTextColour );
        editText.setTypeface( themePack.mTypeFace );
        editText.setMinimumWidth( themePack.mMinViewWidth );
        editText.setMaxWidth( themePack.mMaxViewWidth );
        editText.setTextSize( TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeNormal );
        editText.setImeOptions( EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // A format type spelled as the literal text "null" counts as missing, so it falls back to
        // plain text input just like a real null.
        if( element.getFormatType() != null && !element.getFormatType().equals("null"))
        {
            editText.setInputType( Quest_ViewGenerator.convertElementFormatTypeToInputType( element.getFormatType() )  );
        }
        else
        {
            editText.setInputType( InputType.TYPE_CLASS_TEXT );
        }

        editText.setSingleLine( isSingleLineText );
        editText.setEnabled( !isDisabled );

        // A stored value takes priority over the default, and if both are null the field starts
        // empty.
        if(  element.getValues() != null  )
        {
            editText.setText( element.getValues() );
        }
        else
        {
            if( element.getDefaultValue() != null )
            {
                editText.setText( element.getDefaultValue() );

            }
        }

        //Set the car model if on the fleet app
        if(context.getPackageName().equals( "com.lanlara.b2c.fleet"))
        {
            // This runs after the value/default step, so for this exact title the saved preference
            // replaces any stored value, and "No Car" is shown when no preference exists.
            if( element.getTitle().equals("Car make and model" ))
            {
                editText.setText( context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString( "car","No Car" ) );
            }
        }

        editText.setPadding( themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding, themePack.mElementPadding );

        //pass the view to the element, so it can keep track of it.
        element.setElementView(editText);

        if( !isDisabled )
        {
            // The watcher reads this tag back and casts it to Integer, so the element ID must box
            // to an Integer.
            editText.setTag( element.getID() );

            // The listener is attached after all setText calls above, so prefilling the field does
            // not trigger validation or a database write.
            editText.addTextChangedListener(new TextWatcher()
            {
                public void afterTextChanged(Editable s)
                {
                    if( element.mValidator != null )
                    {
                        element.mValidator.elementValueChanged( ((Integer)editText.getTag()).intValue(), s.toString() );
                    }

                    //store the new value in the database.
                    Db_Connector db_connector = new Db_Connector( context );
                    ContentValues cv = new ContentValues();
                    cv.put("element_values", s.toString() );

                    // A fresh connection is opened and closed for each change, so every keystroke
                    // is saved straight away with no batching.
                    db_connector.open();
                    db_connector.updateQuest_Element( cv, element.getID() );
                    db_connector.close();
                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after){}
                public void onTextChanged(CharSequence s, int start, int before, int count){}
            });

        }
        return editText;
    }
}
