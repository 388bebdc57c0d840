/*
 * Inflates a country phone row, fills it with the item's country name and dialling code, and
 * passes taps on the row to the item's optional click runnable.
 */
package h.a.b.c.account;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;

import nl.talririx.models.listitems.account.AccountPhoneListItem;

public class AccountPhoneViewHolder extends BaseViewHolder<AccountPhoneListItem> {
    public final TextView countryCodeView ;
    public final TextView countryNameView ;

    public AccountPhoneViewHolder(ViewGroup parent) {
        // attachToRoot is false because the list adds the row to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_country_phone, parent, false));
        countryNameView = (TextView) itemView.findViewById(R.id.txt_country_name);
        countryCodeView = (TextView) itemView.findViewById(R.id.txt_country_code);
    }

    @Override
    public void bind(final AccountPhoneListItem item) {
        countryNameView.setText(item.getCountryName());
        countryCodeView.setText(item.getCountryCode());
        // The listener is replaced on each bind, so a recycled row runs the runnable of the item
        // it was last bound to.
        itemView.setOnClickListener(view -> {
            // The runnable is read when the tap happens; if it is null, the tap does nothing.
            if (item.getClickRunnable() != null)
                item.getClickRunnable().run();
        });
    }

}
