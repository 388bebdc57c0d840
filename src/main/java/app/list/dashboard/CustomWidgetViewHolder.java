/*
 * Shows the custom dashboard widget row, choosing between the item's own bitmap in a circular
 * image and a badge image. Each bind first resets both image views to the empty state, then shows
 * the bitmap only when the widget is enabled and a bitmap exists. The row's selected state mirrors
 * the item, and clicks go through CustomWidgetClickListener to the holder's clickListener.
 */
package app.list.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.list.base.BaseViewHolder;

import com.vtrafic.app.R;


import de.hdodenhof.circleimageview.CircleImageView;

import nl.talririx.models.listitems.widget.CustomWidgetListItem;

import kotlin.jvm.internal.Intrinsics;

public final class CustomWidgetViewHolder extends BaseViewHolder<CustomWidgetListItem> {

    public CustomWidgetViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(checkParent(viewGroup).getContext()).inflate(R.layout.list_item_dashboard_widget_custom, viewGroup, false));
    }

    // Null check of the parent, run before the super call.
    private static ViewGroup checkParent(ViewGroup viewGroup) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        return viewGroup;
    }

    @Override
    public void bind(CustomWidgetListItem listItem) {
        if (listItem == null) {
            Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        View view = this.itemView;
        CircleImageView customIconIv = (CircleImageView) view.findViewById(R.id.customIconIv);
        Intrinsics.checkExpressionValueIsNotNull(customIconIv, "customIconIv");
        // Both views are reset before any branching because holders are recycled; without this, a
        // row could keep the custom icon left from an earlier item.
        customIconIv.setVisibility(View.GONE);
        ImageView emptyStateIv = (ImageView) view.findViewById(R.id.emptyStateIv);
        Intrinsics.checkExpressionValueIsNotNull(emptyStateIv, "emptyStateIv");
        emptyStateIv.setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(R.id.emptyStateIv)).setImageResource(listItem.isCustomWidgetEnabled() ? R.drawable.pro_badge : R.drawable.pro_unlock);
        // Example: enabled true with a bitmap shows the icon and hides the badge; enabled true
        // with a null bitmap leaves pro_badge; enabled false always shows pro_unlock.
        if (listItem.isCustomWidgetEnabled() && listItem.getCustomImageBitmap() != null) {
            ((CircleImageView) view.findViewById(R.id.customIconIv)).setImageBitmap(listItem.getCustomImageBitmap());
            CircleImageView customIconIv2 = view.findViewById(R.id.customIconIv);
            Intrinsics.checkExpressionValueIsNotNull(customIconIv2, "customIconIv");
            customIconIv2.setVisibility(View.VISIBLE);
            ImageView emptyStateIv2 = (ImageView) view.findViewById(R.id.emptyStateIv);
            Intrinsics.checkExpressionValueIsNotNull(emptyStateIv2, "emptyStateIv");
            emptyStateIv2.setVisibility(View.GONE);
        }
        view.setSelected(listItem.isSelected());
        // Each bind replaces the listener, so clicks report the item currently shown.
        view.setOnClickListener(new CustomWidgetClickListener(this, listItem));
    }

}
