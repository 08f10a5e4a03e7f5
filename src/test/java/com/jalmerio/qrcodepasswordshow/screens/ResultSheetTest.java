/*
 * Tests the bottom sheet that shows a scanned network. show() hosts the sheet in a
 * CreateQRActivity, passes the scanned text under "KEY" and idles the looper so the sheet's view
 * exists. The sheet parses the text with Helper's extractWifiInfo, fills its fields, saves a
 * history row, and offers copy, share, connect and close. The last test calls the parser directly
 * to pin down how it splits fields and treats escapes.
 */
package com.jalmerio.qrcodepasswordshow.screens;

import static com.jalmerio.qrcodepasswordshow.screens.ScreensTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.ResultActivity;
import com.jalmerio.qrcodepasswordshow.utils.Helper;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class ResultSheetTest {
    /**
     * Fields come in S, T, P, H order with a trailing ";;". The "\;" in the password is read as a
     * plain ';', so every check expects "pa;ss".
     */
    private static final String WIFI = "WIFI:S:Home;T:WPA;P:pa\\;ss;H:true;;";

    private static ResultActivity show(Bundle args) {
        // A fragment activity serves as host, and a new host is built on every call.
        CreateQRActivity host = Robolectric.buildActivity(CreateQRActivity.class).setup().get();
        ResultActivity sheet = new ResultActivity();
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), "result_dialog_tag");
        // Showing a dialog fragment is committed on the looper, so the looper must be idled before
        // requireView() works.
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    private static ResultActivity show(String key) {
        Bundle args = new Bundle();
        args.putString("KEY", key);
        return show(args);
    }

    @Test
    public void showsParsedNetworkAndSavesItToHistory() {
        View v = show(WIFI).requireView();
        assertEquals("Home", text(v, R.id.tv_network_name));
        assertEquals("pa;ss", text(v, R.id.tv_password));
        assertEquals("WPA", text(v, R.id.tv_encryption));
        // API 29 and later: the connect button is replaced by the deprecation note.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_deprecated).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.view_button).getVisibility());
        // The history insert completes after the sheet appears, so it is polled for; H:true is
        // stored as 1.
        await("history row", () -> !rows("SELECT id FROM history").isEmpty());
        assertEquals(Arrays.asList("Home|pa;ss|WPA|1"), rows("SELECT name, password, encryption, hidden FROM history"));
    }

    @Test
    public void copyCopyPasswordShareAndClose() {
        ResultActivity sheet = show(WIFI);
        View v = sheet.requireView();
        v.findViewById(R.id.btn_copy).performClick();
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        // The full copy puts SSID and password on two lines, while the password button copies the
        // password alone.
        assertEquals("Network name (SSID): Home\nPassword: pa;ss", clip());

        v.findViewById(R.id.btn_copy_password).performClick();
        assertEquals("Copied Password!", ShadowToast.getTextOfLatestToast());
        assertEquals("pa;ss", clip());

        v.findViewById(R.id.btn_share).performClick();
        Intent share = unwrap(nextStarted());
        assertEquals("Here is the WiFi information:\nNetwork Name (SSID): Home\nPassword: pa;ss\n\n"
                + "https://play.google.com/store/apps/details?id=com.jalmerio.qrcodepasswordshow",
                share.getStringExtra(Intent.EXTRA_TEXT));

        v.findViewById(R.id.img_close).performClick();
        // Closing dismisses the sheet on a later looper turn, hence the idle before isAdded().
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void connectAddsTheNetworkAndShowsItsStatus() {
        // The shadow records added and enabled networks and can be told to fail an add.
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        ShadowWifiManager shadowWifi = shadowOf(wifi);
        // Hidden on API 29+; its listener is the connect job of older devices.
        View v = show(WIFI).requireView();
        v.findViewById(R.id.btn_connect).performClick();
        assertEquals("Connected Successfully", text(v, R.id.tv_status));
        // The network is saved with its SSID and key wrapped in double quotes, the form
        // WifiConfiguration uses.
        WifiConfiguration c = wifi.getConfiguredNetworks().get(0);
        assertEquals("\"Home\" \"pa;ss\"", c.SSID + " " + c.preSharedKey);
        assertTrue(shadowWifi.isNetworkEnabled(c.networkId));

        // After the failure switch, a fresh sheet's connect shows the error text instead.
        shadowWifi.setAddNetworkFailure();
        v = show(WIFI).requireView();
        v.findViewById(R.id.btn_connect).performClick();
        assertEquals("Something went wrong", text(v, R.id.tv_status));
    }

    @Test
    public void sheetWithoutKeyToastsAndDismisses() {
        // A Bundle without "KEY" leaves the sheet nothing to parse, so it toasts and dismisses
        // itself.
        ResultActivity sheet = show(new Bundle());
        assertEquals("Something went wrong, Pls try again!", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void extractWifiInfoParsesFieldsAndEscapes() {
        // Prefix found anywhere, any case; escapes kept; empty values kept.
        Map<String, String> m = Helper.Companion.extractWifiInfo(" x wifi:S:a\\:b\\\\;T:WEP;P:;H:false;;");
        // a\:b\\ gives a:b\. The escaped ':' stays in the value, the doubled backslash becomes
        // one, and the ';' after it ends the field.
        assertEquals("a:b\\", m.get("S"));
        assertEquals("WEP", m.get("T"));
        assertEquals("", m.get("P"));
        assertEquals("false", m.get("H"));
        // A last field without ';' still counts; items without a key are skipped.
        m = Helper.Companion.extractWifiInfo("WIFI:junk;:nokey;S:Last");
        // Only S survives, since neither "junk" nor ":nokey" yields a key.
        assertEquals(1, m.size());
        assertEquals("Last", m.get("S"));
        // Text without the prefix is read as fields too.
        assertEquals("Cafe", Helper.Companion.extractWifiInfo("S:Cafe;").get("S"));
    }
}
