/*
 * Drives the QR scanner screen under Robolectric against a shadow camera. Each test launches the
 * activity and fires the preview surface's callbacks by hand, which opens the camera. It then
 * feeds synthetic NV21 frames and polls the main looper until the activity reacts. The static
 * CameraManager instance is shared across the activity, the helpers and the assertions, so setUp
 * clears it before every test.
 */
package com.jalmerio.qrcodepasswordshow.ui.view.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import camera.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalmerio.qrcodepasswordshow.R;

import java.util.Arrays;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The live scanner: camera frames through the decode loop, permission, flash and the inactivity timer. */
@RunWith(RobolectricTestRunner.class)
public class ScannerCameraTest {
    /**
     * A Wi-Fi network payload: the tests expect this text to open the result sheet, while any
     * other text gets the not-supported dialog.
     */
    static final String WIFI = "WIFI:T:WPA;S:Home;P:secret1;;";

    Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // The manager is static and would otherwise carry the previous test's camera; each launch
        // must set it again before frame() reads it.
        CameraManager.instance = null;
        // Without this feature flag the scanner takes the no-camera path;
        // withoutPermissionOrCameraBackgroundAndDialogShow turns it off again.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Gives every data source default media info, so the activity's beep player can be
        // prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Launches the scanner and creates its preview surface, which opens the camera. */
    static ActivityController<QrCodeActivity> start() {
        // setup() runs create, start and resume, but the fake surface holder never reports a
        // surface by itself.
        ActivityController<QrCodeActivity> c = Robolectric.buildActivity(QrCodeActivity.class).setup();
        SurfaceView preview = c.get().previewView;
        // Calling surfaceCreated on every registered callback mimics the surface coming up, and
        // that is what opens the camera.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
        }
        return c;
    }

    static QrCodeActivity launchWithCamera() {
        return start().get();
    }

    /** Hands the camera one NV21 frame at its preview size, holding a QR of the text (none if null). */
    static void frame(String text) throws Exception {
        Camera camera = CameraManager.instance.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR side s is 20 pixels less than the shorter side, which leaves at least 10 white
        // pixels around it. For example, a 640x480 preview gives s = 460, a vertical offset of 10
        // and a horizontal offset of 90.
        int w = size.width, h = size.height, s = Math.min(w, h) - 20;
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes, so a 640x480 frame
        // is 460800 bytes.
        byte[] f = new byte[w * h * 3 / 2];
        // 255 makes every luma byte white; only the QR's dark modules are then set to 0.
        Arrays.fill(f, (byte) 255);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, s, s);
            for (int y = 0; y < s; y++)
                for (int x = 0; x < s; x++)
                    if (m.get(x, y)) f[(y + (h - s) / 2) * w + x + (w - s) / 2] = 0;
        }
        // Delivers the buffer to whatever preview callback the scanner has registered on the
        // shadow camera.
        shadowOf(camera).invokePreviewCallback(f);
    }

    /**
     * Polls for up to five seconds: it runs pending main-looper messages, checks the condition,
     * then sleeps 20 ms. It returns false on timeout, so callers wrap it in assertTrue.
     */
    static boolean await(BooleanSupplier cond) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
        }
        return false;
    }

    static Fragment sheet(QrCodeActivity a) {
        // Looks up the result sheet by the tag the activity gives it; the result is null before it
        // is shown and after it is dismissed.
        return a.getSupportFragmentManager().findFragmentByTag("result_dialog_tag");
    }

    @Test
    public void wifiFrameAfterAnEmptyOneOpensResultSheetAndBeepsAndCloseResumes() throws Exception {
        QrCodeActivity a = launchWithCamera();
        // the camera opened: the placeholder gives way to the preview and finder
        assertEquals(View.GONE, a.findViewById(R.id.qr_code_view_background).getVisibility());
        assertEquals(View.VISIBLE, a.finderView.getVisibility());
        // An all-white frame holds no code, so decoding fails.
        frame(null);
        // the failed frame asks for the next one
        assertTrue(await(() -> CameraManager.instance.previewCallback.previewHandler != null));
        // Sent only after the wait, so that a frame request is pending when it arrives.
        frame(WIFI);
        assertTrue(await(() -> sheet(a) != null));
        // The sheet receives the full decoded text under the argument key "KEY".
        assertEquals(WIFI, sheet(a).getArguments().getString("KEY"));
        assertTrue(a.beepPlayer.isPlaying());
        // closing the sheet resumes decoding: the next frame opens it again
        sheet(a).getView().findViewById(R.id.img_close).performClick();
        assertTrue(await(() -> sheet(a) == null));
        frame(WIFI);
        assertTrue(await(() -> sheet(a) != null));
    }

    @Test
    public void otherTextShowsNotSupportedAndOkResumesDecoding() throws Exception {
        QrCodeActivity a = launchWithCamera();
        // A URL is not a Wi-Fi payload, so it takes the not-supported path.
        frame("https://example.org");
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sorry this QR is not supported, Pls try again.", shadowOf(d).getMessage().toString());
        frame(WIFI); // decoding is paused while the dialog shows
        shadowOf(Looper.getMainLooper()).idle();
        // Still null after idling, which shows the Wi-Fi frame was ignored while the dialog was
        // up.
        assertNull(sheet(a));
        // OK dismisses the dialog and restarts decoding, as the next frame proves.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        frame(WIFI);
        assertTrue(await(() -> sheet(a) != null));
    }

    @Test
    public void withoutPermissionOrCameraBackgroundAndDialogShow() {
        // Robolectric's PackageManager grants the app each permission its manifest asks for
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // With no requested permissions the camera permission is not granted at launch.
        info.requestedPermissions = new String[0];
        // No surfaceCreated call here, so what is checked is the state the activity reaches in
        // setup alone.
        assertCameraUnavailable(Robolectric.buildActivity(QrCodeActivity.class).setup().get());
        // a device without a camera
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        assertCameraUnavailable(Robolectric.buildActivity(QrCodeActivity.class).setup().get());
    }

    /**
     * The placeholder stays visible, the finder stays hidden and the camera-not-open dialog
     * appears. The manager exists but holds no camera. The dialog is dismissed so the next launch
     * starts with none showing.
     */
    static void assertCameraUnavailable(QrCodeActivity a) {
        assertEquals(View.VISIBLE, a.findViewById(R.id.qr_code_view_background).getVisibility());
        assertEquals(View.GONE, a.finderView.getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.qr_code_camera_not_open), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
        assertNull(CameraManager.instance.camera);
    }

    @Test
    public void flashTogglesIconAndTorch() throws Exception {
        QrCodeActivity a = launchWithCamera();
        // Runs posted work so that the toolbar menu exists before its flash item is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        MenuItem flash = toolbar.getMenu().findItem(R.id.flash);
        // Each action on the flash item toggles it: the first turns the torch on, the second turns
        // it off.
        toolbar.getMenu().performIdentifierAction(R.id.flash, 0);
        // getCreatedFromResId tells which drawable resource the current icon was built from.
        assertEquals(R.drawable.baseline_flash_on_24, shadowOf(flash.getIcon()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, CameraManager.instance.camera.getParameters().getFlashMode());
        toolbar.getMenu().performIdentifierAction(R.id.flash, 0);
        assertEquals(R.drawable.outline_flash_off_24, shadowOf(flash.getIcon()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, CameraManager.instance.camera.getParameters().getFlashMode());
    }

    @Test
    public void pauseReleasesCameraAndResumeScansAgain() throws Exception {
        ActivityController<QrCodeActivity> c = start();
        QrCodeActivity a = c.get();
        Camera first = CameraManager.instance.camera;
        c.pause();
        // Pausing must release the camera that was opened at launch and drop the capture handler.
        assertTrue(shadowOf(first).isReleased());
        assertNull(a.captureHandler);
        // No surfaceCreated call follows; the test expects resume alone to open a new camera that
        // frame() can use.
        c.resume();
        frame(WIFI);
        assertTrue(await(() -> sheet(a) != null));
    }

    @Test
    public void inactivityTimerFinishesActivityAfterFiveMinutes() {
        QrCodeActivity a = launchWithCamera();
        // The cast works when the timer's future comes from a scheduled executor whose tasks
        // implement RunnableScheduledFuture; this exposes both the remaining delay and the task
        // itself.
        RunnableScheduledFuture<?> pending = (RunnableScheduledFuture<?>) a.inactivityTimer.future;
        long delay = pending.getDelay(TimeUnit.SECONDS);
        // Five minutes is 300 s; the lower bound of 290 allows for the time between scheduling and
        // this read.
        assertTrue(delay > 290 && delay <= 300);
        pending.run(); // what the executor does when the five minutes are over
        assertTrue(a.isFinishing());
    }
}
