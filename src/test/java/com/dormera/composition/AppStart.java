package com.dormera.composition;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import server.PingDianServer;

/**
 * Starts the app as a device would: the replacement server in this process, then the app from its
 * launcher under Robolectric. The host's part is only what a person and the system do: let time
 * pass, tap "同意" in the agreement dialog, page through the guide and tap its button, and open
 * each screen the app asks for. Each screen it passes is saved under target/start/.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The port is taken from server_url, so the app's calls reach this server unchanged.
        PingDianServer server = PingDianServer.start(URI.create(app.getString(R.string.server_url)).getPort());
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = open(launch);
            save(splash.getWindow().getDecorView(), "1-splash");

            // The agreement dialog may not appear. It is only saved and agreed to when it is
            // actually showing.
            settle(2500);
            Dialog agreement = ShadowDialog.getLatestDialog();
            if (agreement != null && agreement.isShowing()) {
                save(agreement.getWindow().getDecorView(), "2-agreement");
                agreement.findViewById(R.id.tv_agreement_agree).performClick();
            }

            // By now the splash must have started another screen. open() cannot take a null
            // intent.
            Activity next = open(shadowOf(splash).getNextStartedActivity());
            // The guide screen shows only sometimes. Otherwise next is already the screen after
            // it.
            if (next instanceof com.dormera.composition.activity.GuideActivity) {
                ViewPager pages = (ViewPager) next.findViewById(R.id.vp_guide);
                for (int i = 0; i < pages.getAdapter().getCount(); i++) {
                    // Passing false skips the smooth-scroll, so the page is in place after a short
                    // settle.
                    pages.setCurrentItem(i, false);
                    settle(100);
                    save(next.getWindow().getDecorView(), "3-guide-" + (i + 1));
                }
                next.findViewById(R.id.btn_guide_enter).performClick();
                next = open(shadowOf(next).getNextStartedActivity());
            }

            // Gives the main screen's network calls time to answer before the screen is captured.
            settle(3000);
            save(next.getWindow().getDecorView(), "4-main");
            System.out.println("AppStart: " + next.getClass().getSimpleName()
                    + (next.isFinishing() ? " finished itself" : " open")
                    + ", toast: " + ShadowToast.getTextOfLatestToast());
            // Any screen the main screen asks for is only reported, not opened.
            Intent after = shadowOf(next).getNextStartedActivity();
            if (after != null) {
                System.out.println("AppStart: it asked for " + after.getComponent().getShortClassName());
            }
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its window has
        // a size to draw.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(200);
        return activity;
    }

    /** Lets time pass for the app: runs its main thread's messages while its network calls answer. */
    public static void settle(long millis) throws InterruptedException {
        // The loop runs at least once, even when millis is 0.
        long end = System.currentTimeMillis() + millis;
        do {
            // idleFor moves the paused main looper's clock ahead 50 ms and runs what is due. The
            // sleep gives network threads real time to answer. For example, settle(200) takes
            // about four rounds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    static void save(View view, String name) throws Exception {
        // The view must already be laid out. A width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which under Maven is the module root.
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("AppStart: saved " + file);
    }
}
