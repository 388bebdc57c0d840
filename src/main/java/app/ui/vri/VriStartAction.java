/*
 * Starts a BaseVRIView's live updates when invoked: it hides the view, subscribes it to the VRI
 * portal bus, and starts a timer that runs VriPollTask every 200 ms, the first time after 200 ms.
 */
package app.ui.vri;

import android.view.View;

import rx.Subscription;

import app.eventbus.EventObservable;
import app.eventbus.Subscriptions;

import java.util.Timer;

import nl.talririx.fmcore.models.eventbuses.cits.VRIBus;
import nl.talririx.fmcore.views.vri.BaseVRIView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VriStartAction extends Lambda<Unit> implements Function0<Unit> {
  public final BaseVRIView view;

  public VriStartAction(BaseVRIView baseVRIView) {
    super(0);
    this.view = baseVRIView;
  }

  @Override
  public Unit invoke() {
    view.setVisibility(View.GONE);
    // Events go from the bus through VriCallbackAdapter and VriPortalHandler to onVRIPortal; the
    // subscription is kept in the view's subscription list.
    Subscriptions subscriptions = view.subscriptionManager;
    EventObservable eventObservable = VRIBus.INSTANCE.getBusVRIPortal();
    VriPortalHandler handler = new VriPortalHandler(view);
    VriCallbackAdapter adapter = new VriCallbackAdapter(handler);
    Subscription subscription = eventObservable.subscribe(adapter);
    subscriptions.subscriptions.add(subscription);

    Timer timer = new Timer();
    timer.scheduleAtFixedRate(new VriPollTask(this), 200L, 200L);
    // The timer is kept on the view as the handle to cancel it; each invoke makes a new
    // subscription and a new timer.
    view.progressAndBlinkingTimer = timer;

    return Unit.INSTANCE;
  }
}
