package app.map.layer;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import app.map.markers.MapController;
import app.state.RouteIds;
import app.eventbus.Subscriptions;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import nl.talririx.fmcore.data.model.geohash.GeoHashArea;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.models.data.markers.ReportMarker;

/**
 * Base for layers that remember every map object they add, so they can show, hide or remove them
 * as a group. Each object list has its own lock.
 */
public abstract class MapLayer implements GoogleMap.OnCameraChangeListener, MapController.ReadyCallback {

	public final float minZoom;

	public Float markerMaxZoom;
	public Float polygonMaxZoom;
	public Integer mapType;

	/**
	 * Each lock is held for a whole add or clear sequence on its list. The synchronized lists only
	 * guard single calls.
	 */
	public final Object markerLock;
	public final Object reportLock;
	public final Object polylineLock;
	public final Object polygonLock;
	public final Object tileOverlayLock;

	public final MapController mapHolder;
	public final Context context;
	public final Subscriptions dispatcher;

	public final List<Marker> markers;
	public final List<ReportMarker> reportMarkers;
	public final List<Polyline> polylines;
	public final List<Polygon> polygons;
	public final List<TileOverlay> tileOverlays;

	public boolean active;
	public boolean visible;

	public MapLayer(Context context, MapController mapHolder, float minZoom) {
		markerLock = new Object();
		reportLock = new Object();
		polylineLock = new Object();
		polygonLock = new Object();
		tileOverlayLock = new Object();

		dispatcher = new Subscriptions();

		markers = Collections.synchronizedList(new ArrayList<>());
		reportMarkers = Collections.synchronizedList(new ArrayList<>());
		polylines = Collections.synchronizedList(new ArrayList<>());
		polygons = Collections.synchronizedList(new ArrayList<>());
		tileOverlays = Collections.synchronizedList(new ArrayList<>());

		// This is only the starting value. MapTypeTask overwrites it whenever the map type for the
		// camera location changes.
		mapType = RouteIds.currentId;
		// Layers start visible, so objects added before the first camera change are shown.
		visible = true;
		active = true;

		this.context = context;
		this.mapHolder = mapHolder;
		this.minZoom = minZoom;
	}

	/**
	 * Subscriptions added here are dropped by dispatcher.unsubscribeAll() in reset().
	 */
	public Subscription addListener(Subscription subscription) {
		dispatcher.subscriptions.add(subscription);
		return subscription;
	}

	/**
	 * Called when the {@link MapController} is ready.
	 */
	@Override
	public void onReady() {
	}

