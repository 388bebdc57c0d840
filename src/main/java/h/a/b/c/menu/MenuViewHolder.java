/*
 * Shows a standard menu row with an icon, a title and a top divider. The constructor inflates the
 * layout and finds the views once. Each bind sets the icon and title from the item, shows the
 * divider only for the row at adapter position 1, and attaches a MenuItemClickListener that hands
 * the item to the list's click listener.
 */
package h.a.b.c.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.fmcore.views.nightmode.NightmodeView;
import nl.talririx.models.listitems.menu.MenuListItem;

public final class MenuViewHolder extends BaseViewHolder {
    public final NightmodeImageView icon;
    public final NightmodeTextView title;
    public final NightmodeView topDivider;

    public MenuViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_menu, parent, false));
        icon = (NightmodeImageView) itemView.findViewById(R.id.listItemMenuIcon);
        title = (NightmodeTextView) itemView.findViewById(R.id.listItemMenuTitle);
        topDivider = (NightmodeView) itemView.findViewById(R.id.listItemMenuTopDivider);
    }

    @Override
    public void bind(ListItem listItem) {
        MenuListItem item = (MenuListItem) listItem;
        // A non-null night-mode image id means the item supplies two drawables, one for day and
        // one for night. Otherwise only the single image resource is set, and the icon gets no
        // night variant from this bind.
        if (item.getImageNightmodeId() != null) {
            NightmodeImageView icon = this.icon;
            if (icon != null) {
                icon.setDayTimeDrawable(item.getImageId());
                icon.setNightTimeDrawable(item.getImageNightmodeId());
            }
        } else {
            NightmodeImageView icon = this.icon;
            if (icon != null) {
                icon.setImageResource(item.getImageId());
            }
        }
        NightmodeTextView title = this.title;
        if (title != null) {
            // The title is kept as a string resource id and is resolved against the holder's
            // context on every bind.
            title.setText(getContext().getString(item.getTitle()));
        }
        // The divider shows only when getAdapterPosition() returns 1; INVISIBLE rather than GONE keeps its space,
        // so row height stays the same.
        if (getAdapterPosition() == 1) {
            NightmodeView topDivider = this.topDivider;
            if (topDivider != null) {
                topDivider.setVisibility(View.VISIBLE);
            }
        } else {
            NightmodeView topDivider = this.topDivider;
            if (topDivider != null) {
                topDivider.setVisibility(View.INVISIBLE);
            }
        }
        // A new listener is attached on every bind, so the click always reports the item this row
        // currently shows.
        itemView.setOnClickListener(new MenuItemClickListener(this, item));
    }
}
