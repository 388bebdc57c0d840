package nl.talririx.models.listitems.favoriteroad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/** The row shown while no favorite roads are chosen: the report counts per type and an add button. */
public final class FavoriteRoadEmptyListItem implements BaseListItem {
    public final int speedTrapCount;
    public final int trafficJamCount;
    public final int roadWorksCount;
    public final int incidentCount;
    public final Function0<Unit> onAddFavoriteRoadsCallback;

    public FavoriteRoadEmptyListItem(int speedTrapCount, int trafficJamCount, int roadWorksCount, int incidentCount, Function0<Unit> onAddFavoriteRoadsCallback) {
        this.speedTrapCount = speedTrapCount;
        this.trafficJamCount = trafficJamCount;
        this.roadWorksCount = roadWorksCount;
        this.incidentCount = incidentCount;
        this.onAddFavoriteRoadsCallback = onAddFavoriteRoadsCallback;
    }

    public final int getSpeedTrapCount() {
        return speedTrapCount;
    }

    public final int getTrafficJamCount() {
        return trafficJamCount;
    }

    public final int getRoadWorksCount() {
        return roadWorksCount;
    }

    public final int getIncidentCount() {
        return incidentCount;
    }

    public final Function0<Unit> getOnAddFavoriteRoadsCallback() {
        return onAddFavoriteRoadsCallback;
    }

    @Override
    public int getItemViewType() {
        return 61;
    }

    @Override
    public int getItemId() {
        return 61;
    }

    @Override
    public int getContentHash() {
        return ((speedTrapCount * 31 + trafficJamCount) * 31 + roadWorksCount) * 31 + incidentCount;
    }
}
