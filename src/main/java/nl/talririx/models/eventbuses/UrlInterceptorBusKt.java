/*
 * Provides two shared Boolean EventObservables, named urlPrivacyClicked and urlTermsClicked. Each
 * is built by a Kotlin Lazy delegate the first time its getter reads it.
 */
package nl.talririx.models.eventbuses;

import app.eventbus.EventObservable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;


public final class UrlInterceptorBusKt {

    /**
     * kotlin.LazyKt.lazy without a mode uses synchronized initialization, so invoke runs at most
     * once even when getters race.
     */
    public static final Lazy urlPrivacyClickedBus$delegate = kotlin.LazyKt.lazy(new Function0<EventObservable<Boolean>>() {
        @Override
        public final EventObservable<Boolean> invoke() {
            return new EventObservable<>("urlPrivacyClicked", 1);
        }
    });

    public static final Lazy urlTermsClickedBus$delegate = kotlin.LazyKt.lazy(new Function0<EventObservable<Boolean>>() {
        @Override
        public final EventObservable<Boolean> invoke() {
            return new EventObservable<>("urlTermsClicked", 1);
        }
    });

    public static final EventObservable<Boolean> getUrlPrivacyClickedBus() {
        Lazy delegate = urlPrivacyClickedBus$delegate;
        // Lazy.getValue returns Object, so this raw cast restores the EventObservable type without
        // checking the Boolean parameter.
        return (EventObservable) delegate.getValue();
    }

    public static final EventObservable<Boolean> getUrlTermsClickedBus() {
        Lazy delegate = urlTermsClickedBus$delegate;
        return (EventObservable) delegate.getValue();
    }
}
