/*
 * Describes a list row of view type 45 whose only content is whether a right arrow is shown. The
 * no-argument constructor passes mask 1 to the default-argument constructor, so the arrow defaults
 * to shown.
 */
package nl.talririx.models.listitems.account;

import app.ui.list.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProListItem implements ListItem {

    public final int contentHash;

    public final int itemId;

    public final int itemViewType;
    public final boolean showRightArrow;

    public ProListItem() {
        this(false, 1, null);
    }

    public ProListItem(boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
        this.itemViewType = 45;
        // hashCode is not overridden here, so itemId is the object's identity hash and differs
        // between two instances with the same flag.
        this.itemId = hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two rows match by content
        // exactly when their flags match.
        this.contentHash = Boolean.hashCode(this.showRightArrow);
    }

    @Override
    public int getContentHash() {
        return this.contentHash;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }

    public final boolean getShowRightArrow() {
        return this.showRightArrow;
    }

    // Default-argument constructor: bit 0 of mask set makes showRightArrow default to true.
    public ProListItem(boolean showRightArrow, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : showRightArrow);
    }
}
