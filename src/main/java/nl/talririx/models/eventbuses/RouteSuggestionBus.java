package nl.talririx.models.eventbuses;

import kotlin.Lazy;
import kotlin.LazyKt;

import nl.talririx.fmcore.service.event.EventBus;
import nl.talririx.models.data.talnelio.PointOfInterest;

/** Bus on which the destination prediction publishes the predicted destination (null: none). */
public final class RouteSuggestionBus {

    // The bus is created on first access; it keeps the last prediction for new subscribers.
    public static final Lazy busTalneLio$delegate = LazyKt.lazy(() -> new EventBus<PointOfInterest>("TalneLioBus", 0));

    private RouteSuggestionBus() {
    }

    public static final EventBus<PointOfInterest> getBusTalneLio() {
        return (EventBus<PointOfInterest>) busTalneLio$delegate.getValue();
    }
}
