package nl.talririx.models.data.tile;

import com.google.android.gms.maps.model.LatLng;

import nl.talririx.models.data.points.DoublePoint;

/**
 * Projects positions onto one map tile (Web Mercator): the tile at x, y of the given zoom level,
 * tileSize pixels wide, its top left corner at pixel 0, 0.
 */
public class TileProjection {

    private final int tileSize;

    private final int x;

    private final int y;

    private final int zoom;

    public TileProjection(int tileSize, int x, int y, int zoom) {
        this.tileSize = tileSize;
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }

    /**
     * Puts the pixel of latLng within this tile into point (outside the tile when the position
     * lies outside it).
     */
    public void latLngToPoint(LatLng latLng, DoublePoint point) {
        double worldSize = tileSize * Math.pow(2, zoom);
        double worldX = (latLng.longitude + 180) / 360 * worldSize;
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latLng.latitude))));
        double worldY = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        point.setX(worldX - (double) x * tileSize);
        point.setY(worldY - (double) y * tileSize);
    }
}
