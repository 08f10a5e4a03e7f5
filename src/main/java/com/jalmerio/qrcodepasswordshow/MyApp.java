/*
 * Starts the app process. onCreate first calls inject, which on its first call marks the app
 * injected, fetches the component from componentManager and then runs Application.onCreate.
 * onCreate then sets up ads with the application context, starts push messaging and launches a
 * startup coroutine on the IO dispatcher. generatedComponent hands out componentManager's
 * component, and componentManager is created once per application object.
 */
package com.jalmerio.qrcodepasswordshow;

import android.app.Application;

import app.AppComponent;
import app.StartupCoroutine;
import app.di.SingletonComponentSupplier;

import com.jalmerio.qrcodepasswordshow.utils.AdManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import push.PushSdk;

/**
 * Application entry point. generatedComponent() returns the generated component from
 * componentManager, which is built once per process with this application.
 */
public final class MyApp extends Application implements GeneratedComponentManager {
    /**
     * Set by the first inject call so that later calls skip the component fetch; super.onCreate
     * still runs on every inject call.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new SingletonComponentSupplier(25, this));

    public final void inject() {
        if (!injected) {
            injected = true;
            // the component has nothing to inject here; the cast only checks its type
            ((AppComponent) generatedComponent()).getClass();
        }
        // Application.onCreate runs from here rather than from onCreate, so it runs once for each
        // inject call.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        inject();
        Intrinsics.checkNotNullExpressionValue(getApplicationContext(), "applicationContext");
        AdManager.initAd(getApplicationContext());
        PushSdk.getInstance().initWithContext(this, "YOUR_APP_ID");
        // The returned job is not kept, so nothing here waits for or cancels the startup work, and
        // onCreate returns before that work finishes.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new StartupCoroutine(null));
    }

}
