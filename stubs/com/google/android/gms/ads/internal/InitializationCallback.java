/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the
 * initialization-done callback of the settings manager. */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.MobileAdsSettingManager;

import java.util.ArrayList;

public final class InitializationCallback {
    private final MobileAdsSettingManager manager;

    public InitializationCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    /** Marks initialization finished and tells, then forgets, the queued listeners. */
    void onInitialized() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            listeners = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        InitializationStatus status = manager.getInitializationStatus();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
