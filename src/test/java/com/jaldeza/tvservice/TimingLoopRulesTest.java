/*
 * Runs single passes of TimingSettingManager's power, volume and port checks against rows inserted
 * directly, and checks what each pass did. Its effects are read through TVServiceTest helpers: the
 * last-minute broadcast, the RTC alarm armed on the middleware, the music volume and the started
 * activity. Some tests read the real clock through TVServiceTest.currentMinute and build slots as
 * offsets from it. Others install the Clock shadow over TimeUtils.getCurrentMinute and set the
 * minute directly. instrumentedPackages lets Robolectric shadow that class. setUp empties the
 * tables, while the two manager singletons and Clock.minute carry their state across passes within
 * a test.
 */
package com.jaldeza.tvservice;

import static com.jaldeza.tvservice.TVServiceTest.LAST_MINUTE;
import static com.jaldeza.tvservice.TVServiceTest.hhmm;
import static com.jaldeza.tvservice.TVServiceTest.middleware;
import static com.jaldeza.tvservice.TVServiceTest.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;

import com.jaldeza.time.lib.TimeUtils;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.time.lib.db.base.BaseDaoManager;
import com.jaldeza.time.lib.db.dao.PortDao;
import com.jaldeza.time.lib.db.dao.PowerDao;
import com.jaldeza.time.lib.db.dao.VolumeDao;
import com.jaldeza.time.lib.db.entity.PortEntity;
import com.jaldeza.time.lib.db.entity.PowerEntity;
import com.jaldeza.time.lib.db.entity.VolumeEntity;
import com.jaldeza.time.lib.helper.TimingSettingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/** What one pass of TVService's timing loop decides at slot edges. */
@RunWith(RobolectricTestRunner.class)
public class TimingLoopRulesTest {
    private Application app;
    private final TimingSettingManager timing = TimingSettingManager.getInstance();
    private final SettingModeManager modes = SettingModeManager.getInstance();

    /** The minute of the day that the timing helpers read, set by the test. */
    @Implements(TimeUtils.class)
    public static class Clock {
        /**
         * Static, so every call the shadow answers reads the value the running test set last.
         */
        static int minute;

        @Implementation
        protected static int getCurrentMinute() {
            return minute;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper(); // the middleware bind completes
        TVServiceTest.clearTimingTables();
    }

    /**
     * Every inserted power row is section "0"; week -1 makes it an every-day row.
     */
    private void insertPower(int week, String start, String end, String onOff) {
        PowerEntity power = new PowerEntity();
        power.week = String.valueOf(week);
        power.section = "0";
        power.start = start;
        power.end = end;
        power.pSwitch = onOff;
        BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class).insert(power);
    }

    private String armedPowerOn() {
        int[] alarm = middleware().rtcAlarm;
        // Hour and minute sit at indexes 2 and 3 of the alarm, so 09:00 becomes minute 540 before
        // formatting. The result is null when nothing was armed.
        return alarm == null ? null : hhmm(alarm[2] * 60 + alarm[3]);
    }

    @Test
    public void lastMinuteWarningOnlyForAnEnabledTimedSlotEndingNextMinute() {
        int now = TVServiceTest.currentMinute();
        modes.setSettingControlMode(0, -1, 0);
        // An on slot ending in two minutes and an off slot ending next minute: neither should
        // raise the warning.
        insertPower(-1, hhmm(now - 30), hhmm(now + 2), "1");
        insertPower(-1, hhmm(now - 30), hhmm(now + 1), "0");
        timing.checkPowerTimeIsOnRange();
        assertFalse(sent(app, LAST_MINUTE));
        assertNull(armedPowerOn());

        // Control mode 3 leaves the every-day timer unapplied, so even an on slot ending next
        // minute raises no warning.
        modes.setSettingControlMode(0, -1, 3); // manual: no timer at all
        insertPower(-1, hhmm(now - 30), hhmm(now + 1), "1");
        timing.checkPowerTimeIsOnRange();
        assertFalse(sent(app, LAST_MINUTE));

        modes.setSettingControlMode(0, -1, 0);
        timing.checkPowerTimeIsOnRange();
        // Back in timed mode, the on slot ending next minute raises the warning. The alarm is
        // armed at now−30, a start that has already passed today.
        assertTrue(sent(app, LAST_MINUTE));
        assertEquals(hhmm(now - 30), armedPowerOn());
    }

