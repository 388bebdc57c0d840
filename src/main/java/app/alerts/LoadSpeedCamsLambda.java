/*
 * Background step of a load: it reads the cached speed cams for the last known location from
 * ContextWelreNixStore. It then posts a SpeedCamsLambda to the UI thread with the result. The
 * UI-thread step uses the same WelreNixRequest owner to update the map reports and fire the
 * request's callback.
 */
package app.alerts;

import android.content.Context;

import app.cache.destination.dao.ContextWelreNixStore;
import app.state.LocationHistory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.data.model.reports.WelreNix;

public final class LoadSpeedCamsLambda extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<WelreNixRequest>, Unit> {
    public final /* synthetic */ WelreNixRequest owner;

    public LoadSpeedCamsLambda(WelreNixRequest welreNixRequest) {
        super(1);
        this.owner = welreNixRequest;
    }

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<WelreNixRequest> receiver) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
        }
        // The owner's context backs the store, so the request must hold a context before this
        // runs.
        Context context = this.owner.context;
        // The static LocationHistory.lastLocation is read at the moment this runs, not when the
        // request was made.
        List<WelreNix> speedCams = new ContextWelreNixStore(context).findCachedSpeedCams(LocationHistory.lastLocation);
        // Hands the loaded speed cams back to the UI thread.
        org.jetbrains.anko.AsyncKt.uiThread(receiver, new SpeedCamsLambda(this, speedCams));
        return Unit.INSTANCE;
    }
}
