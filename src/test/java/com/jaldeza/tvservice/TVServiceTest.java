package com.jaldeza.tvservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemProperties;
import android.provider.Settings;

import com.jaldeza.SystemApplication;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.time.lib.db.base.BaseDaoManager;
import com.jaldeza.time.lib.db.dao.PortDao;
import com.jaldeza.time.lib.db.dao.PowerDao;
import com.jaldeza.time.lib.db.dao.VolumeDao;
import com.jaldeza.time.lib.db.entity.PortEntity;
import com.jaldeza.time.lib.db.entity.PowerEntity;
import com.jaldeza.time.lib.db.entity.VolumeEntity;
import com.talrarex.aidl.AidlCommunication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import xbh.platform.middleware.MiddleWareServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class TVServiceTest {
    /**
     * The broadcast the timing loop sends one minute before a timed power-off ends, as the tests
     * here observe it.
     */
    static final String LAST_MINUTE = "com.android.server.tv.TIME_EVENT_LAST_MINUTE_UPDATE";

    private Application app;
    private AudioManager audio;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(AudioManager.class);
        ShadowLooper.idleMainLooper(); // the middleware bind completes
        clearTimingTables();
    }

    /** The timing tables live in one database file for the whole JVM. */
    static void clearTimingTables() {
        BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class).deleteAll();
        BaseDaoManager.getInstance().getDataHelper(VolumeDao.class, VolumeEntity.class).deleteAll();
        BaseDaoManager.getInstance().getDataHelper(PortDao.class, PortEntity.class).deleteAll();
    }

    /** Minute of the day, waiting out the last seconds of a minute so the edges hold while a check runs. */
    static int currentMinute() {
        Calendar now = Calendar.getInstance();
        // From second 50 on, this sleeps until just past the next minute. At 12:34:55 it waits 61
        // - 55 = 6 s and reads 12:35:01, so a check lasting a few seconds still sees the minute it
        // was given.
        if (now.get(Calendar.SECOND) >= 50) {
            try {
                Thread.sleep((61 - now.get(Calendar.SECOND)) * 1000L);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            now = Calendar.getInstance();
        }
        // The result is 0..1439; 13:05, for example, gives 13 * 60 + 5 = 785.
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    /** "HH:mm" of a minute of the day; 1440 stays "24:00" as the end of a day. */
    static String hhmm(int minute) {
        // Minutes outside the day wrap into it: -2 becomes 1438, "23:58", and 1441 becomes 1,
        // "00:01". Only exactly 1440 is kept as "24:00".
        int m = minute == 1440 ? minute : (minute + 1440) % 1440;
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    static MiddleWareServiceStandIn middleware() {
        return (MiddleWareServiceStandIn) SystemApplication.mService;
    }

    /** The broadcasts sent so far; a copy, as background threads send too. */
    static List<Intent> broadcasts(Application app) {
        while (true) {
            try {
                // Copying can throw a RuntimeException when a background thread adds an intent
                // mid-copy, so the loop retries until one copy completes.
                return new ArrayList<>(shadowOf(app).getBroadcastIntents());
            } catch (RuntimeException concurrentlyAdded) {
                // retry
            }
        }
    }

    /**
     * Each entry is "type content", with type 0 when msg_type is missing, in the order sent; tests
     * compare these by index.
     */
    static List<String> apmReports(Application app) {
        List<String> reports = new ArrayList<>();
        for (Intent intent : broadcasts(app)) {
            if ("xbh.action.apm.report".equals(intent.getAction())) {
                reports.add(intent.getIntExtra("msg_type", 0) + " " + intent.getStringExtra("msg_content"));
            }
        }
        return reports;
    }

    static boolean sent(Application app, String action) {
        // Every call scans a fresh copy, so a waitFor lambda sees broadcasts added since its last
        // poll.
        for (Intent intent : broadcasts(app)) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** Polls a background thread's effect for at most 15 s. */
    static void waitFor(BooleanSupplier effect) {
        // The effect is checked before each 100 ms sleep. The assertion fails only once the effect
        // is still false after the 15 s deadline.
        long deadline = System.currentTimeMillis() + 15000;
        while (!effect.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Ends the service's endless timing thread so it cannot act in later tests. */
    @SuppressWarnings("removal")
    static void stopTimingThread(TVService service) {
        // The empty handler is installed before stop so that the ThreadDeath raised inside the
        // thread is swallowed and not reported as a failure.
        service.thread.setUncaughtExceptionHandler((t, e) -> { });
        service.thread.stop();
    }

    @Test
    public void timingLoopArmsPowerOnWarnsBeforePowerOffAndAppliesSlotEdges() {
        int now = currentMinute();
        // Adding 1440 keeps the start from going negative: at 00:30, (30 - 60 + 1440) % 1440 =
        // 1410, which is "23:30". At 10:00 the property reads "09:00-10:01".
        int start = (now - 60 + 1440) % 1440;
        SystemProperties.set("persist.sys.default.poweronoff", hhmm(start) + "-" + hhmm(now + 1));
        // This volume slot covers the current minute, so the first pass of the loop applies 80.
        insertVolume("-1", hhmm(now), hhmm(now + 1), "80");
        PortEntity port = new PortEntity();
        port.week = "-1";
        port.section = "0";
        // This source slot ends on the current minute with value 1, which is the edge that brings
        // the player activity back.
        port.start = hhmm(now - 2);
        port.end = hhmm(now);
        port.value = "1";
        port.pSwitch = "1";
        BaseDaoManager.getInstance().getDataHelper(PortDao.class, PortEntity.class).insert(port);

        // create() turns the property into a power row and starts the timing loop that the waits
        // below observe.
        TVService service = Robolectric.buildService(TVService.class).create().get();
        try {
            // the default power time became the every-day slot, and the property is used up
            PowerEntity all = new PowerEntity();
            List<PowerEntity> rows = BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class).query(all);
            assertEquals(1, rows.size());
            assertEquals("-1 0 " + hhmm(start) + " " + hhmm(now + 1) + " 1",
                    rows.get(0).week + " " + rows.get(0).section + " " + rows.get(0).start + " " + rows.get(0).end + " " + rows.get(0).pSwitch);
            assertEquals("", SystemProperties.get("persist.sys.default.poweronoff"));

            // the loop: one minute before the end the warning goes out, the slot's volume is set and
            // the ended source slot brings the player back
            waitFor(() -> sent(app, LAST_MINUTE));
            // 12 is the slot's 80 out of 100 on the music stream; TimingLoopRulesTest reads 40 as
            // 6 and 80 as 12, which fits a stream maximum of 15.
            waitFor(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 12);
            waitFor(() -> {
                // peekNextStartedActivity looks without consuming, so every poll sees the same
                // started activity until one matches.
                Intent started = shadowOf(app).peekNextStartedActivity();
                return started != null && "com.harison.adver.TVAd_MainActivity".equals(started.getComponent().getClassName());
            });
            // the next power-on is armed in the RTC at the slot's start
            int[] alarm = middleware().rtcAlarm;
            // Alarm entries 2 and 3 hold hour and minute, as rtc() in ScheduleRulesTest builds
            // them.
            assertEquals(hhmm(start), hhmm(alarm[2] * 60 + alarm[3]));
            assertTrue(middleware().rtcAlarmEnabled);
        } finally {
            // The thread is stopped even when an assertion fails; otherwise it would keep setting
            // volume and broadcasting during later tests.
            stopTimingThread(service);
        }
    }

    /**
     * Every row gets section 0 and switch on; value is the volume on the 0..100 scale that the
     * stream level is derived from.
     */
    public static void insertVolume(String week, String start, String end, String value) {
        VolumeEntity volume = new VolumeEntity();
        volume.week = week;
        volume.section = "0";
        volume.start = start;
        volume.end = end;
        volume.value = value;
        volume.pSwitch = "1";
        BaseDaoManager.getInstance().getDataHelper(VolumeDao.class, VolumeEntity.class).insert(volume);
    }

    private TVService createWithoutLoop() {
        // The property must be set before create(), which is what makes the service start without
        // its timing loop, so the test drives the main looper alone.
        SystemProperties.set("sys.jaldeza.fattmode", "true");
        return Robolectric.buildService(TVService.class).create().get();
    }

    @Test
    public void volumeChangesAndBrightnessAreReportedToApm() {
        createWithoutLoop();
        // a change by the user becomes the default volume and is reported with the timing
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(60, SettingModeManager.getInstance().getDefaultVolume());
        assertEquals("[74 {\"volumeSet\":\"[]\",\"type\":1}, 74 {\"volume\":\"60\"}]", apmReports(app).toString());

        // a change made by the volume timer keeps the default and only clears the flag
        SettingModeManager.getInstance().setChangetimeVolumn(true);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 12, 0);
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(60, SettingModeManager.getInstance().getDefaultVolume());
        assertFalse(SettingModeManager.getInstance().getChangeTimeVolumn());
        assertEquals("74 {\"volume\":\"80\"}", apmReports(app).get(2));
        assertEquals(3, apmReports(app).size());

        // The brightness arrives as an int extra and is reported as the string "70".
        app.sendBroadcast(new Intent("com.talrarex.action.REPORT_BRIGHTNESS").putExtra("brightness", 70));
        ShadowLooper.idleMainLooper();
        assertEquals("74 {\"brightness\":\"70\"}", apmReports(app).get(3));
    }

    @Test
    public void rotationSettingIsBroadcastForRightAnglesOnly() {
        createWithoutLoop();
        // 45 is not a right angle and must produce no broadcast; 270 must produce
        // android.intent.rotation_270.
        for (int angle : new int[]{45, 270}) {
            Settings.System.putInt(app.getContentResolver(), "sys_rotate", angle);
            ShadowLooper.idleMainLooper();
        }
        List<String> rotations = new ArrayList<>();
        for (Intent intent : broadcasts(app)) {
            if (intent.getAction() != null && intent.getAction().startsWith("android.intent.rotation_")) {
                rotations.add(intent.getAction());
            }
        }
        assertEquals("[android.intent.rotation_270]", rotations.toString());
    }

    @Test
    public void binderReportsSleepModeFromTheBacklight() throws Exception {
        TVService service = createWithoutLoop();
        // asInterface on a binder from the same process returns the local stub, so these calls go
        // straight into the service.
        AidlCommunication binder = AidlCommunication.Stub.asInterface(service.onBind(new Intent()));
        assertFalse(binder.isSleepMode());
        middleware().enableBacklight(false);
        assertTrue(binder.isSleepMode());
    }
}
