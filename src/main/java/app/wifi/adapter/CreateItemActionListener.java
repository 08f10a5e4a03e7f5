/*
 * Handles clicks for two screens in one class. The action comes from the kind passed at
 * construction, and the three untyped fields are cast to the types that kind expects. For saved
 * networks, the row's QR, share and copy buttons each get an instance that reads the bound Create
 * and builds text from its name, password, encryption and hidden flag. That text goes to
 * GenerateQRActivity, the share helper or the clipboard. The remaining branch reads SSID and
 * password from the scanned map, tries a connection through Helper and shows the result in the
 * binding's status text.
 */
package app.wifi.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmerio.qrcodepasswordshow.data.local.model.Create;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.GenerateQRActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.ResultActivity;
import com.jalmerio.qrcodepasswordshow.utils.Helper;

import databinding.ActivityResultBinding;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import recycler.ItemViewHolder;

import strings.StringFormatter;

// Kinds 0 to 2 handle the QR, share and copy buttons of a saved network; other kinds the connect button of ResultActivity.
public final class CreateItemActionListener implements android.view.View.OnClickListener {
    /**
     * Selects the onClick branch; any value other than 0, 1 or 2 takes the connection branch, so a
     * kind that does not match the field types fails with a ClassCastException on the casts.
     */
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object item;

    /**
     * Field types depend on kind. For 0 to 2, owner is a CreateListAdapter, target the row holder
     * and item a Create. Otherwise they are a ResultActivity, its ActivityResultBinding binding and
     * the scanned key/value map.
     */
    public CreateItemActionListener(Object owner, Object target, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object item = this.item;
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                CreateListAdapter createListAdapter = (CreateListAdapter) owner;
                ItemViewHolder holder = (ItemViewHolder) target;
                Create create = (Create) item;
                // These checks throw if a captured adapter, holder or item is null, before any
                // Intent or text is built.
                Intrinsics.checkNotNullParameter(createListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(create, "$item");
                // The context is taken from the row view that the holder wraps, at click time.
                Context context = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
                String name = create.getName();
                String encryption = create.getEncryption();
                String password = create.getPassword();
                boolean hidden = create.getHidden();
                // Builds the Wi-Fi QR payload. For example, network Home with WPA, password abc,
                // not hidden gives WIFI:T:WPA;P:abc;S:Home;H:false; (\ ; , : " in name and
                // password get a backslash before them).
                StringBuilder qrBuilder = StringFormatter.concat("WIFI:T:", encryption, ";P:", Helper.Companion.escapeWifiValue(password), ";S:");
                qrBuilder.append(Helper.Companion.escapeWifiValue(name));
                qrBuilder.append(";H:");
                qrBuilder.append(hidden);
                qrBuilder.append(";");
                String qrCodeDataString = qrBuilder.toString();
                // GenerateQRActivity receives the payload under the extra key generate, so the
                // receiving screen must read that same key.
                Bundle bundle = new Bundle();
                bundle.putString("generate", qrCodeDataString);
                Intent intent = new Intent(context, GenerateQRActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            case 1:
                CreateListAdapter createListAdapter2 = (CreateListAdapter) owner;
                ItemViewHolder holder2 = (ItemViewHolder) target;
                Create create2 = (Create) item;
                Intrinsics.checkNotNullParameter(createListAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                Intrinsics.checkNotNullParameter(create2, "$item");
                Context context2 = holder2.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "holder.itemView.context");
                String name2 = create2.getName();
                create2.getEncryption();
                String password3 = create2.getPassword();
                create2.getHidden();
                Helper.Companion companion = Helper.Companion;
                // The store link is added after a blank line, so the shared message ends with it.
                String playStoreUrl = companion.getPlayStoreLink(context2);
                StringBuilder shareBuilder = StringFormatter.concat("Here is the WiFi information:\nNetwork Name (SSID): ", name2, "\nPassword: ", password3, "\n\n");
                shareBuilder.append(playStoreUrl);
                String message = shareBuilder.toString();
                // Trimming drops only leading and trailing whitespace; if the link is empty, the
                // two trailing newlines go and the message ends with the password.
                String trimmedMessage = StringsKt.trim(message).toString();
                companion.shareText(context2, trimmedMessage);
                return;
            case 2:
                CreateListAdapter createListAdapter3 = (CreateListAdapter) owner;
                ItemViewHolder holder3 = (ItemViewHolder) target;
                Create create3 = (Create) item;
                Intrinsics.checkNotNullParameter(createListAdapter3, "this$0");
                Intrinsics.checkNotNullParameter(holder3, "$holder");
                Intrinsics.checkNotNullParameter(create3, "$item");
                Context context3 = holder3.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "holder.itemView.context");
                String name3 = create3.getName();
                create3.getEncryption();
                String password4 = create3.getPassword();
                create3.getHidden();
                // The toast is shown before the clipboard write, so it appears even if that write
                // throws.
                Toast.makeText(context3, "Copied!", Toast.LENGTH_SHORT).show();
                StringBuilder textBuilder = new StringBuilder();
                textBuilder.append("Network name (SSID): ");
                textBuilder.append(name3);
                textBuilder.append("\nPassword: ");
                textBuilder.append(password4);
                String copyText = textBuilder.toString();
                // For example, name Home and password abc give Network name (SSID): Home, a
                // newline, then Password: abc; trim only touches outer whitespace, such as a
                // password ending in spaces.
                String trimmedText = StringsKt.trim(copyText).toString();
                // Wifi data is the clipboard label, not part of the copied text.
                Helper.Companion.copyToClipboard(context3, "Wifi data", trimmedText);
                return;
            default:
                ResultActivity resultActivity = (ResultActivity) owner;
                ActivityResultBinding binding = (ActivityResultBinding) target;
                Map map = (Map) item;
                int initialState = ResultActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(resultActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(map, "$wifiInfo");
                Context activityContext = resultActivity.getContext();
                // A connection is tried only when the activity still yields a context; otherwise
                // connected stays null and the branch reports failure. A missing S or P key passes
                // the word null, because String.valueOf turns a null value into that text.
                Boolean connected = activityContext != null ? Boolean.valueOf(Helper.Companion.connectToWiFi(activityContext, String.valueOf(map.get("S")), String.valueOf(map.get("P")))) : null;
                // The views switch to progress and then to the result within this one click, after
                // connectToWiFi has already returned, so the final state is button hidden, status
                // shown and spinner hidden.
                View connectButton = (Button) binding.btnConnect;
                connectButton.setVisibility(View.GONE);
                TextView statusText = (TextView) binding.tvStatus;
                statusText.setVisibility(View.GONE);
                View progressBar = (ProgressBar) binding.progressCircular;
                progressBar.setVisibility(View.VISIBLE);
                // Only Boolean.TRUE counts as success; false and null both give the red message.
                boolean success = Intrinsics.areEqual(connected, Boolean.TRUE);
                connectButton.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Resources resources;
                int colorResId;
                if (success) {
                    statusText.setText("Connected Successfully");
                    resources = statusText.getResources();
                    colorResId = android.R.color.holo_green_dark;
                } else {
                    statusText.setText("Something went wrong");
                    resources = statusText.getResources();
                    colorResId = android.R.color.holo_red_dark;
                }
                // The colour comes from the status view's resources: holo green on success, holo
                // red otherwise.
                statusText.setTextColor(resources.getColor(colorResId));
                return;
        }
    }
}
