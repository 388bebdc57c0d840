/*
 * Runs one choice from the sign-in bottom sheet built by MenuHeaderSignInClickListener. The
 * listener is stored as an Object and cast back on use, so it must be a
 * MenuHeaderSignInClickListener. Its text view supplies the context for starting the activity, and
 * its view holder supplies the header item that is reported afterwards.
 */
package h.a.b.c.menu;

import android.content.Intent;

import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.activities.register.RegisterActivity;
import nl.talririx.models.listitems.menu.MenuHeaderListItem;

import app.utils.AppUtils;
import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sheet action: id 0 opens registration, id 1 opens login.
 */
public final class MenuHeaderSheetAction extends Lambda<Unit> implements Function0<Unit> {
    public final int actionId;
    public final Object listener;

    public MenuHeaderSheetAction(int actionId, Object listener) {
        super(0);
        this.actionId = actionId;
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {
        int action = this.actionId;
        if (action == 0) {
            AppUtils.logFlurryEventNoParams("achievement - action - register button tapped");
            ((MenuHeaderSignInClickListener) this.listener).textView.getContext().startActivity(new Intent(((MenuHeaderSignInClickListener) this.listener).textView.getContext(), RegisterActivity.class));
        } else if (action == 1) {
            AppUtils.logFlurryEventNoParams("achievement - action - login button tapped");
            ((MenuHeaderSignInClickListener) this.listener).textView.getContext().startActivity(new Intent(((MenuHeaderSignInClickListener) this.listener).textView.getContext(), LoginActivity.class));
        } else {
            // Any id other than 0 or 1 throws a NullPointerException before anything is started or
            // reported.
            throw null;
        }
        // The header item is reported after either activity starts; a missing item or listener
        // skips only the report.
        MenuHeaderViewHolder menuHeaderViewHolder = ((MenuHeaderSignInClickListener) this.listener).viewHolder;
        MenuHeaderListItem menuHeaderListItem = menuHeaderViewHolder.headerItem;
        if (menuHeaderListItem != null) {
            ItemClickListener<ListItem> itemClickListener = menuHeaderViewHolder.clickListener;
            if (itemClickListener != null) {
                itemClickListener.onListItemClicked(menuHeaderListItem);
            }
        }
        return Unit.INSTANCE;
    }
}
