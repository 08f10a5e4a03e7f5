/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: initialization
 * run on a background executor (kind 0: thread pool, kind 1: serial); both kinds initialize alike. */
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.MobileAdsSettingManager;

public final class BackgroundInitialization implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public BackgroundInitialization(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
