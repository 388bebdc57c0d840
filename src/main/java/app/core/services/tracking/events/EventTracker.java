package app.core.services.tracking.events;

import app.utils.AppUtils;

/**
 * Tracks a named user event with the app's analytics (AppUtils.tagEvent).
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public void trackEvent(String event) {
        AppUtils.tagEvent(event);
    }
}
