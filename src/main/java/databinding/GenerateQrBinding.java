/*
 * Holds the Generate QR screen's four views as final fields, set once by the constructor.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * Views of the Generate QR screen (layout activity_generate_qractivity): root, share button, the
 * QR image, toolbar.
 */
public final class GenerateQrBinding {
    public final RelativeLayout root;
    public final ImageButton btnShareToSocial;
    public final ImageView imgGeneratedQr;
    public final Toolbar toolbar;

    /**
     * shareButton is stored as btnShareToSocial; the other arguments go to fields of their own
     * name, in field order.
     */
    public GenerateQrBinding(RelativeLayout root, ImageButton shareButton, ImageView imgGeneratedQr,
            Toolbar toolbar) {
        this.root = root;
        this.btnShareToSocial = shareButton;
        this.imgGeneratedQr = imgGeneratedQr;
        this.toolbar = toolbar;
    }
}
