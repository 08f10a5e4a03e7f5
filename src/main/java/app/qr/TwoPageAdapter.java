/*
 * Pager adapter with two fixed pages, each backed by a new fragment instance from createFragment.
 */
package app.qr;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import ui.list.CreateFragment;
import ui.list.HistoryFragment;

public final class TwoPageAdapter extends FragmentStateAdapter
{
    public TwoPageAdapter(FragmentActivity component) 
    {
        super(component);
        Intrinsics.checkNotNullParameter(component, "activity");
    }


    @Override
    public final int getItemCount() 
    {
        // Fixed at two, so createFragment only gets positions 0 and 1; any other position would
        // also yield a HistoryFragment.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position)
    {
        // Page 0 lists the created codes, page 1 the scanned ones.
        return position == 0 ? new CreateFragment() : new HistoryFragment();
    }


}
