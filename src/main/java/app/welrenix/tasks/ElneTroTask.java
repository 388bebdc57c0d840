/*
 * Tracks which average-speed check (ElneTro) the user is currently driving through and computes
 * the running average speed on its active segment. start subscribes to a location bus and to a
 * cache of checks. Each cached map is filtered by countries against all route ids and given to the
 * area manager. Each location goes to LocationUpdateAction, which runs onLocationUpdate
 * asynchronously. onLocationUpdate first reselects the active check and then updates the average
 * for that same check, so both steps use the same location. Results reach the rest of the app
 * through AvgSpeedState and the state manager, and stop unsubscribes everything.
 */
package app.welrenix.tasks;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import app.alert.AlertUtil;
import app.client.core.alert.prefs.AvgSpeedCheckPreferences;
import app.config.AppConfig;
import app.utils.AppUtils;
import app.enums.LogCategory;
import app.model.enums.UserCountries;
import app.inarea.AreaReportManager;
import app.location.LocationBusHub;
import app.tasks.BaseTask;
import app.state.AvgSpeedState;
import app.state.DirectionState;
import app.state.RouteIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.ElneTro.ElneTroSegment;

import org.slf4j.Logger;

public class ElneTroTask extends BaseTask {

	public final Context context;

	/**
	 * Check currently treated as active, or null when there is none; the selection step replaces
	 * it and the speed step reads it on each update.
	 */
	public ElneTro activeElneTro;

	public static final Logger logger = AppConfig.getLoggerProvider().getLogger(LogCategory.DEFAULT);

	/**
	 * Speeds in km/h recorded on the current segment of the active check; cleared when the segment
	 * changes or no check is active.
	 */
	public final ArrayList<Float> averageSpeedList;

	/**
	 * True while no inactive result is pending for the active check; a first inactive result sets
	 * it false, and a second one in a row drops the check.
	 */
	public boolean isInactiveDoubleCheck = true;
	/**
	 * Set once the too-fast notice has gone out, so it is sent only once until the average falls
	 * back to the limit or a new segment starts.
	 */
	public boolean isNotifiedForGoingTooFast;

	public final AreaReportManager<ElneTro> avgSpeedChecksInAreaManager;
	/**
	 * Index of the segment the current average belongs to; -1 means no segment yet, which also
	 * suppresses the restart log line.
	 */
	public int previousSegmentIndex;

	public ElneTroTask(Context context) {

		// A null context is rejected by throwing before any field is set.
		if (context == null) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
			throw null;
		}

		this.context = context;

		averageSpeedList = new ArrayList<>();
		avgSpeedChecksInAreaManager = new AreaReportManager<>(5);

