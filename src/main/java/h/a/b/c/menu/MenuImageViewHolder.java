/*
 * Shows a menu row that holds only an image. The constructor inflates the row layout and finds the
 * image view once, and each bind puts in the drawable resource that the item names.
 */
package h.a.b.c.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.menu.MenuImageListItem;

public final class MenuImageViewHolder extends BaseViewHolder {
    public final ImageView image;

    public MenuImageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_menu_image, parent, false));
        image = (ImageView) itemView.findViewById(R.id.listItemMenuImage);
    }

    @Override
    public void bind(ListItem listItem) {
        // The cast requires the adapter to pass this holder only MenuImageListItem instances; any
        // other item type throws ClassCastException.
        MenuImageListItem item = (MenuImageListItem) listItem;
        image.setImageDrawable(getContext().getDrawable(item.getImage()));
    }
}
