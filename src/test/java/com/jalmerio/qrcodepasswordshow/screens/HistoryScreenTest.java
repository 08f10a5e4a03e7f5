/*
 * Checks the history screen's two tabs, each a fragment in a ViewPager2, one for the created table
 * and one for the scanned history table. page() selects a tab and polls until the pager has
 * attached that fragment and its view. The tests then reach each fragment's list and empty view
 * through its binding. Rows are inserted into both tables before the activity is built, and each
 * row's buttons are exercised with the same helpers the create screen uses.
 */
package com.jalmerio.qrcodepasswordshow.screens;

import static com.jalmerio.qrcodepasswordshow.screens.ScreensTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ui.list.CreateFragment;
import ui.list.HistoryFragment;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {

    /** Opens the tab and gives its fragment once the pager has made it. */
    private static Fragment page(HistoryActivity a, int position) {
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        // Passing false skips the scroll animation, so the page becomes current at once.
        pager.setCurrentItem(position, false);
        Fragment[] f = new Fragment[1];
        await("page " + position, () -> {
            // The pager is given a fixed size on each poll; unmeasured, it may create no page at
            // all.
            layout(pager);
            // The fragment is looked up by the tag "f" plus its position, the tag the pager gives
            // its pages. A fragment whose view is still null is not ready yet.
            return (f[0] = a.getSupportFragmentManager().findFragmentByTag("f" + position)) != null
                    && f[0].getView() != null;
        });
        return f[0];
    }

    @Test
    public void bothTabsShowTheEmptyViewWithoutRows() {
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(a.getString(R.string.tab_scanned), tabs.getTabAt(1).getText().toString());
        // Position 0 holds the created list and position 1 the scanned history, each with its own
        // list id.
        int[] lists = {R.id.recyclerview_create, R.id.recyclerview_history};
        for (int p = 0; p < 2; p++) {
            View v = page(a, p).getView();
            View list = v.findViewById(lists[p]);
            await("empty view " + p, () -> list.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, v.findViewById(R.id.tv_empty).getVisibility());
        }
    }

    @Test
    public void tabsShowRowsAndHistoryRowButtonsWork() throws Exception {
        // The created row is not hidden and the history row is. The history password holds one
        // backslash, "x\yz" at run time.
        insert("INSERT INTO created (time, nickname, name, password, encryption, hidden) VALUES (?,?,?,?,?,?)",
                0L, "Office", "Corp", "secret", "WPA", 0);
        insert("INSERT INTO history (time, name, password, encryption, hidden) VALUES (?,?,?,?,?)",
                0L, "Cafe", "x\\yz", "WEP", 1);
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        CreateFragment created = (CreateFragment) page(a, 0);
        // binding is read straight from the fragment, so this is the very list the fragment fills.
        RecyclerView createdList = created.binding.recyclerView;
        await("created row", () -> createdList.getAdapter().getItemCount() == 1);
        assertEquals("Corp", text(row(createdList, 0), R.id.name_text));
        // The created tab's delete must empty both its table and its list before the history tab
        // is checked.
        row(createdList, 0).findViewById(R.id.delete_button).performClick();
        await("created row deleted", () -> rows("SELECT id FROM created").isEmpty());
        await("created empty view", () -> createdList.getVisibility() == View.GONE);

        HistoryFragment history = (HistoryFragment) page(a, 1);
        RecyclerView list = history.binding.recyclerView;
        await("history row", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, history.binding.emptyView.getVisibility());
        View row = row(list, 0);
        assertEquals("Cafe", text(row, R.id.name_text));
        // History rows have no nickname, so that text view is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.nickname_text).getVisibility());
        assertEquals("Hidden", text(row, R.id.visibility_text));

        row.findViewById(R.id.qr_button).performClick();
        // The password's backslash is doubled in the QR text, giving P:x\\yz, while the share and
        // copy texts below keep a single backslash.
        assertEquals("WIFI:T:WEP;P:x\\\\yz;S:Cafe;H:true;", nextStarted().getStringExtra("generate"));
        row.findViewById(R.id.share_button).performClick();
        assertTrue(unwrap(nextStarted()).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Here is the WiFi information:\nNetwork Name (SSID): Cafe\nPassword: x\\yz\n\n"));
        row.findViewById(R.id.copy_button).performClick();
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        assertEquals("Network name (SSID): Cafe\nPassword: x\\yz", clip());
        // Deleting the only row brings back the empty view, as on the created tab.
        row.findViewById(R.id.delete_button).performClick();
        await("history row deleted", () -> rows("SELECT id FROM history").isEmpty());
        await("history empty view", () -> list.getVisibility() == View.GONE
                && history.binding.emptyView.getVisibility() == View.VISIBLE);
    }
}
