/*
 * Fragment that lists Create records. onCreateView inflates the fragment_created layout, binds its
 * RecyclerView and empty-state TextView, attaches the lazily built CreateListAdapter, and starts
 * LoadCreatesCoroutine on the main dispatcher in the view lifecycle scope. CreateStateCollector
 * reads the binding and adapter to show either the list or the empty text. onDeleteCreate runs
 * CreateClickCoroutine on the IO dispatcher. The base class, built with variant 0, supplies Hilt
 * injection and the wrapped context.
 */
package ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.qr.ViewModelCreationExtrasProvider;
import app.qr.ViewModelFactoryProvider;
import app.qr.ViewModelStoreProvider;
import app.wifi.adapter.CreateListAdapter;

import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.data.local.model.Create;
import com.jalmerio.qrcodepasswordshow.data.local.model.History;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.CreateViewmodel;

import databinding.FragmentListBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import lazyinit.AdapterInitializer;

import listener.CreateHistoryListener;

import owner.FragmentOwnerProducer;
import owner.LifecycleHelpers;
import owner.ViewModelOwnerProducer;


public final class CreateFragment extends BaseHiltFragment implements CreateHistoryListener {
   public static final int defaultIndex = 0;
   /**
    * Set only in onCreateView(). CreateStateCollector reads it and throws if it is still null.
    */
   public FragmentListBinding binding;
   /**
    * Built on the first getValue() by AdapterInitializer. LazyKt.lazy without a mode synchronizes
    * that first build.
    */
   public final Lazy adapter;
   public final ViewModelLazy<CreateViewmodel> viewModel;

   public CreateFragment() {
      super(0);
      FragmentOwnerProducer ownerSource = new FragmentOwnerProducer(2, this);
      // The owner lazy uses LazyThreadSafetyMode.NONE, so it has no locking and must be read from
      // one thread. The store, creation extras and factory providers all share it, so they resolve
      // the same owner.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProducer(ownerSource, 2));
      this.viewModel = LifecycleHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CreateViewmodel.class), new ViewModelStoreProvider(ownerLazy, 1), new ViewModelCreationExtrasProvider(ownerLazy, 1), new ViewModelFactoryProvider(this, ownerLazy, 1));
      AdapterInitializer adapterInitializer = new AdapterInitializer(3, this);
      this.adapter = LazyKt.lazy(adapterInitializer);
   }

   public final void startCollecting() {
      // Called from onCreateView() each time a view is created, so every new view starts its own loading
      // coroutine.
      LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
      BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadCreatesCoroutine(this, null));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View root = inflater.inflate(R.layout.fragment_created, container, false);
      // missingId follows the lookup in progress, so the exception below names the first required
      // view that is absent: recyclerview_create if the list is missing, otherwise tv_empty.
      int missingId = R.id.recyclerview_create;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerview_create);
      if (recyclerView != null) {
         missingId = R.id.tv_empty;
         TextView emptyView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_empty);
         if (emptyView != null) {
            // The layout root must be a FrameLayout for this cast. The binding is set before
            // startCollecting(), so collected states find the views.
            this.binding = new FragmentListBinding((FrameLayout) root, recyclerView, emptyView, 0);
            CreateListAdapter listAdapter = (CreateListAdapter) this.adapter.getValue();
            recyclerView.setAdapter(listAdapter);
            this.startCollecting();
            FragmentListBinding currentBinding = this.binding;
            if (currentBinding != null) {
               return currentBinding.root;
            }

            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * getViewLifecycleOwner() throws while the fragment has no view, so this must only run between
    * onCreateView and the destruction of the view.
    */
   @Override
   public final void onDeleteCreate(Create create) {
      // Clicks launch CreateClickCoroutine on the IO dispatcher, apart from the loading coroutine.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CreateClickCoroutine(this, create, null));
   }

   /**
    * Left empty; this fragment acts only on Create deletions.
    */
   @Override
   public final void onDeleteHistory(History history) {
   }
}
