/*
 * Follows the last-minute power-off path. A broadcast of the last-minute action makes the app
 * start CountDownService with LeftTime 60, and the service shows a countdown overlay through the
 * WindowManager. When the count runs out, the middleware logs powerOff under the MiddleWareStandIn
 * tag. Tests advance the main looper's clock by whole seconds to cross the deadline. The cancel
 * button must both remove the overlay and stop the service so that no power-off follows.
 */
package com.jaldeza.system.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaldeza.system.setting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountDownTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper(); // the middleware bind completes
    }

    /** The last-minute broadcast, as PowerHelper sends it, and the service start it leads to. */
    private ServiceController<CountDownService> countdownFromBroadcast() {
        Intent lastMinute = new Intent("com.android.server.tv.TIME_EVENT_LAST_MINUTE_UPDATE");
        lastMinute.addFlags(16777216);
        app.sendBroadcast(lastMinute);
        ShadowLooper.idleMainLooper();
        // Started services are drained in order, skipping any without a component or of another
        // class, until CountDownService appears. An empty queue fails the assertion.
        Intent started;
        do { // the app's watchdog thread starts TVService meanwhile
            started = shadowOf(app).getNextStartedService();
            assertNotNull("CountDownService not started", started);
        } while (started.getComponent() == null
                || !CountDownService.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(60, started.getIntExtra("LeftTime", 0));
        // The service is built from the very intent the app started, so its LeftTime extra is what
        // the service reads.
        return Robolectric.buildService(CountDownService.class, started).create().startCommand(0, 1);
    }

    private List<View> overlays() {
        WindowManager wm = (WindowManager) app.getSystemService(WindowManager.class);
        // The WindowManager shadow lists the views added as overlays, which is how the countdown
        // window is found.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private void idleSeconds(int seconds) {
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private boolean poweredOff() {
        // powerOff is seen only through the middleware's log line under this tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MiddleWareStandIn")) {
            if ("powerOff".equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void lastMinuteBroadcastCountsDownAndPowersOff() {
        countdownFromBroadcast();
        ShadowLooper.idleMainLooper();
        assertEquals(1, overlays().size());
        TextView count = overlays().get(0).findViewById(R.id.count_down_text);
        assertEquals("60", count.getText().toString());
        // At 59 s one second is still left, so the overlay stays and nothing is powered off. Three
        // more seconds pass the 60 s mark.
        idleSeconds(59);
        assertEquals(1, overlays().size());
        assertFalse(poweredOff());
        idleSeconds(3);
        assertTrue(poweredOff());
        assertEquals(0, overlays().size());
    }

    @Test
    public void cancelRemovesTheOverlayAndKeepsThePanelOn() {
        CountDownService service = countdownFromBroadcast().get();
        ShadowLooper.idleMainLooper();
        idleSeconds(10);
        overlays().get(0).findViewById(R.id.cancle_shutdown).performClick();
        assertEquals(0, overlays().size());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // 70 s is well past the 60 s deadline, so a countdown still running would have logged
        // powerOff by now.
        idleSeconds(70);
        assertFalse(poweredOff());
    }
}
