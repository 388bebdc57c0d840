/*
 * Owns the set of map layers, rebuilds it from MapSettings, and forwards map callbacks (camera
 * changes, marker clicks, readiness, touch) to each layer. On every camera change it queues a
 * MapTypeTask and an AreaLoadTask on one single-thread executor, so they run one after another in
 * submission order and write their results back into mapType and area here. The paused flag
 * decides whether applySettings starts freshly built layers at once; stop() pauses every layer and
 * sets it back to true. A main-looper Handler delays turning camera following back on, and stop()
 * and showMapViews cancel any pending delay.
 */
package app.map.layer;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.vtrafic.app.R;

import app.alerts.AppVariant;
import app.alerts2.AlertReportOverlay;
import app.country.CountryDetector;
import app.country2.CountryLookup;
import app.eventbus.Subscriptions;
import app.log.LogUtil;
import app.map.DriveCameraOverlay;
import app.map.citsparking.CitsParkingOverlay;
import app.map.markers.MapController;
import app.model.enums.UserCountries;
import app.overlays.parking.Parking4411MapOverlay;
import app.report.loader.ElneTroLoader;
import app.report.loader.FilteredIncidentLoader;
import app.report.loader.IncidentLoader;
import app.report.loader.PoliceHotspotLoader;
import app.report.loader.WelreNixLoader;
import app.report.loader.SpeedTrapLoader;
import app.report.loader.TrafficJamLoader;
import app.report.loader.TrafficTileLayer;
import app.route.overlay.RouteLinesOverlay;
import app.route.overlay.RouteOverlay;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.state.RouteIds;
import app.utils.LoggerProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import nl.talririx.fmcore.data.model.geohash.GeoHashArea;
import nl.talririx.fmcore.models.data.country.SupportedCountry;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.HideMapViewsBus;
import nl.talririx.views.MapWrapperLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles attaching and detaching of all Layers.
 */
