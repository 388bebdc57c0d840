/*
 * Row for one favourite road choice. bind shows the road name, its direction and an on or off
 * toggle icon from the item's checked flag, and forwards row clicks to clickListener.
 */
package app.ui.favorites;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.favoriteroad.FavoriteRoadListItem;

public class FavoriteRoadHolder extends BaseViewHolder {
    public FavoriteRoadHolder(ViewGroup parent) {
        super(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favorite_road, parent, false));
        this.itemView.findViewById(R.id.roadContainer);
    }

    /**
     * Field initialisers run after the super constructor has inflated the layout and set itemView,
     * so these lookups find the row's views.
     */
    public final TextView roadName = (TextView) this.itemView.findViewById(R.id.road);
    public final ImageView toggleIcon = (ImageView) this.itemView.findViewById(R.id.toggle);
    public final TextView directionText = (TextView) this.itemView.findViewById(R.id.direction);

    @Override
    public void bind(ListItem listItem) {
        // Passing any other ListItem type fails here with ClassCastException.
        FavoriteRoadListItem item = (FavoriteRoadListItem) listItem;
        roadName.setText(item.getRoad());
        toggleIcon.setImageResource(item.isChecked() ? R.drawable.toggle_state_on : R.drawable.toggle_state_off);
        directionText.setText(item.getDirection());
        // A click passes the bound item to clickListener. The toggle icon changes only on
        // the next bind.
        this.itemView.setOnClickListener(view -> clickListener.onListItemClicked(item));
    }

}
