/*
 * Handles the first load of parking-session history for the history fragment. Once the fragment is
 * attached, it hides the loader and picks one of four outcomes from the response. An OK empty list
 * shows the empty-history text, and an OK non-empty list fills the adapter and shows the list.
 * INVALID_TOKEN pops the screen off the back stack. Any other status shows an error dialog, and
 * dismissing it through HistoryErrorDismissCallback also pops the screen. A detached fragment gets
 * no view changes.
 */
package app.parking.map;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.parking.ParkingErrorDialog;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.general.ParkingHistoryFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.models.enums.ResponseStatus;
import nl.talririx.services.parking.model.common.Parking4411Session;

public final class HistoryLoadCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Parking4411Result<? extends List<? extends Parking4411Session>>, kotlin.Unit> {
    public final ParkingHistoryFragment fragment;
    public final Context context;

    public HistoryLoadCallback(ParkingHistoryFragment parkingHistoryFragment, Context context) {
        super(1);
        this.fragment = parkingHistoryFragment;
        this.context = context;
    }

    @Override
    public kotlin.Unit invoke(Parking4411Result<? extends List<? extends Parking4411Session>> parking4411Result) {
        if (parking4411Result == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (this.fragment.isAdded()) {
            LinearLayout loaderLayout = (LinearLayout) this.fragment.findCachedView(R.id.loaderLayout);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(loaderLayout, "loaderLayout");
            // 8 is View.GONE, so the loader is hidden on every outcome, including errors.
            loaderLayout.setVisibility(8);
            if (parking4411Result.getResponseStatus() == ResponseStatus.OK) {
                // getContent is cast to a List, so an OK response is expected to carry a list of
                // sessions.
                if (((List) parking4411Result.getContent()).isEmpty()) {
                    NightmodeTextView emptyHistoryView = (NightmodeTextView) this.fragment.findCachedView(R.id.emptyHistoryTv);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(emptyHistoryView, "emptyHistoryTv");
                    // 0 is View.VISIBLE. The list view is not made visible on this branch.
                    emptyHistoryView.setVisibility(0);
                } else {
                    this.fragment.recyclerViewAdapter.addItems(new ArrayList(ParkingHistoryFragment.getListItemsFromApiResponse(this.fragment, this.context, parking4411Result)));
                    RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedView(R.id.recyclerView);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                    recyclerView.setVisibility(0);
                }
            } else if (parking4411Result.getResponseStatus() != ResponseStatus.INVALID_TOKEN) {
                // The error dialog is given HistoryErrorDismissCallback(this), so dismissing it
                // closes the history screen, just as the invalid-token branch does.
                new ParkingErrorDialog(this.context, com.vtrafic.app.R.string.unfortunately_common, com.vtrafic.app.R.string.parking_4411_error_load_history, false, null, new HistoryErrorDismissCallback(this), 24).show();
            } else {
                // An invalid token skips the dialog and leaves the screen at once.
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).popBackStack();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
