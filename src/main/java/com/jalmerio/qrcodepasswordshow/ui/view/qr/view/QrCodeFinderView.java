/*
 * Draws a QR scanning overlay: a dimmed mask around a window, thin frame lines on the window's
 * edges, and white corner brackets set 40 px outside it. The constructor inflates
 * layout_qr_code_scanner into this view and derives finderRect from the layout params of
 * qr_code_fl_scanner. onDraw reads that rect and schedules its own redraw every 100 ms. In edit
 * mode finderRect stays null and nothing is drawn.
 */
package com.jalmerio.qrcodepasswordshow.ui.view.qr.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.utils.ScreenUtils;

public final class QrCodeFinderView extends RelativeLayout {
    /**
     * Length in px of each bracket arm; it is also how far the frame lines stop short of each
     * corner.
     */
    public final int cornerLength;
    /**
     * Thickness in px of each bracket bar.
     */
    public final int cornerStrokeWidth;
    public final int frameColor;
    public final int frameStrokeWidth;
    /**
     * Set only outside edit mode; onDraw checks it for null before drawing.
     */
    public Rect finderRect;
    public final Paint maskPaint;
    public final int maskColor;
    public final int whiteColor;

    public QrCodeFinderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.maskPaint = new Paint();
        Resources resources = getResources();
        this.maskColor = resources.getColor(R.color.qr_code_finder_mask);
        this.frameColor = resources.getColor(R.color.qr_code_finder_frame);
        this.whiteColor = resources.getColor(R.color.qr_code_white);
        resources.getColor(R.color.qr_code_white);
        this.frameStrokeWidth = 1;
        this.cornerStrokeWidth = 8;
        this.cornerLength = 90;
        if (!isInEditMode()) {
            // ViewGroups skip onDraw by default, so without this call the overlay would never be
            // painted.
            setWillNotDraw(false);
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_qr_code_scanner, this);
            View findViewById = (FrameLayout) relativeLayout.findViewById(R.id.qr_code_fl_scanner);
            this.finderRect = new Rect();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById.getLayoutParams();
            Rect rect = this.finderRect;
            // Centres the window horizontally on the screen, which needs a fixed pixel width in
            // the layout: for screen 1080 and width 720, left is 180 and right is 900.
            int screenWidth = (ScreenUtils.getScreenWidth(context) - layoutParams.width) / 2;
            rect.left = screenWidth;
            Rect rect2 = this.finderRect;
            // top is topMargin plus half the height: with topMargin 200 and height 720, top is 560
            // and bottom is 1280.
            int top = layoutParams.topMargin + (layoutParams.height / 2);
            rect2.top = top;
            rect2.right = screenWidth + layoutParams.width;
            rect2.bottom = top + layoutParams.height;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!isInEditMode()) {
            Rect rect = this.finderRect;
            if (rect != null) {
                int width = canvas.getWidth();
                int height = canvas.getHeight();
                this.maskPaint.setColor(this.maskColor);
                // The four mask bands (above, left, right, below) leave pixels left..right and
                // top..bottom uncovered; the +1 offsets keep the right column and the bottom row
                // inside the window.
                canvas.drawRect(0.0f, 0.0f, (float) width, (float) rect.top, this.maskPaint);
                canvas.drawRect(0.0f, (float) rect.top, (float) rect.left, (float) (rect.bottom + 1), this.maskPaint);
                canvas.drawRect((float) (rect.right + 1), (float) rect.top, (float) width, (float) (rect.bottom + 1), this.maskPaint);
                canvas.drawRect(0.0f, (float) (rect.bottom + 1), (float) width, (float) height, this.maskPaint);
                this.maskPaint.setColor(this.frameColor);
                // Each edge line stops cornerLength short of both ends: for a 720 px wide window,
                // the top line spans 540 px.
                canvas.drawRect((float) (rect.left + this.cornerLength), (float) rect.top, (float) (rect.right - this.cornerLength), (float) (rect.top + this.frameStrokeWidth), this.maskPaint);
                canvas.drawRect((float) rect.left, (float) (rect.top + this.cornerLength), (float) (rect.left + this.frameStrokeWidth), (float) (rect.bottom - this.cornerLength), this.maskPaint);
                canvas.drawRect((float) (rect.right - this.frameStrokeWidth), (float) (rect.top + this.cornerLength), (float) rect.right, (float) (rect.bottom - this.cornerLength), this.maskPaint);
                canvas.drawRect((float) (rect.left + this.cornerLength), (float) (rect.bottom - this.frameStrokeWidth), (float) (rect.right - this.cornerLength), (float) rect.bottom, this.maskPaint);
                this.maskPaint.setColor(this.whiteColor);
                this.maskPaint.setAlpha(255);
                this.maskPaint.setStyle(Paint.Style.FILL);
                this.maskPaint.setStrokeWidth((float) this.cornerStrokeWidth);
                // The brackets frame a rectangle grown 40 px on every side. Each corner is two
                // filled bars, one cornerLength long and one cornerStrokeWidth thick. With FILL
                // style the stroke width has no effect on drawRect, so the thickness comes only
                // from the coordinates.
                int outerLeft = rect.left - 40;
                int outerTop = rect.top - 40;
                int outerRight = rect.right + 40;
                int outerBottom = rect.bottom + 40;
                canvas.drawRect((float) outerLeft, (float) outerTop, (float) (this.cornerLength + outerLeft), (float) (this.cornerStrokeWidth + outerTop), this.maskPaint);
                canvas.drawRect((float) outerLeft, (float) outerTop, (float) (outerLeft + this.cornerStrokeWidth), (float) (this.cornerLength + outerTop), this.maskPaint);
                canvas.drawRect((float) (outerRight - this.cornerLength), (float) outerTop, (float) outerRight, (float) (outerTop + this.cornerStrokeWidth), this.maskPaint);
                canvas.drawRect((float) (outerRight - this.cornerStrokeWidth), (float) outerTop, (float) outerRight, (float) (outerTop + this.cornerLength), this.maskPaint);
                canvas.drawRect((float) outerLeft, (float) (outerBottom - this.cornerLength), (float) (outerLeft + this.cornerStrokeWidth), (float) outerBottom, this.maskPaint);
                canvas.drawRect((float) outerLeft, (float) (outerBottom - this.cornerStrokeWidth), (float) (this.cornerLength + outerLeft), (float) outerBottom, this.maskPaint);
                canvas.drawRect((float) (outerRight - this.cornerLength), (float) (outerBottom - this.cornerStrokeWidth), (float) outerRight, (float) outerBottom, this.maskPaint);
                canvas.drawRect((float) (outerRight - this.cornerStrokeWidth), (float) (outerBottom - this.cornerLength), (float) outerRight, (float) outerBottom, this.maskPaint);
                // Re-invalidates only the window area 100 ms later, so onDraw runs about ten times
                // a second while the view is shown.
                postInvalidateDelayed(100, rect.left, rect.top, rect.right, rect.bottom);
            }
        }
    }
}
