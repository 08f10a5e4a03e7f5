/*
 * Acts as an activity-level component covering four activity injectors. It builds fragment
 * builders from itself and assembles Hilt's view-model factory from a fixed key set plus a builder
 * tied to the singleton and retained components it was given. Fragment components reach that same
 * factory by forwarding to it.
 */
package app.di;

import com.jalmerio.qrcodepasswordshow.ui.viewmodel.CreateViewmodel;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.HistoryViewmodel;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.MinSupportViewModel;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import app.qr.CreateQRActivityInjector;
import app.qr.HistoryActivityInjector;
import app.qr.QrCodeActivityInjector;
import app.qr.SplashActivityInjector;

public final class SingletonComponent
      implements QrCodeActivityInjector,
      CreateQRActivityInjector,
      HistoryActivityInjector,
      SplashActivityInjector,
      ActivityEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {

    public final  SingletonComponent selfRef = this;
    public final  SingletonComponentImpl singletonComponent;
    public final  ActivityRetainedComponentImpl activityRetainedComponent;

    public SingletonComponent(SingletonComponentImpl app,
      ActivityRetainedComponentImpl activityRetainedCImpl) {

      this.singletonComponent = app;
      this.activityRetainedComponent = activityRetainedCImpl;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment builders receive this component as their parent.
        return new FragmentCBuilder(selfRef);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new factory is made on every call, pairing the key set with a view-model builder over
        // the singleton and retained components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
    }

    /**
     * The names of the view-model classes Hilt's factory builds.
     */
    public Set<String> getViewModelKeys() {
        // These three names must match the keys of ViewModelCImpl's provider map; a new mutable
        // set is built on every call.
        return new HashSet<>(Arrays.asList(CreateViewmodel.class.getName(), HistoryViewmodel.class.getName(),
                MinSupportViewModel.class.getName()));
    }
  }
