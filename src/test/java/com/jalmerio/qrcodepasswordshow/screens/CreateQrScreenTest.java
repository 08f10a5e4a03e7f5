/*
 * Drives the create-QR form, its saved list and the QR screen under Robolectric, checking results
 * through the app's database, started intents, toasts and clipboard. fill() types the three texts,
 * optionally clicks a security radio and the hide radio, then presses create. Each test then polls
 * with await, because saving and list updates finish on later looper turns. The created table is
 * the state shared by the form, the list and the assertions. Every saved row must show up both as
 * a list row and as the "WIFI:" text handed to GenerateQRActivity under the "generate" extra.
 */
package com.jalmerio.qrcodepasswordshow.screens;

import static com.jalmerio.qrcodepasswordshow.screens.ScreensTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.GenerateQRActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateQrScreenTest {

    /**
     * A radio of 0 means no security type is clicked, which leaves the form incomplete. hideClicks
     * clicks the hide radio that many times; the first test shows that one click marks the network
     * hidden and two clicks leave it not hidden.
     */
    private static CreateQRActivity fill(String name, String pwd, String nick, int radio, int hideClicks) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        CreateQRActivity a = Robolectric.buildActivity(CreateQRActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_network_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_password)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_nickname)).setText(nick);
        if (radio != 0) {
            a.findViewById(radio).performClick();
        }
        for (int i = 0; i < hideClicks; i++) {
            a.findViewById(R.id.radio_hide).performClick();
        }
        // Create is clicked last because the form is read at that moment, so every field and radio
        // must already be set.
        a.findViewById(R.id.btn_create).performClick();
        return a;
    }

    @Test
    public void eachSecurityTypeAndHiddenFlagSavesARowAndOpensItsQr() {
        int[] radios = {R.id.radio_none, R.id.radio_wep, R.id.radio_wpa};
        String[] types = {"None", "WEP", "WPA"};
        // 2, 1 and 0 clicks give hidden false, true and false; the flag below is derived from
        // exactly one click.
        int[] hideClicks = {2, 1, 0};
        for (int i = 0; i < 3; i++) {
            boolean hidden = hideClicks[i] == 1;
            // The names and passwords carry ';' and ':' to exercise escaping in the QR text. For i
            // = 1 the row keeps "Net;1" and "p:w1", while the text reads "P:p\:w1;S:Net\;1".
            CreateQRActivity a = fill("Net;" + i, "p:w" + i, "nick" + i, radios[i], hideClicks[i]);
            Intent[] started = new Intent[1];
            // The array lets the lambda keep the intent it finds; nextStarted() consumes each
            // intent, so polling never sees the same one twice.
            await("Generate QR", () -> (started[0] = nextStarted()) != null);
            assertEquals(GenerateQRActivity.class.getName(), started[0].getComponent().getClassName());
            // Fields come in the order T, P, S, H, with a backslash before each ';' and ':' inside
            // a value. For i = 0 the text is WIFI:T:None;P:p\:w0;S:Net\;0;H:false;.
            assertEquals("WIFI:T:" + types[i] + ";P:p\\:w" + i + ";S:Net\\;" + i + ";H:" + hidden + ";",
                    started[0].getStringExtra("generate"));
            assertEquals("Successfully created", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
        // Rows keep the raw, unescaped texts and store hidden as 1 or 0, in insertion order by id.
        assertEquals(Arrays.asList("nick0|Net;0|p:w0|None|0", "nick1|Net;1|p:w1|WEP|1", "nick2|Net;2|p:w2|WPA|0"),
                rows("SELECT nickname, name, password, encryption, hidden FROM created ORDER BY id"));
    }

    @Test
    public void incompleteFormToastsAndSavesNothing() {
        // No security type chosen, texts given.
        CreateQRActivity a = fill("Net", "pw", "nick", 0, 0);
        // Idling runs any work the click posted before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Please provide all the values!", ShadowToast.getTextOfLatestToast());
        // A type chosen, all three texts empty.
        ShadowToast.reset();
        // A chosen security type is not enough on its own; empty texts must also be refused.
        fill("", "", "", R.id.radio_wpa, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("Please provide all the values!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // Only the first activity is checked for finishing; neither attempt may start a screen or
        // save a row.
        assertFalse(a.isFinishing());
        assertTrue(rows("SELECT id FROM created").isEmpty());
    }

    @Test
    public void createdListShowsEmptyViewThenRowsWhoseButtonsWork() throws Exception {
        // With an empty table, the list hides itself and the empty view shows once loading
        // finishes.
        CreateQRActivity first = Robolectric.buildActivity(CreateQRActivity.class).setup().get();
        View firstList = first.findViewById(R.id.recyclerview_create_history);
        await("empty view", () -> firstList.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_empty).getVisibility());

        // The password holds ';' so the escaped QR text can be told apart from the raw shared and
        // copied texts. Hidden is 1, so the row reads "Hidden".
        insert("INSERT INTO created (time, nickname, name, password, encryption, hidden) VALUES (?,?,?,?,?,?)",
                0L, "Office", "Corp", "se;cret", "WPA", 1);
        // A new activity is built after the insert so that its list loads the row.
        CreateQRActivity a = Robolectric.buildActivity(CreateQRActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview_create_history);
        View empty = a.findViewById(R.id.tv_empty);
        await("row", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        // row() lays the list out first; without that, the RecyclerView may have no child at
        // position 0.
        View row = row(list, 0);
        assertEquals("Office", text(row, R.id.nickname_text));
        assertEquals("Corp", text(row, R.id.name_text));
        assertEquals("Hidden", text(row, R.id.visibility_text));

        row.findViewById(R.id.qr_button).performClick();
        // The ';' in the password becomes "\;", while the SSID and type need no escaping.
        assertEquals("WIFI:T:WPA;P:se\\;cret;S:Corp;H:true;", nextStarted().getStringExtra("generate"));

        row.findViewById(R.id.share_button).performClick();
        // Sharing goes through a chooser, so unwrap() returns the inner send intent.
        Intent share = unwrap(nextStarted());
        assertEquals("Here is the WiFi information:\nNetwork Name (SSID): Corp\nPassword: se;cret\n\n"
                + "https://play.google.com/store/apps/details?id=com.jalmerio.qrcodepasswordshow",
                share.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.copy_button).performClick();
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        assertEquals("Network name (SSID): Corp\nPassword: se;cret", clip());

        // Deletion is polled for: first the row leaves the table, then the list falls back to the
        // empty view.
        row.findViewById(R.id.delete_button).performClick();
        await("row deleted", () -> rows("SELECT id FROM created").isEmpty());
        await("empty view again", () -> list.getVisibility() == View.GONE && empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void generateShowsTheQrOfItsTextAndSharesItAsContentUri() throws Exception {
        String text = "WIFI:T:WPA;P:pw;S:Home;H:false;";
        Intent in = new Intent(app(), GenerateQRActivity.class).putExtra("generate", text);
        GenerateQRActivity a = Robolectric.buildActivity(GenerateQRActivity.class, in).setup().get();
        // The bitmap is read back from the ImageView and decoded with ZXing, so the test checks
        // the picture itself rather than how it was drawn.
        Bitmap bmp = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img_generated_qr)).getDrawable()).getBitmap();
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        // HybridBinarizer turns the pixels' luminance into black and white modules for
        // QRCodeReader; decode throws if no code is found, which fails the test.
        BinaryBitmap bin = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)));
        assertEquals(text, new QRCodeReader().decode(bin).getText());

        // The share sends the saved PNG as a content URI from the app's file provider, and the
        // cached file must not be empty.
        a.findViewById(R.id.btn_share_to_social).performClick();
        Intent share = unwrap(nextStarted());
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.jalmerio.qrcodepasswordshow.fileprovider", uri.getAuthority());
        assertTrue(new File(a.getCacheDir(), "images/wifi_qr.png").length() > 0);
    }

    @Test
    public void generateWithoutExtraToastsAndFinishes() {
        // Without the "generate" extra there is nothing to encode, so the activity toasts and
        // finishes during setup.
        GenerateQRActivity a = Robolectric.buildActivity(GenerateQRActivity.class).setup().get();
        assertEquals("Something went wrong, Please try again!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
