package nl.talririx.models.eventbuses;

import kotlin.Lazy;
import kotlin.LazyKt;

import nl.talririx.fmcore.service.event.EventBus;
import nl.talririx.models.data.PopupMovementState;

/** Movement of the bottom popups (route suggestion), so the driving-mode panels can move out of the way. */
public final class InformationStateBus {

    public static final Lazy busInformationState$delegate = LazyKt.lazy(() -> new EventBus<PopupMovementState>("InformationStateBus", 1));

    private InformationStateBus() {
    }

    public static final EventBus<PopupMovementState> getBusInformationState() {
        return (EventBus<PopupMovementState>) busInformationState$delegate.getValue();
    }
}
