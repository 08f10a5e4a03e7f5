/*
 * Loads and shows Google Mobile Ads through shared static state: banner, inline adaptive banner,
 * interstitial and native ads each read their ad unit ID from shared preferences and do nothing
 * when it is null or empty. initAd starts SDK initialization through the settings manager and then
 * installs a default request configuration. loadBannerAd must create gadView before loadBanner
 * sizes and loads it. Interstitials are loaded into mInterstitialAd by loadInterAd, shown once by
 * showInterAd or showInterAdPerm, cleared when shown, and reloaded when dismissed.
 */
package com.jalmerio.qrcodepasswordshow.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.AdClientFactory;
import com.google.android.gms.ads.internal.AdClientHolder;
import com.google.android.gms.ads.internal.AdsLogger;
import com.google.android.gms.ads.internal.AdsSettingsService;
import com.google.android.gms.ads.internal.BackgroundInitialization;
import com.google.android.gms.ads.internal.FlagsHolder;
import com.google.android.gms.ads.internal.InitializationCallback;
import com.google.android.gms.ads.internal.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.NativeAdLoader;
import com.google.android.gms.ads.internal.NativeAdLoaderBuilder;
import com.google.android.gms.ads.internal.NativeAdLoaderBuilderCall;
import com.google.android.gms.ads.internal.NativeAdRequest;
import com.google.android.gms.ads.internal.RequestConfigurationParcel;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.jalmerio.qrcodepasswordshow.R;

import java.util.ArrayList;

public class AdManager {
    /**
     * Banner view created by loadBannerAd and read by loadBanner, so loadBanner needs it set, with
     * an ad unit ID, before it runs.
     */
    static AdView gadView;
    /**
     * showInterAd acts only when this equals 3 and then resets it to 1; no method here increments
     * it.
     */
    public static int adCounter = 1;
    private static SharedPreferenceUtil sharedPreferenceUtil;
    /**
     * Set by a successful load, set to null by a failed load and once an ad is shown, so each
     * loaded ad is shown at most once.
     */
    public static InterstitialAd mInterstitialAd;

