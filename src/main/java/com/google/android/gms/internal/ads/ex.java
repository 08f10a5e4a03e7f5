package com.google.android.gms.internal.ads;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the result sheet (layout activity_result), in the order ResultActivity looks them up:
 * a root, b btn_connect, c btn_copy, d btn_copy_password, e btn_share, f connection_options,
 * g header_view, h img_close, i progress_circular, j rate_layout, k tv_deprecated, l tv_dislike,
 * m tv_encryption, n tv_like, o tv_network_name, p tv_password, q tv_status, r view_button,
 * s view_buttons, t view_encryption, u view_network, v view_password.
 */
public final class ex {
    public final RelativeLayout a;
    public final Button b;
    public final Button c;
    public final ImageView d;
    public final Button e;
    public final FrameLayout f;
    public final ImageView g;
    public final ImageView h;
    public final ProgressBar i;
    public final RelativeLayout j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final FrameLayout r;
    public final LinearLayout s;
    public final LinearLayout t;
    public final LinearLayout u;
    public final LinearLayout v;

    public ex(RelativeLayout a, Button b, Button c, ImageView d, Button e, FrameLayout f, ImageView g,
            ImageView h, ProgressBar i, RelativeLayout j, TextView k, TextView l, TextView m, TextView n,
            TextView o, TextView p, TextView q, FrameLayout r, LinearLayout s, LinearLayout t,
            LinearLayout u, LinearLayout v) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }
}
