/*
 * Receives start and stop events for road reports in handleReport and turns each into sound or
 * speech, vibration, system notifications, toasts, external device warnings, analytics events and
 * trip log lines, filtered by the user's mute settings. The reports on display are held as shared
 * state guarded by lock: one slot each for the active ElneTro, TrafficJam, CitsLaneClosed and
 * EarlyWarningReport, an insertion-ordered set of pending point reports, and a set of dismissed
 * ones. After a change, the list built by getAlertedReports is published on AppNotificationBus,
 * usually with a NotificationEvent of ALERTED, UPDATED or REMOVED. onStart registers for
 * preference changes and subscribes to the traffic jam cache and GPS status; onStop undoes this,
 * cancels the notifications it tracked and resets the state.
 */
package app.alert2;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;

import landeto.cits.sdk.core.manager.CITSEventManager;
import landeto.cits.sdk.core.model.enums.monitoring.UseCase;
import landeto.cits.sdk.core.model.request.MonitoringAlert;
import landeto.cits.sdk.core.model.request.MonitoringEvent;
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;
import landeto.cits.sdk.core.service.CITSService;

import com.google.android.gms.maps.model.LatLng;
import com.vtrafic.app.R;

import app.alerts.AlertNotifications;
import app.alerts.AppPreferences;
import app.alerts.AppVariant;
import app.alerts.MultiWindowCheck;
import app.alerts.PreferenceKeys;
import app.alerts.TokenUtils;
import app.audio.AppAudioManager;
import app.bluetooth2.TalririxDeviceManager;
import app.cits.CitsUtilKt;
import app.cits2.CitsManager;
import app.language2.LanguageManager;
import app.log.LogUtil;
import app.model.enums.AlertSound;
import app.model.enums.DirectionType;
import app.model.enums.UserCountries;
import app.service.BaseService;
import app.elbenia.ElbeNiaManager;
import app.state.DirectionState;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.state.RouteIds;
import app.status.GPSConnectionManager;
import app.status.GpsStatus;
import app.time.CitsAlertSender;
import app.toasts.ReportEndToast;
import app.toasts.ReportToast;
import app.trip.updates.AlertPlayer;
import app.trip.updates.CitsVmsCounter;
import app.trip.updates.EarlyWarningCounter;
import app.trip.updates.FmOneWarningsCallback;
import app.trip.updates.ReportWarningCounter;
import app.util.logging.LogHelper;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import nl.talririx.TalririxApplication;
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum;
import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.PoliceHotspot;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.SpeedTrapHmp;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.models.data.cits.CitsBaseReport;
import nl.talririx.fmcore.models.data.cits.CitsBridgeClosed;
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed;
import nl.talririx.fmcore.models.data.cits.CitsRoadWorks;
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport;
import nl.talririx.fmcore.models.enums.LaneClosedType;
import nl.talririx.fmcore.models.eventbuses.AlertStatus;
import nl.talririx.fmcore.models.eventbuses.AlertedReport;
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus;
import nl.talririx.fmcore.models.eventbuses.NotificationEvent;
import nl.talririx.fmcore.models.eventbuses.NotificationType;
import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

import org.slf4j.Logger;

/**
 * Service that owns the alert state and sends each report to the output channels. As a
 * SharedPreferences listener it reloads the mute filters whenever one of their keys changes.
 */
@SuppressWarnings("HardCodedStringLiteral")
public class AppNotificationService extends BaseService implements SharedPreferences.OnSharedPreferenceChangeListener {

   /**
    * Shared logger from LogHelper; the trip log lines built in handleReport and logLowAccuracy are
    * written through it.
    */
   public static Logger LOG = LogHelper.LOGGER;

   /**
    * Handler on the main looper. Report toasts are posted here and the delayed bad-GPS check runs
    * here. removeCallbacksAndMessages(null), called in onStop and by the GPS subscriber, drops
    * every pending callback on this handler, including toasts still queued.
    */
   public final Handler mainHandler = new Handler(Looper.getMainLooper());

   /**
    * Raw context. getContext() wraps it with the current locale for user-facing strings, while
    * several preference checks and string lookups read this field directly.
    */
   public android.content.Context context;

   public PowerManager powerManager;
   public NotificationManager notificationManager;
   public SharedPreferences preferences;
   /**
    * Used only through playAlarm(report, isStart, callback); the callback receives a silentTts
    * flag, picks the sound file from it and returns null.
    */
   public TalririxDeviceManager speechNotifier;
   /**
    * Output of speak(): plays a sound file, speaks text, or does both.
    */
   public AppAudioManager speechManager;
   /**
    * playSoundForReport and playSoundForEarlyWarning return a boolean; when it is false,
    * handleReport falls back to speak() with its own text.
    */
   public ElbeNiaManager ttsHelper;
   /**
    * Null-checked before every use, so alerts still run without a vibrator.
    */
   public Vibrator vibrator;

   /**
    * Guards dismissedReports, pendingReports and the single-report slots while getAlertedReports,
    * addReport, removeReport, replaceReport, dismissReport and resetState read or change them.
    */
   public final Object lock = new Object();
   /**
    * Separate lock for trajectoryHits, used only inside shouldThrottleTrajectory, so throttling
    * does not wait on the report lock.
    */
   public final Object trajectoryLock = new Object();
   /**
    * Set of reports that were on display, but have since been dismissed
    */
   public Set<BaseReport> dismissedReports = new HashSet<>();
   /**
    * Vibrator patterns start with a delay and then alternate on and off times in ms: 0 delay, 700
    * on, 1500 off, 700 on, 1500 off gives two long buzzes. Used for WelreNix alerts.
    */
   public static final long[] CAM_VIBRATE_PATTERN = new long[]{0, 700, 1500, 700, 1500};
   /**
    * The same 700 ms on and 1500 ms off cycle repeated four times, used when the long vibration
    * setting is on.
    */
   public static final long[] CAM_VIBRATE_LONG_PATTERN = new long[]{0, 700, 1500, 700, 1500, 700, 1500, 700, 1500};
   /**
    * Speed trap pattern: 500 on, 200 off, 500 on, 1000 off, giving two double pulses.
    */
   public static final long[] TRAP_VIBRATE_PATTERN = new long[]{0, 500, 200, 500, 1000, 500, 200, 500, 1000};
   /**
    * Four double pulses of the speed trap pattern, for the long vibration setting.
    */
   public static final long[] TRAP_VIBRATE_LONG_PATTERN = new long[]{0, 500, 200, 500, 1000, 500, 200, 500, 1000, 500, 200, 500, 1000, 500, 200, 500, 1000};

   /**
    * Maps the millisecond timestamp of each trajectory alert to the report's hashCode;
    * shouldThrottleTrajectory counts equal hashCodes inside a 15 minute window.
    */
   public Map<Long, Integer> trajectoryHits = new HashMap<>();
   /**
    * Point reports currently alerted. Insertion order sets the display order in getAlertedReports,
    * and add() returning false for an equal report is how handleReport tells a repeated start from
    * a new one.
    */
   public LinkedHashSet<BaseReport> pendingReports = new LinkedHashSet<>();
   public ElneTro activeElneTro = null; // Currently active traject controle
   public TrafficJam activeTrafficJam = null; // Currently active traffic jam
   public CitsLaneClosed activeLaneClosed = null; // Currently active lane closed
   /**
    * Set on the first start and cleared on the stop of an equal report, so every ALERTED event for
    * an ElneTro is paired with exactly one REMOVED event.
    */
   public ElneTro notifiedElneTro = null;
   public TrafficJam notifiedTrafficJam = null; // necessary to prevent notifying ending of filemelding when filemelding wasn't notified
   /**
    * Location and type of the last lane closure that was alerted. resetState does not clear them,
    * so the repeat suppression in handleReport also carries across stops.
    */
   public Location lastLaneClosedLocation;
   public LaneClosedType laneClosedType;
   public int lastNotificationId = -100;
   /**
    * Single early warning slot. handleReport declares a local of the same name and reaches this
    * field through this.earlyWarningReport.
    */
   public EarlyWarningReport earlyWarningReport;

