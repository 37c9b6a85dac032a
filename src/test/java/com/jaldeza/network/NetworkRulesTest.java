/*
 * Checks the small rules the network screens rest on, each through a static helper or one screen
 * built on its own: validating IP text, deriving Wi-Fi security from key management, state and
 * label texts, the Ethernet address mode read from the middleware, and SIM checks. Phone state is
 * set through Robolectric shadows. The middleware service object is reached only after the main
 * looper has run the application's queued binding. One test builds the overview twice with the
 * same not-support properties and expects different rows.
 */
package com.jaldeza.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemProperties;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaldeza.SystemApplication;
import com.jaldeza.network.adapter.WifiListRvAdapter;
import com.jaldeza.network.setting.EthernetSetting;
import com.jaldeza.network.setting.WifiSetting;
import com.jaldeza.network.utils.ConfigUtils;
import com.jaldeza.network.utils.MobileNetworkUtil;
import com.jaldeza.system.setting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;
import java.util.List;

import xbh.platform.middleware.MiddleWareServiceStandIn;

/**
 * The rules the network jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class NetworkRulesTest {
    /**
     * The test application, which also holds the bound middleware service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Wi-Fi that is off has no list of saved networks. */
    @Implements(WifiManager.class)
    public static class ShadowWifiOff extends ShadowWifiManager {
        @Implementation
        protected List<WifiConfiguration> getConfiguredNetworks() {
            return null;
        }
    }

    @Test
    @Config(shadows = ShadowWifiOff.class)
    public void wifiRowsBindWithoutAListOfSavedNetworks() {
        ScanResult cafe = new ScanResult();
        cafe.SSID = "Cafe";
        // An open network: its capabilities carry no key type.
        cafe.capabilities = "[ESS]";
        List<ScanResult> scans = Arrays.asList(cafe);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        // Both adapter constructors are tried, the one without a WifiManager and the one with it
        // and a null last argument.
        for (WifiListRvAdapter adapter : new WifiListRvAdapter[]{new WifiListRvAdapter(scans, app),
                new WifiListRvAdapter(scans, app, wifi, null)}) {
            // The FrameLayout only serves as the parent for inflating the row.
            WifiListRvAdapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(row, 0);
            assertEquals("Cafe", ((TextView) row.itemView.findViewById(R.id.wifi_name)).getText().toString());
        }
    }

    @Test
    public void ipFieldsTakeOnlyFourDottedNumbersWithANonZeroFirst() {
        // The accepted forms are four dotted numbers of 0 to 255 with a non-zero first number;
        // zero parts after the first are allowed.
        assertTrue(ConfigUtils.matchIP("255.255.0.0"));
        assertTrue(ConfigUtils.matchIP("10.0.0.9"));
        assertFalse(ConfigUtils.matchIP("0.1.2.3"));
        assertFalse(ConfigUtils.matchIP("256.1.1.1"));
        assertFalse(ConfigUtils.matchIP("1.1.1.256"));
        // A leading zero in the first part is rejected, and so are three or five parts and null.
        assertFalse(ConfigUtils.matchIP("01.1.1.1"));
        assertFalse(ConfigUtils.matchIP("1.1.1"));
        assertFalse(ConfigUtils.matchIP("1.1.1.1.1"));
        assertFalse(ConfigUtils.matchIP(null));
    }

    @Test
    public void savedNetworkSecurityComesFromItsKeyManagement() {
        // Codes: PSK gives 2; EAP or 802.1X gives 3; NONE gives 1 when a WEP key is set and 0 when
        // not.
        assertEquals(2, WifiSetting.getSecurity(config(WifiConfiguration.KeyMgmt.WPA_PSK)));
        assertEquals(3, WifiSetting.getSecurity(config(WifiConfiguration.KeyMgmt.WPA_EAP)));
        assertEquals(3, WifiSetting.getSecurity(config(WifiConfiguration.KeyMgmt.IEEE8021X)));
        WifiConfiguration wep = config(WifiConfiguration.KeyMgmt.NONE);
        // WEP keys are stored in double quotes, as WifiConfiguration keeps ASCII keys.
        wep.wepKeys[0] = "\"abcde\"";
        assertEquals(1, WifiSetting.getSecurity(wep));
        assertEquals(0, WifiSetting.getSecurity(config(WifiConfiguration.KeyMgmt.NONE)));
    }

    @Test
    public void wifiStateTextFallsBackToIdleAfterTheKnownStates() {
        // The state is passed as its enum ordinal; a state past the ones the method knows comes
        // back as "Idle".
        assertEquals("Idle", ConfigUtils.getStateChanged(app, NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal()));
    }

    @Test
    public void ethernetModeIsAutomaticOnlyWhenEmptyOrDhcp() {
        // The mode is read from the middleware service object's field at each call, so changing it
        // here changes the next result.
        MiddleWareServiceStandIn middleware = middleware();
        middleware.ethernetMode = "";
        // An empty mode counts as automatic, as "dhcp" does; any other text, such as "manual",
        // means a static address.
        assertTrue(EthernetSetting.isAutoIP());
        middleware.ethernetMode = "dhcp";
        assertTrue(EthernetSetting.isAutoIP());
        middleware.ethernetMode = "manual";
        assertFalse(EthernetSetting.isAutoIP());
    }

    @Test
    public void operatorAndNetworkTypeLabels() {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        String[] operators = {"46002", "46011", "310260", ""};
        // Two known codes map to operator names, an unknown code is shown as the code itself, and
        // an empty code gives "Unknown operator".
        String[] names = {"China Mobile", "China Telecom", "310260", "Unknown operator"};
        for (int i = 0; i < operators.length; i++) {
            shadowOf(phone).setSimOperator(operators[i]);
            assertEquals(names[i], MobileNetworkUtil.getProvidersName(app, phone));
        }
        // EDGE counts as 2G and HSPAP as 3G; GSM is not mapped and falls back to "Unknown".
        assertEquals("2G", MobileNetworkUtil.getNetworkType(app, TelephonyManager.NETWORK_TYPE_EDGE));
        assertEquals("3G", MobileNetworkUtil.getNetworkType(app, TelephonyManager.NETWORK_TYPE_HSPAP));
        assertEquals("Unknown", MobileNetworkUtil.getNetworkType(app, TelephonyManager.NETWORK_TYPE_GSM));
    }

    @Test
    public void onlyAnUnknownOrAbsentSimCountsAsNoSim() {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        int[] states = {TelephonyManager.SIM_STATE_UNKNOWN, TelephonyManager.SIM_STATE_PIN_REQUIRED,
                TelephonyManager.SIM_STATE_NETWORK_LOCKED};
        // Of the states tried, only SIM_STATE_UNKNOWN counts as no SIM; locked or PIN-protected
        // cards still count as present.
        boolean[] hasSim = {false, true, true};
        for (int i = 0; i < states.length; i++) {
            shadowOf(phone).setSimState(states[i]);
            assertEquals(hasSim[i], MobileNetworkUtil.hasSimCard(phone));
        }
    }

    @Test
    public void rowsFollowTheNotSupportProperties() {
        SystemProperties.set("persist.sys.mobile.not.support", "false");
        SystemProperties.set("persist.sys.eth.not.support", "false");
        // With both properties "false", the first screen hides the mobile row and shows the
        // Ethernet row.
        NetworkMainActivity first = Robolectric.buildActivity(NetworkMainActivity.class).setup().get();
        assertEquals(View.GONE, first.findViewById(R.id.mobile_layout).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.eth_layout).getVisibility());
        // The second screen, built with the properties unchanged, hides the Ethernet row instead,
        // so building the first screen changes what the second one reads.
        NetworkMainActivity next = Robolectric.buildActivity(NetworkMainActivity.class).setup().get();
        assertEquals(View.GONE, next.findViewById(R.id.eth_layout).getVisibility());
        assertEquals(View.VISIBLE, next.findViewById(R.id.wifi_layout).getVisibility());
    }

    private static WifiConfiguration config(int keyMgmt) {
        WifiConfiguration config = new WifiConfiguration();
        // Only the key management bit is set; the SSID stays unset because getSecurity is the only
        // reader.
        config.allowedKeyManagement.set(keyMgmt);
        return config;
    }

    private static MiddleWareServiceStandIn middleware() {
        // The middleware binding is delivered on the main looper, so the queue is run before
        // mService is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (MiddleWareServiceStandIn) SystemApplication.mService;
    }
}
