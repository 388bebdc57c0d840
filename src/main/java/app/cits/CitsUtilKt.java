/*
 * Converts and inspects C-ITS data for the app. It covers type checks and casts on reports and
 * events, building roadworks Incidents and an EarlyWarning from C-ITS objects, parking capacity
 * arithmetic and fit checks, bridge-closure timing text, and text or bitmap renderings of VMS and
 * speed-advice signs. The is-checks guard the matching casts, which throw ClassCastException on
 * any other type. Incident builders read the shared static state in LocationHistory, CountryState
 * and RoadState at call time, so results reflect the latest known position, country and road.
 * Closure dates go through one lazily built ISO parser, and the capacity helpers share maxSpaces
 * and its -1 unknown value.
 */
package app.cits;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import landeto.cits.sdk.core.model.response.Accident;
import landeto.cits.sdk.core.model.response.AccidentInvestigation;
import landeto.cits.sdk.core.model.response.AccidentWithLorry;
import landeto.cits.sdk.core.model.response.ClearanceWorks;
import landeto.cits.sdk.core.model.response.ImpactAttenuator;
import landeto.cits.sdk.core.model.response.IncomingEmergencyVehicle;
import landeto.cits.sdk.core.model.response.RoadWorks;
import landeto.cits.sdk.core.model.response.TrafficCongestion;
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;
import landeto.cits.sdk.core.model.response.parking.submodel.v2.Capacity;
import landeto.cits.sdk.core.model.response.parking.submodel.v2.LocalizedText;
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import nl.talririx.fmcore.R;
import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.models.data.cits.CitsBaseReport;
import nl.talririx.fmcore.models.data.cits.CitsBridgeClosed;
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed;
import nl.talririx.fmcore.models.data.cits.CitsParking;
import nl.talririx.fmcore.models.data.cits.CitsRoadWorks;
import nl.talririx.fmcore.models.data.cits.CitsSpeedAdvice;
import nl.talririx.fmcore.models.data.cits.CitsVMSSign;
import nl.talririx.fmcore.models.data.cits.CitsWeather;
import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.fmcore.models.data.earlywarnings.EarlyWarning;
import nl.talririx.fmcore.models.enums.VMSSign;
import nl.talririx.fmcore.views.SpeedAdviceSign;

import org.joda.time.DateTime;
import org.joda.time.Minutes;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import app.data.cits.geojson.GeoJsonUtil;
import app.state.CountryState;
import app.state.LocationHistory;
import app.state.RoadState;
import app.alerts.AppPreferences;

public final class CitsUtilKt {
    // Lazily created ISO date/time parser
    public static final Lazy dateTimeParserDelegate = kotlin.LazyKt.lazy(() -> ISODateTimeFormat.dateTimeParser());

    /**
     * Unchecked cast: callers should test isCitsBridgeClosed first, or a ClassCastException is
     * thrown. The same holds for the other cast helpers below.
     */
    public static final CitsBridgeClosed citsBridgeClosed(BaseReport report) {
        return (CitsBridgeClosed) report;
    }

    public static final CitsLaneClosed citsCitsLaneClosed(BaseReport report) {
        return (CitsLaneClosed) report;
    }

    public static final CitsSpeedAdvice citsSpeedAdvice(BaseReport report) {
        return (CitsSpeedAdvice) report;
    }

    public static final CitsWeather citsWeather(BaseReport report) {
        return (CitsWeather) report;
    }

    public static final boolean isCitsBaseReport(BaseReport report) {
        return report instanceof CitsBaseReport;
    }

    public static final boolean isCitsBridgeClosed(BaseReport report) {
        return report instanceof CitsBridgeClosed;
    }

    public static final boolean isCitsSpeedAdvice(BaseReport report) {
        return report instanceof CitsSpeedAdvice;
    }

    /** The report as the C-ITS kind its is-check confirmed (the signal cards). */
    public static final CitsBridgeClosed toCitsBridgeClosed(BaseReport report) {
        return (CitsBridgeClosed) report;
    }

