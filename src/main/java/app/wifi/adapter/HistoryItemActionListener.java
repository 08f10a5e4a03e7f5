/*
 * Runs the QR, share and copy actions of one history row. Each action reads name, password,
 * encryption and hidden flag from the History captured at bind time. The QR branch escapes name
 * and password into a Wi-Fi payload and opens GenerateQRActivity with it. The share branch appends
 * the store link and passes the text to Helper, and the copy branch shows a toast and writes the
 * text to the clipboard.
 */
package app.wifi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalmerio.qrcodepasswordshow.data.local.model.History;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.GenerateQRActivity;
import com.jalmerio.qrcodepasswordshow.utils.Helper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import recycler.ItemViewHolder;

import strings.StringFormatter;

// Kind 0 opens the QR screen, 1 shares the network, any other kind copies it.
public final class HistoryItemActionListener implements View.OnClickListener {
    /**
     * Fixed per instance by HistoryListAdapter, which binds 0, 1 and 2 to the QR, share and copy
     * buttons.
     */
    public final int kind;
    public final HistoryListAdapter owner;
    public final ItemViewHolder holder;
    public final History item;

    public HistoryItemActionListener(HistoryListAdapter owner, ItemViewHolder holder, History item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        History history = this.item;
        ItemViewHolder holder = this.holder;
        HistoryListAdapter owner = this.owner;
        switch (kind) {
            case 0:
                // These throw if the captured adapter, holder or item is null, before anything is
                // built.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(history, "$item");
                // The context is taken from the holder's item view at click time.
                Context context = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
                String name = history.getName();
                String encryption = history.getEncryption();
                String password = history.getPassword();
                boolean hidden = history.getHidden();
                // Same payload as for saved networks. For example, name Cafe, WEP, password xyz,
                // hidden gives WIFI:T:WEP;P:xyz;S:Cafe;H:true; (\ ; , : " in name and password
                // get a backslash before them).
                StringBuilder qrBuilder = StringFormatter.concat("WIFI:T:", encryption, ";P:", Helper.Companion.escapeWifiValue(password), ";S:");
                qrBuilder.append(Helper.Companion.escapeWifiValue(name));
                qrBuilder.append(";H:");
                qrBuilder.append(hidden);
                qrBuilder.append(";");
                String qrCodeDataString = qrBuilder.toString();
                // The payload travels as the extra generate, the key GenerateQRActivity must read.
                Bundle bundle = new Bundle();
                bundle.putString("generate", qrCodeDataString);
                Intent intent = new Intent(context, GenerateQRActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(history, "$item");
                Context context2 = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "holder.itemView.context");
                String name2 = history.getName();
                history.getEncryption();
                String password2 = history.getPassword();
                history.getHidden();
                Helper.Companion companion = Helper.Companion;
                String playStoreUrl = companion.getPlayStoreLink(context2);
                // For example, name Cafe and password xyz give the SSID line, the password line, a
                // blank line and then the store link.
                StringBuilder shareBuilder = StringFormatter.concat("Here is the WiFi information:\nNetwork Name (SSID): ", name2, "\nPassword: ", password2, "\n\n");
                shareBuilder.append(playStoreUrl);
                String message = shareBuilder.toString();
                // Trim removes only outer whitespace; with an empty store link, it strips the two
                // trailing newlines.
                String trimmedMessage = StringsKt.trim(message).toString();
                companion.shareText(context2, trimmedMessage);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(history, "$item");
                Context context3 = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "holder.itemView.context");
                String name3 = history.getName();
                history.getEncryption();
                String password3 = history.getPassword();
                history.getHidden();
                // The toast appears before the clipboard write, so it shows even if that write
                // throws.
                Toast.makeText(context3, "Copied!", Toast.LENGTH_SHORT).show();
                StringBuilder textBuilder = new StringBuilder();
                textBuilder.append("Network name (SSID): ");
                textBuilder.append(name3);
                textBuilder.append("\nPassword: ");
                textBuilder.append(password3);
                String message2 = textBuilder.toString();
                // Only outer whitespace is trimmed, so spaces inside the name or password are
                // copied unchanged.
                String trimmedText = StringsKt.trim(message2).toString();
                // Wifi data is the clipboard label, not part of the copied text.
                Helper.Companion.copyToClipboard(context3, "Wifi data", trimmedText);
                return;
        }
    }
}