    @Test
    public void atAStartMinuteTheNextLaterStartIsArmed() {
        int now = TVServiceTest.currentMinute();
        modes.setSettingControlMode(0, -1, 0);
        insertPower(-1, hhmm(now), hhmm(now + 60), "1");
        // The slot starting this minute is not the one armed; the next later start, two hours
        // ahead, is.
        insertPower(-1, hhmm(now + 120), hhmm(now + 180), "1");
        timing.checkPowerTimeIsOnRange();
        assertEquals(hhmm(now + 120), armedPowerOn());
        assertFalse(sent(app, LAST_MINUTE));
    }

    @Test
    public void volumeSlotIsAppliedOnceAndItsEndRestoresTheDefault() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        int now = TVServiceTest.currentMinute();
        modes.setDefaultVolume(40);
        TVServiceTest.insertVolume("-1", hhmm(now), hhmm(now + 1), "80");
        timing.checkVolumeTimeIsOnRange();
        // The first pass inside the slot applies 80 and records that the volume was changed by a
        // timer.
        assertTrue(modes.getChangeTimeVolumn());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0); // the user turns it down
        // A second pass in the same slot leaves the user's 3 alone, so a slot's volume is applied
        // only once.
        timing.checkVolumeTimeIsOnRange();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        BaseDaoManager.getInstance().getDataHelper(VolumeDao.class, VolumeEntity.class).deleteAll();
        // A slot whose end is this minute makes the pass restore the default: 40 × 15 / 100 = 6.
        TVServiceTest.insertVolume("-1", hhmm(now - 10), hhmm(now), "80");
        timing.checkVolumeTimeIsOnRange();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC)); // 40 of 100
    }

    @Test
    @Config(shadows = Clock.class, instrumentedPackages = "com.jaldeza.time.lib")
    public void everyDayVolumeSlotStartsAgainTheDayAfterItEnded() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        modes.setDefaultVolume(40);
        TVServiceTest.insertVolume("-1", "08:00", "09:00", "80");
        Clock.minute = 8 * 60;
        timing.checkVolumeTimeIsOnRange();
        Clock.minute = 9 * 60;
        timing.checkVolumeTimeIsOnRange();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC)); // 40 of 100

        // Setting the clock back to the start minute stands for the next day, and the ended slot
        // must apply 80 (12 of 15) again.
        Clock.minute = 8 * 60; // the next day
        timing.checkVolumeTimeIsOnRange();
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC)); // 80 of 100
    }

    @Test
    @Config(shadows = Clock.class, instrumentedPackages = "com.jaldeza.time.lib")
    public void volumeSlotsWithoutAVolumeAreSkippedAndTheOthersKeepTheirOwn() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // Rows with a negative and with an empty volume sit before the usable row; the pass must
        // still apply the 10:00–11:00 slot.
        TVServiceTest.insertVolume("-1", "06:00", "07:00", "-5");
        TVServiceTest.insertVolume("-1", "07:00", "08:00", "");
        TVServiceTest.insertVolume("-1", "10:00", "11:00", "80");
        Clock.minute = 10 * 60 + 10;
        timing.checkVolumeTimeIsOnRange();
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC)); // 80 of 100
    }

    @Test
    @Config(shadows = Clock.class, instrumentedPackages = "com.jaldeza.time.lib")
    public void aSourceSlotSwitchedOffDoesNotBringThePlayerBack() {
        PortDao ports = BaseDaoManager.getInstance().getDataHelper(PortDao.class, PortEntity.class);
        PortEntity port = new PortEntity();
        port.week = "-1";
        port.section = "0";
        port.start = "13:00";
        port.end = "14:00";
        port.value = "1";
        port.pSwitch = "0";
        ports.insert(port);
        // The switched-off slot ends this minute, yet no activity is started.
        Clock.minute = 14 * 60;
        timing.checkPortTimeIsOnRange();
        assertNull(shadowOf(app).getNextStartedActivity());

        // The same entity is inserted again with a 13:30 start and switched on. Its end at 14:00
        // now starts the player activity.
        port.start = "13:30";
        port.pSwitch = "1";
        ports.insert(port);
        timing.checkPortTimeIsOnRange();
        assertEquals("com.harison.adver.TVAd_MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
