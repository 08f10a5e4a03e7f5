/*
 * Runs SplashActivity's start-up path against a local HTTP config server that answers with a JSON
 * file each test writes. Each test serves a config and sets the camera permission. It then
 * launches the splash and polls the main looper until the prefs, a toast or a dialog shows the
 * outcome. Looper time is then advanced to check the delayed navigation, or that none happens. The
 * server port and data file reach the app and server only through system properties, so @After
 * clears them.
 */
package com.jalmerio.qrcodepasswordshow.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.jalmerio.qrcodepasswordshow.utils.SharedPreferenceUtil;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Splash: connectivity, the config from the stand-in server, the version check, the camera gate. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /**
     * Three distinct ids let each stored preference be matched to the JSON key it came from.
     */
    private static final String BANNER = "ca-app-pub-1234567890123456/1111111111";
    private static final String INTER = "ca-app-pub-1234567890123456/2222222222";
    private static final String NATIVE = "ca-app-pub-1234567890123456/3333333333";
    /**
     * The toast expected when the served config lacks one of the ids.
     */
    private static final String SETTINGS_TOAST = "Couldn't load settings for you! Pls try again";

    private HttpServer server;
    private Application app;
    private SharedPreferenceUtil prefs;

    @Before
    public void startConfigServer() throws Exception {
        // Port 0 lets the system pick a free port, so every test gets its own server.
        server = ConfigServer.start(0);
        // The app's config client reads its base URL from this property, so requests go to the
        // local server.
        System.setProperty("config.api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/service/");
        app = RuntimeEnvironment.getApplication();
        // Opened on the same application as the splash, so the test reads what the splash stored.
        prefs = new SharedPreferenceUtil(app);
    }

    @After
    public void stopConfigServer() {
        server.stop(0);
        System.clearProperty("config.api.base.url");
        // Cleared so that a later test cannot pick up this test's data file.
        System.clearProperty("config.server.data");
    }

    /** Serves a data file of the test's own; a null id is left out of it. */
    private static void serve(String banner, String inter, String nat, String versions) throws Exception {
        File file = File.createTempFile("config", ".json");
        // deleteOnExit removes the file when the JVM ends, not after each test.
        file.deleteOnExit();
        // Each present id ends with a comma, so supportedAppVersions can always close the object.
        // For example, serve("b", "i", null, "1") writes
        // {"bannerId":"b","intrestitialId":"i","supportedAppVersions":"1"}.
        String ids = (banner == null ? "" : "\"bannerId\":\"" + banner + "\",")
                + (inter == null ? "" : "\"intrestitialId\":\"" + inter + "\",")
                + (nat == null ? "" : "\"nativeId\":\"" + nat + "\",");
        Files.writeString(file.toPath(), "{" + ids + "\"supportedAppVersions\":\"" + versions + "\"}");
        // The server answers with the file named by this property.
        System.setProperty("config.server.data", file.getPath());
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Polls for up to 250 rounds of idle plus a 20 ms sleep, about 5 s. It then asserts, so a miss
     * fails the test here.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("condition not met within 5 s", condition.getAsBoolean());
    }

    /**
     * Advances the main looper's clock and runs messages that come due, so the one-second
     * navigation delay passes without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void offlineShowsNoInternetAndStops() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the default network and the network info report offline, so any connectivity check
        // the splash makes sees no connection.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        assertEquals("No Internet!", ShadowToast.getTextOfLatestToast());
        // The prefs helper was never created, which shows the splash stopped before loading its
        // config.
        assertNull(splash.sharedPreferenceUtil);
    }

    @Test
    public void configStoresIdsAndGrantedCameraOpensFirstLoadAfterOneSecond() throws Exception {
        // In these tests "1" is treated as a supported version list and "2, 3" as unsupported.
        serve(BANNER, INTER, NATIVE, "1");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = launch();
        // NATIVE_ID serves as the marker that the config was stored; all three ids are then
        // checked.
        waitFor(() -> prefs.getStringPreference("NATIVE_ID", null) != null);
        assertEquals(BANNER, prefs.getStringPreference("BANNER_ID", null));
        assertEquals(INTER, prefs.getStringPreference("INTRESTITIAL_ID", null));
        assertEquals(NATIVE, prefs.getStringPreference("NATIVE_ID", null));
        // After 900 ms nothing has started; 200 ms more, 1100 in all, does start the next screen,
        // so the delay falls between 0.9 and 1.1 s.
        idle(900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstLoadActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchOpensScanner() throws Exception {
        serve(BANNER, INTER, NATIVE, "1");
        // With the first-run flag already false, the splash goes to the scanner instead of
        // FirstLoad.
        prefs.setBooleanPreference("IS_FIRST_TIME", false);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = launch();
        waitFor(() -> prefs.getStringPreference("NATIVE_ID", null) != null);
        idle(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(QrCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void missingIdOrConfigErrorShowsToastAndStops() throws Exception {
        // nativeId is left out of the JSON, which gives the settings toast.
        serve(BANNER, INTER, null, "1");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = launch();
        waitFor(() -> SETTINGS_TOAST.equals(ShadowToast.getTextOfLatestToast()));
        // Two seconds of looper time passes with no navigation.
        idle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // This file is never created, so the server has no data and the splash shows its generic
        // error toast.
        System.setProperty("config.server.data", new File(app.getCacheDir(), "none.json").getPath());
        launch();
        waitFor(() -> "Something went wrong, Pls try again!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unsupportedVersionShowsOutdatedDialogLeadingToPlayStore() throws Exception {
        // The served list does not include this build's version, so the outdated dialog appears.
        serve(BANNER, INTER, NATIVE, "2, 3");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = launch();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("outdated"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // Neither screen follows after the dialog.
        idle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void cameraNotGrantedIsRequestedAndDenialShowsSettingsDialog() throws Exception {
        serve(BANNER, INTER, NATIVE, "1");
        // Denied permission makes the splash request the camera with request code 1.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = launch();
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(splash).getNextStartedActivity(); // the system's permission prompt

        // The shadow never answers a permission request, so the denial is delivered by calling the
        // callback directly.
        splash.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The settings dialog's button opens this app's details page in system settings.
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        idle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
