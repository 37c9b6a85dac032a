/*
 * Renders the app's first screen under Robolectric for one board type and reports it, without
 * asserting anything. It builds MainUiActivity through to its visible state. It then creates and
 * starts every service of this package that the launch queued, and idles the main looper so their
 * posted work lands. Finally it walks the view tree for texts and draws the decor view into a PNG.
 */
package com.jaldeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldeza.system.settings.MainUiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the launcher on this board, creates the services the app started (the host
 * runs them on a panel), prints the screen's visible texts and writes the screen to
 * target/start-&lt;board&gt;.png. Run by the README's start command, once per board.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The board name comes from the same class check BoardTestApplication uses for the vendor
        // service.
        String board;
        try {
            Class.forName("android.app.XbhManager");
            board = "v1";
        } catch (ClassNotFoundException e) {
            board = "old";
        }
        MainUiActivity activity = Robolectric.buildActivity(MainUiActivity.class).setup().get();

        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // Drains the queue of started services. Only those whose component belongs to this app's
        // package are created; the rest are just removed from the queue.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent() != null && app.getPackageName().equals(started.getComponent().getPackageName())) {
                // asSubclass throws ClassCastException if the named class is not a Service.
                Class<? extends Service> service = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                // startCommand(0, 1) passes no flags and start id 1.
                Robolectric.buildService(service, started).create().startCommand(0, 1);
                System.out.println("service: " + service.getName());
            }
        }
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size, which follows the 1920x1080 dp
        // landscape qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The build.dir property overrides the output folder; without it the file goes to target
        // under the working directory.
        File png = new File(System.getProperty("build.dir", "target"), "start-" + board + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen (" + board + " board): " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown also checks ancestors, so a hidden container skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
