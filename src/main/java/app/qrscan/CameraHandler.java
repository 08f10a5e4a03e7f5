/*
 * Drives one QR scan cycle on the handler's looper, together with a DecodeThread and the shared
 * CameraManager.instance fields (camera, previewing, previewCallback, autoFocusCallback).
 * restartPreviewAndDecode starts the preview, sends one preview frame to the decode thread's
 * handler and starts an autofocus loop that routes back here. handleMessage re-requests focus
 * while decoding, asks for one more frame after each failed decode, and on success stops the cycle
 * and shows the outcome. The state field gates these steps: 1 keeps the loops running, and 2 lets
 * restartPreviewAndDecode begin a new cycle.
 */
package app.qrscan;

import actions.ActivityAction;

import android.app.AlertDialog;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import app.core2.ActivityHelper;
import app.qr.DismissClickListener;

import camera.AutoFocusCallback;
import camera.CameraManager;
import camera.PreviewCallback;

import com.google.zxing.Result;
import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.ResultActivity;

public final class CameraHandler extends Handler {
    public final QrCodeActivity activity;
    /**
     * Background decoder started once in the constructor; its handler receives every frame this
     * class requests.
     */
    public final DecodeThread decodeThread;
    // 1 while frames are being decoded, 2 after a decode succeeded
    public int state;

    public CameraHandler(QrCodeActivity activity) {
        this.activity = activity;
        DecodeThread decodeThread = new DecodeThread(activity);
        this.decodeThread = decodeThread;
        decodeThread.start();
        // Starting at 2 lets the state != 1 guard in restartPreviewAndDecode pass, so the first
        // scan begins right away.
        this.state = 2;
        restartPreviewAndDecode();
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        // Handles the message id this handler registers on the autofocus callback. Focus is
        // requested again only while state is 1, so the loop stops once a decode succeeds.
        if (message.what == R.id.auto_focus) {
            Log.d("CameraHandler", "Got auto-focus message");
            if (this.state == 1) {
                CameraManager cameraManager = CameraManager.instance;
                Camera camera = cameraManager.camera;
                // Nothing is requested when there is no camera or the preview is not running.
                if (camera != null && cameraManager.previewing) {
                    AutoFocusCallback autoFocusCallback = cameraManager.autoFocusCallback;
                    autoFocusCallback.autoFocusHandler = this;
                    autoFocusCallback.autoFocusMessage = R.id.auto_focus;
                    camera.autoFocus(autoFocusCallback);
                }
            }
        } else if (message.what == R.id.decode_succeeded) {
            Log.e("CameraHandler", "Got decode succeeded message");
            // State 2 ends the autofocus loop. No new frame is requested here, so scanning stays
            // paused until restartPreviewAndDecode is called again.
            this.state = 2;
            Result res = (Result) message.obj;
            QrCodeActivity activity = this.activity;
            // Feedback for a hit: the inactivity timer is reset, then a beep and a 200 ms
            // vibration play when they are enabled.
            activity.inactivityTimer.onActivity();
            if (activity.soundEnabled) {
                MediaPlayer mediaPlayer = activity.beepPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
            if (activity.vibrate) {
                ((Vibrator) activity.getSystemService("vibrator")).vibrate(200L);
            }
            ActivityHelper dialogHelper = activity.permissionHelper;
            // There are three outcomes. A null result or empty text runs the helper with action
            // type 26. Text containing WIFI opens the result dialog with the text under KEY. Any
            // other text gets a not-supported alert.
            if (res == null) {
                dialogHelper.show(activity, new ActivityAction(26, activity));
            } else {
                String text = res.getText();
                if (TextUtils.isEmpty(text)) {
                    dialogHelper.show(activity, new ActivityAction(26, activity));
                } else if (text.contains("WIFI")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY", text);
                    ResultActivity resultDialog = new ResultActivity();
                    resultDialog.setArguments(bundle);
                    // Not cancellable, so a back press or an outside touch does not dismiss the
                    // result dialog.
                    resultDialog.setCancelable(false);
                    resultDialog.show(activity.getSupportFragmentManager(), "result_dialog_tag");
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    dialog.setMessage("Sorry this QR is not supported, Pls try again.");
                    // -1 is DialogInterface.BUTTON_POSITIVE.
                    dialog.setButton(-1, "Ok", new DismissClickListener(activity, 3));
                    dialog.show();
                }
            }
        } else if (message.what == R.id.decode_failed) {
            // No code was found in the last frame, so decoding continues and exactly one more
            // frame is requested. Autofocus is not restarted here because its loop keeps running
            // while state is 1.
            this.state = 1;
            CameraManager cameraManager = CameraManager.instance;
            DecodeThread decodeThread = this.decodeThread;
            // wait until the decode thread has created its handler
            try {
                // Blocks until DecodeThread.run has created its handler; an interrupt ends the
                // wait without rethrowing.
                decodeThread.handlerReady.await();
            } catch (InterruptedException e) {
            }
            DecodeHandler decodeHandler = decodeThread.handler;
            Camera camera = cameraManager.camera;
            if (camera != null && cameraManager.previewing) {
                PreviewCallback previewCallback = cameraManager.previewCallback;
                // setOneShotPreviewCallback delivers a single frame, routed to the decode handler
                // as R.id.decode. Each decode_failed therefore yields one new frame rather than a
                // stream.
                previewCallback.previewHandler = decodeHandler;
                previewCallback.previewMessage = R.id.decode;
                camera.setOneShotPreviewCallback(previewCallback);
            }
        }
    }

    /**
     * Starts or resumes scanning: it starts the preview if needed, sets state to 1, queues one
     * frame for decoding and starts autofocus. It does nothing while state is already 1, so
     * repeated calls do not queue extra frames or focus requests.
     */
    public void restartPreviewAndDecode() {
        if (this.state != 1) {
            CameraManager cameraManager = CameraManager.instance;
            Camera camera = cameraManager.camera;
            if (camera != null && !cameraManager.previewing) {
                camera.startPreview();
                // previewing is set along with startPreview so that the previewing checks below
                // and in handleMessage see the running preview.
                cameraManager.previewing = true;
            }
            this.state = 1;
            CameraManager frameManager = CameraManager.instance;
            DecodeThread decodeThread = this.decodeThread;
            // wait until the decode thread has created its handler
            try {
                // During construction this can block until the freshly started thread has run
                // Looper.prepare and created its handler.
                decodeThread.handlerReady.await();
            } catch (InterruptedException e) {
            }
            DecodeHandler decodeHandler = decodeThread.handler;
            Camera frameCamera = frameManager.camera;
            if (frameCamera != null && frameManager.previewing) {
                PreviewCallback previewCallback = frameManager.previewCallback;
                previewCallback.previewHandler = decodeHandler;
                previewCallback.previewMessage = R.id.decode;
                frameCamera.setOneShotPreviewCallback(previewCallback);
            }
            CameraManager focusManager = CameraManager.instance;
            Camera focusCamera = focusManager.camera;
            if (focusCamera != null && focusManager.previewing) {
                // Routes focus results back to this handler as R.id.auto_focus, which keeps the
                // autofocus loop in handleMessage going.
                AutoFocusCallback autoFocusCallback = focusManager.autoFocusCallback;
                autoFocusCallback.autoFocusHandler = this;
                autoFocusCallback.autoFocusMessage = R.id.auto_focus;
                focusCamera.autoFocus(autoFocusCallback);
            }
        }
    }
}
