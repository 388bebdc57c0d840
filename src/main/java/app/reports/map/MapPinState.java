/*
 * Holds state shared by ReportLoader, PinDrawer and PinsCommitter: the application context, the
 * report data source, the alert filter, the target map layer and the ids of everything drawn.
 */
package app.reports.map;

import android.content.Context;

import java.util.ArrayList;

import app.alerts3.ReportFilter;
import app.data.manager.ReportDataManagerImpl;
import app.map.overlay.SimpleOverlay;

import kotlin.jvm.internal.Intrinsics;

public final class MapPinState {
    public final Context appContext;
    /**
     * Not set in the constructor; while it is null, every drawing and removal call on the layer is
     * skipped.
     */
    public SimpleOverlay mapLayer;
    public final ArrayList<Integer> pinIds;
    public final ReportDataManagerImpl reportDataManager;
    public final ReportFilter reportFilter;

    public MapPinState(Context context) {
        if (context != null) {
            this.appContext = context.getApplicationContext();
            this.reportDataManager = ReportDataManagerImpl.getInstance(context);
            this.reportFilter = new ReportFilter();
            this.pinIds = new ArrayList<>();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "appContext");
        throw null;
    }
}
