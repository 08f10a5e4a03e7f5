package app.qr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import binarize.HybridBinarizer;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.ResultActivity;
import cropper.CropOptions;
import cropper.CropRequest;
import cropper.PickedImage;
import decode.MultiFormatReader;
import image.BinaryBitmap;
import scan.RGBLuminanceSource;
import scan.ScanResult;

/**
 * Handles two activity results, chosen by mode. Mode 0 receives a picked image and decodes a code
 * from its pixels. Any other mode receives a gallery result and passes its Uri on in a crop
 * request.
 */
public final class QrResultCallback implements ActivityResultCallback {
    public final int mode;
    public final QrCodeActivity activity;

    public QrResultCallback(QrCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int mode = this.mode;
        QrCodeActivity qrCodeActivity = this.activity;
        switch (mode) {
            case 0:
                PickedImage pickedImage = (PickedImage) obj;
                int initialState = QrCodeActivity.INITIAL_STATE;
                boolean succeeded = pickedImage.error == null;
                // If picking reported an error, the callback ends without showing any dialog.
                if (succeeded) {
                    Uri uri = Uri.parse(String.valueOf(pickedImage.uri));
                    try {
                        // decodeStream returns null for an unreadable image. The exception that
                        // follows is caught below and shows the error dialog.
                        Bitmap decodeStream = BitmapFactory.decodeStream(qrCodeActivity.getContentResolver().openInputStream(uri));
                        // This is the pixel count, not a width. For example, 640x480 gives 307200
                        // ints.
                        int width = decodeStream.getWidth() * decodeStream.getHeight();
                        int[] pixels = new int[width];
                        // The stride equals the bitmap width, so rows are packed with no gaps.
                        decodeStream.getPixels(pixels, 0, decodeStream.getWidth(), 0, 0, decodeStream.getWidth(), decodeStream.getHeight());
                        RGBLuminanceSource luminanceSource = new RGBLuminanceSource(decodeStream.getWidth(), decodeStream.getHeight(), pixels);
                        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
                        MultiFormatReader multiFormatReader = new MultiFormatReader();
                        ScanResult decode = multiFormatReader.decode(binaryBitmap, null);
                        String text = decode.text;
                        // Only text that contains "WIFI" opens the result dialog. Any other text
                        // gets the unsupported dialog, whose button restarts decoding.
                        if (text.contains("WIFI")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY", text);
                            ResultActivity resultActivity = new ResultActivity();
                            resultActivity.O(bundle);
                            resultActivity.z0 = false;
                            Dialog dialog = resultActivity.E0;
                            if (dialog != null) {
                                dialog.setCancelable(false);
                            }
                            resultActivity.T(qrCodeActivity.v(), "result_dialog_tag");
                        } else {
                            AlertDialog unsupportedDialog = new AlertDialog.Builder(qrCodeActivity).create();
                            unsupportedDialog.setMessage("Sorry this QR is not supported, Pls try again.");
                            unsupportedDialog.setButton(-1, "Ok", new DismissClickListener(qrCodeActivity, 0));
                            unsupportedDialog.show();
                        }
                        return;
                    } catch (Exception unused) {
                        // Any exception from opening, reading or decoding the image ends up here.
                        // Its button also restarts decoding.
                        AlertDialog errorDialog = new AlertDialog.Builder(qrCodeActivity).create();
                        errorDialog.setMessage("Something went wrong, Pls try again!");
                        errorDialog.setButton(-1, "Ok", new DismissClickListener(qrCodeActivity, 1));
                        errorDialog.show();
                        return;
                    }
                }
                return;
            default:
                androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) obj;
                int initialState2 = QrCodeActivity.INITIAL_STATE;
                // Only -1 continues. Any other value ends the callback without cropping.
                if (activityResult.z == -1) {
                    Intent intent = activityResult.A;
                    Uri data = intent.getData();
                    // These positional values must stay in constructor order. Only the gallery and
                    // camera flags are set by name afterwards.
                    CropOptions cropOptions = new CropOptions(null, null, 0.0f, 0.0f, 0.0f, null, null, false, false, false, false, false, false, 0, 0.0f, false, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0.0f, 0, null, -1, -1);
                    cropOptions.galleryEnabled = true;
                    cropOptions.cameraEnabled = false;
                    CropRequest cropRequest = new CropRequest(data, cropOptions);
                    qrCodeActivity.settingsLauncher.p0(cropRequest);
                    return;
                }
                return;
        }
    }
}
