/*
 * Click action for the login button that MenuButtonViewHolder shows when there is no account. It
 * logs the "information dialog - closed" event with type login, opens LoginActivity, and then
 * reports the holder's current item to its click listener.
 */
package h.a.b.c.menu;

import android.content.Intent;

import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.listitems.menu.MenuButtonListItem;

import app.utils.AppUtils;
import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuButtonLoginInfoAction extends Lambda<Unit> implements Function0<Unit> {
    public final MenuButtonViewHolder viewHolder;

    public MenuButtonLoginInfoAction(MenuButtonViewHolder menuButtonViewHolder) {
        super(0);
        this.viewHolder = menuButtonViewHolder;
    }

    @Override
    public Unit invoke() {
        AppUtils.logFlurryEventWithParams("information dialog - closed", new StringParam[]{new StringParam("type", "login")});
        // The activity is started before the item is reported; if the item or the listener is
        // null, only the launch happens.
        this.viewHolder.getContext().startActivity(new Intent(this.viewHolder.getContext(), LoginActivity.class));
        MenuButtonListItem item = this.viewHolder.item;
        if (item != null) {
            ItemClickListener<ListItem> clickListener = this.viewHolder.clickListener;
            if (clickListener != null) {
                clickListener.onListItemClicked(item);
            }
        }
        return Unit.INSTANCE;
    }
}
