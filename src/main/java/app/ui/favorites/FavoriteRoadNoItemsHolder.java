/*
 * Row that lists favourite roads as one line of text with an edit button. bind walks the NL roads
 * and then the BE roads with one shared counter. It appends names while the counter is at most
 * five and adds " + n" for the rest. The edit button opens the favourite-roads screen through
 * EditFavoriteRoadsClickListener.
 */
package app.ui.favorites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.fmcore.service.roadinfo.model.RoadBE;
import nl.talririx.fmcore.service.roadinfo.model.RoadNL;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.models.listitems.favoriteroad.FavoriteRoadNoItemsListItem;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteRoadNoItemsHolder extends BaseViewHolder {
    public FavoriteRoadNoItemsHolder(ViewGroup parent) {
        super(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favorite_roads_no_items, parent, false));
    }

    @Override
    public void bind(ListItem listItem) {
        if(listItem == null) {
            Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        FavoriteRoadNoItemsListItem item = (FavoriteRoadNoItemsListItem) listItem;
        // Only the first five roads are listed; the rest is shown as a count
        String roads = "";
        // index counts every road in both lists, so after both loops it holds the total, whether
        // or not a name was appended.
        int index = 0;
        for (RoadNL roadNL : item.getFavoritesRouteNL()) {
            if (++index <= 5) {
                StringBuilder builder = new StringBuilder().append(roads);
                String name;
                // The separator depends on whether any text has been built yet, so the first name
                // across both lists gets no leading comma.
                if (roads.length() == 0) {
                    name = roadNL.name;
                } else {
                    name = ", " + roadNL.name;
                }
                roads = builder.append(name).toString();
            }
        }
        // BE roads continue the same counter, so they only fill places the NL roads left free.
        for (RoadBE roadBE : item.getFavoritesRouteBE()) {
            if (++index <= 5) {
                StringBuilder builder = new StringBuilder().append(roads);
                String name;
                if (roads.length() == 0) {
                    name = roadBE.name;
                } else {
                    name = ", " + roadBE.name;
                }
                roads = builder.append(name).toString();
            }
        }
        // Example: 3 NL and 4 BE roads give index 7; the text holds the 3 NL names and the first 2
        // BE names followed by " + 2". With five or fewer roads no count is added, and with none
        // the text is empty.
        String finalText = index > 5 ? new StringBuilder().append(roads).append(" + ").append(index - 5).toString() : roads;
        View itemView = this.itemView;
        TextView textView = (TextView) itemView.findViewById(R.id.favoriteRoadNumbers);
        Intrinsics.checkExpressionValueIsNotNull(textView, "favoriteRoadNumbers");
        textView.setText(finalText);
        ((NightmodeImageView) itemView.findViewById(R.id.editFavoriteRoads)).setOnClickListener(new EditFavoriteRoadsClickListener(itemView));
    }
}
