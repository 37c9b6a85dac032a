/*
 * Drives the general settings screen through the launcher under Robolectric on a 1920x1080
 * landscape display, pressing D-pad keys on each row and checking what ends up in stored settings,
 * preferences, broadcasts, dialogs and toasts. Every test starts from openGeneral, which reaches
 * the screen the way a user would, and then finds rows through row and reads them through value.
 * lastBroadcast looks up the newest intent the application sent for an action, so tests can also
 * check that nothing was sent. Several tests open the screen a second time to check that a stored
 * value is shown again.
 */
package com.jaldeza.system.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldeza.SystemApplication;
import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.base.utils.SharedPreferencesUtils;
import com.jaldeza.system.setting.utils.SharedPreferenceOperate;
import com.jaldeza.system.settings.MainUiActivity;
import com.jaldeza.system.settings.TimerSettingActivity;
import com.jaldeza.time.lib.TimingDBOPHelper;
import com.jaldeza.time.lib.db.SettingModeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The general settings rows an older board shows (OldMiddlewarePlatformProxy), each opened from
 * the launcher's General tile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class GeneralSettingsTest {

    /**
     * Shared by the instance helpers and tests to read settings, preferences and the broadcasts
     * recorded by its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    public static Activity openGeneral() {
        // setup() takes the launcher through create, start and resume, so its General tile is laid
        // out and can take a click.
        Activity launcher = Robolectric.buildActivity(MainUiActivity.class).setup().get();
        launcher.findViewById(com.jaldeza.system.settings.R.id.general).performClick();
        // The click only records the intent on the shadow, so the test starts
        // GeneralSettingsActivity itself with that same intent, extras included.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GeneralSettingsActivity.class.getName(), started.getComponent().getClassName());
        Activity general = Robolectric.buildActivity(GeneralSettingsActivity.class, started).setup().get();
        // Runs the work the screen posts while it opens, such as initial focus and row values,
        // before any assertion reads them.
        ShadowLooper.idleMainLooper();
        return general;
    }

    /** The focusable part of the row added to the given container. */
    private static View row(Activity activity, int containerId) {
        // Each container holds one inflated bar as its first child, and the focusable view is
        // inside that bar.
        View bar = ((ViewGroup) activity.findViewById(containerId)).getChildAt(0);
        View focus = bar.findViewById(R.id.select_bar_focuse);
        // Switch rows use select_bar_focuse and the date row uses date_time_bar_focuse. If a bar
        // has neither, the result is null.
        return focus != null ? focus : bar.findViewById(R.id.date_time_bar_focuse);
    }

    private static void press(View view, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // Idling after the key lets posted handlers, broadcasts and dialog updates finish before
        // the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the bar's value text, such as "On" or a language name. It only works for switch-style
     * bars that contain select_bar_value_txt.
     */
    private static String value(Activity activity, int containerId) {
        return ((TextView) ((ViewGroup) activity.findViewById(containerId)).getChildAt(0)
                .findViewById(R.id.select_bar_value_txt)).getText().toString();
    }

    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Scans from the newest intent backwards, so a repeated action gives its latest extras,
        // for example AssistantFlag 0 after a later left press.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        // Null means the action was never sent, which the tests use to check that no report or
        // wipe happened.
        return null;
    }

    @Test
    public void olderBoardShowsItsRows() {
        Activity general = openGeneral();
        int[] shown = {R.id.linearlayout_set_language, R.id.linearlayout_touchAssistan,
                R.id.linearlayout_set_land_port, R.id.linearlayout_set_auto_network_time,
                R.id.linearlayout_set_date_time, R.id.linearlayout_set_restoretodefault,
                R.id.linearlayout_set_localplayintercal, R.id.linearlayout_set_show_navbar};
        // These rows are set to GONE for this board even though they exist in the layout.
        int[] hidden = {R.id.linearlayout_set_password, R.id.linearlayout_set_show_poweron,
                R.id.linearlayout_set_show_protect, R.id.linearlayout_set_show_statusbar,
                R.id.linearlayout_touch_flip, R.id.ll_usb_lock, R.id.linearlayout_log_settings,
                R.id.linearlayout_4gnetwork_detection};
        for (int id : shown) {
            assertEquals(View.VISIBLE, general.findViewById(id).getVisibility());
        }
        for (int id : hidden) {
            assertEquals(View.GONE, general.findViewById(id).getVisibility());
        }
        // Focus starts on the first row, so D-pad navigation begins at the language row.
        assertTrue(row(general, R.id.linearlayout_set_language).isFocused());
    }

    @Test
    public void languageRowSwitchesTheSystemLocale() {
        Activity general = openGeneral();
        assertEquals("English", value(general, R.id.linearlayout_set_language));
        // Each right press moves to the next language and changes the process default locale:
        // English, then Simplified Chinese, then Traditional Chinese.
        press(row(general, R.id.linearlayout_set_language), KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(Locale.SIMPLIFIED_CHINESE, Locale.getDefault());
        press(row(general, R.id.linearlayout_set_language), KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(Locale.TRADITIONAL_CHINESE, Locale.getDefault());
        // the date row follows within a second: year first in Chinese
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((TextView) ((ViewGroup) general.findViewById(R.id.linearlayout_set_date_time)).getChildAt(0)
                .findViewById(R.id.date_time_bar_value_txt)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*"));
        // the screen opened again shows the language now in use
        assertEquals("繁體中文", value(openGeneral(), R.id.linearlayout_set_language));
    }

    @Test
    public void touchAssistantStoresTheFlagAndTellsTheWidget() {
        Activity general = openGeneral();
        View bar = row(general, R.id.linearlayout_touchAssistan);
        press(bar, KeyEvent.KEYCODE_DPAD_RIGHT);
        // A right press turns the flag on in SettingModeManager and also sends it in the
        // broadcast's AssistantFlag extra, so the stored flag and the sent flag must match.
        assertEquals(1, SettingModeManager.getInstance().getAssistantFlag());
        assertEquals(1, lastBroadcast("xbh.intent.action.start_ltvmanageservice").getIntExtra("AssistantFlag", -1));
        // the stored flag comes back when the screen opens again
        assertEquals("On", value(openGeneral(), R.id.linearlayout_touchAssistan));
        // Pressing keys on the first screen's bar still works after a second screen has been
        // opened over it.
        press(bar, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(0, SettingModeManager.getInstance().getAssistantFlag());
        assertEquals(0, lastBroadcast("xbh.intent.action.start_ltvmanageservice").getIntExtra("AssistantFlag", -1));
    }

    @Test
    public void rotationIsConfirmedReportedAndApplied() {
        Activity general = openGeneral();
        View bar = row(general, R.id.linearlayout_set_land_port);
        // cancel, and OK on the current rotation, change nothing
        press(bar, KeyEvent.KEYCODE_DPAD_RIGHT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rotation choice made before cancel is thrown away. The next dialog opens on the
        // current rotation again.
        dialog.findViewById(R.id.rotate_180).performClick();
        dialog.findViewById(R.id.commondialog_cancle_btn).performClick();
        assertFalse(dialog.isShowing());
        press(bar, KeyEvent.KEYCODE_DPAD_RIGHT);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(general.getString(R.string.shutdown_title),
                ((TextView) dialog.findViewById(R.id.common_title)).getText().toString());
        // This dialog stays in use after an OK that changes nothing, which is why the next steps
        // click on the same instance.
        dialog.findViewById(R.id.commondialog_ok_btn).performClick();
        assertNull(lastBroadcast("xbh.action.apm.report"));
        assertEquals(0, PlatformInterfaceManager.getInstance().getRotation());

        // Choosing rotate_90_n and confirming stores rotation index 1 on the platform and writes
        // 90 degrees to sys_rotate. The report is read only after idling, because it is sent from
        // posted work.
        dialog.findViewById(R.id.rotate_90_n).performClick();
        dialog.findViewById(R.id.commondialog_ok_btn).performClick();
        ShadowLooper.idleMainLooper();
        Intent report = lastBroadcast("xbh.action.apm.report");
        // The report carries the new rotation index as a JSON string in msg_content.
        assertEquals(74, report.getIntExtra("msg_type", 0));
        assertEquals("{\"rotate\":\"1\"}", report.getStringExtra("msg_content"));
        assertEquals(1, PlatformInterfaceManager.getInstance().getRotation());
        assertEquals(90, Settings.System.getInt(app.getContentResolver(), "sys_rotate", -1));
    }

    @Test
    public void automaticTimeSwitchesAuto_timeAndLocksTheDateRow() throws Exception {
        Activity general = openGeneral();
        View dateRow = row(general, R.id.linearlayout_set_date_time);
        // Turning automatic time on writes AUTO_TIME=1 and disables the date row, so a click only
        // shows a warning toast and starts no activity.
        press(row(general, R.id.linearlayout_set_auto_network_time), KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), Settings.Global.AUTO_TIME));
        assertFalse(dateRow.isEnabled());
        dateRow.performClick();
        assertEquals(general.getString(R.string.str_set_time_warn), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(general).getNextStartedActivity());

        press(row(general, R.id.linearlayout_set_auto_network_time), KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), Settings.Global.AUTO_TIME));
        assertTrue(dateRow.isEnabled());
        // With AUTO_TIME back at 0, a right press on the date row opens TimerSettingActivity.
        press(dateRow, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(TimerSettingActivity.class.getName(),
                shadowOf(general).getNextStartedActivity().getComponent().getClassName());
        // the screen opened again reads the setting back
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // The new screen reads AUTO_TIME when it opens, so it shows On and disables the date row
        // even though no key was pressed.
        Activity again = openGeneral();
        assertEquals("On", value(again, R.id.linearlayout_set_auto_network_time));
        assertFalse(row(again, R.id.linearlayout_set_date_time).isEnabled());
    }

    @Test
    public void restoreResetsLocalSettingsThenClearsTheDevice() {
        Activity general = openGeneral();
        // Each value set here is one that restore must put back: assistant flag, picture interval,
        // password, automatic time and a weekly power schedule.
        SettingModeManager.getInstance().setAssistantFlag(1);
        new SharedPreferencesUtils(app, "local_interval.pro").put("interval", 60000L);
        SharedPreferenceOperate.getInstance().savePassword(app, "1234");
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        new TimingDBOPHelper().saveWeekPowerData(new String[]{"1"}, new String[]{"08:00-18:00"});
        // Checks that the power schedule really was stored, so the later empty result shows that
        // restore cleared it.
        assertEquals(1, new TimingDBOPHelper().getDayPowerSaveData("1").size());

        row(general, R.id.linearlayout_set_restoretodefault).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.resotre_ok_btn).performClick();
        // The dialog switches to its "restored" message as soon as OK is clicked, but the wipe
        // broadcast is not sent until the delayed work runs.
        assertEquals(general.getString(R.string.str_root_alert_dialog_message_restored),
                ((TextView) dialog.findViewById(R.id.resotre_msg)).getText().toString());
        assertNull(lastBroadcast(Intent.ACTION_MASTER_CLEAR));
        // One second of main-looper time lets the delayed reset run, followed by the wipe.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(0, SettingModeManager.getInstance().getAssistantFlag());
        // Restore writes the default interval of 5000 ms rather than removing the key.
        assertEquals(5000L, new SharedPreferencesUtils(app, "local_interval.pro").get("interval", -1L));
        assertEquals(0, SharedPreferenceOperate.getInstance().pwdOnOrOff(app));
        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), Settings.Global.AUTO_TIME, -1));
        assertTrue(new TimingDBOPHelper().getDayPowerSaveData("1").isEmpty());
        // Asserts that the platform restore was called, which shows up as a restoreSystemSettings
        // log line.
        assertTrue(ShadowLog.getLogsForTag("MiddleWareStandIn").stream()
                .anyMatch(log -> log.msg.equals("restoreSystemSettings")));
        // The wipe is sent as a foreground broadcast of ACTION_MASTER_CLEAR with reason
        // MasterClearConfirm.
        Intent clear = lastBroadcast(Intent.ACTION_MASTER_CLEAR);
        assertEquals("MasterClearConfirm", clear.getStringExtra(Intent.EXTRA_REASON));
        assertTrue((clear.getFlags() & Intent.FLAG_RECEIVER_FOREGROUND) != 0);
        // The orientation is set back to unspecified only after the wipe has been sent.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, general.getRequestedOrientation());
    }

    @Test
    public void restoreWithoutTheMiddlewareNeverClearsTheDevice() {
        Activity general = openGeneral();
        // Clearing the static service makes the platform restore fail.
        SystemApplication.mService = null;
        row(general, R.id.linearlayout_set_restoretodefault).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.resotre_ok_btn).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the platform restore fails: no wipe, the screen stays locked
        assertNull(lastBroadcast(Intent.ACTION_MASTER_CLEAR));
        // The orientation stays LOCKED, so the screen is locked while a restore runs and is
        // unlocked only when the restore succeeds.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, general.getRequestedOrientation());
    }

    private AlertDialog openIntervalDialog(Activity general) {
        press(row(general, R.id.linearlayout_set_localplayintercal), KeyEvent.KEYCODE_DPAD_RIGHT);
        // A right press on the interval row opens an AlertDialog, and the cast depends on that
        // type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void enter(Dialog dialog, String hours, String minutes, String seconds) {
        ((EditText) dialog.findViewById(R.id.set_localplayinterval_hour_et)).setText(hours);
        ((EditText) dialog.findViewById(R.id.set_localplayinterval_minue_et)).setText(minutes);
        ((EditText) dialog.findViewById(R.id.set_localplayinterval_second_et)).setText(seconds);
        // Clicking OK validates all three fields at once. It stores and broadcasts only if all of
        // them pass, and otherwise leaves the dialog open.
        dialog.findViewById(R.id.set_localplayinterval_btnOK).performClick();
    }

    @Test
    public void pictureIntervalIsStoredAndBroadcast() {
        Activity general = openGeneral();
        AlertDialog dialog = openIntervalDialog(general);
        enter(dialog, "1", "2", "5");
        // 1 h 2 min 5 s comes to 3600000 + 120000 + 5000 = 3725000 ms. The same value is stored in
        // local_interval.pro and sent in the broadcast's interval extra.
        assertEquals(3725000L, new SharedPreferencesUtils(app, "local_interval.pro").get("interval", -1L));
        assertEquals(3725000L, lastBroadcast("com.jaldeza.lvadver.localplay.timesetted").getLongExtra("interval", -1));
        assertFalse(dialog.isShowing());
        // the stored interval fills the dialog the next time
        dialog = openIntervalDialog(general);
        // The stored 3725000 ms is split back into hours, minutes and seconds with no zero
        // padding.
        assertEquals("1", ((EditText) dialog.findViewById(R.id.set_localplayinterval_hour_et)).getText().toString());
        assertEquals("2", ((EditText) dialog.findViewById(R.id.set_localplayinterval_minue_et)).getText().toString());
        assertEquals("5", ((EditText) dialog.findViewById(R.id.set_localplayinterval_second_et)).getText().toString());
    }

    @Test
    public void pictureIntervalChecks() {
        Activity general = openGeneral();
        AlertDialog dialog = openIntervalDialog(general);
        // Hours must be below 24 and minutes below 60. Each failure shows its own toast and keeps
        // the dialog open.
        enter(dialog, "24", "0", "5");
        assertEquals(general.getString(R.string.set_localplay_interval_errorhour), ShadowToast.getTextOfLatestToast());
        enter(dialog, "0", "60", "5");
        assertEquals(general.getString(R.string.set_localplay_interval_errormin), ShadowToast.getTextOfLatestToast());
        // With 0 h and 0 min, 4 s is below the 5 s minimum. The toast appears and the seconds
        // field is rewritten to the zero-padded "05".
        enter(dialog, "0", "0", "4");
        assertEquals(general.getString(R.string.Time_is_too_short), ShadowToast.getTextOfLatestToast());
        assertEquals("05", ((EditText) dialog.findViewById(R.id.set_localplayinterval_second_et)).getText().toString());
        assertTrue(dialog.isShowing());
        // None of the rejected attempts stored or broadcast anything.
        assertEquals(-1L, new SharedPreferencesUtils(app, "local_interval.pro").get("interval", -1L));
        assertNull(lastBroadcast("com.jaldeza.lvadver.localplay.timesetted"));
        // empty fields take their defaults: 0 h 0 m 5 s
        enter(dialog, "", "", "");
        // Empty fields count as 0 h 0 min 5 s, which gives 5000 ms.
        assertEquals(5000L, new SharedPreferencesUtils(app, "local_interval.pro").get("interval", -1L));

        // moving the focus clamps the hours, and raises the seconds to 5 while hours and minutes are 0
        dialog = openIntervalDialog(general);
        EditText hour = dialog.findViewById(R.id.set_localplayinterval_hour_et);
        EditText minute = dialog.findViewById(R.id.set_localplayinterval_minue_et);
        EditText second = dialog.findViewById(R.id.set_localplayinterval_second_et);
        hour.setText("30");
        minute.setText("0");
        second.setText("2");
        // Focusing hours and then seconds makes the hours field check itself when it loses focus,
        // clamping 30 down to 23.
        hour.requestFocusFromTouch();
        second.requestFocus();
        assertEquals("23", hour.getText().toString());
        // Because hours are not 0, the 2 s value is left as it is.
        assertEquals("2", second.getText().toString());
        hour.setText("0");
        // Once hours and minutes are both 0, moving focus raises the seconds from 2 to 5.
        hour.requestFocus();
        assertEquals("5", second.getText().toString());
    }

    @Test
    public void navigationBarSwitch() {
        Activity general = openGeneral();
        View bar = row(general, R.id.linearlayout_set_show_navbar);
        // The navigation bar row writes the show_statusbar key and sends a show or hide broadcast
        // each time it is toggled.
        press(bar, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "show_statusbar", -1));
        assertNotNull(lastBroadcast("xbh_show_statusbar"));
        press(bar, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "show_statusbar", -1));
        assertNotNull(lastBroadcast("xbh_hide_statusbar"));
        // a change made elsewhere is read back when the system UI reports it
        Settings.Global.putInt(app.getContentResolver(), "show_statusbar", 1);
        // The screen listens for this broadcast and reads show_statusbar again, so a change made
        // from outside updates the row.
        app.sendBroadcast(new Intent("com.talrarex.action.navi_status_change"));
        ShadowLooper.idleMainLooper();
        assertEquals("On", value(general, R.id.linearlayout_set_show_navbar));
    }

    @Test
    public void statusBarSwitchWritesBothKeys() {
        // A switch value of 0 makes the status bar row visible, and 1 hides it, as the last test
        // shows.
        Settings.Global.putInt(app.getContentResolver(), "persist.xbh.statusbar.switch", 0);
        Activity general = openGeneral();
        assertEquals(View.VISIBLE, general.findViewById(R.id.linearlayout_set_show_statusbar).getVisibility());
        // A single toggle writes 1 to both the switch key and the visible key.
        press(row(general, R.id.linearlayout_set_show_statusbar), KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "persist.xbh.statusbar.switch", -1));
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "persist.xbh.statusbar.visible", -1));
    }

    @Test
    public void extrasAndPropertiesHideRows() {
        Settings.Global.putInt(app.getContentResolver(), "persist.xbh.statusbar.switch", 1);
        android.os.SystemProperties.set("persist.sys.hide.pictime", "true");
        // The launcher params extra hides the status bar and navigation rows, and
        // isHideTouchAssistant hides the assistant row. The persist.sys.hide.pictime property
        // hides the picture interval row. The screen is started directly, without the launcher.
        Intent intent = new Intent(app, GeneralSettingsActivity.class)
                .putExtra("params", "launcher").putExtra("isHideTouchAssistant", true);
        Activity general = Robolectric.buildActivity(GeneralSettingsActivity.class, intent).setup().get();
        assertEquals(View.GONE, general.findViewById(R.id.linearlayout_set_show_statusbar).getVisibility());
        assertEquals(View.GONE, general.findViewById(R.id.linearlayout_set_show_navbar).getVisibility());
        assertEquals(View.GONE, general.findViewById(R.id.linearlayout_touchAssistan).getVisibility());
        assertEquals(View.GONE, general.findViewById(R.id.linearlayout_set_localplayintercal).getVisibility());
    }
}
