/*
 * Binds a SimpleTextHeaderListItem to a header row whose text and background each take a day and a
 * night color. The constructor inflates the header layout and caches the text and its enclosing
 * layout. bind resolves the text from a string resource, sets the colors, rebuilds the text's
 * layout params to apply the item's top margin, and attaches a TextHeaderClickListener.
 */
package app.ui.listitems;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.simple.SimpleTextHeaderListItem;


public final class TextHeaderViewHolder extends BaseViewHolder {
    public final NightmodeRelativeLayout layout;
    public final NightmodeTextView text;

    public TextHeaderViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(checkParent(viewGroup).getContext()).inflate(R.layout.list_item_simple_text_header, viewGroup, false));
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        this.text = (NightmodeTextView) view.findViewById(nl.talririx.R.id.listItemSimpleHeaderText);
        View view2 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        this.layout = (NightmodeRelativeLayout) view2.findViewById(nl.talririx.R.id.list_item_simple_text_header_layout);
    }

    @Override
    public void bind(ListItem listItem) {
        if (listItem != null) {
            SimpleTextHeaderListItem simpleTextHeaderListItem = (SimpleTextHeaderListItem) listItem;
            TextView textView = this.text;
            if (textView != null) {
                // getText is a string resource id, looked up through the holder's context.
                textView.setText(getContext().getString(simpleTextHeaderListItem.getText()));
            }
            if (simpleTextHeaderListItem.getTextColorNight() != null) {
                setTextColors(simpleTextHeaderListItem.getTextColor(), simpleTextHeaderListItem.getTextColorNight());
            } else {
                setTextColors(simpleTextHeaderListItem.getTextColor(), null);
            }
            if (simpleTextHeaderListItem.getBackgroundNightColor() != null) {
                setBackgroundColors(simpleTextHeaderListItem.getBackgroundColor(), simpleTextHeaderListItem.getBackgroundNightColor());
            } else {
                setBackgroundColors(simpleTextHeaderListItem.getBackgroundColor(), null);
            }
            // New params on each bind replace those from the layout file: full width, height that
            // fits the text, and only a top margin. A recycled header therefore never keeps an
            // older item's margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so a marginTop of 24 leaves 24 px above the text and none
            // on the other sides.
            layoutParams.setMargins(0, simpleTextHeaderListItem.getMarginTop(), 0, 0);
            TextView textView2 = this.text;
            Intrinsics.checkExpressionValueIsNotNull(textView2, "textView");
            textView2.setLayoutParams(layoutParams);
            // The listener reads the holder's click listener at tap time.
            this.itemView.setOnClickListener(new TextHeaderClickListener(this, simpleTextHeaderListItem));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "listItem");
        throw null;
    }

    /**
     * Every call sets both modes; when the night color is null, the day color is reused, so the
     * text looks the same in both modes.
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

    /**
     * The background follows the same rule: both mode colors are set on the layout, and the day
     * value stands in for night when the night one is null.
     */
    public final void setBackgroundColors(int dayColorRes, Integer nightColorRes) {
        if (nightColorRes != null) {
            this.layout.setDayTimeBackgroundColor(dayColorRes);
            this.layout.setNightTimeBackgroundColor(nightColorRes.intValue());
            return;
        }
        this.layout.setDayTimeBackgroundColor(dayColorRes);
        this.layout.setNightTimeBackgroundColor(dayColorRes);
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
