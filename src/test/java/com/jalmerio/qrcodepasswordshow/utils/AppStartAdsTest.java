/*
 * Runs the app-level ad and push setup under Robolectric against the same local config server. The
 * tests cover ad SDK initialisation with queued listeners, and the banner and native ads loaded
 * from stored ids. They also cover AdManager's interstitial cycle, where show, dismiss and reload
 * are keyed off a counter. AdManager keeps the interstitial and counter in static fields, so setUp
 * resets both before each test.
 */
package com.jalmerio.qrcodepasswordshow.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.internal.MobileAdsSettingManager;
import com.jalmerio.qrcodepasswordshow.MyApp;
import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.FirstLoadActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import push.PushSdk;

/** App start (ads and push), the banner, the interstitial, the native ad and FirstLoad's Continue. */
@RunWith(RobolectricTestRunner.class)
public class AppStartAdsTest {
    /**
     * One id serves every ad slot, so the assertions can look for it in any loaded view.
     */
    private static final String ID = "ca-app-pub-1234567890123456/4444444444";

    private HttpServer server;
    private Application app;
    private SharedPreferenceUtil prefs;

    @Before
    public void setUp() throws Exception {
        server = ConfigServer.start(0);
        System.setProperty("config.api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/service/");
        app = RuntimeEnvironment.getApplication();
        prefs = new SharedPreferenceUtil(app);
        // AdManager's state is static and outlives each test's application.
        AdManager.mInterstitialAd = null;
        // The counter starts at 1, the value showInterAdShowsOnlyOnThirdCount counts up from.
        AdManager.adCounter = 1;
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("config.api.base.url");
    }

    private static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void appStartInitialisesAdsOnceAndPush() throws Exception {
        // The ads settings manager is one per process: forget it so that this start is the first.
        Field instance = MobileAdsSettingManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the static field by reflection; Robolectric has already run the application's
        // onCreate once.
        instance.set(null, null);
        ((MyApp) app).onCreate();

        // The push SDK holds the application itself as its context, along with the app id string.
        assertSame(app, PushSdk.getInstance().getContext());
        assertEquals("YOUR_APP_ID", PushSdk.getInstance().getAppId());
        MobileAdsSettingManager ads = MobileAdsSettingManager.getInstance();
        // Initialisation has started but not completed; its one listener stays queued until the
        // main looper runs.
        assertTrue(ads.initializing);
        assertEquals(1, ads.listeners.size());
        Object service = ads.settingsService;
        AdManager.initAd(app); // a second caller while initialising is queued, not started again
        AtomicBoolean told = new AtomicBoolean();
        // Taken under the manager's own lock, which guards the listener list while initialisation
        // is pending.
        synchronized (ads.lock) {
            ads.listeners.add(status -> told.set(true));
        }
        // Running the main looper completes initialisation and notifies every queued listener,
        // including the one added here.
        ShadowLooper.idleMainLooper();
        assertTrue(told.get());
        assertTrue(ads.initialized);
        assertTrue(ads.listeners.isEmpty());
        // The same settings service shows that the second initAd did not build a new one.
        assertSame(service, ads.settingsService);
    }

    @Test
    public void scannerBannerLoadsStoredIdInBannerContainer() {
        prefs.setStringPreference("BANNER_ID", ID);
        QrCodeActivity scanner = launch(QrCodeActivity.class);
        ViewGroup container = scanner.findViewById(R.id.banner_container);
        // Exactly one banner view is added, and its description carries the id it loaded.
        assertEquals(1, container.getChildCount());
        assertEquals("Ad loaded: " + ID, container.getChildAt(0).getContentDescription());
    }

    @Test
    public void splashInterstitialShownInScannerClearedAndReloaded() throws Exception {
        prefs.setStringPreference("INTRESTITIAL_ID", ID);
        launch(SplashActivity.class);
        // Waits up to about 5 s for the splash to store its config, by which time its interstitial
        // has loaded.
        for (int i = 0; i < 250 && prefs.getStringPreference("NATIVE_ID", null) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        com.google.android.gms.ads.interstitial.InterstitialAd loaded = AdManager.mInterstitialAd;
        assertEquals(ID, loaded.adUnitId);

        launch(QrCodeActivity.class);
        assertNotNull(AdManager.mInterstitialAd);
        // A different instance shows that the scanner displayed the splash's ad, and that its
        // dismissal loaded a fresh one.
        assertNotSame(loaded, AdManager.mInterstitialAd); // shown, then loaded again when dismissed

        prefs.setStringPreference("INTRESTITIAL_ID", "");
        launch(QrCodeActivity.class);
        // Showing clears the held ad, and the reload finds an empty id and loads nothing.
        assertNull(AdManager.mInterstitialAd); // shown and cleared; an empty id loads nothing
    }

    @Test
    public void showInterAdShowsOnlyOnThirdCount() {
        prefs.setStringPreference("INTRESTITIAL_ID", ID);
        FirstLoadActivity activity = launch(FirstLoadActivity.class);
        AdManager.loadInterAd(activity);
        ShadowLooper.idleMainLooper();
        com.google.android.gms.ads.interstitial.InterstitialAd loaded = AdManager.mInterstitialAd;
        // Counts 1 and 2 neither show the ad nor change the counter, so the same instance stays
        // loaded.
        for (int count = 1; count <= 2; count++) {
            AdManager.adCounter = count;
            AdManager.showInterAd(activity);
            ShadowLooper.idleMainLooper();
            assertSame(loaded, AdManager.mInterstitialAd);
            assertEquals(count, AdManager.adCounter);
        }
        AdManager.adCounter = 3;
        AdManager.showInterAd(activity);
        ShadowLooper.idleMainLooper();
        // At 3 the ad is shown, the counter drops back to 1, and dismissal loads a new instance.
        assertEquals(1, AdManager.adCounter);
        assertNotSame(loaded, AdManager.mInterstitialAd);

        AdManager.mInterstitialAd = null; // at 3 with no ad ready the turn is lost
        AdManager.adCounter = 3;
        AdManager.showInterAd(activity);
        assertEquals(1, AdManager.adCounter);
    }

    @Test
    public void firstLoadShowsNativeAdAndContinueOpensScanner() {
        prefs.setStringPreference("NATIVE_ID", ID);
        FirstLoadActivity firstLoad = launch(FirstLoadActivity.class);
        ViewGroup template = firstLoad.findViewById(R.id.nativeTemplateView);
        assertEquals(View.VISIBLE, template.getVisibility());
        // The native ad template becomes visible, and its first child is a text view naming the
        // loaded id.
        assertTrue(((TextView) template.getChildAt(0)).getText().toString().contains(ID));

        firstLoad.findViewById(R.id.btn_continue).performClick();
        assertEquals(QrCodeActivity.class.getName(),
                shadowOf(firstLoad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(firstLoad.isFinishing());
        // Continue opens the scanner, finishes FirstLoad and records that the first run is over.
        assertFalse(prefs.getBooleanPreference("IS_FIRST_TIME", true));
    }

    @Test
    public void missingOrEmptyIdsSkipBannerAndNativeLoads() {
        // An empty banner id and an unset native id both skip loading: the container gets no
        // banner and the template stays hidden.
        prefs.setStringPreference("BANNER_ID", "");
        ViewGroup container = launch(QrCodeActivity.class).findViewById(R.id.banner_container);
        assertEquals(0, container.getChildCount());
        View template = launch(FirstLoadActivity.class).findViewById(R.id.nativeTemplateView);
        assertEquals(View.GONE, template.getVisibility());
    }
}
