package app.di;

import inject.Provider;

import internal.GeneratedComponent;

import retained.ActivityRetainedComponent;

import scope.DoubleCheck;

/**
 * Retained component. It holds a link to the singleton component and the provider of the
 * view-model lifecycle.
 */
public final class ActivityRetainedComponentImpl
      implements ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.a_2,
      dagger.hilt.android.internal.managers.e_2,
      GeneratedComponent {

    public final ActivityRetainedComponentImpl selfRef = this;
    public Provider viewModelProvider;
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonComponent = singletonCImpl;

      initialize();

    }
    private void initialize() {
        // DoubleCheck makes get() return the same RetainedLifecycle for as long as this component
        // lives.
        this.viewModelProvider = DoubleCheck.provider(new ViewModelFactoryProvider());
      }
  }
