/*
 * Backs a RecyclerView with a flat list of ListItem rows. Each row's own view-type number chooses,
 * in onCreateViewHolder, which holder class is built, and binding hands the row at a position
 * straight to that holder. The list is replaced in one of two ways: through a DiffUtil diff
 * (updateItems, setItems), or wholesale with a full refresh (addItems). One lazily built
 * ListItemDecoration is shared by attach, detach and setNightMode, so the size, flag and drawable
 * fields it copies must be set before it is first built. Ad banner holders get a night-mode bus
 * subscription each time they attach to the window, and they are tracked weakly so that detaching
 * from the RecyclerView can drop those subscriptions.
 */
package app.list.adapter;

import app.alerts.ItemDiffCallback;
import app.eventbus.Subscriptions;
import app.list.base.BaseViewHolder;
import app.theme.drawable.DividerThemeUpdater;
import app.theme.drawable.ListItemDecoration;
import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;
import app.ui.select.ItemSelectionListener;
import app.utils.AppUtils;
import app.viewholder.ad.AdBannerLoadCallback;
import app.viewholder.ad.AdBannerViewHolder;
import app.viewholder.ad.BaseAdBannerViewHolder;
import app.viewholder.ad.AdPrimaryBannerViewHolder;
import app.viewholder.ad.AdSecondaryBannerViewHolder;
import app.list.address.AddressViewHolder;
import app.list.barometer.BarometerViewHolder;
import app.list.button.ButtonViewHolder;
import app.list.dashboard.CustomWidgetViewHolder;
import app.list.dashboard.EmojiWidgetViewHolder;
import app.list.dashboard.SmileyWidgetViewHolder;
import app.list.dashboard.SpeedWidgetViewHolder;
import app.country.holders.CountryHolder;
import app.country.holders.ShowAllCountriesHolder;
import app.destination.holders.DestinationHolder;
import app.report.compact.holders.CitsBridgeClosedCompactReportViewHolder;
import app.report.compact.holders.CitsLaneClosedCompactViewHolder;
import app.report.compact.holders.DashboardHeaderViewHolder;
import app.report.compact.holders.IncidentCompactViewHolder;
import app.report.compact.holders.PlaceholderCompactViewHolder;
import app.report.compact.holders.RoadHeaderViewHolder;
import app.report.compact.holders.WelreNixCompactViewHolder;
import app.report.compact.holders.SpeedTrapCompactViewHolder;
import app.report.compact.holders.TitleReportViewHolder;
import app.report.compact.holders.CompactReportViewHolder;
import app.report.compact.holders.TrajectViewHolder;
import app.trajectory.welrenix.WelreNixViewHolder;
import app.trajectory.speedtrap.SpeedTrapViewHolder;
import app.trajectory.traveltime.TravelTimeViewHolder;
import app.search.holder.SearchDefaultDestinationHolder;
import app.ui.empty.EmptyListHolder;
import app.ui.favorites.FavoriteRoadDisplayHolder;
import app.ui.favorites.FavoriteRoadHolder;
import app.ui.favorites.FavoriteRoadNoItemsHolder;
import app.ui.favorites.FavoriteRoadsEmptyHolder;
import app.ui.flitshistorie.FlitshistoryTitleViewHolder;
import app.ui.listitems.ActionTextViewHolder;
import app.ui.listitems.FooterViewHolder;
import app.ui.listitems.ListRowViewHolder;
import app.ui.listitems.SimpleRowViewHolder;
import app.ui.listitems.TextHeaderViewHolder;
import app.ui.listitems.TextViewHolder;
import app.ui.mutespeedcam.MuteWelreNixViewHolder;
import app.ui.parking.MenuParkingViewHolder;
import app.ui.parking.Parking4411CustomerViewHolder;
import app.ui.parking.Parking4411LicensePlateViewHolder;
import app.ui.parking.Parking4411LocationViewHolder;
import app.ui.parking.Parking4411SelectionOverviewViewHolder;
import app.ui.parking.ParkingDestinationViewHolder;
import app.ui.parking.ParkingHistoryDateViewHolder;
import app.ui.parking.ParkingHistoryEntryViewHolder;
import app.ui.parking.ParkingLicensePlateViewHolder;
import app.ui.synodex.SynoDexViewHolder;
import app.ui.spacer.SpacerViewHolder;
import app.calendar.holders.CalendarEventHolder;
import app.calendar.holders.CalendarSelectionHeaderHolder;
import app.calendar.holders.CalendarSelectionHolder;
import h.a.b.c.menu.MenuAppViewHolder;
import h.a.b.c.menu.MenuButtonViewHolder;
import h.a.b.c.menu.MenuFmOneViewHolder;
import h.a.b.c.menu.MenuHeaderViewHolder;
import h.a.b.c.menu.MenuImageViewHolder;
import h.a.b.c.menu.MenuRewardViewHolder;
import h.a.b.c.menu.MenuSimpleTextViewHolder;
import h.a.b.c.menu.MenuViewHolder;
import h.a.b.c.usersahead.UsersAheadViewHolder;
import h.a.b.c.account.AccountPhoneViewHolder;
import h.a.b.c.account.ProViewHolder;
import h.a.b.c.vms.VMSViewHolder;
import h.a.b.c.vri.VRIViewHolder;
import h.a.b.c.achievement.AchievementViewHolder;
import recentheader.RecentHeaderViewHolder;
import reporthome.ReportHomeViewHolder;
import progressbar.ProgressBarViewHolder;
import rx.Subscription;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

