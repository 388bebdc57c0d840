/*
 * Holds a list row inflated from list_item_progress_bar, and its binding sets no view state. bind
 * only casts the item to ProgressBarListItem and throws if it is null.
 */
package progressbar;

import android.view.ViewGroup;

import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import com.vtrafic.app.R;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.listitems.progressbar.ProgressBarListItem;

public final class ProgressBarViewHolder extends BaseViewHolder {

    public ProgressBarViewHolder(ViewGroup parent) {
        // The parent supplies context and layout params only, because attachToRoot is false.
        super(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_progress_bar, parent, false));
    }

    @Override
    public void bind(ListItem listItem) {
        // Any other item type fails this cast with a ClassCastException.
        ProgressBarListItem progressBarListItem = (ProgressBarListItem) listItem;
        if (progressBarListItem == null) {
            Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
    }
}
