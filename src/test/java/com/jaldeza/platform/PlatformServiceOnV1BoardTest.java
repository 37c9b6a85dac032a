package com.jaldeza.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemProperties;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldeza.system.setting.IPlatformInterface;
import com.talrarex.sdk3.Source.EnumSource;
import com.talrarex.sdk3.Source.SourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PlatformService's binder on a V1 board: each call reaches MiddlewareV1PlatformProxy and the vendor SDK. */
@RunWith(RobolectricTestRunner.class)
public class PlatformServiceOnV1BoardTest {
    private Application app;
    private IPlatformInterface platform;

    @Before
    public void bind() {
        app = RuntimeEnvironment.getApplication();
        platform = IPlatformInterface.Stub.asInterface(
                Robolectric.buildService(PlatformService.class).create().get().onBind(new Intent()));
    }

    @Test
    public void terminalPropertiesAreSetAndReadAsOneJsonBatch() throws Exception {
        new SourceHelper().changeToSource(EnumSource.ANDROID);
        platform.setTerminalProperties("{\"mDeviceID\":\"PANEL-7\",\"mTouchControl\":\"1\",\"mBackLight\":30,"
                + "\"mProtectedApp\":1,\"mBootUpApp\":4,\"mNavBarStatus\":0,\"mVolumeValue\":60,"
                + "\"mLogConfigure\":\"{\\\"switch\\\":true}\"}");
        // guarding an app brings the panel home
        assertEquals(Intent.CATEGORY_HOME, shadowOf(app).getNextStartedActivity().getCategories().iterator().next());
        Intent logService = shadowOf(app).getNextStartedService();
        while (!"ACTION_SET_LOG_CONFIG".equals(logService.getAction())) {
            logService = shadowOf(app).getNextStartedService();
        }
        assertEquals("{\"switch\":true}", logService.getStringExtra("EXTRA_JSON_CONFIG"));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        JsonObject got = JsonParser.parseString(platform.getTerminalProperties("{\"mDeviceID\":\"*_*\","
                + "\"mTouchControl\":\"*_*\",\"mBackLight\":2147483647,\"mProtectedApp\":2147483647,"
                + "\"mBootUpApp\":2147483647,\"mNavBarStatus\":2147483647}")).getAsJsonObject();
        assertEquals("PANEL-7", got.get("mDeviceID").getAsString());
        assertEquals("1", got.get("mTouchControl").getAsString());
        assertEquals(30, got.get("mBackLight").getAsInt());
        assertEquals(1, got.get("mProtectedApp").getAsInt());
        assertEquals(4, got.get("mBootUpApp").getAsInt());
        assertEquals(0, got.get("mNavBarStatus").getAsInt());
    }

    @Test
    public void aGuardedSourceIsSwitchedToAndThePasswordGuardIsSet() throws Exception {
        platform.setTerminalProperties("{\"mProtectedApp\":3}");
        assertEquals(EnumSource.VGA1, new SourceHelper().getCurSourceId());
        assertEquals(3, JsonParser.parseString(platform.getTerminalProperties("{\"mProtectedApp\":2147483647}"))
                .getAsJsonObject().get("mProtectedApp").getAsInt());

        platform.setPWDProtectedEnable(true);
        assertEquals("true", SystemProperties.get("persist.xbh.pwd.guard.enable"));
    }
}
