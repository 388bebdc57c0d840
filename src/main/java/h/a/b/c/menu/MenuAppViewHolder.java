/*
 * Binds a menu app list item to a row inflated from list_item_menu_app_menu. The constructor looks
 * up the icon, title, divider and check icon once. bind then sets the icon, using separate day and
 * night drawables when the item has a night-mode image, shows the check icon only for installed
 * apps, and sets the title. It also shows the top divider only at adapter position 1 and attaches
 * a MenuAppItemClickListener for the item.
 */
package h.a.b.c.menu;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.vtrafic.app.R;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.fmcore.views.nightmode.NightmodeView;
import nl.talririx.models.listitems.menu.MenuAppListItem;

import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MenuAppViewHolder extends BaseViewHolder {
    public final NightmodeImageView icon;
    public final NightmodeTextView title;
    public final NightmodeView topDivider;
    public final ImageView checkIcon;

    public MenuAppViewHolder(ViewGroup viewGroup) {
        // Inflating with attachToRoot false uses the parent only for layout parameters and
        // context, without adding the row to it.
        super(android.view.LayoutInflater.from(checkParent(viewGroup).getContext()).inflate(R.layout.list_item_menu_app_menu, viewGroup, false));
        Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
        this.icon = (NightmodeImageView) this.itemView.findViewById(nl.talririx.R.id.listItemTouringAppMenuIcon);
        Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
        this.title = (NightmodeTextView) this.itemView.findViewById(nl.talririx.R.id.listItemTouringAppMenuTitle);
        Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
        this.topDivider = (NightmodeView) this.itemView.findViewById(nl.talririx.R.id.listItemTouringAppMenuTopDivider);
        Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
        this.checkIcon = (ImageView) this.itemView.findViewById(nl.talririx.R.id.listItemTouringAppMenuCheckIcon);
    }

    // Runs the parent null check before the superclass constructor is called.
    private static ViewGroup checkParent(ViewGroup viewGroup) {
        if (viewGroup != null) {
            return viewGroup;
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public void bind(ListItem listItem) {
        // A null item fails Kotlin's parameter check before any view is touched.
        if (listItem != null) {
            MenuAppListItem item = (MenuAppListItem) listItem;
            // A non-null night-mode id switches the icon to a day/night drawable pair; otherwise a
            // single image resource is set from getImageId.
            if (item.getImageNightmodeId() != null) {
                NightmodeImageView nightmodeImageView = this.icon;
                if (nightmodeImageView != null) {
                    nightmodeImageView.setDayTimeDrawable(item.getImageId());
                    nightmodeImageView.setNightTimeDrawable(item.getImageNightmodeId());
                }
            } else {
                AppCompatImageView appCompatImageView = this.icon;
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(item.getImageId());
                }
            }
            // Visibility 0 is VISIBLE; 8 is GONE.
            if (item.getInstalled()) {
                ImageView imageView = this.checkIcon;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "checkedIcon");
                imageView.setVisibility(0);
            } else {
                ImageView imageView = this.checkIcon;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "checkedIcon");
                imageView.setVisibility(8);
            }
            NightmodeTextView nightmodeTextView = this.title;
            if (nightmodeTextView != null) {
                nightmodeTextView.setText(getContext().getString(item.getTitle()));
            }
            // Only the row at adapter position 1 shows its top divider. Every other position uses
            // 4 (INVISIBLE), which hides the divider but keeps its space in the layout.
            if (getAdapterPosition() == 1) {
                NightmodeView nightmodeView = this.topDivider;
                if (nightmodeView != null) {
                    nightmodeView.setVisibility(0);
                }
            } else {
                NightmodeView nightmodeView = this.topDivider;
                if (nightmodeView != null) {
                    nightmodeView.setVisibility(4);
                }
            }
            // A new listener is set on each bind, replacing the one from the row's previous item,
            // so a recycled row reports the item it currently shows.
            this.itemView.setOnClickListener(new MenuAppItemClickListener(this, item));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "menuAppListItem");
        throw null;
    }
}
