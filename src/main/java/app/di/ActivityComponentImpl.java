/*
 * Serves as a fragment-level component that also stands for a result activity's injector and two
 * fragment injectors. Its one working method forwards Hilt's view-model factory request to the
 * SingletonComponent it was built with.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import ui.list.HistoryFragmentInjector;
import ui.list.CreateFragmentInjector;

import app.qr.ResultActivityInjector;

public final class ActivityComponentImpl
      implements ResultActivityInjector,
      HistoryFragmentInjector,
      CreateFragmentInjector,
      FragmentEntryPoint,
      FragmentComponent,
      GeneratedComponent {

    public final SingletonComponent activityRetainedImpl;

    public ActivityComponentImpl(SingletonComponent activityRetainedCImpl) {
      this.activityRetainedImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds no factory itself, so fragments use the same view-model keys and builder as this
        // parent component.
        return activityRetainedImpl.getHiltInternalFactoryFactory();
    }
  }
