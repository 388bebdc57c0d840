package nl.talririx.models.listitems.simple;

import nl.talririx.interfaces.baselistitem.BaseListItem;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0012\u0018\u00002\u00020\u0001BE\u0012\b\b\u0001\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0001\u0010\u0004\u001a\u00020\u0003\u0012\n\b\u0003\u0010\u0005\u001a\u0004\u0018\u00010\u0003\u0012\b\b\u0001\u0010\u0006\u001a\u00020\u0003\u0012\n\b\u0003\u0010\u0007\u001a\u0004\u0018\u00010\u0003\u0012\b\b\u0002\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nR\u0011\u0010\u0006\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0015\u0010\u0007\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\n\n\u0002\u0010\u000f\u001a\u0004\b\r\u0010\u000eR\u0014\u0010\u0010\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\fR\u0014\u0010\u0012\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\fR\u0014\u0010\u0014\u001a\u00020\u0003X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\fR\u0011\u0010\b\u001a\u00020\t\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0017R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\fR\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\fR\u0015\u0010\u0005\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\n\n\u0002\u0010\u000f\u001a\u0004\b\u001a\u0010\u000e\u00a8\u0006\u001b"}, d2 = {"Lnl/talririx/models/listitems/simple/SimpleRowListItem;", "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "text", "", "textColor", "textColorNight", "backgroundColor", "backgroundNightColor", "showRightArrow", "", "(IILjava/lang/Integer;ILjava/lang/Integer;Z)V", "getBackgroundColor", "()I", "getBackgroundNightColor", "()Ljava/lang/Integer;", "Ljava/lang/Integer;", "contentHash", "getContentHash", "itemId", "getItemId", "itemViewType", "getItemViewType", "getShowRightArrow", "()Z", "getText", "getTextColor", "getTextColorNight", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class SimpleRowListItem implements BaseListItem {
    public final int itemViewType;
    public final int itemId;
    public final int contentHash;
    public final int text;
    public final int textColor;
    @Nullable
    public final Integer textColorNight;
    public final int backgroundColor;
    @Nullable
    public final Integer backgroundNightColor;
    public final boolean showRightArrow;

    public SimpleRowListItem(int text, int textColor, @Nullable Integer textColorNight, int backgroundColor, @Nullable Integer backgroundNightColor, boolean showRightArrow) {
        this.text = text;
        this.textColor = textColor;
        this.textColorNight = textColorNight;
        this.backgroundColor = backgroundColor;
        this.backgroundNightColor = backgroundNightColor;
        this.showRightArrow = showRightArrow;
        this.itemViewType = 1;
        this.itemId = this.text;
        int hash = (((this.text ^ this.textColor) ^ ((this.textColorNight != null) ? this.textColorNight.hashCode() : 0)) ^ this.backgroundColor) ^ ((this.backgroundNightColor != null) ? this.backgroundNightColor.hashCode() : 0);
        this.contentHash = hash ^ Boolean.valueOf(this.showRightArrow).hashCode();
    }

    // Kotlin default-arguments constructor: set bits in mask select the default values
    public SimpleRowListItem(int text, int textColor, Integer textColorNight, int backgroundColor, Integer backgroundNightColor, boolean showRightArrow, int mask, DefaultConstructorMarker marker) {
        this(text, textColor, (mask & 4) != 0 ? null : textColorNight, backgroundColor, (mask & 0x10) != 0 ? null : backgroundNightColor, (mask & 0x20) != 0 ? true : showRightArrow);
    }

    public final int getText() {
        return this.text;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    @Nullable
    public final Integer getTextColorNight() {
        return this.textColorNight;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    @Nullable
    public final Integer getBackgroundNightColor() {
        return this.backgroundNightColor;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public int getContentHash() {
        return this.contentHash;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }

    public final boolean getShowRightArrow() {
        return this.showRightArrow;
    }
}
