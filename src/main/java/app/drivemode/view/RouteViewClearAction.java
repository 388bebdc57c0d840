/*
 * Zero-argument Kotlin lambda that drops a RouteView's reference to its route bottom sheet by
 * setting routeBottomSheet to null.
 */
package app.drivemode.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.talririx.views.RouteView;

public final class RouteViewClearAction extends Lambda<Unit> implements Function0<Unit> {
    public final RouteView view;

    public RouteViewClearAction(RouteView routeView) {
        super(0);
        this.view = routeView;
    }

    public Unit invoke() {
        this.view.routeBottomSheet = null;
        return Unit.INSTANCE;
    }
}