    public static final CitsSpeedAdvice toCitsSpeedAdvice(BaseReport report) {
        return (CitsSpeedAdvice) report;
    }

    public static final nl.talririx.fmcore.models.data.cits.CitsWeather toCitsWeather(BaseReport report) {
        return (nl.talririx.fmcore.models.data.cits.CitsWeather) report;
    }

    public static final boolean isCitsAmbulance(BaseEvent event) {
        return event instanceof IncomingEmergencyVehicle;
    }

    /**
     * True for any of five event types: the three accident kinds, road works and clearance works.
     */
    public static final boolean isCitsIncident(BaseEvent event) {
        return event instanceof Accident || event instanceof AccidentInvestigation || event instanceof AccidentWithLorry
                || event instanceof RoadWorks || event instanceof ClearanceWorks;
    }

    public static final boolean isCitsTrafficJam(BaseEvent event) {
        return event instanceof TrafficCongestion;
    }

    /**
     * Wraps the road works in CitsRoadWorks to reuse its id and location. It then fills an
     * Incident marked ROADWORKS that should signal, cannot be rated, has update count 0 and has
     * empty free text.
     */
    public static final Incident toRoadWorksIncident(RoadWorks works) {
        BaseReport report = new CitsRoadWorks(works);
        Incident incident = new Incident();
        incident.setId(report.getId());
        Location location = report.getLocation();
        if (location != null) {
            // Five-character geohash cell. It is skipped when the report has no location, leaving
            // the geohash unset while the location is set to null.
            incident.setGeoHash(GeoHash.withCharacterPrecision(location.getLatitude(), location.getLongitude(), 5));
        }
        incident.setLocation(location);
        incident.setIncidentType(IncidentType.ROADWORKS.getIncidentCode());
        Location lastLocation = LocationHistory.lastLocation;
        // The bearing is the device's heading from its last known fix, not the orientation of the
        // road works. It is null when no fix has been recorded yet.
        incident.setBearing1(lastLocation != null ? Float.valueOf(lastLocation.getBearing()) : null);
        incident.setShouldSignal(true);
        incident.setRateable(false);
        incident.setCountry(CountryState.country);
        incident.setUpdateCount(0);
        incident.setFreeText("");
        incident.setRoad(RoadState.road);
        return incident;
    }

    /**
     * Integer division truncates: 33 occupied of 200 spaces gives 3300 / 200 = 16. The result is
     * null when occupied or max is unknown (-1) or when max is zero.
     */
    public static final Integer percentageOccupied(Capacity capacity) {
        return capacity.getOccupied() != -1 && maxSpaces(capacity) != -1 && maxSpaces(capacity) != 0
                ? Integer.valueOf(capacity.getOccupied() * 100 / maxSpaces(capacity)) : null;
    }

    /**
     * Works like the RoadWorks overload, but the id comes from eventID and the location from the
     * GeoJSON. It returns null when no location can be derived, so this method never builds an
     * Incident without coordinates.
     */
    public static final Incident toRoadWorksIncident(ImpactAttenuator attenuator, Context context) {
        Location location = GeoJsonUtil.toLocation(attenuator.geoJSON);
        if (location != null) {
            Incident incident = new Incident();
            incident.setId(attenuator.eventID);
            incident.setGeoHash(GeoHash.withCharacterPrecision(location.getLatitude(), location.getLongitude(), 5));
            incident.setLocation(location);
            incident.setIncidentType(IncidentType.ROADWORKS.getIncidentCode());
            Location lastLocation = LocationHistory.lastLocation;
            incident.setBearing1(lastLocation != null ? Float.valueOf(lastLocation.getBearing()) : null);
            incident.setShouldSignal(true);
            incident.setRateable(false);
            incident.setCountry(CountryState.country);
            incident.setUpdateCount(0);
            incident.setFreeText("");
            incident.setRoad(RoadState.road);
            return incident;
        }
        return null;
    }

