package app.inarea;

import android.location.Location;

import app.log.LogUtil;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Helper class that caches the reports required to compute, so that they can be fetched by geoHash + surrounding geohashes.
 *
 * One can add reports without filtering them in the uses location. The reports
 * in the area are not computed when the location changes, but can be fetched with the [getReportsInArea]-method.
 *
 * @param geoHashSize The geoHash size.
 * @param <T>         Reports that implement [BaseReport].
 */
@Metadata(d1 = "\0V\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010%\n\u0002\u0010\u000e\n\0\n\u0002\u0010 \n\u0002\u0010$\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u001e*\b\b\0\u0010\u0001*\u00020\u00022\u00020\u0003:\u0001\u001eB\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0016\u001a\u00020\u0017H\u0002J\u0014\u0010\u0018\u001a\b\u0012\u0004\u0012\u00028\u00000\u000b2\u0006\u0010\u0019\u001a\u00020\u001aJ \u0010\u001b\u001a\u00020\u00172\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00028\u00000\u000b2\b\b\u0002\u0010\u001d\u001a\u00020\tH\u0007Rf\u0010\u0007\u001aZ\u0012\f\u0012\n \n*\u0004\u0018\u00010\t0\t\u0012\u0018\u0012\u0016\u0012\u0004\u0012\u00028\0 \n*\n\u0012\u0004\u0012\u00028\0\u0018\u00010\u000b0\u000b \n*,\u0012\f\u0012\n \n*\u0004\u0018\u00010\t0\t\u0012\u0018\u0012\u0016\u0012\u0004\u0012\u00028\0 \n*\n\u0012\u0004\u0012\u00028\0\u0018\u00010\u000b0\u000b\u0018\u00010\f0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010\r\u001a\u0012\u0012\u0004\u0012\u00028\u00000\u000ej\b\u0012\u0004\u0012\u00028\0`\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u0012R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f", d2 = {"Lnl/talririx/fmcore/service/inarea/ReportsInAreaManager;",
        "T", "Lnl/talririx/fmcore/data/model/reports/BaseReport;", "", "geoHashSize", "", "(I)V", "allReports", "",
        "", "kotlin.jvm.PlatformType", "", "", "filteredReports", "Ljava/util/ArrayList;",
        "Lkotlin/collections/ArrayList;", "lastCheckBearing", "", "Ljava/lang/Float;", "lastCheckGeoHash",
        "Lnl/talririx/fmcore/data/model/geohash/GeoHash;", "lockObject", "addTestReportIfNeeded", "",
        "getReportsInArea", "location", "Landroid/location/Location;", "updateReports", "reports", "key", "Companion",
        "fmcore_release"}, mv = {1, 1, 16})
public final class AreaReportManager<T extends BaseReport> {

    // When set, this report is added to the reports in the area (for debugging).
    public static BaseReport testReport = null;
    public static final AreaReportCompanion Companion = new AreaReportCompanion(null);

    public final int geoHashSize;
    public final Map<String, List<T>> reportsByKey = Collections.synchronizedMap(new HashMap<>());

    public volatile GeoHash lastGeoHash;
    public volatile Float lastBearing;
    public final Object lock = new Object();

    public AreaReportManager(int geoHashSize) {
        this.geoHashSize = geoHashSize;
    }

    /** Returns a filtered array of [reports] that are in the [location] given. */
    public ArrayList<T> filteredReports = new ArrayList<>();

    // Uses "default" as key when bit 2 of the mask is set.
    public static void updateReports$default(AreaReportManager manager, List reports, String key, int mask) {
        manager.updateReports(reports, (mask & 2) != 0 ? "default" : key);
    }