public final class ItemListAdapter extends RecyclerView.Adapter implements Filterable {

  /**
   * Backing rows, read by position in every adapter callback. updateItems empties the old list
   * object before swapping in a copy of the new one, and addItems only swaps, so an earlier
   * reference to this field is not a view of the current rows.
   */
  public ArrayList<ListItem> items = new ArrayList<>();
  /**
   * Copied into the decoration when it is first built; after that, setNightMode forwards changes
   * to the built decoration.
   */
  public boolean nightMode;
  /**
   * Built once by getItemDecoration and reused, so the instance that onAttachedToRecyclerView adds
   * is the same one that onDetachedFromRecyclerView removes.
   */
  public ListItemDecoration itemDecoration;
  /**
   * Both divider drawables are handed to the decoration only when it is first built; setting them
   * later does not reach an existing decoration.
   */
  public Drawable dividerDrawable;
  public Drawable dividerDrawableEnd;
  /**
   * When null, holders created from then on get no click listener at all rather than a wrapper.
   */
  public ItemClickListener<ListItem> clickListener;
  /**
   * Unlike clickListener, this is given to each holder as it is, without the itemsClickable check.
   */
  public ItemSelectionListener<ListItem> longClickListener;
  /**
   * Set this field to false to disable the item count in the getItemCount() method.
   * <p>
   * This method disables all items in this adapter without needining to modify the items.
   */
  public boolean itemsVisible = true;
  /**
   * Set this field to false to prevent this adapter from being used with the ListItemDecoration
   * class.
   */
  public boolean decorationEnabled = true;
  /**
   * Becomes the decoration's dividerTextSize only on first build, so it must be set before the
   * adapter is attached.
   */
  public float infoTextSize = 16F;
  /**
   * Weak-keyed set of ad holders that have been attached to the window. Entries vanish once a
   * holder is garbage collected, so the set does not keep holders alive.
   */
  public final Set<BaseAdBannerViewHolder> trackedHolders = Collections.newSetFromMap(
      new WeakHashMap<BaseAdBannerViewHolder, Boolean>());

  //Adapter methods
  @Override public int getItemCount() {
    // Returns zero while itemsVisible is false, so the RecyclerView shows no rows even though
    // items still holds them.
    return itemsVisible ? items.size() : 0;
  }

  //Adapter methods
  @Override public int getItemViewType(int position) {
    // Each row supplies its own type number, and that number must match a case in
    // onCreateViewHolder or holder creation throws.
    return items.get(position).getItemViewType();
  }

