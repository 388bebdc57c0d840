/*
 * Runs against the dashboard fragment to show a captured list of items in the smiley view and then
 * stop the pull-to-refresh spinner. Both steps happen only while the update handler's fragment is
 * still added.
 */
package app.dashboard;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;

import app.ui.list.ListItem;
import nl.talririx.R;
import nl.talririx.controllers.fragments.dashboard.DashboardFragment;
import nl.talririx.views.SmileyView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DashboardSmileyUpdater extends Lambda<Unit> implements kotlin.jvm.functions.Function1<DashboardFragment, Unit> {
    public final DashboardUpdateHandler updateHandler;
    /**
     * The items to show, captured when this updater is created; they may contain several entries
     * with the same item id.
     */
    public final ArrayList items;

    public DashboardSmileyUpdater(ArrayList arrayList, DashboardUpdateHandler updateHandler, org.jetbrains.anko.AnkoAsyncContext scope) {
        super(1);
        this.items = arrayList;
        this.updateHandler = updateHandler;
    }

    @Override
    public final Unit invoke(DashboardFragment dashboardFragment) {
        if (dashboardFragment != null) {
            // A fragment that is no longer added has no views to update, so the whole step is
            // skipped and Unit is still returned.
            if (this.updateHandler.fragment.isAdded()) {
                SmileyView smileyView = (SmileyView) this.updateHandler.fragment.findCachedViewById(R.id.smileyView);
                if (smileyView != null) {
                    // keep only the first item for each item id
                    HashSet seenIds = new HashSet<>();
                    ArrayList distinctItems = new ArrayList<>();
                    for (Object item : this.items) {
                        // HashSet.add returns false for an id it already holds, so the first item
                        // wins: ids 5, 7, 5 keep the first two items and drop the third.
                        if (seenIds.add(((ListItem) item).getItemId())) {
                            distinctItems.add(item);
                        }
                    }
                    smileyView.setListItems(distinctItems);
                }
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.updateHandler.fragment.findCachedViewById(R.id.pullToRefreshFragmentDashboard);
                Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "pullToRefreshFragmentDashboard");
                // Called even when the smiley view is missing, so the spinner stops on every
                // update of an added fragment; the check before it throws if the layout is not
                // found.
                swipeRefreshLayout.setRefreshing(false);
            }
            return Unit.INSTANCE;
        }
        // A null fragment argument makes checkNotNullParameter throw, so this line is never
        // passed.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