    /**
     * Remaining minutes until the closure's end, filled into the another_x_minutes_delay string.
     * Seconds are truncated to whole minutes, so 150 s left gives "2", and once the end has passed
     * the number goes negative. Any parse or lookup failure yields "".
     */
    public static final String getProgressString(CitsBridgeClosed closed, Context context) {
        String progressString;
        try {
            DateTime endDate = getDateTimeParser().parseDateTime(closed.getEnd());
            Seconds secondsLeft = Seconds.secondsBetween(DateTime.now(), endDate);
            Minutes minutes = secondsLeft.toStandardMinutes();
            progressString = context.getString(R.string.another_x_minutes_delay, String.valueOf(minutes.getMinutes()));
        } catch (Exception e) {
            progressString = "";
        }
        return progressString;
    }

    /**
     * Uses only the first localized name; an empty name array or a null text gives "".
     */
    public static final String getName(ParkingsTripAdvice advice) {
        LocalizedText text = kotlin.collections.ArraysKt.firstOrNull(advice.getParking().getName());
        if (text != null) {
            String name = text.getText();
            if (name != null) {
                return name;
            }
        }
        return "";
    }

    // Reports elapsed and total seconds of the closure and the remaining-time text; falls back to (0, 1, "")
    public static final void getCompleteProgress(CitsBridgeClosed closed, Context context,
            Function3<? super Integer, ? super Integer, ? super String, Unit> callback) {
        try {
            // Both ends must parse; a missing or malformed start or end falls through to the
            // catch.
            DateTime startDate = getDateTimeParser().parseDateTime(closed.getStart());
            DateTime endDate = getDateTimeParser().parseDateTime(closed.getEnd());
            DateTime currentDate = DateTime.now();
            // Example: start 10:00, end 11:00 and now 10:15 give progress 900, maxProgress 3600
            // and 45 minutes left. Before the start, progress is negative; after the end, it
            // exceeds maxProgress.
            int maxProgress = Seconds.secondsBetween(startDate, endDate).getSeconds();
            int progress = Seconds.secondsBetween(startDate, currentDate).getSeconds();
            Minutes minutesLeft = Minutes.minutesBetween(currentDate, endDate);
            String text = context.getString(R.string.another_x_minutes_delay,
                    String.valueOf(minutesLeft.getMinutes()));
            callback.invoke(progress, maxProgress, text);
        } catch (Exception e) {
            // The fallback keeps the maximum nonzero. An exception thrown by the callback inside
            // the try is also caught here, so the callback is then invoked a second time with
            // these values.
            callback.invoke(0, 1, "");
        }
    }

    /**
     * Operational capacity takes precedence; -1 marks it unknown, and the total is used instead.
     * Example: operational -1 and total 200 give 200.
     */
    public static final int maxSpaces(Capacity capacity) {
        return capacity.getOperational() != -1 ? capacity.getOperational() : capacity.getTotal();
    }

    /**
     * True only when the vehicle's stored value is at most each set limit (height, width, weight)
     * and capacity is nonzero. Example: a 400 cm limit and a 410 cm vehicle give false, while a
     * limit of 0 ignores height entirely.
     */
    public static final boolean vehicleFitsParkingAndNotFull(CitsParking parking, Context context) {
        // The vehicle's size and weight as Settings > C-ITS parking stores them (cm, kg), read on
        // every call, so a change takes effect on the next check.
        double none = 0;
        // A limit of zero or less means the parking has no such restriction
        return (!(parking.getMaxHeightCm() > none) || !(AppPreferences.getInt(context, AppPreferences.vehicleHeight) > parking.getMaxHeightCm()))
                && (!(parking.getMaxWidthCm() > none) || !(AppPreferences.getInt(context, AppPreferences.vehicleWidth) > parking.getMaxWidthCm()))
                && (!(parking.getMaxWeightKg() > none) || !(AppPreferences.getInt(context, AppPreferences.vehicleWeight) > parking.getMaxWeightKg()))
                && parking.getCapacity() != 0;
    }

