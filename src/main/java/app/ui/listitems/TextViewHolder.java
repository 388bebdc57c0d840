/*
 * Binds a SimpleTextListItem to a row with a text view inside a layout whose background has a day
 * and a night color. The constructor inflates the simple text layout and caches both views. bind
 * sets the text, its alignment and both background colors. Unlike the other holders here, it adds
 * no click handling.
 */
package app.ui.listitems;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.state.DriveSession;
import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.simple.SimpleTextListItem;
import nl.talririx.views.nightmode.NightmodeLinearLayout;


public final class TextViewHolder extends BaseViewHolder {
    public final NightmodeLinearLayout layout;
    public final TextView text;

    public TextViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(checkParent(viewGroup).getContext()).inflate(R.layout.list_item_simple_text, viewGroup, false));
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        NightmodeTextView nightmodeTextView = (NightmodeTextView) view.findViewById(nl.talririx.R.id.text);
        Intrinsics.checkExpressionValueIsNotNull(nightmodeTextView, "itemView.text");
        this.text = nightmodeTextView;
        View view2 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        NightmodeLinearLayout nightmodeLinearLayout = (NightmodeLinearLayout) view2.findViewById(nl.talririx.R.id.textLinearLayout);
        Intrinsics.checkExpressionValueIsNotNull(nightmodeLinearLayout, "itemView.textLinearLayout");
        this.layout = nightmodeLinearLayout;
    }

    @Override
    public void bind(ListItem listItem) {
        if (listItem != null) {
            SimpleTextListItem simpleTextListItem = (SimpleTextListItem) listItem;
            TextView textView = this.text;
            textView.setText(simpleTextListItem.getText());
            // isCentered chooses between two fixed gravity values. The alignment is set on every
            // bind, so a recycled row never keeps the previous item's alignment.
            textView.setGravity(simpleTextListItem.isCentered() ? 17 : 8388611);
            NightmodeLinearLayout nightmodeLinearLayout = this.layout;
            // The day and night colors are resource ids resolved through the layout's context.
            // updateBackground runs after each one with the shared DriveSession.serviceRunning
            // flag, so the visible background matches that flag's current value.
            nightmodeLinearLayout.dayTimeBackgroundColor = nightmodeLinearLayout.getContext().getColor(simpleTextListItem.getDaytimeColor());
            nightmodeLinearLayout.updateBackground(DriveSession.serviceRunning);
            // The night color is always taken from the item, with no fallback to the day color.
            nightmodeLinearLayout.nightTimeBackgroundColor = nightmodeLinearLayout.getContext().getColor(simpleTextListItem.getNightTimeColor());
            nightmodeLinearLayout.updateBackground(DriveSession.serviceRunning);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "listItem");
        throw null;
    }

    // Null check of the parent, run before the super call.
    private static ViewGroup checkParent(ViewGroup viewGroup) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "viewGroup");
            throw null;
        }
        return viewGroup;
    }
}
