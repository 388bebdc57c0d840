/*
 * Kotlin one-argument function object that, when invoked, ignores its argument. It pushes the
 * captured list into the favorite roads adapter of the activity reached through the given
 * GpsLocationListener.
 */
package app.ui.favoriteroads;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.favoriteroads.FavoriteRoadsActivity;

public final class FavoriteRoadsAction extends Lambda implements Function1 {
    public final GpsLocationListener owner;
    public final ArrayList list;

    public FavoriteRoadsAction(GpsLocationListener gpsListener, ArrayList arrayList) {
        super(1);
        this.owner = gpsListener;
        this.list = arrayList;
    }

    @Override
    public Unit invoke(Object object) {
        // The list is the one captured at construction, so later changes to that same list object
        // are also seen here.
        owner.activity.favoriteRoadsAdapter.update(list);
        return Unit.INSTANCE;
    }
}
