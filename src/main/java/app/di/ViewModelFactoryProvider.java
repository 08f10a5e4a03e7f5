/*
 * Yields a new RetainedLifecycleImpl on every get; ActivityRetainedComponentImpl's DoubleCheck
 * keeps just one.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Provider {
    @Override
    public final Object get() {
      return new RetainedLifecycleImpl();
    }
  }
