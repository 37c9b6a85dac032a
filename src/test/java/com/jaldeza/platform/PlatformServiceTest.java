/*
 * Drives PlatformService's AIDL binder on a board served by the middleware object that
 * SystemApplication holds. It checks JSON property batches, power actions, shell commands, app
 * install and uninstall, the source window and item visibility. Setup idles the main looper first
 * so the middleware bind is done before SystemApplication.mService is read. Effects made on other
 * threads are polled with short sleeps. Broadcasts and reboots are read back from Robolectric
 * shadows, broadcasts through the sent helper.
 */
package com.jaldeza.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.PowerManager;
import android.os.SystemProperties;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldeza.SystemApplication;
import com.jaldeza.system.setting.IPlatformInterface;
import com.jaldeza.tvservice.ScreenShotUtil;
import com.telteren.android.tv.TvCommonManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.TimeZone;

import xbh.platform.middleware.MiddleWareServiceStandIn;

/** PlatformService's binder on an older board: each call reaches OldMiddlewarePlatformProxy. */
@RunWith(RobolectricTestRunner.class)
public class PlatformServiceTest {
    private Application app;
    private MiddleWareServiceStandIn middleware;
    private IPlatformInterface platform;

    @Before
    public void bind() {
        app = RuntimeEnvironment.getApplication();
        // Until this idle lets the middleware bind finish, the cast below would see the value from
        // before the bind.
        ShadowLooper.idleMainLooper();
        middleware = (MiddleWareServiceStandIn) SystemApplication.mService;
        platform = IPlatformInterface.Stub.asInterface(
                Robolectric.buildService(PlatformService.class).create().get().onBind(new Intent()));
    }

