/*
 * Shows the smiley dashboard widget row, whose image can depend on shared app state rather than on
 * the item. Each bind may swap the smiley drawable, then copies the item's selected state and
 * attaches a SmileyWidgetClickListener that reports clicks to the holder's clickListener.
 */
package app.list.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.alert.CalendarUtil;
import app.list.base.BaseViewHolder;
import app.state.DriveSession;

import com.vtrafic.app.R;


import nl.talririx.models.listitems.widget.SmileyWidgetListItem;

import kotlin.jvm.internal.Intrinsics;

public final class SmileyWidgetViewHolder extends BaseViewHolder<SmileyWidgetListItem> {

    public SmileyWidgetViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(checkParent(viewGroup).getContext()).inflate(R.layout.list_item_dashboard_widget_smiley, viewGroup, false));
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
    public void bind(SmileyWidgetListItem listItem) {
        if (listItem == null) {
            Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        View view = this.itemView;
        // When CalendarUtil.isEnabled() is false the image is not touched, so it keeps whatever it
        // showed last; when true, DriveSession.serviceRunning picks smile_nachtmodus over
        // smile_dagmodus.
        if (CalendarUtil.isEnabled()) {
            ((ImageView) view.findViewById(R.id.smileyIv)).setImageResource(DriveSession.serviceRunning ? R.drawable.smile_nachtmodus : R.drawable.smile_dagmodus);
        }
        view.setSelected(listItem.isSelected());
        // Each bind replaces the listener, so clicks report the item currently shown.
        view.setOnClickListener(new SmileyWidgetClickListener(this, listItem));
    }

}
