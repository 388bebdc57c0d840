package app.favorites;

import android.content.Intent;

import nl.talririx.controllers.activities.favoriteroads.FavoriteRoadsActivity;

import s0.o;
import s0.v.b.a;
import s0.v.c.l;

public final class FavoriteRoadsOpenAction extends l implements a<o> {
    public final FavoriteRoadsListBuilder listBuilder;

    public FavoriteRoadsOpenAction(FavoriteRoadsListBuilder favoriteRoadsListBuilder) {
        super(0);
        this.listBuilder = favoriteRoadsListBuilder;
    }

    @Override
    public final o invoke() {
        // Opens the favorite roads screen through the fragment held by the list builder's update
        // handler.
        this.listBuilder.updateHandler.fragment.startActivity(new Intent(this.listBuilder.updateHandler.fragment.getContext(), FavoriteRoadsActivity.class));
        return o.a;
    }
}
