/*
 * Subscribes a TalneLioSubscriber to RouteSuggestionBus.getBusTalneLio() and registers the
 * resulting subscription in the view's subscription manager. It also hands the subscription to the
 * subscriber through a shared Ref, so the subscriber can unsubscribe once it receives a non-null
 * point of interest.
 */
package app.drivemode.view;

import app.eventbus.Subscriptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import nl.talririx.models.eventbuses.RouteSuggestionBus;
import nl.talririx.views.RouteSuggestionView;

import rx.Subscription;

/**
 * Creates a subscription on the RouteSuggestionBus.
 */
public final class SubscribeDestinationsAction extends Lambda<Unit> implements Function0<Unit> {

    public final RouteSuggestionView view;

    public SubscribeDestinationsAction(RouteSuggestionView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Unit invoke() {
        // The Ref is given to the subscriber before the subscription exists and is filled only
        // after subscribe returns. An item delivered during the subscribe call itself therefore
        // sees null in element.
        Ref.ObjectRef subscriptionRef = new Ref.ObjectRef();
        subscriptionRef.element = null;
        Subscriptions subscriptions = this.view.subscriptionManager;
        Subscription subscription = RouteSuggestionBus.getBusTalneLio()
                .subscribe(new TalneLioSubscriber(this, subscriptionRef));
        // Registering with the view's manager lets the subscriber later remove this exact
        // subscription through that manager.
        subscriptions.subscriptions.add(subscription);
        subscriptionRef.element = subscription;
        return Unit.INSTANCE;
    }
}