  @Override
  public long getItemId(int position) {
    // Row IDs come from the items themselves, not from their positions.
    return items.get(position).getItemId();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every holder that onCreateViewHolder returns is a BaseViewHolder, which is why this cast
    // holds for holders from this adapter.
    BaseViewHolder h = (BaseViewHolder) holder;
    Object item = this.items.get(position);
    // All binding work is left to the holder; the adapter keeps no state per position.
    h.bind((ListItem) item);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder holder;
    // Each type number a row can return needs a case here; for example, a row reporting type 3
    // gets a TextHeaderViewHolder.
    switch (viewType) {
      case 1: {
        holder = new SimpleRowViewHolder(parent);
        break;
      }
      case 2: {
        holder = new ListRowViewHolder(parent);
        break;
      }
      case 3: {
        holder = new TextHeaderViewHolder(parent);
        break;
      }
      case 4: {
        holder = new TextViewHolder(parent);
        break;
      }
      case 5: {
        holder = new CountryHolder(parent);
        break;
      }
      case 6: {
        holder = new AddressViewHolder(parent);
        break;
      }
      case 7: {
        holder = new TitleReportViewHolder(parent);
        break;
      }
      case 8: {
        holder = new ShowAllCountriesHolder(parent);
        break;
      }
      case 9: {
        holder = new DestinationHolder(parent);
        break;
      }
      case 10: {
        holder = new FavoriteRoadHolder(parent);
        break;
      }
      case 11: {
        holder = new FlitshistoryTitleViewHolder(parent);
        break;
      }
      case 12: {
        holder = new FooterViewHolder(parent);
        break;
      }
      case 13: {
        holder = new AdSecondaryBannerViewHolder(parent);
        break;
      }
      case 14: {
        holder = new AdPrimaryBannerViewHolder(parent);
        break;
      }
      case 15: {
        holder = new UsersAheadViewHolder(parent);
        break;
      }
      case 16: {
        holder = new EmptyListHolder(parent);
        break;
      }
      case 17: {
        holder = new AccountPhoneViewHolder(parent);
        break;
      }
      case 18: {
        holder = new ReportHomeViewHolder(parent);
        break;
      }
      case 19: {
        holder = new BarometerViewHolder(parent);
        break;
      }
      case 20: {
        holder = new SpacerViewHolder(parent);
        break;
      }
      case 21: {
        holder = new ActionTextViewHolder(parent);
        break;
      }
      case 22: {
        holder = new TravelTimeViewHolder(parent);
        break;
      }
      case 23: {
        holder = new WelreNixViewHolder(parent);
        break;
      }
      case 24: {
        holder = new SmileyWidgetViewHolder(parent);
        break;
      }
      case 25: {
        holder = new EmojiWidgetViewHolder(parent);
        break;
      }
      case 26: {
        holder = new SpeedWidgetViewHolder(parent);
        break;
      }
      case 27: {
        holder = new CustomWidgetViewHolder(parent);
        break;
      }
      case 28: {
        holder = new VRIViewHolder(parent);
        break;
      }
      case 29: {
        holder = new Parking4411LocationViewHolder(parent);
        break;
      }
      case 30: {
        holder = new Parking4411CustomerViewHolder(parent);
        break;
      }
      case 31: {
        holder = new Parking4411SelectionOverviewViewHolder(parent);
        break;
      }
      case 32: {
        holder = new Parking4411LicensePlateViewHolder(parent);
        break;
      }
      case 33: {
        holder = new ParkingLicensePlateViewHolder(parent);
        break;
      }
      case 34: {
        holder = new ParkingHistoryEntryViewHolder(parent);
        break;
      }
      case 35: {
        holder = new ParkingHistoryDateViewHolder(parent);
        break;
      }
      case 36: {
        holder = new ParkingDestinationViewHolder(parent);
        break;
      }
      case 37: {
        holder = new MenuHeaderViewHolder(parent);
        break;
      }
      case 38: {
        holder = new MenuViewHolder(parent);
        break;
      }
      case 39: {
        holder = new MenuButtonViewHolder(parent);
        break;
      }
      case 40: {
        holder = new MenuSimpleTextViewHolder(parent);
        break;
      }
      case 41: {
        holder = new MenuImageViewHolder(parent);
        break;
      }
      case 42: {
        holder = new MenuParkingViewHolder(parent);
        break;
      }
      case 43: {
        holder = new MenuAppViewHolder(parent);
        break;
      }
      case 44: {
        holder = new MenuFmOneViewHolder(parent);
        break;
      }
      case 45: {
        holder = new ProViewHolder(parent);
        break;
      }
      case 46: {
        holder = new SearchDefaultDestinationHolder(parent);
        break;
      }
      case 47: {
        holder = new ProgressBarViewHolder(parent);
        break;
      }
      case 48: {
        holder = new CalendarEventHolder(parent);
        break;
      }
      case 49: {
        holder = new CalendarSelectionHolder(parent);
        break;
      }
      case 50: {
        holder = new CalendarSelectionHeaderHolder(parent);
        break;
      }
      case 51: {
        holder = new PlaceholderCompactViewHolder(parent);
        break;
      }
      case 52: {
        holder = new RoadHeaderViewHolder(parent);
        break;
      }
      case 53: {
        holder = new CompactReportViewHolder(parent);
        break;
      }
      case 54: {
        holder = new CitsBridgeClosedCompactReportViewHolder(parent);
        break;
      }
      case 55: {
        holder = new CitsLaneClosedCompactViewHolder(parent);
        break;
      }
      case 56: {
        holder = new IncidentCompactViewHolder(parent);
        break;
      }
      case 57: {
        holder = new WelreNixCompactViewHolder(parent);
        break;
      }
      case 58: {
        holder = new SpeedTrapCompactViewHolder(parent);
        break;
      }
      case 59: {
        holder = new TrajectViewHolder(parent);
        break;
      }
      case 60: {
        holder = new DashboardHeaderViewHolder(parent);
        break;
      }
      case 61: {
        holder = new FavoriteRoadsEmptyHolder(parent);
        break;
      }
      case 62: {
        holder = new FavoriteRoadDisplayHolder(parent);
        break;
      }
      case 63: {
        holder = new FavoriteRoadNoItemsHolder(parent);
        break;
      }
      case 64: {
        holder = new ButtonViewHolder(parent);
        break;
      }
      case 65: {
        holder = new SynoDexViewHolder(parent);
        break;
      }
      case 66: {
        holder = new SpeedTrapViewHolder(parent);
        break;
      }
      case 67: {
        holder = new RecentHeaderViewHolder(parent);
        break;
      }
      // Types 67 and 68 both build the same holder class.
      case 68:
      {
        holder = new RecentHeaderViewHolder(parent);
        break;
      }
      case 69: {
        holder = new VMSViewHolder(parent);
        break;
      }
      case 70: {
        holder = new AchievementViewHolder(parent);
        break;
      }
      case 71: {
        holder = new MuteWelreNixViewHolder(parent);
        break;
      }
      case 72: {
        holder = new MenuRewardViewHolder(parent);
        break;
      }
      // Any other number, such as 0 or 73, throws as soon as the RecyclerView first asks for a
      // holder of that type.
      default:
        throw new IllegalArgumentException("No viewholder found for type " + viewType);
    }
    // Listeners are copied into each holder when it is created. Reassigning clickListener or
    // longClickListener later only reaches holders created after that, because recycled holders
    // keep the old reference. itemsClickable is read at tap time.
    ItemClickListener<ListItem> listener = clickListener;
    // The lambda captures the local copy, so the holder keeps calling the listener that was set
    // when it was created.
    holder.clickListener = listener == null ? null : item -> {
      if (itemsClickable) listener.onListItemClicked(item);
    };
    holder.selectionListener = longClickListener;
    return holder;
  }



