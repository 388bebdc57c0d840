package nl.talririx.models.listitems.calendar;

import nl.talririx.interfaces.baselistitem.BaseListItem;

import nl.talririx.models.data.calendar.AppCalendar;

import kotlin.Metadata;

@Metadata(d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\n\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\nX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0004\u0010\r\"\u0004\b\u000e\u0010\u000fR\u0014\u0010\u0010\u001a\u00020\nX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\fR\u0014\u0010\u0012\u001a\u00020\nX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\f\u00a8\u0006\u0014"}, d2 = {"Lnl/talririx/models/listitems/calendar/CalendarSelectionListItem;", "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "appCalendar", "Lnl/talririx/models/data/calendar/AppCalendar;", "isSelected", "", "(Lnl/talririx/models/data/calendar/AppCalendar;Z)V", "getAppCalendar", "()Lnl/talririx/models/data/calendar/AppCalendar;", "contentHash", "", "getContentHash", "()I", "()Z", "setSelected", "(Z)V", "itemId", "getItemId", "itemViewType", "getItemViewType", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class CalendarSelectionListItem implements BaseListItem {
    public final AppCalendar appCalendar;
    public boolean isSelected;
    public final int itemId;
    public final int contentHash;
    public final int itemViewType = 49;
    
    public CalendarSelectionListItem(@org.jetbrains.annotations.NotNull()
    AppCalendar appCalendar, boolean isSelected) {
        super();
        this.appCalendar = appCalendar;
        this.isSelected = isSelected;
        itemId = appCalendar.getId() ^ this.appCalendar.getName().hashCode();
        contentHash = this.appCalendar.getName().hashCode() ^ this.appCalendar.getColor()
                ^ Boolean.hashCode(this.isSelected);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final AppCalendar getAppCalendar() {
        return appCalendar;
    }
    
    public final boolean isSelected() {
        return isSelected;
    }
    
    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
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