	/**
	 * Called when the map camera has changed.
	 */
	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		updateVisibility(cameraPosition.zoom);
	}


	/**
	 * Called when the map type for the camera's location has changed.
	 *
	 * @param type the new map type
	 */
	public void onZoomLevelChanged(Integer type) {
		onUpdate(type);
	}

	/**
	 * Called when the layer starts (onDetach), to subscribe and load.
	 */
	public void onStart() {
	}

	/**
	 * Called when the layer stops (onPause), to drop its subscriptions.
	 */
	public void onDestroy() {
	}

	/**
	 * Called with the new map type (onZoomLevelChanged), to reload for it.
	 */
	public void onUpdate(Integer type) {
	}

	/**
	 * Called when the MapLayerManager detects that the detailed area grid has changed.
	 * This can be used to reload data based on the current detailed area. Only
	 * called if the area has actually changed.
	 *
	 * @param geoHashArea the new GeoHashArea
	 */
	public void onAreaChanged(GeoHashArea geoHashArea) {
	}

	/**
	 * Called when the layer should reset itself as much as possible.
	 */
	public abstract void onRefresh();

	/**
	 * Called when the layer is paused.
	 */
	public void onPause() {
		onDestroy();
	}

	/**
	 * Called when the layer is resumed.
	 */
	public void onResume() {
	}

	/**
	 * Called when the zoom level crosses the layer's minimum zoom and
	 * the layer's visibility changes.
	 *
	 * @param flag true if the layer has become visible
	 */
	public void onVisibilityChanged(boolean flag) {
	}

	/**
	 * Called for new layers when the MapLayerManager is not paused.
	 */
	public void onDetach() {
		onStart();
	}

	/**
	 * Updates the visibility of all elements controlled by this layer.
	 */
	public void updateVisibility(Float latestZoom) {
		// The limit is inclusive: at zoom exactly minZoom the layer counts as visible.
		final boolean flag = latestZoom >= minZoom;

		for (Marker marker : markers) {
			// A marker with an open info window stays visible at any zoom, so the window does not
			// disappear while it is being read.
			if (marker.isInfoWindowShown()) {
				marker.setVisible(true);
			} else if (markerMaxZoom == null) {
				marker.setVisible(flag);
			} else {
				// markerMaxZoom works as a lower bound that replaces minZoom for plain markers.
				// With minZoom 10 and markerMaxZoom 14, at zoom 12 polylines show but markers stay
				// hidden.
				marker.setVisible(latestZoom >= markerMaxZoom);
			}
		}

		for (Polyline polyline : polylines) {
			polyline.setVisible(flag);
		}

		for (TileOverlay tileOverlay : tileOverlays) {
			tileOverlay.setVisible(flag);
		}

		// Report markers always follow minZoom and ignore markerMaxZoom.
		for (ReportMarker marker : reportMarkers) {
			marker.getMarker().setVisible(flag);
		}

		for (Polygon polygon : polygons) {
			if (polygonMaxZoom == null) {
				polygon.setVisible(flag);
			} else {
				polygon.setVisible(latestZoom >= polygonMaxZoom);
			}
		}

		// This fires only on a transition, and before visible is updated, so an override still
		// sees the old value.
		if (flag != visible) {
			onVisibilityChanged(flag);
		}

		visible = flag;
	}

	/**
	 * Resets everything related to this layer by
	 * - removing all markers, tile overlays and polylines from the GoogleMap
	 * - resets all state variables
	 * - unsubscribing from the Dispatchers on the disk/networking layer
	 */
	public final void reset() {
		// Tile overlays are cleared both before and after onPause, so any that onPause adds are
		// removed as well.
		clearTileOverlays();

		active = true;
		onPause();

		clearMarkers();
		clearPolylines();
		clearTileOverlays();

		// Unsubscribing happens before onRefresh, so subscriptions made during the refresh
		// survive.
		dispatcher.unsubscribeAll();

		onRefresh();
	}

	/**
	 * Removes all added markers and report markers from the map.
	 */
	public final void clearMarkers() {
		synchronized (markerLock) {
			for (Marker marker : markers) {
				marker.remove();
			}

			markers.clear();
		}

		synchronized (reportLock) {
			for (ReportMarker reportMarker : reportMarkers) {
				reportMarker.getMarker().remove();
			}

			reportMarkers.clear();
		}
	}

	/**
	 * Removes markers and all report markers from the map.
	 *
	 * @param clear if true, markers that show an info window are kept
	 */
	public final void filterMarkers(Boolean clear) {
		synchronized (markerLock) {
			Iterator<Marker> iterator = markers.iterator();

			while (iterator.hasNext()) {
				Marker marker = iterator.next();

				if (!clear) {
					marker.remove();
					// Removing through the iterator avoids ConcurrentModificationException while
					// looping.
					iterator.remove();
				} else {
					if (!marker.isInfoWindowShown()) {
						marker.remove();
						iterator.remove();
					}
				}
			}
		}

		synchronized (reportLock)  {
			for (ReportMarker reportMarker : reportMarkers) {
				reportMarker.getMarker().remove();
			}

			reportMarkers.clear();
		}
	}

	/**
	 * Removes all added polygons from the map.
	 */
	public final void clearPolygons() {
		synchronized (polygonLock) {
			for (Polygon polygon : polygons) {
				polygon.remove();
			}

			polygons.clear();
		}
	}

	/**
	 * Removes all added polylines from the map.
	 */
	public final void clearPolylines() {
		synchronized (polylineLock) {
			for (Polyline polyline : polylines) {
				polyline.remove();
			}

			polylines.clear();
		}
	}

	/**
	 * Removes all added tile overlays from the map.
	 */
	public final void clearTileOverlays() {
		synchronized (tileOverlayLock) {
			for (TileOverlay tileOverlay : tileOverlays) {
				tileOverlay.remove();
			}

			tileOverlays.clear();
		}
	}

	/**
	 * Adds a marker to the map.
	 *
	 * @param options marker options
	 * @return the added marker or null if it could not be added
	 */
	public final Marker addMarker(MarkerOptions options) {
		synchronized (markerLock) {
			// New objects take the layer's current visibility instead of waiting for the next
			// camera change.
			options.visible(visible);
			Marker marker = null;

			// Without a GoogleMap nothing is added, nothing is tracked, and null is returned.
			if (mapHolder.googleMap != null) {
				marker = mapHolder.googleMap.addMarker(options);
			}

			if (marker != null) {
				markers.add(marker);
			}

			return marker;
		}
	}

	/**
	 * Adds a polygon to the map.
	 *
	 * @param options polygon options
	 * @return the added polygon or null if it could not be added
	 */
	public final Polygon addPolygon(PolygonOptions options, List<List<LatLng>> holes) {
		synchronized (polygonLock) {
			options.visible(visible);
			Polygon polygon = null;

			if (mapHolder.googleMap != null) {
				polygon = mapHolder.googleMap.addPolygon(options);
			}

			if (polygon != null) {
				// Holes are applied only after a successful add.
				polygon.setHoles(holes);
				polygons.add(polygon);
			}

			return polygon;
		}
	}

	/**
	 * Adds a marker to the map, and keeps track of it. All added markers
	 * are cleared when clearMarkers() is called.
	 *
	 * @param options marker options
	 * @return ReportMarker object containing the added marker and report
	 */
	public final ReportMarker addReportMarker(BaseReport report, MarkerOptions options) {
		synchronized (reportLock) {
			options.visible(visible);
			// When the controller returns null, nothing is tracked.
			ReportMarker reportMarker = mapHolder.addReportMarker(report, options);

			if (reportMarker != null) {
				reportMarkers.add(reportMarker);
			}

			return reportMarker;
		}
	}

	/**
	 * Adds a tile overlay to the map, and keeps track of it.
	 *
	 * @param options tile overlay options
	 * @param elevated sets the overlay's z-index to 1 if true
	 * @return the added tile overlay or null if it could not be added
	 */
	public final TileOverlay addTileOverlay(TileOverlayOptions options, boolean elevated) {
		synchronized (tileOverlayLock) {
			options.visible(visible);

			if (elevated) {
				options.zIndex(1.0F);
			}

			TileOverlay tileOverlay = null;
			if (mapHolder.googleMap != null) {
				tileOverlay = mapHolder.googleMap.addTileOverlay(options);
			}

			if (tileOverlay != null) {
				tileOverlays.add(tileOverlay);
			}

			return tileOverlay;
		}
	}

	/**
	 * Adds a polyline to the map, and keeps track of it.
	 *
	 * @param options polyline options
	 * @return the added polyline or null if it could not be added
	 */
	public final Polyline addPolyline(PolylineOptions options) {
		synchronized (polylineLock) {
			options.visible(visible);
			// Polylines always sit at z-index 2, above elevated tile overlays at 1.
			options.zIndex(2f);

			int lineColor = options.getColor();
			// The caller's alpha is replaced with 100 of 255. For example, opaque red 0xFFFF0000
			// becomes 0x64FF0000.
			lineColor = Color.argb(100, Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor));
			options.color(lineColor);

			Polyline polyline = null;
			if (mapHolder.googleMap != null) {
				polyline = mapHolder.googleMap.addPolyline(options);
			}

			if (polyline != null) {
				polylines.add(polyline);
			}

			return polyline;
		}
	}

}
