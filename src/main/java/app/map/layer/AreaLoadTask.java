/*
 * Picks a geohash grid area for the camera position on a background thread, then on the main
 * thread stores it on the owning manager and tells each of its layers, but only when the area
 * differs from the manager's current one. The zoom level chooses both the geohash character
 * precision and the area size passed to GeoHashArea.
 */
package app.map.layer;

import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.data.model.geohash.GeoHashArea;

/**
 * Determines the appropriate GeoHashArea for a location in the background.
 */
public class AreaLoadTask extends AsyncTask<Void, Void, GeoHashArea> {

	public final MapLayerManager owner;
	public final LatLng position;
	public final float zoom;

	public AreaLoadTask(MapLayerManager manager, float zoom, LatLng position) {
		this.owner = manager;
		this.zoom = zoom;
		this.position = position;
	}

	@Override
	public GeoHashArea doInBackground(Void... params) {
		int geoHashAreaSize, precision;

		// Thresholds are checked from highest down, so zoom 10.5 fails the first test and passes
		// the second, giving size 10 with precision 5; any zoom below 9 uses the coarser precision
		// 4 with size 8.
		if (zoom >= 11) {
			geoHashAreaSize = 5;
			precision = 5;
		} else if (zoom >= 10) {
			geoHashAreaSize = 10;
			precision = 5;
		} else if (zoom >= 9) {
			geoHashAreaSize = 15;
			precision = 5;
		} else {
			geoHashAreaSize = 8;
			precision = 4;
		}

		GeoHash hash = GeoHash.withCharacterPrecision(position.latitude, position.longitude, precision);
		// A new area is built when none exists yet, the size changed or the center cell moved;
		// otherwise null tells onPostExecute to leave everything as is.
		if (owner.area == null || owner.area.getGeoHashAreaSize() != geoHashAreaSize || !owner.area.getCenterGeoHash().equals(hash)) {
			return new GeoHashArea(hash, geoHashAreaSize);
		}

		return null;
	}

	@Override
	public void onPostExecute(GeoHashArea newArea) {
		// Only update if the calculated area is different from
		// the existing area
		if (newArea != null) {
			// The area is stored before the layers are notified, so a layer that reads owner.area
			// during onAreaChanged sees the new one.
			owner.area = newArea;

			for (MapLayer mapLayer : owner.layers) {
				mapLayer.onAreaChanged(newArea);
			}
		}
	}

}
