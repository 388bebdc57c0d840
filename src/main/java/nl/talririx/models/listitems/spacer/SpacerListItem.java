package nl.talririx.models.listitems.spacer;

import java.util.List;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/** An empty row of the given height in pixels. */
public final class SpacerListItem implements BaseListItem {
    public final int height;

    public SpacerListItem(int height) {
        this.height = height;
    }

    /**
     * Ends a list shown in a grid of the given number of columns (one when null) with a blank row
     * of the given height, so that its last items can scroll clear of the button over the list.
     */
    public static void addSpacerRow(List<? super SpacerListItem> items, int height, Integer columns) {
        int count = columns != null ? columns : 1;
        for (int i = 0; i < count; i++) {
            items.add(new SpacerListItem(height));
        }
    }

    public final int getHeight() {
        return height;
    }

    @Override
    public int getItemViewType() {
        return 20;
    }

    @Override
    public int getItemId() {
        return toString().hashCode();
    }

    @Override
    public int getContentHash() {
        return height;
    }
}
