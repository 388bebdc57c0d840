/*
 * Builds the camera move for the parking map from a selected parking location and the map's
 * layout. ParkingMapCameraUpdater passes an instance to AppUtils.applyIfBothNonNull, and this
 * class reads the user location and the fragment through the cameraUpdater field. When the
 * fragment has a user marker, the camera fits bounds around the user and the parking spot.
 * Otherwise it centres on the parking spot at the zoom stored on the fragment. Both arguments must
 * be non-null; a null one fails Kotlin's parameter null check.
 */
package app.parking.map;

import android.location.Location;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.utils.AppUtils;
import nl.talririx.services.parking.model.common.Parking4411Location;

public final class CameraBoundsBuilder extends kotlin.jvm.internal.Lambda<CameraUpdate> implements kotlin.jvm.functions.Function2<Parking4411Location, RelativeLayout, CameraUpdate> {
    public final /* synthetic */ ParkingMapCameraUpdater cameraUpdater;

    public CameraBoundsBuilder(ParkingMapCameraUpdater parkingMapCameraUpdater) {
        super(2);
        this.cameraUpdater = parkingMapCameraUpdater;
    }

    @Override // s0.v.b.p
    public CameraUpdate invoke(Parking4411Location parking4411Location, RelativeLayout relativeLayout) {
        LatLngBounds latLngBounds;
        Parking4411Location parkingLocation = parking4411Location;
        RelativeLayout safeLayout = relativeLayout;
        if (parkingLocation == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parkingLocation");
            throw null;
        }
        if (safeLayout == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "safeLayout");
            throw null;
        }
        ParkingMapCameraUpdater parkingMapCameraUpdater = this.cameraUpdater;
        if (parkingMapCameraUpdater.fragment.userMarker != null) {
            Location userLocation = parkingMapCameraUpdater.$location;
            Location parkingPosition = parkingLocation.getLocation();
            // When one location is missing, the bounds hold only the other point, so the map
            // frames just that spot.
            if (userLocation == null || parkingPosition == null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                if (userLocation != null) {
                    builder.include(AppUtils.toLatLng(userLocation));
                }
                if (parkingPosition != null) {
                    builder.include(AppUtils.toLatLng(parkingPosition));
                }
                latLngBounds = builder.build();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(latLngBounds, "LatLngBounds.Builder().a\u2026())\n            }.build()");
            } else if (((double) userLocation.distanceTo(parkingPosition)) < 100.0d) {
                // Locations lie close together: the bounds are built from points around their midpoint
                double d = 2;
                LatLng midpoint = new LatLng((userLocation.getLatitude() + parkingPosition.getLatitude()) / d, (userLocation.getLongitude() + parkingPosition.getLongitude()) / d);
                double userHeading = com.google.maps.android.SphericalUtil.computeHeading(midpoint, AppUtils.toLatLng(userLocation));
                double parkingHeading = com.google.maps.android.SphericalUtil.computeHeading(midpoint, AppUtils.toLatLng(parkingPosition));
                // Each corner lies 50 m (100 / 2) from the midpoint toward one location, so the
                // bounds span about 100 m however close the points are. For points 20 m apart,
                // each point is 10 m from the midpoint, but its corner is pushed out to 50 m,
                // which keeps the camera from zooming in on a tiny box.
                LatLng userCorner = com.google.maps.android.SphericalUtil.computeOffset(midpoint, 100.0d / d, userHeading);
                LatLng parkingCorner = com.google.maps.android.SphericalUtil.computeOffset(midpoint, 100.0d / d, parkingHeading);
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(userCorner);
                builder.include(parkingCorner);
                latLngBounds = builder.build();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(latLngBounds, "LatLngBounds.Builder().a\u2026                }.build()");
            } else {
                // At 100 m or more apart, the bounds simply hold both points.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(AppUtils.toLatLng(userLocation));
                builder.include(AppUtils.toLatLng(parkingPosition));
                latLngBounds = builder.build();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(latLngBounds, "LatLngBounds.Builder().a\u2026                }.build()");
            }
            // Sizing from the layout's width and height, with 200 px of padding on every side,
            // keeps both points clear of the map's edges.
            return CameraUpdateFactory.newLatLngBounds(latLngBounds, safeLayout.getWidth(), safeLayout.getHeight(), 200);
        }
        // Without a user marker, the zoom that ParkingMapCameraUpdater last saved on the fragment
        // is reused, falling back to 17 when none is stored yet.
        Float savedZoom = this.cameraUpdater.fragment.getCurrentZoomLevel();
        return CameraUpdateFactory.newLatLngZoom(AppUtils.toLatLng(parkingLocation.getLocation()), savedZoom != null ? savedZoom.floatValue() : 17.0f);
    }
}
