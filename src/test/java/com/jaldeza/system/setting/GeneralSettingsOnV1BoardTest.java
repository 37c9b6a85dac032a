/*
 * Walks the General settings screen of a V1 board from the launcher's General tile. It covers
 * which rows show, the power-on and app guardian choosers, the touch flip dialog, the U-disk lock,
 * the 4G network detection dialog and the log settings row. Helpers reproduce user input: clicks
 * land on a row's focus bar, the U-disk row takes a DPAD right key, and dialogs are fetched after
 * idling the main looper. State travels through PlatformInterfaceManager, system properties,
 * Settings.System and broadcasts. Every screen a test opens is recorded so the after hook can
 * close it.
 */
package com.jaldeza.system.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.PowerManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.setting.view.RadioView;
import com.jaldeza.system.settings.MainUiActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The general settings rows that a V1 board shows, each reached from the launcher's General tile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class GeneralSettingsOnV1BoardTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The singleton is shared with the screens. Values set here before a screen opens are what it
     * reads, and its getters show what a screen wrote.
     */
    private final PlatformInterfaceManager proxy = PlatformInterfaceManager.getInstance();
    /**
     * Holds every controller a test builds, so closeScreens can end them all.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Each screen goes through pause, stop and destroy, so none stays resumed after its
            // test ends.
            screen.pause().stop().destroy();
        }
    }

    private GeneralSettingsActivity openGeneral() {
        // The launcher is built in full and its General tile clicked, so the intent under test is
        // the one the tile really starts.
        MainUiActivity main = Robolectric.buildActivity(MainUiActivity.class).setup().get();
        main.findViewById(com.jaldeza.system.settings.R.id.general).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Fails early if the tile starts some other screen.
        assertEquals(GeneralSettingsActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<GeneralSettingsActivity> screen = Robolectric.buildActivity(GeneralSettingsActivity.class, started).setup();
        screens.add(screen);
        return screen.get();
    }

    private PowerOnStartingActivity openChooser(GeneralSettingsActivity general, int rowId) {
        // Both chooser rows open PowerOnStartingActivity. The row clicked decides its title and
        // which setting it writes, as the two chooser tests show.
        click(general.findViewById(rowId));
        Intent started = shadowOf(general).getNextStartedActivity();
        assertEquals(PowerOnStartingActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<PowerOnStartingActivity> screen = Robolectric.buildActivity(PowerOnStartingActivity.class, started).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Clicks a row: its focus bar takes the clicks. */
    private static void click(View row) {
        row.findViewById(R.id.select_bar_focuse).performClick();
    }

    private static void pressRight(View row) {
        // Only a key down is sent, and the U-disk row reacts to DPAD right on its focus bar.
        row.findViewById(R.id.select_bar_focuse).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    private static String value(View row, int textId) {
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    /** The chooser's row (RadioView) that shows the given name. */
    private static View radio(View root, String name) {
        // Depth-first search: a RadioView whose text matches wins, otherwise its children and then
        // later siblings are searched. Returns null when no row shows the name.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                if (child instanceof RadioView && name.equals(value(child, R.id.radio_button_text))) {
                    return child;
                }
                View found = radio(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<String> apmReports() {
        List<String> reports = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("xbh.action.apm.report".equals(intent.getAction())) {
                // Each report becomes msg_type and msg_content joined by a space, such as 74
                // {"bootUp":"1"}, so tests can match whole reports. A missing msg_type reads as 0.
                reports.add(intent.getIntExtra("msg_type", 0) + " " + intent.getStringExtra("msg_content"));
            }
        }
        return reports;
    }

    private static Dialog latestDialog() {
        // A dialog may be shown from a posted task, so the looper is idled before taking the
        // latest one.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static void enter(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        // The password goes into the edit box and OK is pressed, as a user would. The same helper
        // serves both locking and unlocking.
        dialog.findViewById(R.id.commondialog_ok_btn).performClick();
    }

    @Test
    public void v1BoardShowsItsRows() {
        GeneralSettingsActivity general = openGeneral();
        int[] shown = {R.id.linearlayout_touchAssistan, R.id.linearlayout_set_show_poweron, R.id.linearlayout_set_show_protect,
                R.id.linearlayout_set_land_port, R.id.linearlayout_set_show_navbar, R.id.linearlayout_touch_flip, R.id.ll_usb_lock};
        int[] hidden = {R.id.linearlayout_set_language, R.id.linearlayout_set_password, R.id.linearlayout_set_auto_network_time,
                R.id.linearlayout_set_date_time, R.id.linearlayout_set_restoretodefault, R.id.linearlayout_set_localplayintercal,
                R.id.linearlayout_4gnetwork_detection};
        for (int id : shown) {
            // The resource entry name labels a failing row in the assertion message.
            assertEquals(general.getResources().getResourceEntryName(id), View.VISIBLE, general.findViewById(id).getVisibility());
        }
        for (int id : hidden) {
            assertEquals(general.getResources().getResourceEntryName(id), View.GONE, general.findViewById(id).getVisibility());
        }
    }

    @Test
    public void powerOnAppChosenInTheChooserReachesTheProxyTheRowAndTheReport() {
        // Both choices are cleared through the proxy first, so the rows start empty and None
        // starts checked.
        proxy.setBootUpApp("");
        proxy.setProtectedApp("", "");
        GeneralSettingsActivity general = openGeneral();
        View powerRow = general.findViewById(R.id.linearlayout_set_show_poweron);
        View protectRow = general.findViewById(R.id.linearlayout_set_show_protect);
        assertEquals("", value(powerRow, R.id.flag_value_txt));

        PowerOnStartingActivity chooser = openChooser(general, R.id.linearlayout_set_show_poweron);
        assertEquals(general.getString(R.string.set_power_on), value(chooser.getWindow().getDecorView(), R.id.set_main_title));
        ViewGroup list = chooser.findViewById(R.id.linearlayout_set_app);
        // These four apps lead the list, in this order.
        String[] pinnedFirst = {"Ad Player", "Settings", "Launcher", "Whiteboard"};
        for (int i = 0; i < pinnedFirst.length; i++) {
            assertEquals(pinnedFirst[i], value(list.getChildAt(i), R.id.radio_button_text));
        }
        // HDMI1 sits inside the list's second-to-last child, with the sources.
        assertTrue(radio(list.getChildAt(list.getChildCount() - 2), "HDMI1") != null);
        assertTrue(((RadioButton) chooser.findViewById(R.id.linearlayout_set_none).findViewById(R.id.radio_button_focuse)).isChecked());

        radio(list, "Ad Player").findViewById(R.id.select_bar_focuse).performClick();
        ShadowLooper.idleMainLooper();
        // The Ad Player row stands for the package com.harison.adver. The proxy stores that
        // package, and the power-on row shows it by name.
        assertEquals("com.harison.adver", proxy.getBootUpAppPackageName());
        assertEquals("Ad Player", value(powerRow, R.id.flag_value_txt));
        assertTrue(apmReports().contains("74 {\"bootUp\":\"1\"}"));

        // After a power-on choice, the screen offers the same app for the app guardian. Confirming
        // writes it and sends a second report.
        Dialog followUp = latestDialog();
        assertEquals(general.getString(R.string.app_guardian), ((TextView) followUp.findViewById(R.id.dialog_content)).getText().toString());
        followUp.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("com.harison.adver", proxy.getProtectedAppPackageName());
        assertEquals("Ad Player", value(protectRow, R.id.flag_value_txt));
        assertTrue(apmReports().contains("74 {\"appGuardian\":\"1\"}"));
    }

    @Test
    public void choosersStartFromTheStoredChoiceAndNoneClearsIt() {
        // The stored package is not installed, so the proxy reads it back as empty and the row
        // shows nothing.
        proxy.setBootUpApp("com.example.removed");
        // The guardian choice is a source, HDMI1. The chooser must open with it checked and None
        // unchecked.
        proxy.setProtectedApp("HDMI1", "30");
        GeneralSettingsActivity general = openGeneral();
        View powerRow = general.findViewById(R.id.linearlayout_set_show_poweron);
        View protectRow = general.findViewById(R.id.linearlayout_set_show_protect);
        assertEquals("", proxy.getBootUpAppPackageName());
        assertEquals("", value(powerRow, R.id.flag_value_txt));
        assertEquals("HDMI1", value(protectRow, R.id.flag_value_txt));

        PowerOnStartingActivity chooser = openChooser(general, R.id.linearlayout_set_show_protect);
        assertEquals(general.getString(R.string.app_protect), value(chooser.getWindow().getDecorView(), R.id.set_main_title));
        View none = chooser.findViewById(R.id.linearlayout_set_none);
        assertFalse(((RadioButton) none.findViewById(R.id.radio_button_focuse)).isChecked());
        View hdmi = radio(chooser.findViewById(R.id.linearlayout_set_app), "HDMI1");
        assertTrue(((RadioButton) hdmi.findViewById(R.id.radio_button_focuse)).isChecked());

        // Choosing None clears the guardian and reports an empty appGuardian value.
        none.findViewById(R.id.select_bar_focuse).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", proxy.getProtectedAppPackageName());
        assertEquals("", value(protectRow, R.id.flag_value_txt));
        assertTrue(apmReports().contains("74 {\"appGuardian\":\"\"}"));

        Dialog followUp = latestDialog();
        assertEquals(general.getString(R.string.app_power_on), ((TextView) followUp.findViewById(R.id.dialog_content)).getText().toString());
        // Cancelling the follow-up power-on offer sends no second report and still finishes the
        // chooser.
        followUp.findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, apmReports().size());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void touchFlipDialogWritesTheTouchPropertiesAndReboots() {
        GeneralSettingsActivity general = openGeneral();
        View row = general.findViewById(R.id.linearlayout_touch_flip);
        assertEquals(general.getString(R.string.touch_flip_default_value), value(row, R.id.flag_value_txt));

        click(row);
        Dialog dialog = latestDialog();
        // a focused row grows by 6% and stays inside the dialog
        View focused = dialog.findViewById(R.id.touch_flip_l_r_rl);
        // DPAD down moves focus onto the left-right row, which is the row measured below.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        ShadowLooper.idleMainLooper();
        assertTrue(focused.hasFocus());
        // the scaled row must fit where the panel draws its children: inside its padding when it clips to it
        ViewGroup panel = (ViewGroup) focused.getParent();
        int left = panel.getClipToPadding() ? panel.getPaddingLeft() : 0;
        int right = panel.getWidth() - (panel.getClipToPadding() ? panel.getPaddingRight() : 0);
        // Scaling grows the row evenly around its centre, so each side sticks out by half the
        // growth. A 200 px row at scale 1.06 overhangs 6 px on each side.
        float overhang = focused.getWidth() * (focused.getScaleX() - 1) / 2;
        assertTrue(focused.getLeft() - overhang >= left && focused.getRight() + overhang <= right);
        focused.performClick();
        assertTrue(((CheckBox) dialog.findViewById(R.id.touch_flip_l_r_cb)).isChecked());
        // OK writes the choice to persist.sys.touchMirror, 1 for left-right here. It then reboots
        // through PowerManager, which its shadow counts once.
        dialog.findViewById(R.id.touch_flip_ok_btn).performClick();

        assertEquals("1", SystemProperties.get("persist.sys.touchMirror"));
        assertEquals(1, shadowOf(general.getSystemService(PowerManager.class)).getTimesRebooted());
    }

    @Test
    public void touchFlipOnAHisiBoardUsesItsRotatePropertiesAndCancelKeepsThem() {
        // A Hisilicon manufacturer makes the dialog use the rotate_X and rotate_Y properties.
        // rotate_X true on its own shows as the up-down value.
        SystemProperties.set("ro.product.manufacturer", "Hisilicon");
        SystemProperties.set("persist.xbh.touch_input.rotate_X", "true");
        GeneralSettingsActivity general = openGeneral();
        View row = general.findViewById(R.id.linearlayout_touch_flip);
        assertEquals(general.getString(R.string.touch_flip_u_d), value(row, R.id.flag_value_txt));
        PowerManager power = general.getSystemService(PowerManager.class);

        click(row);
        Dialog dialog = latestDialog();
        assertFalse(((CheckBox) dialog.findViewById(R.id.touch_flip_l_r_cb)).isChecked());
        assertTrue(((CheckBox) dialog.findViewById(R.id.touch_flip_u_d_cb)).isChecked());
        dialog.findViewById(R.id.touch_flip_u_d_rl).performClick();
        // Cancelling after toggling up-down leaves rotate_X as stored and does not reboot.
        dialog.findViewById(R.id.touch_flip_cancle_btn).performClick();
        assertEquals("true", SystemProperties.get("persist.xbh.touch_input.rotate_X"));
        assertEquals(0, shadowOf(power).getTimesRebooted());

        click(row);
        dialog = latestDialog();
        // The reopened dialog starts from the stored properties. Adding left-right and confirming
        // sets rotate_Y while rotate_X stays true.
        dialog.findViewById(R.id.touch_flip_l_r_rl).performClick();
        dialog.findViewById(R.id.touch_flip_ok_btn).performClick();
        assertEquals("true", SystemProperties.get("persist.xbh.touch_input.rotate_Y"));
        assertEquals("true", SystemProperties.get("persist.xbh.touch_input.rotate_X"));
        assertEquals(1, shadowOf(power).getTimesRebooted());
    }

    @Test
    public void uDiskLockLocksWithAPasswordAndUnlocksWithIt() {
        // a fresh board starts unlocked
        GeneralSettingsActivity general = openGeneral();
        View row = general.findViewById(R.id.ll_usb_lock);
        // Off means the U-disk is enabled: getUDiskEnable true goes with Off throughout.
        assertEquals("Off", value(row, R.id.select_bar_value_txt));

        pressRight(row);
        Dialog lock = latestDialog();
        // Three digits are rejected: the error tip shows, the dialog stays open and the U-disk
        // stays enabled. Four digits then lock it.
        enter(lock, "123");
        assertEquals(View.VISIBLE, lock.findViewById(R.id.tv_error_tips).getVisibility());
        assertTrue(lock.isShowing());
        assertTrue(proxy.getUDiskEnable());
        enter(lock, "1234");
        assertFalse(proxy.getUDiskEnable());
        // The lock password is kept in Settings.System under usb_lock_pwd, and unlocking is
        // checked against it.
        assertEquals("1234", Settings.System.getString(general.getContentResolver(), "usb_lock_pwd"));
        assertEquals("On", value(row, R.id.select_bar_value_txt));

        pressRight(row);
        Dialog unlock = latestDialog();
        enter(unlock, "1234");
        assertTrue(proxy.getUDiskEnable());
        // Unlocking with the stored password enables the U-disk and empties the stored password.
        assertEquals("", Settings.System.getString(general.getContentResolver(), "usb_lock_pwd"));
        assertEquals("Off", value(row, R.id.select_bar_value_txt));
    }

    @Test
    public void uDiskUnlockRefusesAWrongPasswordAndAFixedCodeAndCancelChangesNothing() {
        // The locked state is set straight through the proxy and the setting, without the lock
        // dialog.
        proxy.setUDiskEnable(false);
        Settings.System.putString(app.getContentResolver(), "usb_lock_pwd", "4321");
        GeneralSettingsActivity general = openGeneral();
        View row = general.findViewById(R.id.ll_usb_lock);
        assertEquals("On", value(row, R.id.select_bar_value_txt));

        pressRight(row);
        Dialog unlock = latestDialog();
        enter(unlock, "1234");
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.tv_error_tips).getVisibility());
        assertFalse(proxy.getUDiskEnable());
        // 000000 does not unlock either. Only the stored 4321 does.
        enter(unlock, "000000");
        assertFalse(proxy.getUDiskEnable());
        enter(unlock, "4321");
        assertTrue(proxy.getUDiskEnable());
        assertEquals("Off", value(row, R.id.select_bar_value_txt));

        pressRight(row);
        // Cancelling the lock dialog from the unlocked state leaves both the proxy and the row
        // unchanged.
        latestDialog().findViewById(R.id.commondialog_cancle_btn).performClick();
        assertTrue(proxy.getUDiskEnable());
        assertEquals("Off", value(row, R.id.select_bar_value_txt));
    }

    @Test
    public void uDiskLockRowTurnsOffWhenTheSystemUiReportsTheUnlock() {
        proxy.setUDiskEnable(false);
        View row = openGeneral().findViewById(R.id.ll_usb_lock);
        assertEquals("On", value(row, R.id.select_bar_value_txt));
        // the system UI unlocks the U-disk and says so
        proxy.setUDiskEnable(true);
        // The row reads the proxy again when this broadcast arrives, so an unlock made outside the
        // screen shows as Off.
        app.sendBroadcast(new Intent("com.talrarex.systemui.usblock.UsbLockImplProxy"));
        ShadowLooper.idleMainLooper();
        assertEquals("Off", value(row, R.id.select_bar_value_txt));
    }

    @Test
    public void networkDetectionRowShowsTheBoardsControllersAndWritesTheChosenOne() throws Exception {
        // The stored reset pin 71 matches GPIO A, so the row names it and the spinner starts at
        // index 0.
        SystemProperties.set("persist.4g.reset_io_num", "71");
        // The controller list comes from board_4g.xml in external storage. GPIO C has no level
        // entry.
        try (FileWriter xml = new FileWriter(new File(Environment.getExternalStorageDirectory(), "board_4g.xml"))) {
            xml.write("<board><controler name=\"GPIO A\"><integer name=\"num\">71</integer><integer name=\"level\">1</integer></controler>"
                    + "<controler name=\"GPIO B\"><integer name=\"num\">84</integer><integer name=\"level\">0</integer></controler>"
                    + "<controler name=\"GPIO C\"><integer name=\"num\">90</integer></controler></board>");
        }
        GeneralSettingsActivity general = openGeneral();
        View row = general.findViewById(R.id.linearlayout_4gnetwork_detection);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("GPIO A", value(row, R.id.flag_value_txt));

        click(row);
        Dialog dialog = latestDialog();
        Spinner controllers = dialog.findViewById(R.id.detection_network_num_sp);
        assertEquals(3, controllers.getCount());
        assertEquals(0, controllers.getSelectedItemPosition());
        controllers.setSelection(1);
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.detection_network_ok_btn).performClick();

        // Choosing GPIO B writes its num 84 and level 0 to the reset properties and renames the
        // row.
        assertEquals("84", SystemProperties.get("persist.4g.reset_io_num"));
        assertEquals("0", SystemProperties.get("persist.4g.reset_io_level"));
        assertEquals("GPIO B", value(row, R.id.flag_value_txt));
        assertFalse(dialog.isShowing());

        click(row);
        dialog = latestDialog();
        ((Spinner) dialog.findViewById(R.id.detection_network_num_sp)).setSelection(2);
        ShadowLooper.idleMainLooper();
        // GPIO C has no level, so OK keeps 84 and GPIO B, yet the dialog still closes.
        dialog.findViewById(R.id.detection_network_ok_btn).performClick();
        assertEquals("84", SystemProperties.get("persist.4g.reset_io_num"));
        assertEquals("GPIO B", value(row, R.id.flag_value_txt));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void networkDetectionDialogOfABoardWithoutControllersClosesOnOk() throws Exception {
        try (FileWriter xml = new FileWriter(new File(Environment.getExternalStorageDirectory(), "board_4g.xml"))) {
            xml.write("<board/>");
        }
        click(openGeneral().findViewById(R.id.linearlayout_4gnetwork_detection));
        Dialog dialog = latestDialog();
        // With no controllers the spinner is empty, and OK must still close the dialog.
        dialog.findViewById(R.id.detection_network_ok_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logSettingsRowOpensTheLogcatWindowOnceTheAppIsInstalled() {
        // Without the logcat package the row is hidden.
        assertEquals(View.GONE, openGeneral().findViewById(R.id.linearlayout_log_settings).getVisibility());

        PackageInfo logcat = new PackageInfo();
        logcat.packageName = "com.talrarex.logcat";
        // Once the package is installed, a freshly opened screen shows the row, and clicking it
        // starts an activity for the logcat window URI.
        shadowOf(app.getPackageManager()).installPackage(logcat);
        GeneralSettingsActivity general = openGeneral();
        View row = general.findViewById(R.id.linearlayout_log_settings);
        assertEquals(View.VISIBLE, row.getVisibility());
        click(row);
        assertEquals("jaldeza://logcat.window", shadowOf(general).getNextStartedActivity().getDataString());
    }
}
