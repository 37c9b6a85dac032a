/*
 * Tests the floating touch-assistant ball, a TableWidgetFloatView window, which TVService shows or
 * hides in three ways. The first is a start_ltvmanageservice broadcast carrying the AssistantFlag
 * extra. The second is the persist.touch.assistant.switch property read when the service is
 * created. The third is the password overlay opened from the ball's menu. ballShown() counts ball
 * windows in the shadow window manager and also requires TableWidgetContentManager's own flag to
 * agree, so every check covers both the window list and the manager state.
 */
package com.jaldeza.system.base.tablewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemProperties;
import android.view.View;
import android.view.WindowManager;

import com.jaldeza.system.setting.R;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.tvservice.TVService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TouchAssistantTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SystemProperties.set("sys.jaldeza.fattmode", "true"); // no timing loop here
    }

    /**
     * Counts every attached TableWidgetFloatView rather than stopping at the first, so two balls
     * at once count as not shown.
     */
    private boolean ballShown() {
        WindowManager wm = (WindowManager) app.getSystemService(WindowManager.class);
        int balls = 0;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            balls += view instanceof TableWidgetFloatView ? 1 : 0;
        }
        // The manager's flag and the window list must agree, or this fails before the caller's
        // assertion runs.
        assertEquals(TableWidgetContentManager.getInstance(app).isFloatViewShowing(), balls == 1);
        return balls == 1;
    }

    private void sendAssistantFlag(int flag) {
        // The broadcast is only queued by sendBroadcast; idling the main looper delivers it before
        // the caller checks the windows. Flag 1 shows the ball and 0 hides it.
        app.sendBroadcast(new Intent("xbh.intent.action.start_ltvmanageservice").putExtra("AssistantFlag", flag));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void assistantBroadcastShowsAndHidesTheFloatingBall() {
        // The service is created before any flag is sent, and the ball starts hidden.
        Robolectric.buildService(TVService.class).create();
        assertFalse(ballShown());
        sendAssistantFlag(1);
        assertTrue(ballShown());
        sendAssistantFlag(0);
        assertFalse(ballShown());
    }

    @Test
    public void switchPropertyShowsTheBallAtStartUntilTenIdleSeconds() {
        SystemProperties.set("persist.touch.assistant.switch", "true");
        Robolectric.buildService(TVService.class).create();
        // With the switch property true, creation stores assistant flag 1 without any broadcast
        // being sent.
        assertEquals(1, SettingModeManager.getInstance().getAssistantFlag());
        assertTrue(ballShown());
        // The ball stays up through 9 idle seconds and is gone by the tenth. The timeout is
        // therefore 10 s, counted from when the service was created.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(ballShown());
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ballShown());
    }

    @Test
    public void cancellingThePasswordOverlayOpenedFromTheMenuBringsTheBallBack() {
        Robolectric.buildService(TVService.class).create();
        sendAssistantFlag(1);
        TableWidgetContentManager manager = TableWidgetContentManager.getInstance(app);
        manager.showFloatContentView(); // a tap on the ball
        // While the password overlay is up, the ball is removed from the window manager.
        manager.showInputPasswordView();
        assertFalse(ballShown());
        manager.getInputPasswordView().findViewById(R.id.cancle_button).performClick();
        assertFalse(manager.isPasswordDialogShowing());
        // The ball does not come back at once after cancelling; it reappears within 2 s of
        // main-looper time.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ballShown());
        sendAssistantFlag(0);
    }
}
