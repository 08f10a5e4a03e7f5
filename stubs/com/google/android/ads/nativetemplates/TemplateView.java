/* Stand-in for the Google Mobile Ads native templates' TemplateView (not served): a frame that
 * shows a native ad's headline in a text view of its own. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private final TextView headlineView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        addView(headlineView);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only the headline here; the real template fills every asset view.
        headlineView.setText(nativeAd.getHeadline());
    }
}
