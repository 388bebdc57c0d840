/*
 * First step of the home/work chain: invoked with the home destination, it stores it on the
 * widget. It then asks the repository for the WORK group destination, passing a
 * DestinationRouteCallback that continues the chain. onComplete is not called here; the later
 * steps reach it through this object.
 */
package app.routeplanner.widget;

import app.cache.destination.DestinationRepository;
import app.model.enums.DestinationGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.services.widgets.RoutePlannerWidget;

public final class WorkRouteCallback extends Lambda<Unit> implements Function1<Destination, Unit> {
    public final RoutePlannerWidget widget;
    public final DestinationRepository store;
    public final Function0 onComplete;

    @Override
    public Unit invoke(Destination homeLocation) {
        this.widget.setHomeDestination(homeLocation);
        this.store.findDestinationByDestinationGroup(DestinationGroup.WORK.databaseEnum, new DestinationRouteCallback(this));
        return Unit.INSTANCE;
    }

    public WorkRouteCallback(RoutePlannerWidget widget, DestinationRepository store, Function0 onComplete) {
        super(1);
        this.widget = widget;
        this.store = store;
        this.onComplete = onComplete;
    }
}
