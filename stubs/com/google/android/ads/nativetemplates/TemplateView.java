/* Stand-in for the Google Mobile Ads native templates' TemplateView (not served): a frame that
 * shows a native ad's headline in a text view of its own. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import k4.c_2;

public class TemplateView extends FrameLayout {
    private final TextView headlineView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        addView(headlineView);
    }

    public void setNativeAd(c_2 nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
    }
}
