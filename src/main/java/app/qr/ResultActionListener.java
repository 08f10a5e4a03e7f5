/*
 * A click handler for the Wi-Fi result dialog that acts on a map of parsed network fields, read
 * under keys "S" for the SSID and "P" for the password. Mode 0 copies the SSID and password to the
 * clipboard, mode 1 shares them together with the app's store link, and any other mode copies only
 * the password. Each action needs the fragment's host activity, and it is skipped when
 * getActivity() returns null.
 */
package app.qr;

import android.view.View;
import android.widget.Toast;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.ResultActivity;
import com.jalmerio.qrcodepasswordshow.utils.Helper;

import java.util.Map;

import kotlin.text.StringsKt;


public final class ResultActionListener implements View.OnClickListener {
    public final int mode;
    public final ResultActivity activity;
    /**
     * Raw map that is read only through get("S") and get("P"). A missing key is concatenated as
     * the text "null".
     */
    public final Map wifiInfo;

    public ResultActionListener(ResultActivity activity, Map wifiInfo, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.wifiInfo = wifiInfo;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Map wifiInfo = this.wifiInfo;
        androidx.fragment.app.Fragment fragment = activity;
        switch (mode) {
            case 0:
                int initialState = ResultActivity.INITIAL_STATE;
                // The toast is shown before the host check, so "Copied!" still appears when no
                // host is attached and nothing is copied.
                Toast.makeText(fragment.getActivity(), "Copied!", Toast.LENGTH_SHORT).show();
                Object ssid = wifiInfo.get("S");
                Object password = wifiInfo.get("P");
                // String concatenation turns each value into text, so with S=Home and P=abc the
                // clipboard receives "Network name (SSID): Home\nPassword: abc" after trimming.
                String str = "Network name (SSID): " + ssid + "\nPassword: " + password;
                androidx.fragment.app.FragmentActivity copyHost = fragment.getActivity();
                if (copyHost != null) {
                    Helper.Companion.copyToClipboard(copyHost, "Wifi data", StringsKt.trim(str).toString());
                    return;
                }
                return;
            case 1:
                int initialState2 = ResultActivity.INITIAL_STATE;
                Object sharedSsid = wifiInfo.get("S");
                Object sharedPassword = wifiInfo.get("P");
                androidx.fragment.app.FragmentActivity linkHost = fragment.getActivity();
                // With no host the link is null and is appended as "null", but shareHost below is
                // then also null, so nothing is shared.
                String playStoreLink = linkHost != null ? Helper.Companion.getPlayStoreLink(linkHost) : null;
                String shareMessage = "Here is the WiFi information:\nNetwork Name (SSID): " + sharedSsid + "\nPassword: " + sharedPassword + "\n\n" + playStoreLink;
                androidx.fragment.app.FragmentActivity shareHost = fragment.getActivity();
                if (shareHost != null) {
                    Helper.Companion.shareText(shareHost, StringsKt.trim(shareMessage).toString());
                    return;
                }
                return;
            default:
                int initialState3 = ResultActivity.INITIAL_STATE;
                Toast.makeText(fragment.getActivity(), "Copied Password!", Toast.LENGTH_SHORT).show();
                // String.valueOf turns a missing "P" entry into "null", which is then copied as
                // the password text.
                String passwordText = String.valueOf(wifiInfo.get("P"));
                androidx.fragment.app.FragmentActivity passwordHost = fragment.getActivity();
                if (passwordHost != null) {
                    Helper.Companion.copyToClipboard(passwordHost, "Wifi password", StringsKt.trim(passwordText).toString());
                    return;
                }
                return;
        }
    }

    /**
     * Alternative constructor with swapped parameter order that always selects mode 1, the share
     * action.
     */
    public ResultActionListener(Map wifiInfo, ResultActivity activity) {
        this.mode = 1;
        this.wifiInfo = wifiInfo;
        this.activity = activity;
    }
}
