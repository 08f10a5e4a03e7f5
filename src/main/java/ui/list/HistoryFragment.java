/*
 * Fragment that lists History records. onCreateView inflates the fragment_history layout, binds
 * its RecyclerView and empty-state TextView, attaches the lazily built HistoryListAdapter, and
 * starts LoadHistoryCoroutine on the main dispatcher in the view lifecycle scope.
 * HistoryStateCollector reads the binding and adapter to choose between the list and the empty
 * text. onDeleteHistory runs HistoryClickCoroutine on the IO dispatcher. The base class, built
 * with variant 1, handles Hilt injection and the wrapped context.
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
import app.wifi.adapter.HistoryListAdapter;

import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.data.local.model.Create;
import com.jalmerio.qrcodepasswordshow.data.local.model.History;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.HistoryViewmodel;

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


public final class HistoryFragment extends BaseHiltFragment implements CreateHistoryListener {
   public static final int defaultIndex = 0;
   /**
    * Assigned only in onCreateView(). HistoryStateCollector throws if it reads this while it is
    * still null.
    */
   public FragmentListBinding binding;
   /**
    * AdapterInitializer builds the adapter on the first getValue(), and LazyKt.lazy without a mode
    * locks that first build.
    */
   public final Lazy adapter;
   public final ViewModelLazy<HistoryViewmodel> viewModel;

   public HistoryFragment() {
      super(1);
      FragmentOwnerProducer ownerSource = new FragmentOwnerProducer(3, this);
      // This owner lazy has no locking (LazyThreadSafetyMode.NONE), so its first read must come
      // from one thread. The store, creation extras and factory providers all read it, so the view
      // model resolves against a single owner.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProducer(ownerSource, 3));
      this.viewModel = LifecycleHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HistoryViewmodel.class), new ViewModelStoreProvider(ownerLazy, 2), new ViewModelCreationExtrasProvider(ownerLazy, 2), new ViewModelFactoryProvider(this, ownerLazy, 2));
      AdapterInitializer adapterInitializer = new AdapterInitializer(4, this);
      this.adapter = LazyKt.lazy(adapterInitializer);
   }

   public final void startCollecting() {
      // Called from onCreateView() each time a view is created, so every new view starts its own loading
      // coroutine.
      LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
      BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadHistoryCoroutine(this, null));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View root = inflater.inflate(R.layout.fragment_history, container, false);
      // missingId tracks the lookup in progress: if recyclerview_history is absent, the exception
      // names it; if only tv_empty is absent, it names tv_empty.
      int missingId = R.id.recyclerview_history;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerview_history);
      if (recyclerView != null) {
         missingId = R.id.tv_empty;
         TextView emptyView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_empty);
         if (emptyView != null) {
            // The cast needs a FrameLayout as the layout root. The binding is stored before
            // startCollecting(), so the first collected state can reach both views.
            this.binding = new FragmentListBinding((FrameLayout) root, recyclerView, emptyView, 1);
            HistoryListAdapter listAdapter = (HistoryListAdapter) this.adapter.getValue();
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
    * Left empty; this fragment acts only on History deletions.
    */
   @Override
   public final void onDeleteCreate(Create create) {
   }

   /**
    * Must run while the fragment has a view, because getViewLifecycleOwner() throws otherwise.
    */
   @Override
   public final void onDeleteHistory(History history) {
      // Clicks launch HistoryClickCoroutine on the IO dispatcher, apart from the loading coroutine.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new HistoryClickCoroutine(this, history, null));
   }
}
