/*
 * Row click handler that passes its bound MuteWelreNixListItem to the holder's item click
 * listener. The listener is read at click time, so one set on the holder after binding is still
 * used. A null listener makes the click a no-op.
 */
package app.ui.mutespeedcam;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.welrenix.MuteWelreNixListItem;

public final class MuteWelreNixClickListener implements View.OnClickListener {
    public final MuteWelreNixViewHolder holder;
    public final MuteWelreNixListItem item;

    public MuteWelreNixClickListener(MuteWelreNixViewHolder muteWelreNixViewHolder, MuteWelreNixListItem muteWelreNixListItem) {
        this.holder = muteWelreNixViewHolder;
        this.item = muteWelreNixListItem;
    }

    @Override
    public final void onClick(View view) {
        ItemClickListener<ListItem> listItemItemClickListener = this.holder.clickListener;
        if (listItemItemClickListener != null) {
            listItemItemClickListener.onListItemClicked(this.item);
        }
    }
}
