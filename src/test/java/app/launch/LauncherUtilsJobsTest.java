/*
 * Tests LauncherUtils' separate helpers against Robolectric's application: a saved-state
 * controller, rebuilding a SavedStateHandle from a bundle plus defaults, stroke paints and line
 * paths, intent launches with result callbacks, ad-click data turned into an overlay intent, and
 * the defaults of an instance built from null. The launch tests share one log that both the
 * listener and the launched callback append to, so each test can assert the exact order of
 * callbacks. Started activities are read back in order from the application's shadow queue.
 */
package app.launch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import adoverlay.LaunchResultListener;
import adoverlay.OverlayIntentData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** LauncherUtils' saved-state, drawing, ad-click launch and default-hook purposes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LauncherUtilsJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a fresh test instance per method, so every test starts with an empty log.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Result codes and finish flags are logged as strings, so a single list comparison checks both
     * their values and their interleaving with "launched".
     */
    private final LaunchResultListener result = new LaunchResultListener() {
        public void onResultCode(int code) {
            log.add("code " + code);
        }

        public void onLaunchFinished(boolean launched) {
            log.add("finished " + launched);
        }
    };

    /**
     * Fields initialise in declaration order, so the lifecycle exists before createController
     * receives this owner.
     */
    private static final class Owner implements SavedStateRegistryOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final SavedStateRegistryController controller = LauncherUtils.createController(this);

        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        public SavedStateRegistry getSavedStateRegistry() {
            return controller.getSavedStateRegistry();
        }
    }

    @Test
    public void savedStateControllerCarriesStateToTheNextOwner() {
        Owner before = new Owner();
        // The registry must be restored before it takes providers or saves; null means there is no
        // earlier state.
        before.controller.performRestore(null);
        before.getSavedStateRegistry().registerSavedStateProvider("form", () -> {
            Bundle form = new Bundle();
            form.putString("ssid", "Home");
            return form;
        });
        Bundle saved = new Bundle();
        // performSave gathers each registered provider's bundle into saved.
        before.controller.performSave(saved);
        Owner after = new Owner();
        after.controller.performRestore(saved);
        // The second owner restores from that bundle and gets the "form" state back through the
        // key it was saved under.
        assertEquals("Home", after.getSavedStateRegistry().consumeRestoredStateForKey("form").getString("ssid"));
    }

    @Test
    public void restoreStateRebuildsTheHandleItsSavedStateCameFrom() {
        SavedStateHandle handle = new SavedStateHandle();
        handle.set("ssid", "Home");
        handle.set("hidden", true);
        Bundle defaults = new Bundle();
        defaults.putString("ssid", "Default");
        defaults.putInt("page", 1);
        // Saved values win over defaults, and defaults absent from the saved state are dropped, as
        // "page" shows. With null state the defaults alone form the handle; with both null the
        // handle is empty. An empty bundle that did not come from a handle throws
        // IllegalStateException.
        SavedStateHandle restored = LauncherUtils.restoreState(handle.savedStateProvider().saveState(), defaults);
        assertEquals("Home", restored.get("ssid"));
        assertEquals(Boolean.TRUE, restored.get("hidden"));
        assertFalse(restored.contains("page"));
        assertEquals("Default", LauncherUtils.restoreState(null, defaults).get("ssid"));
        assertTrue(LauncherUtils.restoreState(null, null).keys().isEmpty());
        assertThrows(IllegalStateException.class, () -> LauncherUtils.restoreState(new Bundle(), null));
    }

    @Test
    public void strokePaintAndLinePathDrawTheLine() {
        // Style, width, colour and anti-aliasing are compared as one list, so a failure shows
        // every field together.
        Paint paint = LauncherUtils.createStrokePaint(Color.RED, 3f);
        assertEquals(List.of(Paint.Style.STROKE, 3f, Color.RED, true),
                List.of(paint.getStyle(), paint.getStrokeWidth(), paint.getColor(), paint.isAntiAlias()));
        // A zero or NaN width yields no paint at all.
        assertNull(LauncherUtils.createStrokePaint(Color.RED, 0f));
        assertNull(LauncherUtils.createStrokePaint(Color.RED, Float.NaN));
        RectF bounds = new RectF();
        // With exact bounds, the path spans exactly the box between its endpoints (1,2) and
        // (11,7).
        LauncherUtils.createLinePath(1f, 2f, 11f, 7f).computeBounds(bounds, true);
        assertEquals(new RectF(1f, 2f, 11f, 7f), bounds);
    }

    /**
     * The runnable logs "launched" and the shared listener logs codes and finish flags.
     */
    private boolean launch(Intent intent, boolean useDataUri) {
        return LauncherUtils.launchIntent(app, intent, () -> log.add("launched"), result, useDataUri);
    }

    @Test
    public void launchIntentStartsTheActivityOrReportsItMissing() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ads.test/landing"));
        assertTrue(launch(view, false));
        assertTrue(launch(view, true));
        // Both calls above started an activity with the same ACTION_VIEW data, taken off the
        // shadow queue in order.
        assertEquals(view.getData(), shadowOf(app).getNextStartedActivity().getData());
        assertEquals(view.getData(), shadowOf(app).getNextStartedActivity().getData());
        // From here startActivity throws when no activity resolves, which is why both later
        // launches fail.
        shadowOf(app).checkActivities(true);
        assertFalse(launch(view, false));
        assertFalse(launch(view, true));
        // The two paths report differently. Without the data-URI mode, success logs "launched"
        // then "finished true", and failure logs code 5 then "finished false". With it, success
        // logs only "launched" and failure only code 6.
        assertEquals(List.of("launched", "finished true", "launched", "code 5", "finished false", "code 6"), log);
    }

    @Test
    public void overlayIntentIsBuiltFromTheClickData() {
        OverlayIntentData click = new OverlayIntentData();
        click.url = "https://ads.test/offer";
        click.mimeType = "text/html";
        click.packageName = "org.browser";
        click.componentName = "org.browser/org.browser.web.Main";
        click.intentFlags = String.valueOf(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Each click field maps onto the intent: url to data, mimeType to type, packageName to
        // package, the "package/class" string to a ComponentName, and the decimal intentFlags
        // string to flags. With no launched callback, only "finished true" is logged.
        assertTrue(LauncherUtils.launchOverlayIntent(app, click, null, result));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(List.of(Intent.ACTION_VIEW, Uri.parse(click.url), "text/html", "org.browser",
                new ComponentName("org.browser", "org.browser.web.Main"), Intent.FLAG_ACTIVITY_NO_ANIMATION),
                List.of(started.getAction(), started.getData(), started.getType(), started.getPackage(),
                        started.getComponent(), started.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION));
        assertEquals(List.of("finished true"), log);
    }

    @Test
    public void overlayIntentWithoutUsableDataLaunchesNothingUnlessAnIntentIsGiven() {
        // A null click, an empty click, and a url with a componentName lacking a slash each return
        // false without starting anything or logging.
        assertFalse(LauncherUtils.launchOverlayIntent(app, null, null, result));
        OverlayIntentData click = new OverlayIntentData();
        assertFalse(LauncherUtils.launchOverlayIntent(app, click, null, result));
        click.url = "https://ads.test/offer";
        click.componentName = "no-slash";
        assertFalse(LauncherUtils.launchOverlayIntent(app, click, null, result));
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent ready = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ads.test/ready"));
        // A ready-made intent on the click is launched as given, even though componentName is
        // still unusable.
        click.intent = ready;
        assertTrue(LauncherUtils.launchOverlayIntent(app, click, null, result));
        assertEquals(ready.getData(), shadowOf(app).getNextStartedActivity().getData());
        assertEquals(List.of("finished true"), log);
    }

    @Test
    public void emptyKeyframeSourceAndDefaultHooksChangeNothing() {
        // An instance built from null behaves as an empty keyframe source: progress spans 0 to 1,
        // nothing changes at 0.5, and asking for the current keyframe throws. The text hooks pass
        // the key listener through unchanged and create no input connection.
        LauncherUtils defaults = new LauncherUtils((Object) null);
        assertTrue(defaults.isEmpty());
        assertEquals(List.of(0f, 1f), List.of(defaults.getStartProgress(), defaults.getEndProgress()));
        assertFalse(defaults.hasChanged(0.5f));
        assertThrows(IllegalStateException.class, defaults::getCurrentKeyframe);
        KeyListener keys = TextKeyListener.getInstance();
        assertSame(keys, defaults.wrapKeyListener(keys));
        assertNull(defaults.createInputConnection(null, null));
    }
}
