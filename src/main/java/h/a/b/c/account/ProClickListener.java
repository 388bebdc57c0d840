/*
 * Passes the bound ProListItem to the holder's clickListener when the row is tapped. The field is
 * read at click time, so a listener set after binding is still used; if it is null, the tap is
 * ignored.
 */
package h.a.b.c.account;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.account.ProListItem;

public final class ProClickListener implements View.OnClickListener {

  public final ProViewHolder holder;
  public final ProListItem    item;

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    ItemClickListener<ListItem> clickListener = holder.clickListener;
    if (clickListener != null) {
      clickListener.onListItemClicked(item);
    }
  }

  public ProClickListener(ProViewHolder proViewHolder, ProListItem proListItem) {
    this.holder = proViewHolder;
    this.item   = proListItem;
  }
}
