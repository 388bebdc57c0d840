package app.alerts;

import android.content.Context;

import app.inarea.AreaReportManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.fmcore.data.model.reports.BaseReport;

/**
 * Loads the stored speed cams around the last known location in the background
 * (LoadSpeedCamsLambda), puts them in the area manager under the key "speedCams" on the main thread
 * and then calls the callback (SpeedCamsLambda). The dashboard keeps its reports in the area this
 * way.
 */
public final class WelreNixRequest {
    public final Context context;
    public final AreaReportManager<BaseReport> maplet;
    public final Function0<Unit> callback;

    public WelreNixRequest(Context context, AreaReportManager<BaseReport> maplet, Function0<Unit> callback) {
        this.context = context;
        this.maplet = maplet;
        this.callback = callback;
    }

    public void load() {
        org.jetbrains.anko.AsyncKt.doAsync(this, null, new LoadSpeedCamsLambda(this));
    }
}
