/*
 * Shows the speed dashboard widget row: a preview image chosen from the item's speed enum and a
 * title that is shown or removed per item. Each bind maps the enum to a drawable, sets title
 * visibility and selected state, and attaches a SpeedWidgetClickListener that reports clicks to
 * the holder's clickListener.
 */
package app.list.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.list.base.BaseViewHolder;

import com.vtrafic.app.R;


import kotlin.NoWhenBranchMatchedException;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.widget.SpeedWidgetListItem;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedWidgetViewHolder extends BaseViewHolder<SpeedWidgetListItem> {

    public SpeedWidgetViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(checkParent(viewGroup).getContext()).inflate(R.layout.list_item_dashboard_widget_speed, viewGroup, false));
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
    public void bind(SpeedWidgetListItem listItem) {
        if (listItem == null) {
            Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        View view = this.itemView;
        ImageView speedTypeIv = (ImageView) view.findViewById(R.id.speedTypeIv);
        // The choice rests on declaration order: ordinal 0 maps to the static preview and ordinal
        // 1 to the dynamic one, so reordering the enum constants swaps the images.
        int ordinal = listItem.getSpeedEnum().ordinal();
        int imageRes;
        if (ordinal == 0) {
            imageRes = R.drawable.preview_static_max_speed;
        } else if (ordinal == 1) {
            imageRes = R.drawable.preview_dynamic_max_speed;
        } else {
            // Any ordinal other than 0 or 1 throws here, before the image or any other view is
            // changed.
            throw new NoWhenBranchMatchedException();
        }
        speedTypeIv.setImageResource(imageRes);
        NightmodeTextView speedTitleTv = view.findViewById(R.id.speedTitleTv);
        Intrinsics.checkExpressionValueIsNotNull(speedTitleTv, "speedTitleTv");
        speedTitleTv.setVisibility(listItem.getShowTitle() ? View.VISIBLE : View.GONE);
        view.setSelected(listItem.isSelected());
        // Each bind replaces the listener, so a recycled holder reports the item it currently
        // shows rather than an earlier one.
        view.setOnClickListener(new SpeedWidgetClickListener(this, listItem));
    }

}