   /**
    * @return all active reports that should be displayed to the user
    */
   public List<AlertedReport> getAlertedReports() {
      // Builds the list in a fixed order: traffic jam, ElneTro, early warning, pending reports
      // that are not low-priority incidents, lane closure, and last the low-priority incidents.
      // For example, with a jam and a pending low-priority incident the jam comes first and the
      // incident last. Each entry gets ACTIVE or INACTIVE from dismissedReports.
      synchronized (lock) {
         List<AlertedReport> result = new ArrayList<>();

         if (activeTrafficJam != null) {
            result.add(new AlertedReport(activeTrafficJam, getAlertStatus(activeTrafficJam)));
         }
         if (activeElneTro != null) {
            result.add(new AlertedReport(activeElneTro, getAlertStatus(activeElneTro)));
         }
         if (earlyWarningReport != null) {
            result.add(new AlertedReport(earlyWarningReport, getAlertStatus(earlyWarningReport)));
         }

         // First pass over pendingReports keeps insertion order but skips low-priority incidents;
         // the second pass after the lane closure adds only those.
         for (BaseReport incident : pendingReports) {
            if (incident.isIncident() && AppUtils.hasLowPriority(incident.incident())) {
               // do nothing
            } else {
               result.add(new AlertedReport(incident, getAlertStatus(incident)));
            }
         }
         if (activeLaneClosed != null) {
            result.add(new AlertedReport(activeLaneClosed, getAlertStatus(activeLaneClosed)));
         }
         for (BaseReport incident : pendingReports) {
            if (incident.isIncident() && AppUtils.hasLowPriority(incident.incident())) {
               result.add(new AlertedReport(incident, getAlertStatus(incident)));
            }
         }
         return result;
      }
   }

