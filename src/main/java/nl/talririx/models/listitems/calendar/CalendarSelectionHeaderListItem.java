package nl.talririx.models.listitems.calendar;

import nl.talririx.interfaces.baselistitem.BaseHeaderListItem;

import kotlin.Metadata;

@Metadata(d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010\u000b\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\u0005X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0014\u0010\f\u001a\u00020\rX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u000eR\u0014\u0010\u000f\u001a\u00020\u0005X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\tR\u0014\u0010\u0011\u001a\u00020\u0005X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\t\u00a8\u0006\u0013"}, d2 = {"Lnl/talririx/models/listitems/calendar/CalendarSelectionHeaderListItem;", "Lnl/talririx/interfaces/baselistitem/BaseHeaderListItem;", "headerTitle", "", "headerPosition", "", "(Ljava/lang/String;I)V", "contentHash", "getContentHash", "()I", "getHeaderTitle", "()Ljava/lang/String;", "isStickyHeader", "", "()Z", "itemId", "getItemId", "itemViewType", "getItemViewType", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class CalendarSelectionHeaderListItem implements BaseHeaderListItem {
    public final boolean isStickyHeader = true;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String headerTitle;
    public final int itemId;
    public final int contentHash;
    public final int itemViewType = 50;
    
    public CalendarSelectionHeaderListItem(@org.jetbrains.annotations.NotNull()
    java.lang.String headerTitle, int headerPosition) {
        super();
        this.headerTitle = headerTitle;
        itemId = headerTitle.hashCode() ^ headerPosition;
        contentHash = this.headerTitle.hashCode();
    }
    
    @java.lang.Override()
    public boolean isStickyHeader() {
        return isStickyHeader;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getHeaderTitle() {
        return headerTitle;
    }
    
    @java.lang.Override()
    public int getItemId() {
        return itemId;
    }
    
    @java.lang.Override()
    public int getContentHash() {
        return contentHash;
    }
    
    @java.lang.Override()
    public int getItemViewType() {
        return itemViewType;
    }
}
