/*
 * Finishes a pull-to-refresh of the speed-trap history list. If the host fragment is still added,
 * it puts a title row at the top of the items, hands the list to the adapter, stops the refresh
 * spinner and scrolls to the first row. The title row holds the entry count and the current date.
 * The item list passed in is changed in place, so whoever holds it also sees the added title row.
 */
package app.settings.callbacks;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.R;
import nl.talririx.controllers.fragments.settings.advanced.general.SettingsFlitshistoryFragment;
import nl.talririx.models.listitems.flitshistorie.FlitshistoryTitleListItem;

public final class FlitshistoryRefreshAction extends Lambda<Unit> implements Function1<SettingsFlitshistoryFragment,
    Unit> {
  final public ArrayList                items;
  final public SettingsWhenHostFragment parent;

  public FlitshistoryRefreshAction(SettingsWhenHostFragment parent,
      ArrayList items) {
    super(1);
    this.parent = parent;
    this.items = items;
  }

  @Override
  public Unit invoke(SettingsFlitshistoryFragment it) {
    // When the fragment is no longer added, nothing happens: no title, no adapter update, and the
    // spinner is not stopped here. The string lookups and view lookups below rely on an attached
    // fragment.
    if (parent.fragment.isAdded()) {
      // The count is taken before the title is inserted, so it counts only history entries. For
      // example, three entries give the plural title with 3, and the list becomes four rows.
      int count = items.size();
      if (count > 0) {
        // A single entry uses its own singular string, which is formatted with the date only.
        if (count == 1) {
          items.add(0, new FlitshistoryTitleListItem(
              String.format(parent.fragment.getText(com.vtrafic.app.R.string.flitshistorie_1_speed_trap_on)
                      .toString(),
                  parent.fragment.getCurrentDateString())));
        } else {
          items.add(0, new FlitshistoryTitleListItem(
              String.format(parent.fragment.getText(com.vtrafic.app.R.string.flitshistorie_x_speed_trap_on)
                      .toString(), Integer.valueOf(count),
                  parent.fragment.getCurrentDateString())));
        }

        parent.fragment.baseListItemAdapter.setItems(items);
      } else {
        // An empty history still gets a title row, so the list shows one row saying there were no
        // traps, with the date.
        items.add(0, new FlitshistoryTitleListItem(
            String.format(parent.fragment.getText(com.vtrafic.app.R.string.flitshistorie_no_speed_trap_on)
                    .toString(),
                parent.fragment.getCurrentDateString())));

        parent.fragment.baseListItemAdapter.setItems(items);
      }

      // Both views come from the fragment's view cache. The casts require those ids to resolve to
      // a SwipeRefreshLayout and a RecyclerView.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) parent.fragment.findCachedView(
          R.id.pullToRefreshFragmentWelrenixHistory);
      refreshLayout.setRefreshing(false);
      ((RecyclerView) parent.fragment.findCachedView(R.id.speedTrapList))
          .scrollToPosition(0);
    }
    return Unit.INSTANCE;
  }
}
