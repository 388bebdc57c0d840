/*
 * Click handler that runs the add-favourite-roads callback of the list item it was created with;
 * the callback is read when the click happens, not when the listener is built.
 */
package app.ui.favorites;

import android.view.View;

import nl.talririx.models.listitems.favoriteroad.FavoriteRoadDisplayListItem;

public final class FavoriteRoadClickListener implements View.OnClickListener {
    public final FavoriteRoadDisplayListItem listItem;

    public FavoriteRoadClickListener(final FavoriteRoadDisplayHolder holder, final FavoriteRoadDisplayListItem listItem) {
        this.listItem = listItem;
    }

    @Override
    public final void onClick(final View view) {
        this.listItem.getOnAddFavoriteRoadsCallback().invoke();
    }
}
