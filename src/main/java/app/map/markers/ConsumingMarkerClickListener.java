/*
 * Shared marker click handler that reports every click as handled, so the map performs no default
 * marker reaction.
 */
package app.map.markers;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** Singleton. */
public final class ConsumingMarkerClickListener implements GoogleMap.OnMarkerClickListener
{
    public static final ConsumingMarkerClickListener INSTANCE = new ConsumingMarkerClickListener();

    /**
     * Private constructor keeps INSTANCE the only object.
     */
    private ConsumingMarkerClickListener(){ }

    @Override
    public final boolean onMarkerClick(Marker marker){
        // do nothing, but consume the click
        return true;
    }

}
