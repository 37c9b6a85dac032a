/*
 * Checks what the application does when a process starts: which platform proxy the interface
 * manager holds, that the middleware service is bound through the main looper, and how the
 * openandclosetime table records each boot. A fresh boot is forced by clearing the static
 * isCreated flag and calling initData again. The table is then read straight from the database
 * file in _id order, so the last row is the newest. A periodic tick, run by idling the main looper
 * for ten seconds, moves the open row's close time and splits rows at midnight. A third test polls
 * the database folders' permissions until they are owner-only.
 */
package com.jaldeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.platform.oldMiddleware.OldMiddlewarePlatformProxy;
import com.jaldeza.time.db.DataUtil;
import com.jaldeza.time.lib.db.SettingDbConstants;
import com.jaldeza.time.lib.db.base.BaseDaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import xbh.platform.middleware.MiddleWareServiceStandIn;

/** Start-up on an older board: the proxy, the middleware and the open/close record of each boot. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * Uses the same text form as the opentime and closetime columns, so parsed values can be
     * subtracted and the strings sort in time order.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Test
    public void startUpPicksTheOldProxyBindsTheMiddlewareAndRecordsThisBoot() throws Exception {
        SystemApplication app = (SystemApplication) RuntimeEnvironment.getApplication();
        assertTrue(ReflectionHelpers.getField(PlatformInterfaceManager.getInstance(), "mPlatformProxy")
                instanceof OldMiddlewarePlatformProxy);
        // The binding reaches the application through the main looper, so the field is cleared
        // first and only the idle below can set it again.
        SystemApplication.mService = null;
        ShadowLooper.idleMainLooper();
        assertTrue(SystemApplication.mService instanceof MiddleWareServiceStandIn);

        bootAgain(app);
        List<String[]> rows = rows();
        // The newest row is the one this boot wrote.
        String[] boot = rows.get(rows.size() - 1);
        assertEquals("1", boot[3]);
        // A new boot row is written as open (state "1") with its close time exactly one minute
        // ahead, e.g. open 10:00:00 and close 10:01:00.
        assertEquals(60_000, format.parse(boot[2]).getTime() - format.parse(boot[1]).getTime());

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Reuses the earlier row count, which holds only if the tick updates the boot row in place
        // instead of adding one.
        String[] extended = rows().get(rows.size() - 1);
        assertEquals(boot[1], extended[1]);
        // The tick keeps the open time and sets the close time to "now", which falls before the
        // minute-ahead value; comparing the strings works because this text form sorts like the
        // time.
        assertTrue(extended[2].compareTo(boot[1]) >= 0 && extended[2].compareTo(boot[2]) < 0);
    }

    @Test
    public void aBootClosesThePreviousOneDropsMonthOldRowsAndTheTickSplitsRowsAtMidnight() throws Exception {
        SystemApplication app = (SystemApplication) RuntimeEnvironment.getApplication();
        // One day is 86 400 000 ms; the first ten characters keep only the yyyy-MM-dd part.
        String yesterday = format.format(System.currentTimeMillis() - 86_400_000L).substring(0, 10);
        SQLiteDatabase db = table();
        // Starts from an empty table: one closed row far older than a month and one row from
        // yesterday still marked open.
        db.execSQL("delete from openandclosetime");
        db.execSQL("insert into openandclosetime(opentime,closetime,state) values(?,?,?)",
                new Object[]{"2000-01-01 08:00:00", "2000-01-01 18:00:00", "0"});
        db.execSQL("insert into openandclosetime(opentime,closetime,state) values(?,?,?)",
                new Object[]{yesterday + " 08:00:00", yesterday + " 09:00:00", "1"});
        db.close();

        bootAgain(app);
        List<String[]> rows = rows();
        // The boot drops the old row, closes yesterday's row (state "0") and adds its own open
        // row.
        assertEquals(2, rows.size());
        assertEquals(yesterday + " 08:00:00", rows.get(0)[1]);
        assertEquals("0", rows.get(0)[3]);
        assertEquals("1", rows.get(1)[3]);

        // the last tick fell on the day before
        ReflectionHelpers.setField(app, "retStrFormatNowDate", yesterday + " 23:59:55");
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        rows = rows();
        assertEquals(3, rows.size());
        // The tick sees the day change, so it ends the boot row at the last second of yesterday.
        assertEquals(yesterday + " 23:59:59", rows.get(1)[2]);
        // It then opens a new row at midnight of today.
        assertEquals(format.format(System.currentTimeMillis()).substring(0, 10) + " 00:00:00", rows.get(2)[1]);
        assertEquals("1", rows.get(2)[3]);
    }

    @Test
    public void theDatabaseFoldersOnSharedStorageAreTheAppsAlone() throws Exception {
        // Getting the manager is what creates both database folders.
        BaseDaoManager.getInstance();
        assertOwnerOnly(SettingDbConstants.DB_DIR);
        assertOwnerOnly(DataUtil.DB_PATH);
    }

    /** chmod runs in its own process, so its result is waited for. */
    private static void assertOwnerOnly(String dir) throws Exception {
        String mode = "";
        // Up to 50 reads: the first is immediate and the rest are 100 ms apart, about 4.9 s in
        // all.
        for (int i = 0; i < 50 && !"rwx------".equals(mode); i++) {
            Thread.sleep(i == 0 ? 0 : 100);
            mode = PosixFilePermissions.toString(Files.getPosixFilePermissions(Paths.get(dir)));
        }
        // The folder path is the failure message, so a failure shows which folder is wrong.
        assertEquals(dir, "rwx------", mode);
    }

    /** What a new process of the app does: the record of a boot is made once a process. */
    private static void bootAgain(SystemApplication app) {
        // initData writes the boot record only once per process, and this flag marks that it has
        // run.
        ReflectionHelpers.setStaticField(SystemApplication.class, "isCreated", false);
        app.initData();
    }

    private static SQLiteDatabase table() {
        // Opens the app's own database file read-write; each caller closes it.
        return SQLiteDatabase.openDatabase(DataUtil.DB_PATH + DataUtil.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    }

    private static List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        SQLiteDatabase db = table();
        // The order by _id puts the newest row last; the columns are read by index 0 to 3 in the
        // order selected.
        try (Cursor c = db.rawQuery("select _id,opentime,closetime,state from openandclosetime order by _id", null)) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)});
            }
        }
        db.close();
        return rows;
    }
}
