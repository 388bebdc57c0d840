package app.drivemode.view;

import kotlin.jvm.internal.Ref;

import nl.talririx.models.data.talnelio.PointOfInterest;
import nl.talririx.views.RouteSuggestionView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Checks whether the POI is not null, then ends
 * the subscription and shows the destination
 * selector of the RouteSuggestionView for it.
 */
public final class TalneLioSubscriber<T> implements Action1 {

  public final Ref.ObjectRef subscription;
  public final SubscribeDestinationsAction action;

  public TalneLioSubscriber(SubscribeDestinationsAction subscribeDestinationsAction,
      Ref.ObjectRef subscriptionRef) {
    this.action = subscribeDestinationsAction;
    this.subscription = subscriptionRef;
  }

  @Override
  public void call(Object obj) {
    PointOfInterest pointOfInterest = (PointOfInterest) obj;
    // Null emissions are ignored, and the subscription stays active until the first non-null POI
    // arrives.
    if (pointOfInterest != null) {
      // The ref is read at emission time, because it is filled only after subscribe returns.
      this.action.view.subscriptionManager.unsubscribe((Subscription) this.subscription.element);
      // The POI is stored before the selector opens, so the view already holds it when the
      // selector is shown.
      this.action.view.suggestedPOI = pointOfInterest;
      RouteSuggestionView.calculateRoute(this.action.view, pointOfInterest);
    }
  }
}
