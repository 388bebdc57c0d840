/*
 * Row view holder for the show-all-countries entry of the country list. Its label, text colour and
 * background do not depend on the item, so the constructor sets them once, and bind only attaches
 * a tap handler that passes the item to the holder's click listener.
 */
package app.country.holders;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.country.ShowAllCountriesListItem;

public class ShowAllCountriesHolder extends BaseViewHolder {
    public final TextView label;

    public ShowAllCountriesHolder(final ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(com.vtrafic.app.R.layout.list_item_country, parent, false));
        label = itemView.findViewById(R.id.text);
        label.setTextColor(itemView.getResources().getColor(com.vtrafic.app.R.color.primaryTextColorLight));
        label.setText("....");
        itemView.setBackgroundColor(Color.argb(255, 236, 238, 239));
    }

    @Override
    public void bind(final ListItem listItem) {
        final ShowAllCountriesListItem preview = (ShowAllCountriesListItem) listItem;
        itemView.setOnClickListener(v -> clickListener.onListItemClicked(preview));
    }
}
