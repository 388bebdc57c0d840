package app.favorites;

import java.util.ArrayList;

import nl.talririx.controllers.fragments.favorites.FavoriteRoadsFragment;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

public final class FavoriteRoadsUpdater extends l implements s0.v.b.l<FavoriteRoadsFragment, o> {
    public final ArrayList $this_runOnUiThread;
    public final FavoriteRoadsUpdateHandler updateHandler;

    public FavoriteRoadsUpdater(FavoriteRoadsUpdateHandler updateHandler, ArrayList arrayList) {
        super(1);
        this.updateHandler = updateHandler;
        this.$this_runOnUiThread = arrayList;
    }

    @Override
    public final o invoke(FavoriteRoadsFragment favoriteRoadsFragment) {
        if (favoriteRoadsFragment != null) {
            // Views are only touched while the fragment is added. A detached fragment drops this
            // update.
            if (this.updateHandler.fragment.isAdded()) {
                this.updateHandler.fragment.favoriteRoadsAdapter.setItems(this.$this_runOnUiThread);
                // The callback is optional and runs only after the adapter has the new items.
                s0.v.b.a<o> callback = this.updateHandler.fragment.refreshCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
            return o.a;
        }
        k.a("it");
        throw null;
    }
}