    @Test
    public void terminalPropertiesAreSetAndReadAsOneJsonBatch() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // mTimeZone is given in hours: 5.5 h becomes a raw offset of 19800000 ms.
        platform.setTerminalProperties("{\"mBackLight\":40,\"mNavBarStatus\":1,\"mVolumeValue\":50,"
                + "\"mSystemTime\":1700000000000,\"mTimeZone\":5.5}");
        // the time is set on a thread of its own
        Intent rtc = null;
        // Polls up to 100 times 20 ms, about 2 s, for the RTC broadcast. rtc stays null if it
        // never comes, and the next line then fails.
        for (int i = 0; i < 100 && rtc == null; i++) {
            Thread.sleep(20);
            rtc = sent("android.tvservice.intent.action.RTC_TIME_UPDATE");
        }
        assertTrue(rtc.hasExtra("rtcTime.year"));
        assertTrue(middleware.rtcSetTime != 0);
        // the zone is set before the time
        assertEquals(5.5 * 3600000, TimeZone.getDefault().getRawOffset(), 0);
        // TimeZone.setDefault is JVM-wide, so the zone saved at the start is put back.
        TimeZone.setDefault(zone);
        // The stream step follows from mVolumeValue: 50 * 15 / 100 = 7.5, which comes out as 8.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // 50 of 100 on the 15-step music stream
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Only the named keys are requested, yet the reply also carries mTouchControl as "-_-".
        // Volume converts back as 8 * 100 / 15 = 53.3, reported as 53.
        JsonObject got = JsonParser.parseString(platform.getTerminalProperties("{\"mPowerStatus\":2147483647,"
                + "\"mBackLight\":2147483647,\"mNavBarStatus\":2147483647,\"mMacAddress\":\"*_*\","
                + "\"mPanelResolution\":\"*_*\",\"mVolumeValue\":2147483647}")).getAsJsonObject();
        assertEquals(-3, got.get("mPowerStatus").getAsInt());
        assertEquals(40, got.get("mBackLight").getAsInt());
        assertEquals(1, got.get("mNavBarStatus").getAsInt());
        // The MAC check accepts dash or colon separators.
        assertTrue(got.get("mMacAddress").getAsString().matches("\\p{XDigit}{2}([-:]\\p{XDigit}{2}){5}"));
        assertTrue(got.get("mPanelResolution").getAsString().matches("\\d+x\\d+"));
        // 8 of 15 steps
        assertEquals(53, got.get("mVolumeValue").getAsInt());
        assertEquals("-_-", got.get("mTouchControl").getAsString());
    }

    @Test
    public void aPropertyTheBoardLacksIsRefusedToTheClient() {
        // A property this board lacks is not dropped quietly. UnsupportedOperationException
        // reaches the caller for a set and for a get alike.
        assertThrows(UnsupportedOperationException.class,
                () -> platform.setTerminalProperties("{\"mDeviceID\":\"PANEL-7\"}"));
        assertThrows(UnsupportedOperationException.class,
                () -> platform.getTerminalProperties("{\"mTouchControl\":\"*_*\"}"));
    }

    @Test
    public void powerActionsSleepWakeAndRebootThePanel() throws Exception {
        // On this board, power action 3 reads back as mPowerStatus 2, where the V1 board test
        // reads 0.
        platform.setPowerActions(3);
        assertEquals(2, JsonParser.parseString(platform.getTerminalProperties("{\"mPowerStatus\":2147483647}"))
                .getAsJsonObject().get("mPowerStatus").getAsInt());
        platform.setPowerActions(4);
        assertTrue(middleware.isBacklightEnable());
        platform.setPowerActions(1);
        // The reboot is only counted by the PowerManager shadow, so the test process keeps
        // running.
        assertEquals(1, shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).getTimesRebooted());
    }

    @Test
    public void commandsRunInTheRootShellAndAppsAreInstalledAndUninstalled() throws Exception {
        File ran = new File(app.getFilesDir(), "ran");
        // executeCommand runs the string in a shell, so a file touched under the app's files
        // folder proves it ran.
        platform.executeCommand("touch " + ran.getAbsolutePath());
        assertTrue(ran.exists());

        assertTrue(platform.silentInstallApp("/sdcard/player.apk"));
        // Install is handed on as a broadcast whose apppath extra carries the path unchanged.
        assertEquals("/sdcard/player.apk", sent("com.android.jaldeza.installapp").getStringExtra("apppath"));

        // only a plain package name reaches the root shell
        File injected = new File(app.getFilesDir(), "injected");
        // false comes back and the file never appears, so the text after the semicolon was not
        // run.
        assertFalse(platform.silentUnInstallApp("com.example.app;touch " + injected.getAbsolutePath()));
        assertFalse(injected.exists());
    }

    @Test
    public void theSourceWindowOpensAndClosesOnlyOnA358Chip() throws Exception {
        TvCommonManager tv = TvCommonManager.getInstance();
        // Source 34 is set first, so the test can see whether showSourceWindow changes it and
        // whether closeSourceWindow restores it.
        tv.setInputSource(34);
        String hdmiWindow = "{\"sourceType\":1,\"x\":10,\"y\":20,\"w\":640,\"h\":360}";
        platform.showSourceWindow(hdmiWindow);
        // Without a 358 chip type, the call leaves the source as it was.
        assertEquals(34, tv.getCurrentTvInputSource());

        SystemProperties.set("ro.product.chip.type", "MSD358AXG");
        platform.showSourceWindow(hdmiWindow);
        // The switch to 23 happens off the calling thread, so it is polled for up to 50 times 20
        // ms, about 1 s.
        for (int i = 0; i < 50 && tv.getCurrentTvInputSource() != 23; i++) {
            Thread.sleep(20);
        }
        assertEquals(23, tv.getCurrentTvInputSource());
        platform.closeSourceWindow();
        // Closing returns to the source that was current before the window opened, here 34.
        assertEquals(34, tv.getCurrentTvInputSource());
    }

    @Test
    public void onlyThePasswordGuardItemShowsAndAScreenshotNeedsScreencap() throws Exception {
        assertTrue(platform.getItemVisibility("pwdProtect"));
        assertFalse(platform.getItemVisibility("languageSetting"));
        // this host has no screencap, so the client gets "", even with an earlier capture's file there
        Files.write(Paths.get(ScreenShotUtil.path), new byte[] {1});
        assertEquals("", platform.getScreenShot());
    }

    /**
     * Returns the first broadcast with the action in send order, or null when none was sent.
     */
    private Intent sent(String action) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }
}
