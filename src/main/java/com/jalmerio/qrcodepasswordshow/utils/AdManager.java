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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.cg;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.ui;
import com.google.android.gms.internal.ads.vl;
import com.jalmerio.qrcodepasswordshow.R;

import d4.b1_2;
import d4.e0_2;
import d4.g2_2;
import d4.h2_2;
import d4.i2_2;
import d4.m2_2;
import d4.n2_2;
import d4.o_2;
import d4.q_2;
import d4.t2_2;

import f4.h0_2;

import java.util.ArrayList;

/**
 * All state is static, so every screen shares one banner view, one loaded interstitial and one
 * show counter.
 */
public class AdManager {
    static AdView gadView;
    public static int adCounter = 1;
    private static SharedPreferenceUtil sharedPreferenceUtil;
    public static InterstitialAd mInterstitialAd;

    public static void initAd(Context context) {
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        i2_2 settingManager = i2_2.d();
        // Only the first caller starts initialization; later callers are queued or notified.
        boolean startInitialization = false;
        synchronized (settingManager.a) {
            if (settingManager.b) {
                ((ArrayList) settingManager.e).add(listener);
            } else if (settingManager.c) {
                listener.onInitializationComplete(settingManager.c());
            } else {
                settingManager.b = true;
                ((ArrayList) settingManager.e).add(listener);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            // This null check runs only for the caller that starts initialization, after the flags
            // were already set under the lock.
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (settingManager.d) {
                try {
                    settingManager.b(context);
                    ((b1_2) settingManager.f).x1(new h2_2(settingManager));
                    ((b1_2) settingManager.f).z0(new vl());
                    RequestConfiguration requestConfiguration = (RequestConfiguration) settingManager.h;
                    // -1 in both fields means no custom values, so nothing is pushed to the
                    // service.
                    if (requestConfiguration.tagForChildDirectedTreatment != -1 || requestConfiguration.tagForUnderAgeOfConsent != -1) {
                        try {
                            ((b1_2) settingManager.f).p1(new t2_2(requestConfiguration));
                        } catch (RemoteException e) {
                            h0_2.h("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    h0_2.k("MobileAdsSettingManager initialization failed", e);
                }
                df.a(context);
                // Both background paths also need the df.w9 flag. When neither applies,
                // initialization runs synchronously on this thread.
                if (((Boolean) cg.a.k()).booleanValue() && ((Boolean) q_2.d.c.a(df.w9)).booleanValue()) {
                    h0_2.e("Initializing on bg thread");
                    ls.a.execute(new g2_2(settingManager, context, 0));
                } else if (((Boolean) cg.b.k()).booleanValue() && ((Boolean) q_2.d.c.a(df.w9)).booleanValue()) {
                    ls.b.execute(new g2_2(settingManager, context, 1));
                } else {
                    h0_2.e("Initializing on calling thread");
                    settingManager.f(context);
                }
            }
        }
        // Apply a default request configuration.
        RequestConfiguration newConfiguration = new RequestConfiguration(-1, -1, null, new ArrayList<>(), RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);
        i2_2 configManager = i2_2.d();
        synchronized (configManager.d) {
            RequestConfiguration previousConfiguration = (RequestConfiguration) configManager.h;
            configManager.h = newConfiguration;
            b1_2 adsService = (b1_2) configManager.f;
            // The new configuration is pushed only when the service exists and the previous one
            // held a value other than -1. Replacing -1 with -1 needs no update.
            if (adsService != null && (previousConfiguration.tagForChildDirectedTreatment != -1 || previousConfiguration.tagForUnderAgeOfConsent != -1)) {
                try {
                    adsService.p1(new t2_2(newConfiguration));
                } catch (RemoteException e2) {
                    h0_2.h("Unable to set request configuration parcel.", e2);
                }
            }
        }
    }

    public static void loadBanner(Context context) {
        sharedPreferenceUtil = new SharedPreferenceUtil(context);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // The context must be an Activity, and gadView must already exist, as loadBannerAd
        // ensures.
        AdSize adSize = getAdSize((Activity) context);
        gadView.setAdSize(adSize);
        gadView.loadAd(adRequest);
    }

    public static void loadInlineAdaptiveBanner(Context context, LinearLayout linearLayout) {
        sharedPreferenceUtil = new SharedPreferenceUtil(context);
        String stringPreference = sharedPreferenceUtil.getStringPreference("BANNER_ID", null);
        if (stringPreference == null || stringPreference.isEmpty()) {
            return;
        }
        // This uses a fixed 320 width. Unlike loadBannerAd, each call adds a new view instead of
        // reusing gadView.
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

    public static void loadInterAd(final Context context) {
        sharedPreferenceUtil = new SharedPreferenceUtil(context);
        // A missing or empty ID skips loading and leaves mInterstitialAd as it was.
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
                // Clearing the field on failure keeps show calls from using a stale value.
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
        // Each call replaces gadView. Views added by earlier calls stay in their layouts.
        gadView = new AdView(context);
        gadView.setAdUnitId(stringPreference);
        linearLayout.addView(gadView);
        loadBanner(context);
    }

    public static void nativeAd(Context context, View view, View view1) {
        sharedPreferenceUtil = new SharedPreferenceUtil(context);
        String stringPreference = sharedPreferenceUtil.getStringPreference("NATIVE_ID", null);
        // This return comes before the null check, so a null context with no ID returns silently.
        if (stringPreference == null || stringPreference.isEmpty()) {
            return;
        }
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
        android.support.v4.media.b_2 adsClient = o_2.f.b;
        vl adapterCreator = new vl();
        e0_2 loaderBuilder = (e0_2) new d4.j_2(adsClient, context, stringPreference, adapterCreator).d(context, false);
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // view must contain nativeTemplateView. view1 is optional and is only made
                // visible.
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
            loaderBuilder.b1(new ui(1, nativeAdListener));
        } catch (RemoteException e) {
            h0_2.k("Failed to add google native ad listener", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(context, loaderBuilder.c());
        } catch (RemoteException e2) {
            h0_2.h("Failed to build AdLoader.", e2);
            // If the build fails, a fallback loader is used, so the request below is always
            // issued.
            adLoader = new AdLoader(context, new m2_2(new n2_2()));
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        adLoader.loadAd(adRequest);
    }

    /**
     * Nothing here increments adCounter, so callers must raise it. At 3 the counter resets to 1
     * whether or not an ad was ready, so a missing ad skips that turn.
     */
    public static void showInterAd(final Context context) {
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
                        loadInterAd(context);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The field is cleared once the ad is shown so the same object is never
                        // reused. Dismissal loads the next one.
                        AdManager.mInterstitialAd = null;
                    }
                });
                mInterstitialAd.show((Activity) context);
                return;
            }
        }
        if (counter == 3) {
            adCounter = 1;
        }
    }

    /**
     * This ignores adCounter and does not reset it.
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

    public static void startActivity(Context context, Intent intent) {
        // A null intent is ignored.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    // Anchored adaptive banner size for the current screen width.
    public static AdSize getAdSize(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Width in dp, truncated: 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);
        Context context = activity.getApplicationContext();
        if (context == null) {
            context = activity;
        }
        Resources resources = context.getResources();
        // Screen height in dp, or -1 when resources, metrics or configuration are unavailable. A
        // value of -1 selects AdSize.INVALID.
        int round = (resources == null || (displayMetrics = resources.getDisplayMetrics()) == null || resources.getConfiguration() == null) ? -1 : Math.round(displayMetrics.heightPixels / displayMetrics.density);
        // Height bands by width: up to 432 scales by 50/320, up to 526 is 68, up to 632 scales by
        // 60/468, up to 655 is 81, and wider scales by 90/728. The result is capped at min(90, 15%
        // of screen height) and then floored at 50. Example: 411 dp wide and 891 dp tall gives
        // round(64.22) = 64 against a cap of 90, so the height is 64.
        AdSize adSize = round == -1 ? AdSize.INVALID : new AdSize(adWidth, Math.max(Math.min(adWidth <= 655 ? adWidth <= 632 ? adWidth <= 526 ? adWidth <= 432 ? Math.round((adWidth / 320.0f) * 50.0f) : 68 : Math.round((adWidth / 468.0f) * 60.0f) : 81 : Math.round((adWidth / 728.0f) * 90.0f), Math.min(90, Math.round(round * 0.15f))), 50));
        adSize.anchoredAdaptive = true;
        return adSize;
    }
}
