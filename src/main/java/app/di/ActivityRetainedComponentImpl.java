/*
 * Sits between the singleton component and activity components. It keeps the singleton component,
 * holds one memoized retained-lifecycle object, and hands out activity builders that carry both
 * itself and that singleton component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponentImpl
      implements ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {

    public final ActivityRetainedComponentImpl selfRef = this;
    public Provider viewModelProvider;
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonComponent = singletonCImpl;

      initialize();

    }
    private void initialize() {
        // DoubleCheck memoizes the wrapped provider, so every getActivityRetainedLifecycle call on
        // this component returns the same RetainedLifecycleImpl.
        this.viewModelProvider = DoubleCheck.provider(new ViewModelFactoryProvider());
      }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call gives a new builder carrying the singleton component and this one.
        return new ActivityCBuilder(singletonComponent, selfRef);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the provider only ever yields a RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) viewModelProvider.get();
    }
  }
