package app.di;

import hilt.RetainedLifecycle;

import inject.Provider;

public final class ViewModelFactoryProvider implements Provider {
    @Override
    public final Object get() {
      // Builds a new RetainedLifecycle on every call. It is built once only because
      // ActivityRetainedComponentImpl wraps this provider in DoubleCheck.
      return new RetainedLifecycle();
    }
  }
