package nl.talririx.models.listitems.simple;

import nl.talririx.interfaces.baselistitem.BaseListItem;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0016\u0018\u00002\u00020\u0001BE\u0012\b\b\u0001\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0001\u0010\u0004\u001a\u00020\u0003\u0012\n\b\u0003\u0010\u0005\u001a\u0004\u0018\u00010\u0003\u0012\b\b\u0001\u0010\u0006\u001a\u00020\u0003\u0012\n\b\u0003\u0010\u0007\u001a\u0004\u0018\u00010\u0003\u0012\b\b\u0002\u0010\b\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\tR\u0011\u0010\u0006\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0015\u0010\u0007\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\n\n\u0002\u0010\u000e\u001a\u0004\b\f\u0010\rR\u0014\u0010\u000f\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u000bR\u0014\u0010\u0011\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u000bR\u0014\u0010\u0013\u001a\u00020\u0003X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u000bR\u0011\u0010\b\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u000bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u000bR\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u000bR\u0015\u0010\u0005\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\n\n\u0002\u0010\u000e\u001a\u0004\b\u0018\u0010\r\u00a8\u0006\u0019"}, d2 = {"Lnl/talririx/models/listitems/simple/SimpleTextHeaderListItem;", "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "text", "", "textColor", "textColorNight", "backgroundColor", "backgroundNightColor", "marginTop", "(IILjava/lang/Integer;ILjava/lang/Integer;I)V", "getBackgroundColor", "()I", "getBackgroundNightColor", "()Ljava/lang/Integer;", "Ljava/lang/Integer;", "contentHash", "getContentHash", "itemId", "getItemId", "itemViewType", "getItemViewType", "getMarginTop", "getText", "getTextColor", "getTextColorNight", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class SimpleTextHeaderListItem implements BaseListItem {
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
    public final int marginTop;

    public SimpleTextHeaderListItem(int text, int textColor, @Nullable Integer textColorNight, int backgroundColor, @Nullable Integer backgroundNightColor, int marginTop) {
        this.text = text;
        this.textColor = textColor;
        this.textColorNight = textColorNight;
        this.backgroundColor = backgroundColor;
        this.backgroundNightColor = backgroundNightColor;
        this.marginTop = marginTop;
        this.itemViewType = 3;
        this.itemId = this.text;
        int hash = (((this.text ^ this.textColor) ^ ((this.textColorNight != null) ? this.textColorNight.hashCode() : 0)) ^ this.backgroundColor) ^ ((this.backgroundNightColor != null) ? this.backgroundNightColor.hashCode() : 0);
        this.contentHash = hash ^ this.marginTop;
    }

    // Kotlin default-arguments constructor: set bits in mask select the default values
    public SimpleTextHeaderListItem(int text, int textColor, Integer textColorNight, int backgroundColor, Integer backgroundNightColor, int marginTop, int mask, DefaultConstructorMarker marker) {
        this(text, textColor, (mask & 4) != 0 ? null : textColorNight, backgroundColor, (mask & 0x10) != 0 ? null : backgroundNightColor, (mask & 0x20) != 0 ? 0 : marginTop);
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

    public final int getMarginTop() {
        return this.marginTop;
    }
}
