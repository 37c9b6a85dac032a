/*
 * Drives each network screen as a user would, starting from the launcher's network tile: the
 * overview, the Wi-Fi list with its connect, details, modify and add dialogs, the wired screen and
 * the mobile data screen. Radios, scans, saved networks and phone state are set through
 * Robolectric shadows before a screen opens. State changes arrive as sticky broadcasts that are
 * delivered by idling the main looper. The helpers find views in an activity, dialog or row, force
 * the RecyclerView to lay out so its rows exist, and read results back from the WifiManager or
 * from the middleware service object that the application binds.
 */
package com.jaldeza.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.IpConfiguration;
import android.net.NetworkInfo;
import android.net.StaticIpConfiguration;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldeza.SystemApplication;
import com.jaldeza.network.adapter.WifiListRvAdapter;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.settings.MainUiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xbh.platform.middleware.MiddleWareServiceStandIn;
import xbh.platform.middleware.NetWorkParams;

/**
 * The network jobs, each started from the launcher's network tile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class NetworkScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadowed system services, so values set on them are what the screens read.
     */
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private final TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    @Test
    public void overviewShowsLiveStateAndItsTitleGoesBack() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The address set here is what the connected Wi-Fi text shows after "Connected: ".
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf(wifi).setConnectionInfo(info);
        NetworkMainActivity overview = openOverview();
        // With the properties left at their defaults in this test, the mobile row is shown.
        assertEquals(View.VISIBLE, overview.findViewById(R.id.mobile_layout).getVisibility());

        // Ethernet state arrives through the connectivity broadcast and its NetworkInfo extra.
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                network(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_ETHERNET)));
        assertEquals("Disconnected", text(overview, R.id.eth_link_state));
        sendWifiState(NetworkInfo.DetailedState.AUTHENTICATING);
        // Each Wi-Fi detailed state has its own text, and CONNECTED adds the address from the
        // connection info.
        assertEquals("Authenticating…", text(overview, R.id.wifi_link_state));
        sendWifiState(NetworkInfo.DetailedState.CONNECTED);
        assertEquals("Connected: 192.168.1.20", text(overview, R.id.wifi_link_state));

        // The title goes back to the launcher and finishes the overview, instead of only
        // finishing.
        overview.findViewById(R.id.internet_re_title).performClick();
        assertEquals(MainUiActivity.class.getName(),
                shadowOf(overview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(overview.isFinishing());
    }

    @Test
    public void wifiSwitchTurnsTheRadioOnAndOff() {
        wifi.setWifiEnabled(false);
        // A sticky DISABLED broadcast makes the screen open in its Off state.
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        WifiActivity screen = openWifi();
        View control = screen.findViewById(R.id.contorl_wifi);

        control.performClick();
        assertTrue(wifi.isWifiEnabled());
        // The switch stays disabled between the request and the radio's ENABLED broadcast, so a
        // second tap can't race the first.
        assertFalse(control.isEnabled());
        assertEquals("Turning on…", text(screen, R.id.wifi_stated));
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        assertTrue(control.isEnabled());
        assertEquals("On", text(screen, R.id.wifi_stated));

        control.performClick();
        assertFalse(wifi.isWifiEnabled());
        // Turning off hides the list at once, before the DISABLED broadcast arrives.
        assertEquals(View.GONE, screen.findViewById(R.id.wifi_list).getVisibility());
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        assertTrue(control.isEnabled());
        assertEquals("Off", text(screen, R.id.wifi_stated));

        screen.findViewById(R.id.bt_add_new_wifi).performClick();
        // Adding a network needs the radio on; with it off, only a toast is shown.
        assertEquals("Turn on Wi-Fi first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanListPutsConnectedThenSavedFirstAndDropsDuplicatesAndHidden() {
        save("Office", WifiConfiguration.KeyMgmt.WPA_PSK);
        save("Home", WifiConfiguration.KeyMgmt.WPA_PSK);
        connectTo("Office");
        // Six scans: a hidden one with an empty SSID, an ad hoc one marked [IBSS], and a second,
        // weaker Office entry.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Cafe", "[ESS]", -40), scan("Home", "[WPA2-PSK-CCMP][ESS]", -60),
                scan("", "[ESS]", -30), scan("Office", "[WPA2-PSK-CCMP][ESS]", -70), scan("Party", "[IBSS]", -35),
                scan("Office", "[WPA2-PSK-CCMP][ESS]", -80)));
        WifiActivity screen = openWifi();
        // The "Connected" label needs a CONNECTED network state as well as the matching connection
        // info.
        sendWifiState(NetworkInfo.DetailedState.CONNECTED);

        // Office leads although its signal is the weakest, saved Home comes next, and Cafe goes
        // last although it is stronger; the empty SSID, the [IBSS] network and the repeated Office
        // are left out.
        assertEquals(Arrays.asList("Office|Connected", "Home|Saved", "Cafe|"), rows(screen));
    }

    @Test
    public void connectsToAnOpenAndASecuredNetworkWithCheckedStaticFields() {
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Cafe", "[ESS]", -40), scan("Home", "[WPA2-PSK-CCMP][ESS]", -50)));
        WifiActivity screen = openWifi();

        Dialog dialog = clickRow(screen, "Cafe");
        // An open network needs no password, so connect is enabled at once and saves the network
        // with key management NONE.
        assertTrue(dialog.findViewById(R.id.connect_button).isEnabled());
        dialog.findViewById(R.id.connect_button).performClick();
        WifiConfiguration cafe = saved("Cafe");
        assertTrue(cafe.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));

        dialog = clickRow(screen, "Home");
        View connect = dialog.findViewById(R.id.connect_button);
        assertFalse(connect.isEnabled());
        type(dialog, R.id.password, "secret1");
        // A WPA password needs at least 8 characters: 7 keeps connect disabled and 8 enables it.
        assertFalse(connect.isEnabled());
        type(dialog, R.id.password, "secret12");
        assertTrue(connect.isEnabled());
        dialog.findViewById(R.id.static_wifi_set_check).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.wifi_static_set).getVisibility());
        // A last part of 300 is over 255, so the hint shows as soon as the text changes.
        type(dialog, R.id.wifi_ip, "192.168.1.300");
        assertEquals("Invalid IP address", text(dialog, R.id.wifi_ip_hint));
        connect.performClick();
        // A failed check keeps the dialog open and saves nothing; the empty second DNS field is
        // flagged as well.
        assertTrue(dialog.isShowing());
        assertNull(saved("Home"));
        assertEquals("Invalid IP address", text(dialog, R.id.wifi_dns_2_hint));

        type(dialog, R.id.wifi_ip, "192.168.1.30");
        assertEquals("", text(dialog, R.id.wifi_ip_hint));
        type(dialog, R.id.wifi_subnet, "255.255.255.0");
        type(dialog, R.id.wifi_gateway, "192.168.1.1");
        type(dialog, R.id.wifi_dns_1, "8.8.8.8");
        type(dialog, R.id.wifi_dns_2, "8.8.4.4");
        connect.performClick();
        assertFalse(dialog.isShowing());
        WifiConfiguration home = saved("Home");
        // The PSK is saved in double quotes, as WifiConfiguration keeps ASCII passphrases.
        assertEquals("\"secret12\"", home.preSharedKey);
        assertEquals(IpConfiguration.IpAssignment.STATIC, home.getIpAssignment());
        StaticIpConfiguration ip = home.getStaticIpConfiguration();
        assertEquals("192.168.1.30/24", ip.getIpAddress().toString());
        assertEquals("192.168.1.1", ip.getGateway().getHostAddress());
        // InetAddress prints as "/host" when it was made without a host name.
        assertEquals("[/8.8.8.8, /8.8.4.4]", ip.getDnsServers().toString());
    }

    @Test
    public void savedNetworkIsModifiedForgottenAndConnected() {
        save("Home", WifiConfiguration.KeyMgmt.WPA_PSK);
        // The network id is kept to compare with the network the shadow last enabled.
        int work = save("Work", WifiConfiguration.KeyMgmt.WPA_PSK);
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Home", "[WPA2-PSK-CCMP][ESS]", -50),
                scan("Work", "[WPA2-PSK-CCMP][ESS]", -60)));
        WifiActivity screen = openWifi();
        send(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // The asserted order lists Work above Home, although Home's scan is stronger.
        assertEquals(Arrays.asList("Work|Saved", "Home|Saved"), rows(screen));

        Dialog details = clickRow(screen, "Work");
        // The frequency table shows only for the connected network, which Work is not.
        assertEquals(View.GONE, details.findViewById(R.id.wifi_hz_table).getVisibility());
        details.findViewById(R.id.change_wifi_data).performClick();
        Dialog modify = ShadowDialog.getLatestDialog();
        assertEquals("Work", text(modify, R.id.title));
        type(modify, R.id.password, "newsecret");
        modify.findViewById(R.id.connect_button).performClick();
        // Modifying updates the saved entry instead of adding one, so the count stays 2.
        assertEquals(2, wifi.getConfiguredNetworks().size());
        assertEquals("\"newsecret\"", saved("Work").preSharedKey);

        clickRow(screen, "Home").findViewById(R.id.remove_save_data).performClick();
        assertNull(saved("Home"));
        // A forgotten network stays in the list as a scan but loses its "Saved" label.
        assertEquals(Arrays.asList("Work|Saved", "Home|"), rows(screen));

        details = clickRow(screen, "Work");
        details.findViewById(R.id.connect_button).performClick();
        assertFalse(details.isShowing());
        assertEquals(work, (int) shadowOf(wifi).getLastEnabledNetwork().first);
        // Connecting enables the saved id and saves the configuration, then closes the dialog.
        assertTrue(shadowOf(wifi).wasConfigurationSaved());
        send(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // The next scan broadcast is what refreshes the row to "Connected".
        assertEquals(Arrays.asList("Work|Connected", "Home|"), rows(screen));
    }

    @Test
    public void connectedSavedNetworkShowsItsDetails() {
        save("Home", WifiConfiguration.KeyMgmt.WPA_PSK);
        connectTo("Home");
        // The details dialog also reads DHCP info, so an empty one is supplied.
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Home", "[WPA2-PSK-CCMP][ESS]", -50)));
        WifiActivity screen = openWifi();
        sendWifiState(NetworkInfo.DetailedState.CONNECTED);

        Dialog details = clickRow(screen, "Home");
        assertEquals(View.VISIBLE, details.findViewById(R.id.wifi_hz_table).getVisibility());
        assertEquals("Connected", text(details, R.id.wifi_status));
        // The 2412 MHz frequency set in connectTo shows as "2.4GHz".
        assertEquals("2.4GHz", text(details, R.id.wifi_frequency));
        assertEquals("WPA2 PSK", text(details, R.id.wifi_security));
        assertEquals(View.GONE, details.findViewById(R.id.connect_button).getVisibility());
    }

    @Test
    public void addsANetworkByNameAndSecurity() {
        WifiActivity screen = openWifi();
        screen.findViewById(R.id.bt_add_new_wifi).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_add_new).getVisibility());
        ((EditText) dialog.findViewById(R.id.wifi_ssid)).setText("Staff");
        ((Spinner) dialog.findViewById(R.id.sp_security)).setSelection(3);
        // Runs the spinner's queued selection callback, which switches the dialog to the chosen
        // security.
        idle();
        assertFalse(dialog.findViewById(R.id.connect_button).isEnabled());
        type(dialog, R.id.password, "staffpass");
        dialog.findViewById(R.id.connect_button).performClick();
        WifiConfiguration staff = saved("Staff");
        // Spinner position 3 gives EAP.
        assertTrue(staff.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP));
        // Unlike a PSK, the EAP password is stored in enterpriseConfig without quotes.
        assertEquals("staffpass", staff.enterpriseConfig.getPassword());
    }

    @Test
    public void wrongPasswordIsShownOnTheConnectedRow() {
        save("Home", WifiConfiguration.KeyMgmt.WPA_PSK);
        connectTo("Home");
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Home", "[WPA2-PSK-CCMP][ESS]", -50)));
        WifiActivity screen = openWifi();
        sendWifiState(NetworkInfo.DetailedState.AUTHENTICATING);
        send(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
        // A supplicant change with no error leaves the connected row showing the current detailed
        // state.
        assertEquals(Arrays.asList("Home|Authenticating…"), rows(screen));

        send(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        // ERROR_AUTHENTICATING in the supplicant broadcast turns that row's label into "Wrong
        // password".
        assertEquals(Arrays.asList("Home|Wrong password"), rows(screen));
    }

    @Test
    public void rowsAndClicksFollowAnEntryThatIsReplacedOrRemoved() {
        shadowOf(wifi).setScanResults(Arrays.asList(scan("A", "[ESS]", -40), scan("B", "[ESS]", -50), scan("C", "[ESS]", -60)));
        WifiActivity screen = openWifi();
        RecyclerView list = screen.findViewById(R.id.wifi_list);
        // Without the item animator, changes show on the next layout without running animations.
        list.setItemAnimator(null);
        WifiListRvAdapter adapter = (WifiListRvAdapter) list.getAdapter();
        // addData at position 0 replaces A with Z instead of inserting, so three rows remain.
        adapter.addData(0, scan("Z", "[ESS]", -40));
        assertEquals(Arrays.asList("Z|", "B|", "C|"), rows(screen));
        adapter.removeData(0);
        assertEquals(Arrays.asList("B|", "C|"), rows(screen));
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new WifiListRvAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                clicked.add(position);
            }

            @Override
            public void onLongClick(int position, View v) {
                clicked.add(position);
            }
        });
        list.getChildAt(0).performClick();
        list.getChildAt(1).performLongClick();
        // Click positions follow the list after the removal: 0 is B and 1 is C.
        assertEquals(Arrays.asList(0, 1), clicked);
    }

    @Test
    public void rowsTellTheSecurityFromTheScanCapabilities() {
        shadowOf(wifi).setScanResults(Arrays.asList(scan("A", "[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]", -50),
                scan("B", "[WPA2-PSK-CCMP][ESS]", -50), scan("C", "[WPA-PSK-TKIP][ESS]", -50),
                scan("D", "[PSK][ESS]", -50), scan("E", "[WEP][ESS]", -50), scan("F", "[WPA2-EAP-CCMP][ESS]", -50),
                scan("G", "[ESS]", -50)));
        // Opened directly, not through the overview, so the list fills only after the scan
        // broadcast below.
        WifiActivity screen = Robolectric.buildActivity(WifiActivity.class).setup().get();
        send(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        RecyclerView list = screen.findViewById(R.id.wifi_list);
        layout(list);
        List<String> security = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            security.add(text(row, R.id.wifi_name) + text(row, R.id.encryption_type) + " " + text(row, R.id.encryption_mode));
        }
        // Each entry is the name, the security code and the mode text: WPA with WPA2, or a bare
        // [PSK], gives "WPA/WPA2 PSK"; EAP gives code 3; no key type gives 0 and "None".
        assertEquals(Arrays.asList("A2 WPA/WPA2 PSK", "B2 WPA2 PSK", "C2 WPA PSK", "D2 WPA/WPA2 PSK", "E1 WEP",
                "F3 802.1x EAP", "G0 None"), security);

        Dialog dialog = clickRow(screen, "E");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.password_relativelayout).getVisibility());
        type(dialog, R.id.password, "wepkey12");
        dialog.findViewById(R.id.connect_button).performClick();
        // The WEP key is saved quoted into the first key slot.
        assertEquals("\"wepkey12\"", saved("E").wepKeys[0]);
    }

    @Test
    public void ethernetStaticFieldsAreCheckedAndHandedToTheMiddleware() {
        WiredNetworkActivity screen = open(openOverview(), R.id.eth_layout, WiredNetworkActivity.class);
        // DHCP is selected by default and the address fields stay hidden until static is chosen.
        assertTrue(((Checkable) screen.findViewById(R.id.enth_radio_ip_dhcp)).isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.enth_data_setting_layout).getVisibility());
        screen.findViewById(R.id.enth_radio_ip_static).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.enth_data_setting_layout).getVisibility());

        type(screen, R.id.enth_ip_addres, "192.168.1.300");
        assertEquals("Invalid IP address", text(screen, R.id.enth_ip_inspect));
        type(screen, R.id.enth_ip_addres, "192.168.1.50");
        assertEquals("", text(screen, R.id.enth_ip_inspect));
        submit(screen);
        assertFalse(screen.isFinishing());
        // Submitting with empty fields keeps the screen open, flags the last DNS field and hands
        // nothing to the middleware.
        assertEquals("Invalid IP address", text(screen, R.id.enth_sdns_inspect));
        assertNull(middleware().ethernetParams);

        type(screen, R.id.enth_subnet_addres, "255.255.255.0");
        type(screen, R.id.enth_gateway_addres, "192.168.1.1");
        type(screen, R.id.enth_fdns_addres, "8.8.8.8");
        type(screen, R.id.enth_sdns_addres, "8.8.4.4");
        submit(screen);
        NetWorkParams params = middleware().ethernetParams;
        // The middleware receives the five values in the order address, mask, gateway, first DNS,
        // second DNS.
        assertEquals(Arrays.asList("192.168.1.50", "255.255.255.0", "192.168.1.1", "8.8.8.8", "8.8.4.4"),
                Arrays.asList(params.getIp(), params.getNetmask(), params.getGateway(), params.getDns1(), params.getDns2()));
        assertTrue(screen.isFinishing());
        // A valid submit finishes the screen and returns to the overview.
        assertEquals(NetworkMainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        WiredNetworkActivity again = Robolectric.buildActivity(WiredNetworkActivity.class).setup().get();
        // A fresh screen reads back the static mode and the address just submitted.
        assertEquals(View.VISIBLE, again.findViewById(R.id.enth_data_setting_layout).getVisibility());
        assertEquals("192.168.1.50", text(again, R.id.enth_ip_addres));
    }

    @Test
    public void ethernetGoesBackToDhcp() {
        // The mode text is upper case here, and the screen still opens with the static fields
        // shown.
        middleware().ethernetMode = "STATIC";
        WiredNetworkActivity screen = open(openOverview(), R.id.eth_layout, WiredNetworkActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.enth_data_setting_layout).getVisibility());
        screen.findViewById(R.id.enth_radio_ip_dhcp).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.enth_data_setting_layout).getVisibility());
        submit(screen);
        // Submitting DHCP still hands parameters to the middleware, with no address in them.
        assertNull(middleware().ethernetParams.getIp());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mobileDataSwitchWithoutSimShowsTheNotice() {
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        MobileActivity screen = open(openOverview(), R.id.mobile_layout, MobileActivity.class);
        Checkable data = screen.findViewById(R.id.contorl_wifi);
        ((View) data).performClick();
        assertEquals("No SIM card", ShadowToast.getTextOfLatestToast());
        // Without a SIM the switch stays off and mobile data stays disabled.
        assertFalse(data.isChecked());
        assertFalse(phone.isDataEnabled());
    }

    @Test
    public void mobileDataSwitchTurnsDataOnAndOffAndStateReachesTheOverview() {
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setSimOperator("46001");
        shadowOf(phone).setNetworkOperator("46001");
        shadowOf(phone).setNetworkOperatorName("UNICOM");
        shadowOf(phone).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        NetworkMainActivity overview = openOverview();
        // With no active network, the overview keeps "Not connected" even after data connects
        // below.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MobileActivity screen = open(overview, R.id.mobile_layout, MobileActivity.class);
        // The line joins the network operator code, the operator name and the type, where LTE
        // shows as 4G.
        assertEquals("Operator: 46001 UNICOM Network: 4G", text(screen, R.id.mobile_setting_option));

        screen.findViewById(R.id.contorl_wifi).performClick();
        assertTrue(phone.isDataEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.open_mobile_info).getVisibility());

        // Calls the listener the screen registered with the phone directly; the idle below lets
        // its update reach the views.
        shadowOf(phone).getListener().onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTED);
        idle();
        // The operator name comes from the SIM code, not from the network operator name set above.
        assertEquals("China Unicom", text(screen, R.id.mobile_content));
        assertEquals("4G", text(screen, R.id.network_content));
        assertEquals("Not connected", text(overview, R.id.mobile_link_state));

        screen.findViewById(R.id.contorl_wifi).performClick();
        assertFalse(phone.isDataEnabled());
        // Turning data off swaps the info panel for the tip.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.open_mobile_tip).getVisibility());
    }

    private NetworkMainActivity openOverview() {
        MainUiActivity launcher = Robolectric.buildActivity(MainUiActivity.class).setup().get();
        launcher.findViewById(R.id.network).performClick();
        // The tile starts an implicit intent, so the manifest must resolve it to the overview.
        Intent tile = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, tile.getAction());
        ActivityInfo target = app.getPackageManager().resolveActivity(tile, 0).activityInfo;
        assertEquals(NetworkMainActivity.class.getName(), target.name);
        // The overview is built with the tile's own intent, as the system would start it.
        return Robolectric.buildActivity(NetworkMainActivity.class, tile).setup().get();
    }

    private <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        from.findViewById(row).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        // The row must start exactly the expected screen, which is then built from that intent.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private WifiActivity openWifi() {
        return open(openOverview(), R.id.wifi_layout, WifiActivity.class);
    }

    private MiddleWareServiceStandIn middleware() {
        // The binding is delivered on the main looper, so the queue runs before mService is read.
        idle();
        return (MiddleWareServiceStandIn) SystemApplication.mService;
    }

    /** The network broadcasts are sticky, as the system sends them. */
    private void send(Intent intent) {
        // A sticky broadcast also reaches receivers registered later, and the idle delivers it
        // before the caller checks.
        app.sendStickyBroadcast(intent);
        idle();
    }

    private void sendWifiState(NetworkInfo.DetailedState state) {
        send(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, network(state, ConnectivityManager.TYPE_WIFI)));
    }

    private static NetworkInfo network(NetworkInfo.DetailedState state, int type) {
        // Only the CONNECTED state is marked connected; each one is reported as available.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, type, 0, true, state == NetworkInfo.DetailedState.CONNECTED);
        shadowOf(info).setDetailedState(state);
        return info;
    }

    private static ScanResult scan(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // The BSSID's last digit comes from the level, e.g. -35 gives 5 and -40 gives 0, so scans
        // with equal last digits share a BSSID.
        result.BSSID = "02:00:00:00:00:0" + Math.abs(level % 10);
        result.capabilities = capabilities;
        result.level = level;
        // Every scan is on 2412 MHz, in the 2.4 GHz band.
        result.frequency = 2412;
        return result;
    }

    private int save(String ssid, int keyMgmt) {
        WifiConfiguration config = new WifiConfiguration();
        // Saved SSIDs are wrapped in double quotes, the same form that saved() compares against.
        config.SSID = "\"" + ssid + "\"";
        config.allowedKeyManagement.set(keyMgmt);
        return wifi.addNetwork(config);
    }

    private WifiConfiguration saved(String ssid) {
        for (WifiConfiguration config : wifi.getConfiguredNetworks()) {
            // Returns the first match, or null when no saved network has this SSID.
            if (config.SSID.equals("\"" + ssid + "\"")) {
                return config;
            }
        }
        return null;
    }

    private void connectTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Only the SSID and frequency are set, so the connection has no address.
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(2412);
        shadowOf(wifi).setConnectionInfo(info);
    }

    private static void type(Object window, int id, String text) {
        EditText field = find(window, id);
        // The field takes focus before its text changes, as it does when a user types.
        field.requestFocus();
        field.setText(text);
    }

    private static void submit(WiredNetworkActivity screen) {
        // The submit control is found by its "SUBMIT" tag in the whole window.
        screen.getWindow().getDecorView().findViewWithTag("SUBMIT").performClick();
    }

    private Dialog clickRow(WifiActivity screen, String ssid) {
        RecyclerView list = screen.findViewById(R.id.wifi_list);
        // Rows exist only after a layout pass, so the list is laid out before they are searched.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ssid.equals(((TextView) row.findViewById(R.id.wifi_name)).getText().toString())) {
                row.performClick();
                // The row click opens a dialog, which is taken as the latest one shown.
                return ShadowDialog.getLatestDialog();
            }
        }
        // Fails the test when no visible row has this name.
        throw new AssertionError("no row " + ssid);
    }

    private static List<String> rows(WifiActivity screen) {
        RecyclerView list = screen.findViewById(R.id.wifi_list);
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView state = row.findViewById(R.id.wifi_connect_bool);
            rows.add(((TextView) row.findViewById(R.id.wifi_name)).getText() + "|"
                    + (state.getVisibility() == View.VISIBLE ? state.getText() : ""));
        }
        return rows;
    }

    private static void layout(View view) {
        idle();
        // A fixed 1600 by 900 size sized for the landscape qualifier, so the list lays out its
        // rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1600, 900);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(Object window, int id) {
        // Looks the id up in a Dialog, a View or else an Activity, so one helper serves screens,
        // dialogs and rows.
        return (V) (window instanceof Dialog ? ((Dialog) window).findViewById(id)
                : window instanceof View ? ((View) window).findViewById(id) : ((Activity) window).findViewById(id));
    }

    private static String text(Object window, int id) {
        return ((TextView) find(window, id)).getText().toString();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as broadcasts and posted view updates.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
