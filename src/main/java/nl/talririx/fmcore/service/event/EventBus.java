package nl.talririx.fmcore.service.event;

import app.eventbus.EventObservable;

/**
 * An event bus of the app's core: the same bus as {@link EventObservable} (type 1 sends only new
 * values, any other type also replays the last value to a new subscriber), under the name that the
 * buses of the core use.
 *
 * @param <T> the type of value sent to the observers
 */
public class EventBus<T> extends EventObservable<T> {

    public EventBus(String name, int type) {
        super(name, type);
    }
}
