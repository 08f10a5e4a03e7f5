/*
 * Handles two kinds of activity results for the QR activity, chosen by the mode fixed at
 * construction. The default branch takes a successful picker result and launches an image crop
 * request through the activity's settingsLauncher field. Mode 0 takes the crop result, decodes the
 * cropped image as a barcode with ZXing and shows either a result dialog or an error dialog. The
 * dialogs it builds use DismissClickListener, so dismissing them restarts decoding.
 */
package app.qr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import com.google.zxing.common.HybridBinarizer;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.ResultActivity;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;

import java.io.InputStream;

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
            // Mode 0 expects a CropImageView.CropResult, and the cast fails for any other object.
            case 0:
                CropImageView.CropResult pickedImage = (CropImageView.CropResult) obj;
                int initialState = QrCodeActivity.INITIAL_STATE;
                // A crop that ends with an error produces no dialog at all; the method simply
                // returns.
                boolean succeeded = pickedImage.getError() == null;
                if (succeeded) {
                    // The content URI is converted to a string and parsed back, so a null URI
                    // becomes the text "null" and the open below fails into the catch block.
                    Uri uri = Uri.parse(String.valueOf(pickedImage.getUriContent()));
                    try {
                        InputStream imageStream = qrCodeActivity.getContentResolver().openInputStream(uri);
                        Bitmap decodeStream = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        // Holds the pixel count, not a width. For example, 640 by 480 gives 307200
                        // ARGB ints, one per pixel, filled row by row with a stride equal to the
                        // width.
                        int width = decodeStream.getWidth() * decodeStream.getHeight();
                        int[] pixels = new int[width];
                        decodeStream.getPixels(pixels, 0, decodeStream.getWidth(), 0, 0, decodeStream.getWidth(), decodeStream.getHeight());
                        RGBLuminanceSource luminanceSource = new RGBLuminanceSource(decodeStream.getWidth(), decodeStream.getHeight(), pixels);
                        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
                        MultiFormatReader multiFormatReader = new MultiFormatReader();
                        // Throws if no barcode is found, and that exception lands in the catch
                        // block below, which shows the generic error dialog.
                        Result decode = multiFormatReader.decode(binaryBitmap, null);
                        String text = decode.getText();
                        // Any decoded text containing "WIFI" counts as a network code and is
                        // passed under the bundle key "KEY" to ResultActivity, which is shown as a
                        // non-cancelable dialog fragment.
                        if (text.contains("WIFI")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY", text);
                            ResultActivity resultActivity = new ResultActivity();
                            resultActivity.setArguments(bundle);
                            resultActivity.setCancelable(false);
                            Dialog dialog = resultActivity.getDialog();
                            if (dialog != null) {
                                dialog.setCancelable(false);
                            }
                            resultActivity.show(qrCodeActivity.getSupportFragmentManager(), "result_dialog_tag");
                        } else {
                            // Text without "WIFI" gets a "not supported" alert. Its positive
                            // button (-1) uses DismissClickListener mode 0, which restarts
                            // decoding and dismisses.
                            AlertDialog unsupportedDialog = new AlertDialog.Builder(qrCodeActivity).create();
                            unsupportedDialog.setMessage("Sorry this QR is not supported, Pls try again.");
                            unsupportedDialog.setButton(-1, "Ok", new DismissClickListener(qrCodeActivity, 0));
                            unsupportedDialog.show();
                        }
                        return;
                    } catch (Exception unused) {
                        // Covers a failed stream open, an undecodable bitmap and a failed barcode
                        // decode alike. The positive button uses DismissClickListener mode 1,
                        // which also restarts decoding.
                        AlertDialog errorDialog = new AlertDialog.Builder(qrCodeActivity).create();
                        errorDialog.setMessage("Something went wrong, Pls try again!");
                        errorDialog.setButton(-1, "Ok", new DismissClickListener(qrCodeActivity, 1));
                        errorDialog.show();
                        return;
                    }
                }
                return;
            default:
                // The default mode expects an androidx ActivityResult; the cast fails for other
                // objects.
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                int initialState2 = QrCodeActivity.INITIAL_STATE;
                // A result code of -1 is Activity.RESULT_OK. Cancelled or failed picks return
                // without launching the cropper.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    Uri data = intent.getData();
                    // Default crop options; only the gallery and camera flags are set by name
                    // afterwards.
                    CropImageOptions cropOptions = new CropImageOptions();
                    // The crop screen may take its image only from the gallery and not from the
                    // camera, and it starts from the URI returned by the picker.
                    cropOptions.imageSourceIncludeGallery = true;
                    cropOptions.imageSourceIncludeCamera = false;
                    CropImageContractOptions cropRequest = new CropImageContractOptions(data, cropOptions);
                    qrCodeActivity.settingsLauncher.launch(cropRequest);
                    return;
                }
                return;
        }
    }
}
