/*
 * Predicate over map markers that returns true when the marker's markerId equals targetId. Ids 0
 * and 1 run identical checks; any other id, or a null marker, throws.
 */
package unnamed;

import app.map.overlay.SimpleOverlay;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectionTypeFilter extends Lambda<Boolean> implements Function1<SimpleOverlay.SimpleMarker, Boolean> {
    public final int id;
    public final int targetId;

    @Override
    public final Boolean invoke(SimpleOverlay.SimpleMarker marker) {
        if (this.id == 0) {
            SimpleOverlay.SimpleMarker simpleMarker = marker;
            if (simpleMarker != null) {
                // For example, targetId 3 accepts only markers whose markerId is 3.
                return Boolean.valueOf(simpleMarker.markerId == this.targetId);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (this.id == 1) {
            SimpleOverlay.SimpleMarker simpleMarker = marker;
            if (simpleMarker != null) {
                return Boolean.valueOf(simpleMarker.markerId == this.targetId);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            throw null;
        }
    }

    public ConnectionTypeFilter(int id, int targetId) {
        // super(1) declares a one-argument function.
        super(1);
        this.id = id;
        this.targetId = targetId;
    }
}
