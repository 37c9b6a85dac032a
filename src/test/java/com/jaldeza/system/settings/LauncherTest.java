/*
 * Drives the launcher activity in a 1920x1080 landscape configuration. It checks that the six
 * tiles show their labels and that the network flag changes its icon once Wi-Fi is connected. It
 * also checks where two of the tiles lead and that a second click made soon after the first is
 * dropped. clickTile builds a fresh launcher on every call, so each click starts from a new
 * activity with an empty started-activity queue.
 */
package com.jaldeza.system.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldeza.system.about.AboutActivity;
import com.jaldeza.system.ota.OtaUpdateSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class LauncherTest {

    /** Launches the launcher, clicks one tile and returns what it started. */
    public static Intent clickTile(int tileId) {
        // setup() takes the activity through create, start and resume, so the tile views exist and
        // have their click listeners before findViewById is called.
        MainUiActivity launcher = Robolectric.buildActivity(MainUiActivity.class).setup().get();
        launcher.findViewById(tileId).performClick();
        // Pops the oldest intent the launcher started, or null if the click started nothing; a
        // caller that calls getAction on null fails with a NullPointerException.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void showsSixTilesAndTheWifiState() {
        ActivityController<MainUiActivity> controller = Robolectric.buildActivity(MainUiActivity.class).setup();
        MainUiActivity launcher = controller.get();
        // The two arrays are parallel: tiles[i] must show labels[i] as the text of its first
        // child, so reorder or extend them together.
        int[] tiles = {R.id.network, R.id.imagesound, R.id.schedule, R.id.general, R.id.upgrade, R.id.about};
        String[] labels = {"Network", "Picture & sound", "Schedule", "General", "Upgrade", "About"};
        for (int i = 0; i < tiles.length; i++) {
            View tile = launcher.findViewById(tiles[i]);
            assertTrue(tile.isShown());
            assertEquals(labels[i], ((TextView) ((ViewGroup) tile).getChildAt(0)).getText().toString());
        }
        View flag = launcher.findViewById(R.id.network_flag);
        // Before any network is faked, the flag's background is built from the wlan drawable.
        assertEquals(R.drawable.icon_settings_wlan_normal_4, shadowOf(flag.getBackground()).getCreatedFromResId());

        // Wi-Fi is switched on, and a connected TYPE_WIFI NetworkInfo is put on the shadow
        // connectivity manager; together they form the connected state the second flag assertion
        // expects.
        Context app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Pausing and resuming the same activity comes before the second check; the flag view
        // found earlier is reused, so its background must have been replaced in place.
        controller.pause().resume();
        assertEquals(R.drawable.icon_settings_wifi_normal_4, shadowOf(flag.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pictureTileOpensSystemSettingsAndA358NetworkTileWifi() {
        assertEquals(Settings.ACTION_SETTINGS, clickTile(R.id.imagesound).getAction());
        // The property is set after the first click; the network click that follows runs on a new
        // launcher built after the property was set.
        SystemProperties.set("ro.product.chip.type", "AML358");
        assertEquals(Settings.ACTION_WIFI_SETTINGS, clickTile(R.id.network).getAction());
    }

    @Test
    public void secondClickWithinTheGuardIsDropped() throws InterruptedException {
        MainUiActivity launcher = Robolectric.buildActivity(MainUiActivity.class).setup().get();
        launcher.findViewById(R.id.about).performClick();
        launcher.findViewById(R.id.upgrade).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // The upgrade click came right after the about click and started nothing, so only one
        // intent was queued.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // About two seconds of real time pass before the upgrade tile is clicked again, and this
        // time the click is accepted.
        Thread.sleep(1900);
        launcher.findViewById(R.id.upgrade).performClick();
        assertEquals(OtaUpdateSelectActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
