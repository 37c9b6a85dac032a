/*
 * Crashes a background thread while the app's crash handler is in place, then checks two effects.
 * The first is the exception text in a log file named for the day on external storage. The second
 * is an RTC alarm whose intent reopens MainUiActivity.
 */
package com.jaldeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Environment;

import com.jaldeza.system.settings.MainUiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MyCrashHandlerTest {

    @Test
    public void uncaughtExceptionIsLoggedForTheDayAndSchedulesTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The handler ends by finishing each tracked activity and exiting the process. A tracked
        // context that is no activity stops it there, after the log and the restart alarm: the
        // test JVM lives on.
        ContextWrapper notAnActivity = new ContextWrapper(app);
        // Removed in finally so the tracked list is restored for other tests even if the wait
        // fails.
        MyCrashHandler.getInstance().addActivity(notAnActivity);
        try {
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("crash under test");
            });
            crashing.start();
            // Waits at most ten seconds for the handler, which runs on the crashing thread, to
            // finish.
            crashing.join(10000);
        } finally {
            MyCrashHandler.getInstance().removeActivity(notAnActivity);
        }

        // The file name is the current date in yyyy-MM-dd form under XBHData/file/crash.
        File log = new File(Environment.getExternalStorageDirectory(),
                "XBHData/file/crash/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".txt");
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(text.contains("java.lang.IllegalStateException: crash under test"));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The trigger time is only checked to be no more than ten seconds in the past, so an alarm
        // set for now or later passes.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() - 10000);
        // The PendingIntent of the alarm must point at MainUiActivity.
        assertEquals(MainUiActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
