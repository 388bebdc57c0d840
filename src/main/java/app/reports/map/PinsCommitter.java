/*
 * Removes everything drawn for reports from the map layer and empties the id list. It deletes the
 * markers whose ids are in MapPinState.pinIds, drops the polylines matched by those same ids,
 * refreshes the layer and clears pinIds.
 */
package app.reports.map;

import android.content.Context;

import java.util.ArrayList;

import app.map.overlay.ReportItemListMatcher;
import app.map.overlay.SimpleOverlay;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinsCommitter extends Lambda implements kotlin.jvm.functions.Function1 {
    public final MapPinState pinState;

    public PinsCommitter(MapPinState mapPinState) {
        super(1);
        this.pinState = mapPinState;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Context) obj) == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        SimpleOverlay markerLayer = this.pinState.mapLayer;
        if (markerLayer != null) {
            markerLayer.removeMarkers(this.pinState.pinIds);
        }
        SimpleOverlay polylineLayer = this.pinState.mapLayer;
        if (polylineLayer != null) {
            ArrayList<Integer> ids = this.pinState.pinIds;
            if (ids == null) {
                Intrinsics.checkNotNullParameter(null, "ids");
                throw null;
            }
            // Remove the lines whose ids are listed, then refresh the layer
            kotlin.collections.CollectionsKt.removeAll(polylineLayer.polylines, new ReportItemListMatcher(ids));
            polylineLayer.refreshOverlay();
        }
        // Clearing comes last because both removals read the list. It runs even when mapLayer is
        // null, and then the ids are discarded without anything being removed.
        this.pinState.pinIds.clear();
        return Unit.INSTANCE;
    }
}
