package nl.talririx.fmcore.models.data.routes;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

import nl.talririx.fmcore.data.routes.NavigationRoute;

/**
 * A car route from the Mapbox directions service. Distance and duration start as the service gave
 * them; the path, addresses and locations are set by whoever requested the route.
 */
public class MapboxNavigationRoute extends NavigationRoute<DirectionsRoute> {

    public MapboxNavigationRoute(DirectionsRoute directionsRoute) {
        super(directionsRoute);
        if (directionsRoute != null) {
            Double distance = directionsRoute.distance();
            Double duration = directionsRoute.duration();
            setDistanceInMeters(distance != null ? Math.round(distance) : 0L);
            setDurationInSeconds(duration != null ? Math.round(duration) : 0L);
        }
    }

    public MapboxNavigationRoute(Parcel input) {
        super(input);
        String json = input.readString();
        nativeRoute = json != null ? DirectionsRoute.fromJson(json) : null;
    }

    /**
     * Mapbox routes are requested for driving.
     */
    @Override
    public boolean containsCarModality() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(nativeRoute != null ? nativeRoute.toJson() : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MapboxNavigationRoute> CREATOR = new Parcelable.Creator<MapboxNavigationRoute>() {
        @Override
        public MapboxNavigationRoute createFromParcel(Parcel source) {
            return new MapboxNavigationRoute(source);
        }

        @Override
        public MapboxNavigationRoute[] newArray(int size) {
            return new MapboxNavigationRoute[size];
        }
    };
}
