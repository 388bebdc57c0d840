/*
 * Inflates the users-ahead row layout. bind only rejects a null item with the Kotlin
 * null-parameter exception and writes nothing to the views, so the row shows what the layout
 * holds.
 */
package h.a.b.c.usersahead;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.listitems.userahead.UsersAheadListItem;

public final class UsersAheadViewHolder extends BaseViewHolder<UsersAheadListItem> {

  public UsersAheadViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_users_ahead, parent, false));
  }

  @Override
  public void bind(UsersAheadListItem listItem) {
    if (listItem == null) {
      Intrinsics.checkNotNullParameter(null, "listItem");
      throw null;
    }
  }
}
