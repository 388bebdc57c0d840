/*
 * Builds the request-sent event bus for EventBuses, whose kotlin lazy calls INSTANCE at most once;
 * each direct invoke creates a new EventBus named "RequestSent".
 */
package app.event;

import nl.talririx.fmcore.service.event.EventBus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestSentBusFactory extends Lambda<EventBus<String>> implements Function0<EventBus<String>> {
    public static final RequestSentBusFactory INSTANCE = new RequestSentBusFactory();

    @Override
    public EventBus<String> invoke() {
        return new EventBus<>("RequestSent", 0);
    }

    public RequestSentBusFactory() {
        super(0);
    }
}
