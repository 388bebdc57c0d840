package app.ui.parking;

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

/**
 * One past parking session: zone code, partner, time, total cost and license plate, all read from
 * the same session details.
 */
public final class ParkingHistoryEntryViewHolder extends BaseViewHolder {
    private static ViewGroup requireParent(ViewGroup $this$requireParent) {
        // A null parent is rejected before inflation.
        if ($this$requireParent != null) {
            return $this$requireParent;
        }
        s0.v.c.k.a("parent");
        throw null;
    }

    public ParkingHistoryEntryViewHolder(ViewGroup parent) {
        super(q1.b.a.a.a.a(requireParent(parent), R.layout.list_item_parking_history_entry, parent, false, "LayoutInflater.from(pare…ory_entry, parent, false)"));
    }

    @Override
    public void bind(ListItem listItem) {
        if (listItem == null) {
            s0.v.c.k.a("listItem");
            throw null;
        }
        // Every line below reads getParkingSession().getDetails(), so the item must carry a
        // session with details.
        ParkingHistoryEntryListItem item = (ParkingHistoryEntryListItem) listItem;
        View itemView = this.itemView;
        TextView textView = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.zoneCodeLabelTv);
        s0.v.c.k.a((Object) textView, "zoneCodeLabelTv");
        // The location code is inserted into the zone_common_formattable string.
        textView.setText(itemView.getContext().getString(R.string.zone_common_formattable, item.getParkingSession().getDetails().getLocationCode()));
        TextView textView2 = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.zoneLocationLabelTv);
        s0.v.c.k.a((Object) textView2, "zoneLocationLabelTv");
        textView2.setText(item.getParkingSession().getDetails().getPartner());
        TextView textView3 = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.timeLabelTv);
        s0.v.c.k.a((Object) textView3, "timeLabelTv");
        textView3.setText((CharSequence) s0.a.a.a.x0.l.c1.a.a(item.getParkingSession()));
        TextView textView4 = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.costLabelTv);
        s0.v.c.k.a((Object) textView4, "costLabelTv");
        Context context = itemView.getContext();
        s0.v.c.k.a((Object) context, "context");
        // Cost text needs a context for formatting; the result is wrapped in the total cost
        // display string.
        textView4.setText(itemView.getContext().getString(R.string.parking_4411_total_cost_display, s0.a.a.a.x0.l.c1.a.a(item.getParkingSession(), context)));
        ((LicensePlateViewNL) itemView.findViewById(nl.talririx.R.id.licensePlate)).setLicensePlateCode(item.getParkingSession().getDetails().getLicensePlate());
    }
}
