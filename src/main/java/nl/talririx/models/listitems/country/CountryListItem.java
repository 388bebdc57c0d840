package nl.talririx.models.listitems.country;

import nl.talririx.interfaces.baselistitem.BaseListItem;

import kotlin.Metadata;

@Metadata(d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0010\n\u0002\u0010\0\n\u0002\b\u0002\u0018\u00002\u00020\u0001B+\b\u0007\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0010\b\u0002\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\0\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\bJ\u0013\u0010\u0016\u001a\u00020\u00052\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0096\u0002J\b\u0010\u0019\u001a\u00020\u0003H\u0016R\u0014\u0010\t\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0004\u0010\fR\u0014\u0010\r\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000bR\u0014\u0010\u000f\u001a\u00020\u0003X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u000bR\u0019\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\0\u0018\u00010\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u0015\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\n\n\u0002\u0010\u0015\u001a\u0004\b\u0013\u0010\u0014\u00a8\u0006\u001a"}, d2 = {"Lnl/talririx/models/listitems/country/CountryListItem;", "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "userCountry", "", "isSelected", "", "onCountryClickedListener", "Lnl/talririx/interfaces/listeners/click/BaseListItemClickedListener;", "(Ljava/lang/Integer;ZLnl/talririx/interfaces/listeners/click/BaseListItemClickedListener;)V", "contentHash", "getContentHash", "()I", "()Z", "itemId", "getItemId", "itemViewType", "getItemViewType", "getOnCountryClickedListener", "()Lnl/talririx/interfaces/listeners/click/BaseListItemClickedListener;", "getUserCountry", "()Ljava/lang/Integer;", "Ljava/lang/Integer;", "equals", "other", "", "hashCode", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class CountryListItem implements BaseListItem {
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer userCountry;
    public final boolean isSelected;
    @org.jetbrains.annotations.Nullable()
    public final nl.talririx.interfaces.listeners.click.BaseListItemClickedListener<nl.talririx.models.listitems.country.CountryListItem> onCountryClickedListener;
    public final int itemId;
    public final int contentHash;
    public final int itemViewType = 5;
    
    public CountryListItem(@org.jetbrains.annotations.Nullable()
    java.lang.Integer userCountry, boolean isSelected, @org.jetbrains.annotations.Nullable()
    nl.talririx.interfaces.listeners.click.BaseListItemClickedListener<nl.talririx.models.listitems.country.CountryListItem> onCountryClickedListener) {
        super();
        this.userCountry = userCountry;
        this.isSelected = isSelected;
        this.onCountryClickedListener = onCountryClickedListener;
        int selectionHash = (userCountry != null ? userCountry.hashCode() : 0) ^ Boolean.hashCode(this.isSelected);
        contentHash = selectionHash ^ (onCountryClickedListener != null ? onCountryClickedListener.hashCode() : 0);
        itemId = userCountry != null ? userCountry.hashCode() : 0;
    }
    
    public CountryListItem(@org.jetbrains.annotations.Nullable()
    java.lang.Integer userCountry, boolean isSelected) {
        this(userCountry, isSelected, null);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getUserCountry() {
        return userCountry;
    }
    
    public final boolean isSelected() {
        return isSelected;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final nl.talririx.interfaces.listeners.click.BaseListItemClickedListener<nl.talririx.models.listitems.country.CountryListItem> getOnCountryClickedListener() {
        return onCountryClickedListener;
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
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (other instanceof CountryListItem) {
            CountryListItem item = (CountryListItem) other;
            if (getItemId() == item.getItemId()) {
                return true;
            }
        }
        return false;
    }
    
    @java.lang.Override()
    public int hashCode() {
        int result = (userCountry != null ? userCountry.intValue() : 0);
        result = result * 31 + getItemViewType();
        return result * 31 + getItemId();
    }
}
