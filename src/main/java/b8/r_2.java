package b8;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the History screen (layout activity_history): root z, tab row A, toolbar B, pager C.
 */
public final class r_2 {
    public final LinearLayout z;
    public final TabLayout A;
    public final Toolbar B;
    public final ViewPager2 C;

    public r_2(LinearLayout root, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
        this.z = root;
        this.A = tabLayout;
        this.B = toolbar;
        this.C = viewPager;
    }
}
