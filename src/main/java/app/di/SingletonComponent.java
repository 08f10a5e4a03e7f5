package app.di;

import hilt.ActivityEntryPoint;

import internal.GeneratedComponent;

import qr.CreateActivityInjector;
import qr.HistoryActivityInjector;
import qr.ScanActivityInjector;
import qr.SupportActivityInjector;

/**
 * Activity-level component. It keeps the singleton and retained components it was built from and
 * implements the injector for each of the four activities.
 */
public final class SingletonComponent
      implements ScanActivityInjector,
      CreateActivityInjector,
      HistoryActivityInjector,
      SupportActivityInjector,
      ActivityEntryPoint,
      dagger.hilt.android.internal.managers.h_2,
      GeneratedComponent {

    /**
     * This always refers to the instance itself.
     */
    public final  SingletonComponent selfRef = this;
    public final  SingletonComponentImpl singletonComponent;
    public final  ActivityRetainedComponentImpl activityRetainedComponent;

    public SingletonComponent(SingletonComponentImpl app,
      ActivityRetainedComponentImpl activityRetainedCImpl) {

      this.singletonComponent = app;
      this.activityRetainedComponent = activityRetainedCImpl;
    }
  }
