/*
 * Continuation that runs with the outcome of the in-app purchase flow started by
 * MenuButtonHeroInfoAction. On true it opens MainDrawerActivity from the holder's context with
 * flags 268435456. Whatever the outcome, the holder's current item is then reported to its click
 * listener.
 */
package h.a.b.c.menu;

import android.content.Intent;

import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.models.listitems.menu.MenuButtonListItem;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuButtonDrawerAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MenuButtonHeroInfoAction heroInfoAction;

    public MenuButtonDrawerAction(MenuButtonHeroInfoAction menuButtonHeroInfoAction) {
        super(1);
        this.heroInfoAction = menuButtonHeroInfoAction;
    }

    @Override
    public Unit invoke(Boolean z) {
        if (z) {
            MenuButtonViewHolder.contextOf(this.heroInfoAction.viewHolder).startActivity(new Intent(this.heroInfoAction.viewHolder.getContext(), MainDrawerActivity.class).setFlags(268435456));
        }
        // The item and the listener are read from the holder when this runs; if either is null,
        // nothing is reported.
        MenuButtonListItem item = this.heroInfoAction.viewHolder.item;
        if (item != null) {
            ItemClickListener<ListItem> clickListener = this.heroInfoAction.viewHolder.clickListener;
            if (clickListener != null) {
                clickListener.onListItemClicked(item);
            }
        }
        return Unit.INSTANCE;
    }
}
