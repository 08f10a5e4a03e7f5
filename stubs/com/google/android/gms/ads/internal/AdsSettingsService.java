/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the settings
 * service of the ads SDK. Its calls can throw RemoteException, as the SDK's do. */
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdsSettingsService {
    private InitializationCallback initCallback;

    /** Registers the callback told when initialization finishes. */
    public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
        initCallback = callback;
    }

    /** Sets the mediation adapter creator; the stand-in has no adapters to create. */
    public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
    }

    /** Sets the request configuration; the stand-in's loads do not depend on it. */
    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
    }

    /** Initializes. There is nothing to start, so completion is posted to the main looper at once. */
    void initialize() {
        InitializationCallback callback = initCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onInitialized);
        }
    }
}
