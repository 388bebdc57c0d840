/*
 * Reacts to each early-warning update by deciding whether it counts, then either shows a report
 * (ordinals 4–8) or alerts the user once per episode with a notification or activity, a sound and,
 * for ambulances, a confirmation. Episode state lives on the owning EarlyWarningService:
 * lastNotification marks that an episode is under way and currentReport holds the shown report.
 * soundAllowed here limits the sound to one per episode. An update that is null, disabled, or
 * arrives while the app is not in the background ends the episode, clears both service fields and
 * allows sound again.
 */
package app.earlywarning;

import android.content.Context;
import android.location.Location;

import app.config.AppConfig;
import app.utils.AppUtils;
import app.audio.AppAudioManager;
import app.cits2.CitsManager;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.alert.PreferenceKeys;
import app.time.CitsAlertSender;

import landeto.cits.sdk.core.model.enums.monitoring.UseCase;
import landeto.cits.sdk.core.model.request.MonitoringAlert;
import landeto.cits.sdk.core.model.request.MonitoringEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.earlywarning.manager.EarlyWarningNotificationListener;
import nl.talririx.earlywarning.model.EarlyWarningNotification;
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum;
import nl.talririx.earlywarning.util.EarlyWarningNotificationManagerUtils;
import nl.talririx.earlywarning.util.EarlyWarningUtils;
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport;

public final class NotificationListener implements EarlyWarningNotificationListener {
    public final EarlyWarningService service;
    /**
     * True until the first sound of an episode; it becomes true again only when an episode ends
     * with lastNotification set.
     */
    public boolean soundAllowed;

    public NotificationListener(EarlyWarningService service) {
        this.service = service;
        this.soundAllowed = true;
    }

