package app.alerts;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.ui.list.ListItem;

/**
 * Compares the old and the new rows of a list: the same row has the same view type and item id,
 * and it changed when its content hash did.
 */
public final class ItemDiffCallback extends DiffUtil.Callback {
    private final List<? extends ListItem> oldItems;
    private final List<? extends ListItem> newItems;

    public ItemDiffCallback(List<? extends ListItem> oldItems, List<? extends ListItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ListItem oldItem = oldItems.get(oldItemPosition);
        ListItem newItem = newItems.get(newItemPosition);
        return oldItem.getItemViewType() == newItem.getItemViewType() && oldItem.getItemId() == newItem.getItemId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).getContentHash() == newItems.get(newItemPosition).getContentHash();
    }
}
