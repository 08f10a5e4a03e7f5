/*
 * Row holder for history entries that keeps its WifiItemBinding and uses the binding's root as the
 * item view.
 */
package app.wifi.adapter;

import recycler.ItemViewHolder;

import databinding.WifiItemBinding;

public final class HistoryViewHolder extends ItemViewHolder {
    public final WifiItemBinding binding;

    public HistoryViewHolder(WifiItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
