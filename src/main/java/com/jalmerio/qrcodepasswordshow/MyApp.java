package com.jalmerio.qrcodepasswordshow;

import android.app.Application;

import app.AppComponent;
import app.StartupCoroutine;


import com.jalmerio.qrcodepasswordshow.utils.AdManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import app.di.SingletonComponentSupplier;


import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import launching.CoroutineLauncher;

import push.PushSdk;

/**
 * Application entry point. generatedComponent() returns the generated component from
 * componentManager, which is built once per process with this application.
 */
public final class MyApp extends Application implements GeneratedComponentManager {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new SingletonComponentSupplier(25, this));

    public final void inject() {
        if (!injected) {
            injected = true;
            // the component has nothing to inject here; the cast only checks its type
            ((AppComponent) generatedComponent()).getClass();
        }
        // super.onCreate() is called from here rather than from onCreate, so onCreate must not
        // call it again.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Must run first so the component and super.onCreate() are in place before the ad and
        // startup code below.
        inject();
        Intrinsics.checkNotNullExpressionValue(getApplicationContext(), "applicationContext");
        AdManager.initAd(getApplicationContext());
        PushSdk.getInstance().initWithContext(this, "YOUR_APP_ID");
        CoroutineLauncher.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null,
                new StartupCoroutine(null), 3);
    }

}
