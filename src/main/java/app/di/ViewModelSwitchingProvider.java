/*
 * Builds a new view model on each get, chosen by id. Each view model gets a new repository around
 * a DAO or the API service taken from the singleton component's memoized providers, so view models
 * differ but share those underlying objects.
 */
package app.di;


import api.APIInterface;

import com.jalmerio.qrcodepasswordshow.ui.viewmodel.CreateViewmodel;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.HistoryViewmodel;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.MinSupportViewModel;

import dao.CreateDao;
import dao.HistoryDao;

import javax.inject.Provider;

import repository.CreateRepository;
import repository.HistoryRepository;

import support.MinSupportRepository;

public final class ViewModelSwitchingProvider implements Provider {

    public final int id;
    public final ViewModelCImpl viewModelCImpl;

    public ViewModelSwitchingProvider(ViewModelCImpl viewModelCImpl, int id) {
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    @Override
    public final Object get() {
        // Ids 0 to 2 come from ViewModelCImpl; any other id throws an AssertionError carrying it.
        switch (id) {
        case 0: {
          // CreateViewmodel
          return new CreateViewmodel(new CreateRepository((CreateDao) viewModelCImpl.singletonImpl.createDaoProvider.get()));
        }
        case 1: {
          // HistoryViewmodel
          return new HistoryViewmodel(new HistoryRepository((HistoryDao) viewModelCImpl.singletonImpl.historyDaoProvider.get()));
        }
        case 2: {
          // MinSupportViewModel
          return new MinSupportViewModel(new MinSupportRepository((APIInterface) viewModelCImpl.singletonImpl.apiServiceProvider.get()));
        }
        default: throw new AssertionError(id);
        }
    }
  }