    /**
     * Updates the reports in this class.
     * @param reports The reports.
     * @param key One can keep multiple sets of report here. This key is used to update a single set without changing the other sets.
     */
    public final void updateReports(List<? extends T> reports, String key) {
        if (reports == null) {
            Intrinsics.checkNotNullParameter(null, "reports");
            throw null;
        }
        if (key == null) {
            Intrinsics.checkNotNullParameter(null, "key");
            throw null;
        }
        final class UpdateReportsTask extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object obj) {
                invoke((org.jetbrains.anko.AnkoAsyncContext) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(org.jetbrains.anko.AnkoAsyncContext<AreaReportManager<T>> receiver) {
                if (receiver == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                synchronized (lock) {

                    reportsByKey.remove(key);
                    Map<String, List<T>> allReports = reportsByKey;
                    Intrinsics.checkExpressionValueIsNotNull(allReports, "allReports");
                    allReports.put(key, (List<T>) reports);
                    // Make sure that next getReportsInArea computes it again, even if the location has not changed.
                    lastGeoHash = null;
                }
            }

            public UpdateReportsTask() {
                super(1);
            }
        }
        org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new UpdateReportsTask());
    }

    /**
     * @param location The location for which one wants to calculate which reports are in an area that's geoHashSize big.
     * @return The reports that are in the area of size [geoHashSize] for the given [location].
     */

    public final List<T> getReportsInArea(Location location) {
        BaseReport baseReport = null;
        if (location == null) {
            Intrinsics.checkNotNullParameter(null, "location");
            throw null;
        }

        // Update is only needed when bearing is changed by 30 degrees (or none is known yet) OR when the user has moved.
        boolean isDirChanged = lastBearing == null || AppUtils.INSTANCE.angleDifference(location.getBearing(), lastBearing) > 30;

        GeoHash hash = GeoHash.withCharacterPrecision(location.getLatitude(), location.getLongitude(), geoHashSize);

        if (isDirChanged || !Intrinsics.areEqual(lastGeoHash, hash)) {
            lastBearing = location.getBearing();
            lastGeoHash = hash;


            List<GeoHash> locationGeoHashes = AppUtils.INSTANCE.getSurroundingGeoHashes(location, geoHashSize, location.getBearing());

            synchronized (lock) {
                Iterable values = kotlin.collections.CollectionsKt.flatten((Iterable) reportsByKey.values());
                Collection filteredReports = new ArrayList();
                for (Object t : values) {
                    BaseReport report = (BaseReport) t;
                    boolean intersects;
                    if ((report instanceof BaseTrajectReport)
                            && !((BaseTrajectReport) report).getGeoHashes().isEmpty()) {
                        List<GeoHash> list = ((BaseTrajectReport) report).getGeoHashes();
                        if (!(list instanceof Collection) || !list.isEmpty()) {
                            Iterator<GeoHash> it = list.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    GeoHash reportHash = it.next();
                                    if (AreaReportCompanion.isInArea(Companion, reportHash, locationGeoHashes)) {
                                        intersects = true;
                                        break;
                                    }
                                } else {
                                    intersects = false;
                                    break;
                                }
                            }
                        } else {
                            intersects = false;
                        }
                    } else {
                        GeoHash currentHash = report.getGeoHash();
                        if (currentHash != null) {
                            intersects = AreaReportCompanion.isInArea(Companion, currentHash, locationGeoHashes);
                        } else {
                            intersects = false;
                        }
                    }
                    if (intersects) {
                        filteredReports.add(t);
                    }
                }
                this.filteredReports = new ArrayList(filteredReports);
            }
        }
        try {
            BaseReport item = testReport;

            if (item instanceof BaseReport) {
                baseReport = item;
            }
            if (baseReport != null && !filteredReports.contains(baseReport)) {
                ((ArrayList) filteredReports).add(baseReport);
                LogUtil.logError("[ReportsInAreaManager] Added test report to list: " + baseReport);
            }
        } catch (Exception e) {
            LogUtil.logError("[ReportsInAreaManager] Error adding test report: " + e);
        }
        return filteredReports;
    }

    public static final class AreaReportCompanion {
        public AreaReportCompanion(DefaultConstructorMarker marker) {
        }

        /** Returns whether the geoHash lies within one of the geoHashes, or one of them lies within the geoHash. */
        public static final boolean isInArea(AreaReportCompanion companion, GeoHash geoHash, List<GeoHash> geoHashes) {
            boolean isCollection = geoHashes instanceof Collection;
            if (!isCollection || !geoHashes.isEmpty()) {
                Iterator<GeoHash> it = geoHashes.iterator();
                while (it.hasNext()) {
                    GeoHash other = it.next();
                    if (other.within(geoHash) || geoHash.within(other)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
