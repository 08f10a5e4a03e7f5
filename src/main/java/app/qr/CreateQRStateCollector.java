/*
 * Reflects each APIState emitted by a flow on the create-QR screen. Loading is only logged. A
 * successful list either shows the empty message or fills the history adapter and shows the list,
 * and a failure shows a toast. emit does all its work synchronously and returns Unit, so
 * collection never suspends here.
 */
package app.qr;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.wifi.adapter.CreateListAdapter;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity;
import com.jalmerio.qrcodepasswordshow.utils.APIState;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CreateQRStateCollector implements FlowCollector {
    public final CreateQRActivity activity;

    public CreateQRStateCollector(CreateQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        APIState state = (APIState) value;
        if (state instanceof APIState.LOADING) {
            Log.d("AppDebug", "LOADING");
        } else {
            CreateQRActivity activity = this.activity;
            if (state instanceof APIState.SUCCESS) {
                // The cast assumes a SUCCESS state carries a List, and any other data type throws
                // ClassCastException.
                List data = (List) ((APIState.SUCCESS) state).getData();
                if (data.isEmpty()) {
                    activity.binding.emptyText.setVisibility(View.VISIBLE);
                    activity.binding.recyclerView.setVisibility(View.GONE);
                } else {
                    CreateListAdapter adapter = (CreateListAdapter) activity.historyAdapter.getValue();
                    // The adapter gets a mutable copy, so later changes to the emitted list do not
                    // reach it; notifyDataSetChanged then redraws every row.
                    adapter.items = CollectionsKt.toMutableList((Collection) data);
                    adapter.notifyDataSetChanged();
                    activity.binding.emptyText.setVisibility(View.GONE);
                    activity.binding.recyclerView.setVisibility(View.VISIBLE);
                }
            } else if (state instanceof APIState.FAILURE) {
                Toast.makeText(activity.getApplicationContext(), "Something went wrong, Pls try again!", Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
