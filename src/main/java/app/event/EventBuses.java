package app.event;

import kotlin.Lazy;

public final class EventBuses {

    // Lazily created bus for web service requests
    public static final Lazy busWebServiceRequest = kotlin.LazyKt.lazy(RequestSentBusFactory.INSTANCE);
}
