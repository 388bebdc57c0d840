package nl.talririx.models.listitems.simple;

import kotlin.jvm.internal.DefaultConstructorMarker;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * A row of text, left-aligned or centred, on a background colour (a colour resource) by day and one
 * by night.
 */
public final class SimpleTextListItem implements BaseListItem {
    public final int itemViewType = 4;
    public final String text;
    public final boolean centered;
    public final int daytimeColor;
    public final int nightTimeColor;

    public SimpleTextListItem(String text, boolean centered, int daytimeColor, int nightTimeColor) {
        this.text = text;
        this.centered = centered;
        this.daytimeColor = daytimeColor;
        this.nightTimeColor = nightTimeColor;
    }

    public SimpleTextListItem(String text) {
        this(text, false, android.R.color.white, android.R.color.black);
    }

    // Kotlin default-arguments constructor: set bits in mask select the default values
    public SimpleTextListItem(String text, boolean centered, int daytimeColor, int nightTimeColor, int mask, DefaultConstructorMarker marker) {
        this(text, (mask & 2) != 0 ? false : centered, (mask & 4) != 0 ? android.R.color.white : daytimeColor,
                (mask & 8) != 0 ? android.R.color.black : nightTimeColor);
    }

    public final String getText() {
        return text;
    }

    public final boolean isCentered() {
        return centered;
    }

    public final int getDaytimeColor() {
        return daytimeColor;
    }

    public final int getNightTimeColor() {
        return nightTimeColor;
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    @Override
    public int getItemId() {
        return text != null ? text.hashCode() : 0;
    }

    @Override
    public int getContentHash() {
        return getItemId() ^ (centered ? 1 : 0) ^ daytimeColor ^ nightTimeColor;
    }
}
