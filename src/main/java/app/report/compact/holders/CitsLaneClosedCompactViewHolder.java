package app.report.compact.holders;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.location.LocationBusHub;
import app.eventbus.Subscriptions;
import app.cits.CitsUtilKt;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u00012\u00020\u0002B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0012\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0016J\u0012\u0010\f\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0016R\u0014\u0010\u0003\u001a\u00020\u0004X\u0096\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\r"}, d2 = {"Lnl/talririx/controllers/viewholders/reports/CitsLaneClosedCompactReportViewHolder;", "Lnl/talririx/controllers/viewholders/reports/BaseCompactReportViewHolder;", "Landroid/view/View$OnAttachStateChangeListener;", "parent", "Landroid/view/ViewGroup;", "(Landroid/view/ViewGroup;)V", "getParent", "()Landroid/view/ViewGroup;", "onViewAttachedToWindow", "", "v", "Landroid/view/View;", "onViewDetachedFromWindow", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class CitsLaneClosedCompactViewHolder extends BaseCompactReportViewHolder implements View.OnAttachStateChangeListener {
    public CitsLaneClosedCompactViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        this.itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        getReportTitleView().shouldUpdateTitleText = false;
        this.reportViewDetailsText.setText(getCurrentReport().reportTitleText(getContext()));
        getReportTitleView().getReportTitleTextView().setText(CitsUtilKt.citsCitsLaneClosed(getCurrentReport()).getLaneClosedTitle(getContext()));
        Subscriptions subscriptions = this.subscriptionManager;
        rx.Subscription subscription = LocationBusHub.getBus250M().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object value) {
                Location location = (Location) value;
                org.jetbrains.anko.AsyncKt.doAsync(CitsLaneClosedCompactViewHolder.this,  null,  new CitsLaneClosedLocationHandler(CitsLaneClosedCompactViewHolder.this, location));
            }
        });
        subscriptions.subscriptions.add(subscription);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        this.subscriptionManager.unsubscribeAll();
    }
}