public class MapLayerManager implements MapWrapperLayout.TouchListener,
	GoogleMap.OnCameraChangeListener, MapWrapperLayout.MapHost,
	GoogleMap.OnMarkerClickListener, MapController.ReadyCallback {

	public Context context;
	/**
	 * Used by MapTypeTask to resolve the map type for a location.
	 */
	public CountryDetector preferences;

	/**
	 * Stays null unless the settings ask for the drive camera, so every use checks for null first.
	 */
	public DriveCameraOverlay currentLayer;
	/**
	 * Also held in layers; this field only keeps a direct reference to it.
	 */
	public Parking4411MapOverlay cameraLayer;

	/**
	 * A single thread keeps the background tasks serial, so their results arrive in the order the
	 * camera changes were queued.
	 */
	public final Executor executor;
	/**
	 * A HashSet, so layers receive forwarded callbacks in no fixed order.
	 */
	public Set<MapLayer> layers;
	public MapController cameraController;

	/**
	 * Compared by MapTypeTask against each new result; being non-null also makes the first
	 * differing result notify ReportDataManagerImpl listeners.
	 */
	public Integer mapType;
	public MapSettings settings;
	/**
	 * Null until the first AreaLoadTask result, and null always makes that task build a new area.
	 */
	public GeoHashArea area;
	public boolean paused;
	/**
	 * Point where the current press began; cleared on release so the next gesture starts a new
	 * anchor.
	 */
	public PointF lastTouch;

	/**
	 * The follow button; it may be null, and each use checks for that.
	 */
	public View hintView;
	/**
	 * Bound to the main looper so delayed runnables can touch views;
	 * removeCallbacksAndMessages(null) cancels every pending one.
	 */
	public Handler handler;
	public Subscriptions overlayDispatcher;

	/**
	 * Creates a new MapLayerManager
	 *
	 * @param context parent context
	 */
	public MapLayerManager(Context context, MapController pointer) {
		executor = Executors.newSingleThreadExecutor();

		layers = new HashSet<>();
		mapType = 37;
		settings = new MapSettings();
		area = null;
		// Starts paused, so layers built by an early applySettings are not started until the
		// manager runs.
		paused = true;
		lastTouch = null;
		handler = new Handler(Looper.getMainLooper());
		overlayDispatcher = new Subscriptions();

		this.context = context;
		this.preferences = CountryDetector.Companion.getInstance(context);
		this.cameraController = pointer;
	}

	/**
	 * Attaches all requested layers based on settings passed.
	 *
	 * @param newSettings map settings
	 */
	public synchronized void applySettings(MapSettings newSettings) {
		// Remove all previous layers
		if (layers.size() > 0) {
			// reset clears each layer's markers, polylines, tile overlays and subscriptions before
			// the set is emptied.
			for (MapLayer mapLayer : layers) {
				mapLayer.reset();
			}

			layers.clear();
		}

		// Move the camera to the default target if any
		if (newSettings.target != null) {
			// A failed camera move is only logged, so layer setup below still runs.
			try {
				cameraController.moveCamera(CameraUpdateFactory.newLatLngZoom(newSettings.target, newSettings.zoom));
			} catch (Exception e) {
				LogUtil.logError("Exception moving to default camera target: "+e);
			}
		} else if (newSettings.countryBounds) {


			SupportedCountry supportedCountry = null;
			// Finds the country whose code matches the current route id; with no match bounds
			// stays null and the camera is not moved.
			final List<SupportedCountry> supportedCountryList = CountryLookup.Companion.getInstance(this.context).countries;
			for (SupportedCountry country : supportedCountryList) {
				if (Intrinsics.areEqual(country.getCountryCode(), UserCountries.getCountryCode(RouteIds.currentId))) {
					supportedCountry = country;
					break;
				}
			}
			LatLngBounds bounds = supportedCountry != null ? new LatLngBounds(supportedCountry.getBottomLeft(), supportedCountry.getTopRight()) : null;

			if (bounds != null) {
				try {
					// Fits the country bounds to the full screen size with 150 px padding;
					// failures are ignored.
					cameraController.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,
						context.getResources().getDisplayMetrics().widthPixels,
						context.getResources().getDisplayMetrics().heightPixels,
						150));

				} catch (Exception e) {
				}
			}
		}

		// Add drive camera layer
		if (newSettings.driveCamera) {
			currentLayer = new DriveCameraOverlay(context, cameraController);
			if (newSettings.target != null) {
				// An explicit target turns following off so the camera stays where it was moved.
				currentLayer.setFollowing(false);
			}

			currentLayer.updateCarMarker(LoggerProvider.AppUtils.getCurrentLocation(context));
			layers.add(currentLayer);

			// Hide "Follow My Position" button on new map creation
			if (hintView != null) {
				hintView.setVisibility(View.GONE);
				// When the hint view exists, following is switched back on here, overriding the
				// setFollowing(false) above.
				currentLayer.setFollowing(true);
			}
		} else if (hintView != null) {
			hintView.setVisibility(View.GONE);
		}

		if (newSettings.speedTraps) {
			layers.add(new SpeedTrapLoader(context, cameraController));
		}

		if (newSettings.speedCams) {
			layers.add(new WelreNixLoader(context, cameraController));
		}

		if (newSettings.avgSpeedChecks) {
			layers.add(new ElneTroLoader(context, cameraController));
		}

		if (newSettings.incidents) {
			// Incidents need two layers, both added under the same setting.
			layers.add(new FilteredIncidentLoader(context, cameraController));
			layers.add(new IncidentLoader(context, cameraController));
		}

		if (newSettings.trafficJams) {
			layers.add(new TrafficJamLoader(context, cameraController));
		}

		if (newSettings.policeHotspots) {
			layers.add(new PoliceHotspotLoader(context, cameraController));
		}

		if (newSettings.trafficTiles) {
			layers.add(new TrafficTileLayer(context, cameraController));
		}

		if (newSettings.routes) {
			layers.add(new RouteOverlay(context, cameraController));
		}

		if (newSettings.routeLines) {
			layers.add(new RouteLinesOverlay(context, cameraController));
		}

		if (newSettings.alertReports) {
			layers.add(new AlertReportOverlay(context, cameraController));
		}

		// These parking layers are added only for certain app variants, whatever the settings say.
		if (AppVariant.isMainOrInternal() && newSettings.citsParking) {
			layers.add(new CitsParkingOverlay(context, cameraController));
		}

		if (AppVariant.isRoadClubOrMain() && newSettings.parking4411) {
			cameraLayer = new Parking4411MapOverlay(
				context,
				cameraController,
				newSettings.parkingZones,
				16.5f,
				11.5f
			);
			layers.add(cameraLayer);
		}

		// Layers added while not paused are deactivated right away
		if (!paused) {
			// When running, each new layer gets active = false and onDetach, which in MapLayer's
			// default calls onStart; while paused they are left unstarted.
			for (MapLayer mapLayer : layers) {
				mapLayer.active = false;
				mapLayer.onDetach();
			}
		}

		// Stored last so that showMapViews reads driveCamera from the new settings.
		settings = newSettings;
	}

	/**
	 * Pauses all layers, removes their tile overlays and unsubscribes
	 * the subscriptions of this manager.
	 */
	public void stop() {
		// Drops this manager's own subscriptions before the layers are paused.
		overlayDispatcher.unsubscribeAll();

		// Stop all layers
		for (MapLayer mapLayer : layers) {
			mapLayer.clearTileOverlays();
			mapLayer.active = true;
			// onPause in MapLayer's default calls onDestroy, which drops the layer's
			// subscriptions.
			mapLayer.onPause();
		}

		// Cancels a pending follow re-enable so it cannot fire after stopping.
		handler.removeCallbacksAndMessages(null);

		paused = true;
	}

	// Show map controls and allow user to follow system default automatic car position scrolling.
	public final void showMapViews() {
		// Does nothing unless the drive camera layer was requested.
		if (settings.driveCamera) {

			if (currentLayer != null) {
				// The user took control, so the camera stops following, the compass is shown and
				// true is published on the hide bus.
				currentLayer.setFollowing(false);
				cameraController.setCompassEnabled(true);
				HideMapViewsBus.busHideMapViews().subject.onNext(true);
			}
			// Removing earlier posts restarts the delay, so only the latest interaction counts.
			handler.removeCallbacksAndMessages(null);
			if (DriveSession.currentDriveState == DriveState.DRIVING) {
				handler.postDelayed(() -> {
					// Only re-enable map follow position and hide hintBtn when we are driving (again)
					if (currentLayer != null) {

						// Drive state is checked again because it may have changed during the
						// delay.
						if (DriveSession.currentDriveState == DriveState.DRIVING) {
							currentLayer.setFollowing(true);
						}
					}

					if (hintView != null) {
						hintView.setVisibility(View.GONE);
					}

					HideMapViewsBus.busHideMapViews().subject.onNext(false);

				}, context.getResources().getInteger(R.integer.follow_user_automatically_after_millis));
			}

			// Displays the "Follow My Position" button.
			if (hintView != null) {
				// Shown now; the delayed runnable hides it again.
				hintView.setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * The "Follow My Position" button: the camera follows the user again, and the button hides
	 * unless it is always shown (forceShow).
	 */
	public final void onFollowUserClicked(boolean forceShow, View button) {
		if (currentLayer != null) {
			currentLayer.setFollowing(true);
		}
		if (!forceShow) {
			// With forceShow the button stays visible after the click.
			button.setVisibility(View.GONE);
		}
		HideMapViewsBus.busHideMapViews().subject.onNext(false);
	}

	/**
	 * Called when the camera has changed.
	 * @param cameraPosition all camera information
	 */
	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		// Layers update visibility for the new zoom before the background lookups are queued.
		for (MapLayer mapLayer : layers) {
			mapLayer.onCameraChange(cameraPosition);
		}

		new MapTypeTask(this, cameraPosition.target).executeOnExecutor(executor);
		// Both tasks run on the same executor, map type first; each applies its result on the main
		// thread in onPostExecute.
		new AreaLoadTask(this, cameraPosition.zoom, cameraPosition.target).executeOnExecutor(executor);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Pressing on a marker shows the map views
		showMapViews();
		// Returning false lets the map still run its default marker-click behavior.
		return false;
	}

	@Override
	public void onReady() {
		for (MapLayer mapLayer : layers) {
			mapLayer.onReady();
		}
	}

	public final void onDriveStateChanged(DriveState driveState) {
		if (driveState.isDriving()) {
			// Same delayed re-enable as in showMapViews, but it neither cancels earlier posts nor
			// publishes on the hide bus.
			handler.postDelayed(() -> {
				// Only re-enable map follow position and hide hintBtn when we are driving (again)
				if (currentLayer != null) {

					if (DriveSession.currentDriveState == DriveState.DRIVING) {
						currentLayer.setFollowing(true);
					}
				}

				if (hintView != null) {
					hintView.setVisibility(View.GONE);
				}

			}, context.getResources().getInteger(R.integer.follow_user_automatically_after_millis));
		}
	}

	/**
	 * @param show             true if the map is shown
	 * @param hintBtnFollowMap not used
	 */
	public void onMapToggled(boolean show, View hintBtnFollowMap) {
		if (show) {
			try {
				// Recenters on the last known location at the current zoom; failures are ignored.
				cameraController.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(LocationHistory.getLatLng(), cameraController.getZoom())));
			} catch (Exception ignored) {
			}
		} else {
			if (currentLayer != null) {
				// When the map is hidden, following is turned back on so it resumes when shown
				// again.
				currentLayer.setFollowing(true);
			}
		}

		if (!show && hintView != null) {
			hintView.setVisibility(View.GONE);
		}

		HideMapViewsBus.busHideMapViews().subject.onNext(false);
	}

	/**
	 * Movement threshold in pixels on either axis.
	 */
	private static final float MAX_TOUCH_MOVE_DISTANCE = 5.0f;

	@Override
	public void onPressChanged(boolean pressed, float x, float y) {
		if (pressed) {
			// lastTouch is only set on the first press event, so distance is measured from where
			// the gesture began. Example: anchor (100,100) and event (103,107) give dy = 7 > 5,
			// which triggers the map views.
			if (lastTouch == null) {
				lastTouch = new PointF(x, y);
			} else {
				float distanceX = Math.abs(lastTouch.x-x);
				float distanceY = Math.abs(lastTouch.y-y);

				// Only react to finger movements of more than 5px
				if (distanceX > MAX_TOUCH_MOVE_DISTANCE || distanceY > MAX_TOUCH_MOVE_DISTANCE) {
					showMapViews();

					// Every further event beyond the threshold repeats this, notifying all ready
					// callbacks registered on the controller.
					for(MapController.ReadyCallback readyCallback : cameraController.readyCallbacks) {
						readyCallback.onReady();
					}
				}
			}
		} else {
			lastTouch = null;
		}
	}

}
