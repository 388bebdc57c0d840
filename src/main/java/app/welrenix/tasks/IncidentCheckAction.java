/*
 * Runs one incident check for IncidentTask on a given location, as a Kotlin lambda that takes the
 * Anko async context. Each incident in the task's area that was not recently passed is filtered by
 * type, bearing and notification rules, then tested with the task's driving-towards check. A match
 * is added to the task's active and recently passed sets, may be marked active and sent as a
 * monitoring alert, and is posted for validation if it is a road closure. Afterwards the task
 * re-checks its active incidents and stores this location as previousLocation.
 */
package app.welrenix.tasks;

import android.content.Context;
import android.location.Location;

import landeto.cits.sdk.core.model.enums.monitoring.UseCase;
import landeto.cits.sdk.core.model.request.MonitoringAlert;
import landeto.cits.sdk.core.model.request.MonitoringEvent;

import app.time.CitsAlertSender;
import app.config.AppConfig;
import app.state.DirectionState;
import app.state.LocationHistory;

import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.models.eventbuses.RoadClosureValidationBus;

public final class IncidentCheckAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<IncidentTask>, kotlin.Unit> {

	public final IncidentTask task;
	public final Location location;

	@Override public kotlin.Unit invoke(org.jetbrains.anko.AnkoAsyncContext<IncidentTask> receiver) {
		if (receiver != null) {

			String routeType = DirectionState.label;

			for (Incident incident : task.incidentsInAreaManager.getReportsInArea(location)) {

				if (task.recentlyActiveIncidents.isRecentlyPassed(incident))
					continue;

				// An incident is eligible when the type restriction is off or its type is allowed,
				// and only if bearing1 is set.
				boolean b = !AppConfig.getFeatures().isRestrictedIncidentTypesEnabled() || IncidentType.Companion.isIncidentTypeAllowedForCitrusmeister(incident.getIncidentType());
				b = b && incident.getBearing1() != null;
				boolean should = false;
				if (b) {
					// Road closures qualify without shouldUserBeNotified. Slowing-down traffic
					// qualifies only when the speed is unknown or at most 50 km/h: 48 passes and
					// 55 does not.
					if (incident.getIncidentType() == IncidentType.ROAD_CLOSURE)
						should = true;
					else if (task.shouldUserBeNotified(incident)) {
						if (incident.getIncidentType() == IncidentType.SLOWING_DOWN_TRAFFIC) {
							Number speed = LocationHistory.getSpeedKmh();
							should = speed == null || !(speed.floatValue() > 50);
						} else
							should = true;
					}
				}
				if (should && task.isUserDrivingTowardsOrIsInside(incident, this.location, routeType)) {
					task.activeIncidents.add(incident);
					task.recentlyActiveIncidents.putPassedReport(incident);
					// A road closure can be added and posted for validation without being marked
					// active or alerted when shouldUserBeNotified rejects it.
					if (task.shouldUserBeNotified(incident)) {
						AppConfig.getStateManager().setReportActive(task.context, incident, true);

						CitsAlertSender alertSender = CitsAlertSender.INSTANCE;
						Context context = task.context;
						if (context != null) {
							UseCase useCase = null;
							// Maps the enum ordinal to a monitoring use case, so reordering
							// IncidentType changes the mapping. Unlisted ordinals, such as 8,
							// leave useCase null, and then no alert is sent.
							switch (incident.getIncidentType().ordinal()) {
								case 3:
									useCase = UseCase.TRAFFIC_JAM;
									break;
								case 1:
									useCase = UseCase.INCIDENT_ROADWORKS;
									break;
								case 2:
									useCase = UseCase.INCIDENT_ACCIDENT;
									break;
								case 9:
									useCase = UseCase.INCIDENT_EVENT;
									break;
								case 4:
									useCase = UseCase.INCIDENT_STATIONARY_VEHICLE;
									break;
								case 5:
									useCase = UseCase.INCIDENT_OBSTACLE;
									break;
								case 6:
									useCase = UseCase.INCIDENT_SLIPPERY_ROAD;
									break;
								case 7:
									useCase = UseCase.INCIDENT_BUMPY_ROAD;
									break;
								case 11:
									useCase = UseCase.BRIDGE_OPEN;
									break;
								case 10:
									useCase = UseCase.INCIDENT_ROAD_CLOSURE;
									break;
								case 12:
									useCase = UseCase.INCIDENT_ANIMAL;
									break;
								case 0:
									useCase = UseCase.INCIDENT_OTHER;
									break;
								default:
									break;
							}
							if (useCase != null) {
								Location reportLocation = incident.getLocation();
								// An alert also needs the incident's location and a last known
								// user location; without either one, nothing is sent.
								if (reportLocation != null) {
									Location userLocation = LocationHistory.lastLocation;
									if (userLocation != null) {
										String reportId = incident.getId();
										long userTimeStamp = System.currentTimeMillis();
										Integer direction = null;
										Float bearing = incident.getBearing1();
										// Direction comes from bearing1, or else from bearing2,
										// truncated: 271.8 becomes 271.
										if (bearing != null) {
											direction = (int) bearing.floatValue();
										} else {
											bearing = incident.getBearing2();
											if (bearing != null) direction = (int) bearing.floatValue();
										}
										MonitoringEvent event = new MonitoringEvent(reportId, reportLocation, userTimeStamp, direction);
										alertSender.sendAlert(context,
												useCase,
												event,
												new MonitoringAlert(null, userLocation, System.currentTimeMillis(), null, 9, null));
									}
								}
							}
						} else {
							// A null task context makes this throw.
							kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
							throw null;
						}
					}

					if (incident.getIncidentType() == IncidentType.ROAD_CLOSURE) {
						RoadClosureValidationBus.INSTANCE.getBusRoadClosureValidation()
														 .subject.onNext(new RoadClosureValidationBus.Event(incident, true));
					}
				}
			}
			// Runs after the loop once for each location, even when no incident matched.
			task.checkIfActiveIncidentsAreStillActive(location, routeType);
			task.previousLocation = location;
		} else {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
			throw null;
		}
		return kotlin.Unit.INSTANCE;
	}

	public IncidentCheckAction(IncidentTask task, Location location) {
		super(1);
		this.task = task;
		this.location = location;
	}

}
