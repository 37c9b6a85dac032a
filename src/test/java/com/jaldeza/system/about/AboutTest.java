/*
 * Opens AboutActivity the way the launcher's About tile does and reads its rows by title. System
 * properties and the device name setting are fixed beforehand. ShellCommands shadows ShellUtils,
 * so commands the screen would run are recorded instead of run. The first test uses that record to
 * show that the factory menu opens on the tenth tap of the name row and not before.
 */
package com.jaldeza.system.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.utils.ShellUtils;
import com.jaldeza.system.settings.LauncherTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land", shadows = AboutTest.ShellCommands.class,
        instrumentedPackages = "com.jaldeza.system.setting.utils")
public class AboutTest {

    /** Records the commands the screen hands to the shell; the factory menu itself lives outside the app. */
    @Implements(ShellUtils.class)
    public static class ShellCommands {
        /**
         * Static because execCommand is shadowed as a static method. Nothing in this class clears
         * it.
         */
        static final List<String> commands = new ArrayList<>();

        @Implementation
        protected static ShellUtils.CommandResult execCommand(String command, boolean isRoot) {
            commands.add(command);
            // Every command reports exit code 0 with empty output, so the screen carries on as if
            // it succeeded.
            return new ShellUtils.CommandResult(0, "");
        }
    }

    private static AboutActivity openAbout() {
        // clickTile gives the intent the About tile starts, so the screen opens with what the
        // launcher sends.
        return Robolectric.buildActivity(AboutActivity.class, LauncherTest.clickTile(R.id.about)).setup().get();
    }

    /** The value shown in the row titled title, or null when there is no such row. */
    private static String row(AboutActivity about, int title) {
        // Each child row holds its title at index 0 and its value at index 1. Rows are matched on
        // the title's resolved string.
        ViewGroup rows = about.findViewById(R.id.about_info_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(about.getString(title))) {
                return ((TextView) row.getChildAt(1)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void showsTheDeviceRowsAndTenQuickTapsOpenTheFactoryMenu() {
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(), "device_name", "Meeting room 2");
        SystemProperties.set("ro.product.chip.type", "AML358");
        SystemProperties.set("ro.product.customer.model", "XP86");
        SystemProperties.set("ro.build.user", "builder");
        // The compile version row splits this date after its eighth digit: 2023112112 shows as
        // 20231121.12 after the model and build user.
        SystemProperties.set("ro.build.date.ver", "2023112112");
        AboutActivity about = openAbout();

        assertEquals("Meeting room 2", row(about, R.string.about_dev_name));
        assertTrue(row(about, R.string.about_wired_mac_address).matches("[0-9a-fA-F]{2}(-[0-9a-fA-F]{2})+"));
        assertEquals("1920x1080", row(about, R.string.about_screen_resolution));
        assertEquals(" Settings \nAML358_3.3.231109.98412dc.231121.R", row(about, R.string.about_dev_id));
        assertEquals("XP86\n.builder.20231121.12", row(about, R.string.about_compile_version));
        assertEquals("Android " + Build.VERSION.RELEASE, row(about, R.string.about_system_version));
        assertEquals("XP86", row(about, R.string.about_software_version));

        View nameRow = ((ViewGroup) about.findViewById(R.id.about_info_layout)).getChildAt(0);
        // Nine taps must leave the shell untouched. The tenth sends exactly one am startservice
        // command.
        for (int i = 0; i < 9; i++) {
            nameRow.performClick();
        }
        assertTrue(ShellCommands.commands.isEmpty());
        nameRow.performClick();
        assertEquals(1, ShellCommands.commands.size());
        assertTrue(ShellCommands.commands.get(0).startsWith("am startservice -n com.talrarex.factory.menu/"));
    }

    @Test
    public void withoutADeviceNameThatRowIsLeftOutAndAShortBuildDateIsShownWhole() {
        // At four digits the date is too short to split, so 2023 appears whole after two dots,
        // with model and build user empty.
        SystemProperties.set("ro.build.date.ver", "2023");
        AboutActivity about = openAbout();

        assertNull(row(about, R.string.about_dev_name));
        assertEquals("1920x1080", row(about, R.string.about_screen_resolution));
        assertEquals("\n..2023", row(about, R.string.about_compile_version));
        assertEquals("Android " + Build.VERSION.RELEASE, row(about, R.string.about_system_version));
    }
}
