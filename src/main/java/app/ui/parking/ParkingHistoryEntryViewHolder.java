/*
 * Shows one parking session in the history list. bind reads everything from
 * item.getParkingSession(): its details supply zone code, partner and license plate, while
 * Parking4411Extensions formats the time text and the cost text, the latter with a Context. Zone
 * code and cost are wrapped in string resources; partner and time are set as returned.
 */
package app.ui.parking;

import nl.talririx.services.parking.model.common.Parking4411Extensions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.parking.ParkingHistoryEntryListItem;
import nl.talririx.views.parking.licenseplates.LicensePlateViewNL;

import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

public final class ParkingHistoryEntryViewHolder extends BaseViewHolder {
    /**
     * Checked before inflation so a null parent raises the Kotlin null-parameter error rather than
     * failing inside LayoutInflater.
     */
    private static ViewGroup requireParent(ViewGroup parent) {
        if (parent != null) {
            return parent;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    public ParkingHistoryEntryViewHolder(ViewGroup parent) {
        super(android.view.LayoutInflater.from(requireParent(parent).getContext()).inflate(R.layout.list_item_parking_history_entry, parent, false));
    }

    @Override
    public void bind(ListItem listItem) {
        if (listItem == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        ParkingHistoryEntryListItem item = (ParkingHistoryEntryListItem) listItem;
        View itemView = this.itemView;
        TextView zoneCodeLabel = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.zoneCodeLabelTv);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(zoneCodeLabel, "zoneCodeLabelTv");
        // The location code is the format argument of zone_common_formattable, so the label is
        // that resource text with the code filled in.
        zoneCodeLabel.setText(itemView.getContext().getString(R.string.zone_common_formattable, item.getParkingSession().getDetails().getLocationCode()));
        TextView zoneLocationLabel = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.zoneLocationLabelTv);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(zoneLocationLabel, "zoneLocationLabelTv");
        zoneLocationLabel.setText(item.getParkingSession().getDetails().getPartner());
        TextView timeLabel = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.timeLabelTv);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(timeLabel, "timeLabelTv");
        // The time text is built by the extension from the whole session rather than from a single
        // details field.
        timeLabel.setText(Parking4411Extensions.timeText(item.getParkingSession()));
        TextView costLabel = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.costLabelTv);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(costLabel, "costLabelTv");
        Context context = itemView.getContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // costText formats the amount using the item view's context, and its result becomes the
        // argument of parking_4411_total_cost_display.
        costLabel.setText(itemView.getContext().getString(R.string.parking_4411_total_cost_display, Parking4411Extensions.costText(item.getParkingSession(), context)));
        ((LicensePlateViewNL) itemView.findViewById(nl.talririx.R.id.licensePlate)).setLicensePlateCode(item.getParkingSession().getDetails().getLicensePlate());
    }
}
