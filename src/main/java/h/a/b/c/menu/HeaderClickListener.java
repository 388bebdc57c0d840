/*
 * Handles a tap on the logged-in account header: it logs an analytics event tagged with type
 * accountLoggedInHeader, opens AccountActivity, and then reports the header item to the list's
 * click listener.
 */
package h.a.b.c.menu;

import android.content.Intent;
import android.view.View;

import app.utils.AppUtils;
import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.controllers.activities.account.AccountActivity;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.listitems.menu.MenuHeaderListItem;

public final class HeaderClickListener implements View.OnClickListener {
    public final MenuHeaderViewHolder header;

    @Override
    public final void onClick(View view) {
        MenuHeaderViewHolder header = this.header;
        AppUtils.logFlurryEventWithParams("hamburger - item - tapped",
                new StringParam[]{new StringParam("type", "accountLoggedInHeader")});
        // The activity starts whether or not the header has a bound item or a listener.
        header.getContext().startActivity(new Intent(header.getContext(), AccountActivity.class));
        MenuHeaderListItem item = header.listItem;
        // The callback runs only when both the bound item and the listener are non-null; if either
        // is missing, the tap just opens the account screen.
        if (item != null) {
            ItemClickListener<ListItem> clickListener = header.clickListener;
            if (clickListener != null) {
                clickListener.onListItemClicked(item);
            }
        }
    }

    public HeaderClickListener(MenuHeaderViewHolder header) {
        this.header = header;
    }
}
