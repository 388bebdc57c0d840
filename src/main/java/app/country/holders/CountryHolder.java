/*
 * Row view holder for the country list: bind shows either the show-all-countries label or a
 * country's display name coloured by whether it is selected, and forwards row taps to the holder's
 * click listener.
 */
package app.country.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.R;

import app.list.base.BaseViewHolder;
import app.model.enums.UserCountries;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.country.CountryListItem;

public class CountryHolder extends BaseViewHolder {
    public final TextView label;

    public CountryHolder(final ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(com.vtrafic.app.R.layout.list_item_country, parent, false));
        label = itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(final ListItem listItem) {
        final CountryListItem countryListItem = (CountryListItem) listItem;
        // 37 is the entry that shows all countries
        if (countryListItem.getUserCountry().equals(37)) {
            // Both branches set the text colour, so a recycled row never keeps the colour of the
            // country it showed before.
            label.setTextColor(itemView.getResources().getColor(com.vtrafic.app.R.color.primaryTextColorLight));
            label.setText(com.vtrafic.app.R.string.show_all_countries);
        } else {
            label.setTextColor(itemView.getResources().getColor(countryListItem.isSelected() ? com.vtrafic.app.R.color.main_fab_textcolor_selected : com.vtrafic.app.R.color.primaryTextColor));
            label.setText(UserCountries.getCountryDisplayName(countryListItem.getUserCountry()));
        }
        if (clickListener != null) {
            // The lambda captures this bind's item, so a tap reports the country the row shows
            // now.
            itemView.setOnClickListener(v -> clickListener.onListItemClicked(countryListItem));
        }
    }
}
