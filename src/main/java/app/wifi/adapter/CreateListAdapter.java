/*
 * Lists saved networks in a recycler, inflating one WifiItemBinding per holder and filling it from
 * the Create at each position. Every bind attaches fresh click listeners. Delete goes through
 * ItemDeleteClickListener to the CreateHistoryListener passed in, while QR, share and copy use
 * CreateItemActionListener kinds 0 to 2. items is assigned from outside and may be null, in which
 * case the list shows no rows.
 */
package app.wifi.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmerio.qrcodepasswordshow.data.local.model.Create;
import com.jalmerio.qrcodepasswordshow.utils.Helper;

import databinding.WifiItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listener.CreateHistoryListener;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

public final class CreateListAdapter extends ItemAdapter {
    /**
     * Set directly from outside; both count and bind treat null as an empty list.
     */
    public List<Create> items;
    public final CreateHistoryListener actionListener;
    /**
     * Holds only the binding of the most recently inflated row. Binds use the holder's own binding
     * when the holder is a CreateViewHolder and fall back to this field otherwise.
     */
    public WifiItemBinding binding;
    public CreateListAdapter(CreateHistoryListener actionListener) {
        super();
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.actionListener = actionListener;
    }

    @Override
    public final int getItemCount() {
        List<Create> arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Each new holder gets its own inflated binding, which also overwrites the shared field.
        this.binding = WifiItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        WifiItemBinding wifiItemBinding = this.binding;
        if (wifiItemBinding != null) {
            return new CreateViewHolder(wifiItemBinding);
        }
        // Reached only if inflate returned null; it reports the binding property as uninitialized.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        List<Create> arrayList = this.items;
        if (arrayList != null) {
            Create create = arrayList.get(position);
            // A null entry returns without binding, leaving the recycled row showing what it was
            // last bound to.
            if (create != null) {
                String date = Helper.Companion.convertTimestampToDateTime(create.getTime());
                // Bind into the views of this holder, not the most recently inflated row.
                WifiItemBinding wifiItemBinding = holder instanceof CreateViewHolder ? ((CreateViewHolder) holder).binding : this.binding;
                if (wifiItemBinding != null) {
                    String nickname = create.getNickname();
                    TextView textView = wifiItemBinding.nicknameText;
                    textView.setText(nickname);
                    wifiItemBinding.nameText.setText(create.getName());
                    wifiItemBinding.passwordText.setText(create.getPassword());
                    wifiItemBinding.dateText.setText(date);
                    wifiItemBinding.encryptionText.setText(create.getEncryption());
                    SpannableString spannableString = new SpannableString("Visible");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GREEN);
                    // Hidden networks show Hidden in red and others Visible in green; the span
                    // covers the whole word, from 0 to its length.
                    if (create.getHidden()) {
                        spannableString = new SpannableString("Hidden");
                        foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    }
                    spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), 0);
                    TextView textView2 = wifiItemBinding.visibilityText;
                    textView2.setText(spannableString);
                    // Listeners are rebuilt on every bind, so a recycled row's buttons act on the
                    // item now shown and not the one bound before.
                    wifiItemBinding.deleteButton.setOnClickListener(new ItemDeleteClickListener(this, create, 0));
                    wifiItemBinding.qrButton.setOnClickListener(new CreateItemActionListener(this, holder, create, 0));
                    wifiItemBinding.shareButton.setOnClickListener(new CreateItemActionListener(this, holder, create, 1));
                    wifiItemBinding.copyButton.setOnClickListener(new CreateItemActionListener(this, holder, create, 2));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
