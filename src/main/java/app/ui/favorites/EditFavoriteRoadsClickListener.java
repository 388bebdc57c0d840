/*
 * Click handler that opens FavoriteRoadsActivity using the context of the row view it was built
 * with; it does nothing if that view has no context.
 */
package app.ui.favorites;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.activities.favoriteroads.FavoriteRoadsActivity;

public final class EditFavoriteRoadsClickListener implements View.OnClickListener {
    public final View itemView;

    public EditFavoriteRoadsClickListener(final View itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(final View view) {
        final Context context = this.itemView.getContext();
        if (context != null) {
            context.startActivity(new Intent(this.itemView.getContext(), FavoriteRoadsActivity.class));
        }
    }
}
