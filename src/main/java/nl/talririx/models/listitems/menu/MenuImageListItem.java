package nl.talririx.models.listitems.menu;

import app.ui.list.ListItem;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\n\u0018\u00002\u00020\u0001B\u000f\u0012\b\b\u0001\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0014\u0010\u0005\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0007R\u0014\u0010\t\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0007R\u0014\u0010\u000b\u001a\u00020\u0003X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u0007\u00a8\u0006\r"}, d2 = {"Lnl/talririx/models/listitems/menu/MenuImageListItem;", "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "image", "", "(I)V", "contentHash", "getContentHash", "()I", "getImage", "itemId", "getItemId", "itemViewType", "getItemViewType", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class MenuImageListItem implements ListItem {
    public final int image;
    public final int itemViewType;
    public final int itemId;
    public final int contentHash;
    
    public MenuImageListItem(int image) {
        super();
        this.image = image;
        itemViewType = 41;
        itemId = image;
        contentHash = this.image;
    }
    
    public final int getImage() {
        return image;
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
