package nl.talririx.models.listitems.widget;

import nl.talririx.models.enums.SmileySpeedEnum;
import nl.talririx.interfaces.baselistitem.BaseListItem;

/** The dashboard choice of one speed widget, with or without its title. */
public final class SpeedWidgetListItem implements BaseListItem {
    public final int itemViewType = 26;
    public final SmileySpeedEnum speedEnum;
    public final boolean showTitle;
    public final boolean selected;

    public SpeedWidgetListItem(SmileySpeedEnum speedEnum, boolean showTitle, boolean selected) {
        this.speedEnum = speedEnum;
        this.showTitle = showTitle;
        this.selected = selected;
    }

    public final SmileySpeedEnum getSpeedEnum() {
        return speedEnum;
    }

    public final boolean getShowTitle() {
        return showTitle;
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
        return speedEnum.ordinal();
    }

    @Override
    public int getContentHash() {
        return speedEnum.ordinal() * 4 + (showTitle ? 2 : 0) + (selected ? 1 : 0);
    }
}
