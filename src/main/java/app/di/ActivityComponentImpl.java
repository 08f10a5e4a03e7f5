package app.di;

import hilt.FragmentEntryPoint;

import internal.GeneratedComponent;

import list.HistoryFragmentInjector;
import list.ListFragmentInjector;

import qr.ScanFragmentInjector;

public final class ActivityComponentImpl
      implements ScanFragmentInjector,
      HistoryFragmentInjector,
      ListFragmentInjector,
      FragmentEntryPoint,
      GeneratedComponent {

    /**
     * Despite its name, this holds the SingletonComponent passed to the constructor. It is the
     * only state this component has.
     */
    public final SingletonComponent activityRetainedImpl;

    public ActivityComponentImpl(SingletonComponent activityRetainedCImpl) {
      this.activityRetainedImpl = activityRetainedCImpl;
    }
  }