    public static void initAd(Context context) {
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Only the first caller starts initialization; later callers are queued or notified.
        boolean startInitialization = false;
        // The flag test and the flag update happen under one lock, so two concurrent callers
        // cannot both become the starter.
        synchronized (settingManager.lock) {
            if (settingManager.initializing) {
                settingManager.listeners.add(listener);
            } else if (settingManager.initialized) {
                listener.onInitializationComplete(settingManager.getInitializationStatus());
            } else {
                settingManager.initializing = true;
                settingManager.listeners.add(listener);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            // Only the starting caller reaches this check; queued or already-initialized callers
            // never use the context.
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (settingManager.serviceLock) {
                try {
                    settingManager.ensureSettingsService(context);
                    settingManager.settingsService.setInitializationCallback(new InitializationCallback(settingManager));
                    settingManager.settingsService.setAdapterCreator(new AdapterCreator());
                    RequestConfiguration requestConfiguration = settingManager.requestConfiguration;
                    // A value of -1 means the tag is unspecified, so the configuration is sent to
                    // the service only when at least one tag was set.
                    if (requestConfiguration.tagForChildDirectedTreatment != -1 || requestConfiguration.tagForUnderAgeOfConsent != -1) {
                        try {
                            settingManager.settingsService.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            AdsLogger.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdsLogger.error("MobileAdsSettingManager initialization failed", e);
                }
                // Flags must be initialized before the flag reads on the next lines.
                Flags.initialize(context);
                // Both background paths also need the Flags.BACKGROUND_INIT flag. When neither
                // applies, initialization runs synchronously on this thread.
                if (((Boolean) Flag.INIT_ON_THREAD_POOL.get()).booleanValue() && ((Boolean) FlagsHolder.INSTANCE.flags.read(Flags.BACKGROUND_INIT)).booleanValue()) {
                    AdsLogger.debug("Initializing on bg thread");
                    AdExecutors.THREAD_POOL.execute(new BackgroundInitialization(settingManager, context, 0));
                } else if (((Boolean) Flag.INIT_ON_SERIAL_EXECUTOR.get()).booleanValue() && ((Boolean) FlagsHolder.INSTANCE.flags.read(Flags.BACKGROUND_INIT)).booleanValue()) {
                    AdExecutors.SERIAL.execute(new BackgroundInitialization(settingManager, context, 1));
                } else {
                    AdsLogger.debug("Initializing on calling thread");
                    settingManager.initializeOnCallingThread(context);
                }
            }
        }
        // Apply a default request configuration.
        RequestConfiguration newConfiguration = new RequestConfiguration(-1, -1, null, new ArrayList<>(), RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);
        MobileAdsSettingManager configManager = MobileAdsSettingManager.getInstance();
        // Same lock as the initialization block, so the starter cannot read requestConfiguration
        // while it is being replaced here.
        synchronized (configManager.serviceLock) {
            RequestConfiguration previousConfiguration = configManager.requestConfiguration;
            configManager.requestConfiguration = newConfiguration;
            AdsSettingsService adsService = configManager.settingsService;
            // Tests the previous configuration, not the new one, whose tags are both -1. If the
            // old child-directed tag was 1, the default is pushed to clear it; if both old tags
            // were -1, nothing is sent.
            if (adsService != null && (previousConfiguration.tagForChildDirectedTreatment != -1 || previousConfiguration.tagForUnderAgeOfConsent != -1)) {
                try {
                    adsService.setRequestConfiguration(new RequestConfigurationParcel(newConfiguration));
                } catch (RemoteException e2) {
                    AdsLogger.warn("Unable to set request configuration parcel.", e2);
                }
            }
        }
    }

    /**
     * Casts the context to Activity for sizing, so callers must pass an Activity.
     */
    public static void loadBanner(Context context) {
        sharedPreferenceUtil = new SharedPreferenceUtil(context);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        AdSize adSize = getAdSize((Activity) context);
        // The size is set after loadBannerAd has added the view to its layout, just before the
        // load.
        gadView.setAdSize(adSize);
        gadView.loadAd(adRequest);
    }

    /**
     * Each call builds a new AdView and appends it to the layout, so repeated calls stack banners.
     */
    public static void loadInlineAdaptiveBanner(Context context, LinearLayout linearLayout) {
        sharedPreferenceUtil = new SharedPreferenceUtil(context);
        String stringPreference = sharedPreferenceUtil.getStringPreference("BANNER_ID", null);
        if (stringPreference == null || stringPreference.isEmpty()) {
            return;
        }
        // Fixed width of 320 dp with height 0, and with the inline-adaptive flag and a 50 dp
        // maximum height, so the SDK picks a height of up to 50 dp.
        AdSize adSize = new AdSize(320, 0);
        adSize.inlineMaxHeight = 50;
        adSize.inlineAdaptive = true;
        AdView mAdView = new AdView(context);
        mAdView.setAdUnitId(stringPreference);
        mAdView.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        mAdView.loadAd(adRequest);
        linearLayout.addView(mAdView);
    }

    /**
     * Loading is asynchronous; the result reaches mInterstitialAd only through the callback, and a
     * failed load also drops any ad loaded earlier.
     */
    public static void loadInterAd(final Context context) {
        sharedPreferenceUtil = new SharedPreferenceUtil(context);
        String stringPreference = sharedPreferenceUtil.getStringPreference("INTRESTITIAL_ID", null);
        if (stringPreference == null || stringPreference.isEmpty()) {
            return;
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback loadCallback = new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdManager.mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdManager.mInterstitialAd = null;
            }
        };
        InterstitialAd.load(context, stringPreference, adRequest, loadCallback);
    }

    public static void loadBannerAd(Context context, LinearLayout linearLayout) {
        sharedPreferenceUtil = new SharedPreferenceUtil(context);
        String stringPreference = sharedPreferenceUtil.getStringPreference("BANNER_ID", null);
        if (stringPreference == null || stringPreference.isEmpty()) {
            return;
        }
        // Replaces any earlier banner view; the old one stays in whatever layout it was added to.
        gadView = new AdView(context);
        gadView.setAdUnitId(stringPreference);
        // Added to the layout before loadBanner sizes and loads it.
        linearLayout.addView(gadView);
        loadBanner(context);
    }

    /**
     * The view must contain R.id.nativeTemplateView; view1 is optional and is made visible
     * together with the template once an ad arrives.
     */
    public static void nativeAd(Context context, View view, View view1) {
        sharedPreferenceUtil = new SharedPreferenceUtil(context);
        String stringPreference = sharedPreferenceUtil.getStringPreference("NATIVE_ID", null);
        if (stringPreference == null || stringPreference.isEmpty()) {
            return;
        }
        // Reached only when a native ID is stored.
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
        AdClientFactory adsClient = AdClientHolder.INSTANCE.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // The loader builder is bound to the stored ad unit ID through the shared client factory.
        NativeAdLoaderBuilder loaderBuilder = (NativeAdLoaderBuilder) new NativeAdLoaderBuilderCall(adsClient, context, stringPreference, adapterCreator).create(context, false);
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Both views change visibility only for a non-null ad; otherwise they keep their
                // current state.
                if (nativeAd != null) {
                    ((TemplateView) view.findViewById(R.id.nativeTemplateView)).setNativeAd(nativeAd);
                    if (view1 != null) {
                        view1.setVisibility(View.VISIBLE);
                    }
                    view.findViewById(R.id.nativeTemplateView).setVisibility(View.VISIBLE);
                }
            }
        };
        try {
            // If the listener cannot be attached, the error is logged and loading still continues,
            // so an ad may load without being placed in the template.
            loaderBuilder.setNativeAdListener(new NativeAdListenerWrapper(1, nativeAdListener));
        } catch (RemoteException e) {
            AdsLogger.error("Failed to add google native ad listener", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(context, loaderBuilder.build());
        } catch (RemoteException e2) {
            AdsLogger.warn("Failed to build AdLoader.", e2);
            // On a build failure, a loader around an empty native request is used, so the load
            // below still has a non-null loader.
            adLoader = new AdLoader(context, new NativeAdLoader(new NativeAdRequest()));
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        adLoader.loadAd(adRequest);
    }

    /**
     * Traced by counter value: at 3 with an ad loaded, it resets to 1, shows and returns; at 3
     * with no ad, it falls through and resets to 1; any other value does nothing.
     */
    public static void showInterAd(final Context context) {
        // Read once, so both checks below use the same value.
        int counter = adCounter;
        if (counter == 3) {
            InterstitialAd interstitialAd = mInterstitialAd;
            if (interstitialAd != null) {
                adCounter = 1;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Reloads only after dismissal, so the next ad is fetched once the current
                        // one has closed.
                        loadInterAd(context);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad shows, so a second call cannot show the same
                        // ad again.
                        AdManager.mInterstitialAd = null;
                    }
                });
                // The context must be an Activity.
                mInterstitialAd.show((Activity) context);
                return;
            }
        }
        if (counter == 3) {
            adCounter = 1;
        }
    }

    /**
     * Shows a loaded interstitial regardless of adCounter and leaves the counter unchanged.
     */
    public static void showInterAdPerm(final Context context) {
        InterstitialAd interstitialAd = mInterstitialAd;
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                loadInterAd(context);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AdManager.mInterstitialAd = null;
            }
        });
        mInterstitialAd.show((Activity) context);
    }

    /**
     * A null intent is ignored; context.startActivity still throws if no activity handles the
     * intent.
     */
    public static void startActivity(Context context, Intent intent) {
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    // Anchored adaptive banner size for the current screen width.
    public static AdSize getAdSize(Activity activity) {
        // Worked example: a width of 1080 px at density 2.625 gives 411 dp, and 411 is at most
        // 432, so the height is round(411 / 320 × 50) = 64. A screen height of 891 dp gives
        // min(90, 134) = 90, so the result is AdSize(411, 64).
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // The cast truncates the width, so 411.4 dp becomes 411.
        int adWidth = (int) (widthPixels / density);
        Context context = activity.getApplicationContext();
        // Falls back to the activity when there is no application context.
        if (context == null) {
            context = activity;
        }
        Resources resources = context.getResources();
        // Screen height in dp, or -1 when resources, metrics or configuration are unavailable. A
        // value of -1 selects AdSize.INVALID.
        int round = (resources == null || (displayMetrics = resources.getDisplayMetrics()) == null || resources.getConfiguration() == null) ? -1 : Math.round(displayMetrics.heightPixels / displayMetrics.density);
        // Height tiers by width: up to 432 scales 320×50; 433 to 526 is 68; 527 to 632 scales
        // 468×60; 633 to 655 is 81; above 655 scales 728×90. The result is then capped at 90 or
        // 15% of the screen height, whichever is lower, and raised to at least 50.
        AdSize adSize = round == -1 ? AdSize.INVALID : new AdSize(adWidth, Math.max(Math.min(adWidth <= 655 ? adWidth <= 632 ? adWidth <= 526 ? adWidth <= 432 ? Math.round((adWidth / 320.0f) * 50.0f) : 68 : Math.round((adWidth / 468.0f) * 60.0f) : 81 : Math.round((adWidth / 728.0f) * 90.0f), Math.min(90, Math.round(round * 0.15f))), 50));
        // Flags the size as anchored adaptive rather than inline.
        adSize.anchoredAdaptive = true;
        return adSize;
    }
}
