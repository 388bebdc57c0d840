/*
 * Binds a SimpleToggleButtonListItem to a row holding a label and a switch. The constructor
 * inflates the toggle layout and caches both views. bind sets the label's colors and text, can
 * tint the switch's thumb and track per checked state, and sets the switch to the item's checked
 * value. It then attaches a ToggleCheckedListener that reports later changes to the holder's
 * selection listener.
 */
package app.ui.listitems;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.vtrafic.app.R;

import java.util.Collection;

import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.simple.SimpleToggleButtonListItem;


public final class ToggleButtonViewHolder extends BaseViewHolder {
    public final SwitchCompat toggle;
    public final NightmodeTextView text;

    public ToggleButtonViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(checkParent(viewGroup).getContext()).inflate(R.layout.list_item_simple_toggle_button, viewGroup, false));
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        this.toggle = (SwitchCompat) view.findViewById(nl.talririx.R.id.listItemSimpleToggleButton);
        View view2 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        this.text = (NightmodeTextView) view2.findViewById(nl.talririx.R.id.listItemSimpleToggleButtonText);
    }

    @Override
    public void bind(ListItem listItem) {
        if (listItem != null) {
            SimpleToggleButtonListItem simpleToggleButtonListItem = (SimpleToggleButtonListItem) listItem;
            if (simpleToggleButtonListItem.getTextColorNight() != null) {
                setTextColors(simpleToggleButtonListItem.getTextColor(), simpleToggleButtonListItem.getTextColorNight());
            } else {
                setTextColors(simpleToggleButtonListItem.getTextColor(), null);
            }
            int[] thumbDrawables = simpleToggleButtonListItem.getThumbDrawables();
            int[] trackDrawables = simpleToggleButtonListItem.getTrackDrawables();
            // unchecked and checked states
            int[][] iArr = {new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
            // Colors are matched to iArr by index, so each array is read as an unchecked color
            // followed by a checked one. A null array leaves that drawable's current tint in
            // place.
            if (thumbDrawables != null) {
                // The toList and toIntArray round trip yields an int array with the same values in
                // the same order.
                this.toggle.getThumbDrawable().setTintList(new ColorStateList(iArr, kotlin.collections.CollectionsKt.toIntArray((Collection) kotlin.collections.ArraysKt.toList(thumbDrawables))));
            }
            if (trackDrawables != null) {
                this.toggle.getTrackDrawable().setTintList(new ColorStateList(iArr, kotlin.collections.CollectionsKt.toIntArray((Collection) kotlin.collections.ArraysKt.toList(trackDrawables))));
            }
            TextView textView = this.text;
            if (textView != null) {
                // getText is a resource id passed to the holder's getString.
                textView.setText(getString(simpleToggleButtonListItem.getText()));
            }
            SwitchCompat switchCompat = this.toggle;
            Intrinsics.checkExpressionValueIsNotNull(switchCompat, "toggleButton");
            // The old listener is removed before setChecked. Otherwise, setting the state of a
            // recycled switch would fire the listener of the item it showed before and report a
            // change the user never made.
            switchCompat.setOnCheckedChangeListener(null);
            switchCompat.setChecked(simpleToggleButtonListItem.getChecked());
            // The listener is attached only after the state is set, so only changes made after
            // binding reach it.
            this.toggle.setOnCheckedChangeListener(new ToggleCheckedListener(this, simpleToggleButtonListItem));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "listItem");
        throw null;
    }

    /**
     * Both mode colors are set on every call, and the day color stands in for night when the item
     * gives none.
     */
    public final void setTextColors(int dayColorRes, Integer nightColorRes) {
        if (nightColorRes != null) {
            this.text.setDayTimeTextColor(dayColorRes);
            this.text.setNightTimeTextColor(nightColorRes.intValue());
            return;
        }
        this.text.setDayTimeTextColor(dayColorRes);
        this.text.setNightTimeTextColor(dayColorRes);
    }

    // Null check of the parent, run before the super call.
    private static ViewGroup checkParent(ViewGroup viewGroup) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        return viewGroup;
    }
}
