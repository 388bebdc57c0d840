/*
 * Resolves a map type for a camera position off the main thread through the manager's
 * CountryDetector, then on the main thread pushes a changed value to every layer and records it on
 * the manager.
 */
package app.map.layer;

import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import app.data.manager.ReportDataManagerImpl;
import app.utils.LoggerProvider;

/**
 * Determines the map type for a location in the background.
 */
public class MapTypeTask extends AsyncTask<Void, Void, Integer> {

	public final MapLayerManager owner;
	public final LatLng position;

	public MapTypeTask(MapLayerManager manager, LatLng position) {
		this.owner = manager;
		this.position = position;
	}

	@Override
	public Integer doInBackground(Void... params) {
		return owner.preferences.getCountryForLocation(LoggerProvider.AppUtils.toLocation(position));
	}

	@Override
	public void onPostExecute(Integer mapType) {
		// Captured before mapType is overwritten; listeners are notified only if a previous value
		// existed.
		boolean zoom = owner.mapType != null;
		// An unchanged value does nothing.
		if(!mapType.equals(owner.mapType)) {
			for (MapLayer mapLayer : owner.layers) {
				mapLayer.mapType = mapType;
				mapLayer.onZoomLevelChanged(mapType);
			}

			// Stored after the layers are updated, so later tasks compare against the value now in
			// effect.
			owner.mapType = mapType;
			if (zoom) {
				ReportDataManagerImpl.getInstance(owner.context).notifyListeners(mapType);
			}
		}
	}

}
