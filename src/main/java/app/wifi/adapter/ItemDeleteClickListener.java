/*
 * Forwards a row's delete click to the adapter's CreateHistoryListener as onDeleteCreate or
 * onDeleteHistory, without changing the adapter's list itself.
 */
package app.wifi.adapter;

import android.view.View;

import com.jalmerio.qrcodepasswordshow.data.local.model.Create;
import com.jalmerio.qrcodepasswordshow.data.local.model.History;

import kotlin.jvm.internal.Intrinsics;

import recycler.ItemAdapter;

// kind 0 handles a Create row, any other kind a History row.
public final class ItemDeleteClickListener implements View.OnClickListener {
	public final int kind;
	public final Object item;
	public final ItemAdapter adapter;

	public ItemDeleteClickListener(ItemAdapter adapter, Object item, int kind) {
		this.kind = kind;
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		Object item = this.item;
		ItemAdapter adapter = this.adapter;
		// kind must match the adapter and item types; a mismatch fails with ClassCastException on
		// the casts below.
		switch (kind) {
			case 0:
				CreateListAdapter createListAdapter = (CreateListAdapter) adapter;
				Create create = (Create) item;
				Intrinsics.checkNotNullParameter(createListAdapter, "this$0");
				Intrinsics.checkNotNullParameter(create, "$item");
				// Only the listener is called; items is not touched here.
				createListAdapter.actionListener.onDeleteCreate(create);
				return;
			default:
				HistoryListAdapter historyListAdapter = (HistoryListAdapter) adapter;
				History history = (History) item;
				Intrinsics.checkNotNullParameter(historyListAdapter, "this$0");
				Intrinsics.checkNotNullParameter(history, "$item");
				// Passes the History captured at the latest bind, so a recycled row deletes the
				// entry it currently shows.
				historyListAdapter.actionListener.onDeleteHistory(history);
				return;
		}
	}
}
