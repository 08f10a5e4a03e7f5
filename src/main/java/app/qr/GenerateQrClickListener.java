/*
 * Click handler for the QR display screen, with kind choosing the action: 0 closes the activity
 * and any other kind shares the displayed QR image. Sharing turns the ImageView's drawable into a
 * bitmap, writes it as a PNG into the app cache and gets a content URI for it through
 * FileProvider. It then opens a share chooser with that URI.
 */
package app.qr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.GenerateQRActivity;

import databinding.GenerateQrBinding;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class GenerateQrClickListener implements android.view.View.OnClickListener 
{

    public final GenerateQRActivity activity;
    public final int kind;

    public GenerateQrClickListener(GenerateQRActivity activity, int kind) 
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) 
    {
        switch(this.kind)
        {
        // default comes first in the switch, but every path through it returns, so it never falls
        // through into case 0.
        default:
                GenerateQRActivity qrActivity = this.activity;
                Intrinsics.checkNotNullParameter(qrActivity, "this$0");
                GenerateQrBinding binding = qrActivity.binding;
                Uri contentUri = null;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Drawable drawable = binding.imgGeneratedQr.getDrawable();
                    Intrinsics.checkNotNullExpressionValue(drawable, "binding.imgGeneratedQr.drawable");
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    Object bitmap;
                    if (drawable instanceof BitmapDrawable) {
                        if (((BitmapDrawable)drawable).getBitmap() == null) {
                            throw new IllegalArgumentException("bitmap is null");
                        }

                        // The bitmap is reused when its size already equals the drawable's
                        // intrinsic size. Otherwise a filtered copy is scaled to that size, for
                        // example 512x512 from a 256x256 bitmap whose intrinsic size is 512.
                        if (width == ((BitmapDrawable)drawable).getBitmap().getWidth() && height == ((BitmapDrawable)drawable).getBitmap().getHeight()) {
                            bitmap = ((BitmapDrawable)drawable).getBitmap();
                        } else {
                            bitmap = Bitmap.createScaledBitmap(((BitmapDrawable)drawable).getBitmap(), width, height, true);
                        }
                    } else {
                        Rect bounds = drawable.getBounds();
                        int left = bounds.left;
                        int top = bounds.top;
                        int right = bounds.right;
                        int bottom = bounds.bottom;
                        Bitmap rendered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // Bounds are set to the bitmap size for drawing and then restored, so the
                        // view's own placement of the drawable is left unchanged.
                        drawable.setBounds(0, 0, width, height);
                        drawable.draw(new Canvas(rendered));
                        drawable.setBounds(left, top, right, bottom);
                        bitmap = rendered;
                    }

                    File dir = new File(qrActivity.getCacheDir(), "images");
                    try {
                        dir.mkdirs();
                        // A fixed file name, so each share overwrites the previous image.
                        File file = new File(dir, "wifi_qr.png");
                        FileOutputStream stream = new FileOutputStream(file);
                        ((Bitmap)bitmap).compress(Bitmap.CompressFormat.PNG, 90, stream);
                        // The PNG is flushed and closed before the URI is handed out, so the
                        // receiver reads a complete file. PNG is lossless, so the quality of 90
                        // passed above has no effect.
                        stream.flush();
                        stream.close();
                        // The content URI gives access through the app's FileProvider instead of
                        // exposing a file path.
                        contentUri = FileProvider.getUriForFile(qrActivity, "com.jalmerio.qrcodepasswordshow.fileprovider", file);

                    } catch (Exception e) {
                        // On any failure only a toast is shown, and no chooser opens.
                        Toast.makeText(qrActivity, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        return;
                    }

                    Intent intent = new Intent("android.intent.action.SEND");
                    // EXTRA_STREAM carries the content URI, and the chooser lets the user pick the
                    // receiving app.
                    intent.putExtra("android.intent.extra.STREAM", contentUri);
                    intent.setType("image/png");
                    qrActivity.startActivity(Intent.createChooser(intent, "Share Via"));
                    return;
                }
            case 0:
                GenerateQRActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
            }
            
            return;
        
    }
}
