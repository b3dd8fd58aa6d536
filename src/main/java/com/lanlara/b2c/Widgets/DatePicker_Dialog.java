/*
 * Offers two picking modes chosen at construction. PICK_DATE opens the platform DatePickerDialog
 * seeded from a Calendar. PICK_TIME fills this dialog with a custom layout holding a 24-hour time
 * picker and Save, Clear and Now buttons. Results reach the caller through OnDateSetListener: a
 * Calendar for dates, the TimePicker itself for times, and onDateClear for the clear button.
 * Callers may preset values with updateCalendar() and updateTime() before show(), which supplies a
 * current-time Calendar when none was given before onCreate reads it.
 */
package com.lanlara.b2c.Widgets;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemePack;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * This creates a dialog which allows the user to select dates and time
 */

public class DatePicker_Dialog extends Dialog{

    /**
     * One formatter is shared by every instance; the pattern gives a two-digit day, a two-digit
     * month and a four-digit year joined by hyphens.
     */
    static final SimpleDateFormat mDateFormatterDisplay = new SimpleDateFormat("dd-MM-yyyy");
    DatePickerDialog datePickerDialog;
    private ThemePack mThemePack;
    /**
     * Lets the anonymous listeners below dismiss or cancel this dialog without qualifying the
     * outer instance.
     */
    private Dialog mDialog = this;
    protected OnDateSetListener onDateSetListener;

    private Calendar mCalendar;
    private Date mDate;

    private PICKER_TYPE mType;
    private TextView mSelectedDateText;
    private LinearLayout mTimePickerLayout;
    private TimePicker mTimePicker;
    private CalendarView mCalendarView;
    private Context mContext;

    /**
     * Hour and minute pushed into the time picker at creation and on each later show; both stay
     * zero until updateTime() is called.
     */
    private int mPresetHour;
    private int mPresetMin;

    public static enum PICKER_TYPE {
        PICK_DATE,
        PICK_TIME
    }

