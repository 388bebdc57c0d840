package app.ui.listeners;

/**
 * How a marker moves between two positions; MarkerProjection is the spherical one that
 * SmoothMarkerMover works out along the great circle.
 */
public abstract class GeoMath {

    public static final class MarkerProjection extends GeoMath {
    }
}
