/*
 * A map item that exposes a location, an image, the image's identifier and an anchor value.
 */
package app.navigation.marker;

import android.graphics.Bitmap;
import android.location.Location;

public interface MapMarker extends MapItem {

    Location getLocation();

    String getImageId();

    String getAnchor();

    Bitmap getImage();

}
