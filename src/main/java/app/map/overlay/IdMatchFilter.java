/*
 * A one-argument Kotlin predicate that reports whether a SimpleOverlay marker's id is in a
 * captured id list, so that removeAll can drop the markers that match. Kind 0 and kind 1 run the
 * same test. SimpleOverlay.removeMarkers passes 0 for the center-anchored list and 1 for the
 * bottom-anchored list.
 */
package app.map.overlay;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdMatchFilter
extends Lambda implements Function1 {
    public final int kind;
    /**
     * This is held as Object and cast to List only when a marker is tested, so the list's contents
     * are read at call time.
     */
    public final Object ids;

    public IdMatchFilter(int kind, Object ids) {
        super(1);
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            default: {
                throw null;
            }
            case 1: {
                SimpleOverlay.SimpleMarker marker = (SimpleOverlay.SimpleMarker) object;
                if (marker != null) {
                    return Boolean.valueOf(((List) ids).contains(marker.markerId));
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
            case 0: 
        }
        SimpleOverlay.SimpleMarker marker = (SimpleOverlay.SimpleMarker) object;
        if (marker != null) {
            return Boolean.valueOf(((List) ids).contains(marker.markerId));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
