package app.ui.listitems;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.listitems.simple.SimpleActionTextListItem;

import outline.generated.support.view.InflateOutline;

/**
 * Row showing a SimpleActionTextListItem's text. Tapping anywhere on the row runs the item's
 * action.
 */
public final class ActionTextViewHolder extends BaseViewHolder {
    public final TextView textView;

    public ActionTextViewHolder(ViewGroup viewGroup) {
        // A null parent throws at once through the Kotlin null check.
        if (viewGroup == null) {
            Intrinsics.throwParameterIsNullException("viewGroup");
            throw null;
        }
        super(InflateOutline.inflateChecked(viewGroup, (int) R.layout.list_item_simple_text, viewGroup, false, "LayoutInflater.from(view\u2026e_text, viewGroup, false)"));
        View findViewById = this.itemView.findViewById(com.parse.R.id.text);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.text)");
        this.textView = (TextView) findViewById;
    }

    @Override
    public void bind(ListItem listItem) {
        // Items must be SimpleActionTextListItem or the cast throws. The click listener is
        // replaced on each bind, so a recycled row never runs a previous item's action.
        if (listItem != null) {
            SimpleActionTextListItem simpleActionTextListItem = (SimpleActionTextListItem) listItem;
            this.textView.setText(simpleActionTextListItem.getText());
            this.itemView.setOnClickListener(new SimpleActionClickListener(simpleActionTextListItem));
            return;
        }
        Intrinsics.throwParameterIsNullException("listItem");
        throw null;
    }
}
