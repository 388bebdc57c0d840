/*
 * Runs off the UI thread for each location update. It reads the user's progress along the
 * closed-lane stretch of the holder's current report, then posts a CitsLaneProgressUpdater to the
 * UI thread with the result.
 */
package app.report.compact.holders;

import android.location.Location;

import app.cits.CitsUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.models.data.cits.CitsLaneClosed;

import org.jetbrains.anko.AnkoAsyncContext;

public final class CitsLaneClosedLocationHandler extends Lambda<Unit> implements Function1<AnkoAsyncContext<CitsLaneClosedCompactViewHolder>, Unit> {
    public final CitsLaneClosedCompactViewHolder viewHolder;
    public final Location location;

    public CitsLaneClosedLocationHandler(CitsLaneClosedCompactViewHolder viewHolder, Location location) {
        super(1);
        this.viewHolder = viewHolder;
        this.location = location;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<CitsLaneClosedCompactViewHolder> asyncContext) {
        CitsLaneClosed citsLaneClosed = CitsUtilKt.citsCitsLaneClosed(this.viewHolder.getCurrentReport());
        // The array may be null, and the updater treats null as no progress: it hides the progress
        // bar and shows the details text again.
        Float[] userProgress = citsLaneClosed.getUserProgress(this.location);
        org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new CitsLaneProgressUpdater(this, asyncContext, userProgress));
        return Unit.INSTANCE;
    }
}
