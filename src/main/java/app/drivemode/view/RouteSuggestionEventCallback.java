/*
 * Marks a RouteSuggestionView for re-initialization when the app event bus reports
 * APP_AUTO_CLOSED. Every other event is ignored, and the shouldBeInitialized flag is never cleared
 * here.
 */
package app.drivemode.view;

import rx.functions.Action1;

import nl.talririx.fmcore.models.eventbuses.AppEventBus;
import nl.talririx.views.RouteSuggestionView;

public final class RouteSuggestionEventCallback<T> implements Action1<AppEventBus.GlobalAppEvent> {
    public final RouteSuggestionView view;

    public RouteSuggestionEventCallback(RouteSuggestionView routeSuggestionView) {
        this.view = routeSuggestionView;
    }

    public final void call(AppEventBus.GlobalAppEvent globalAppEvent) {
        if (globalAppEvent == AppEventBus.GlobalAppEvent.APP_AUTO_CLOSED) {
            this.view.shouldBeInitialized = true;
        }
    }
}
