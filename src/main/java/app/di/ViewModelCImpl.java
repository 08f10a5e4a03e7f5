/*
 * Serves Hilt's view-model factory with a map from class name to provider for three view models.
 * Each provider is a ViewModelSwitchingProvider that reads DAOs or the API service from the shared
 * SingletonComponentImpl. No assisted view models exist, so the assisted map is empty.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.jalmerio.qrcodepasswordshow.ui.viewmodel.CreateViewmodel;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.HistoryViewmodel;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.MinSupportViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelCImpl
      implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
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

    private void initialize() {
        // These providers are not memoized, so each get builds a new view model; ids 0, 1 and 2
        // match ViewModelSwitchingProvider's cases.
        this.createViewModelProvider = new ViewModelSwitchingProvider(this, 0);
        this.historyViewModelProvider = new ViewModelSwitchingProvider(this, 1);
        this.minSupportViewModelProvider = new ViewModelSwitchingProvider(this, 2);
      }

    /**
     * Each view-model class name with the provider that builds it.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A fresh map is built on each call; its keys must be the same three names that
        // SingletonComponent.getViewModelKeys reports.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put(CreateViewmodel.class.getName(), createViewModelProvider);
        map.put(HistoryViewmodel.class.getName(), historyViewModelProvider);
        map.put(MinSupportViewModel.class.getName(), minSupportViewModelProvider);
        return map;
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
  }
