/*
 * Gathers the result sheet's 22 views into final fields, set once by the constructor and never
 * changed, so code holding the binding reaches each view directly.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the result sheet (layout activity_result), each field named after its view id, in the
 * order ResultActivity looks them up.
 */
public final class ActivityResultBinding {
    public final RelativeLayout root;
    public final Button btnConnect;
    public final Button btnCopy;
    /**
     * btnCopyPassword is an ImageView, unlike the Button fields btnConnect, btnCopy and btnShare.
     */
    public final ImageView btnCopyPassword;
    public final Button btnShare;
    public final FrameLayout connectionOptions;
    public final ImageView headerView;
    public final ImageView imgClose;
    public final ProgressBar progressCircular;
    /**
     * rateLayout is a RelativeLayout, the same type as root, so the two can be swapped in the
     * constructor without any error.
     */
    public final RelativeLayout rateLayout;
    public final TextView tvDeprecated;
    public final TextView tvDislike;
    public final TextView tvEncryption;
    public final TextView tvLike;
    public final TextView tvNetworkName;
    public final TextView tvPassword;
    public final TextView tvStatus;
    /**
     * viewButton, a FrameLayout, and viewButtons, a LinearLayout, are separate views despite their
     * near-identical names; connectionOptions is a FrameLayout as well.
     */
    public final FrameLayout viewButton;
    public final LinearLayout viewButtons;
    public final LinearLayout viewEncryption;
    public final LinearLayout viewNetwork;
    public final LinearLayout viewPassword;

    /**
     * Arguments are positional and must follow field order exactly; many neighbours share a type
     * (seven TextViews from tvDeprecated to tvStatus, four LinearLayouts from viewButtons on), so
     * swapping two of them still compiles and only shows as the wrong view in the wrong field.
     */
    public ActivityResultBinding(RelativeLayout root, Button btnConnect, Button btnCopy,
            ImageView btnCopyPassword, Button btnShare, FrameLayout connectionOptions,
            ImageView headerView, ImageView imgClose, ProgressBar progressCircular,
            RelativeLayout rateLayout, TextView tvDeprecated, TextView tvDislike,
            TextView tvEncryption, TextView tvLike, TextView tvNetworkName, TextView tvPassword,
            TextView tvStatus, FrameLayout viewButton, LinearLayout viewButtons,
            LinearLayout viewEncryption, LinearLayout viewNetwork, LinearLayout viewPassword) {
        this.root = root;
        this.btnConnect = btnConnect;
        this.btnCopy = btnCopy;
        this.btnCopyPassword = btnCopyPassword;
        this.btnShare = btnShare;
        this.connectionOptions = connectionOptions;
        this.headerView = headerView;
        this.imgClose = imgClose;
        this.progressCircular = progressCircular;
        this.rateLayout = rateLayout;
        this.tvDeprecated = tvDeprecated;
        this.tvDislike = tvDislike;
        this.tvEncryption = tvEncryption;
        this.tvLike = tvLike;
        this.tvNetworkName = tvNetworkName;
        this.tvPassword = tvPassword;
        this.tvStatus = tvStatus;
        this.viewButton = viewButton;
        this.viewButtons = viewButtons;
        this.viewEncryption = viewEncryption;
        this.viewNetwork = viewNetwork;
        this.viewPassword = viewPassword;
    }
}
