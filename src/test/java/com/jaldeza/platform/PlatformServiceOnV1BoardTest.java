/*
 * Drives PlatformService through the IPlatformInterface binder that bind() obtains from a freshly
 * created service, and checks what each call leaves behind in the Robolectric application. The
 * JSON batch test writes settings with setTerminalProperties and reads them back with
 * getTerminalProperties, then checks each value. It also checks the side effects: started
 * activities and services, the JVM default time zone, the music stream volume and the input
 * source. The default time zone is JVM-wide, so the batch test saves it first and sets it back
 * after its check. poweredOff() reads ShadowLog, so the power-off test only sees what was logged
 * under the XbhManager tag.
 */
package com.jaldeza.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldeza.system.setting.IPlatformInterface;
import com.talrarex.sdk3.Source.EnumSource;
import com.talrarex.sdk3.Source.SourceHelper;
import com.talrarex.sdk3.System.SystemHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** PlatformService's binder on a V1 board: each call reaches MiddlewareV1PlatformProxy and the vendor SDK. */
@RunWith(RobolectricTestRunner.class)
public class PlatformServiceOnV1BoardTest {
    private Application app;
    private IPlatformInterface platform;

    /**
     * Each test gets its own service instance, because the binder comes from onBind on a service
     * built and created before every test.
     */
    @Before
    public void bind() {
        app = RuntimeEnvironment.getApplication();
        platform = IPlatformInterface.Stub.asInterface(
                Robolectric.buildService(PlatformService.class).create().get().onBind(new Intent()));
    }

    @Test
    public void terminalPropertiesAreSetAndReadAsOneJsonBatch() throws Exception {
        // Setting mTimeZone changes the JVM default zone, which later code and tests also read, so
        // the zone is kept here and restored once the new offset has been checked.
        TimeZone zone = TimeZone.getDefault();
        // The batch starts from the Android source; in aGuardedSourceIsSwitchedTo the guard value
        // 3 moves the source to VGA1 instead.
        new SourceHelper().changeToSource(EnumSource.ANDROID);
        // mLogConfigure carries a JSON object as an escaped string, and it is later forwarded
        // unchanged as the log service's extra. mTimeZone is a number of hours: -3.5 becomes a raw
        // offset of -3.5 × 3,600,000 = -12,600,000 ms.
        platform.setTerminalProperties("{\"mDeviceID\":\"PANEL-7\",\"mTouchControl\":\"1\",\"mBackLight\":30,"
                + "\"mProtectedApp\":1,\"mBootUpApp\":4,\"mNavBarStatus\":0,\"mVolumeValue\":60,"
                + "\"mLogConfigure\":\"{\\\"switch\\\":true}\",\"mRotation\":\"1\",\"mTimeZone\":-3.5}");
        // The power action requested here is what the read-back later reports as mPowerStatus 0.
        platform.setPowerActions(3);
        // guarding an app brings the panel home
        assertEquals(Intent.CATEGORY_HOME, shadowOf(app).getNextStartedActivity().getCategories().iterator().next());
        // Started services queue up in start order, so the loop discards the others the batch
        // started until it reaches the log configuration intent.
        Intent logService = shadowOf(app).getNextStartedService();
        while (!"ACTION_SET_LOG_CONFIG".equals(logService.getAction())) {
            logService = shadowOf(app).getNextStartedService();
        }
        assertEquals("{\"switch\":true}", logService.getStringExtra("EXTRA_JSON_CONFIG"));
        // the zone is set on a thread of its own
        for (int i = 0; i < 100 && TimeZone.getDefault().getRawOffset() != -3.5 * 3600000; i++) {
            Thread.sleep(20);
        }
        // The loop polls up to 100 times at 20 ms, so about 2 s at most; the delta of 0 makes the
        // offset check exact.
        assertEquals(-3.5 * 3600000, TimeZone.getDefault().getRawOffset(), 0);
        TimeZone.setDefault(zone);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // A volume of 60 out of 100 on a 15-step music stream gives 60 × 15 / 100 = 9.
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The values in this request only name the keys wanted: "*_*" for string keys and
        // Integer.MAX_VALUE for numeric ones. Each comes back replaced by the current setting,
        // which is why every read value below differs from the request.
        JsonObject got = JsonParser.parseString(platform.getTerminalProperties("{\"mDeviceID\":\"*_*\","
                + "\"mTouchControl\":\"*_*\",\"mBackLight\":2147483647,\"mProtectedApp\":2147483647,"
                + "\"mBootUpApp\":2147483647,\"mNavBarStatus\":2147483647,\"mRotation\":\"*_*\",\"mVolumeValue\":2147483647,"
                + "\"mPowerStatus\":2147483647,\"mMacAddress\":\"*_*\",\"mPanelResolution\":\"*_*\"}")).getAsJsonObject();
        // Keys sent as strings (mDeviceID, mTouchControl, mRotation) come back as strings, and
        // numeric keys come back as numbers.
        assertEquals("PANEL-7", got.get("mDeviceID").getAsString());
        assertEquals("1", got.get("mTouchControl").getAsString());
        assertEquals(30, got.get("mBackLight").getAsInt());
        assertEquals(1, got.get("mProtectedApp").getAsInt());
        assertEquals(4, got.get("mBootUpApp").getAsInt());
        assertEquals(0, got.get("mNavBarStatus").getAsInt());
        assertEquals("1", got.get("mRotation").getAsString());
        assertEquals(60, got.get("mVolumeValue").getAsInt());
        // asleep
        assertEquals(0, got.get("mPowerStatus").getAsInt());
        // the About screen's rows come from the same calls
        assertTrue(got.get("mMacAddress").getAsString().matches("\\p{XDigit}{2}(:\\p{XDigit}{2}){5}"));
        assertTrue(got.get("mPanelResolution").getAsString().matches("\\d+x\\d+"));
    }

    @Test
    public void aGuardedSourceIsSwitchedTo() throws Exception {
        // A batch may carry a single key; the other settings are left out of the request entirely.
        platform.setTerminalProperties("{\"mProtectedApp\":3}");
        assertEquals(EnumSource.VGA1, new SourceHelper().getCurSourceId());
        assertEquals(3, JsonParser.parseString(platform.getTerminalProperties("{\"mProtectedApp\":2147483647}"))
                .getAsJsonObject().get("mProtectedApp").getAsInt());
    }

    @Test
    public void aDelayedPowerOffWaitsForItsDelay() {
        // The delay is in milliseconds: 5000 ms splits into a 4 s idle that must not yet power off
        // and a final 1 s that must.
        assertTrue(new SystemHelper().powerOff(5000));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(poweredOff());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(poweredOff());
    }

    /** What the board's framework was asked, as its stand-in logs it. */
    private static boolean poweredOff() {
        // Returns true as soon as any XbhManager log line starts with "powerOff:". The messages
        // logged after that prefix are not checked.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XbhManager")) {
            if (item.msg.startsWith("powerOff:")) {
                return true;
            }
        }
        return false;
    }
}
