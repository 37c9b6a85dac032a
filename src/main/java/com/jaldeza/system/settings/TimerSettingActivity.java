/*
 * Lets the user set the device clock with five D-pad-driven pickers for year, month, day, hour and
 * minute, then closes. initDatas builds the value lists and seeds them from the current time, and
 * initViews binds the pickers to those lists and listeners. Choosing a year or month rebuilds the
 * day list through the shared Calendar field cal, so the day count follows the chosen month and
 * year. Confirming on the done button calls saveSystemTime, which writes the clock through
 * AlarmManager, asks PlatformInterfaceManager to copy it to the RTC, and finishes after a 1.5
 * second delay.
 */
package com.jaldeza.system.settings;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.base.view.PickerView;
import com.jaldeza.system.ota.view.AutoChangeTimer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimerSettingActivity extends SettingBaseActivity {

    private static final String TAG = "TimerSettingActivity";

    private PickerView yearPicker = null;
    private PickerView monthPicker = null;
    private PickerView dayPicker = null;
    private PickerView hourPicker = null;
    private PickerView minutePicker = null;
    private Button mSetTimeDoneBtn = null;
    /**
     * Picker data lists; months, days, hours and minutes are zero-padded two-digit strings, so
     * selections must be compared in that form.
     */
    List<String> years = new ArrayList<String>();
    List<String> months = new ArrayList<String>();
    List<String> days = new ArrayList<String>();
    List<String> hours = new ArrayList<String>();
    List<String> minutes = new ArrayList<String>();
    /**
     * Placeholder values only; initDatas replaces all five from the current time before any picker
     * reads them.
     */
    private String mStrYear = "2015";
    private String mStrMonth = "6";
    private String mStrDay = "12";
    private String mStrHour = "14";
    private String mStrMinute = "20";

    private boolean isPressInput = false;

    private LinearLayout mDateSettingLayout;
    private LinearLayout mTimeSettingLayout;
    private RelativeLayout mTimeSettingRelativeLayoutTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.time_setting_layout);
        mTimeSettingRelativeLayoutTitle = (RelativeLayout) findViewById(R.id.timesetting_title);
        mTimeSettingRelativeLayoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        mDateSettingLayout = (LinearLayout) findViewById(R.id.date_setting_layout);
        mTimeSettingLayout = (LinearLayout) findViewById(R.id.time_setting_layout);

        // initDatas must run first: initViews hands these lists and the mStr values to the
        // pickers, and the day list is empty until refreshDays fills it.
        initDatas();
        initViews();
    }

    private void initDatas() {
        // The upper bound is exclusive, so the years run from 1970 to 2149.
        for (int i = 1970; i < 2150; i++) {
            years.add(i + "");
        }
        for (int i = 1; i < 13; i++) {
            months.add(i < 10 ? "0" + i : "" + i);
        }
        for (int i = 0; i < 24; i++) {
            hours.add(i < 10 ? "0" + i : "" + i);
        }
        for (int i = 0; i < 60; i++) {
            minutes.add(i < 10 ? "0" + i : "" + i);
        }


        // Formatting and splitting yields padded parts that match the list entries, e.g.
        // "2015-06-12 14:20:05" gives year "2015", month "06", day "12", hour "14" and minute
        // "20"; seconds are dropped.
        DateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());

        String timeStr = dtFormat.format(date);
        String[] full = timeStr.split(" ");
        String[] date2 = full[0].split("-");
        String[] time = full[1].split(":");

        mStrYear = date2[0];
        mStrMonth = date2[1];
        mStrDay = date2[2];

        mStrHour = time[0];
        mStrMinute = time[1];

        // This fills days without touching dayPicker, which does not exist yet; it uses cal, which
        // still holds the current year.
        refreshDays(mStrMonth);
        Log.e(TAG, "time--------------" + timeStr + "--------------");

    }

    /**
     * Shared by all five pickers to swap the focused and unfocused backgrounds; it also clears
     * isPressInput on any focus change.
     */
    View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {


        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (isPressInput) {
                isPressInput = false;
            }
            if (hasFocus) {
                v.setBackground(getResources().getDrawable(R.drawable.xml_timer_picker_focuse));
            } else {
                v.setBackground(getResources().getDrawable(R.drawable.xml_timer_picker_unfocuse));

            }

        }
    };

    /**
     * Moves focus by hand across the row of year, month, day, hour, minute and the done button,
     * and counts most handled presses with AutoChangeTimer.
     */
    View.OnKeyListener mOnKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Every key-up is consumed and counted, so the checks below act only on key-down and
            // other actions.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                AutoChangeTimer.getInstance().addEventCount();
                return true;
            }

            // Right from day jumps to hour and left from hour returns to day, linking the date and
            // time groups.
            if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                    && (v.getId() == R.id.set_day_pv)) {
                AutoChangeTimer.getInstance().addEventCount();
                hourPicker.requestFocus();
                return true;
            }

            if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                    && (v.getId() == R.id.set_minute_pv)) {
                mSetTimeDoneBtn.requestFocus();
                return true;
            }

            if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                    && (v.getId() == R.id.set_hour_pv)) {
                dayPicker.requestFocus();
                return true;
            }

            if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && (v.getId() == R.id.set_minute_pv)) {
                AutoChangeTimer.getInstance().addEventCount();
                hourPicker.requestFocus();
                return true;
            }

            // Right from the done button wraps focus back to the year picker.
            if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                    && (v.getId() == R.id.settime_done_btn)) {
                AutoChangeTimer.getInstance().addEventCount();
                yearPicker.requestFocus();
                return true;
            }

            // The done-button checks must precede the general ENTER and DPAD_CENTER cases below,
            // which would otherwise only move focus onto the button instead of saving.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (v.getId() == R.id.settime_done_btn)) {
                AutoChangeTimer.getInstance().addEventCount();
                saveSystemTime();

                return true;
            }

            if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                AutoChangeTimer.getInstance().addEventCount();
                mSetTimeDoneBtn.requestFocus();
                return true;
            }

            if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && (v.getId() == R.id.settime_done_btn)) {
                AutoChangeTimer.getInstance().addEventCount();
                saveSystemTime();
                return true;
            }

            if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                AutoChangeTimer.getInstance().addEventCount();
                mSetTimeDoneBtn.requestFocus();
                return true;
            }
            // Keys not handled here, such as up and down, are left to the focused view.
            return false;
        }
    };


    private void initViews() {
        yearPicker = (PickerView) findViewById(R.id.set_year_pv);

        yearPicker.setFocusable(true);

        yearPicker.setSelected(true);
        yearPicker.setData(years);
        // Preselects the value from initDatas; this works only because both strings share the same
        // padded format.
        yearPicker.setSelected(mStrYear);
        yearPicker.setOnFocusChangeListener(mOnFocusChangeListener);
        yearPicker.setOnKeyListener(mOnKeyListener);
        yearPicker.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Stores the year in cal before rebuilding the days, so February gets 29 days in a
                // leap year, e.g. 2024.
                cal.set(Calendar.YEAR, Integer.parseInt(text));
                updateDay(monthPicker.getSelData());
            }
        });

        monthPicker = (PickerView) findViewById(R.id.set_month_pv);
        monthPicker.setFocusable(true);
        monthPicker.setSelected(true);
        monthPicker.setData(months);
        monthPicker.setSelected(mStrMonth);
        monthPicker.setOnFocusChangeListener(mOnFocusChangeListener);
        monthPicker.setOnKeyListener(mOnKeyListener);
        monthPicker.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // The month picker passes its padded text, e.g. "02", which updateDay parses and
                // also stores as mStrMonth.
                updateDay(text);
            }
        });

        dayPicker = (PickerView) findViewById(R.id.set_day_pv);
        dayPicker.setFocusable(true);
        dayPicker.setSelected(true);
        dayPicker.setData(days);
        dayPicker.setSelected(mStrDay);
        dayPicker.setOnFocusChangeListener(mOnFocusChangeListener);
        dayPicker.setOnKeyListener(mOnKeyListener);
        dayPicker.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Tracks the chosen day so updateDay can keep it when the month or year changes.
                mStrDay = text;
            }
        });

        hourPicker = (PickerView) findViewById(R.id.set_hour_pv);
        hourPicker.setFocusable(true);
        hourPicker.setSelected(true);
        hourPicker.setData(hours);
        hourPicker.setSelected(mStrHour);
        hourPicker.setOnFocusChangeListener(mOnFocusChangeListener);
        hourPicker.setOnKeyListener(mOnKeyListener);

        minutePicker = (PickerView) findViewById(R.id.set_minute_pv);
        minutePicker.setFocusable(true);
        minutePicker.setSelected(true);
        minutePicker.setData(minutes);
        minutePicker.setSelected(mStrMinute);
        minutePicker.setOnFocusChangeListener(mOnFocusChangeListener);
        minutePicker.setOnKeyListener(mOnKeyListener);

        mSetTimeDoneBtn = (Button) findViewById(R.id.settime_done_btn);
        mSetTimeDoneBtn.setOnKeyListener(mOnKeyListener);
        mSetTimeDoneBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveSystemTime();

            }
        });
    }

    /**
     * Rebuilds the day list for a month, using the year currently held in cal, and keeps the
     * chosen day if it still exists.
     */
    private void updateDay(String month) {
        mStrMonth = month;
        int monthDay = getMonthMaxDay(Integer.parseInt(month));
        days.clear();
        boolean _is = false;
        for (int i = 1; i < monthDay + 1; i++) {
            days.add(i < 10 ? "0" + i : "" + i);
        }

        dayPicker.setData(days);

        // Looks for the previously chosen day among the new entries to keep the selection.
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equals(mStrDay)) {
                _is = true;
                dayPicker.setSelected(i);
                break;
            }
        }

        // If the day no longer exists, selection falls back to the first day; e.g. "31" chosen and
        // month switched to "04" gives 30 entries, so the day becomes "01".
        if (!_is) {
            mStrDay = "01";
            dayPicker.setSelected(0);
        }
    }

    /**
     * Same list building as updateDay but without touching dayPicker, for use before the views
     * exist.
     */
    private void refreshDays(String month) {
        int monthDay = getMonthMaxDay(Integer.parseInt(month));
        days.clear();
        for (int i = 1; i < monthDay + 1; i++) {
            days.add(i < 10 ? "0" + i : "" + i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case 178:
                isPressInput = true;
                break;
            // Back closes the screen; every key still goes on to the superclass afterwards.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            case KeyEvent.KEYCODE_ENTER:
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, so it blocks repeated saves across instances until delayHandler clears it.
     */
    private static boolean Setting = false;

    /**
     * Reads the five current picker selections and applies them once; later presses are ignored
     * until the delayed message runs.
     */
    private void saveSystemTime() {
        if (!Setting) {
            Setting = true;
            String year = yearPicker.getSelData();
            String month = monthPicker.getSelData();
            String day = dayPicker.getSelData();
            String hour = hourPicker.getSelData();
            String minute = minutePicker.getSelData();
            Log.d(TAG, "select time " + year + "-" + month + "-" + day + "-  " + hour + ":" + minute);

            setSystemTime(TimerSettingActivity.this, year, month, day, hour, minute);
            // The button text becomes the success message during the 1.5 second wait before the
            // activity closes.
            mSetTimeDoneBtn.setText(getString(R.string.time_set_success));
            PlatformInterfaceManager.getInstance().setRTCTimeBySystemTime();
            // Message 1 arrives after 1500 ms; delayHandler then clears Setting and finishes.
            delayHandler.sendEmptyMessageDelayed(1, 1500);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler delayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Clearing the flag before finishing lets a later instance save again.
            Setting = false;
            finish();
        }
    };

    /**
     * 设置当前系统时间
     *
     * @param context
     * @param strYear
     * @param strMonth
     * @param strday
     * @param strhour
     * @param strminute
     */
    private void setSystemTime(Context context, String strYear, String strMonth,
                               String strday, String strhour, String strminute) {


        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one. This call leaves seconds and
        // milliseconds at the instant of getInstance, so the new clock keeps the current seconds.
        cal.set(Integer.parseInt(strYear), Integer.parseInt(strMonth) - 1,
                Integer.parseInt(strday), Integer.parseInt(strhour),
                Integer.parseInt(strminute));
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        // AlarmManager.setTime needs the SET_TIME permission; the result is in milliseconds since
        // the epoch.
        am.setTime(cal.getTimeInMillis());
    }

    /**
     * Shared by getMonthMaxDay and the year listener; its year field carries the chosen year
     * between day rebuilds. Its month and day are also changed on each call.
     */
    private Calendar cal = Calendar.getInstance();

    /**
     * 根据月份获取该月长度
     *
     * @return 当前月的总天数
     */
    private int getMonthMaxDay(int month) {
        // 先置为1号，避免日期大于目标月天数时月份溢出到下个月
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // The month argument is 1-based like the picker text, e.g. 2 becomes Calendar month 1.
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
