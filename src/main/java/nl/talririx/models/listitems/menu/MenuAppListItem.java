package nl.talririx.models.listitems.menu;

import app.ui.list.ListItem;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0010\u0018\u00002\u00020\u0001B/\u0012\b\b\u0001\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0001\u0010\u0004\u001a\u00020\u0003\u0012\n\b\u0003\u0010\u0005\u001a\u0004\u0018\u00010\u0003\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bR\u0014\u0010\t\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u000bR\u0015\u0010\u0005\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\n\n\u0002\u0010\u000f\u001a\u0004\b\r\u0010\u000eR\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0014\u0010\u0012\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u000bR\u0014\u0010\u0014\u001a\u00020\u0003X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u000bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u000b\u00a8\u0006\u0017"}, d2 = {"Lnl/talririx/models/listitems/menu/MenuAppListItem;", "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "title", "", "imageId", "imageNightmodeId", "installed", "", "(IILjava/lang/Integer;Z)V", "contentHash", "getContentHash", "()I", "getImageId", "getImageNightmodeId", "()Ljava/lang/Integer;", "Ljava/lang/Integer;", "getInstalled", "()Z", "itemId", "getItemId", "itemViewType", "getItemViewType", "getTitle", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class MenuAppListItem implements ListItem {
    public final int title;
    public final int imageId;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer imageNightmodeId;
    public final boolean installed;
    public final int itemViewType;
    public final int itemId;
    public final int contentHash;
    
    public MenuAppListItem(int title, int imageId, @org.jetbrains.annotations.Nullable()
    java.lang.Integer imageNightmodeId, boolean installed) {
        super();
        this.title = title;
        this.imageId = imageId;
        this.imageNightmodeId = imageNightmodeId;
        this.installed = installed;
        itemViewType = 43;
        itemId = title;
        java.lang.Integer nightmodeId = this.imageNightmodeId;
        contentHash = this.title ^ this.imageId ^ (nightmodeId != null ? nightmodeId.hashCode() : 0)
                ^ Boolean.hashCode(this.installed);
    }
    
    public final int getTitle() {
        return title;
    }
    
    public final int getImageId() {
        return imageId;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getImageNightmodeId() {
        return imageNightmodeId;
    }
    
    public final boolean getInstalled() {
        return installed;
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