		previousSegmentIndex = -1;
	}

	/**
	 * Synchronized so overlapping asynchronous runs handle locations one at a time. A location
	 * without a bearing, or an update while the preference is off, changes nothing.
	 */
	public final synchronized void onLocationUpdate(final Location location) {
		if ((location != null) && (location.hasBearing())) {
			if (AvgSpeedCheckPreferences.isEnabled(context)) {
				// DirectionState.label is passed as the current road for the road comparisons
				// during selection.
				checkIfActiveElneTroIsStillActive(location, location.getBearing(), DirectionState.label);
				ElneTro elneTro = activeElneTro;
				if (elneTro != null)
					elneTro.isLocationInside(location, AlertUtil.PATH_TOLERANCE);
				// Uses activeElneTro as just reselected, so a newly chosen check gets its first
				// speed from this same location.
				updateAverageSpeedIfNeeded(location, activeElneTro);
			}
		}
	}

	@Override public void start() {

		// Each location on the bus is handed to doAsync through LocationUpdateAction rather than
		// being processed on the bus callback.
		subscribe(LocationBusHub.getBus25M()
								.subscribe(new rx.functions.Action1() {
									@Override public void call(Object value) {
										Location location = (Location) value;
										org.jetbrains.anko.AsyncKt.doAsync(ElneTroTask.this,  null,  new LocationUpdateAction(ElneTroTask.this, location));
									}
								}));

		subscribe(AppUtils.INSTANCE.getAvgSpeedChecksCache()
								   .subscribe(new rx.functions.Action1() {
									   @Override public void call(Object value) {
										   Map map = (Map) value;
										   AreaReportManager.updateReports$default(ElneTroTask.this.avgSpeedChecksInAreaManager,
												   AppUtils.INSTANCE.filterByCountries(map, RouteIds.getAllIds()), null, 2);
									   }
								   }));
	}

	@Override public void stop() {
		subscriptions.unsubscribeAll();
	}

	// Drops the active check after it was found inactive on two updates in a row, then picks the active check among the candidates in the area
	public final void checkIfActiveElneTroIsStillActive(final Location location, final float userBearing, final String currentRoad) {

		// Example: the check is active on one update, then inactive on the next (the flag goes
		// false and the check is kept), then inactive again (the check is cleared and logged). Any
		// active result in between resets the flag.
		if (activeElneTro != null) {

			ElneTro elneTro = activeElneTro;
			if (!AlertUtil.isActiveReportWithGpsPath$default(AlertUtil.INSTANCE,
					elneTro, location, userBearing, currentRoad,
					AppConfig.getSettings()
							 .getDistanceSetting(context),
					null, 0f, 96).isActive) {
				if (isInactiveDoubleCheck) {
					isInactiveDoubleCheck = false;
				} else {
					if (logger != null) {
						StringBuilder sb = new StringBuilder();
						sb.append("[TRAJECT-CONTROLE] [STOP] ");
						sb.append(activeElneTro);
						logger.info(sb.toString());
					}
					// The active segment is cleared on the check object itself before the
					// reference is dropped.
					activeElneTro.activeSegment = null;
					activeElneTro = null;
					isInactiveDoubleCheck = true;
				}
			} else
				isInactiveDoubleCheck = true;
		}

		AlertUtil.ReportWithGpsPathResult res;

		ElneTro activeElneTroResult = null;
		Map<ElneTro, AlertUtil.ReportWithGpsPathResult> activeElneTroCandidates = new HashMap<>();

		// Every check in the area is tested with the same location, bearing, road and distance
		// setting; only active ones become candidates, each kept with its result.
		for (ElneTro elneTro : avgSpeedChecksInAreaManager.getReportsInArea(location)) {
			AlertUtil.ReportWithGpsPathResult active = AlertUtil.isActiveReportWithGpsPath$default(AlertUtil.INSTANCE,
									elneTro, location, userBearing, currentRoad,
									AppConfig.getSettings().getDistanceSetting(context),
									null, 0f, 96);
			if (active.isActive)
				activeElneTroCandidates.put(elneTro, active);
		}

		// With zero candidates the result stays null, so activeElneTro is kept or cleared only by
		// the double check above.
		if (activeElneTroCandidates.size() == 1) {
			activeElneTroResult = (ElneTro) kotlin.collections.CollectionsKt.first(activeElneTroCandidates.keySet());
		} else if (activeElneTroCandidates.size() > 1) {

			// With several candidates, the current check wins if it is among them and the user is
			// not still outside it; a null activeElneTro just yields a null result here.
			res = activeElneTroCandidates.get(activeElneTro);

			if (res == null || res.isUserStillOutside) {

				ElneTro nearestExactMatchByRouteType = null;

				String routeType = DirectionState.name;

				// Order of preference: a candidate whose road type equals DirectionState.name
				// ignoring case, then the nearest candidate on the current road, then the nearest
				// of all. The first rule takes whichever match HashMap iteration reaches first.
				for (ElneTro elneTro : activeElneTroCandidates.keySet()) {

					if (routeType != null && kotlin.text.StringsKt.equals(routeType, elneTro.getRoadType(), true)) {
						activeElneTroResult = elneTro;
						break;
					}

					if (kotlin.jvm.internal.Intrinsics.areEqual(currentRoad, elneTro.getRoad())) {
						// Road matches are reduced pairwise: each new one is compared with the
						// nearest so far by the distance of its GPS path.
						if (nearestExactMatchByRouteType != null)
							nearestExactMatchByRouteType = Companion.findNearestElneTro(companion,
									kotlin.collections.CollectionsKt.arrayListOf(new ElneTro[] {nearestExactMatchByRouteType, elneTro}), location);
						else
							nearestExactMatchByRouteType = elneTro;
					}
				}

				if (activeElneTroResult == null)
					activeElneTroResult = nearestExactMatchByRouteType;

				if (activeElneTroResult == null)
					activeElneTroResult = Companion.findNearestElneTro(companion, activeElneTroCandidates.keySet(), location);
			} else
				activeElneTroResult = activeElneTro;
		}

		ElneTro result = activeElneTroResult;
		if (result != null) {

			// START is logged only when the chosen check differs from the previous one, but the
			// state manager is told it is active on every update.
			if (!kotlin.jvm.internal.Intrinsics.areEqual(result, activeElneTro)) {
				if (logger != null) {
					StringBuilder sb = new StringBuilder();
					sb.append("[TRAJECT-CONTROLE] [START] ");
					sb.append(result);
					logger.info(sb.toString());
				}
			}

			AppConfig.getStateManager()
					 .setReportActive(context, result, true);

			activeElneTro = result;
		}

		// Deactivate a stored active check when this task has none
		ElneTro storedElneTro = AppConfig.getStateManager().getActiveElneTro(context);
		if (activeElneTro == null && storedElneTro != null)
			AppConfig.getStateManager().setReportActive(context, storedElneTro, false);

		// Published on every call, including null after a drop.
		AvgSpeedState.elneTro = activeElneTro;

	}

	/**
	 * Averages only while the check marks the average as relevant, the location has a speed and it
	 * lies inside the check's path with tolerance 30.0. A non-null check that fails any of these
	 * leaves the list and flags untouched.
	 */
	public final synchronized void updateAverageSpeedIfNeeded(Location location, ElneTro elneTro) {

		if (elneTro != null
				&& elneTro.getAverageSpeedIsRelevant()
				&& location.hasSpeed()
				&& elneTro.isLocationInside(location, 30.0)) {

			ElneTroSegment activeSegment = elneTro.getActiveSegment();

			// A segment change restarts the average: the list and the displayed value are cleared,
			// the notice is rearmed and the new index is stored.
			if (activeSegment != null && previousSegmentIndex != activeSegment.getIndex()) {

				if (previousSegmentIndex != -1) {

					if (logger != null) {

						StringBuilder sb = new StringBuilder();
						sb.append("[TRAJECT-CONTROLE][SEGMENT-RESTART] From ");
						sb.append(elneTro);
						sb.append("-");
						List<ElneTroSegment> segments = elneTro.getSegments();
						// Logs the old segment, looked up by the previous index.
						sb.append(segments != null ? segments.get(previousSegmentIndex) : null);
						sb.append("To");
						sb.append(elneTro.getActiveSegment());

						logger.info(sb.toString());
					}
				}

				if (averageSpeedList.size() > 0) {
					averageSpeedList.clear();
					AvgSpeedState.checkCount = 0;
				}

				isNotifiedForGoingTooFast = false;

				previousSegmentIndex = activeSegment.getIndex();
			}

			// The list is never empty after this add, so the NaN branch below is not taken.
			averageSpeedList.add(AppUtils.INSTANCE.speedKmH(location));

			// Average of all speeds measured on the current segment
			double speedSum = 0.0;
			int speedCount = 0;
			for (Float speed : averageSpeedList) {
				speedSum += (double) speed.floatValue();
				if (++speedCount < 0) {
					kotlin.collections.CollectionsKt.throwCountOverflow();
					throw null;
				}
			}
			// Example: speeds of 80, 90 and 100 km/h give an average of 90.
			float averageSpeed = (float) (speedCount == 0 ? Double.NaN : speedSum / speedCount);

			// Convert km/h to mph for countries that use miles
			if (UserCountries.usesMiles(elneTro.getCountry())) {
				averageSpeed *= 0.621371F;
			}

			// Truncated to int: 90 km/h in a miles country becomes 55.92 and is stored as 55.
			AvgSpeedState.checkCount = (int) averageSpeed;

			// Notifies once when the average exceeds the limit; dropping to the limit or below
			// rearms the notice.
			if (averageSpeed > elneTro.getMaxSpeed()) {
				if (!isNotifiedForGoingTooFast) {
					AppConfig.getStateManager().notifyTooFast(context);
					isNotifiedForGoingTooFast = true;
				}
			} else {
				isNotifiedForGoingTooFast = false;
			}
		} else if (elneTro == null) {
			if (averageSpeedList.size() > 0) {
				averageSpeedList.clear();
				AvgSpeedState.checkCount = 0;
			}

			isNotifiedForGoingTooFast = false;
			previousSegmentIndex = -1;
		}
	}

	public static final Companion companion = new Companion(null);

	public static final class Companion {

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
		}

		/**
		 * Returns the check whose GPS path passes closest to the location. Each path is split into
		 * segments between consecutive points, and PolyUtil.distanceToLine measures each one; a
		 * three-point path gives two segments and its distance is the smaller one. A check with no
		 * path or a single point never wins, a tie keeps the earlier check, and null is returned
		 * when nothing qualifies.
		 */
		public static final ElneTro findNearestElneTro(Companion companion, Collection<ElneTro> avgSpeedChecks, Location location) {
			ElneTro result = null;
			if (companion == null) {
				throw null;
			}
			double closestSegmentDistance = Double.MAX_VALUE;
			LatLng locationLatLng = AppUtils.INSTANCE.toLatLng(location);
			for (ElneTro elneTro : avgSpeedChecks) {

				List<LatLng> gpsPath = elneTro.getGpsPath();
				if (gpsPath != null) {
					double minDistanceToSegment = Double.MAX_VALUE;
					int i = 0;
					int size = gpsPath.size();
					while (i < size) {
						LatLng item = gpsPath.get(i);
						i++;
						LatLng nextItem = (LatLng) kotlin.collections.CollectionsKt.getOrNull(gpsPath, i);
						if (nextItem == null) {
							break;
						}
						double distanceToSegment = com.google.maps.android.PolyUtil.distanceToLine(locationLatLng, item, nextItem);
						if (distanceToSegment < minDistanceToSegment)
							minDistanceToSegment = distanceToSegment;
					}

					if (minDistanceToSegment < closestSegmentDistance) {
						closestSegmentDistance = minDistanceToSegment;
						result = elneTro;
					}
				}
			}
			return result;
		}
	}
}
