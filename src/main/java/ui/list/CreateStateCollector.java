/*
 * Flow collector that applies each APIState to a CreateFragment's screen. LOADING is only logged.
 * SUCCESS loads the adapter and shows either the list or the empty text. FAILURE shows a short
 * toast, and any other state is ignored. emit never suspends: every path that does not throw
 * returns Unit.
 */
package ui.list;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.wifi.adapter.CreateListAdapter;

import com.jalmerio.qrcodepasswordshow.utils.APIState;

import databinding.FragmentListBinding;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class CreateStateCollector implements FlowCollector {
   public final CreateFragment fragment;

   public CreateStateCollector(CreateFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      APIState state = (APIState) value;
      if (state instanceof APIState.LOADING) {
         Log.d("jdoe", "LOADING");
      } else if (state instanceof APIState.SUCCESS) {
         // The SUCCESS payload is cast to a List, and whether it is empty decides which of the two
         // views is shown.
         List data = (List) ((APIState.SUCCESS) state).getData();
         CreateFragment target = this.fragment;
         int index = CreateFragment.defaultIndex;
         target.getClass();
         // For an empty list, the empty text becomes visible and the RecyclerView is set to GONE;
         // the adapter's previous items stay in place.
         if (data.isEmpty()) {
            FragmentListBinding binding = target.binding;
            // binding is only set in onCreateView(). A state arriving before then ends in throw null.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.emptyView.setVisibility(View.VISIBLE);
            FragmentListBinding sameBinding = target.binding;
            if (sameBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            sameBinding.recyclerView.setVisibility(View.GONE);
         } else {
            // For a non-empty list, the adapter receives a fresh copy, since toMutableList builds
            // a new list, so later changes to the state's list do not reach it. Three items mean
            // three rows after the full rebind.
            CreateListAdapter listAdapter = (CreateListAdapter) target.adapter.getValue();
            listAdapter.getClass();
            // Items are replaced before notifyDataSetChanged() runs. The data passes through
            // CollectionsKt.toMutableList first, unlike the history list, which takes it as is.
            listAdapter.items = CollectionsKt.toMutableList((Collection) data);
            listAdapter.notifyDataSetChanged();
            FragmentListBinding binding = target.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.emptyView.setVisibility(View.GONE);
            FragmentListBinding sameBinding = target.binding;
            if (sameBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            sameBinding.recyclerView.setVisibility(View.VISIBLE);
         }
      } else if (state instanceof APIState.FAILURE) {
         int index = CreateFragment.defaultIndex;
         // The toast context comes from BaseHiltFragment.getContext(), which returns the wrapped
         // component context.
         Toast.makeText(this.fragment.getContext(), "Something went wrong, Pls try again!", Toast.LENGTH_SHORT).show();
      }

      return Unit.INSTANCE;
   }
}
