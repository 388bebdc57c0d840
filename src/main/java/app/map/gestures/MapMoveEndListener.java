package app.map.gestures;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import s0.o;
import s0.v.c.k;

/**
 * Runs action only when a move gesture ends; onMove and onMoveBegin only check their argument.
 */
public final class MapMoveEndListener implements MapboxMap.OnMoveListener {
    public final s0.v.b.a<o> action;

    public MapMoveEndListener(s0.v.b.a<o> action) {
        if (action != null) {
            this.action = action;
            return;
        }
        k.a("action");
        // If k.a returns, throw null raises NullPointerException, so no listener is built with a
        // null action.
        throw null;
    }

    @Override
    public void onMove(MoveGestureDetector moveGestureDetector) {
        if (moveGestureDetector == null) {
            k.a("detector");
            throw null;
        }
    }

    @Override
    public void onMoveBegin(MoveGestureDetector moveGestureDetector) {
        if (moveGestureDetector == null) {
            k.a("detector");
            throw null;
        }
    }

    @Override
    public void onMoveEnd(MoveGestureDetector moveGestureDetector) {
        if (moveGestureDetector != null) {
            this.action.invoke();
        } else {
            k.a("detector");
            throw null;
        }
    }
}
