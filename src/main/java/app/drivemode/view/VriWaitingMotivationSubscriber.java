/*
 * Zero-argument Kotlin lambda that hides a VRIWaitingMotivationView and subscribes a
 * VriWaitingMotivationHandler to VRIBus's portal bus. The subscription joins the view's own
 * subscription list. After each emission the handler decides whether the view slides in or out.
 */
package app.drivemode.view;

import rx.Subscription;

import app.eventbus.Subscriptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.models.eventbuses.cits.VRIBus;
import nl.talririx.views.VRIWaitingMotivationView;
import android.view.View;

public final class VriWaitingMotivationSubscriber extends Lambda<Unit> implements Function0<Unit> {
    public final VRIWaitingMotivationView view;

    public VriWaitingMotivationSubscriber(VRIWaitingMotivationView vRIWaitingMotivationView) {
        super(0);
        this.view = vRIWaitingMotivationView;
    }

    public final Unit invoke() {
        this.view.setVisibility(View.GONE);
        Subscription subscription = VRIBus.INSTANCE.getBusVRIPortal().subscribe(new VriWaitingMotivationHandler(this));
        Subscriptions subscriptions = this.view.subscriptions;
        subscriptions.subscriptionList.add(subscription);
        return Unit.INSTANCE;
    }
}
