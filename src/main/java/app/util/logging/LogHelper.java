/*
 * Central logging support: named SLF4J loggers for separate channels, bracketed tag strings used
 * as message prefixes, and formatters that render locations, LatLng points and traffic jams for
 * log lines. It also holds entry points for parking events and for preference-gated channels.
 * Every coordinate formatter reads the logPrivacyData preference through the passed Context and
 * prints [null,null] when it is set. formatTrafficJam goes through formatLatLng, so each path
 * point follows the same rule.
 */
package app.util.logging;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import app.alerts.PreferenceKeys;
import app.log.LogUtil;

import java.util.Arrays;
import java.util.Locale;

import nl.talririx.fmcore.data.model.reports.TrafficJam;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogHelper {
   public static final LogHelper INSTANCE = new LogHelper();
   /**
    * Each logger is looked up by name once, when the class is initialized, and all callers share
    * it.
    */
   public static final Logger generalLog = LoggerFactory.getLogger("log");
   public static final Logger citsLog = LoggerFactory.getLogger("cits");
   public static final Logger dataUsageLog = LoggerFactory.getLogger("data-usage");
   public static final Logger navigationLog = LoggerFactory.getLogger("navigation");
   public static final Logger autostartLog = LoggerFactory.getLogger("autostart");
   public static final Logger truckLog = LoggerFactory.getLogger("truckmeister");
   public static final Logger truckTestReportsLog = LoggerFactory.getLogger("truckmeister_test_reports");
   public static final Logger lfkLog = LoggerFactory.getLogger("lfk");
   public static final Logger socratesAmsterdamLog = LoggerFactory.getLogger("socrates_amsterdam");
   public static final Logger deviceLog = LoggerFactory.getLogger("talririx_device");
   public static final Logger parkingGuidanceLog = LoggerFactory.getLogger("parking_guidance");
   /**
    * The tags are mutable public fields used as message prefixes; the parking methods below, for
    * example, use parkingTag.
    */
   public static String signalTag = "[SIGNAL]";
   public static String changeTag = "[CHANGE]";
   public static String startTag = "[START]";
   public static String stopTag = "[STOP]";
   public static String speedtrapTag = "[SPEEDTRAP]";
   public static String welrenixTag = "[WELRENIX]";
   public static String trafficJamTag = "[TRAFFICJAM]";
   public static String elneTroTag = "[AVG_SPEED_CHECK]";
   public static String incidentTag = "[INCIDENT]";
   public static String policeHotspotTag = "[POLICEHOTSPOT]";
   public static String parkingTag = "[PARKING]";
   public static String notificationTag = "[NOTIFICATION]";
   // The names the callers use for the loggers and tags above.
   public static final Logger LOG = generalLog;
   public static final Logger LOGGER = generalLog;
   public static final Logger logger = generalLog;
   public static final Logger LFK_LOGGER = lfkLog;
   public static final Logger TRUCK_LOGGER = truckLog;
   public static final Logger truckmeisterLogger = truckLog;
   /**
    * These aliases copy the tag values at class initialization, so later assignments to the tag
    * fields above do not change them.
    */
   public static final String PREFIX = signalTag;
   public static final String START = startTag;
   public static final String STOP = stopTag;
   public static final String CHANGE = changeTag;
   public static final String TYPE_SPEED_TRAP = speedtrapTag;
   public static final String TYPE_SPEED_CAM = welrenixTag;
   public static final String TYPE_TRAFFIC_JAM = trafficJamTag;
   public static final String TYPE_AVG_SPEED_CHECK = elneTroTag;
   public static final String TYPE_INCIDENT = incidentTag;
   public static final String TYPE_POLICE_HOTSPOT = policeHotspotTag;

   private LogHelper() {
   }

   /**
    * Coordinates are hidden both for a null location and when logPrivacyData is on. Locale.ENGLISH
    * keeps a dot as the decimal separator, so 52.3731, 4.8926 becomes [52.373100,4.892600].
    */
   public static final String formatLocation(Context context, Location location) {
      String formatted;
      String fallback = "[null,null]";
      if (location != null && !PreferenceKeys.logPrivacyData.get(context)) {
         Locale locale = Locale.ENGLISH;
         Object[] coordinates = new Object[]{location.getLatitude(), location.getLongitude()};
         formatted = String.format(locale, "[%.6f,%.6f]", Arrays.copyOf(coordinates, coordinates.length));
      } else {
         formatted = fallback;
      }

      return formatted;
   }

   /**
    * The first slot reuses formatLocation, the accuracy prints as plain float text and the speed
    * with one decimal. For example, the result is [LOC:[52.373100,4.892600],12.0,3.4].
    */
   public static final String formatLocationWithDetails(Context context, Location location) {
      String formatted;
      String fallback = "[null,null]";
      if (location != null && !PreferenceKeys.logPrivacyData.get(context)) {
         Object[] details = new Object[]{formatLocation(context, location), location.getAccuracy(), null};
         Locale locale = Locale.ENGLISH;
         String speed = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{location.getSpeed()}, 1));
         details[2] = speed;
         formatted = String.format("[LOC:%s,%s,%s]", Arrays.copyOf(details, 3));
      } else {
         formatted = fallback;
      }

      return formatted;
   }

   /**
    * Same privacy rule and six-decimal format as formatLocation, applied to a LatLng.
    */
   public static final String formatLatLng(Context context, LatLng latLng) {
      String formatted;
      String fallback = "[null,null]";
      if (latLng != null && !PreferenceKeys.logPrivacyData.get(context)) {
         Locale locale = Locale.ENGLISH;
         Object[] coordinates = new Object[]{latLng.latitude, latLng.longitude};
         formatted = String.format(locale, "[%.6f,%.6f]", Arrays.copyOf(coordinates, coordinates.length));
      } else {
         formatted = fallback;
      }

      return formatted;
   }

   /**
    * A comma follows each path point and the last character is cut before the bracket closes. With
    * a null or empty path the cut character is the colon, so the section reads [GPSPATH].
    */
   public static final String formatTrafficJam(Context context, TrafficJam trafficJam) {
      StringBuilder pathBuilder = (new StringBuilder()).append("[GPSPATH:");
      Iterable<LatLng> gpsPath = trafficJam.getGpsPath();
      if (gpsPath != null) {
         for (LatLng point : gpsPath) {
            pathBuilder.append(formatLatLng(context, point)).append(',');
         }
      }

      // drop the last character (the trailing separator) before closing the bracket
      String path = pathBuilder.substring(0, pathBuilder.length() - 1);
      // Each field goes through %s, so two points give
      // [TRAFFICJAM:id,road,direction,codes,[GPSPATH:[..],[..]]].
      Object[] details = new Object[]{trafficJam.getId(), trafficJam.getRoad(), trafficJam.getDirectionText(), trafficJam.getAlertCodes(), (new StringBuilder()).append(path).append("]").toString()};
      return String.format("[TRAFFICJAM:%s,%s,%s,%s,%s]", Arrays.copyOf(details, 5));
   }

   /**
    * Writes to the general log; for example, logButtonClick("stop") logs "[PARKING] stop clicked".
    */
   public static final void logButtonClick(String button) {
      generalLog.info(parkingTag + " " + button + " clicked");
   }

   /**
    * A null code is logged as "no response". Otherwise code 404 with action "start" logs
    * "[PARKING] start ended with response code: 404".
    */
   public static final void logParkingActionResponse(Integer responseCode, String action) {
      String response;
      if (responseCode == null) {
         response = "no response";
      } else {
         response = String.valueOf(responseCode.intValue());
      }

      generalLog.info(parkingTag + " " + action + " ended with response code: " + response);
   }

   /**
    * The parking guidance logger gets the message only when extraParkingGuidance is on, while
    * LogUtil.requireMessage receives the same prefixed text either way.
    */
   public static final void logParkingGuidance(Context context, String msg) {
      if (PreferenceKeys.extraParkingGuidance.get(context)) {
         parkingGuidanceLog.info((new StringBuilder()).append("[socrates-parkingguidance] ").append(msg).toString());
      }

      LogUtil.requireMessage((new StringBuilder()).append("[socrates-parkingguidance] ").append(msg).toString());
   }

   // Entry point with default arguments: bit 4 of the mask means no throwable was passed.
   public static void log(LogHelper helper, Context context, String message, Throwable throwable, int defaultMask) {
      // Only the value-4 bit is checked: with a mask of 4 or 5, any passed throwable is dropped
      // and the message is logged at info level.
      if ((defaultMask & 4) != 0) {
         throwable = null;
      }

      // Nothing is logged without a context or when extraSocratesAmsterdam is off. Otherwise the
      // message gets the [SOCRATES AMS] prefix and is logged at error level when a throwable
      // remains.
      if (context != null && PreferenceKeys.extraSocratesAmsterdam.get(context)) {
         if (throwable == null) {
            LogUtil.logInfo(socratesAmsterdamLog, (new StringBuilder()).append("[SOCRATES AMS] ").append(message).toString());
         } else {
            LogUtil.logError(socratesAmsterdamLog, (new StringBuilder()).append("[SOCRATES AMS] ").append(message).toString(), throwable);
         }
      }
   }

   /**
    * Takes the same arguments and behaves exactly like log, including the mask handling.
    */
   public static void logEvent(LogHelper helper, Context context, String message, Throwable throwable, int defaultMask) {
      log(helper, context, message, throwable, defaultMask);
   }
}
