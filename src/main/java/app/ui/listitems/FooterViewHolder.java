/*
 * Shows a SimpleFooterListItem's text at the foot of a list. The constructor inflates the footer
 * layout and caches its text view, and bind copies the item's text into it.
 */
package app.ui.listitems;

import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.R;

import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import nl.talririx.models.listitems.simple.SimpleFooterListItem;


public class FooterViewHolder extends BaseViewHolder {
    public final TextView textView;

    public FooterViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(com.vtrafic.app.R.layout.list_item_footer, viewGroup, false));
        this.textView = (TextView) this.itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(ListItem listItem) {
        this.textView.setText(((SimpleFooterListItem) listItem).getText());
    }
}
