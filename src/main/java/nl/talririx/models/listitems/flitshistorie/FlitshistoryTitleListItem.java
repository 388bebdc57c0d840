package nl.talririx.models.listitems.flitshistorie;

import app.ui.list.ListItemContract;

import kotlin.Metadata;

@Metadata(d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\b\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0014\u0010\u0005\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\nX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\u000bR\u0014\u0010\f\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\bR\u0014\u0010\u000e\u001a\u00020\u0006X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011\u00a8\u0006\u0012"}, d2 = {"Lnl/talririx/models/listitems/flitshistorie/FlitshistoryTitleListItem;", "Lnl/talririx/interfaces/baselistitem/BaseHeaderListItem;", "title", "", "(Ljava/lang/String;)V", "contentHash", "", "getContentHash", "()I", "isStickyHeader", "", "()Z", "itemId", "getItemId", "itemViewType", "getItemViewType", "getTitle", "()Ljava/lang/String;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class FlitshistoryTitleListItem implements ListItemContract {
    public final boolean isStickyHeader;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String title;
    public final int itemViewType;
    public final int itemId;
    public final int contentHash;
    
    public FlitshistoryTitleListItem(@org.jetbrains.annotations.NotNull()
    java.lang.String title) {
        super();
        this.title = title;
        itemViewType = 11;
        itemId = title.hashCode();
        isStickyHeader = true;
        contentHash = this.title.hashCode();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTitle() {
        return title;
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
