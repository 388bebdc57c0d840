/*
 * Shows one saved license plate with a check mark and a delete area that slides in horizontally.
 * bind writes the plate number, shows the check only for a selected item outside edit state, then
 * collapses or expands deleteLicensePlateLayout to match the edit state. Two
 * LicensePlateClickListener instances are attached, one on the whole row and one on the delete
 * area.
 */
package app.ui.parking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vtrafic.app.R;

import nl.talririx.models.listitems.parking.ParkingLicensePlateListItem;
import nl.talririx.views.parking.licenseplates.LicensePlateViewNL;

import app.ui.animation.AnimationsKt;
import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;
import unnamed.LicensePlateClickListener;

public final class ParkingLicensePlateViewHolder extends BaseViewHolder {
    /**
     * Checked before inflation so a null parent throws the Kotlin null-parameter error instead of
     * failing in LayoutInflater.
     */
    private static ViewGroup requireParent(ViewGroup parent) {
        if (parent != null) {
            return parent;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    public ParkingLicensePlateViewHolder(ViewGroup parent) {
        super(android.view.LayoutInflater.from(requireParent(parent).getContext()).inflate(R.layout.list_item_license_plate, parent, false));
    }

    @Override
    public void bind(ListItem listItem) {
        if (listItem == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        ParkingLicensePlateListItem item = (ParkingLicensePlateListItem) listItem;
        View rowView = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) rowView, "this");
        ((LicensePlateViewNL) rowView.findViewById(nl.talririx.R.id.licensePlateView)).setLicensePlateCode(item.getParkingLicensePlate().getNumber());
        ImageView checkedIcon = (ImageView) rowView.findViewById(nl.talririx.R.id.listItemMenuChecked);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checkedIcon, "listItemMenuChecked");
        // 0 and 8 are View.VISIBLE and View.GONE: selected and not editing shows the check; in
        // edit state it is hidden even when selected.
        checkedIcon.setVisibility(item.getSelectedState() && !item.getInEditState() ? 0 : 8);
        // Outside edit state the delete area is collapsed on every bind, with no completion
        // callback.
        if (!item.getInEditState()) {
            View view = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            LinearLayout linearLayout = (LinearLayout) view.findViewById(nl.talririx.R.id.deleteLicensePlateLayout);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "itemView.deleteLicensePlateLayout");
            AnimationsKt.collapseHorizontally(linearLayout, null);
        } else {
            View view = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            LinearLayout linearLayout = (LinearLayout) view.findViewById(nl.talririx.R.id.deleteLicensePlateLayout);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "itemView.deleteLicensePlateLayout");
            // Expansion runs only when the delete area is not already VISIBLE, so rebinding an
            // item that is already in edit state does not replay the animation.
            if (linearLayout.getVisibility() != 0) {
                View view2 = this.itemView;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
                LinearLayout linearLayout2 = (LinearLayout) view2.findViewById(nl.talririx.R.id.deleteLicensePlateLayout);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "itemView.deleteLicensePlateLayout");
                AnimationsKt.expandHorizontally(linearLayout2, null);
            }
        }
        // Both listeners are replaced on every bind so each captures the item now shown; the row
        // gets 0 and the delete area 1 as first argument.
        rowView.setOnClickListener(new LicensePlateClickListener(0, this, item));
        ((LinearLayout) rowView.findViewById(nl.talririx.R.id.deleteLicensePlateLayout)).setOnClickListener(new LicensePlateClickListener(1, this, item));
    }
}
