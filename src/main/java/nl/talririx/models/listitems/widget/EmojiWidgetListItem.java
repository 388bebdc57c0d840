package nl.talririx.models.listitems.widget;

import nl.talririx.fmcore.models.enums.Emoji;
import nl.talririx.interfaces.baselistitem.BaseListItem;

/** The dashboard choice of one emoji widget, with or without its title. */
public final class EmojiWidgetListItem implements BaseListItem {
    public final int itemViewType = 25;
    public final Emoji emoji;
    public final boolean showTitle;
    public final boolean selected;

    public EmojiWidgetListItem(Emoji emoji, boolean showTitle, boolean selected) {
        this.emoji = emoji;
        this.showTitle = showTitle;
        this.selected = selected;
    }

    public final Emoji getEmoji() {
        return emoji;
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
        return emoji.ordinal();
    }

    @Override
    public int getContentHash() {
        return emoji.ordinal() * 4 + (showTitle ? 2 : 0) + (selected ? 1 : 0);
    }
}
