/*
 * Mercator map math: the projected latitude, and the whole zoom level at which a fraction of the
 * world fits a map.
 */
package app.map.tiles;

public final class MercatorMath {

   public static final double latitudeToMercatorRadians(double latitude) {
      double sin = Math.sin(latitude * 3.141592653589793D / (double)180);
      // Clamping to ±π keeps the poles finite; latitude 0 gives 0.
      return Math.max(Math.min(Math.log((1.0D + sin) / (1.0D - sin)) / (double)2, 3.141592653589793D), -3.141592653589793D) / (double)2;
   }

   public static final double zoomLevel(int mapSize, int worldSize, double fraction) {
      // For example, mapSize 1024, worldSize 256 and fraction 0.5 give floor(log2 8) = 3.
      return Math.floor(Math.log((double)mapSize / worldSize / fraction) / Math.log((double)2));
   }
}
