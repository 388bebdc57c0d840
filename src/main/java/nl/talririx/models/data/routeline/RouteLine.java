package nl.talririx.models.data.routeline;

import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * One route drawn on the map (RouteLinesBus): its polylines and whether it is the selected route.
 */
public final class RouteLine {
    public final List<PolylineOptions> polylineOptionsList;
    public final boolean isSelected;

    public RouteLine(List<PolylineOptions> polylineOptionsList, boolean isSelected) {
        this.polylineOptionsList = polylineOptionsList;
        this.isSelected = isSelected;
    }
}
