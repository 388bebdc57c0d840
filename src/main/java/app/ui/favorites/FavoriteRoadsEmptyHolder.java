/*
 * Row showing counts of speed traps, traffic jams, road works and incidents from its item. Each
 * count has a button wired to the matching shared ReportTabClickListener, and an add-favourites
 * button runs the item's add-favourite-roads callback through FavoriteRoadEmptyClickListener.
 */
package app.ui.favorites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.favoriteroad.FavoriteRoadEmptyListItem;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ReportTabClickListener;

public final class FavoriteRoadsEmptyHolder extends BaseViewHolder {
    public FavoriteRoadsEmptyHolder(ViewGroup parent) {
        super(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favorite_roads_empty, parent, false));
    }

    @Override
    public void bind(ListItem listItem) {
        // A null item throws here instead of reaching the cast.
        if(listItem == null) {
            Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        FavoriteRoadEmptyListItem item = (FavoriteRoadEmptyListItem) listItem;
        View view = this.itemView;
        // Each count view and tab button is filled or wired only if the inflated layout contains
        // it; a missing one is skipped without error.
        TextView speedTrapCount = view.findViewById(R.id.speedTrapCount);
        if (speedTrapCount != null) {
            speedTrapCount.setText(String.valueOf(item.getSpeedTrapCount()));
        }
        TextView trafficJamCount = view.findViewById(R.id.trafficJamCount);
        if (trafficJamCount != null) {
            trafficJamCount.setText(String.valueOf(item.getTrafficJamCount()));
        }
        TextView roadWorksCount = view.findViewById(R.id.roadWorksCount);
        if (roadWorksCount != null) {
            roadWorksCount.setText(String.valueOf(item.getRoadWorksCount()));
        }
        TextView incidentCount = view.findViewById(R.id.incidentCount);
        if (incidentCount != null) {
            incidentCount.setText(String.valueOf(item.getIncidentCount()));
        }
        LinearLayout speedTrapBtn = view.findViewById(R.id.speedTrapBtn);
        if (speedTrapBtn != null) {
            // The tab listeners are read from static fields of ReportTabClickListener, so every
            // row shares the same instances rather than creating new ones per bind.
            speedTrapBtn.setOnClickListener(ReportTabClickListener.speedTraps);
        }
        LinearLayout trafficJamBtn = view.findViewById(R.id.trafficJamBtn);
        if (trafficJamBtn != null) {
            trafficJamBtn.setOnClickListener(ReportTabClickListener.trafficJams);
        }
        LinearLayout roadWorksBtn = view.findViewById(R.id.roadWorksBtn);
        if (roadWorksBtn != null) {
            roadWorksBtn.setOnClickListener(ReportTabClickListener.roadWorks);
        }
        LinearLayout incidentBtn = view.findViewById(R.id.incidentBtn);
        if (incidentBtn != null) {
            incidentBtn.setOnClickListener(ReportTabClickListener.incidents);
        }
        ((TextView) view.findViewById(R.id.addFavoritesBtn)).setOnClickListener(new FavoriteRoadEmptyClickListener(item));
    }
}
