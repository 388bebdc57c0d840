package app.event;

import kotlin.Lazy;

public final class EventBuses {

    // Lazily created bus for web service requests
    public static final Lazy busWebServiceRequest = m1.z.a.a(RequestSentBusFactory.INSTANCE);
}
