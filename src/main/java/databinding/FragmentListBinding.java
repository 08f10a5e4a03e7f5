/*
 * Holds one list page's root, list and empty-list text, plus the kind that tells which layout they
 * came from.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the two list pages of the History screen: fragment_created (kind 0) and
 * fragment_history (kind 1). Both hold a list and an empty-list text in a FrameLayout.
 */
public final class FragmentListBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    /**
     * Both layouts give the same view types, so kind is the only field that tells a created page
     * from a history page.
     */
    public final int kind;

    public FragmentListBinding(FrameLayout root, RecyclerView recyclerView, TextView emptyView, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.kind = kind;
    }
}
