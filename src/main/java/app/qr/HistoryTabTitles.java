/*
 * Sets each tab's title from its position when the tab layout is linked to the pager.
 */
package app.qr;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalmerio.qrcodepasswordshow.R;

/**
 * Tab titles of the History screen (kind 8): page 0 lists the created codes, page 1 the scanned
 * ones, as TwoPageAdapter places them.
 */
public final class HistoryTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Stored but not read by onConfigureTab.
     */
    public final int kind;

    public HistoryTabTitles(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Any position other than 0 gets the scanned title, so with two pages position 1 is
        // scanned.
        tab.setText(position == 0 ? R.string.tab_created : R.string.tab_scanned);
    }
}
