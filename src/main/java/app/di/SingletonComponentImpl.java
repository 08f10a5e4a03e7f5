/*
 * Root of the app's object graph. It keeps the application context module, owns five memoized
 * providers for the database, its two DAOs, the HTTP client and the API service, and starts
 * retained components from itself. Each provider is a SwitchingProvider whose id picks what it
 * builds and which reads sibling providers through this object.
 */
package app.di;

import app.AppComponent;

import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class SingletonComponentImpl
      implements AppComponent,
      FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {

    public final SingletonComponentImpl selfRef = this;

    public Provider apiServiceProvider;
    public Provider historyDaoProvider;
    public Provider databaseProvider;
    public Provider retrofitProvider;
    public Provider createDaoProvider;
    public final ApplicationContextModule applicationModule;

    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
      this.applicationModule = applicationModule;
      initialize();
    }

    private void initialize() {
        // Ids follow SwitchingProvider's switch. Assignment order is free because sibling
        // providers are read only when get runs, and DoubleCheck keeps one instance of each for
        // this component's lifetime.
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 1));
        this.createDaoProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 0));
        this.historyDaoProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 2));
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 4));
        this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 3));
      }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call gives a fresh builder bound to this root.
        return new ActivityRetainedCBuilder(selfRef);
    }

    /**
     * No @DisableFragmentGetContextFix binding is installed, so the set is empty.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
  }
