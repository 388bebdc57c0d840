package app.ui.listitems;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

/**
 * A plain list row (view type 2): the footer row's text line, showing the row item's text when it
 * has one.
 */
public final class ListRowViewHolder extends BaseViewHolder<ListItem> {
    public final TextView textView;

    public ListRowViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_footer, parent, false));
        this.textView = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(ListItem listItem) {
        textView.setText(listItem != null ? listItem.toString() : "");
    }
}
