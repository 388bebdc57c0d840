/*
 * Appends one more page of parking-session history to the history fragment's list when a load
 * returns. It acts only while the fragment is attached and the status is OK; any other result
 * leaves the list untouched. It counts the current items minus the last one and uses that count as
 * the start of the range it reports to the adapter. So the inserted rows are reported from the
 * slot of the old trailing item onward.
 */
package app.parking.map;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nl.talririx.controllers.fragments.parking.general.ParkingHistoryFragment;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.models.enums.ResponseStatus;
import nl.talririx.services.parking.model.common.Parking4411Session;

public final class HistoryAppendCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit>
        implements kotlin.jvm.functions.Function1<Parking4411Result<? extends List<? extends Parking4411Session>>, kotlin.Unit> {
    public final ParkingHistoryFragment fragment;
    public final Context context;

    public HistoryAppendCallback(ParkingHistoryFragment parkingHistoryFragment, Context context) {
        super(1);
        this.fragment = parkingHistoryFragment;
        this.context = context;
    }

    @Override
    public kotlin.Unit invoke(Parking4411Result<? extends List<? extends Parking4411Session>> parking4411Result) {
        // A null result fails the Kotlin parameter check, which names "it".
        if (parking4411Result == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        if (this.fragment.isAdded() && parking4411Result.getResponseStatus() == ResponseStatus.OK) {
            // This snapshot must be taken before addItems runs on the next lines, or its size
            // would already include the new page. dropLast(1) leaves out the last current item,
            // and an empty list stays empty.
            List currentItems = kotlin.collections.CollectionsKt.toMutableList((Collection) kotlin.collections.CollectionsKt.dropLast(this.fragment.recyclerViewAdapter.items, 1));
            ArrayList newItems = new ArrayList<>(ParkingHistoryFragment.getListItemsFromApiResponse(this.fragment, this.context, parking4411Result));
            this.fragment.recyclerViewAdapter.addItems(newItems);
            RecyclerView.Adapter adapter = this.fragment.recyclerViewAdapter;
            // Example: with 11 items shown and 5 new ones, dropLast leaves 10, so the reported
            // range starts at 10 and holds 5 items.
            int positionStart = ((ArrayList) currentItems).size();
            int itemCount = newItems.size();
            // Announces the appended range to the adapter's observers
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }
        return kotlin.Unit.INSTANCE;
    }
}
