/*
 * Runs on the decode thread's looper and turns one raw preview frame into a QR result. A frame
 * arrives as R.id.decode with the bytes in obj, the width in arg1 and the height in arg2. It is
 * rotated into a reusable buffer and decoded by ZXing for QR codes only. The outcome is posted to
 * the activity's captureHandler as decode_succeeded carrying the Result, or as decode_failed.
 * R.id.quit stops the looper, which ends the thread.
 */
package app.qrscan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Hashtable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import barcode.RGBLuminanceSource;
import com.google.zxing.Result;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;

public final class DecodeHandler extends Handler {
    public final QrCodeActivity activity;
    /**
     * Reused rotation buffer; it grows when a frame needs more than its length and never shrinks.
     */
    public byte[] luminanceData;
    public final MultiFormatReader reader;
    /**
     * Hints shared by every decode: UTF-8 text, a slower but more thorough search, and QR codes
     * only.
     */
    public final Hashtable<DecodeHintType, Object> hints = new Hashtable<>();

    public DecodeHandler(QrCodeActivity activity) {
        reader = new MultiFormatReader();
        this.activity = activity;
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.quit) {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                // Quitting makes Looper.loop return in DecodeThread.run, so the thread finishes.
                looper.quit();
            }
        } else if (message.what == R.id.decode) {
            byte[] data = (byte[]) message.obj;
            int width = message.arg1;
            int height = message.arg2;
            Result rawResult = decodeImage(data,width,height);
            Message toSend = rawResult != null ? Message.obtain(this.activity.captureHandler, R.id.decode_succeeded, rawResult): Message.obtain(this.activity.captureHandler, R.id.decode_failed);
            toSend.sendToTarget();
        }
    }

    private Result decodeImage(byte[] data,int width,int height) {
        Result rawResult = null;
        MultiFormatReader multiFormatReader = this.reader;
        //rotate
        if (this.luminanceData == null) {
            // The buffer is replaced only when it is missing or too small. For example, a 640x480
            // frame after a 1280x720 one reuses the 921600-byte array.
            this.luminanceData = new byte[width * height];
        } else if (this.luminanceData.length < width * height) {
            this.luminanceData = new byte[width * height];
        }
        // Zeroing keeps pixels from an earlier frame out of the image when data is shorter than
        // width*height.
        Arrays.fill(this.luminanceData, (byte) 0);
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // Stops the row when data runs out; every later row also breaks at once and stays
                // zero.
                if (j * width + i >= data.length) {
                    break;
                }
                // Rotates 90 degrees clockwise: source pixel (i, j) lands in row i, column
                // height-1-j of a height-wide image. With width 4 and height 3, for example, pixel
                // (0,0) goes to index 2 and pixel (1,0) to index 5.
                this.luminanceData[(height - 1 - j) + (i * height)] = data[j * width + i];
            }
        }
        try {
            // Height is passed before width to match the rotated buffer layout.
            RGBLuminanceSource rGBLuminanceSource = new RGBLuminanceSource(this.luminanceData, height, width, height, width);
            rawResult = multiFormatReader.decode(new BinaryBitmap(new HybridBinarizer(rGBLuminanceSource)), this.hints);
        } catch (NotFoundException e) {
            // no code in this frame; reported as a failed decode
        }
        return rawResult;
    }
}
