/*
 * Runs the app under Robolectric and prints what each screen shows. start() sets the API property,
 * the camera and the media info before the first activity is built, and stops the server in
 * finally even if a screen throws. It then alternates two steps: waitForNext runs the main looper
 * until the current screen starts another activity, and that activity is built from the captured
 * intent. Each screen is printed through show and print.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The README's start command: runs the app in Robolectric, its host here. Starts the config
 * server stand-in on this machine, points the API setting at it, grants the camera as the user
 * would, launches SplashActivity and follows the app from screen to screen, printing each one.
 * As a phone's display does, it creates the scanner's preview surface, which opens the camera.
 * On the first-launch screen it presses Continue, as the user would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 takes any free port; the chosen one is read back from the server's address.
        HttpServer server = ConfigServer.start(0);
        try {
            System.setProperty("config.api.base.url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/service/");
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("App: " + app.getClass().getName() + " started");
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
            // ShadowMediaPlayer rejects a data source it has no MediaInfo for; this answers every
            // source with a default one.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
            Activity screen = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
            for (int step = 0; step < 3 && screen != null; step++) {
                Intent next = waitForNext(screen);
                if (next == null) {
                    break;
                }
                // Robolectric only records a started intent, so the test builds its target from
                // the component's class name, passing the intent so its extras arrive.
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                // Robolectric's fake surface holder never reports a surface, so its callbacks are
                // called by hand; screens without this view skip it.
                SurfaceView preview = screen.findViewById(R.id.qr_code_preview_view);
                if (preview != null) {
                    for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
                        callback.surfaceCreated(preview.getHolder());
                    }
                }
                show(screen);
                View proceed = screen.findViewById(R.id.btn_continue);
                if (proceed != null) {
                    System.out.println("  (pressing Continue)");
                    proceed.performClick();
                }
            }
        } finally {
            server.stop(0);
        }
    }

    /**
     * Up to 100 rounds: advance the main looper's clock 100 ms, running due tasks, then take (and
     * consume) the next started intent; the 50 ms real sleep lets background threads post results.
     * Null after 10 s of looper time.
     */
    private static Intent waitForNext(Activity screen) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static Activity show(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
        return screen;
    }

    /**
     * A hidden view ends the walk of its subtree; every line keeps the same indent at any depth.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
