package nl.talririx.models.listitems.recentclear;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * The header above recent items: a title and a clear button that runs {@link #getAction()}. A
 * header that can clear is view type 67, one that can't is 68.
 */
public final class RecentListHeader implements BaseListItem {
    public final Runnable action;
    public final int titleStringRes;
    public final boolean canClear;

    public RecentListHeader(Runnable action, int titleStringRes, boolean canClear) {
        this.action = action;
        this.titleStringRes = titleStringRes;
        this.canClear = canClear;
    }

    public final Runnable getAction() {
        return action;
    }

    public final int getTitleStringRes() {
        return titleStringRes;
    }

    @Override
    public int getItemViewType() {
        return canClear ? 67 : 68;
    }

    @Override
    public int getItemId() {
        return titleStringRes;
    }

    @Override
    public int getContentHash() {
        return titleStringRes ^ (canClear ? 1 : 0);
    }
}
