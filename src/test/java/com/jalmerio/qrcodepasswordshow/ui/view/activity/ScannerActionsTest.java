/*
 * Drives QrCodeActivity's gallery scan, navigation drawer and toolbar menu under Robolectric.
 * Gallery scanning is a chain of activity results: the gallery button starts an image picker, and
 * the picked URI starts the cropper. The crop result's image is then decoded, opening the result
 * sheet for a QR code or an error dialog otherwise. scanPicture() plays both results back with a
 * PNG drawn by ZXing, so the decoded text can be compared exactly. Other tests check the
 * permission-denied path to app settings and the intents started from the drawer labels and menu
 * items.
 */
package com.jalmerio.qrcodepasswordshow.ui.view.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalmerio.qrcodepasswordshow.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The scanner's gallery scan, drawer and menu. */
@RunWith(RobolectricTestRunner.class)
public class ScannerActionsTest {
    /**
     * A scanned string with no H field and a trailing ";;"; the sheet must receive it unchanged.
     */
    static final String WIFI = "WIFI:T:WPA;S:Cafe;P:latte123;;";

    Application app;
    QrCodeActivity a;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // The camera manager is held in a static field. Clearing it means each test's activity
        // does not pick up one left behind by an earlier test.
        camera.CameraManager.instance = null;
        a = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
    }

    /**
     * Unlike the screens' helper, this returns false on timeout so the caller asserts. The looper
     * is idled before each check.
     */
    static boolean await(BooleanSupplier cond) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
        }
        return false;
    }

    /** Gallery button -> picker -> crop -> the crop result holds a PNG made here (a QR of the text, or blank). */
    void scanPicture(String text) throws Exception {
        // With the permission already granted, the gallery click goes straight to the picker
        // instead of asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A null text gives no matrix and a plain white image, so decoding must fail.
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < 300; y++)
            for (int x = 0; x < 300; x++)
                img.setRGB(x, y, m != null && m.get(x, y) ? 0 : 0xFFFFFF);
        File file = new File(app.getCacheDir(), "picked.png");
        ImageIO.write(img, "png", file);
        Uri picked = Uri.fromFile(file);

        a.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Returning the picked file makes the activity start the cropper, which is checked next.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop result points back at the same file, so the activity decodes the untouched PNG.
        CropImage.ActivityResult result = new CropImage.ActivityResult(picked, picked, null, new float[0], null, 0, null, 1);
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
    }

    @Test
    public void galleryWifiPictureOpensResultSheet() throws Exception {
        scanPicture(WIFI);
        // Decoding happens after the result arrives, so the sheet is awaited under the tag the
        // activity uses.
        assertTrue(await(() -> a.getSupportFragmentManager().findFragmentByTag("result_dialog_tag") != null));
        assertEquals(WIFI, a.getSupportFragmentManager().findFragmentByTag("result_dialog_tag").getArguments().getString("KEY"));
    }

    @Test
    public void galleryPictureWithoutQrShowsErrorDialog() throws Exception {
        scanPicture(null);
        // Idling lets the failed decode show its dialog before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Something went wrong, Pls try again!", shadowOf(d).getMessage().toString());
        // No sheet may open when nothing was decoded.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("result_dialog_tag"));
    }

    @Test
    public void galleryPermissionDeniedLeadsToAppSettings() {
        a.findViewById(R.id.btn_gallery).performClick();
        // Without the grant, the click requests the permission under request code 1, which the
        // result call below must reuse.
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a).getNextStartedActivity(); // the system's permission request
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please enable the required settings to continue using the app.", shadowOf(d).getMessage().toString());
        // The positive button leads to this app's details page in the system settings.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void drawerOpensCreateHistoryAndPrivacyLink() {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked; the navigation button that opens the
        // drawer is among them.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // the home button
        Bitmap frame = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        // The drawer slides only as frames are drawn, so each round draws the decor view and
        // advances the clock by 50 ms, for at most 30 rounds.
        for (int i = 0; i < 30 && !a.drawerLayout.isDrawerOpen(Gravity.START); i++) {
            a.getWindow().getDecorView().draw(new Canvas(frame)); // drawing runs the drawer's slide
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(a.drawerLayout.isDrawerOpen(Gravity.START));

        // Each label click starts one activity, consumed in turn so each assertion sees the next
        // intent.
        a.createLabel.performClick();
        assertEquals(CreateQRActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.historyLabel.performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.privacyLabel.performClick();
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Only the scheme of the privacy link is checked.
        assertTrue(link.getDataString().startsWith("https://"));
    }

    @Test
    public void menuOpensCreateAndSharesApp() {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // performIdentifierAction runs the item's handler as if the item had been tapped.
        toolbar.getMenu().performIdentifierAction(R.id.btn_create, 0);
        assertEquals(CreateQRActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        toolbar.getMenu().performIdentifierAction(R.id.share_App, 0);
        // Sharing the app wraps an ACTION_SEND intent in a chooser.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the share_app_text string, then a space, a newline and a space, then the
        // store address ending in this app's package name.
        assertEquals(a.getString(R.string.share_app_text) + " \n https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
