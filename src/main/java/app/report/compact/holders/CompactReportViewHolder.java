package app.report.compact.holders;

import android.view.View;
import android.view.ViewGroup;

import app.location.LocationBusHub;

/**
 * The compact row of an average-speed check (view type 53): the base compact layout and binding,
 * which show its title, road and progress along the section. While the row is on screen, each
 * location update recomputes that progress (LocationHandler).
 */
public final class CompactReportViewHolder extends BaseCompactReportViewHolder implements View.OnAttachStateChangeListener {
    public CompactReportViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        subscriptionManager.subscriptions.add(LocationBusHub.getBus250M().subscribe(new LocationHandler(this)));
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        subscriptionManager.unsubscribeAll();
    }
}
