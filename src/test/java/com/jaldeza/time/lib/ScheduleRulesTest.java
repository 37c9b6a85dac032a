package com.jaldeza.time.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jaldeza.SystemApplication;
import com.jaldeza.time.ScheduleTest;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.time.lib.db.base.BaseDaoManager;
import com.jaldeza.time.lib.db.dao.PowerDao;
import com.jaldeza.time.lib.db.entity.PowerEntity;
import com.jaldeza.time.lib.helper.TimingSettingManager;
import com.jaldeza.tvservice.TVServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import xbh.platform.middleware.MiddleWareServiceStandIn;

/** The timing engine's rules under the timer screens; it is now 12:xx (see ScheduleTest.atNoon). */
@RunWith(RobolectricTestRunner.class)
public class ScheduleRulesTest {
    /**
     * Restored as the default zone after every test, so the zone that atNoon sets cannot leak into
     * later tests.
     */
    private TimeZone zone;
    private final SettingModeManager modes = SettingModeManager.getInstance();
    private final TimingSettingManager timing = TimingSettingManager.getInstance();

    @Before
    public void setUp() {
        zone = ScheduleTest.atNoon();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Week "-1" is the every-day table, as the test comments read it; section tells slots of one
     * week apart, and on is the slot's switch, "1" or "0".
     */
    private static void power(String week, String section, String start, String end, String on) {
        PowerEntity row = new PowerEntity();
        row.week = week;
        row.section = section;
        row.start = start;
        row.end = end;
        row.pSwitch = on;
        BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class).insert(row);
    }

    /** What the RTC is asked for: day of week from Sunday = 0, day of month, hour, minute. */
    private static int[] rtc(int daysAhead, int hour, int minute) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        // Calendar.DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives the 0-based day. For
        // example, two days after a Friday is Sunday: 1 - 1 = 0. Adding to DAY_OF_MONTH also rolls
        // over into the next month.
        return new int[]{day.get(Calendar.DAY_OF_WEEK) - 1, day.get(Calendar.DAY_OF_MONTH), hour, minute};
    }

    @Test
    public void nextPowerOnIsTheEarliestLaterStartOrTheNextTimedOrOpenDay() {
        MiddleWareServiceStandIn middleware = (MiddleWareServiceStandIn) SystemApplication.mService;
        Application app = RuntimeEnvironment.getApplication();
        // every day, manual: nothing is armed
        power("-1", "0", "16:00", "17:00", "1");
        power("-1", "1", "14:00", "15:00", "1");
        // This 13:00 slot is switched off; the timed check below must pass it over even though it
        // starts before 14:00.
        power("-1", "2", "13:00", "13:30", "0");
        timing.checkImmediateForPower();
        assertNull(middleware.rtcAlarm);

        // every day, timed: the earliest start after now among the slots that are on
        modes.setSettingControlMode(0, -1, 0);
        timing.checkImmediateForPower();
        // At 12:xx the only start still ahead that is switched on is 14:00, so today's 14:00 is
        // armed and the off 13:00 slot is skipped.
        assertArrayEquals(rtc(0, 14, 0), middleware.rtcAlarm);

        // no start left today: tomorrow's earliest
        power("-1", "3", "08:00", "09:00", "1");
        // With sections 0 and 1 gone, only the off 13:00 slot and the new 08:00 slot remain, so
        // nothing switched on starts later today and tomorrow's 08:00 wins.
        BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class).delete(weekSection("-1", "0"));
        BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class).delete(weekSection("-1", "1"));
        timing.checkImmediateForPower();
        assertArrayEquals(rtc(1, 8, 0), middleware.rtcAlarm);

        // by week: today off powers down now; tomorrow manual is passed over; the day after, always on,
        // powers on at its midnight
        int today = TimeUtils.getCurrentWeekByTime();
        // setSettingMode(0, 1) moves to the per-week tables. The modulo wraps the week, so a today
        // of 6 gives 1. Today gets control 2 and the day after tomorrow gets 1, so the alarm lands
        // at 00:00 two days ahead.
        modes.setSettingMode(0, 1);
        modes.setSettingControlMode(0, today, 2);
        modes.setSettingControlMode(0, (today + 2) % 7, 1);
        timing.checkImmediateForPower();
        assertArrayEquals(rtc(2, 0, 0), middleware.rtcAlarm);
        // The newest broadcast must be the last-minute warning, which the test's comment ties to
        // today being off.
        Intent last = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.android.server.tv.TIME_EVENT_LAST_MINUTE_UPDATE", last.getAction());
    }

    /**
     * Only week and section are filled; the helper's delete is given this row to remove the slot
     * they name.
     */
    private static PowerEntity weekSection(String week, String section) {
        PowerEntity key = new PowerEntity();
        key.week = week;
        key.section = section;
        return key;
    }

    @Test
    public void cleaningSwitchesOffTheOtherModesRowsAndKeepsThem() {
        power("-1", "0", "08:00", "18:00", "1");
        power("4", "0", "09:00", "17:00", "1");
        TVServiceTest.insertVolume("-1", "10:00", "11:00", "30");
        TVServiceTest.insertVolume("4", "12:00", "13:00", "50");

        // Argument 1 switches off the every-day rows (week -1) and leaves the week-4 rows on. No
        // row is deleted, so the same rows are printed with their switch changed.
        timing.cleaningPowerDB(1);
        timing.cleaningVolumeDB(1);
        assertEquals(List.of("-1 0 08:00-18:00 0", "4 0 09:00-17:00 1"), ScheduleTest.powerRows());
        assertEquals(List.of("-1 0 10:00-11:00 30 0", "4 0 12:00-13:00 50 1"), ScheduleTest.volumeRows());

        // Argument 0 switches off the week rows too, and the every-day row stays off, so after
        // this call every row in the power table is off.
        timing.cleaningPowerDB(0);
        assertEquals(List.of("-1 0 08:00-18:00 0", "4 0 09:00-17:00 0"), ScheduleTest.powerRows());
    }
}
