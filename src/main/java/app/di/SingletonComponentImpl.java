package app.di;

import com.google.android.gms.internal.ads.ti1;

import inject.Provider;

import internal.GeneratedComponent;

import scope.DoubleCheck;

import singleton.SingletonEntryPoint;

public final class SingletonComponentImpl
      implements AppInjector,
      SingletonEntryPoint,
      dagger.hilt.android.internal.managers.c_2,
      GeneratedComponent {

    public final SingletonComponentImpl selfRef = this;

    public Provider apiServiceProvider;
    public Provider historyDaoProvider;
    public Provider databaseProvider;
    public Provider retrofitProvider;
    public Provider createDaoProvider;
    public final ti1 applicationModule;

    public SingletonComponentImpl(ti1 applicationModule) {
      this.applicationModule = applicationModule;
      initialize();
    }

    /**
     * The ids must match the cases in SwitchingProvider.get(). The switching providers read these
     * fields only when get() is called, so the order of assignment here does not matter.
     * DoubleCheck makes the database, both DAOs, the Retrofit client and the API service
     * singletons of this component.
     */
    private void initialize() {
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 1));
        this.createDaoProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 0));
        this.historyDaoProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 2));
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 4));
        this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 3));
      }
  }
