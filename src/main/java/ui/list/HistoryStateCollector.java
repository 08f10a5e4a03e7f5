/*
 * Flow collector that applies each APIState to a HistoryFragment's screen. LOADING only logs.
 * SUCCESS refreshes the adapter and picks either the list or the empty text. FAILURE shows a short
 * toast, and other states do nothing. emit never suspends, and returns Unit on every path that
 * does not throw.
 */
package ui.list;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.wifi.adapter.HistoryListAdapter;

import com.jalmerio.qrcodepasswordshow.utils.APIState;

import databinding.FragmentListBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class HistoryStateCollector implements FlowCollector {
   public final HistoryFragment fragment;

   public HistoryStateCollector(HistoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      APIState state = (APIState) value;
      if (state instanceof APIState.LOADING) {
         Log.d("jdoe", "LOADING");
      } else if (state instanceof APIState.SUCCESS) {
         // The SUCCESS payload must be a List, and its emptiness picks the visible view.
         List data = (List) ((APIState.SUCCESS) state).getData();
         HistoryFragment target = this.fragment;
         int index = HistoryFragment.defaultIndex;
         target.getClass();
         // With no items, the empty text is shown and the RecyclerView is set to GONE, while the
         // adapter keeps whatever items it held before.
         if (data.isEmpty()) {
            FragmentListBinding binding = target.binding;
            // binding is assigned only in onCreateView(). A state arriving earlier ends in throw null.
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
            // For a non-empty list, the adapter holds the very list object carried by the state
            // rather than a copy; for example, two entries give two rows after the full rebind.
            HistoryListAdapter listAdapter = (HistoryListAdapter) target.adapter.getValue();
            listAdapter.getClass();
            // The list from the state is assigned directly, with no CollectionsKt.toMutableList
            // step, before notifyDataSetChanged() runs.
            listAdapter.items = data;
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
         int index = HistoryFragment.defaultIndex;
         // The context for the toast comes from BaseHiltFragment.getContext(), the wrapped
         // component context.
         Toast.makeText(this.fragment.getContext(), "Something went wrong, Pls try again!", Toast.LENGTH_SHORT).show();
      }

      return Unit.INSTANCE;
   }
}