    @Override
    public void onEarlyWarningNotificationUpdate(Location location, EarlyWarningNotification earlyWarningNotification) {
        EarlyWarningReport previousReport = null;
        if (earlyWarningNotification != null) {
            EarlyWarningService currentService = this.service;
            // Switches over the ordinal of the notification's EarlyWarningTypeEnum
            boolean shouldAlert;
            // The per-type user preference decides whether this update counts; ordinal 3 and any
            // ordinal above 9 are always accepted. For example, ordinal 6 with bridge openings
            // disabled gives false, so the update takes the reset path below even though it is
            // non-null.
            switch (earlyWarningNotification.getType().ordinal()) {
                case 0:
                    shouldAlert = PreferenceKeys.earlyWarningFireTruckEnabled.isEnabled(currentService.context);
                    break;
                case 1:
                    shouldAlert = PreferenceKeys.earlyWarningAmbulanceEnabled.isEnabled(currentService.context);
                    break;
                case 2:
                    shouldAlert = PreferenceKeys.earlyWarningPoliceEnabled.isEnabled(currentService.context);
                    break;
                case 4:
                case 5:
                    shouldAlert = PreferenceKeys.railwayCrossingsEnabled.isEnabled(currentService.context);
                    break;
                case 6:
                    shouldAlert = PreferenceKeys.bridgeOpeningsEnabled.isEnabled(currentService.context);
                    break;
                case 7:
                    shouldAlert = PreferenceKeys.weefvakRotterdamEnabled.isEnabled(currentService.context);
                    break;
                case 8:
                    shouldAlert = PreferenceKeys.slowingDownTrafficEnabled.isEnabled(currentService.context);
                    break;
                case 9:
                    shouldAlert = app.alerts.PreferenceKeys.extraImpactAttenuators.isEnabled(currentService.context);
                    break;
                default:
                    shouldAlert = true;
                    break;
            }
            // Alerting proceeds only while the app is in the background; otherwise the update is
            // handled like a null one and ends any episode.
            if (shouldAlert && DriveSession.appInBackground) {
                earlyWarningNotification.getType();
                EarlyWarningService.Companion.logInfo(EarlyWarningService.companion, "New earlyWarning notification obtained [earlyWarningnotification " + earlyWarningNotification + "]");
                sendAlert:
                {
                    // A monitoring alert is sent only for the first notification of an episode,
                    // that is, while lastNotification is still null.
                    if (this.service.lastNotification == null) {
                        CitsAlertSender citsAlertSender = CitsAlertSender.INSTANCE;
                        Context context = this.service.context;
                        if (context == null) {
                            Intrinsics.checkNotNullParameter(null, "context");
                            throw null;
                        }
                        UseCase useCase;
                        // Only ordinals 0, 1, 2, 3, 6 and 9 map to a monitoring use case; for the
                        // rest the labelled break leaves the sendAlert block and nothing is sent.
                        switch (earlyWarningNotification.getType().ordinal()) {
                            case 0:
                                useCase = UseCase.EMERGENCY_VEHICLE_FIRE;
                                break;
                            case 1:
                                useCase = UseCase.EMERGENCY_VEHICLE_AMBULANCE;
                                break;
                            case 2:
                                useCase = UseCase.EMERGENCY_VEHICLE_POLICE;
                                break;
                            case 3:
                                useCase = UseCase.EMERGENCY_VEHICLE_ROAD_ASSIST;
                                break;
                            case 6:
                                useCase = UseCase.BRIDGE_OPEN;
                                break;
                            case 9:
                                useCase = UseCase.IMPACT_ATTENUATOR;
                                break;
                            default:
                                // No monitoring use case for this type
                                break sendAlert;
                        }
                        Location lastLocation = LocationHistory.lastLocation;
                        // Without a recorded vehicle location no monitoring alert goes out. The
                        // event carries the notification's code, location and time, with its
                        // heading cut to an int; the alert carries the vehicle's last location and
                        // the current time.
                        if (lastLocation != null) {
                            citsAlertSender.sendAlert(context, useCase, new MonitoringEvent(earlyWarningNotification.getCode(), earlyWarningNotification.getLocation(), earlyWarningNotification.getTimestamp(), Integer.valueOf((int) earlyWarningNotification.getHeading())), new MonitoringAlert(null, lastLocation, System.currentTimeMillis(), null, 9, null));
                        }
                    }
                }
                if (EarlyWarningService.companion == null) {
                    throw null;
                }
                boolean isReportType;
                // Ordinals 4–8 are shown as reports on every update; the rest take the one-shot
                // alert path.
                switch (earlyWarningNotification.getType().ordinal()) {
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        isReportType = true;
                        break;
                    default:
                        isReportType = false;
                        break;
                }
                if (isReportType) {
                    EarlyWarningReport earlyWarningReport = new EarlyWarningReport(earlyWarningNotification);
                    EarlyWarningReport currentReport = this.service.currentReport;
                    // The stored report is hidden only when it differs from the new one. An equal
                    // report is not hidden, and the new instance is shown and stored in its place.
                    if (currentReport != null) {
                        if (!Intrinsics.areEqual(currentReport, earlyWarningReport)) {
                            previousReport = currentReport;
                        }
                        if (previousReport != null) {
                            AppConfig.getReportStore().showReport(this.service.context, previousReport, false);
                        }
                    }
                    AppConfig.getReportStore().showReport(this.service.context, earlyWarningReport, true);
                    this.service.currentReport = earlyWarningReport;
                } else if (this.service.lastNotification == null) {
                    // With Bluetooth connected the user gets a notification; otherwise the alert
                    // activity is started.
                    if (DriveSession.bluetoothConnected) {
                        EarlyWarningUtils.showNotification(this.service.context, earlyWarningNotification, "FMCore-Alerts");
                        EarlyWarningService.Companion.logInfo(EarlyWarningService.companion, "Alerting user in background");
                    } else {
                        EarlyWarningUtils.startEarlyWarningAlertActivity(null, this.service.context, earlyWarningNotification);
                        EarlyWarningService.Companion.logInfo(EarlyWarningService.companion, "Alerting user in foreground");
                    }
                    // The flag is cleared even when the override callback returns true and the
                    // default audio is skipped, so neither path plays again before the episode
                    // resets.
                    if (this.soundAllowed) {
                        EarlyWarningService.Companion.logInfo(EarlyWarningService.companion, "Playing a sound and vibrating if needed.");
                        Function1<? super EarlyWarningNotification, Boolean> overrideAudioCallback = this.service.overrideAudioCallback;
                        if (overrideAudioCallback == null || !overrideAudioCallback.invoke(earlyWarningNotification).booleanValue()) {
                            // The spoken title is passed only when the report store's feature
                            // check is on, and null otherwise. The sound file comes from the
                            // companion's per-type lookup, which falls back to a default sound for
                            // types it does not list.
                            String title = AppConfig.getReportStore().isFeatureEnabled(this.service.context)
                                    ? earlyWarningNotification.getNotificationTitle(AppUtils.getLocaleContext(this.service.context)) : null;
                            AppAudioManager.Companion.getInstance(this.service.context).playSoundAndSpeakTTS(EarlyWarningService.companion.getAudioFileName(earlyWarningNotification, this.service.context), title, null, true, null);
                            AppConfig.getReportStore().clearAlerts(this.service.context);
                        }
                        this.soundAllowed = false;
                    }
                    if (earlyWarningNotification.getType() == EarlyWarningTypeEnum.AMBULANCE) {
                        CitsManager.Companion.getInstance(this.service.context).confirmAmbulanceIfNeeded(null);
                    }
                }
                // This is set for report and alert types alike, so a report-type update also
                // suppresses the one-shot alert and monitoring send for any later update until the
                // reset path runs.
                this.service.lastNotification = earlyWarningNotification;
                return;
            }
        }
        // Reset path for null, disabled or non-background updates: each time, the shown report is
        // hidden and forgotten.
        EarlyWarningReport currentEarlyWarningReport = this.service.currentReport;
        if (currentEarlyWarningReport != null) {
            AppConfig.getReportStore().showReport(this.service.context, currentEarlyWarningReport, false);
        }
        this.service.currentReport = null;
        // Teardown runs only if an episode was under way: the confirmed ambulance is cleared, the
        // notification is cancelled and sound is allowed again.
        if (this.service.lastNotification != null) {
            EarlyWarningService.Companion.logInfo(EarlyWarningService.companion, "Vehicle location was null, stopping alert");
            CitsManager.Companion.getInstance(this.service.context).lastConfirmedAmbulance = null;
            EarlyWarningNotificationManagerUtils.cancelNotification(this.service.context);
            this.soundAllowed = true;
        }
        this.service.lastNotification = null;
    }
}
