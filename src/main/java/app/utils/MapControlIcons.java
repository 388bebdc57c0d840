package app.utils;

/**
 * The icons of the map's buttons; {@link app.map.controls.MapControlIconProvider} is the app's.
 */
public interface MapControlIcons {

    int getFollowIcon();

    int getLocateMeIcon();

    int getNorthUpIcon();

    int getZoomInIcon();

    int getZoomOutIcon();
}

