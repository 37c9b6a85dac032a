/*
 * Exercises the power and volume timers end to end, starting from the launcher tile and going
 * through TimeSettingActivity to the chosen screen. The screens are driven with clicks and key
 * events, and the title is clicked to save and leave. The test then checks the stored rows,
 * SettingModeManager's modes, the music volume, the RTC alarm on SystemApplication.mService and
 * the report broadcast. Both the JVM default zone and the database are shared by the whole JVM.
 * setUp therefore calls atNoon, which both fixes the clock to 12:xx and empties the timing tables,
 * and tearDown restores the zone. The helpers chain together: openFromSchedule uses follow,
 * pickHour uses press, and powerRows and volumeRows format rows for list comparison.
 */
package com.jaldeza.time;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldeza.SystemApplication;
import com.jaldeza.system.base.view.ProgressBarButton;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.settings.MainUiActivity;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.time.lib.db.base.BaseDaoManager;
import com.jaldeza.time.lib.db.dao.PowerDao;
import com.jaldeza.time.lib.db.dao.VolumeDao;
import com.jaldeza.time.lib.db.entity.PowerEntity;
import com.jaldeza.time.lib.db.entity.VolumeEntity;
import com.jaldeza.time.setting.PowerOnOffSettingActivity;
import com.jaldeza.time.setting.VolumeTimeSettingActivity;
import com.jaldeza.tvservice.TVServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import xbh.platform.middleware.MiddleWareServiceStandIn;

