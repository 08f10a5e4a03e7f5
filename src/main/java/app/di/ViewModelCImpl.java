package app.di;

import hilt.ViewModelComponent;

import internal.GeneratedComponent;

/**
 * Component for each view model. It reaches the singleton-scoped DAOs and the API service through
 * singletonImpl.
 */
public final class ViewModelCImpl
      implements ViewModelComponent,
      GeneratedComponent {

    public final SingletonComponentImpl singletonImpl;
    public ViewModelSwitchingProvider minSupportViewModelProvider;
    public ViewModelSwitchingProvider createViewModelProvider;
    public ViewModelSwitchingProvider historyViewModelProvider;

    public ViewModelCImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {

      this.singletonImpl = singletonCImpl;

      initialize();

    }

    /**
     * The ids 0, 1 and 2 must stay in step with the cases in ViewModelSwitchingProvider.get(). A
     * mismatch would make a provider build the wrong view model type.
     */
    private void initialize() {
        this.createViewModelProvider = new ViewModelSwitchingProvider(this, 0);
        this.historyViewModelProvider = new ViewModelSwitchingProvider(this, 1);
        this.minSupportViewModelProvider = new ViewModelSwitchingProvider(this, 2);
      }
  }
