/*
 * Holds the History screen's four views as final fields, set once by the constructor and never
 * changed.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the History screen (layout activity_history): root, tab row, toolbar, pager.
 */
public final class ActivityHistoryBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;

    /**
     * Takes the views in field order; each argument goes to the field of the same name.
     */
    public ActivityHistoryBinding(LinearLayout root, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
