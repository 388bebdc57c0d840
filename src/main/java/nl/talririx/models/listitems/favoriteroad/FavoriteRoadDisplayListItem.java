package nl.talririx.models.listitems.favoriteroad;

import nl.talririx.fmcore.service.roadinfo.model.RoadBE;
import app.roads.RoadList;
import nl.talririx.fmcore.service.roadinfo.model.RoadNL;
import nl.talririx.interfaces.baselistitem.BaseListItem;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\f\u0018\u00002\u00020\u0001B1\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u0012\u000e\b\u0002\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00060\u0003\u0012\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b\u00a2\u0006\u0002\u0010\nR\u0014\u0010\u000b\u001a\u00020\fX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0017\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00060\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u0017\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0010R\u0014\u0010\u0012\u001a\u00020\fX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u000eR\u0014\u0010\u0014\u001a\u00020\fX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u000eR\u0017\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0017\u00a8\u0006\u0018", d2 = {"Lnl/talririx/models/listitems/favoriteroad/FavoriteRoadDisplayListItem;", "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "favoriteRoadNL", "Lnl/talririx/fmcore/service/roadinfo/model/RoadList;", "Lnl/talririx/fmcore/service/roadinfo/model/RoadNL;", "favoriteRoadBE", "Lnl/talririx/fmcore/service/roadinfo/model/RoadBE;", "onAddFavoriteRoadsCallback", "Lkotlin/Function0;", "", "(Lnl/talririx/fmcore/service/roadinfo/model/RoadList;Lnl/talririx/fmcore/service/roadinfo/model/RoadList;Lkotlin/jvm/functions/Function0;)V", "contentHash", "", "getContentHash", "()I", "getFavoriteRoadBE", "()Lnl/talririx/fmcore/service/roadinfo/model/RoadList;", "getFavoriteRoadNL", "itemId", "getItemId", "itemViewType", "getItemViewType", "getOnAddFavoriteRoadsCallback", "()Lkotlin/jvm/functions/Function0;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class FavoriteRoadDisplayListItem implements BaseListItem {
    public final RoadList<RoadNL> favoriteRoadNL;
    public final RoadList<RoadBE> favoriteRoadBE;
    public final Function0<Unit> onAddFavoriteRoadsCallback;
    public final int itemViewType;
    public final int itemId;
    public final int contentHash;

    public FavoriteRoadDisplayListItem(RoadList<RoadNL> favoriteRoadNL, RoadList<RoadBE> favoriteRoadBE, Function0<Unit> onAddFavoriteRoadsCallback) {
        if (favoriteRoadNL == null) {
            Intrinsics.checkNotNullParameter(null, "favoriteRoadNL");
            throw null;
        }
        if (favoriteRoadBE == null) {
            Intrinsics.checkNotNullParameter(null, "favoriteRoadBE");
            throw null;
        }
        if (onAddFavoriteRoadsCallback == null) {
            Intrinsics.checkNotNullParameter(null, "onAddFavoriteRoadsCallback");
            throw null;
        }
        this.favoriteRoadNL = favoriteRoadNL;
        this.favoriteRoadBE = favoriteRoadBE;
        this.onAddFavoriteRoadsCallback = onAddFavoriteRoadsCallback;
        this.itemViewType = 62;
        this.itemId = 2017376535;
        this.contentHash = (this.favoriteRoadNL.hashCode() ^ this.favoriteRoadBE.hashCode()) ^ this.onAddFavoriteRoadsCallback.hashCode();
    }

    public final RoadList<RoadBE> getFavoriteRoadBE() {
        return this.favoriteRoadBE;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }

    public final RoadList<RoadNL> getFavoriteRoadNL() {
        return this.favoriteRoadNL;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    public final Function0<Unit> getOnAddFavoriteRoadsCallback() {
        return this.onAddFavoriteRoadsCallback;
    }

    @Override
    public int getContentHash() {
        return this.contentHash;
    }

    // Default-arguments constructor: when bit 2 of the mask is set, an empty Belgian road list is used.
    public FavoriteRoadDisplayListItem(RoadList<RoadNL> favoriteRoadNL, RoadList<RoadBE> favoriteRoadBE, Function0<Unit> onAddFavoriteRoadsCallback, int defaultsMask, DefaultConstructorMarker marker) {
        this(favoriteRoadNL, (defaultsMask & 2) != 0 ? new RoadList<RoadBE>() : favoriteRoadBE, onAddFavoriteRoadsCallback);
    }
}
