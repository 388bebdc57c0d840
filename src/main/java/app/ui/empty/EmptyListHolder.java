/*
 * A list row used as a spacer. bind sets the row's height from the item and, when given, its day
 * and night background colours. setBackgroundColors resolves those colours from resource IDs and
 * applies them through the NightmodeView, which draws the one matching the current
 * DriveSession.serviceRunning state.
 */
package app.ui.empty;

import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.state.DriveSession;
import app.ui.list.ListItem;

import nl.talririx.fmcore.views.nightmode.NightmodeView;
import nl.talririx.models.listitems.empty.EmptyListItem;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyListHolder extends BaseViewHolder {


    public EmptyListHolder(ViewGroup parent) {

        super(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_empty, parent, false));
        View itemView = this.itemView;
        // Looked up once per inflated row and reused on every bind.
        backgroundLayout = (NightmodeView) itemView.findViewById(R.id.listItemEmptyLayout);

    }

    public NightmodeView backgroundLayout;


    @Override
    public void bind(ListItem listItem) {
        // A null item throws here instead of reaching the cast.
        if(listItem == null) {
            Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        EmptyListItem item = (EmptyListItem)listItem;
        View backgroundLayoutView = backgroundLayout;
        Intrinsics.checkExpressionValueIsNotNull(backgroundLayoutView, "backgroundLayout");
        ViewGroup.LayoutParams lp = backgroundLayoutView.getLayoutParams();
        Intrinsics.checkExpressionValueIsNotNull(lp, "backgroundLayout.layoutParams");
        // The height is written into the existing LayoutParams and handed back with
        // setLayoutParams, which requests a new layout with it.
        lp.height = item.getHeight();
        View updatedLayoutView = backgroundLayout;
        Intrinsics.checkExpressionValueIsNotNull(updatedLayoutView, "backgroundLayout");
        updatedLayoutView.setLayoutParams(lp);
        // Colours are applied only when a day background colour is set; a night colour without a
        // day colour is ignored, and with neither the row keeps its earlier colours.
        if (item.getBackgroundNightColor() != null) {
            Number backgroundColor = item.getBackgroundColor();
            if (backgroundColor != null) {
                setBackgroundColors(backgroundColor.intValue(), item.getBackgroundNightColor());
            }
        } else {
            Number backgroundColor = item.getBackgroundColor();
            if (backgroundColor != null) {
                setBackgroundColors(backgroundColor.intValue(), null);
            }
        }
    }

    /**
     * Both arguments are colour resource IDs, not colour values. Without a night colour the day
     * resource is used for night too, so the row looks the same in both modes. updateBackground
     * runs after each assignment, with the serviceRunning flag choosing which colour shows.
     */
    public final void setBackgroundColors(int dayTimeBackgroundColor, Integer nightTimeBackgroundColor) {
        if (nightTimeBackgroundColor != null) {
            backgroundLayout.dayTimeBackgroundColor = androidx.core.content.ContextCompat.getColor(backgroundLayout.getContext(), dayTimeBackgroundColor);
            backgroundLayout.updateBackground(DriveSession.serviceRunning);
            backgroundLayout.nightTimeBackgroundColor = backgroundLayout.getContext().getColor(nightTimeBackgroundColor);
            backgroundLayout.updateBackground(DriveSession.serviceRunning);
            return;
        }
        backgroundLayout.dayTimeBackgroundColor = androidx.core.content.ContextCompat.getColor(backgroundLayout.getContext(), dayTimeBackgroundColor);
        backgroundLayout.updateBackground(DriveSession.serviceRunning);
        backgroundLayout.nightTimeBackgroundColor = backgroundLayout.getContext().getColor(dayTimeBackgroundColor);
        backgroundLayout.updateBackground(DriveSession.serviceRunning);
    }

}
