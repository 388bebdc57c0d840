package nl.talririx.models.listitems.widget;

import android.graphics.Bitmap;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * The dashboard choice of the custom widget (the user's own picture, for pro users): its picture
 * and whether the user may use it.
 */
public final class CustomWidgetListItem implements BaseListItem {
    public final int itemViewType = 27;
    public final Bitmap customImageBitmap;
    public final boolean customWidgetEnabled;
    public final boolean selected;

    public CustomWidgetListItem(Bitmap customImageBitmap, boolean customWidgetEnabled, boolean selected) {
        this.customImageBitmap = customImageBitmap;
        this.customWidgetEnabled = customWidgetEnabled;
        this.selected = selected;
    }

    public final Bitmap getCustomImageBitmap() {
        return customImageBitmap;
    }

    public final boolean isCustomWidgetEnabled() {
        return customWidgetEnabled;
    }

    public final boolean isSelected() {
        return selected;
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    @Override
    public int getItemId() {
        return itemViewType;
    }

    @Override
    public int getContentHash() {
        return (customImageBitmap != null ? customImageBitmap.hashCode() : 0) ^ (customWidgetEnabled ? 2 : 0) ^ (selected ? 1 : 0);
    }
}