    // Renders a speed advice sign view into a bitmap drawable
    public static final Drawable getSpeedAdviceDrawable(Context context, int adviceKph) {
        // Builds the sign off-screen. UNSPECIFIED measure specs let the view choose its own size,
        // and layout places it at the origin so the drawing cache has bounds to render.
        SpeedAdviceSign sign = new SpeedAdviceSign(context);
        sign.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
        sign.setSpeed(adviceKph);
        sign.setDrawingCacheEnabled(true);
        sign.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        sign.layout(0, 0, sign.getMeasuredWidth(), sign.getMeasuredHeight());
        sign.buildDrawingCache(true);
        // Copies the cache into a new bitmap before the cache is disabled, because disabling it
        // releases the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(sign.getDrawingCache());
        sign.setDrawingCacheEnabled(false);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Returns null when the GeoJSON yields no location. Otherwise it returns a roadworks warning
     * using the emergency-services start and end colors.
     */
    public static final EarlyWarning toEarlyWarningImpactAttenuator(ImpactAttenuator attenuator, Context context) {
        Location location = GeoJsonUtil.toLocation(attenuator.geoJSON);
        if (location != null) {
            String title = context.getString(R.string.report_roadworks_singleline);
            int icon = R.drawable.ic_road_works_symbol;
            int endColor = ContextCompat.getColor(context, R.color.emergency_services_end);
            int startColor = context.getColor(R.color.emergency_services_start);
            return new EarlyWarning(location, title, icon, endColor, startColor);
        }
        return null;
    }

    /**
     * Maps by enum ordinal, so the output depends on the declaration order of the VMSSign
     * constants. Ordinal 0 shows the sign's speed, ordinals 1 to 6 each give a fixed symbol, and a
     * null or any later type gives a single space.
     */
    public static final String toReadableString(CitsVMSSign sign) {
        VMSSign type = sign.getType();
        if (type != null) {
            switch (type.ordinal()) {
                case 0:
                    return String.valueOf(sign.getSpeed());
                case 1:
                    return "\u2b07";
                case 2:
                    return "\u2199";
                case 3:
                    return "\u2198";
                case 4:
                    return "X";
                case 5:
                    return "\u00d8";
                case 6:
                    return "\u26a0";
                default:
                    break;
            }
        }
        return " ";
    }

    // Joins the signs of the portal, e.g. "|80|X|"
    public static final String toReadableString(VMSPortal portal) {
        // With a limit of -1 the list is never truncated, so "..." is never appended. A portal
        // with no signs gives "||", and the order follows the values of the map that getVmsSigns
        // returns.
        Collection<CitsVMSSign> signs = portal.getVmsSigns().values();
        return kotlin.collections.CollectionsKt.joinToString(signs, "|", "|", "|", -1, "...", sign -> toReadableString(sign));
    }

    public static final Location getLocation(ParkingsTripAdvice advice) {
        return advice.getParking().getParsedLocation();
    }

    /**
     * Free spaces are max minus occupied, e.g. 200 - 150 = 50. The result is null when either
     * value is unknown (-1), and negative if occupied exceeds max. Unlike percentageOccupied, a
     * zero maximum is allowed here.
     */
    public static final Integer freeSpaces(Capacity capacity) {
        return capacity.getOccupied() != -1 && maxSpaces(capacity) != -1
                ? Integer.valueOf(maxSpaces(capacity) - capacity.getOccupied()) : null;
    }

    /**
     * The parser is created on the first call and reused afterwards. Joda formatters are
     * immutable, so sharing one instance across threads works.
     */
    public static final DateTimeFormatter getDateTimeParser() {
        return (DateTimeFormatter) dateTimeParserDelegate.getValue();
    }
}
