package nl.talririx.models.listitems.menu;

import app.ui.list.ListItem;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\n\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0014\u0010\u0005\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u0014\u0010\u000b\u001a\u00020\u0006X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\bR\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0004\u00a8\u0006\u0010"}, d2 = {"Lnl/talririx/models/listitems/menu/MenuSimpleTextListItem;", "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "text", "", "(Ljava/lang/String;)V", "contentHash", "", "getContentHash", "()I", "itemId", "getItemId", "itemViewType", "getItemViewType", "getText", "()Ljava/lang/String;", "setText", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class MenuSimpleTextListItem implements ListItem {
    public final int itemId;
    public final int itemViewType;
    public final int contentHash;
    @org.jetbrains.annotations.NotNull()
    public java.lang.String text;
    
    public MenuSimpleTextListItem(@org.jetbrains.annotations.NotNull()
    java.lang.String text) {
        super();
        this.text = text;
        itemId = text.hashCode();
        itemViewType = 40;
        contentHash = this.text.hashCode();
    }
    
    @java.lang.Override()
    public int getItemId() {
        return itemId;
    }
    
    @java.lang.Override()
    public int getItemViewType() {
        return itemViewType;
    }
    
    @java.lang.Override()
    public int getContentHash() {
        return contentHash;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getText() {
        return text;
    }
    
    public final void setText(@org.jetbrains.annotations.NotNull()
    java.lang.String text) {
        this.text = text;
    }
}
