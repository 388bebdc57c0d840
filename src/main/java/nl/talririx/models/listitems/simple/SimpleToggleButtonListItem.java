package nl.talririx.models.listitems.simple;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * A row with a text (a string resource) and a switch. Text colours by day and night; the thumb and
 * track tints, when given, hold the unchecked and the checked colour.
 */
public final class SimpleToggleButtonListItem implements BaseListItem {
    public final int text;
    public final boolean checked;
    public final int textColor;
    public final Integer textColorNight;
    public final int[] thumbDrawables;
    public final int[] trackDrawables;

    public SimpleToggleButtonListItem(int text, boolean checked, int textColor, Integer textColorNight,
                                      int[] thumbDrawables, int[] trackDrawables) {
        this.text = text;
        this.checked = checked;
        this.textColor = textColor;
        this.textColorNight = textColorNight;
        this.thumbDrawables = thumbDrawables;
        this.trackDrawables = trackDrawables;
    }

    public final int getText() {
        return text;
    }

    public final boolean getChecked() {
        return checked;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final Integer getTextColorNight() {
        return textColorNight;
    }

    public final int[] getThumbDrawables() {
        return thumbDrawables;
    }

    public final int[] getTrackDrawables() {
        return trackDrawables;
    }

    @Override
    public int getItemViewType() {
        return 73;
    }

    @Override
    public int getItemId() {
        return text;
    }

    @Override
    public int getContentHash() {
        return text ^ (checked ? 1 : 0) ^ textColor;
    }
}
