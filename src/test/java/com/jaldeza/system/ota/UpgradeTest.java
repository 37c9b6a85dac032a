/*
 * Covers the upgrade screens: the choice screen that either starts the OTA app or opens
 * LocalUpdateActivity, its info panel, and the local scan that finds an update file and hands it
 * to the middleware. Disks are temporary folders registered with the StorageManager shadow as
 * volumes in a chosen state, and the app's files folder is scanned as well. Scans and upgrades run
 * off the main thread. waitFor therefore alternates short sleeps with main looper idling until the
 * screen shows the next state.
 */
package com.jaldeza.system.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.os.SystemProperties;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldeza.SystemApplication;
import com.jaldeza.system.base.service.AdAidlService;
import com.jaldeza.system.ota.utils.FileScanUtils;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.settings.LauncherTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import xbh.platform.middleware.MiddleWareServiceStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class UpgradeTest {
    @Rule
    public TemporaryFolder disks = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    private static View row(OtaUpdateSelectActivity choice, int layoutId) {
        // Each layout's first child holds the focus bar that takes the row's clicks.
        return ((ViewGroup) choice.findViewById(layoutId)).getChildAt(0).findViewById(R.id.select_bar_focuse);
    }

    private static OtaUpdateSelectActivity openChoice() {
        return Robolectric.buildActivity(OtaUpdateSelectActivity.class, LauncherTest.clickTile(R.id.upgrade)).setup().get();
    }

    private static LocalUpdateActivity openLocalUpgrade() {
        OtaUpdateSelectActivity choice = openChoice();
        row(choice, R.id.local_upgrade_layout).performClick();
        // Local upgrade is reached by the same click a user makes, and it is built from the intent
        // the choice screen started.
        return Robolectric.buildActivity(LocalUpdateActivity.class, shadowOf(choice).getNextStartedActivity()).setup().get();
    }

    private static String text(LocalUpdateActivity local, int id) {
        return ((TextView) local.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep, about 5 s, each followed by running main looper tasks
        // due within 1 s. This way results posted back from the scan thread get applied.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A disk with the given files, seen by the StorageManager as a volume in the given state. */
    private File disk(String state, String... files) throws IOException {
        File root = disks.newFolder();
        for (String file : files) {
            // Parent folders are made first, so names with a subfolder such as Updates/update.zip
            // can be created.
            new File(root, file).getParentFile().mkdirs();
            new File(root, file).createNewFile();
        }
        shadowOf((StorageManager) app.getSystemService(Context.STORAGE_SERVICE)).addStorageVolume(
                new StorageVolumeBuilder(root.getName(), root, root.getName(), Process.myUserHandle(), state).build());
        return root;
    }

    /** The directories one FileScanUtils run over the app's files folder and the volumes reports. */
    private Set<String> scan() throws InterruptedException {
        Set<String> found = new HashSet<>();
        // The listener runs on the scan's thread, so a latch lets the test wait for scanFinished
        // while found collects full paths.
        CountDownLatch finished = new CountDownLatch(1);
        FileScanUtils scanner = new FileScanUtils(app);
        scanner.setOnFileFoundListener(new FileScanUtils.OnFileFoundListener() {
            @Override
            public void onFileFound(String directoryPath, String name) {
                found.add(directoryPath + "/" + name);
            }

            @Override
            public void scanFinished() {
                finished.countDown();
            }
        });
        scanner.startScan();
        // Waits at most 10 s, so a scan that never finishes fails here instead of hanging.
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        return found;
    }

    @Test
    public void onlineStartsTheOtaAppWhenInstalledAndLocalOpensTheScan() {
        OtaUpdateSelectActivity choice = openChoice();
        row(choice, R.id.online_upgrade_layout).performClick();
        // With no OTA app package installed, the online row starts nothing.
        assertNull(shadowOf(choice).getNextStartedActivity());

        PackageInfo ota = new PackageInfo();
        ota.packageName = "com.jaldeza.ota.ui";
        ota.applicationInfo = new ApplicationInfo();
        ota.applicationInfo.packageName = ota.packageName;
        // Installing a package with the OTA app's name is enough for the click to start its
        // MainActivity.
        shadowOf(app.getPackageManager()).installPackage(ota);
        row(choice, R.id.online_upgrade_layout).performClick();
        assertEquals(new ComponentName("com.jaldeza.ota.ui", "com.jaldeza.ota.ui.MainActivity"),
                shadowOf(choice).getNextStartedActivity().getComponent());

        row(choice, R.id.local_upgrade_layout).performClick();
        assertEquals(LocalUpdateActivity.class.getName(),
                shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void infoPanelShowsAShortBuildDateWhole() {
        SystemProperties.set("persist.sys.ota.show.info", "true");
        SystemProperties.set("ro.product.customer.model", "XP86");
        SystemProperties.set("ro.build.user", "builder");
        SystemProperties.set("ro.build.date.ver", "2023");
        // Creating AdAidlService binds the middleware, and the idle lets that bind finish before
        // the info panel fills its rows.
        Robolectric.buildService(AdAidlService.class).create(); // binds the middleware
        ShadowLooper.idleMainLooper();
        ViewGroup rows = openChoice().findViewById(R.id.upgrade_about_info_layout);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        // The four-digit date is shown whole after model and build user, joined by dots. If the
        // match fails, the message lists every row.
        assertTrue(shown.toString(), shown.contains("XP86.builder.2023"));
    }

    @Test
    public void localUpgradeHandsTheFoundFileToTheBoardAndShowsItsFailure() throws Exception {
        // The disk is mounted and holds update.zip at its root, so the scan finds exactly this
        // path.
        String path = disk(Environment.MEDIA_MOUNTED, "update.zip").getAbsolutePath() + "/update.zip";
        LocalUpdateActivity local = openLocalUpgrade();
        assertEquals(local.getString(R.string.storage_scanning), text(local, R.id.local_scan_info));
        assertEquals(local.getString(R.string.stop), text(local, R.id.local_scan_stop_update_btn));

        // The button turns to download_update only once the scan has finished with a file found.
        waitFor(() -> text(local, R.id.local_scan_stop_update_btn).equals(local.getString(R.string.download_update)));
        assertEquals(local.getString(R.string.storage_scan_finished) + path, text(local, R.id.local_scan_info));

        local.findViewById(R.id.local_scan_stop_update_btn).performClick();
        assertEquals(local.getString(R.string.upgrade_info), text(local, R.id.local_scan_info));
        MiddleWareServiceStandIn middleware = (MiddleWareServiceStandIn) SystemApplication.mService;
        // The middleware records the path it was given. The wait covers the hand-off made off the
        // main thread.
        waitFor(() -> path.equals(middleware.upgradePath));
        // The first upgrade listener gets the message (1, 0, 0), which the screen shows as an
        // install failure once the main looper runs.
        middleware.upgradeListeners.get(0).notifyMessage(1, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(local.getString(R.string.version_problem_install_failed), text(local, R.id.local_scan_info));
    }

    @Test
    public void stopContinueAndScanAgainWhenNothingIsFound() throws Exception {
        LocalUpdateActivity local = openLocalUpgrade();
        View button = local.findViewById(R.id.local_scan_stop_update_btn);
        // The first click stops the running scan and turns the button to scan_continue. The second
        // click restarts the scan.
        button.performClick();
        assertEquals(local.getString(R.string.scan_continue), text(local, R.id.local_scan_stop_update_btn));
        assertEquals(local.getString(R.string.storage_scan_stop), text(local, R.id.local_scan_info));

        button.performClick();
        assertEquals(local.getString(R.string.stop), text(local, R.id.local_scan_stop_update_btn));
        waitFor(() -> text(local, R.id.local_scan_stop_update_btn).equals(local.getString(R.string.scan_again)));
        // With nothing found, the info ends in finished2 and "!" rather than a path, and the
        // button offers scan_again.
        assertEquals(local.getString(R.string.storage_scan_finished2) + "!", text(local, R.id.local_scan_info));
    }

    @Test
    public void searchMatchesTheBoardsFileNameExactlyOutsideSkippedFoldersAndUnmountedVolumes() throws Exception {
        File files = app.getFilesDir();
        // This volume is unmounted, so its update.zip must not appear in the results.
        disk(Environment.MEDIA_UNMOUNTED, "update.zip");
        for (String file : new String[]{"Updates/update.zip", "Other/UPDATE.ZIP", "Android/update.zip",
                "LOST.DIR/update.zip", "DCIM/update.zip", ".backup/update.zip", "com.example/update.zip",
                "Board/XMH563.zip"}) {
            new File(files, file).getParentFile().mkdirs();
            new File(files, file).createNewFile();
        }
        // Only Updates/update.zip matches. UPDATE.ZIP differs in case, the Android, LOST.DIR,
        // DCIM, dot-prefixed and com.example folders are passed over, and XMH563.zip is not the
        // expected name here.
        assertEquals(new HashSet<>(Arrays.asList(files + "/Updates/update.zip")), scan());

        // With this vendor name the expected file name becomes XMH563.zip, so the same tree now
        // yields only Board/XMH563.zip.
        SystemProperties.set("ro.product.vendor.name", "Hi3751V563_DMOD");
        assertEquals(new HashSet<>(Arrays.asList(files + "/Board/XMH563.zip")), scan());
    }
}
