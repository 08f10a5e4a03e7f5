/*
 * Shows scan history in a recycler, using the same WifiItemBinding row layout as saved networks
 * but with the nickname view hidden. Each bind fills a row from the History at its position and
 * attaches new listeners. Delete routes through ItemDeleteClickListener kind 1 to the
 * HistoryFragment given at construction, and QR, share and copy use HistoryItemActionListener
 * kinds 0 to 2.
 */
package app.wifi.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmerio.qrcodepasswordshow.data.local.model.History;
import com.jalmerio.qrcodepasswordshow.utils.Helper;

import databinding.WifiItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listener.CreateHistoryListener;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import ui.list.HistoryFragment;

public final class HistoryListAdapter extends ItemAdapter {
    public List<History> items;
    /**
     * Typed as CreateHistoryListener, so the HistoryFragment passed in must implement it; it
     * receives onDeleteHistory.
     */
    public final CreateHistoryListener actionListener;
    /**
     * Binding of the last inflated row; binds prefer the HistoryViewHolder's own binding.
     */
    public WifiItemBinding binding;
    public HistoryListAdapter(HistoryFragment actionListener) {
        super();
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.actionListener = actionListener;
    }

    @Override
    public final int getItemCount() {
        List<History> list = this.items;
        // A null list counts as no rows.
        if (list == null) {
            return 0;
        }
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflates a separate binding per holder and records it in the shared field.
        this.binding = WifiItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        WifiItemBinding wifiItemBinding = this.binding;
        if (wifiItemBinding != null) {
            return new HistoryViewHolder(wifiItemBinding);
        }
        // Reached only when inflate returns null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        List<History> list = this.items;
        if (list != null) {
            History history = list.get(position);
            // A null entry returns early, leaving the row's previous content in place.
            if (history != null) {
                String date = Helper.Companion.convertTimestampToDateTime(history.getTime());
                // Bind into the views of this holder, not the most recently inflated row.
                WifiItemBinding wifiItemBinding = holder instanceof HistoryViewHolder ? ((HistoryViewHolder) holder).binding : this.binding;
                if (wifiItemBinding != null) {
                    // Set to GONE on every bind, so rows of this adapter never show a nickname.
                    wifiItemBinding.nicknameText.setVisibility(View.GONE);
                    wifiItemBinding.nameText.setText(history.getName());
                    wifiItemBinding.passwordText.setText(history.getPassword());
                    wifiItemBinding.dateText.setText(date);
                    wifiItemBinding.encryptionText.setText(history.getEncryption());
                    SpannableString spannableString = new SpannableString("Visible");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GREEN);
                    // For example, a hidden network reads Hidden in red, otherwise Visible in
                    // green, with the span covering the full word.
                    if (history.getHidden()) {
                        spannableString = new SpannableString("Hidden");
                        foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    }
                    spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), 0);
                    TextView textView = wifiItemBinding.visibilityText;
                    textView.setText(spannableString);
                    // New listeners on each bind make a recycled row act on its current History.
                    wifiItemBinding.deleteButton.setOnClickListener(new ItemDeleteClickListener(this, history, 1));
                    wifiItemBinding.qrButton.setOnClickListener(new HistoryItemActionListener(this, holder, history, 0));
                    wifiItemBinding.shareButton.setOnClickListener(new HistoryItemActionListener(this, holder, history, 1));
                    wifiItemBinding.copyButton.setOnClickListener(new HistoryItemActionListener(this, holder, history, 2));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
