/*
 * Shows a barometer list item as a kilometre caption above a Barometer view. The holder looks up
 * both views once when it is built, then each bind formats the distance and pushes the item's
 * percentage into the gauge as a fraction before asking it to redraw.
 */
package app.list.barometer;

import android.view.ViewGroup;
import android.widget.TextView;

import app.list.base.BaseViewHolder;

import com.vtrafic.app.R;


import nl.talririx.models.listitems.barometer.BarometerListItem;
import nl.talririx.views.Barometer;

public class BarometerViewHolder extends BaseViewHolder<BarometerListItem> {

    public final TextView kmView;
    public final Barometer barometer;

    public BarometerViewHolder(ViewGroup parent) {
        super(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_barometer, parent, false));

        kmView = itemView.findViewById(R.id.txtKm);
        barometer = itemView.findViewById(R.id.barometer);
    }

    @Override
    public void bind(BarometerListItem listItem) {
        // The km_delay resource is used as a String.format pattern with the item's km value as its
        // only argument, formatted in the default locale.
        kmView.setText(String.format(getString(R.string.km_delay), listItem.getKm()));
        // Float division turns the percentage into a fraction, e.g. 75 becomes 0.75. invalidate() must
        // follow for the view to pick it up.
        barometer.progress = listItem.getPercentage() / 100f;
        // This runs after progress is assigned, so anything it computes from progress uses the new
        // value rather than the previous bind's.
        barometer.updateFillRect();
        barometer.invalidate();
    }

}
