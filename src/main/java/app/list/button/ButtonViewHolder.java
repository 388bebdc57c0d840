/*
 * Shows a button list item as a single text view carrying the item's label. The constructor
 * inflates the button row layout and keeps a reference to its listItemButton view. Each bind sets
 * the label and attaches a fresh ButtonClickListener, so taps run that item's own callback.
 */
package app.list.button;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.list.base.BaseViewHolder;

import com.vtrafic.app.R;


import nl.talririx.models.listitems.button.ButtonListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonViewHolder extends BaseViewHolder<ButtonListItem> {
    public final TextView buttonView;

    public ButtonViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(checkParent(viewGroup).getContext()).inflate(R.layout.list_item_button, viewGroup, false));
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The lookup result is checked for null, so a layout without listItemButton fails at
        // construction rather than at bind.
        TextView listItemButton = (TextView) view.findViewById(R.id.listItemButton);
        Intrinsics.checkExpressionValueIsNotNull(listItemButton, "itemView.listItemButton");
        this.buttonView = listItemButton;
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
    public void bind(ButtonListItem buttonListItem) {
        if (buttonListItem != null) {
            TextView textView = this.buttonView;
            textView.setText(buttonListItem.getButtonText());
            // A new listener replaces the previous one, so a recycled holder never fires the
            // callback of an item it showed before.
            textView.setOnClickListener(new ButtonClickListener(buttonListItem));
            return;
        }
        // A null item fails here with a null-parameter exception naming buttonListItem.
        Intrinsics.checkNotNullParameter(null, "buttonListItem");
        throw null;
    }

}
