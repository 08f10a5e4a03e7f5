package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the network list adapters; their rows are ItemViewHolders.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
}
