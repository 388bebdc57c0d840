package app.alerts.map.internal;

import android.location.Location;

import java.util.List;

import com.google.android.gms.maps.model.LatLng;

import app.utils.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.views.alerts.v2.map.MapAlertViewProgress;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Background part of the map alert's progress for an incident: the user's place on the incident's
 * GPS path (metres left, whole length) fills the progress bar; off the path, or without one, the
 * title names the incident type.
 */
public final class ProgressContext extends Lambda<Unit> implements Function1<AnkoAsyncContext<MapAlertViewProgress>, Unit> {
    public final MapAlertViewProgress view;
    public final Incident report;

    public ProgressContext(MapAlertViewProgress view, Incident report) {
        super(1);
        this.view = view;
        this.report = report;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<MapAlertViewProgress> asyncContext) {
        List<LatLng> gpsPath = report.getGpsPath();
        Location location = view.currentLocation;
        kotlin.Pair<Float, Float> progress = gpsPath != null ? AppUtils.userProgressInGpsPath(gpsPath, location) : null;
        if (progress != null) {
            AsyncKt.uiThread(asyncContext, new ProgressBarLambda(progress, this, asyncContext));
        } else {
            AsyncKt.uiThread(asyncContext, new IncidentTitleLambda(this));
        }
        return Unit.INSTANCE;
    }
}
