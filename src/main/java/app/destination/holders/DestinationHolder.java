/*
 * Row view holder for a saved destination: bind picks the title, and whether a subtitle shows,
 * from two inputs, the destination's isHomeOrWorkDestination flag and whether its group is HOME or
 * WORK, then wires row taps to the holder's click listener. The context kept from the parent at
 * construction is used to look up names and strings.
 */
package app.destination.holders;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.model.enums.DestinationGroup;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.destination.DestinationListItem;


public class DestinationHolder extends BaseViewHolder {
    public final TextView subtitleView;
    public final TextView titleView;
    public final RelativeLayout mainLayout;
    public Context context;

    public DestinationHolder(final ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address, parent, false));
        context = parent.getContext();
        mainLayout = itemView.findViewById(R.id.main);
        titleView = itemView.findViewById(com.parse.R.id.title);
        subtitleView = itemView.findViewById(R.id.subtitle);
    }

    @Override
    public void bind(final ListItem listItem) {
        final DestinationListItem model = (DestinationListItem) listItem;

        mainLayout.setMinimumHeight(0);

        //title textview
        titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.primaryColorFix));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.route_adress_textsize));

        //line 1
        if (!model.getDestination().isHomeOrWorkDestination() &&
                model.getDestination().getDestinationGroupEnum() != DestinationGroup.HOME.databaseEnum && model.getDestination().getDestinationGroupEnum() != DestinationGroup.WORK.databaseEnum) {
            // Case one: neither the flag nor the group marks home or work, so the item's available
            // name is shown.
            titleView.setText(model.getAvailableName(context));
        } else if (model.getDestination().isHomeOrWorkDestination()) {
            // Case two: the flag is set, so the add-home prompt shows for group HOME and the
            // add-work prompt for any other group.
            titleView.setText(model.getDestination().getDestinationGroupEnum() == DestinationGroup.HOME.databaseEnum ? context.getString(R.string.add_home) : context.getString(R.string.add_work));
            subtitleView.setVisibility(View.GONE);
        } else {
            // Case three: the flag is clear but the group is HOME or WORK, so the plain home or
            // work label is shown.
            titleView.setText(model.getDestination().getDestinationGroupEnum() == DestinationGroup.HOME.databaseEnum ? context.getString(R.string.common_home) : context.getString(R.string.common_work));
        }

        //line 2
        if ((model.getDestination().isHomeOrWorkDestination()) ||
                ((model.getDestination().getDestinationGroupEnum() != DestinationGroup.HOME.databaseEnum && model.getDestination().getDestinationGroupEnum() != DestinationGroup.WORK.databaseEnum))) {
            // This test is true in cases one and two, so only case three reaches the else branch
            // and shows the location name under the label.
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(model.getDestination().getLocationName());
        }

        if (clickListener != null) {
            itemView.setOnClickListener(v -> clickListener.onListItemClicked(model));
        }
    }
}
