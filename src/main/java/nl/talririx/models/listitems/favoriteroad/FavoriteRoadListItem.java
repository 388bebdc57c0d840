package nl.talririx.models.listitems.favoriteroad;

import nl.talririx.interfaces.baselistitem.BaseListItem;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u000b\u0018\u00002\u00020\u0001B%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\bR\u0014\u0010\t\u001a\u00020\nX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u000fR\u000e\u0010\u0007\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0010\u001a\u00020\nX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\fR\u0014\u0010\u0012\u001a\u00020\nX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\fR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u000e\u00a8\u0006\u0015", d2 = {"Lnl/talririx/models/listitems/favoriteroad/FavoriteRoadListItem;", "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "road", "", "direction", "isChecked", "", "isFavorite", "(Ljava/lang/String;Ljava/lang/String;ZZ)V", "contentHash", "", "getContentHash", "()I", "getDirection", "()Ljava/lang/String;", "()Z", "itemId", "getItemId", "itemViewType", "getItemViewType", "getRoad", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class FavoriteRoadListItem implements BaseListItem {
    public final boolean isChecked;
    public final boolean isFavorite;
    public final String road;
    public final String direction;
    public final int contentHash;
    public final int itemViewType;
    public final int itemId;

    public final String getDirection() {
        return this.direction;
    }

    public FavoriteRoadListItem(String road, String direction, boolean isChecked, boolean isFavorite) {
        if (road == null) {
            Intrinsics.checkNotNullParameter(null, "road");
            throw null;
        }
        if (direction == null) {
            Intrinsics.checkNotNullParameter(null, "direction");
            throw null;
        }
        this.road = road;
        this.direction = direction;
        this.isChecked = isChecked;
        this.isFavorite = isFavorite;
        this.contentHash = (this.road.hashCode() ^ this.direction.hashCode()) ^ (Boolean.hashCode(this.isChecked) ^ Boolean.hashCode(this.isFavorite));
        this.itemViewType = 10;
        this.itemId = (this.road.hashCode() + (!this.isChecked ? 1 : 0)) + (this.direction.hashCode() + (!this.isFavorite ? 1 : 0));
    }

    public final String getRoad() {
        return this.road;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public int getContentHash() {
        return this.contentHash;
    }
}
