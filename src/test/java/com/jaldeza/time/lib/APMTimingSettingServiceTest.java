/*
 * Calls APMTimingSettingService's binder directly and checks what it stores, reports and applies.
 * The power timer is checked through the RTC alarm, the volume timer through the music stream
 * volume, and the port timer through its table; the open/close history is read for a date range.
 * bind gets the binder before each test, lets the service open the timer database, and wipes the
 * three timer tables through a separate SQLite handle, because rows persist across tests in the
 * process. Power and port timings take star-separated strings, the volume timing takes JSON, and
 * the getters return JSON arrays with one entry per weekday.
 */
package com.jaldeza.time.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldeza.SystemApplication;
import com.jaldeza.system.base.service.CountDownService;
import com.jaldeza.system.setting.IAPMTimingSetting;
import com.jaldeza.time.db.DataUtil;
import com.jaldeza.time.lib.db.SettingDbConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import xbh.platform.middleware.MiddleWareServiceStandIn;

/** APMTimingSettingService's binder: the APM client's power, volume and source timers and the open/close history. */
@RunWith(RobolectricTestRunner.class)
public class APMTimingSettingServiceTest {
    /**
     * The JSON times array the getter reports for the two power slots used in the first test.
     */
    private static final String SLOTS = "[{\"time\":\"08:00-12:00\"},{\"time\":\"14:00-20:00\"}]";
    private Application app;
    private MiddleWareServiceStandIn middleware;
    private IAPMTimingSetting timing;
    /**
     * The current weekday's index as TimeUtils counts it; JUnit creates a new instance for each
     * test, so it is read again for every test.
     */
    private final int today = TimeUtils.getCurrentWeekByTime();

