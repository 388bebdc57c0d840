/*
 * Shows a SimpleActionTextListItem as one line of text in a list row and runs the item's action
 * when the row is tapped. The constructor inflates the row layout and caches its text view. bind
 * fills in the text and attaches a new SimpleActionClickListener for the bound item.
 */
package app.ui.listitems;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.listitems.simple.SimpleActionTextListItem;


public final class ActionTextViewHolder extends BaseViewHolder {
    public final TextView textView;

    public ActionTextViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(checkParent(viewGroup).getContext()).inflate(R.layout.list_item_simple_text, viewGroup, false));
        View findViewById = this.itemView.findViewById(com.parse.R.id.text);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.text)");
        this.textView = (TextView) findViewById;
    }

    @Override
    public void bind(ListItem listItem) {
        if (listItem != null) {
            SimpleActionTextListItem simpleActionTextListItem = (SimpleActionTextListItem) listItem;
            this.textView.setText(simpleActionTextListItem.getText());
            // A new listener on each bind ties the tap to the current item, so a recycled row
            // never runs the action of the item it showed before.
            this.itemView.setOnClickListener(new SimpleActionClickListener(simpleActionTextListItem));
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
