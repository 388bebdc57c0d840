/*
 * Refreshes the favourite roads list each time it runs by passing its fragment to the fragment's
 * static list update.
 */
package app.favorites;

import nl.talririx.controllers.fragments.favorites.FavoriteRoadsFragment;

public final class FavoriteRoadsRefreshRunnable implements Runnable {
    public final FavoriteRoadsFragment $this_startFavoriteRoadsUIReloadLoop;

    public FavoriteRoadsRefreshRunnable(FavoriteRoadsFragment favoriteRoadsFragment) {
        this.$this_startFavoriteRoadsUIReloadLoop = favoriteRoadsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Does no lifecycle check itself and leaves that to the called update.
        FavoriteRoadsFragment.updateListFor(this.$this_startFavoriteRoadsUIReloadLoop);
    }
}
