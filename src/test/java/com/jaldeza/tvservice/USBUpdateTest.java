package com.jaldeza.tvservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.os.SystemProperties;
import android.os.storage.StorageManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class USBUpdateTest {

    /**
     * Parent folders are created first; the file is empty, and an existing file is left as it is.
     */
    private static File file(File dir, String path) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Test
    public void mountedDiskWithUpdateZipStartsTheLocalUpgradeOnGuanzhong() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper(); // the middleware bind completes
        // The customer model property is what selects the local upgrade path under test.
        SystemProperties.set("ro.product.customer.model", "XBH_GUANZHONG_86");
        File disk = new File(app.getCacheDir(), "usb0");
        file(disk, "Android/update.zip"); // skipped folder
        File update = file(disk, "firmware/update.zip");
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("usb0", disk, "USB", Process.myUserHandle(), "mounted").build());

        // Robolectric registers a manifest receiver by its actions alone, so a file: URI would miss it
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED));
        ShadowLooper.idleMainLooper();
        // The upgrade is reached off the main thread, so the test polls for it instead of only
        // idling the looper.
        TVServiceTest.waitFor(() -> TVServiceTest.middleware().upgradePath != null);
        assertEquals(update.getPath(), TVServiceTest.middleware().upgradePath);
        // A single listener shows the upgrade was started once, even though the disk holds two
        // update.zip files.
        assertEquals(1, TVServiceTest.middleware().upgradeListeners.size());
        assertEquals(update.getPath(), Settings.System.getString(app.getContentResolver(), "isUpdate"));

        // after the upgrade the service's next start removes the package and the mark
        SystemProperties.set("sys.jaldeza.fattmode", "true");
        Robolectric.buildService(TVService.class).create();
        assertFalse(update.exists());
        assertEquals("", Settings.System.getString(app.getContentResolver(), "isUpdate"));
        // The package under the Android folder is never taken, so it is neither upgraded nor
        // deleted.
        assertTrue(new File(disk, "Android/update.zip").exists());
    }
}
