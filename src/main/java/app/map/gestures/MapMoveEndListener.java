/*
 * Map move listener that runs the supplied action once per finished move gesture. Beginning and
 * ongoing moves do nothing apart from a null check on the detector.
 */
package app.map.gestures;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MapMoveEndListener implements MapboxMap.OnMoveListener {
    public final kotlin.jvm.functions.Function0<Unit> action;

    /**
     * The action is required; a null action fails with an exception naming "action" instead of
     * being stored.
     */
    public MapMoveEndListener(kotlin.jvm.functions.Function0<Unit> action) {
        if (action != null) {
            this.action = action;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "action");
        throw null;
    }

    @Override
    public void onMove(MoveGestureDetector moveGestureDetector) {
        // No work happens here beyond rejecting a null detector.
        if (moveGestureDetector == null) {
            Intrinsics.checkNotNullParameter(null, "detector");
            throw null;
        }
    }

    @Override
    public void onMoveBegin(MoveGestureDetector moveGestureDetector) {
        if (moveGestureDetector == null) {
            Intrinsics.checkNotNullParameter(null, "detector");
            throw null;
        }
    }

    @Override
    public void onMoveEnd(MoveGestureDetector moveGestureDetector) {
        // The action fires on every move end, so each repeated gesture triggers it again.
        if (moveGestureDetector != null) {
            this.action.invoke();
        } else {
            Intrinsics.checkNotNullParameter(null, "detector");
            throw null;
        }
    }
}
