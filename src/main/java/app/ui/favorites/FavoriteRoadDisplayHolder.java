/*
 * Shows a row summarising favourite roads. bind joins the names in the RoadNL list and in the
 * RoadBE list into two comma-separated strings. It then picks which of two text views to show from
 * which lists are empty. When both lists have entries, each string is wrapped in its own format
 * resource; when only one does, it is shown bare. The edit button gets a listener that runs the
 * item's add-favourite-roads callback.
 */
package app.ui.favorites;

import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.fmcore.service.roadinfo.model.RoadBE;
import nl.talririx.fmcore.service.roadinfo.model.RoadNL;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.favoriteroad.FavoriteRoadDisplayListItem;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteRoadDisplayHolder extends BaseViewHolder {
    public FavoriteRoadDisplayHolder(ViewGroup parent) {
        super(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favorite_road_display, parent, false));
    }

    @Override
    public void bind(ListItem listItem) {
        if(listItem == null) {
            Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        FavoriteRoadDisplayListItem item = (FavoriteRoadDisplayListItem) listItem;
        View view = this.itemView;
        String roads = "";
        int index = 0;
        // The first name is taken as is and each later one gets a ", " prefix, so roads A, B and C
        // become "A, B, C"; an empty list leaves an empty string.
        for (Object obj : item.getFavoriteRoadNL()) {
            int nextIndex = index + 1;
            // index only turns negative after int overflow, in which case the Kotlin helper
            // throws.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            StringBuilder builder = new StringBuilder().append(roads);
            RoadNL roadNL = (RoadNL) obj;
            if (index == 0) {
                Intrinsics.checkExpressionValueIsNotNull(roadNL, "roadNL");
                roads = roadNL.name;
            } else {
                Intrinsics.checkExpressionValueIsNotNull(roadNL, "roadNL");
                roads = ", " + roadNL.name;
            }
            builder.append(roads);
            roads = builder.toString();
            index = nextIndex;
        }
        String internationalRoads = "";
        int beIndex = 0;
        // Same join for the RoadBE list, kept in its own string.
        for (Object obj : item.getFavoriteRoadBE()) {
            int nextBeIndex = beIndex + 1;
            if (beIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            StringBuilder beBuilder = new StringBuilder().append(internationalRoads);
            RoadBE roadBE = (RoadBE) obj;
            if (beIndex == 0) {
                Intrinsics.checkExpressionValueIsNotNull(roadBE, "roadBE");
                internationalRoads = roadBE.name;
            } else {
                Intrinsics.checkExpressionValueIsNotNull(roadBE, "roadBE");
                internationalRoads = ", " + roadBE.name;
            }
            beBuilder.append(internationalRoads);
            internationalRoads = beBuilder.toString();
            beIndex = nextBeIndex;
        }
        // Both lists non-empty: both views are visible, each using a format resource with the
        // joined names as its argument; formatString comes from BaseViewHolder.
        if (!item.getFavoriteRoadNL().isEmpty() && !item.getFavoriteRoadBE().isEmpty()) {
            NightmodeTextView favoriteRoadNL = view.findViewById(R.id.favoriteRoadNL);
            favoriteRoadNL.setText(formatString(R.string.favorite_road_nl, new Object[]{roads}));
            favoriteRoadNL.setVisibility(View.VISIBLE);
            NightmodeTextView favoriteRoadBE = view.findViewById(R.id.favoriteRoadBE);
            favoriteRoadBE.setText(formatString(R.string.favorite_road_be, new Object[]{internationalRoads}));
            favoriteRoadBE.setVisibility(View.VISIBLE);
        } else if (!item.getFavoriteRoadNL().isEmpty() && item.getFavoriteRoadBE().isEmpty()) {
            NightmodeTextView favoriteRoadNL2 = view.findViewById(R.id.favoriteRoadNL);
            favoriteRoadNL2.setText(roads);
            favoriteRoadNL2.setVisibility(View.VISIBLE);
            NightmodeTextView favoriteRoadBE2 = view.findViewById(R.id.favoriteRoadBE);
            favoriteRoadBE2.setText("");
            favoriteRoadBE2.setVisibility(View.GONE);
        } else {
            // Reached whenever the NL list is empty: the BE names show without a format, and if
            // the BE list is empty too, both views end up hidden.
            NightmodeTextView favoriteRoadNL3 = view.findViewById(R.id.favoriteRoadNL);
            favoriteRoadNL3.setText("");
            favoriteRoadNL3.setVisibility(View.GONE);
            NightmodeTextView favoriteRoadBE3 = view.findViewById(R.id.favoriteRoadBE);
            favoriteRoadBE3.setText(internationalRoads);
            favoriteRoadBE3.setVisibility(item.getFavoriteRoadBE().isEmpty() ? View.GONE : View.VISIBLE);
        }
        // A new listener is made on each bind, so a click always uses the item bound last.
        view.findViewById(R.id.favoriteRoadEditButton).setOnClickListener(new FavoriteRoadClickListener(this, item));
    }
}
