/*
 * Inflates the VMS row layout. bind only rejects a null item with the Kotlin null-parameter
 * exception and writes nothing to the views, so the row shows what the layout holds.
 */
package h.a.b.c.vms;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.listitems.vms.VMSListItem;

public final class VMSViewHolder extends BaseViewHolder<VMSListItem> {

  public VMSViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vms, parent, false));
  }

  @Override
  public void bind(VMSListItem listItem) {
    if (listItem == null) {
      Intrinsics.checkNotNullParameter(null, "listItem");
      throw null;
    }
  }
}