   /**
    * Called when a report is no longer available. Trajectory reports, CITS bridge closures, lane
    * closures and incidents with a GPS path are only marked dismissed, so they stay listed as
    * INACTIVE; any other report is removed outright. A null report is ignored.
    */
   public void discardReport(BaseReport report) {
      if (report == null) {
         return;
      }
      boolean removed;
      // An incident counts as having a path only when getGpsPath() is non-null and non-empty.
      boolean isIncidentWithGpsPath = report.isIncident() && report.incident().getGpsPath() != null && !report.incident().getGpsPath().isEmpty();
      if (report.isBaseTrajectReport() || CitsUtilKt.isCitsBridgeClosed(report) || report instanceof CitsLaneClosed || isIncidentWithGpsPath) {
         // In this branch dismissReport already publishes when the report is newly dismissed, and
         // the block below publishes again because removed is forced true.
         removed = true;
         dismissReport(report);
      } else {
         removed = removeReport(report);
      }
      // For removeReport the bus is only told when something was actually removed, so discarding
      // an unknown report publishes nothing.
      if (removed) {
         List<AlertedReport> currentAlerts = getAlertedReports();
         AppNotificationBus.getBusAlertedReports().subject.onNext(currentAlerts);
         AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(report, NotificationType.REMOVED, currentAlerts.size()));
         LogUtil.logInfo("[SIGNAL] Report discarded because no longer available: " + report.getId());
      }
   }

   /**
    * A new locale-wrapped context on each call, so strings follow the language currently set in
    * LanguageManager.
    */
   public final android.content.Context getContext() {
      return LanguageManager.instance.wrapWithLocale(context);
   }

   /**
    * Chooses the sound preference by report type, checked in this order; roadworks incidents get
    * their own sound. Any other type returns an empty string, which speak() then treats as having
    * no sound file.
    */
   public final String getReportSoundPreference(BaseReport report) {
      if (report.isSpeedTrap()) {
         return AppPreferences.getString(getContext(), AppPreferences.signalSound2);
      } else if (report.isWelreNix()) {
         return AppPreferences.getString(getContext(), AppPreferences.signalSound2Flitspaal);
      } else if (report.isPoliceHotspot()) {
         return AppPreferences.getString(getContext(), AppPreferences.signalHotspotSound);
      } else if (report.isIncident()) {
         Incident incident = report.incident();
         if (incident.getIncidentType().equals(IncidentType.ROADWORKS)) {
            return AppPreferences.getString(getContext(), AppPreferences.roadWorksSound);
         }
         return AppPreferences.getString(getContext(), AppPreferences.signalIncidentSound);
      }
      return "";
   }

   /**
    * Clears the dismissed mark first, so a report added again later shows as ACTIVE. For ElneTro,
    * TrafficJam and EarlyWarningReport the matching slot is emptied whenever it is occupied,
    * whatever report it holds, and true is returned. Other reports return true only if they were
    * in pendingReports.
    */
   public final boolean removeReport(BaseReport report) {
      synchronized (lock) {
         dismissedReports.remove(report);
         if (report.isElneTro() && activeElneTro != null) {
            activeElneTro = null;
            return true;
         } else if (report.isTrafficJam() && activeTrafficJam != null) {
            activeTrafficJam = null;
            return true;
         } else if (report instanceof EarlyWarningReport && earlyWarningReport != null) {
            earlyWarningReport = null;
            return true;
         } else {
            return pendingReports.remove(report);
         }
      }
   }

   /**
    * Cancels any running vibration first so alerts do not stack. The long setting wins over the
    * normal one: 5000 ms versus 500 ms; with neither set nothing vibrates.
    */
   public void vibrateForAlert() {
      if (vibrator != null) {
         vibrator.cancel();
         if (AppPreferences.getBoolean(getContext(), AppPreferences.signalVibrateLong)) {
            vibrator.vibrate(5000);
         } else if (AppPreferences.getBoolean(getContext(), AppPreferences.signalVibrate)) {
            vibrator.vibrate(500);
         }
      }
   }

   /**
    * The toast is posted to the main looper so the caller may be on any thread; the wake lock is
    * then requested to light the screen when the app is in the background.
    */
   public void showReportDialog(BaseReport report) {
      mainHandler.post(() -> new ReportToast(getContext(), report).show());
      acquireWakeLock();
   }

   /**
    * Sends one analytics event through AppUtils.logFlurryEvent. The first matching type check
    * picks the category, so a report is counted under only one category; a report matching none
    * sends nothing.
    */
   public final void logReportEvent(BaseReport report) {
      String eventCategory = null;
      if (report.isSpeedTrap()) {
         eventCategory = "Signaleer-Flitser";
      } else if (report.isTrafficJam()) {
         eventCategory = "Signaleer-File";
      } else if (report.isElneTro()) {
         eventCategory = "Signaleer-Trajectcontrole";
      } else if (report.isWelreNix()) {
         eventCategory = "Signaleer-Flitspaal";
      } else if (report.isPoliceHotspot()) {
         eventCategory = "Signaleer-Hotspot";
      } else if (report.isIncident()) {
         eventCategory = "Signaleer-Incident";
      } else if (report instanceof CitsLaneClosed) {
         eventCategory = "Signaleer-VMSLaneClosure";
      } else if (report instanceof EarlyWarningReport) {
         eventCategory = "Signal-EarlyWarningReport";
      }
      if (!TextUtils.isEmpty(eventCategory)) {
         HashMap<String, String> info = new HashMap<>();
         // Country code from UserCountries, upper-cased; the type-specific keys below are added
         // only for the report types that carry them.
         info.put("Country", UserCountries.getCountryCode(report.getCountry()).toUpperCase());
         if (report.isWelreNix()) {
            info.put("paalid", String.valueOf(report.welreNix().getId()));
         }
         if (report.isIncident()) {
            info.put("oorzaak", report.incident().getCause(getContext(), false));
         }
         if (report instanceof CitsLaneClosed) {
            info.put("afgeslotenRijstroken", "" + ((CitsLaneClosed) report).getNumberOfLanesClosed());
         }
         if (report instanceof EarlyWarningReport) {
            info.put("type", ((EarlyWarningReport) report).getEarlyWarningTypeEnum().getTypeString());
         }
         if (!TextUtils.isEmpty(report.getRoad())) {
            info.put("weg", report.getRoad());
         }

         // Foreground flag: "ja" when the app is in the foreground, "nee" when isAppInBackground
         // is set.
         info.put("voorgrond", TalririxApplication.isAppInBackground ? "nee" : "ja");

         AppUtils.logFlurryEvent(eventCategory, info);
      }
   }

   /**
    * Only acts while the app is in the background. FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns
    * the screen on, and acquire(5000) releases the lock by itself after 5 seconds, so no explicit
    * release is needed. Failures are logged and swallowed so an alert never fails on the wake
    * lock.
    */
   @SuppressLint("InvalidWakeLockTag")
   public final void acquireWakeLock() {
      if (TalririxApplication.isAppInBackground) {
         try {

            PowerManager.WakeLock wakelock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Example Notification");
            wakelock.acquire(5000);
         } catch (Exception e) {
            LogUtil.logError("Exception while getting wakelock " + e.getMessage());
         }
      }
   }

   /**
    * System notifications and toasts are shown only when the overlay window is not running and the
    * app is either in the background or in multi-window mode. For example, foreground in full
    * screen gives false, and background without the overlay gives true.
    */
   public final boolean shouldShowNotifications() {
      return !OverlayStandOutWindow.isRunning && (TalririxApplication.isAppInBackground || MultiWindowCheck.isInMultiWindow());
   }

   /**
    * Filter values used by handleReport for starts; they keep these defaults (everything enabled,
    * no ids) until reloadSettings runs.
    */
   public boolean trafficJamEnabled = true;
   public boolean welreNixEnabled = true;
   public boolean elneTroEnabled = true;
   public boolean policeHotspotEnabled = true;
   public List<String> welreNixIgnoredIds = new ArrayList<>();
   public List<String> enabledIncidentIds = new ArrayList<>();
   /**
    * Notification ids posted through showNotification. Builders get !contains(id) as their last
    * argument, so it is true only for an id not yet posted or since cancelled through
    * cancelNotification. onStop cancels every id in this set.
    */
   public Set<Integer> activeNotificationIds = new HashSet<>();
   /**
    * Radius used by the lane closure repeat check, which adds 200 to it (1200 with this default).
    */
   public Integer alertRadius = 1000;

   /**
    * Reads the enable flags and token lists from preferences. Called from onStart and from
    * onSharedPreferenceChanged when one of the watched keys changes.
    */
   public final void reloadSettings() {
      trafficJamEnabled = app.alert.PreferenceKeys.filemeldingenEnabled.isEnabled(getContext());
      welreNixEnabled = app.alert.PreferenceKeys.signalPaal.isEnabled(getContext());
      elneTroEnabled = app.alert.PreferenceKeys.signalTraject.isEnabled(getContext());
      policeHotspotEnabled = app.alert.PreferenceKeys.fmProHotspotsEnabled.isEnabled(getContext());
      // Preference strings are split into lists by TokenUtils.splitTokens; contains() checks in
      // handleReport and isWelreNixMuted compare against these tokens.
      welreNixIgnoredIds = TokenUtils.splitTokens(AppPreferences.getString(getContext(), AppPreferences.flitspaalFilterId));
      List<String> welreNixIgnoredTypes = TokenUtils.splitTokens(AppPreferences.getString(getContext(), AppPreferences.flitspaalFilterTypes));
      enabledIncidentIds = TokenUtils.splitTokens(AppPreferences.getString(getContext(), AppPreferences.incidentFilterId));
   }

   /**
    * Entry point for each report transition: isStart true when a report becomes relevant, false
    * when it ends. Trajectory reports (ElneTro, TrafficJam) and early warnings use single slots,
    * lane closures have their own slot, and all other reports go through pendingReports. Each
    * branch updates state, plays alerts, and then publishes events and the alert list. The
    * baseline measurement variant returns before any of this.
    */
   public void handleReport(final BaseReport report, boolean isStart) {
      if (AppVariant.getCitrusVariant().isBaselineMeasurement()) {
         return;
      }

      // Skip reports that are muted in the settings
      if (isStart) {
         boolean blocked = false;
         if (report.isWelreNix()) {
            WelreNix welreNix = report.welreNix();
            blocked = !welreNixEnabled || isWelreNixMuted(welreNix);
         } else if (report.isTrafficJam()) {
            blocked = !trafficJamEnabled;
         } else if (report.isElneTro()) {
            blocked = !elneTroEnabled;
         } else if (report.isPoliceHotspot()) {
            blocked = !policeHotspotEnabled;
         } else if (report.isIncident()) {
            BaseReport incident = report.incident();
            // An incident is skipped when its id is found in enabledIncidentIds.
            blocked = enabledIncidentIds.contains(incident.getId());
         }
         if (blocked) {
            return;
         }
      }

      if (report.isBaseTrajectReport()) {
         if (report.isElneTro()) {
            ElneTro speedCheck = report.elneTro();
            // A second start while an ElneTro is active only replaces the stored one and publishes
            // UPDATED, with no sound or notification.
            boolean isUpdate = activeElneTro != null && isStart;
            if (isUpdate) {
               updateReport(speedCheck);
            } else {

               // True means alert: shouldThrottleTrajectory returns false once the same section
               // has been hit more than three times in 15 minutes, or always in the variant it
               // checks.
               boolean shouldNotify = shouldThrottleTrajectory(speedCheck);

               logLowAccuracy(LocationHistory.lastLocation);

               if (isStart) {
                  // Drive statistics keyed by the current time in ms; two entries in the same
                  // millisecond would share one key.
                  DriveSession.passedAvgSpeedChecks.put(System.currentTimeMillis(), speedCheck.getRoad());
                  logReportEvent(speedCheck);
                  if (shouldNotify) {
                     // The callback runs with silentTts from the device manager: when silent the
                     // sound file is empty, so only speech can play. The spoken fallback is the
                     // localized label followed by the maximum speed, for example label plus "
                     // 100".
                     speechNotifier.playAlarm(speedCheck, true, silentTts -> {
                        String trajectSoundFile = silentTts ? "" : AppPreferences.getString(getContext(), AppPreferences.signalSound1TrajectControl);
                        if (!ttsHelper.playSoundForReport(trajectSoundFile, speedCheck, true)) {
                           speak(trajectSoundFile, getContext().getString(R.string.common_trajectcontrole_tts) + " " + speedCheck.getMaxSpeed());
                        }
                        return null;
                     });
                     vibrateForAlert();

                     // Device warning
                     {
                        android.content.Context cxt = context;
                        AlertPlayer alertPlayer = AlertPlayer.INSTANCE;
                        boolean hasEvnoTro = TalririxDeviceManager.Companion.getInstance(cxt).isEnabled();
                        if (alertPlayer.isEnabled()) {
                           ReportWarningCounter reportWarningCounter = new ReportWarningCounter(speedCheck, cxt);
                           FmOneWarningsCallback fmOneWarningsCallback = new FmOneWarningsCallback(hasEvnoTro, reportWarningCounter);
                           alertPlayer.play(cxt, fmOneWarningsCallback);
                        }
                     }
                  }
                  // ElneTro notifications use the fixed id 87689, the same id cancelled on stop
                  // below.
                  if (shouldShowNotifications()) {
                     int notificationID = 87689;
                     showNotification(AlertNotifications.elneTroNotification(getContext(), speedCheck, notificationID, !activeNotificationIds.contains(notificationID)), notificationID);
                     showReportDialog(speedCheck);
                  }
                  // Set only after the alerts, so the list built by getAlertedReports below
                  // includes it.
                  activeElneTro = speedCheck;
               } else {
                  // The slot is cleared before publishing, so the list sent below no longer holds
                  // the section. notificationManager.cancel is called directly here, so 87689
                  // stays in activeNotificationIds.
                  activeElneTro = null;
                  notificationManager.cancel(87689);
                  if (shouldNotify) {
                     speechNotifier.playAlarm(speedCheck, false, silentTts -> {
                        String trajectSoundFile = silentTts ? "" : AppPreferences.getString(getContext(), AppPreferences.signalSound2TrajectControl);
                        if (!ttsHelper.playSoundForReport(trajectSoundFile, speedCheck, false)) {
                           String ttsEndElneTro = context.getString(R.string.tts_end_of_avg_speed_check);
                           // Math.random() * 10 floored is 0 for values below 0.1, so about one
                           // stop in ten uses the alternative end message.
                           if (Math.floor(Math.random() * 10) == 0) {
                              ttsEndElneTro = context.getString(R.string.toast_notification_end_traject);
                           }
                           speak(trajectSoundFile, ttsEndElneTro);
                        }
                        return null;
                     });
                     vibrateForAlert();
                  }
                  if (shouldShowNotifications()) {
                     showAlertDialog(speedCheck);
                  }
               }

               // Events pair on notifiedElneTro: ALERTED only when none was notified yet, and
               // REMOVED only when the ending section equals the notified one. A stop for a
               // section that never alerted sends no REMOVED event, but the list is still
               // published.
               List<AlertedReport> currentAlerts = getAlertedReports();
               if (isStart && notifiedElneTro == null) {
                  notifiedElneTro = speedCheck;
                  AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(notifiedElneTro, NotificationType.ALERTED, currentAlerts.size()));
               } else if (!isStart && speedCheck.equals(notifiedElneTro)) {
                  AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(notifiedElneTro, NotificationType.REMOVED, currentAlerts.size()));
                  notifiedElneTro = null;
               }
               AppNotificationBus.getBusAlertedReports().subject.onNext(currentAlerts);

               // Write log
               Context logContext = getContext();
               Location logLocation = LocationHistory.lastLocation;
               // Log prefix carries type, START or STOP and the last known location with details.
               String logPrefix = LogHelper.PREFIX + " " + LogHelper.TYPE_AVG_SPEED_CHECK + " " + (isStart ? LogHelper.START : LogHelper.STOP) + " " + LogHelper.formatLocationWithDetails(logContext, logLocation) + " ";
               String gpsPathText = "[GPSPATH:";
               Iterable<LatLng> gpsPath = speedCheck.getGpsPath();
               if (gpsPath != null) {
                  for (LatLng latLng : gpsPath) {
                     gpsPathText = gpsPathText + LogHelper.formatLatLng(logContext, latLng) + ',';
                  }
               }
               // Drop the trailing separator
               gpsPathText = gpsPathText.substring(0, gpsPathText.length() - 1) + "]";
               String logLine = logPrefix + String.format("[TRAJECT:%s,%s,%s,%s]", speedCheck.getId(), speedCheck.getRoad(), speedCheck.getDirectionText(), gpsPathText);
               if (!TextUtils.isEmpty(logLine)) {
                  LOG.info(logLine);
               }
            }
         } else if (report.isTrafficJam()) {
            TrafficJam newTrafficJam = report.trafficJam();
            boolean isUpdate = activeTrafficJam != null && isStart;

            if (isUpdate) {
               // The slot is filled before updateReport, so replaceReport finds it occupied and
               // updateReport always publishes UPDATED here.
               activeTrafficJam = newTrafficJam;
               updateReport(newTrafficJam);
            } else {

               // Same throttle as for ElneTro, keyed on the jam's hashCode.
               boolean shouldNotify = shouldThrottleTrajectory(newTrafficJam);

               logLowAccuracy(LocationHistory.lastLocation);

               if (isStart) {
                  if (activeTrafficJam == null) {
                     logReportEvent(newTrafficJam);
                     if (shouldNotify) {
                        speechNotifier.playAlarm(newTrafficJam, true, silentTts -> {
                           String trafficJamSoundFile = silentTts ? "" : getTrafficJamMessage(true);

                           if (!ttsHelper.playSoundForReport(trafficJamSoundFile, newTrafficJam, true)) {
                              String speech = "";

                              // Speech text is only built when custom spoken warnings are on;
                              // otherwise speech stays empty and speak() plays just the sound
                              // file.
                              if (PreferenceKeys.enableCustomSpokenWarnings.isEnabled(context)) {
                                 // When the jam is on the road matching DirectionState.label, the
                                 // phrase leaves out the road.
                                 String roadPlate = DirectionState.label;
                                 int delay = newTrafficJam.getActualDelayOnActiveRoute(getContext());
                                 if (roadPlate != null && roadPlate.equals(newTrafficJam.getRoad())) {
                                    // Same road: a delay of 1 gives the one-minute phrase, 5 gives
                                    // variation 1 with "5", and 0 or less leaves speech empty, so
                                    // the fallback below is used. Other road: 1 gives the
                                    // one-minute-on-road phrase, and any other value, 0 included,
                                    // gives variation 2 with the delay and the formatted road.
                                    if (delay == 1) {
                                       speech = getContext().getString(R.string.a_minute_delay);
                                    } else if (delay > 1) {
                                       speech = getContext().getString(R.string.speech_traffic_jam_variation_1, String.valueOf(delay));
                                    }
                                 } else {
                                    if (delay == 1) {
                                       speech = getContext().getString(R.string.a_minute_delay_on_road, AppUtils.formatPlate(newTrafficJam.getRoad()));
                                    } else {
                                       speech = getContext().getString(R.string.speech_traffic_jam_variation_2, String.valueOf(delay), AppUtils.formatPlate(newTrafficJam.getRoad()));
                                    }
                                 }
                                 // Fall back to the road and the short description
                                 if (TextUtils.isEmpty(speech)) {
                                    speech = String.format(getContext().getString(R.string.speech_traffic_jam_variation_3), AppUtils.formatPlate(newTrafficJam.getRoad()), newTrafficJam.getShortDescription(getContext()));
                                 }
                              }
                              speak(trafficJamSoundFile, speech);
                           }
                           return null;
                        });
                        vibrateForAlert();
                        // Device warning
                        {
                           android.content.Context cxt = context;
                           AlertPlayer alertPlayer = AlertPlayer.INSTANCE;
                           boolean hasEvnoTro = TalririxDeviceManager.Companion.getInstance(cxt).isEnabled();
                           if (alertPlayer.isEnabled()) {
                              ReportWarningCounter reportWarningCounter = new ReportWarningCounter(newTrafficJam, cxt);
                              FmOneWarningsCallback fmOneWarningsCallback = new FmOneWarningsCallback(hasEvnoTro, reportWarningCounter);
                              alertPlayer.play(cxt, fmOneWarningsCallback);
                           }

                        }

                     }
                     // Traffic jam notifications use the fixed id 87690 and are skipped in the
                     // variant that isTruckmeisterVariant detects.
                     if (!AppVariant.isTruckmeisterVariant() && shouldShowNotifications()) {
                        int notificationID = 87690;
                        showNotification(AlertNotifications.trafficJamNotification(getContext(), newTrafficJam, notificationID, !activeNotificationIds.contains(notificationID)), notificationID);
                        showReportDialog(newTrafficJam);
                     }

                     // We only update the events when a new session has started
                     updateActiveEvents(newTrafficJam);
                  } else {
                     Context logContext = getContext();
                     LOG.info(LogHelper.PREFIX + " " + LogHelper.TYPE_TRAFFIC_JAM + " " + LogHelper.CHANGE + " " + LogHelper.formatLocationWithDetails(logContext, LocationHistory.lastLocation) + " "
                             + LogHelper.formatTrafficJam(logContext, activeTrafficJam) + " " + LogHelper.formatTrafficJam(logContext, newTrafficJam));
                  }
                  activeTrafficJam = newTrafficJam;
               } else {
                  activeTrafficJam = null;
                  // The jam's notification is cancelled directly through notificationManager with
                  // its fixed id.
                  notificationManager.cancel(87690);
                  if (shouldNotify) {
                     speechNotifier.playAlarm(newTrafficJam, false, silentTts -> {
                        String trafficJamSoundFile = silentTts ? "" : getTrafficJamMessage(false);

                        if (!ttsHelper.playSoundForReport(trafficJamSoundFile, newTrafficJam, false)) {
                           String speech = "";
                           // With empty text, speak() takes its last branch and only plays the end
                           // sound file.
                           speak(trafficJamSoundFile, speech);
                        }
                        return null;
                     });
                     vibrateForAlert();
                  }
                  if (shouldShowNotifications() && !AppVariant.isTruckmeisterVariant()) {
                     showAlertDialog(newTrafficJam);
                  }

                  // On a jam stop a CITS monitoring event and alert for END_OF_TRAFFIC_JAM are
                  // sent, but only when a last location is known.
                  CitsAlertSender instance = CitsAlertSender.INSTANCE;
                  Location lastLocation = LocationHistory.lastLocation;
                  UseCase useCase = UseCase.END_OF_TRAFFIC_JAM;
                  if (lastLocation != null) {
                     instance.send(context, useCase,
                             new MonitoringEvent(instance.getId(), lastLocation, System.currentTimeMillis(), null, 8, null),
                             new MonitoringAlert(null, lastLocation, System.currentTimeMillis(), null, 9, null));
                  }
               }

               List<AlertedReport> currentAlerts = getAlertedReports();
               // Same pairing as for ElneTro: REMOVED is sent only for a jam equal to the one that
               // produced ALERTED.
               if (isStart && notifiedTrafficJam == null) {
                  notifiedTrafficJam = newTrafficJam;
                  AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(newTrafficJam, NotificationType.ALERTED, currentAlerts.size()));
               } else if (!isStart && newTrafficJam.equals(notifiedTrafficJam)) {
                  notifiedTrafficJam = null;
                  AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(newTrafficJam, NotificationType.REMOVED, currentAlerts.size()));
               }
               AppNotificationBus.getBusAlertedReports().subject.onNext(currentAlerts);

               // Write log
               Context logContext = getContext();
               String logLine = LogHelper.PREFIX + " " + LogHelper.TYPE_TRAFFIC_JAM + " " + (isStart ? LogHelper.START : LogHelper.STOP) + " " + LogHelper.formatLocationWithDetails(logContext, LocationHistory.lastLocation) + " "
                       + LogHelper.formatTrafficJam(logContext, newTrafficJam);
               if (!TextUtils.isEmpty(logLine)) {
                  LOG.info(logLine);
               }

            }

         }
      } else if (report instanceof CitsLaneClosed) {
         // Lane closures are handled only outside the variant that isTruckmeisterVariant detects,
         // and only when dynamic max speed for closed lanes is enabled, a CITS base URL is set, or
         // the CITS matrix is enabled.
         CitsLaneClosed lanesClosed = (CitsLaneClosed) report;

         if (!AppVariant.isTruckmeisterVariant() && (PreferenceKeys.extraClosedLanesDynamicMaxSpeed.isEnabled(context)
                 || app.alert.PreferenceKeys.citsBaseUrl.getValue(context) != null || PreferenceKeys.citsMatrixEnabled.isEnabled(context))) {

            // Only the first start while no closure is active can alert; later starts just refresh
            // the slot and the list.
            boolean shouldBeShown = isStart && activeLaneClosed == null;
            boolean newState = isStart;
            if (isStart) {
               activeLaneClosed = lanesClosed;
            } else {
               activeLaneClosed = null;
            }

            // Built after the slot changes, so the published list reflects this start or stop.
            List<AlertedReport> currentAlerts = getAlertedReports();

            if (shouldBeShown) {
               // While heading towards the previous lane closure, only alert again for another type or when out of range
               boolean shouldBeAlertedForNewLaneClosedType = true;
               // Repeat suppression: if the driver is still heading toward the last alerted
               // closure (bearing to it within 50 degrees of the current bearing), a new alert is
               // given only for a different closure type or when beyond alertRadius + 200. For
               // example, heading 90 with the old closure at bearing 120 gives a difference of 30;
               // the same type within 1200 stays silent.
               if (this.lastLaneClosedLocation != null && laneClosedType != null) {
                  Location currentLocation = LocationHistory.lastLocation;
                  if (currentLocation != null && AppUtils.angleDifference(AppUtils.bearingBetween(currentLocation, lastLaneClosedLocation), currentLocation.getBearing()) <= 50.0F) {
                     shouldBeAlertedForNewLaneClosedType = lanesClosed.getLaneClosedType() != laneClosedType ||
                             !AppUtils.isWithinRange(currentLocation, lastLaneClosedLocation, this.alertRadius + 200);
                  }
               }
               if (shouldBeAlertedForNewLaneClosedType) {

                  if (PreferenceKeys.enableCustomSpokenWarnings.isEnabled(context)) {
                     // activeLaneClosed is the report just stored, since this block runs only on a
                     // start. Speech is only attempted when custom spoken warnings are on;
                     // otherwise there is no sound here.
                     if (!ttsHelper.playSoundForReport("", activeLaneClosed, newState)) {
                        String upcomingMessage = activeLaneClosed.getUpcomingMessage(getContext());
                        speak("", TextUtils.isEmpty(upcomingMessage) ? activeLaneClosed.getLaneClosedTitle(getContext()) : upcomingMessage);
                     }
                  }
                  if (shouldShowNotifications()) {
                     // Fixed id 3256; a closure stop does not cancel it, and it stays until onStop
                     // cancels every tracked id.
                     showNotification(AlertNotifications.laneClosedNotification(getContext(), activeLaneClosed), 3256);
                  }
                  // Device warning
                  {
                     AlertPlayer alertPlayer = AlertPlayer.INSTANCE;
                     // Lane closures always play through the shared CitsVmsCounter.
                     alertPlayer.play(context, CitsVmsCounter.instance);
                  }
                  // Remembered only after an alert, so suppressed closures do not move the
                  // reference point.
                  lastLaneClosedLocation = lanesClosed.getLocation();
                  laneClosedType = lanesClosed.getLaneClosedType();
                  logReportEvent(lanesClosed);
               }
            }

            AppNotificationBus.getBusAlertedReports().subject.onNext(currentAlerts);
         }
      } else if (report instanceof EarlyWarningReport) {

         EarlyWarningReport earlyWarningReport = (EarlyWarningReport) report;
         if (isStart) {
            // Both flags are computed before the slot is overwritten. A change means a different
            // distance only: an update at the same distance sends nothing.
            final boolean wasNewReport = this.earlyWarningReport == null;
            final boolean reportChanged = this.earlyWarningReport == null || this.earlyWarningReport.getDistance() != earlyWarningReport.getDistance();
            this.earlyWarningReport = earlyWarningReport;

            List<AlertedReport> currentAlerts = getAlertedReports();

            if (wasNewReport) {
               AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(earlyWarningReport, NotificationType.ALERTED, currentAlerts.size()));
               AppNotificationBus.getBusAlertedReports().subject.onNext(currentAlerts);
               if (shouldShowNotifications()) {
                  // The notification id is the report's hashCode, so the stop path can cancel it
                  // only if the ending report has the same hashCode.
                  showNotification(AlertNotifications.earlyWarningReportNotification(getContext(), earlyWarningReport, earlyWarningReport.hashCode(), true), earlyWarningReport.hashCode());
               }
               // Early warnings use the incident sound preference; speech is the free text when
               // present, otherwise the short description.
               speechNotifier.playAlarm(earlyWarningReport, true, silentTts -> {
                  String trafficJamSoundFile = silentTts ? "" : AppPreferences.getString(getContext(), AppPreferences.signalIncidentSound);
                  if (!ttsHelper.playSoundForEarlyWarning(trafficJamSoundFile, earlyWarningReport.getEarlyWarningTypeEnum())) {
                     String speech;
                     if (earlyWarningReport.hasFreeText()) {
                        speech = earlyWarningReport.getFreeText();
                     } else {
                        speech = earlyWarningReport.getShortDescription(getContext());
                     }
                     speak(trafficJamSoundFile, speech);
                  }
                  return null;
               });
               // Device warning
               {
                  android.content.Context cxt = context;
                  EarlyWarningTypeEnum earlyWarningTypeEnum = earlyWarningReport.getEarlyWarningTypeEnum();
                  AlertPlayer alertPlayer = AlertPlayer.INSTANCE;
                  boolean hasEvnoTro = TalririxDeviceManager.Companion.getInstance(cxt).isEnabled();
                  // Early warnings always reach AlertPlayer with a counter for their type.
                  EarlyWarningCounter counter = new EarlyWarningCounter(earlyWarningTypeEnum);
                  FmOneWarningsCallback fmOneWarningsCallback = new FmOneWarningsCallback(hasEvnoTro, counter);
                  alertPlayer.play(cxt, fmOneWarningsCallback);
               }
               logReportEvent(earlyWarningReport);
            } else if (reportChanged) {
               AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(earlyWarningReport, NotificationType.UPDATED, currentAlerts.size()));
            }
         } else {
            // A stop empties the slot whatever report it held; the REMOVED event and the cancelled
            // id come from the ending report.
            this.earlyWarningReport = null;

            List<AlertedReport> currentAlerts = getAlertedReports();
            AppNotificationBus.getBusAlertedReports().subject.onNext(currentAlerts);

            AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(earlyWarningReport, NotificationType.REMOVED, currentAlerts.size()));
            cancelNotification(earlyWarningReport.hashCode());
         }

      } else {
         // Point reports: speed traps, WelreNix, police hotspots, incidents and CITS base reports.
         // The location is read once, so alert, log and events use the same fix.
         Location currentLocation = LocationHistory.lastLocation;

         // On start, true only when the report was newly added (not a duplicate and not a muted
         // WelreNix); on stop, true only when it was pending. A stop for a report never added
         // therefore does nothing.
         boolean shouldNotify = isStart ? addReport(report) : removeReport(report);

         if (shouldNotify && isStart) {
            // New reports are only alerted while moving
            Float speed = LocationHistory.getSpeedKmh();
            // New reports alert only at 5 km/h or more: 4.9 or an unknown speed gives no alert.
            // The report stays in pendingReports, so a later start for it goes to updateReport and
            // never alerts.
            shouldNotify = speed != null && speed >= 5;
         }

         if (shouldNotify) {
            logLowAccuracy(currentLocation);

            if (report.isSpeedTrap()) {
               final SpeedTrap speedTrap = report.speedTrap();
               if (isStart) {
                  if (shouldShowNotifications()) {
                     // Point report notifications use the report's hashCode as id, matching
                     // cancelNotification(report.hashCode()) on stop.
                     int notificationID = speedTrap.hashCode();
                     showNotification(AlertNotifications.speedTrapNotification(getContext(), speedTrap, notificationID, !activeNotificationIds.contains(notificationID)), notificationID);
                     showReportDialog(speedTrap);
                  }
                  speechNotifier.playAlarm(speedTrap, true, silentTts -> {
                     String signalSound = silentTts ? "" : getReportSoundPreference(speedTrap);
                     if (!ttsHelper.playSoundForReport(signalSound, speedTrap)) {
                        String speech;
                        // Reports of the SpeedTrapHmp kind speak their hectometer value; other
                        // speed traps use a generic phrase.
                        if (speedTrap.isSpeedTrapHmp()) {
                           speech = getContext().getString(R.string.tts_speed_trap_nl, String.valueOf(speedTrap.speedTrapHmp().getHectometer()));
                        } else {
                           speech = getContext().getString(R.string.tts_speed_trap_other);
                        }
                        speak(signalSound, speech);
                     }
                     return null;
                  });

                  // Speed traps use the double-pulse patterns with repeat index -1, meaning the
                  // pattern plays once.
                  if (vibrator != null) {
                     vibrator.cancel();
                     if (AppPreferences.getBoolean(getContext(), AppPreferences.signalVibrateLong)) {
                        vibrator.vibrate(TRAP_VIBRATE_LONG_PATTERN, -1);
                     } else if (AppPreferences.getBoolean(getContext(), AppPreferences.signalVibrate)) {
                        vibrator.vibrate(TRAP_VIBRATE_PATTERN, -1);
                     }
                  }
                  // Device warning
                  {
                     android.content.Context cxt = context;
                     AlertPlayer alertPlayer = AlertPlayer.INSTANCE;
                     boolean hasEvnoTro = TalririxDeviceManager.Companion.getInstance(cxt).isEnabled();
                     if (alertPlayer.isEnabled()) {
                        ReportWarningCounter reportWarningCounter = new ReportWarningCounter(speedTrap, cxt);
                        FmOneWarningsCallback fmOneWarningsCallback = new FmOneWarningsCallback(hasEvnoTro, reportWarningCounter);
                        alertPlayer.play(cxt, fmOneWarningsCallback);
                     }
                  }
                  // Records the passed trap with its road for drive statistics.
                  DriveSession.passedSpeedTraps.put(System.currentTimeMillis(), speedTrap.getRoad());
               }
            } else if (report.isWelreNix()) {
               final WelreNix welreNix = report.welreNix();
               if (isStart) {
                  if (shouldShowNotifications()) {
                     int notificationID = welreNix.hashCode();
                     showNotification(AlertNotifications.welreNixNotification(getContext(), welreNix, notificationID, !activeNotificationIds.contains(notificationID)), notificationID);
                     showReportDialog(welreNix);
                  }
                  speechNotifier.playAlarm(welreNix, true, silentTts -> {
                     String signalSound = silentTts ? "" : getReportSoundPreference(welreNix);
                     if (!ttsHelper.playSoundForReport(signalSound, welreNix)) {
                        speak(signalSound, welreNix.getWelreNixType().getLocalizedTTS(getContext()));
                     }
                     return null;
                  });

                  if (vibrator != null) {
                     vibrator.cancel();
                     if (AppPreferences.getBoolean(getContext(), AppPreferences.signalVibrateLong)) {
                        vibrator.vibrate(CAM_VIBRATE_LONG_PATTERN, -1);
                     } else if (AppPreferences.getBoolean(getContext(), AppPreferences.signalVibrate)) {
                        vibrator.vibrate(CAM_VIBRATE_PATTERN, -1);
                     }
                  }

                  // Device warning
                  {
                     android.content.Context cxt = context;
                     AlertPlayer alertPlayer = AlertPlayer.INSTANCE;
                     boolean hasEvnoTro = TalririxDeviceManager.Companion.getInstance(cxt).isEnabled();
                     if (alertPlayer.isEnabled()) {
                        ReportWarningCounter reportWarningCounter = new ReportWarningCounter(welreNix, cxt);
                        FmOneWarningsCallback fmOneWarningsCallback = new FmOneWarningsCallback(hasEvnoTro, reportWarningCounter);
                        alertPlayer.play(cxt, fmOneWarningsCallback);
                     }
                  }

                  // WelreNix alerts store the whole report in drive statistics, keyed by time.
                  DriveSession.passedSpeedCams.put(System.currentTimeMillis(), welreNix);
               }
            } else if (report.isPoliceHotspot()) {
               final PoliceHotspot policeHotspot = report.policeHotspot();
               if (isStart) {
                  if (shouldShowNotifications()) {
                     // Police hotspots get a toast but no system notification.
                     showReportDialog(policeHotspot);
                  }
                  speechNotifier.playAlarm(policeHotspot, true, silentTts -> {
                     String signalSound = silentTts ? "" : getReportSoundPreference(policeHotspot);
                     if (!ttsHelper.playSoundForReport(signalSound, policeHotspot)) {
                        speak(signalSound, getContext().getString(R.string.common_hotspot));
                     }
                     return null;
                  });
                  vibrateForAlert();
                  // Device warning
                  {
                     android.content.Context cxt = context;
                     AlertPlayer alertPlayer = AlertPlayer.INSTANCE;
                     boolean hasEvnoTro = TalririxDeviceManager.Companion.getInstance(cxt).isEnabled();
                     if (alertPlayer.isEnabled()) {
                        ReportWarningCounter reportWarningCounter = new ReportWarningCounter(policeHotspot, cxt);
                        FmOneWarningsCallback fmOneWarningsCallback = new FmOneWarningsCallback(hasEvnoTro, reportWarningCounter);
                        alertPlayer.play(cxt, fmOneWarningsCallback);
                     }

                  }
               }
            } else if (report.isIncident()) {
               final Incident incident = report.incident();
               if (isStart) {
                  // In the variant that isTruckmeisterVariant detects, incidents raise no sound,
                  // toast or vibration, but they are still stored, logged and published below.
                  if (!AppVariant.isTruckmeisterVariant()) {
                     if (shouldShowNotifications()) {
                        // Only rateable incidents get a system notification; every incident gets
                        // the toast.
                        if (incident.isRateable()) {
                           int notificationID = incident.hashCode();
                           showNotification(AlertNotifications.incidentNotification(getContext(), incident, notificationID, !activeNotificationIds.contains(notificationID)), notificationID);
                        }
                        showReportDialog(incident);
                     }
                     speechNotifier.playAlarm(incident, true, silentTts -> {
                        Pair<String, Boolean> result = incident.getIncidentType().getTTSString(context, incident);
                        String signalSound = silentTts ? "" : getReportSoundPreference(incident);

                        // getTTSString returns the text and a flag. When the flag is true, speech
                        // is used and playSoundForReport is not called at all; otherwise speech is
                        // only the fallback.
                        if (result.getSecond() || !ttsHelper.playSoundForReport(signalSound, incident)) {
                           String speech;
                           // Typed incidents are spoken inside the tts_incident template; OTHER
                           // speaks the returned text as is.
                           if (incident.getIncidentType() != IncidentType.OTHER) {
                              speech = getContext().getString(R.string.tts_incident, result.getFirst());
                           } else {
                              speech = result.getFirst();
                           }
                           speak(signalSound, speech);
                        }
                        return null;
                     });
                     vibrateForAlert();
                     // Device warning
                     {
                        android.content.Context cxt = context;
                        AlertPlayer alertPlayer = AlertPlayer.INSTANCE;
                        boolean hasEvnoTro = TalririxDeviceManager.Companion.getInstance(cxt).isEnabled();
                        if (alertPlayer.isEnabled()) {
                           ReportWarningCounter reportWarningCounter = new ReportWarningCounter(incident, cxt);
                           FmOneWarningsCallback fmOneWarningsCallback = new FmOneWarningsCallback(hasEvnoTro, reportWarningCounter);
                           alertPlayer.play(cxt, fmOneWarningsCallback);
                        }
                     }
                  }
               }
            } else if (CitsUtilKt.isCitsBaseReport(report)) {
               // Only roadworks and bridge closures map to a CITS use case. The monitoring pair is
               // sent only when both the report and the current location are known; the report
               // bearing is the current heading cast to int.
               final CitsBaseReport citsReport = (CitsBaseReport) report;
               CitsAlertSender instance = CitsAlertSender.INSTANCE;
               UseCase useCase = null;
               if (citsReport instanceof CitsRoadWorks) {
                  useCase = UseCase.INCIDENT_ROADWORKS;
               } else if (citsReport instanceof CitsBridgeClosed) {
                  useCase = UseCase.BRIDGE_OPEN;
               }
               if (useCase != null) {
                  Location location = citsReport.getLocation();
                  if (location != null) {
                     Location currentLocation1 = LocationHistory.lastLocation;
                     if (currentLocation1 != null) {
                        instance.send(context, useCase,
                                new MonitoringEvent(citsReport.getId(), location, System.currentTimeMillis(), ((int) currentLocation1.getBearing())),
                                new MonitoringAlert(null, currentLocation1, System.currentTimeMillis(), null, 9, null));
                     }
                  }
               }
               if (!AppVariant.isTruckmeisterVariant()) {
                  // CITS reports get only a subtle beep with no speech, plus toast and vibration,
                  // outside the variant that isTruckmeisterVariant detects.
                  speak(AlertSound.SUBTLE_BEEP.fileName, "");
                  if (shouldShowNotifications()) {
                     showReportDialog(citsReport);
                  }
                  vibrateForAlert();
               }
            }

            if (isStart) {
               updateActiveEvents(report);
            }

            if (!isStart) {
               // Removed reports also lose their notification
               cancelNotification(report.hashCode());
            }

            // Write log
            Context logContext = getContext();
            // Only speed traps, WelreNix, police hotspots and incidents produce a log line; for
            // other types logLine stays empty and nothing is written. A missing bearing is logged
            // as -1.
            String logLine = "";
            if (report.isSpeedTrap()) {
               if (report.isSpeedTrapHmp()) {
                  SpeedTrapHmp speedTrapHmp = (SpeedTrapHmp) report;
                  logLine = LogHelper.PREFIX + " " + LogHelper.TYPE_SPEED_TRAP + " " + (isStart ? LogHelper.START : LogHelper.STOP) + " " + LogHelper.formatLocationWithDetails(logContext, currentLocation) + " "
                          + String.format("[SPEEDTRAP-NL:%s,%s,%s,%s]", speedTrapHmp.getId(), LogHelper.formatLocation(logContext, speedTrapHmp.getLocation()),
                          speedTrapHmp.getHectometer(), Integer.valueOf(DirectionType.toCode(speedTrapHmp.getTrapHmpDirection())));
               } else {
                  SpeedTrap speedTrap = report.speedTrap();
                  logLine = LogHelper.PREFIX + " " + LogHelper.TYPE_SPEED_TRAP + " " + (isStart ? LogHelper.START : LogHelper.STOP) + " " + LogHelper.formatLocationWithDetails(logContext, currentLocation) + " "
                          + String.format("[SPEEDTRAP-EU:%s,%s,%s,%s]", speedTrap.getId(), LogHelper.formatLocation(logContext, speedTrap.getLocation()),
                          speedTrap.getBearing1() != null ? (Object) speedTrap.getBearing1() : Integer.valueOf(-1),
                          speedTrap.getBearing2() != null ? (Object) speedTrap.getBearing2() : Integer.valueOf(-1));
               }
            } else if (report.isWelreNix()) {
               WelreNix welreNix = (WelreNix) report;
               logLine = LogHelper.PREFIX + " " + LogHelper.TYPE_SPEED_CAM + " " + (isStart ? LogHelper.START : LogHelper.STOP) + " " + LogHelper.formatLocationWithDetails(logContext, currentLocation) + " "
                       + String.format("[SPEEDCAM:%s,%s,%s,%s]", welreNix.getId(), LogHelper.formatLocation(logContext, welreNix.getLocation()),
                       welreNix.getBearing1() != null ? (Object) welreNix.getBearing1() : Integer.valueOf(-1),
                       welreNix.getBearing2() != null ? (Object) welreNix.getBearing2() : Integer.valueOf(-1));
            } else if (report.isPoliceHotspot()) {
               PoliceHotspot policeHotspot = (PoliceHotspot) report;
               logLine = LogHelper.PREFIX + " " + LogHelper.TYPE_POLICE_HOTSPOT + " " + (isStart ? LogHelper.START : LogHelper.STOP) + " " + LogHelper.formatLocationWithDetails(logContext, currentLocation) + " "
                       + String.format("[POLICEHOTSPOT:%s,%s]", policeHotspot.getHmp(), LogHelper.formatLocation(logContext, policeHotspot.getLocation()));
            } else if (report.isIncident()) {
               Incident incident = (Incident) report;
               logLine = LogHelper.PREFIX + " " + LogHelper.TYPE_INCIDENT + " " + (isStart ? LogHelper.START : LogHelper.STOP) + " " + LogHelper.formatLocationWithDetails(logContext, currentLocation) + " "
                       + String.format("[INCIDENT:%s,%s,%s,%s,%s]", incident.getId(), incident.getRoad(), LogHelper.formatLocation(logContext, incident.getLocation()),
                       incident.getBearing1() != null ? (Object) incident.getBearing1() : Integer.valueOf(-1),
                       incident.getBearing2() != null ? (Object) incident.getBearing2() : Integer.valueOf(-1));
            }
            if (!TextUtils.isEmpty(logLine)) {
               LOG.info(logLine);
            }

            // Every handled point report publishes one ALERTED or REMOVED event plus the current
            // list; the analytics event below follows only on starts.
            List<AlertedReport> currentAlerts = getAlertedReports();
            AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(report, isStart ? NotificationType.ALERTED : NotificationType.REMOVED, currentAlerts.size()));
            AppNotificationBus.getBusAlertedReports().subject.onNext(currentAlerts);

            if (isStart) {
               logReportEvent(report);
            }
         } else if (isStart) {
            // A repeated start for a pending report, or one added below 5 km/h, refreshes the
            // stored copy through updateReport instead of alerting.
            updateReport(report);
         }
      }
   }

   /**
    * Returns whether a trajectory report may alert, despite its name. It drops entries older than
    * 15 minutes, records this hit, then counts hits with the same hashCode. For example, hits at
    * 0, 3, 6 and 9 minutes give a count of 4 on the fourth, so it returns false; at 16 minutes the
    * first hit has expired.
    */
   public final boolean shouldThrottleTrajectory(BaseTrajectReport speedCheck) {
      final boolean isWhitelabel = AppVariant.isTruckmeisterVariant();
      if (isWhitelabel) {
         return false;
      }
      boolean shouldNotify = true;
      synchronized (trajectoryLock) {
         // Remove all entries over 15 minutes
         List<Map.Entry<Long, Integer>> entries = new ArrayList<>(trajectoryHits.entrySet());
         for (Map.Entry<Long, Integer> entry : entries) {
            // Math.abs also drops entries stamped in the future, for example after the clock was
            // set back.
            if (Math.abs(System.currentTimeMillis() - entry.getKey()) > TimeUnit.MINUTES.toMillis(15)) {
               trajectoryHits.remove(entry.getKey());
            }
         }
         // Add current entry
         trajectoryHits.put(System.currentTimeMillis(), speedCheck.hashCode());
         // Now calculate number of current hashcodes
         int count = 0;
         for (Map.Entry<Long, Integer> entry : trajectoryHits.entrySet()) {
            if (entry.getValue() == speedCheck.hashCode()) {
               count++;
            }
         }
         if (count > 3) {
            shouldNotify = false;
         }
      }
      return shouldNotify;
   }

   /**
    * Sound file preference for a jam start when true, for its end when false.
    */
   public final String getTrafficJamMessage(boolean isEnabled) {
      return isEnabled ? PreferenceKeys.signalSoundFile.getValue(context) : PreferenceKeys.signalSoundFileEnd.getValue(context);
   }

   /**
    * Logs a line when the fix's reported accuracy radius is 50 m or worse: 50 is logged, 49.9 is
    * not. A null location is ignored.
    */
   public final void logLowAccuracy(Location location) {
      if (location != null && location.getAccuracy() >= 50) {
         Context context = getContext();
         String logLine = "[LOW ACCURACY] " + LogHelper.formatLocationWithDetails(context, location);
         if (!logLine.equals("")) {
            LOG.info(logLine);
         }
      }
   }

   /**
    * End-of-report toast, shown directly on the calling thread, unlike showReportDialog, which
    * posts to the main looper.
    */
   public void showAlertDialog(BaseReport report) {
      new ReportEndToast(getContext(), report).show();
      acquireWakeLock();
   }

   /**
    * Publishes the list and an UPDATED event only when replaceReport found something to replace.
    */
   public void updateReport(BaseReport report) {
      boolean updated = replaceReport(report);
      if (updated) {
         List<AlertedReport> currentAlerts = getAlertedReports();
         AppNotificationBus.getBusAlertedReports().subject.onNext(currentAlerts);
         AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(report, NotificationType.UPDATED, currentAlerts.size()));
      }
   }

   /** The signal cards: replaces the stored report, publishing the change only when notify is set. */
   public void updateReport(BaseReport report, boolean notify) {
      if (notify) {
         updateReport(report);
      } else {
         replaceReport(report);
      }
   }

   /** The signal cards: removes the report, publishing the change only when notify is set. */
   public boolean removeReport(BaseReport report, boolean notify) {
      boolean removed = removeReport(report);
      if (removed && notify) {
         List<AlertedReport> currentAlerts = getAlertedReports();
         AppNotificationBus.getBusAlertedReports().subject.onNext(currentAlerts);
         AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(report, NotificationType.REMOVED, currentAlerts.size()));
      }
      return removed;
   }

   /**
    * ElneTro and TrafficJam replace their slot when it is occupied, even if the stored report is a
    * different one. Other reports remove every pending entry equal to the new one and add the new
    * instance, so it moves to the end of the insertion order. For example, pending A, B, C with a
    * new B gives A, C, B. Returns false when nothing equal was pending.
    */
   public final boolean replaceReport(BaseReport report) {
      synchronized (lock) {
         if (report.isElneTro() && activeElneTro != null) {
            activeElneTro = report.elneTro();
            return true;
         } else if (report.isTrafficJam() && activeTrafficJam != null) {
            activeTrafficJam = report.trafficJam();
            return true;
         } else {
            boolean replaced = false;
            Iterator<BaseReport> iterator = pendingReports.iterator();
            while (iterator.hasNext()) {
               if (iterator.next().equals(report)) {
                  iterator.remove();
                  replaced = true;
               }
            }
            if (replaced) {
               pendingReports.add(report);
               return true;
            }
            return false;
         }
      }
   }

   /**
    * Muted either by id in the ignored list or by its type's category setting.
    */
   public final boolean isWelreNixMuted(WelreNix welreNix) {
      return welreNixIgnoredIds.contains(welreNix.getId()) || welreNix.getWelreNixType().isWelreNixTypeMutedFromCategory(getContext());
   }

   /**
    * Records the id so builders know it was shown and onStop can cancel it.
    */
   public void showNotification(Notification notification, int id) {
      notificationManager.notify(id, notification);
      activeNotificationIds.add(id);
   }

   /**
    * Muted WelreNix reports are rejected before taking the lock. LinkedHashSet.add returns false
    * for an equal report, which handleReport treats as an update.
    */
   public final boolean addReport(BaseReport report) {
      if (report.isWelreNix() && isWelreNixMuted(report.welreNix())) {
         return false;
      }
      synchronized (lock) {
         return pendingReports.add(report);
      }
   }

   @Override
   public String getName() {
      return "AppNotificationService";
   }

   /**
    * Replaces the collections with new ones instead of clearing them, all under lock, so later
    * reads see the new collections.
    */
   public final void resetState() {
      synchronized (lock) {
         dismissedReports = new HashSet<>();
         activeTrafficJam = null;
         activeLaneClosed = null;
         activeElneTro = null;
         pendingReports = new LinkedHashSet<>();
         activeNotificationIds = new HashSet<>();
         earlyWarningReport = null;
         trajectoryHits = new HashMap<>();
         notifiedTrafficJam = null;
         notifiedElneTro = null;
      }
   }

   /**
    * Cancels the system notification and forgets the id; unknown ids are harmless for both calls.
    */
   public void cancelNotification(int notificationId) {
      notificationManager.cancel(notificationId);
      activeNotificationIds.remove(notificationId);
   }

   /**
    * Plays the sound file and/or speaks the text, depending on what is given and on the spoken warnings setting
    */
   public final void speak(String soundFile, String text) {
      // Three cases: with spoken warnings on and both a sound file and text, sound then speech;
      // with spoken warnings on and only text, speech only; any other case plays just the sound
      // file, even when it is empty.
      if (PreferenceKeys.enableCustomSpokenWarnings.isEnabled(context) && !soundFile.isEmpty() && !text.isEmpty()) {
         speechManager.playSoundAndSpeakTTS(soundFile, text, null, true, null);
      } else if (PreferenceKeys.enableCustomSpokenWarnings.isEnabled(context) && soundFile.isEmpty() && !text.isEmpty()) {
         speechManager.speakTTS(text, null, null);
      } else {
         speechManager.playSound(soundFile, null);
      }
   }

   @Override
   public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Only the enable flags and filter keys trigger a reload; other preference changes are
      // ignored.
      if (key.equals(app.alert.PreferenceKeys.filemeldingenEnabled.key) || key.equals(app.alert.PreferenceKeys.signalPaal.key) || key.equals(app.alert.PreferenceKeys.signalTraject.key) || key.equals(app.alert.PreferenceKeys.fmProHotspotsEnabled.key) || key.equals(AppPreferences.flitspaalFilterId.getKey()) || key.equals(AppPreferences.flitspaalFilterTypes.getKey()) || key.equals(AppPreferences.incidentFilterId.getKey())) {
         reloadSettings();
      }
   }

   @Override
   public void onStart() {

      // Registered before the first load, so later changes to the filter keys reach
      // reloadSettings.
      preferences.registerOnSharedPreferenceChangeListener(this);
      reloadSettings();

      // Traffic jam cache updates are handled on the computation scheduler. The map is keyed by
      // route id for the first check and by country for the refresh.
      addSubscription(AppUtils.getTrafficJamsCache().subscribe(trafficJams -> {
         // If the active jam is missing from the current route's list, it is discarded, the slot
         // is cleared, and a null is pushed to the trigger subject.
         if (activeTrafficJam != null && !trafficJams.get(RouteIds.currentId).contains(activeTrafficJam)) {
            discardReport(activeTrafficJam);
            activeTrafficJam = null;
            AppUtils.getTriggerTrafficJamsCache().subject.onNext(null);
         }
         if (activeTrafficJam != null) {
            // Otherwise the equal jam from the fresh list replaces the stored instance so its
            // latest data is shown, and UPDATED is published once.
            for (TrafficJam trafficJam : trafficJams.get(activeTrafficJam.getCountry())) {
               if (activeTrafficJam != null && trafficJam.equals(activeTrafficJam)) {
                  this.activeTrafficJam = trafficJam;
                  List<AlertedReport> currentAlerts = getAlertedReports();
                  AppNotificationBus.getBusAlertedReports().subject.onNext(currentAlerts);
                  AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(activeTrafficJam, NotificationType.UPDATED, currentAlerts.size()));
                  break;
               }
            }
         }
      }, rx.schedulers.Schedulers.computation()));

      addSubscription(GPSConnectionManager.getInstance().subscribe(status -> {
         if (status == GpsStatus.BAD_GPS) {
            // Only show GPS warning when driving
            mainHandler.postDelayed(() -> {
               if (DriveSession.currentDriveState.isDriving()) {
                  showNotification(AlertNotifications.badGpsNotification(getContext()), 25060);
               }
            }, TimeUnit.SECONDS.toMillis(30));
         } else {
            // Any other status cancels the GPS notification and drops the pending delayed check,
            // together with every other callback queued on mainHandler.
            cancelNotification(25060);
            mainHandler.removeCallbacksAndMessages(null);
         }
      }));

   }

   @Override
   public void onStop() {
      // Null-checked, since onStop may run without preferences set.
      if (preferences != null) {
         preferences.unregisterOnSharedPreferenceChangeListener(this);
      }
      // An empty list tells observers that no alerts remain.
      AppNotificationBus.getBusAlertedReports().subject.onNext(new ArrayList<>());
      mainHandler.removeCallbacksAndMessages(null);
      // Cancelled before resetState, which replaces activeNotificationIds with a new set and would
      // lose these ids.
      for (Integer id : activeNotificationIds) {
         notificationManager.cancel(id);
      }
      activeNotificationIds.clear();
      resetState();
   }

   /** The user answered the stationary speed trap question; one not confirmed stops alerting. */
   public void confirmStationaryFlitser(SpeedTrap speedTrap, boolean confirmed) {
      // A confirmed trap, or a null one, changes nothing.
      if (!confirmed && speedTrap != null) {
         dismissReport(speedTrap);
      }
   }

   /**
    * Marks the report as dismissed without removing it from pendingReports or its slot, so
    * getAlertedReports lists it as INACTIVE. Publishes only when the report was not already
    * dismissed; removeReport clears the mark.
    */
   public void dismissReport(BaseReport report) {
      // Report was actively dismissed
      boolean updated;
      synchronized (lock) {
         updated = dismissedReports.add(report);
      }
      if (updated) {
         List<AlertedReport> currentAlerts = getAlertedReports();
         AppNotificationBus.getBusAlertedReports().subject.onNext(currentAlerts);
         AppNotificationBus.getBusNotificationEvent().subject.onNext(new NotificationEvent(report, NotificationType.REMOVED, currentAlerts.size()));
      }
   }

   /**
    * INACTIVE for reports in dismissedReports, ACTIVE otherwise.
    */
   public final AlertStatus getAlertStatus(BaseReport report) {
      return dismissedReports.contains(report) ? AlertStatus.INACTIVE : AlertStatus.ACTIVE;
   }

   /**
    * Only incidents and traffic jams are matched. The first current CITS event that matches is
    * confirmed through CitsManager, and any missing service, manager or event list simply skips
    * the step.
    */
   public final void updateActiveEvents(BaseReport report) {
      // Confirm the first matching CITS event for incidents and traffic jams
      CitsManager citsManager = CitsManager.Companion.getInstance(getContext());
      if (report.isIncident() || report.isTrafficJam()) {
         BaseEvent baseEvent = null;

         CITSService citsService = citsManager.getCitsService();
         if (citsService != null) {
            CITSEventManager eventManager = citsService.getEventManager();
            if (eventManager != null) {
               // The events are matched based on the event type
               Iterable<BaseEvent> baseEvents = eventManager.getActualEvents();
               if (baseEvents != null) {
                  for (BaseEvent event : baseEvents) {
                     boolean equivalent = false;
                     if (report instanceof Incident) {
                        if (CitsUtilKt.isCitsIncident(event)) {
                           Incident incident = (Incident) report;
                           IncidentType type = incident.getIncidentType();
                           // An incident matches any CITS incident event, but only when its own
                           // type is ACCIDENT or ROADWORKS; other incident types never match.
                           boolean isAccidentOrRoadworks = type == IncidentType.ACCIDENT || type == IncidentType.ROADWORKS;
                           equivalent = isAccidentOrRoadworks;
                        }
                     } else if (report instanceof TrafficJam) {
                        equivalent = CitsUtilKt.isCitsTrafficJam(event);
                     }

                     if (equivalent) {
                        baseEvent = event;
                        break;
                     }
                  }
               }
            }
         }

         // With no match nothing is confirmed.
         if (baseEvent != null) {
            citsManager.confirmBaseEventIfNeeded(baseEvent);
         }
      }
   }

}
