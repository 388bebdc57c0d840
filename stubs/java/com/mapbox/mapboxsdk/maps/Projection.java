package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the Mapbox Maps SDK for Android (renderer, not runnable on a desktop JVM):
 * turns positions into screen points (Web Mercator, 512-pixel tiles, camera target at the centre
 * of the view, bearing and tilt left aside).
 */
public class Projection {

    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = 512 * Math.pow(2, camera.zoom);
        LatLng centre = camera.target != null ? camera.target : new LatLng();
        double x = mercatorX(latLng.getLongitude(), worldSize) - mercatorX(centre.getLongitude(), worldSize);
        double y = mercatorY(latLng.getLatitude(), worldSize) - mercatorY(centre.getLatitude(), worldSize);
        return new PointF((float) (x + map.getWidth() / 2.0), (float) (y + map.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = 512 * Math.pow(2, camera.zoom);
        LatLng centre = camera.target != null ? camera.target : new LatLng();
        double x = mercatorX(centre.getLongitude(), worldSize) + point.x - map.getWidth() / 2.0;
        double y = mercatorY(centre.getLatitude(), worldSize) + point.y - map.getHeight() / 2.0;
        double longitude = x / worldSize * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(latitude, longitude);
    }

    private static double mercatorX(double longitude, double worldSize) {
        return (longitude + 180) / 360 * worldSize;
    }

    private static double mercatorY(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
