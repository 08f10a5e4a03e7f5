/*
 * Inflates one list row and looks up its ten child views by id, failing at once if any is absent,
 * so a built binding always has every field non-null. Only inflate can build one, since the
 * constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.jalmerio.qrcodepasswordshow.R;

/**
 * Views of one row of the created and scanned network lists (layout item_wifi).
 */
public final class WifiItemBinding {
    public final LinearLayout root;
    public final TextView nicknameText;
    public final TextView nameText;
    public final TextView passwordText;
    public final TextView dateText;
    public final TextView encryptionText;
    public final TextView visibilityText;
    public final ImageView deleteButton;
    public final ImageView qrButton;
    public final ImageView shareButton;
    public final ImageView copyButton;

    private WifiItemBinding(LinearLayout root, TextView nicknameText, TextView nameText, TextView passwordText,
            TextView dateText, TextView encryptionText, TextView visibilityText, ImageView deleteButton,
            ImageView qrButton, ImageView shareButton, ImageView copyButton) {
        this.root = root;
        this.nicknameText = nicknameText;
        this.nameText = nameText;
        this.passwordText = passwordText;
        this.dateText = dateText;
        this.encryptionText = encryptionText;
        this.visibilityText = visibilityText;
        this.deleteButton = deleteButton;
        this.qrButton = qrButton;
        this.shareButton = shareButton;
        this.copyButton = copyButton;
    }

    /** Inflates a row for the given list without attaching it; the list attaches it later. */
    public static WifiItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets its layout params apply while returning the
        // row's own root; that root must be a LinearLayout or the cast throws ClassCastException.
        View view = inflater.inflate(R.layout.item_wifi, parent, false);
        // Lookups run in constructor parameter order; each result's type is inferred from its
        // parameter, so a view of another class under that id throws ClassCastException here.
        return new WifiItemBinding((LinearLayout) view,
                find(view, R.id.nickname_text), find(view, R.id.name_text), find(view, R.id.password_text),
                find(view, R.id.date_text), find(view, R.id.encryption_text), find(view, R.id.visibility_text),
                find(view, R.id.delete_button), find(view, R.id.qr_button), find(view, R.id.share_button),
                find(view, R.id.copy_button));
    }

    private static <T extends View> T find(View root, int id) {
        // findChildViewById searches below root and gives null when no view has the id.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message carries the id's resource name, so a view missing from item_wifi shows
            // which id it is.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }
}
