/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the SDK's
 * background executors, a thread pool and a serial one. */
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class ls {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor b = AsyncTask.SERIAL_EXECUTOR;
}
