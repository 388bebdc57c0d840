package nl.talririx.models.listitems.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/** A row of text; tapping it runs {@link #getAction()}. */
public final class SimpleActionTextListItem implements BaseListItem {
    public final int itemViewType = 21;
    public final String text;
    public final Function0<Unit> action;

    public SimpleActionTextListItem(String text, Function0<Unit> action) {
        this.text = text;
        this.action = action;
    }

    public final String getText() {
        return text;
    }

    public final Function0<Unit> getAction() {
        return action;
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
        return getItemId();
    }
}
