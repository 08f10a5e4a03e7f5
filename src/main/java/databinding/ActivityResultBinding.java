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
    public final ImageView btnCopyPassword;
    public final Button btnShare;
    public final FrameLayout connectionOptions;
    public final ImageView headerView;
    public final ImageView imgClose;
    public final ProgressBar progressCircular;
    public final RelativeLayout rateLayout;
    public final TextView tvDeprecated;
    public final TextView tvDislike;
    public final TextView tvEncryption;
    public final TextView tvLike;
    public final TextView tvNetworkName;
    public final TextView tvPassword;
    public final TextView tvStatus;
    public final FrameLayout viewButton;
    public final LinearLayout viewButtons;
    public final LinearLayout viewEncryption;
    public final LinearLayout viewNetwork;
    public final LinearLayout viewPassword;

    public ActivityResultBinding(RelativeLayout a, Button b, Button c, ImageView d, Button e, FrameLayout f, ImageView g,
            ImageView h, ProgressBar i, RelativeLayout j, TextView k, TextView l, TextView m, TextView n,
            TextView o, TextView p, TextView q, FrameLayout r, LinearLayout s, LinearLayout t,
            LinearLayout u, LinearLayout v) {
        this.root = a;
        this.btnConnect = b;
        this.btnCopy = c;
        this.btnCopyPassword = d;
        this.btnShare = e;
        this.connectionOptions = f;
        this.headerView = g;
        this.imgClose = h;
        this.progressCircular = i;
        this.rateLayout = j;
        this.tvDeprecated = k;
        this.tvDislike = l;
        this.tvEncryption = m;
        this.tvLike = n;
        this.tvNetworkName = o;
        this.tvPassword = p;
        this.tvStatus = q;
        this.viewButton = r;
        this.viewButtons = s;
        this.viewEncryption = t;
        this.viewNetwork = u;
        this.viewPassword = v;
    }
}
