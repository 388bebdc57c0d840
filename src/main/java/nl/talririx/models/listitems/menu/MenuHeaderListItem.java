package nl.talririx.models.listitems.menu;

import app.ui.list.ListItemContract;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\bX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\tR\u0014\u0010\n\u001a\u00020\u0004X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\u0006R\u0014\u0010\f\u001a\u00020\u0004X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u0006\u00a8\u0006\u000e"}, d2 = {"Lnl/talririx/models/listitems/menu/MenuHeaderListItem;", "Lnl/talririx/interfaces/baselistitem/BaseHeaderListItem;", "()V", "contentHash", "", "getContentHash", "()I", "isStickyHeader", "", "()Z", "itemId", "getItemId", "itemViewType", "getItemViewType", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class MenuHeaderListItem implements ListItemContract {
    public boolean isStickyHeader;
    public final int itemViewType;
    public final int itemId;
    public final int contentHash;
    
    public MenuHeaderListItem() {
        super();
        itemViewType = 37;
        itemId = hashCode();
        contentHash = hashCode();
    }
    
    @java.lang.Override()
    public boolean isStickyHeader() {
        return isStickyHeader;
    }
    
    @java.lang.Override()
    public int getItemViewType() {
        return itemViewType;
    }
    
    @java.lang.Override()
    public int getItemId() {
        return itemId;
    }
    
    @java.lang.Override()
    public int getContentHash() {
        return contentHash;
    }
}
