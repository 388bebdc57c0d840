/*
 * Shows a parking-history date as a header row built on SettingsHeaderLayout. The constructor
 * inflates the date row layout; bind casts the item, forces the header collapsed and writes the
 * item's date string into the header's txt view.
 */
package app.ui.parking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.parking.ParkingHistoryDateListItem;
import nl.talririx.views.settings.SettingsHeaderLayout;

import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

public final class ParkingHistoryDateViewHolder extends BaseViewHolder {
    /**
     * Checked before inflation so a null parent throws the Kotlin null-parameter error instead of
     * failing inside LayoutInflater.
     */
    private static ViewGroup requireParent(ViewGroup parent) {
        if (parent != null) {
            return parent;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    public ParkingHistoryDateViewHolder(ViewGroup parent) {
        super(android.view.LayoutInflater.from(requireParent(parent).getContext()).inflate(R.layout.list_item_parking_history_date, parent, false));
    }

    @Override
    public void bind(ListItem listItem) {
        if (listItem == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        ParkingHistoryDateListItem item = (ParkingHistoryDateListItem) listItem;
        View itemView = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        SettingsHeaderLayout settingsHeaderLayout = itemView.findViewById(nl.talririx.R.id.dateHeader);
        // Collapsed on every bind, so an expanded state set earlier on this view does not carry
        // over to the next item.
        settingsHeaderLayout.setExpanded(false);
        String dateString = item.getDateString();
        // A null date string throws through checkNotNullParameter before the header text changes,
        // so the header never shows an empty date.
        if (dateString == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        }
        // The txt view is found through the header layout's own cached-view lookup, not through
        // itemView.findViewById.
        TextView headerText = (NightmodeTextView) settingsHeaderLayout._$_findCachedViewById(nl.talririx.R.id.txt);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(headerText, "txt");
        headerText.setText(dateString);
    }
}
