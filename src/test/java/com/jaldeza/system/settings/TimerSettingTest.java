/*
 * Opens the manual date-and-time screen from the general settings' date row. It checks that
 * picking a year, month, day, hour and minute and confirming sets both the system clock and the
 * RTC, that D-pad keys move focus around the pickers and the done button, and that the list of
 * days follows the month and leap years. AlarmManager is shadowed by ClockAlarmManager, which
 * records the time the screen asks for instead of changing the host clock. select builds on key,
 * which sends a full press and then drains the main looper, so every assertion sees the screen
 * after its handlers have run.
 */
package com.jaldeza.system.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.jaldeza.SystemApplication;
import com.jaldeza.system.base.view.PickerView;
import com.jaldeza.system.setting.GeneralSettingsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import xbh.platform.middleware.MiddleWareServiceStandIn;

/**
 * The manual date and time screen, opened from the general settings' date and time row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land", shadows = TimerSettingTest.ClockAlarmManager.class)
public class TimerSettingTest {

    /** Keeps the time AlarmManager is asked to set: the host's clock can't be set. */
    @Implements(AlarmManager.class)
    public static class ClockAlarmManager extends ShadowAlarmManager {
        /**
         * Static so tests can read it without a shadow instance; it keeps its value across tests
         * in one JVM, which is why the D-pad test zeroes it before checking that nothing was
         * saved.
         */
        static long time;

        @Implementation
        protected void setTime(long millis) {
            // Records only; the clock itself is never touched.
            time = millis;
        }
    }

    private static Activity openTimer() {
        // The general settings screen is built by another test class's helper, so this path
        // depends on that helper still opening the screen.
        Activity general = GeneralSettingsTest.openGeneral();
        View dateRow = general.findViewById(com.jaldeza.system.setting.R.id.linearlayout_set_date_time)
                .findViewById(com.jaldeza.system.setting.R.id.date_time_bar_focuse);
        // A right D-pad key-down on the date row's focus bar, not a click, is what starts the
        // timer screen.
        dateRow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        Intent started = shadowOf(general).getNextStartedActivity();
        // The intent the general screen started is handed to buildActivity, so the timer screen
        // gets the same extras it would get on the device.
        return Robolectric.buildActivity(TimerSettingActivity.class, started).setup().get();
    }

    private static PickerView picker(Activity timer, int id) {
        return timer.findViewById(id);
    }

    /** A key press on the focused view, as the panel's remote sends it. */
    private static void key(Activity timer, int keyCode) {
        // Both the down and the up event are sent, as a remote sends them.
        timer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        timer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Draining the main looper runs any work the key handlers posted before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Focuses a picker and turns it down to the value. */
    private static PickerView select(Activity timer, int id, String value) {
        PickerView picker = picker(timer, id);
        picker.requestFocusFromTouch();
        // The 200-press cap turns a value the picker never reaches into a failed assertion on the
        // next line instead of an endless loop.
        for (int i = 0; i < 200 && !value.equals(picker.getSelData()); i++) {
            key(timer, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertEquals(value, picker.getSelData());
        return picker;
    }

    @Test
    public void pickersSetTheSystemClockAndTheRtc() {
        Activity timer = openTimer();
        Calendar now = Calendar.getInstance();
        // The year picker starts at the current year in the default time zone.
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), picker(timer, R.id.set_year_pv).getSelData());
        select(timer, R.id.set_year_pv, "2030");
        select(timer, R.id.set_month_pv, "02");
        select(timer, R.id.set_day_pv, "28");
        select(timer, R.id.set_hour_pv, "07");
        select(timer, R.id.set_minute_pv, "05");
        // SystemApplication.mService records the RTC time the screen writes; rtcSetTime is still 0
        // here, so the later check that it is above 0 proves that confirming wrote it.
        MiddleWareServiceStandIn middleware = (MiddleWareServiceStandIn) SystemApplication.mService;
        assertEquals(0, middleware.rtcSetTime);
        // Two ENTER presses are sent before the clock is read; the test only covers the state
        // after both.
        key(timer, KeyEvent.KEYCODE_ENTER);
        key(timer, KeyEvent.KEYCODE_ENTER);

        Calendar clock = Calendar.getInstance();
        // Decoding the recorded millis in the default time zone gives back the year, month, day,
        // hour and minute chosen above.
        clock.setTimeInMillis(ClockAlarmManager.time);
        assertEquals(2030, clock.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, clock.get(Calendar.MONTH));
        assertEquals(28, clock.get(Calendar.DAY_OF_MONTH));
        assertEquals(7, clock.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, clock.get(Calendar.MINUTE));
        assertTrue(middleware.rtcSetTime > 0);
        Button done = timer.findViewById(R.id.settime_done_btn);
        // After a successful save, the done button's text changes to the success string.
        assertEquals(timer.getString(R.string.time_set_success), done.getText().toString());
        // The screen does not finish at once; moving the looper clock 1500 ms ahead runs its
        // delayed finish.
        assertFalse(timer.isFinishing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(timer.isFinishing());
    }

    @Test
    public void dpadMovesBetweenPickersAndTheDoneButton() {
        Activity timer = openTimer();
        // Zeroed because the first test may have left a time in the shared static.
        ClockAlarmManager.time = 0;
        picker(timer, R.id.set_day_pv).requestFocusFromTouch();
        // From the day picker, right moves to the hour picker and left moves back.
        key(timer, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(picker(timer, R.id.set_hour_pv).isFocused());
        key(timer, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(picker(timer, R.id.set_day_pv).isFocused());
        picker(timer, R.id.set_minute_pv).requestFocus();
        // Left from the minute picker goes to the hour picker.
        key(timer, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(picker(timer, R.id.set_hour_pv).isFocused());
        picker(timer, R.id.set_minute_pv).requestFocus();
        // Right from the minute picker goes to the done button, and right from the button wraps to
        // the year picker.
        key(timer, KeyEvent.KEYCODE_DPAD_RIGHT);
        View done = timer.findViewById(R.id.settime_done_btn);
        assertTrue(done.isFocused());
        key(timer, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(picker(timer, R.id.set_year_pv).isFocused());
        // CENTER on the year picker moves focus to the done button without saving.
        key(timer, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(done.isFocused());
        // moving around saves nothing
        assertEquals(0, ClockAlarmManager.time);
    }

    @Test
    public void daysFollowTheMonthAndTheYear() {
        Activity timer = openTimer();
        select(timer, R.id.set_year_pv, "2024");
        select(timer, R.id.set_month_pv, "01");
        // select returns the day picker, so it can be checked after other pickers change it.
        PickerView day = select(timer, R.id.set_day_pv, "31");
        // 31 is not in February: the day goes back to 01, and 2024 is a leap year
        select(timer, R.id.set_month_pv, "02");
        assertEquals("01", day.getSelData());
        day.requestFocus();
        // UP from 01 wraps to the month's last day, which shows how many days the month and year
        // allow.
        key(timer, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("29", day.getSelData());
        // Changing the year alone also resets the day to 01.
        select(timer, R.id.set_year_pv, "2025");
        assertEquals("01", day.getSelData());
        day.requestFocus();
        key(timer, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("28", day.getSelData());
    }
}
