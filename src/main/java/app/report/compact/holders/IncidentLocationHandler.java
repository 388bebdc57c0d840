/*
 * Runs off the UI thread for each location update given to an incident holder. It locates the user
 * along the incident's GPS path and posts an IncidentProgressUpdater to the UI thread with the
 * resulting pair.
 */
package app.report.compact.holders;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.utils.AppUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

public final class IncidentLocationHandler extends Lambda<Unit> implements Function1<AnkoAsyncContext<IncidentCompactViewHolder>, Unit> {
    public final IncidentCompactViewHolder viewHolder;
    public final Location location;

    public IncidentLocationHandler(IncidentCompactViewHolder incidentCompactViewHolder, Location location) {
        super(1);
        this.viewHolder = incidentCompactViewHolder;
        this.location = location;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<IncidentCompactViewHolder> asyncContext) {
        // Stays null when the incident has no GPS path, which makes the updater reset the progress
        // views instead of showing progress.
        Pair<Float, Float> progressRange = null;
        List<LatLng> gpsPath = this.viewHolder.getCurrentReport().incident().getGpsPath();
        if (gpsPath != null) {
            progressRange = AppUtils.userProgressInGpsPath(gpsPath, this.location);
        }
        org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new IncidentProgressUpdater(this, progressRange));
        return Unit.INSTANCE;
    }
}
