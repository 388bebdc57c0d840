/*
 * Recycler row with no content of its own. At each bind its inflated view takes its height from
 * the bound SpacerListItem.
 */
package app.ui.spacer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.spacer.SpacerListItem;

public class SpacerViewHolder extends BaseViewHolder {

    public SpacerViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_spacer, parent, false));
    }


    @Override
    public void bind(ListItem listItem) {
        SpacerListItem spacerListItem = (SpacerListItem) listItem;
        this.itemView.getLayoutParams().height = spacerListItem.getHeight();
        // Changing the layout params field alone does not re-measure the view, so requestLayout
        // applies it. The height value is in pixels, as LayoutParams expects.
        this.itemView.requestLayout();
    }
}
