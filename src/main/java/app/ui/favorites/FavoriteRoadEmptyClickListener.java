/*
 * Click handler that runs the add-favourite-roads callback of the list item it was built with,
 * reading the callback at click time.
 */
package app.ui.favorites;

import android.view.View;

import nl.talririx.models.listitems.favoriteroad.FavoriteRoadEmptyListItem;

public final class FavoriteRoadEmptyClickListener implements View.OnClickListener {
    public final FavoriteRoadEmptyListItem listItem;

    public FavoriteRoadEmptyClickListener(final FavoriteRoadEmptyListItem listItem) {
        this.listItem = listItem;
    }

    @Override
    public final void onClick(final View view) {
        this.listItem.getOnAddFavoriteRoadsCallback().invoke();
    }
}