    public DatePicker_Dialog(Context context, OnDateSetListener listener, ThemePack themePack, PICKER_TYPE type){
        super(context, R.style.AppThemeFloating);
        setCancelable(false);
        // Touches outside the dialog cancel it, and onBackPressed below also routes the back key
        // to cancel().
        setCanceledOnTouchOutside(true);
        mThemePack = themePack;
        onDateSetListener = listener;
        mType = type;
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The platform dialog reports a zero-based month, which matches Calendar.MONTH, so the
        // values are copied straight in; the Calendar given to updateCalendar() is changed in
        // place and handed to the listener.
        DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Update current date
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                onDateSetListener.onDateSet(mCalendar);
                mDialog.dismiss();
            }
        };

        switch(mType) {
            case PICK_DATE:
                // The starting date is read from mCalendar, which show() has already filled in
                // before super.show() triggers this method.
                datePickerDialog = new DatePickerDialog(mContext, ondate,
                        mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH));
                // In this mode the platform dialog carries the whole UI, and this Dialog gets no
                // content view.
                datePickerDialog.show();

                break;

            case PICK_TIME:
                // The layout also holds a calendar and a date text, but time mode hides both and
                // shows only the time picker row.
                setContentView(R.layout.dialog_datepicker);

                mCalendarView = (CalendarView) findViewById(R.id.datePicker);
                mTimePicker = (TimePicker) findViewById(R.id.timePicker);
                mTimePickerLayout = (LinearLayout) findViewById(R.id.timePickerLayout);
                mSelectedDateText = (TextView) findViewById(R.id.txtSelectedDate);
                TextView txtSave = (TextView) findViewById(R.id.txtSave);
                TextView txtCancel = (TextView) findViewById(R.id.txtCancel);
                mCalendarView.setVisibility(View.GONE);
                mSelectedDateText.setVisibility(View.GONE);
                mTimePickerLayout.setVisibility(View.VISIBLE);

                mTimePickerLayout.setMinimumWidth(mThemePack.mMinViewWidthSmall);
                mTimePickerLayout.setGravity(Gravity.CENTER);

                mTimePicker.setBackgroundColor(mThemePack.mThemeColour);
                mTimePicker.setIs24HourView(true);
                mTimePicker.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mTimePicker.setCurrentHour(mPresetHour);
                mTimePicker.setCurrentMinute(mPresetMin);

                mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener()
                {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
                    {
                        // Zero-pads both parts, so hour 9 and minute 5 read "09:05"; the listener
                        // is told on every change, not only on Save.
                        mSelectedDateText.setText(new StringBuilder().append(hourOfDay<10 ? "0" + hourOfDay : hourOfDay)
                                .append(":").append(minute<10 ? "0" + minute : minute).toString());
                        onDateSetListener.onDateSet(mTimePicker);
                    }
                });

                txtCancel.setBackgroundColor(mThemePack.mThemeColour);
                txtCancel.setTypeface(mThemePack.mTypeFace);
                txtCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
                txtCancel.setTextColor(mThemePack.mTextColourLight);
                txtCancel.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);
                txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clear empties the text, tells the listener onDateClear, and cancels
                        // rather than dismisses the dialog.
                        mSelectedDateText.setText("");
                        onDateSetListener.onDateClear();
                        mDialog.cancel();
                    }
                });

                txtSave.setBackgroundColor(mThemePack.mThemeColour);
                txtSave.setTypeface(mThemePack.mTypeFace);
                txtSave.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
                txtSave.setTextColor(mThemePack.mTextColourLight);
                txtSave.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);
                txtSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Save hands over the picker itself, so the listener reads the hour and
                        // minute from it.
                        onDateSetListener.onDateSet(mTimePicker);
                        mDialog.dismiss();
                    }
                });

                TextView txtNow = (TextView) findViewById(R.id.txtNow);
                txtNow.setBackgroundColor(mThemePack.mThemeColour);
                txtNow.setTypeface(mThemePack.mTypeFace);
                txtNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
                txtNow.setTextColor(mThemePack.mTextColourLight);
                txtNow.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);

                // Under two specific application package names the three button captions are
                // replaced with French text.
                if (mContext.getApplicationContext().getPackageName().equals("com.lanlara.b2c.clicsassist")
                        || mContext.getApplicationContext().getPackageName().equals("com.lanlara.b2c.ixiassist")) {
                    txtSave.setText("Enregistrer");
                    txtCancel.setText("Claire");
                    txtNow.setText("Maintenant");
                }

                txtNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // animate button
                        mThemePack.animateButtonView(v);

                        // update date
                        mSelectedDateText.setText("");
                        // show() has set mCalendar by now. Now resets it to the current moment,
                        // stores it back, shows it in the day-month-year format and reports it as
                        // a date.
                        if (mCalendar != null) {
                            mCalendar.setTime(Calendar.getInstance().getTime());
                            updateCalendar(mCalendar);
                            mSelectedDateText.setText(mDateFormatterDisplay.format(mCalendar.getTime()));
                            onDateSetListener.onDateSet(mCalendar);
                        }

                        if (mTimePicker != null) {
                            Date zeitstempel = new Date();
                            Calendar mylCalendar = GregorianCalendar.getInstance();
                            mylCalendar.setTime(zeitstempel);
                            mylCalendar.get(Calendar.HOUR_OF_DAY);
                            // The hour and minute setters exist only from API 23 (M), so on older
                            // devices the picker keeps its previous values.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                mTimePicker.setHour(mylCalendar.get(Calendar.HOUR_OF_DAY));
                                mTimePicker.setMinute(mylCalendar.get(Calendar.MINUTE));
                            }
                        }

                        mDialog.dismiss();
                    }
                });

                break;

            default:
                break;
        }
    }

    @Override
    public Bundle onSaveInstanceState()
    {
        Bundle state = super.onSaveInstanceState();
        if (state == null) state = new Bundle();
        // The Calendar is stored under the key "time" as a Serializable.
        state.putSerializable("time", getTime());
        return state;
    }

    protected Calendar getTime()
    {
        return mCalendar;

    }

    public void updateCalendar(Calendar calendar){
        // Keeps the caller's object rather than a copy, so a later date pick changes that same
        // Calendar.
        mCalendar = calendar;
    }

    public void updateTime(int hour, int min){
        mPresetHour = hour;
        mPresetMin = min;
    }

    @Override
    public void show() {

        // This must come before super.show(). The first show runs onCreate, which reads mCalendar
        // to seed the platform date dialog.
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }

        // These views exist only after onCreate has run in time mode, so the first show skips
        // these blocks and onCreate applies the presets itself.
        if (mCalendarView != null) {
            mCalendarView.clearAnimation();
            mCalendarView.setScaleX(1);
            mCalendarView.setScaleY(1);
            mCalendarView.setEnabled(true);
            mCalendarView.setDate(mCalendar.getTimeInMillis());
        }

        if (mSelectedDateText != null) {
            mSelectedDateText.setText(mDateFormatterDisplay.format(mCalendar.getTime()));
            // Only the time picker's layout has this text, and it stays hidden there
            mSelectedDateText.setVisibility(View.GONE);
        }

        if (mTimePicker != null) {
            mTimePicker.setCurrentHour(mPresetHour);
            mTimePicker.setCurrentMinute(mPresetMin);
        }

        if (mType == PICKER_TYPE.PICK_DATE) {
            // On the first show this is still null, because onCreate inside super.show() below
            // creates and shows it. Later shows reopen the same dialog with the date fields it was
            // given when it was created.
            if (datePickerDialog != null ) {
                datePickerDialog .show();
            }
        }
        super.show();
    }

    @Override
    public void onBackPressed() {
        this.cancel();
    }

    /**
     * In time mode onDateSet(TimePicker) can fire several times in one session: once for each
     * picker change and again on Save.
     */
    public interface OnDateSetListener
    {
        void onDateSet(Calendar calendar);
        void onDateSet(TimePicker timePicker);
        void onDateClear();
    }
}
