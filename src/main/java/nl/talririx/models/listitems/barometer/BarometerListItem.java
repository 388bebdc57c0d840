package nl.talririx.models.listitems.barometer;

import nl.talririx.interfaces.baselistitem.BaseListItem;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\n\n\u0002\u0010\t\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005R\u0014\u0010\u0006\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u0014\u0010\u000b\u001a\u00020\u0003X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\bR\u0011\u0010\r\u001a\u00020\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\b\u00a8\u0006\u0012"}, d2 = {"Lnl/talririx/models/listitems/barometer/BarometerListItem;", "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "mKm", "", "percentage", "(II)V", "contentHash", "getContentHash", "()I", "itemId", "getItemId", "itemViewType", "getItemViewType", "km", "", "getKm", "()J", "getPercentage", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class BarometerListItem implements BaseListItem {
    public final long km;
    public final int mKm;
    public final int itemId;
    public final int percentage;
    public final int contentHash;
    public final int itemViewType = 19;
    
    public BarometerListItem(int mKm, int percentage) {
        super();
        this.mKm = mKm;
        this.percentage = percentage;
        km = mKm;
        // Combines a fixed tag with the km and percentage values
        itemId = java.util.Objects.hash(0xeea21e, mKm, percentage);
        contentHash = mKm ^ this.percentage;
    }
    
    public final long getKm() {
        return km;
    }
    
    public final int getPercentage() {
        return percentage;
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
