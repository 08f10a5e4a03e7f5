package layouts;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * Views of the Generate QR screen (layout activity_generate_qractivity): root a, share button b,
 * the QR image, toolbar d.
 */
public final class GenerateQrBinding {
    public final RelativeLayout a;
    public final ImageButton b;
    public final ImageView imgGeneratedQr;
    public final Toolbar d;

    public GenerateQrBinding(RelativeLayout root, ImageButton shareButton, ImageView imgGeneratedQr,
            Toolbar toolbar) {
        this.a = root;
        this.b = shareButton;
        this.imgGeneratedQr = imgGeneratedQr;
        this.d = toolbar;
    }
}
