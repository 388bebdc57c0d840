/*
 * Puts a finished row list into the favourite roads adapter on the fragment reached through the
 * update handler. It then runs the fragment's refresh callback if one is set.
 */
package app.favorites;

import java.util.ArrayList;

import nl.talririx.controllers.fragments.favorites.FavoriteRoadsFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteRoadsUpdater extends Lambda<Unit> implements kotlin.jvm.functions.Function1<FavoriteRoadsFragment, Unit> {
    public final ArrayList $this_runOnUiThread;
    public final FavoriteRoadsFragment.LoadFavoritesAction updateHandler;

    public FavoriteRoadsUpdater(FavoriteRoadsFragment.LoadFavoritesAction updateHandler, ArrayList arrayList) {
        super(1);
        this.updateHandler = updateHandler;
        this.$this_runOnUiThread = arrayList;
    }

    @Override
    public final Unit invoke(FavoriteRoadsFragment favoriteRoadsFragment) {
        if (favoriteRoadsFragment != null) {
            // Skips the adapter and callback if the fragment is no longer added, yet still returns
            // Unit.
            if (this.updateHandler.fragment.isAdded()) {
                this.updateHandler.fragment.favoriteRoadsAdapter.setItems(this.$this_runOnUiThread);
                // The callback is optional; when it is null only the adapter is updated.
                kotlin.jvm.functions.Function0<Unit> callback = this.updateHandler.fragment.refreshCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
            return Unit.INSTANCE;
        }
        // A null fragment argument makes checkNotNullParameter throw, so nothing is updated.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
