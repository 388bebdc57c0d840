/*
 * Zero-argument Kotlin lambda that hides a SpeedAdviceView and subscribes a
 * SpeedAdviceNoticeUpdater to the speed-advice bus. The subscription is added to the view's own
 * subscription list alongside its other subscriptions. After that, the view is moved only by the
 * updater's slideTopMargin calls.
 */
package app.drivemode.view;

import rx.Subscription;

import app.eventbus.Subscriptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.models.eventbuses.cits.VRISpeedAdviceBusKt;
import nl.talririx.views.SpeedAdviceView;
import android.view.View;

public final class SpeedAdviceSubscriber extends Lambda<Unit> implements Function0<Unit> {
    public final SpeedAdviceView view;

    public SpeedAdviceSubscriber(SpeedAdviceView speedAdviceView) {
        super(0);
        this.view = speedAdviceView;
    }

    public final Unit invoke() {
        this.view.setVisibility(View.GONE);
        Subscription subscription = VRISpeedAdviceBusKt.getBusVRISpeedAdvice().subscribe(new SpeedAdviceNoticeUpdater(this));
        Subscriptions subscriptions = this.view.subscriptions;
        subscriptions.subscriptionList.add(subscription);
        return Unit.INSTANCE;
    }
}
