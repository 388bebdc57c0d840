package nl.talririx.models.listitems.favoriteroad;

import nl.talririx.fmcore.service.roadinfo.model.RoadBE;
import app.roads.RoadList;
import nl.talririx.fmcore.service.roadinfo.model.RoadNL;
import nl.talririx.interfaces.baselistitem.BaseListItem;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\n\u0018\u00002\u00020\u0001B!\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u0012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00060\u0003\u00a2\u0006\u0002\u0010\u0007R\u0014\u0010\b\u001a\u00020\tX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0017\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00060\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0017\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\rR\u0014\u0010\u000f\u001a\u00020\tX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u000bR\u0014\u0010\u0011\u001a\u00020\tX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u000b\u00a8\u0006\u0013", d2 = {"Lnl/talririx/models/listitems/favoriteroad/FavoriteRoadNoItemsListItem;", "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "favoritesRouteNL", "Lnl/talririx/fmcore/service/roadinfo/model/RoadList;", "Lnl/talririx/fmcore/service/roadinfo/model/RoadNL;", "favoritesRouteBE", "Lnl/talririx/fmcore/service/roadinfo/model/RoadBE;", "(Lnl/talririx/fmcore/service/roadinfo/model/RoadList;Lnl/talririx/fmcore/service/roadinfo/model/RoadList;)V", "contentHash", "", "getContentHash", "()I", "getFavoritesRouteBE", "()Lnl/talririx/fmcore/service/roadinfo/model/RoadList;", "getFavoritesRouteNL", "itemId", "getItemId", "itemViewType", "getItemViewType", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class FavoriteRoadNoItemsListItem implements BaseListItem {
    public final RoadList<RoadNL> favoritesRouteNL;
    public final RoadList<RoadBE> favoritesRouteBE;
    public final int itemViewType;
    public final int itemId;
    public final int contentHash;

    public FavoriteRoadNoItemsListItem(RoadList<RoadNL> favoritesRouteNL, RoadList<RoadBE> favoritesRouteBE) {
        if (favoritesRouteNL == null) {
            Intrinsics.checkNotNullParameter(null, "favoritesRouteNL");
            throw null;
        }
        if (favoritesRouteBE == null) {
            Intrinsics.checkNotNullParameter(null, "favoritesRouteBE");
            throw null;
        }
        this.favoritesRouteNL = favoritesRouteNL;
        this.favoritesRouteBE = favoritesRouteBE;
        this.itemViewType = 63;
        this.itemId = toString().hashCode();
        this.contentHash = this.favoritesRouteNL.hashCode() ^ this.favoritesRouteBE.hashCode();
    }

    public final RoadList<RoadNL> getFavoritesRouteNL() {
        return this.favoritesRouteNL;
    }

    public final RoadList<RoadBE> getFavoritesRouteBE() {
        return this.favoritesRouteBE;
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
