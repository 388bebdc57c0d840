/*
 * Describes a blank spacer row of view type 16, with a height and optional day and night
 * background colors. The mask-taking constructor fills in omitted arguments from a bit mask. The
 * shorter constructors pass masks that default every argument after the ones they are given. The
 * content hash XORs the height with each color's hash, using 0 for a null color.
 */
package nl.talririx.models.listitems.empty;

import app.alert.DimensionUtils;
import app.ui.list.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class EmptyListItem implements ListItem {
    @Nullable
    public final Integer backgroundColor;
    @Nullable
    public final Integer backgroundNightColor;
    public final int contentHash;
    public final int height;
    public final int itemId;
    public final int itemViewType = 16;

    public EmptyListItem(int height, @Nullable Integer backgroundColor, @Nullable Integer backgroundNightColor) {
        this.height = height;
        this.backgroundColor = backgroundColor;
        this.backgroundNightColor = backgroundNightColor;
        // hashCode is not overridden in this class, so this is the object's identity hash. Two
        // spacers with equal height and colors therefore generally get different ids.
        this.itemId = hashCode();
        int heightHash = this.height;
        Integer color = this.backgroundColor;
        // A null color adds 0. For example, height 16 with both colors null gives contentHash 16.
        int partialHash = heightHash ^ (color != null ? color.hashCode() : 0);
        Integer nightColor = this.backgroundNightColor;
        this.contentHash = partialHash ^ (nightColor != null ? nightColor.hashCode() : 0);
    }

    public final int getHeight() {
        return this.height;
    }

    @Nullable
    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    @Nullable
    public final Integer getBackgroundNightColor() {
        return this.backgroundNightColor;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public int getContentHash() {
        return this.contentHash;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }

    // Each set bit in the mask replaces the matching argument with its default value;
    // 17170445 is android.R.color.transparent.
    public EmptyListItem(int height, Integer backgroundColor, Integer backgroundNightColor, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 sets the height to DimensionUtils.toPixels(0), bit 2 sets the day color, and bit 4
        // sets the night color to null.
        this((defaultsMask & 1) != 0 ? DimensionUtils.toPixels(0) : height, (defaultsMask & 2) != 0 ? Integer.valueOf(17170445) : backgroundColor, (defaultsMask & 4) != 0 ? null : backgroundNightColor);
    }

    public EmptyListItem() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments take their defaults.
        this(0, null, null, 7, null);
    }

    public EmptyListItem(int height) {
        // Mask 6 keeps the given height and defaults both colors. For example, EmptyListItem(24)
        // has height 24, the default day color and a null night color.
        this(height, null, null, 6, null);
    }

    public EmptyListItem(int height, @Nullable Integer backgroundColor) {
        // Mask 4 keeps the height and day color and only sets the night color to null.
        this(height, backgroundColor, null, 4, null);
    }
}