  /**
   * Acts only when the value actually changes. No notify call is made, so rows that are already
   * bound are not rebound here.
   */
  public final void setNightMode(boolean nightModeValue) {
    if (this.nightMode != nightModeValue) {
      this.nightMode = nightModeValue;
      ListItemDecoration decoration = this.itemDecoration;
      if (decoration != null) {
        decoration.nightModeEnabled = nightModeValue;
      }
    }
  }



  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // With decorationEnabled false, attaching builds and adds no decoration, though detaching
    // still calls getItemDecoration regardless of this flag.
    if (this.decorationEnabled) {
      Context context = recyclerView.getContext();
      // The first attach builds the decoration with this RecyclerView's context; later attaches
      // reuse the cached one.
      recyclerView.addItemDecoration(getItemDecoration(context));
    }
  }

  @Override
  public Filter getFilter() {
    return null;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    Context context = recyclerView.getContext();
    // Removes the cached instance, which is the one onAttachedToRecyclerView added.
    recyclerView.removeItemDecoration(this.getItemDecoration(context));
    // Walks a snapshot of the weak set and drops the subscriptions of every tracked ad holder,
    // including ones still on screen. The holders themselves stay in the set.
    for (BaseAdBannerViewHolder tracked : new ArrayList<>(this.trackedHolders)) {
      ((AdBannerViewHolder) tracked).subscriptions.unsubscribeAll();
    }
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    // The night mode subscription is added again in onViewAttachedToWindow.
    if (holder instanceof BaseAdBannerViewHolder) {
      ((AdBannerViewHolder) holder).subscriptions.unsubscribeAll();
    }
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    // Every holder from this adapter is a BaseViewHolder; only ad banner holders get the extra
    // steps below.
    BaseViewHolder h = (BaseViewHolder) holder;
    if (h instanceof BaseAdBannerViewHolder) {
      AdBannerViewHolder viewHolder = (AdBannerViewHolder) h;
      viewHolder.getBannerAdView().activityOnResume();
      viewHolder.applyBackground();
      // Clearing before subscribing leaves this holder with a single night-mode subscription, even
      // if it is attached again without a window detach in between.
      viewHolder.subscriptions.unsubscribeAll();
      Subscriptions subscriptions = viewHolder.subscriptions;
      // This subscription lasts until onViewDetachedFromWindow or onDetachedFromRecyclerView calls
      // unsubscribeAll on the holder.
      Subscription subscription = NightmodeBus.getBusNightmodeActive().subscribe(new AdBannerLoadCallback(viewHolder));
      subscriptions.subscriptionList.add(subscription);
      // Recorded so that detaching from the RecyclerView can also reach holders that never had a
      // window detach; adding the same holder twice leaves one entry.
      this.trackedHolders.add((BaseAdBannerViewHolder) h);
    }
  }

  public final <T extends ListItem> void updateItems(ArrayList<T> items) {
    // DiffUtil.calculateDiff runs on the calling thread, so a long list pays for the whole diff
    // there. It must run before the swap because the callback is given the current list.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(this.items, items));
    if (!this.items.isEmpty()) {
      this.items.clear();
    }

    // The incoming list is copied, so later changes by the caller cannot alter the rows without a
    // notify.
    this.items = new ArrayList<>(items);
    // Dispatched after the swap, so that when the RecyclerView reacts and asks for counts, types
    // and binds, it reads the new rows.
    diffResult.dispatchUpdatesTo(this);
  }

  /** Whether taps on the rows are passed on. */
  public boolean itemsClickable = true;
  /** Whether row changes are animated. */
  public boolean animateItems = true;

  /** Takes the whole rebuilt list (the parking history's pages so far) at once, without a diff. */
  public final <T extends ListItem> void addItems(ArrayList<T> items) {
    // Unlike updateItems, no diff is computed and the old list object is left untouched.
    this.items = new ArrayList<>(items);
    // Raises one data-set-changed event instead of per-row insert, remove or move events, so every
    // visible row is rebound.
    notifyDataSetChanged();
  }

  public final <T extends ListItem> void setItems(java.util.List<T> items) {
    // Accepts any List by copying it first, then takes the same diff path as updateItems.
    updateItems(new ArrayList<>(items));
  }

  public final void setItemsClickable(boolean itemsClickable) {
    // Takes effect on the next tap without a rebind, because the click wrapper reads this field
    // each time.
    this.itemsClickable = itemsClickable;
  }

  public final void setItemsVisible(boolean itemsVisible) {
    this.itemsVisible = itemsVisible;
    // A full refresh is needed because the count jumps between zero and items.size() with no
    // per-row event.
    notifyDataSetChanged();
  }

  /**
   * The first call fixes the decoration's text size, night flag and dividers from the current
   * fields. Later calls return the cached instance and ignore the context.
   */
  public final ListItemDecoration getItemDecoration(Context context) {
    ListItemDecoration decoration = this.itemDecoration;
    if (decoration == null) {
      decoration = new ListItemDecoration(context);
      decoration.dividerTextSize = this.infoTextSize;
      decoration.nightModeEnabled = this.nightMode;
      AppUtils.applyIfBothNonNull(this.dividerDrawable, this.dividerDrawableEnd,
          new DividerThemeUpdater(decoration));
      this.itemDecoration = decoration;
    }
    return decoration;
  }
}