    @Before
    public void bind() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The looper is drained before SystemApplication.mService is read, so the middleware is
        // already set.
        ShadowLooper.idleMainLooper();
        middleware = (MiddleWareServiceStandIn) SystemApplication.mService;
        // asInterface on a binder from the same process returns the local stub, so calls reach the
        // service without IPC.
        timing = IAPMTimingSetting.Stub.asInterface(
                Robolectric.buildService(APMTimingSettingService.class).create().get().onBind(new Intent()));
        timing.getPowerTimingSetting(); // opens the timer database once per process
        // timers left by other tests of this process
        SQLiteDatabase db = settings();
        db.execSQL("delete from tb_power");
        db.execSQL("delete from tb_volume");
        db.execSQL("delete from tb_port");
        db.close();
    }

    @Test
    public void powerTimingIsSetForWeekdaysArmsTheNextPowerOnAndIsCancelledPerDay() throws Exception {
        // The format is mode*days joined by '-'*slot*slot, so mode 4 over days 0 to 6 gives seven
        // weekday entries.
        timing.setPowerTiming("4*0-1-2-3-4-5-6*08:00-12:00*14:00-20:00");
        JsonArray report = JsonParser.parseString(timing.getPowerTimingSetting()).getAsJsonArray();
        assertEquals(7, report.size());
        assertEquals("{\"model\":4,\"weekday\":\"0\",\"times\":" + SLOTS + "}", report.get(0).toString());
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Worked example: at 10:30 (630 minutes) the next power-on is 14:00 the same day; at 07:00
        // or 20:30 it is 08:00.
        assertEquals(minute >= 8 * 60 && minute < 14 * 60 ? 14 : 8, middleware.rtcAlarm[2]);
        assertEquals(0, middleware.rtcAlarm[3]);

        // Mode 3 with a single day cancels that day, leaving six entries.
        timing.setPowerTiming("3*" + today);
        report = JsonParser.parseString(timing.getPowerTimingSetting()).getAsJsonArray();
        assertEquals(6, report.size());
        assertTrue(!report.toString().contains("\"weekday\":\"" + today + "\""));
        // Cancelling today also stops CountDownService.
        assertEquals(CountDownService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // With today cancelled, the next power-on is tomorrow at 08:00.
        now.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(now.get(Calendar.DAY_OF_MONTH), middleware.rtcAlarm[1]);
        assertEquals(8, middleware.rtcAlarm[2]);
    }

    @Test
    public void aPowerTimingStringStopsAtItsFirstBadPart() throws Exception {
        // Traced: day 0 and day 1 are set; "3*0-x-1" cancels day 0 and stops at x, so day 1 stays;
        // mode 9 is ignored; a bad day list adds nothing. Only weekday 1 is left.
        timing.setPowerTiming("4*0-1*08:00-20:00");
        timing.setPowerTiming("3*0-x-1");
        timing.setPowerTiming("9*1");
        timing.setPowerTiming("4*x*08:00-20:00");
        assertEquals("[{\"model\":4,\"weekday\":\"1\",\"times\":[{\"time\":\"08:00-20:00\"}]}]", timing.getPowerTimingSetting());
    }

    @Test
    public void volumeTimingIsSetPerWeekdayAndAWholeDayVolumeAppliesAtOnce() throws Exception {
        // Only the slot with switch "1" is stored and reported, and it is reported for both listed
        // weekdays.
        timing.setVolumeTiming("{\"type\":\"4\",\"week\":[{\"weekday\":\"1\"},{\"weekday\":\"4\"}],\"volumn\":["
                + "{\"starttime\":\"09:00\",\"endtime\":\"10:30\",\"volumn\":\"30\",\"section\":\"1\",\"switch\":\"1\"},"
                + "{\"starttime\":\"11:00\",\"endtime\":\"12:00\",\"volumn\":\"70\",\"section\":\"2\",\"switch\":\"0\"}]}");
        String slot = "\"times\":[{\"time\":\"09:00-10:30\",\"volume\":\"30\"}]}";
        assertEquals("[{\"model\":4,\"weekday\":\"1\"," + slot + ",{\"model\":4,\"weekday\":\"4\"," + slot + "]",
                timing.getVolumeTimingSetting());

        // Type 3 sets a whole-day volume, reported as 00:00-24:00 and applied to the stream at
        // once.
        timing.setVolumeTiming("{\"type\":\"3\",\"week\":[{\"weekday\":\"" + today + "\"}],\"volumn\":\"40\"}");
        assertEquals("[{\"model\":4,\"weekday\":\"" + today + "\",\"times\":[{\"time\":\"00:00-24:00\",\"volume\":\"40\"}]}]",
                timing.getVolumeTimingSetting());
        // 40 of 100 on the 15-step music stream
        assertEquals(6, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void everyDayVolumeSlotsShowOnEachWeekdayUntilAWeekdaySetAndAllSevenDaysCancel() throws Exception {
        SQLiteDatabase db = settings();
        // An every-day row (week -1) is reported under each of the seven weekdays; index 6 is the
        // last one.
        db.execSQL("insert into tb_volume(week,section,start,end,value,switch) values('-1','0','07:00','08:00','25','1')");
        db.close();
        JsonArray report = JsonParser.parseString(timing.getVolumeTimingSetting()).getAsJsonArray();
        assertEquals(7, report.size());
        assertEquals("[{\"time\":\"07:00-08:00\",\"volume\":\"25\"}]", report.get(6).getAsJsonObject().get("times").toString());

        // a slot list that is no list saves nothing
        timing.setVolumeTiming("{\"type\":\"4\",\"week\":[{\"weekday\":\"2\"}],\"volumn\":\"50\"}");
        assertEquals(7, JsonParser.parseString(timing.getVolumeTimingSetting()).getAsJsonArray().size());
        // Once a weekday slot is set, the every-day listing is replaced by that weekday's single
        // entry.
        timing.setVolumeTiming("{\"type\":\"4\",\"week\":[{\"weekday\":\"2\"}],\"volumn\":["
                + "{\"starttime\":\"09:00\",\"endtime\":\"10:00\",\"volumn\":\"30\",\"section\":\"1\",\"switch\":\"1\"}]}");
        report = JsonParser.parseString(timing.getVolumeTimingSetting()).getAsJsonArray();
        assertEquals(1, report.size());
        assertEquals("2", report.get(0).getAsJsonObject().get("weekday").getAsString());

        // A whole-day volume for all seven days empties the report, and 100 maps to the stream's
        // maximum of 15.
        timing.setVolumeTiming("{\"type\":\"3\",\"week\":[{\"weekday\":\"0\"},{\"weekday\":\"1\"},{\"weekday\":\"2\"},"
                + "{\"weekday\":\"3\"},{\"weekday\":\"4\"},{\"weekday\":\"5\"},{\"weekday\":\"6\"}],\"volumn\":\"100\"}");
        assertEquals("[]", timing.getVolumeTimingSetting());
        assertEquals(15, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void portTimingIsStoredAsEveryDaySlotsAndClearedWithOne() throws Exception {
        // Mode 2 carries section-start-end triples; they are stored as every-day rows (week -1),
        // with the switch on.
        timing.setPortTiming("2*0-08:00-12:00*1-13:00-18:00");
        assertEquals("-1,0,08:00,12:00,0,1;-1,1,13:00,18:00,1,1;", portRows());
        // The single value 1 clears the port table.
        timing.setPortTiming("1");
        assertEquals("", portRows());
    }

    @Test
    public void openAndCloseHistoryOfADateRangeIsJson() throws Exception {
        // The history lives in a separate database from the timer tables.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DataUtil.DB_PATH + DataUtil.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        String insert = "insert into openandclosetime(opentime,closetime,state) values(?,?,?)";
        db.execSQL(insert, new Object[]{"2030-01-01 08:00:00", "2030-01-01 18:00:00", "0"});
        db.execSQL(insert, new Object[]{"2030-01-31 08:00:00", "2030-01-31 12:00:00", "1"});
        db.execSQL(insert, new Object[]{"2030-02-01 08:00:00", "2030-02-01 12:00:00", "1"});
        db.close();

        // The row opened on the range's last day is included, and the row opened on the next day
        // is not; the two remaining rows come back in the order they were inserted.
        JsonArray history = JsonParser.parseString(
                timing.getOpenAndCloseTimingSetting("2030-01-01 00:00:00", "2030-01-31 23:59:59")).getAsJsonArray();
        assertEquals(2, history.size());
        JsonObject first = history.get(0).getAsJsonObject();
        assertEquals("2030-01-01 08:00:00", first.get("opentime").getAsString());
        assertEquals("2030-01-01 18:00:00", first.get("closetime").getAsString());
        assertEquals("0", first.get("state").getAsString());
        assertEquals("2030-01-31 08:00:00", history.get(1).getAsJsonObject().get("opentime").getAsString());
    }

    private AudioManager audio() {
        return (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Opens a new handle on each call; callers close it themselves.
     */
    private static SQLiteDatabase settings() {
        return SQLiteDatabase.openDatabase(SettingDbConstants.DB_DIR + SettingDbConstants.DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    private static String portRows() {
        StringBuilder rows = new StringBuilder();
        SQLiteDatabase db = settings();
        // Ordering by section keeps the string stable; each row is its six columns joined by
        // commas and ended with a semicolon.
        try (Cursor c = db.rawQuery("select week,section,start,end,value,switch from tb_port order by section", null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < 6; i++) {
                    rows.append(c.getString(i)).append(i < 5 ? "," : ";");
                }
            }
        }
        db.close();
        return rows.toString();
    }
}