/**
 * The two timers of the launcher's Schedule tile. Each test runs in a time zone where it is now 12:xx,
 * so the slots the dialogs can set (whole hours) lie before or after now for sure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class ScheduleTest {
    /**
     * The zone that was default before the test, handed back by atNoon and restored in tearDown.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = atNoon();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Sets a time zone in which it is now 12:xx and returns the one before; empties the timing tables, which
     * live in one database file for the whole JVM.
     */
    public static TimeZone atNoon() {
        TimeZone before = TimeZone.getDefault();
        // The offset is 12 minus the current UTC hour; at 15:xx UTC it is -3, giving "GMT-03:00"
        // and a local 12:xx. UTC hours 0 to 23 give offsets from +12 to -11. The %+03d format
        // always writes a sign and two digits, so every offset forms a valid GMT zone ID. The
        // minutes are unchanged because the shift is whole hours.
        int offset = 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        ShadowLooper.idleMainLooper(); // the middleware bind completes
        // Empties both tables so that powerRows and volumeRows only show rows stored by the
        // current test.
        BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class).deleteAll();
        BaseDaoManager.getInstance().getDataHelper(VolumeDao.class, VolumeEntity.class).deleteAll();
        return before;
    }

    /** The launcher's Schedule tile, then the given row of the Schedule screen. */
    static <T extends Activity> T openFromSchedule(int rowLayout, Class<T> screen) {
        // setup() takes the launcher to resumed. The tile click then only records an intent in the
        // shadow, which follow turns into the next activity.
        MainUiActivity launcher = Robolectric.buildActivity(MainUiActivity.class).setup().get();
        launcher.findViewById(R.id.schedule).performClick();
        TimeSettingActivity schedule = follow(launcher, TimeSettingActivity.class);
        schedule.findViewById(rowLayout).findViewById(R.id.select_bar_focuse).performClick();
        return follow(schedule, screen);
    }

    /**
     * Takes the next started intent, checks that it targets the expected class, then builds that
     * class with the intent so any extras reach it. The screen comes back set up to resumed.
     */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * Each press is a key-down followed by a key-up, so a view reacts whether it acts on down or
     * on up.
     */
    static void press(View view, int keyCode, int times) {
        for (int i = 0; i < times; i++) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }

    /** Opens the time dialog of a slot's start or end and turns the hour wheel; minus turns it up. */
    static void pickHour(View slot, int timeId, int steps) {
        // Every wheel starts at 00. Down steps count forward and up steps count back with
        // wrap-around, so 8 gives 08:00, -6 gives 18:00 (23, 22, ... 18) and -1 gives 23:00.
        slot.findViewById(timeId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        press(dialog.findViewById(R.id.hour_pv), steps < 0 ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_DOWN,
                Math.abs(steps));
        // Enter on key-down alone confirms the hour and closes the dialog, which the next line
        // requires.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(dialog.isShowing());
    }

    static View slot(Activity screen, int layoutId, int index) {
        // Child index 0 is the slot the toasts call Section 1, and the stored section number
        // equals the index.
        return ((ViewGroup) screen.findViewById(layoutId)).getChildAt(index);
    }

    static View selectBar(Activity screen, int layoutId) {
        return screen.findViewById(layoutId).findViewById(R.id.select_bar_focuse);
    }

    /**
     * Formats each row as "week section start-end [value] switch", with the value only for volume
     * rows. Any entity that is not a PowerEntity is cast to VolumeEntity. Week -1 is every day and
     * 0 to 6 run from Monday, so Wednesday is 2.
     */
    public static List<String> rows(List<?> entities) {
        List<String> rows = new ArrayList<>();
        for (Object o : entities) {
            if (o instanceof PowerEntity) {
                PowerEntity e = (PowerEntity) o;
                rows.add(e.week + " " + e.section + " " + e.start + "-" + e.end + " " + e.pSwitch);
            } else {
                VolumeEntity e = (VolumeEntity) o;
                rows.add(e.week + " " + e.section + " " + e.start + "-" + e.end + " " + e.value + " " + e.pSwitch);
            }
        }
        return rows;
    }

    public static List<String> powerRows() {
        // An empty entity as the query matches every row, as the full-table assertions below show.
        return rows(BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class).query(new PowerEntity()));
    }

    public static List<String> volumeRows() {
        return rows(BaseDaoManager.getInstance().getDataHelper(VolumeDao.class, VolumeEntity.class).query(new VolumeEntity()));
    }

    @Test
    public void powerTimerStoresEveryDayAndWeekSlotsAndArmsTheNextPowerOn() {
        PowerOnOffSettingActivity screen = openFromSchedule(R.id.linearlayout_poweronoff, PowerOnOffSettingActivity.class);
        int times = R.id.linearlayout_power_times_layout;

        // every day: timed, slot 1 08:00-18:00 on
        press(selectBar(screen, R.id.linearlayout_power_contrl_mode), KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        pickHour(slot(screen, times, 0), R.id.set_time_start, 8);
        pickHour(slot(screen, times, 0), R.id.set_time_end, -6);
        slot(screen, times, 0).findViewById(R.id.time_on_off_switch).performClick();
        // slot 2 the wrong way round is refused and stays off
        pickHour(slot(screen, times, 1), R.id.set_time_start, -4);
        // Start 20:00 and end 19:00 make a slot that ends before it starts, so switching it on is
        // refused.
        pickHour(slot(screen, times, 1), R.id.set_time_end, -5);
        slot(screen, times, 1).findViewById(R.id.time_on_off_switch).performClick();
        assertEquals("Section 2: start time is later than end time", ShadowToast.getTextOfLatestToast());
        assertEquals("Off", ((TextView) slot(screen, times, 1).findViewById(R.id.time_on_off_switch)).getText().toString());

        // by week: Wednesday timed, slot 1 09:00-17:00 on
        press(selectBar(screen, R.id.linearlayout_power_mode), KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        screen.findViewById(R.id.wednesday_btn).performClick();
        // Control mode is kept per day, so Wednesday's is set again after by-week mode is chosen.
        press(selectBar(screen, R.id.linearlayout_power_contrl_mode), KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        pickHour(slot(screen, times, 0), R.id.set_time_start, 9);
        pickHour(slot(screen, times, 0), R.id.set_time_end, -7);
        slot(screen, times, 0).findViewById(R.id.time_on_off_switch).performClick();

        // Clicking the title saves everything and finishes the screen when no clash is found.
        screen.findViewById(R.id.power_title).performClick();

        assertTrue(screen.isFinishing());
        // the every-day rows are switched off by the by-week mode
        assertEquals(List.of("-1 0 08:00-18:00 0", "-1 1 20:00-19:00 0", "2 0 09:00-17:00 1"), powerRows());
        // Timer index 0 is power and index 1 is volume. Mode 1 is by week, and control mode 0 is
        // timed for both the every-day key -1 and Wednesday (2).
        assertEquals(1, SettingModeManager.getInstance().getSettingMode(0));
        assertEquals(0, SettingModeManager.getInstance().getSettingControlMode(0, -1));
        assertEquals(0, SettingModeManager.getInstance().getSettingControlMode(0, 2));
        // the RTC wakes the panel next Wednesday (day of week from Sunday = 0) at 09:00
        Calendar next = Calendar.getInstance();
        // Counting starts from tomorrow, so when today is itself a Wednesday the expected alarm is
        // seven days ahead.
        do {
            next.add(Calendar.DAY_OF_MONTH, 1);
        } while (next.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY);
        MiddleWareServiceStandIn middleware = (MiddleWareServiceStandIn) SystemApplication.mService;
        // The alarm array holds the day of week counted from Sunday, the day of month, the hour
        // and the minute.
        assertArrayEquals(new int[]{3, next.get(Calendar.DAY_OF_MONTH), 9, 0}, middleware.rtcAlarm);
        assertTrue(middleware.rtcAlarmEnabled);
    }

    @Test
    public void volumeTimerStoresTodaysSlotsAppliesTheCurrentOneAndReports() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        VolumeTimeSettingActivity screen = openFromSchedule(R.id.linearlayout_volumetime, VolumeTimeSettingActivity.class);
        int times = R.id.linearlayout_volume_times_layout;

        // the default volume is the stream's: 7 of 15 shows 47, five steps up give 52, i.e. 8 of 15
        View defaultVolume = screen.findViewById(R.id.linearlayout_volume_default).findViewById(R.id.progress_bar_focuse);
        // Each right press adds one to the 0–100 bar: 47 + 5 = 52, and 52 × 15 / 100 rounds down
        // to 8.
        press(defaultVolume, KeyEvent.KEYCODE_DPAD_RIGHT, 5);
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // by week, today
        press(selectBar(screen, R.id.linearlayout_volume_contrl_mode), KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 5 mod 7 maps Monday (2) to 0
        // and Sunday (1) to 6.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday = 0
        int[] days = {R.id.monday_btn, R.id.tuesday_btn, R.id.wednesday_btn, R.id.thursday_btn, R.id.friday_btn,
                R.id.saturday_btn, R.id.sunday_btn};
        screen.findViewById(days[today]).performClick();

        // slot 1 00:00-23:00 on at volume 20
        pickHour(slot(screen, times, 0), R.id.set_time_end, -1);
        slot(screen, times, 0).findViewById(R.id.time_on_off_switch).performClick();
        // slot 2 01:00-23:00 at volume 40: switching it on clashes with slot 1, which is cleared
        slot(screen, times, 1).findViewById(R.id.set_value_text).performClick();
        Dialog volumeDialog = ShadowDialog.getLatestDialog();
        assertEquals("Volume", ((TextView) volumeDialog.findViewById(R.id.vol_dialog_title)).getText().toString());
        // Each right key-down in the dialog adds one, so twenty presses take the slot's 20 up to
        // 40.
        for (int i = 0; i < 20; i++) {
            volumeDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        volumeDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Slot 2 runs 01:00–23:00, inside slot 1. The slot switched on last is kept and slot 1 is
        // cleared.
        pickHour(slot(screen, times, 1), R.id.set_time_start, 1);
        pickHour(slot(screen, times, 1), R.id.set_time_end, -1);
        slot(screen, times, 1).findViewById(R.id.time_on_off_switch).performClick();
        assertEquals("Section 1 overlaps with section 2.", ShadowToast.getTextOfLatestToast());
        assertEquals("Off", ((TextView) slot(screen, times, 0).findViewById(R.id.time_on_off_switch)).getText().toString());

        screen.findViewById(R.id.volume_title).performClick();

        assertTrue(screen.isFinishing());
        // The cleared slot 1 is stored with times 00:00-00:00 and switched off.
        assertEquals(List.of(today + " 0 00:00-00:00 40 0", today + " 1 01:00-23:00 40 1"), volumeRows());
        assertEquals(1, SettingModeManager.getInstance().getSettingMode(1));
        // now (12:xx) is inside slot 2: 40 is 6 of 15
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The report is the most recent broadcast. Its content holds a JSON array as an escaped
        // string, and only the switched-on slot is listed, with weekday and volume as strings.
        Intent report = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("xbh.action.apm.report", report.getAction());
        assertEquals(74, report.getIntExtra("msg_type", 0));
        assertEquals("{\"volumeSet\":\"[{\\\"model\\\":4,\\\"weekday\\\":\\\"" + today
                        + "\\\",\\\"times\\\":[{\\\"time\\\":\\\"01:00-23:00\\\",\\\"volume\\\":\\\"40\\\"}]}]\"}",
                report.getStringExtra("msg_content"));
    }

    @Test
    public void defaultVolumeBarTakesAValueAboveItsOldMaximum() {
        VolumeTimeSettingActivity screen = openFromSchedule(R.id.linearlayout_volumetime, VolumeTimeSettingActivity.class);
        // The bar is a private field of the screen, read by reflection. Setting value 150 with a
        // maximum of 200 in one call must keep 150.
        ProgressBarButton bar = ReflectionHelpers.getField(screen, "defaultVolumeProgress");
        bar.setSeekBar(150, 200);
        assertEquals(150, bar.getProgress());
    }

    @Test
    public void powerSlotsThatTouchOrAreEmptyAreRefusedAndAClashBlocksLeaving() {
        PowerOnOffSettingActivity screen = openFromSchedule(R.id.linearlayout_poweronoff, PowerOnOffSettingActivity.class);
        int times = R.id.linearlayout_power_times_layout;
        // slot 2 09:00-10:00 touches slot 1 08:00-09:00: the slot edited last stays, the other is cleared
        pickHour(slot(screen, times, 0), R.id.set_time_start, 8);
        // Nine down steps give a 09:00 end, so slots 1 and 2 share 09:00. A shared edge counts as
        // an overlap.
        pickHour(slot(screen, times, 0), R.id.set_time_end, 9);
        slot(screen, times, 0).findViewById(R.id.time_on_off_switch).performClick();
        pickHour(slot(screen, times, 1), R.id.set_time_start, 9);
        pickHour(slot(screen, times, 1), R.id.set_time_end, 10);
        slot(screen, times, 1).findViewById(R.id.time_on_off_switch).performClick();
        assertEquals("Section 1 overlaps with section 2.", ShadowToast.getTextOfLatestToast());
        // slot 3 at 00:00-00:00 cannot be switched on
        slot(screen, times, 2).findViewById(R.id.time_on_off_switch).performClick();
        assertEquals("Section 3: start time equals end time", ShadowToast.getTextOfLatestToast());
        // Slot 1 was the one cleared and slot 3 was never stored as on.
        assertEquals(List.of("-1 0 00:00-00:00 0", "-1 1 09:00-10:00 1", "-1 2 00:00-00:00 0"), powerRows());

        // a clash stored by another client keeps the screen open and stores nothing
        PowerEntity clash = new PowerEntity();
        // Section "3" is the fourth slot, shown as Section 4 in the toast. Its 09:30–12:00 range
        // overlaps slot 2's 09:00–10:00.
        clash.week = "-1";
        clash.section = "3";
        clash.start = "09:30";
        clash.end = "12:00";
        clash.pSwitch = "1";
        BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class).insert(clash);
        // The stored mode is set to by week while the screen shows every day; the unchanged 1
        // afterwards proves leaving wrote no mode back.
        SettingModeManager.getInstance().setSettingMode(0, 1);
        screen.findViewById(R.id.power_title).performClick();
        assertEquals("Section 2 overlaps with section 4.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(1, SettingModeManager.getInstance().getSettingMode(0));
    }

    @Test
    public void volumeEveryDayModeIsKeptOnlyWithASlotOnAndClearsTheWeekRows() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // no slot on: every day falls back to by week
        VolumeTimeSettingActivity screen = openFromSchedule(R.id.linearlayout_volumetime, VolumeTimeSettingActivity.class);
        // Leaving with no slot switched on stores by-week mode, even though the screen opened in
        // every-day mode.
        screen.findViewById(R.id.volume_title).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, SettingModeManager.getInstance().getSettingMode(1));

        // every day with slot 1 00:00-23:00 at volume 0 on: Thursday's row is switched off, the slot applies now
        SettingModeManager.getInstance().setSettingMode(1, 0);
        // Week "3" is Thursday when Monday is 0. The row is on, and the every-day save must switch
        // it off.
        TVServiceTest.insertVolume("3", "10:00", "11:00", "90");
        screen = openFromSchedule(R.id.linearlayout_volumetime, VolumeTimeSettingActivity.class);
        int times = R.id.linearlayout_volume_times_layout;
        slot(screen, times, 0).findViewById(R.id.set_value_text).performClick();
        Dialog volumeDialog = ShadowDialog.getLatestDialog();
        // Twenty left presses take the slot's volume from 20 down to 0.
        for (int i = 0; i < 20; i++) {
            volumeDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        volumeDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        pickHour(slot(screen, times, 0), R.id.set_time_end, -1);
        slot(screen, times, 0).findViewById(R.id.time_on_off_switch).performClick();
        screen.findViewById(R.id.volume_title).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(0, SettingModeManager.getInstance().getSettingMode(1));
        assertEquals(List.of("3 0 10:00-11:00 90 0", "-1 0 00:00-23:00 0 1"), volumeRows());
        // It is 12:xx, inside the saved 00:00–23:00 slot, so its volume of 0 is applied as soon as
        // the screen is left.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
