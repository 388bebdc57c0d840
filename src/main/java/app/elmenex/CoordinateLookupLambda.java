/*
 * Receives the resolved latitude and longitude from ElmeNexUpdateLambda and schedules an
 * ElmeNexFeatureLambda on the UI thread through the Anko async scope, so the pin is drawn off the
 * background thread. It returns whatever uiThread returns.
 */
package app.elmenex;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Posts the parked car pin for the found coordinates to the UI thread.
 */
public final class CoordinateLookupLambda extends Lambda<Boolean> implements Function2<Double, Double, Boolean> {
    public final ElmeNexUpdateLambda parent;
    public final AnkoAsyncContext<ElmeNexOverlay> scope;

    public CoordinateLookupLambda(ElmeNexUpdateLambda parent, AnkoAsyncContext<ElmeNexOverlay> scope) {
        super(2);
        this.parent = parent;
        this.scope = scope;
    }

    @Override
    public Boolean invoke(Double lat, Double lng) {
        return AsyncKt.uiThread(scope, new ElmeNexFeatureLambda(this, lat, lng));
    }
}
