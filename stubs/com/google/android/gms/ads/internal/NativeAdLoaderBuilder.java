/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the native ad
 * loader builder. Its calls can throw RemoteException, as the SDK's do. */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

public final class NativeAdLoaderBuilder extends NativeAdRequest {
    NativeAdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener told of a loaded native ad. */
    public void setNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    /** Builds the loader. */
    public NativeAdLoader build() throws RemoteException {
        return new NativeAdLoader(this);
    }
}
