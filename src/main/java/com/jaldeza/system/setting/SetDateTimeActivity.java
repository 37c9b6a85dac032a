/*
 * Lets the user pick a date and time on five PickerView wheels, moved with D-pad keys, and then
 * sets the system clock through AlarmManager. onCreate calls initDatas, which fills the option
 * lists and seeds the selected values from the current clock, and then initViews, which binds each
 * list to its picker and attaches the focus, key and select listeners. A year or month change
 * reruns updateDay, which rebuilds the day list from the shared Calendar cal. Clicking the done
 * button, or pressing ENTER or DPAD_CENTER on it, calls saveSystemTime, which the static Setting
 * flag guards against repeats and which closes the screen 1.5 s later. The two static helpers set
 * only the date or only the time.
 */
package com.jaldeza.system.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.jaldeza.system.base.view.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SetDateTimeActivity extends Activity {
    private static final String TAG = "TimerSettingActivity";

    private PickerView yearPicker = null;
    private PickerView monthPicker = null;
    private PickerView dayPicker = null;
    private PickerView hourPicker = null;
    private PickerView minutePicker = null;
    private Button mSetTimeDoneBtn = null;

    /**
     * Option lists backing the pickers. The days list object is reused: refreshDays and updateDay
     * clear and refill it in place, so it must be rebuilt before dayPicker.setData is called
     * again.
     */
    List<String> years = new ArrayList<String>();
    List<String> months = new ArrayList<String>();
    List<String> days = new ArrayList<String>();
    List<String> hours = new ArrayList<String>();
    List<String> minutes = new ArrayList<String>();

    /**
     * Defaults that initDatas overwrites with the current clock before initViews reads them.
     * mStrDay also tracks the chosen day so updateDay can keep it across month changes.
     */
    private String mStrYear = "2015";
    private String mStrMonth = "6";
    private String mStrDay = "12";
    private String mStrHour = "14";
    private String mStrMinute = "20";

    /**
     * Set by onKeyDown for key code 178 and cleared on any focus change.
     */
    private boolean isPressInput = false;
    private LinearLayout mDateSettingLayout;
    private LinearLayout mTimeSettingLayout;

    private RelativeLayout mTimeSettingRelativeLayoutTitle;

    /**
     * Shared by all five pickers; it swaps the background drawable so only the focused wheel shows
     * the focus frame.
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
     * Shared by the pickers and the done button. Branch order matters: ENTER or DPAD_CENTER on the
     * done button saves, while the same keys on any other view only move focus to the button, so
     * the button checks must come first.
     */
    View.OnKeyListener mOnKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            //deal with the up event
            boolean ret = false;
            // Every key-up is consumed, so each action below runs once per press, on key-down.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // do nothing
                return true;
            }

            // Right from day jumps to hour, left from hour returns to day, and right from the done
            // button wraps to year. Moves not listed here return false and fall back to default
            // focus search.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && v.getId() == R.id.set_day_pv) {
                hourPicker.requestFocus();
                ret = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && v.getId() == R.id.set_minute_pv) {
                mSetTimeDoneBtn.requestFocus();
                ret = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && v.getId() == R.id.set_hour_pv) {
                dayPicker.requestFocus();
                ret = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && v.getId() == R.id.set_minute_pv) {
                hourPicker.requestFocus();
                ret = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && v.getId() == R.id.settime_done_btn) {
                yearPicker.requestFocus();
                ret = true;
            } else if (keyCode == KeyEvent.KEYCODE_ENTER && v.getId() == R.id.settime_done_btn) {
                saveSystemTime();
                ret = true;
            } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                mSetTimeDoneBtn.requestFocus();
                ret = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && v.getId() == R.id.settime_done_btn) {
                saveSystemTime();
                ret = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                mSetTimeDoneBtn.requestFocus();
                ret = true;
            }
            return ret;
        }
    };
    /**
     * Static, so it is shared by every instance in the process. saveSystemTime sets it, and it
     * stays set until delayHandler runs.
     */
    private static boolean Setting = false;
    /**
     * Used only to compute month lengths. The year listener updates its year, so February's length
     * follows the chosen year.
     */
    private Calendar cal = Calendar.getInstance();
    @SuppressLint("HandlerLeak")
    Handler delayHandler = new Handler() {
        public void handleMessage(Message msg) {
            Setting = false;
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.time_setting_layout);

        mTimeSettingRelativeLayoutTitle = (RelativeLayout) findViewById(R.id.timesetting_title);
        // Tapping the title bar closes the screen without saving.
        mTimeSettingRelativeLayoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDateSettingLayout = (LinearLayout) findViewById(R.id.date_setting_layout);
        mTimeSettingLayout = (LinearLayout) findViewById(R.id.time_setting_layout);
        // Must run before initViews, because the pickers read these lists and the mStr fields when
        // they are bound.
        initDatas();
        initViews();
    }

    private void initDatas() {

        // 填充年、月、时、分的选项列表，并取当前时间作为初始选中值
        for (int i = 1970; i < 2150; i++) {
            years.add("" + i);
        }

        for (int i = 1; i < 13; i++) {
            months.add((i < 10 ? "0" : "") + i);
        }

        for (int i = 0; i < 24; i++) {
            hours.add((i < 10 ? "0" : "") + i);
        }

        for (int i = 0; i < 60; i++) {
            minutes.add((i < 10 ? "0" : "") + i);
        }

        // Splits the formatted time at the space, then at "-" and ":", giving zero-padded fields
        // such as month "06". The seconds field is ignored.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sd.format(new Date(System.currentTimeMillis()));
        String[] dateAndTime = time.split(" ");
        String[] date = dateAndTime[0].split("-");
        String[] time1 = dateAndTime[1].split(":");
        mStrYear = date[0];
        mStrMonth = date[1];
        mStrDay = date[2];
        mStrHour = time1[0];
        mStrMinute = time1[1];
        // Fills days for the current month. cal still holds the current year here, so a leap-year
        // February gives 29 entries.
        refreshDays(mStrMonth);
        Log.e(TAG, "time" + "--------------" + time + "--------------");
    }

    private void initViews() {
        yearPicker = (PickerView) findViewById(R.id.set_year_pv);
        yearPicker.setFocusable(true);
        yearPicker.setSelected(true);
        yearPicker.setData(years);
        yearPicker.setSelected(mStrYear);
        yearPicker.setOnFocusChangeListener(mOnFocusChangeListener);
        yearPicker.setOnKeyListener(mOnKeyListener);

        yearPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // The year is set on cal first so that updateDay, which reads the current month
                // from monthPicker, computes the day count for the new year, e.g. 28 or 29 for
                // February.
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
                // Remembered so that updateDay can try to keep this day after a month or year
                // change.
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
     * 根据动态月份更新日
     *
     * @param text
     */
    private void updateDay(String text) {
        // Example: day "31" is selected and the month becomes "04". getMonthMaxDay gives 30, "31"
        // is not found, so the selection falls back to "01" at index 0.
        boolean isSelectable = false;
        mStrMonth = text;
        int arg1 = getMonthMaxDay(Integer.parseInt(text));
        days.clear();

        for (int i = 1; i < arg1 + 1; i++) {
            days.add((i < 10 ? "0" : "") + i);

        }
        // setData is called after the refill because the picker holds the same list object.
        dayPicker.setData(days);
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equals(mStrDay)) {
                dayPicker.setSelected(i);
                isSelectable = true;
                break;
            }
        }
        if(!isSelectable){
            mStrDay = "01";
            dayPicker.setSelected(0);
        }
    }

    private void refreshDays(String month) {
        // Builds the same list as updateDay but leaves mStrMonth and the picker alone. It is used
        // before dayPicker exists.
        int arg = getMonthMaxDay(Integer.parseInt(month));
        days.clear();
        for (int i = 1; i < arg + 1; i++) {
            days.add((i < 10 ? "0" : "") + i);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK closes the screen and 178 only sets isPressInput. Every key still goes on to the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            case 178:
                isPressInput = true;
                break;
            case KeyEvent.KEYCODE_ENTER:
                break;

        }

        return super.onKeyDown(keyCode, event);
    }

    private void saveSystemTime() {
        // Ignores repeat confirmations until delayHandler clears the flag.
        if (!Setting) {
            Setting = true;
            String year = yearPicker.getSelData();
            String month = monthPicker.getSelData();
            String day = dayPicker.getSelData();
            String hour = hourPicker.getSelData();
            String minute = minutePicker.getSelData();
            Log.d(TAG, "select time " + year + "-" + month + "-" + day + "-  " + hour + ":" + minute);
            setSystemTime(SetDateTimeActivity.this, year, month, day, hour, minute);
            // The button text shows success during the 1.5 s before the screen closes.
            mSetTimeDoneBtn.setText(getString(R.string.time_set_success));
            refreshRtcTime(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)
                    , Integer.parseInt(hour), Integer.parseInt(minute));
            // The message value 1 is not read by delayHandler. Only the delay matters.
            delayHandler.sendEmptyMessageDelayed(1, 1500);
            // Called after the system clock is set, so the RTC is written from the newly set time.
            PlatformInterfaceManager.getInstance().setRTCTimeBySystemTime();
        }
    }

    private void refreshRtcTime(int year, int month, int day, int hour, int minute) {
    }

    /**
     * this is the method to set the system time
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     */
    private void setSystemTime(Context context, String year, String month, String day, String hour, String minute) {
        int y = Integer.parseInt(year);
        // Calendar months are zero-based, so picker "06" becomes 5. The five-argument set keeps
        // the current seconds and milliseconds.
        int mon = Integer.parseInt(month) - 1;
        int d = Integer.parseInt(day);
        int h = Integer.parseInt(hour);
        int min = Integer.parseInt(minute);
        Calendar c = Calendar.getInstance();
        c.set(y, mon, d, h, min);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // AlarmManager.setTime changes the device wall clock and requires the SET_TIME permission.
        am.setTime(c.getTimeInMillis());
    }

    /**
     * 根据月份获得当月的最大天数
     * @param month
     * @return
     */
    private int getMonthMaxDay( int month) {
        // 先置为1号，避免当前日期超出目标月份天数时月份被顺延
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Converts to a zero-based month. getActualMaximum also uses cal's year, which matters for
        // February.
        cal.set(Calendar.MONTH, month-1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * month goes straight into Calendar.MONTH, so callers pass a zero-based month (0 = January).
     * The time of day is kept from now. The clock is set only if the seconds since the epoch fit
     * below Integer.MAX_VALUE.
     */
    public static void setDate(Context context, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        long when = calendar.getTimeInMillis();
        if (when / 1000 < Integer.MAX_VALUE) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setTime(when);
        }
    }

    /**
     * Keeps today's date and zeroes the seconds and milliseconds. Like setDate, it skips the call
     * when the seconds value would not fit below Integer.MAX_VALUE.
     */
    public static void setTime(Context context, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long when = calendar.getTimeInMillis();
        if (when / 1000 < Integer.MAX_VALUE) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setTime(when);
        }
    }
}
