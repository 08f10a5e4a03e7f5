/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the settings
 * manager behind MobileAds.initialize and setRequestConfiguration. */
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/** One per process. The caller starts initialization and queues its listeners under lock. */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    /** Lock over initializing, initialized and listeners. */
    public final Object lock = new Object();
    /** Initialization has started and not yet finished. */
    public boolean initializing;
    /** Initialization has finished. */
    public boolean initialized;
    /** Lock over settingsService and requestConfiguration. */
    public final Object serviceLock = new Object();
    /** Listeners waiting for initialization to finish. */
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    /** The settings service, made by ensureSettingsService(). */
    public AdsSettingsService settingsService;
    /** The current request configuration. */
    public RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, new ArrayList<>(), RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** The initialization status. */
    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus();
    }

    /** Makes the settings service if there is none yet. */
    public void ensureSettingsService(Context context) {
        if (settingsService == null) {
            settingsService = new AdsSettingsService();
        }
    }

    /** Initializes on the calling thread. */
    public void initializeOnCallingThread(Context context) {
        settingsService.initialize();
    }
}
