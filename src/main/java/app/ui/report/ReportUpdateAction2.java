/*
 * Applies a captured item list to the report adapter of the outer listener's fragment when
 * invoked, ignoring the fragment passed in. When outer.shouldScrollToTop is true, it scrolls that
 * fragment's recycler view back to position 0.
 */
package app.ui.report;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.base.report.BaseReportFragment;

public final class ReportUpdateAction2 extends Lambda<Unit> implements Function1<BaseReportFragment, Unit> {

    public final GpsLocationListener outer;
    public final ArrayList items;

    @Override
    public Unit invoke(BaseReportFragment it) {
        outer.reportFragment.baseReportAdapter.setItems(items);

        if (outer.shouldScrollToTop) {
            RecyclerView recyclerView = outer.reportFragment.baseRecyclerView;
            // The scroll is skipped if the fragment has no recycler view, while the items are
            // still set.
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
        return Unit.INSTANCE;
    }

    public ReportUpdateAction2(GpsLocationListener outer, org.jetbrains.anko.AnkoAsyncContext ankoContext_param, ArrayList items) {
        super(1);
        this.outer = outer;
        this.items = items;
    }
}
