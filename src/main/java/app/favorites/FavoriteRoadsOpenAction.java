/*
 * Opens the favourite roads activity from the fragment reached through the list builder that
 * created this action.
 */
package app.favorites;

import android.content.Intent;

import nl.talririx.controllers.activities.favoriteroads.FavoriteRoadsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoriteRoadsOpenAction extends Lambda<Unit> implements Function0<Unit> {
    public final FavoriteRoadsListBuilder listBuilder;

    public FavoriteRoadsOpenAction(FavoriteRoadsListBuilder favoriteRoadsListBuilder) {
        super(0);
        this.listBuilder = favoriteRoadsListBuilder;
    }

    @Override
    public final Unit invoke() {
        // Uses the fragment's context for the intent and the fragment to start the activity.
        this.listBuilder.updateHandler.fragment.startActivity(new Intent(this.listBuilder.updateHandler.fragment.getContext(), FavoriteRoadsActivity.class));
        return Unit.INSTANCE;
    }
}
