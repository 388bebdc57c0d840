/*
 * Binds a SimpleRowListItem to a row made of a text, an optional right arrow and a background,
 * where the text and background each have a day and a night color. The constructor inflates the
 * row layout and caches the three views. bind resolves the text from a string resource, applies
 * colors through setTextColors and setBackgroundColors, shows or hides the arrow, and attaches a
 * RowClickListener that forwards taps to the holder's click listener.
 */
package app.ui.listitems;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import app.state.DriveSession;
import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.simple.SimpleRowListItem;


public final class SimpleRowViewHolder extends BaseViewHolder {
    public final NightmodeImageView arrow;
    public final NightmodeConstraintLayout layout;
    public final NightmodeTextView text;

    public SimpleRowViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(checkParent(viewGroup).getContext()).inflate(R.layout.list_item_simple_row, viewGroup, false));
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        this.text = (NightmodeTextView) view.findViewById(nl.talririx.R.id.listItemSimpleRowText);
        View view2 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        this.layout = (NightmodeConstraintLayout) view2.findViewById(nl.talririx.R.id.listItemSimpleRowLayout);
        View view3 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
        this.arrow = (NightmodeImageView) view3.findViewById(nl.talririx.R.id.listItemSimpleRowArrow);
    }

    @Override
    public void bind(ListItem listItem) {
        if (listItem != null) {
            SimpleRowListItem simpleRowListItem = (SimpleRowListItem) listItem;
            TextView textView = this.text;
            if (textView != null) {
                // getText is a string resource id, resolved through the holder's context before it
                // is shown.
                textView.setText(getContext().getString(simpleRowListItem.getText()));
            }
            // Both branches end in setTextColors; when the night color is missing, null is passed
            // on and the day color is used instead.
            if (simpleRowListItem.getTextColorNight() != null) {
                setTextColors(simpleRowListItem.getTextColor(), simpleRowListItem.getTextColorNight());
            } else {
                setTextColors(simpleRowListItem.getTextColor(), null);
            }
            ImageView imageView = this.arrow;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "showRightArrow");
            // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without an
            // arrow lay out their text the same way.
            imageView.setVisibility(simpleRowListItem.getShowRightArrow() ? View.VISIBLE : View.INVISIBLE);
            if (simpleRowListItem.getBackgroundNightColor() != null) {
                setBackgroundColors(simpleRowListItem.getBackgroundColor(), simpleRowListItem.getBackgroundNightColor());
            } else {
                setBackgroundColors(simpleRowListItem.getBackgroundColor(), null);
            }
            // A new listener on each bind ties the tap to this item, so a recycled row reports the
            // item it now shows.
            this.itemView.setOnClickListener(new RowClickListener(this, simpleRowListItem));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "listItem");
        throw null;
    }

    /**
     * Sets both mode colors on every call. With no night color, the day color is used for night
     * too, so a recycled row never keeps its previous item's night color.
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

    public final void setBackgroundColors(int dayColorRes, Integer nightColorRes) {
        if (nightColorRes != null) {
            NightmodeConstraintLayout nightmodeConstraintLayout = this.layout;
            // Each color is resolved from its resource and then followed by updateBackground with
            // the shared DriveSession.serviceRunning flag. The layout therefore repaints with
            // whichever color that flag selects at bind time.
            nightmodeConstraintLayout.dayTimeBackgroundColor = ContextCompat.getColor(nightmodeConstraintLayout.getContext(), dayColorRes);
            nightmodeConstraintLayout.updateBackground(DriveSession.serviceRunning);
            nightmodeConstraintLayout.nightTimeBackgroundColor = nightmodeConstraintLayout.getContext().getColor(nightColorRes.intValue());
            nightmodeConstraintLayout.updateBackground(DriveSession.serviceRunning);
            return;
        }
        // Without a night color, the day resource is resolved into both slots, so switching mode
        // leaves the background unchanged.
        NightmodeConstraintLayout nightmodeConstraintLayout2 = this.layout;
        nightmodeConstraintLayout2.dayTimeBackgroundColor = ContextCompat.getColor(nightmodeConstraintLayout2.getContext(), dayColorRes);
        nightmodeConstraintLayout2.updateBackground(DriveSession.serviceRunning);
        nightmodeConstraintLayout2.nightTimeBackgroundColor = nightmodeConstraintLayout2.getContext().getColor(dayColorRes);
        nightmodeConstraintLayout2.updateBackground(DriveSession.serviceRunning);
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
