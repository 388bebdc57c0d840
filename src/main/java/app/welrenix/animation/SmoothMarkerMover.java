/*
 * Moves a map marker from a start position to an end position along the great circle, one frame
 * per run. Each run turns the uptime elapsed since startTime into a fraction of duration and eases
 * it with the interpolator. It then sets the marker to the point at that fraction and reposts
 * itself on the handler every 16 ms until the fraction reaches 1. startTime must come from
 * SystemClock.uptimeMillis, and the first run has to be posted by the caller.
 */
package app.welrenix.animation;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.ui.listeners.GeoMath;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final class SmoothMarkerMover implements Runnable {
    public final float duration;
    public final AccelerateDecelerateInterpolator interpolator;

    public final LatLng endPosition;
    public final Handler handler;
    public final Marker marker;
    public final GeoMath projection;

    public final LatLng startPosition;
    public final long startTime;

    public SmoothMarkerMover(long startTime, float duration, AccelerateDecelerateInterpolator interpolator, Marker marker, GeoMath projection, LatLng startPosition, LatLng endPosition, Handler handler) {
        this.startTime = startTime;
        this.duration = duration;
        this.interpolator = interpolator;
        this.marker = marker;
        this.projection = projection;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // This is clamped to 1. For example, with a duration of 500 ms, 250 ms after start gives
        // 0.5, which the interpolator maps to 0.5.
        float elapsed = Math.min(1f, ((float) (SystemClock.uptimeMillis() - this.startTime)) / this.duration);
        // The ease-in-out curve is slow near 0 and 1 and fastest in the middle. An input of 1
        // gives 1, so the last frame lands exactly on the end position.
        float t = this.interpolator.getInterpolation(elapsed);
        LatLng from = this.startPosition;
        LatLng to = this.endPosition;
        // Spherical interpolation along the great circle between the two positions.
        double fromLat = Math.toRadians(from.latitude);
        double fromLng = Math.toRadians(from.longitude);
        double toLat = Math.toRadians(to.latitude);
        double toLng = Math.toRadians(to.longitude);
        double cosFromLat = Math.cos(fromLat);
        double cosToLat = Math.cos(toLat);
        double halfLatSinSquared = Math.pow(Math.sin((fromLat - toLat) / 2), 2.0);
        double cosProduct = Math.cos(toLat) * Math.cos(fromLat);
        // Haversine form of the central angle in radians. For example, (0, 0) to (0, 90) gives
        // sqrt(0.5), then asin of that is π/4, then doubled is π/2.
        double angle = Math.asin(Math.sqrt(Math.pow(Math.sin((fromLng - toLng) / 2), 2.0) * cosProduct + halfLatSinSquared)) * 2;
        double sinAngle = Math.sin(angle);
        LatLng position = from;
        // When sin of the angle is near zero, as for identical points, the weights would divide by
        // almost nothing, so the marker stays at the start position.
        if (!(sinAngle < 1e-06)) {
            double fromWeight = Math.sin((1 - t) * angle) / sinAngle;
            double toWeight = Math.sin(t * angle) / sinAngle;
            double fromCos = cosFromLat * fromWeight;
            double toCos = cosToLat * toWeight;
            // These are the weighted sums of the two unit vectors. For (0, 0) to (0, 90) at t =
            // 0.5, both weights are about 0.7071, which gives x = y = 0.7071 and z = 0, which
            // converts to latitude 0 and longitude 45.
            double x = Math.cos(toLng) * toCos + Math.cos(fromLng) * fromCos;
            double y = Math.sin(toLng) * toCos + Math.sin(fromLng) * fromCos;
            double z = Math.sin(toLat) * toWeight + Math.sin(fromLat) * fromWeight;
            double lat = Math.atan2(z, Math.sqrt(y * y + x * x));
            double lng = Math.atan2(y, x);
            position = new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }
        this.marker.setPosition(position);
        // The last frame, with elapsed equal to 1, does not repost, so the animation stops on its
        // own.
        if (elapsed < 1) {
            this.handler.postDelayed(this, 16);
        }
    }
}
