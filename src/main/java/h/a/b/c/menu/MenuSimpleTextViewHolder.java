/*
 * Shows a menu row with a single line of text and forwards taps on it through a
 * SimpleTextClickListener bound to the current item.
 */
package h.a.b.c.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.menu.MenuSimpleTextListItem;

public final class MenuSimpleTextViewHolder extends BaseViewHolder {
    public final NightmodeTextView text;

    public MenuSimpleTextViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_menu_simple, parent, false));
        text = (NightmodeTextView) itemView.findViewById(R.id.listItemMenuSimpleNightmodeTextview);
    }

    @Override
    public void bind(ListItem listItem) {
        MenuSimpleTextListItem item = (MenuSimpleTextListItem) listItem;
        // When the text view is missing from the layout, the text step is skipped, but the click
        // listener is still attached below.
        NightmodeTextView text = this.text;
        if (text != null) {
            text.setText(item.getText());
        }
        // The listener is replaced on each bind, so a recycled row reports its current item.
        itemView.setOnClickListener(new SimpleTextClickListener(this, item));
    }
}
