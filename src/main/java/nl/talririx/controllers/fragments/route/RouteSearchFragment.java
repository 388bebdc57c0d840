/*
 * Drives a destination search screen for routes. Typed text reaches onStringSelected, which either
 * rebuilds a default list or asks PlacesAutocompleteManager for suggestions and swaps them into
 * resultsAdapter. The default list combines the next calendar event with a location in the coming
 * 12 hours, home and work shortcuts, and recent destinations read from the local database, under a
 * header whose action clears the recents after confirmation. Clicks on rows, shortcuts and speech
 * results end in selectDestination or in a new fragment. routeType switches between general search
 * and choosing an address for one group, and KeyboardFocus.focusedView is shared state that
 * several paths clear after hiding the keyboard.
 */
package nl.talririx.controllers.fragments.route;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import app.ui.alert.ThemedAlertDialogBuilder;
import app.list.adapter.ItemListAdapter;
import app.core.calendar.query.CalendarIdFormatter;
import app.alerts.ColorUtils;
import app.alerts.KeyboardFocus;
import app.alerts.PreferenceKeys;
import app.model.enums.DestinationGroup;
import app.cache.destination.DestinationRepository;
import app.cache.destination.dao.DestinationDao;
import app.places.autocomplete.PlacesAutocompleteManager;
import app.alert.OrientationUtils;
import app.log.LogUtil;
import app.ui.list.ListItem;
import app.ui.click.ItemClickListener;
import app.ui.text.StringSelectionListener;
import h.a.e.speech2.SpeechToTextManager;
import app.speech.SpeechOverlay;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nl.talririx.controllers.activities.route.RouteActivity;
import nl.talririx.controllers.fragments.base.route.BaseRouteFragment;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.models.data.calendar.AppCalendarEvent;
import nl.talririx.models.listitems.calendar.AppCalendarEventListItem;
import nl.talririx.models.listitems.destination.DestinationListItem;
import nl.talririx.models.listitems.destination.SearchDefaultDestinationItem;
import nl.talririx.models.listitems.recentclear.RecentListHeader;
import nl.talririx.views.SearchLayout;
import nl.talririx.views.ShadowBarLayout;

/**
 * Acts as the text listener for the search field and as the click listener for every row in
 * resultsAdapter, so both typing and row taps are routed back into this fragment.
 */
public class RouteSearchFragment extends BaseRouteFragment implements StringSelectionListener, ItemClickListener<ListItem> {

	/**
	 * The view fields are public and are filled from outside this class, so any method that
	 * touches them before the views exist can hit null; several callbacks below check for that.
	 */
	public SearchLayout searchLayout;
	public RecyclerView resultsList;
	public View loadingView;
    public ProgressBar progressBar;
    public TextView emptyText;
    public ShadowBarLayout shadowBar;
    public View defaultContainer;
    public TextView titleText;
    public TextView addText;
    public ImageView routeIcon;

    public ItemListAdapter resultsAdapter = new ItemListAdapter();
    /**
     * Supplies the DestinationDao used directly for the recents query, the clear statement and the
     * latest home or work lookup, plus the async findDestinationByID and save calls.
     */
    public DestinationRepository database;
    /**
     * True once autocomplete has shown at least one suggestion; while true, a new query keeps the
     * old rows on screen until fresh ones arrive instead of clearing them first.
     */
    public boolean hasResults = false;
    public RouteActivity activity;

    /**
     * Null for a general search; when set, the screen picks an address for that group, which
     * changes showDefaultState, createDefaultItem and the group written on save.
     */
    public DestinationGroup routeType;
    public String searchText;
    public boolean openedFromActivity = false;
    
    /**
     * Re-entry guard for onListItemClicked, so a second tap during handling is ignored; it is
     * reset on every return after it is set.
     */
    public boolean isClickHandling = false;

    /** The recognizer that the microphone started last; hideKeyboardAndClose stops it. */
    public SpeechToTextManager speechToText;

	public RouteSearchFragment() { }

    // Region :-Init

    public final void showDefaultState() {
        this.resultsAdapter.updateItems(new ArrayList<>());
        this.loadingView.setVisibility(View.GONE);
        this.defaultContainer.setVisibility(View.VISIBLE);
        
        // Focus is requested only in portrait, so landscape does not pull up the keyboard on its
        // own.
        if(OrientationUtils.isPortrait(getContext())) {
	        searchLayout.searchEditText.requestFocus();
        }

        // Only WORK swaps the icon and texts; any other group keeps whatever the layout already
        // shows.
        if (this.routeType == DestinationGroup.WORK) {
            this.routeIcon.setImageDrawable(getResources().getDrawable(R.drawable.routes_icon_werk));
            this.titleText.setText(getString(R.string.common_to_work));
            this.addText.setText(getString(R.string.route_add_work));
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    public void onPause() {
        // Runs before super.onPause so the keyboard is hidden while the window token of the
        // focused view is still valid.
        if(getActivity() != null) {
            // Hide the keyboard of the last focused view
            WeakReference<View> focusReference = KeyboardFocus.focusedView;
            if (focusReference != null) {
                // The view behind the weak reference may already be gone, in which case only the
                // shared reference is cleared.
                View focusedView = focusReference.get();
                if (focusedView != null) {
                    focusedView.clearFocus();
                    Context context = focusedView.getContext();
                    Object systemService = context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                    InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (manager != null) {
                        manager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
            // Cleared even when nothing was hidden, so a later call never acts on a view from a
            // previous screen.
            KeyboardFocus.focusedView = null;
        }
        super.onPause();
    }

    // endregion

    // region :-String Selection Listener

    @Override
    public void onStringSelected(String string) {
        // An empty query restores the default content: showDefaultState for a group-specific
        // search, otherwise the calendar, home, work and recents list from buildSearchItems.
        if (string.length() == 0) {

            this.loadingView.setVisibility(View.GONE);
            // Hidden here first because the general-search branch shows the list instead;
            // showDefaultState shows it again itself.
            this.defaultContainer.setVisibility(View.GONE);
	        if (this.routeType != null) {
		        showDefaultState();
            } else {
	            this.resultsAdapter.updateItems(new ArrayList<>(buildSearchItems()));
	        }

            this.hasResults = false;
        } else {

            // Null-checked because this can run before the views are set.
            if (this.defaultContainer != null) {
                this.defaultContainer.setVisibility(View.GONE);
            }
            // With no current results the stale list is cleared at once; with results, they stay
            // visible until the new autocomplete answer replaces them.
            if (!this.hasResults) {
                this.resultsAdapter.updateItems(new ArrayList<>());
            }
            // The spinner appears only from three characters on, e.g. "ab" still queries
            // autocomplete silently while "abc" also posts the loading state.
            if (string.length() > 2) { // Only if it exceeded the minimum search length

                final Handler waitHandler = new Handler(Looper.getMainLooper());
                // Posted rather than run inline, so the check happens on a later turn of the main
                // loop; if results have arrived by then the adapter is not empty and the spinner
                // stays hidden.
                waitHandler.post(() -> {
                    if (RouteSearchFragment.this.isAdded() && RouteSearchFragment.this.resultsAdapter.getItemCount() == 0) {
                        RouteSearchFragment.this.loadingView.setVisibility(View.VISIBLE);
                        RouteSearchFragment.this.progressBar.setVisibility(View.VISIBLE);
                        RouteSearchFragment.this.emptyText.setVisibility(View.INVISIBLE);
                    }
                });

            }
            // Without a context no autocomplete request is made, and the screen keeps whatever
            // state the lines above set.
            if (getContext() != null) {
                PlacesAutocompleteManager.INSTANCE.startAutocomplete(getContext(), string, (list) -> {
                    // The callback may arrive after the fragment is detached, so views are touched
                    // only while it is still added.
                    if (RouteSearchFragment.this.isAdded()) {
	                    if (list != null && list.size() > 0) {
		                    if (RouteSearchFragment.this.loadingView != null) {
			                    RouteSearchFragment.this.loadingView.setVisibility(View.GONE);
		                    }
		                    if (RouteSearchFragment.this.defaultContainer != null) {
			                    RouteSearchFragment.this.defaultContainer.setVisibility(View.GONE);
		                    }
		                    this.resultsAdapter.updateItems(app.destination.DestinationListItemsKt.toDestinationListItems(list));
		                    RouteSearchFragment.this.hasResults = true;
	                    } else {
                            RouteSearchFragment.this.resultsAdapter.updateItems(new ArrayList<>());
                            RouteSearchFragment.this.loadingView.setVisibility(View.VISIBLE);
                            RouteSearchFragment.this.progressBar.setVisibility(View.INVISIBLE);
                            RouteSearchFragment.this.emptyText.setVisibility(View.VISIBLE);
                            RouteSearchFragment.this.hasResults = false;
                        }
                    }
                    // Called whether or not the fragment is still added, after any updateItems
                    // above.
                    RouteSearchFragment.this.resultsAdapter.notifyDataSetChanged();
                    return null;
                });
            }
        }
    }

    /**
     * Builds the default list in order: optional calendar event, home shortcut, work shortcut,
     * then a recents header and recent destinations if there are any; each data source is queried
     * synchronously here.
     */
    public final List<ListItem> buildSearchItems() {

        final ArrayList<ListItem> list = new ArrayList<>();

	    // Clear
	    final Runnable runnable = () -> {
		    Handler handler = new Handler(Looper.getMainLooper());
		    handler.post(() -> {
			    final AlertDialog.Builder alert = new ThemedAlertDialogBuilder(RouteSearchFragment.this.activity, R.style.Theme_Default_Dialog_Alert);
			    alert.setTitle(RouteSearchFragment.this.getString(R.string.action_delete));
			    alert.setMessage(RouteSearchFragment.this.getString(R.string.route_delete_recents));
			    alert.setPositiveButton(RouteSearchFragment.this.getString(R.string.action_yes), (dialog, whichButton) -> {

				    // Remove the recent searches in one transaction
				    DestinationDao destinationDao = (DestinationDao) RouteSearchFragment.this.database.getDestinationDao();
				    // The delete runs inside a transaction; setTransactionSuccessful is reached
				    // only if executeUpdateDelete returns, and the finally block both ends the
				    // transaction and returns the statement to the DAO even on failure.
				    destinationDao.database.assertNotMainThread();
				    androidx.sqlite.db.SupportSQLiteStatement statement = destinationDao.clearStatement.acquire();
				    destinationDao.database.beginTransaction();
				    try {
					    statement.executeUpdateDelete();
					    destinationDao.database.setTransactionSuccessful();
				    } finally {
					    destinationDao.database.endTransaction();
					    destinationDao.clearStatement.release(statement);
				    }
				    // Rebuilding after the delete drops the recents header, because it is only
				    // added when at least one recent row remains.
				    RouteSearchFragment.this.resultsAdapter.updateItems(new ArrayList<>(buildSearchItems()));
			    });

			    alert.setNegativeButton(RouteSearchFragment.this.getString(R.string.action_no), (dialog, which) -> dialog.cancel());
			    alert.setCancelable(true);
			    alert.show();
		    });
	    };

        // Calendar ids linked in preferences limit which calendars the next event may come from.
        final Set<String> calendarIds = PreferenceKeys.linkedCalendars.getStringSet(getContext());
        final Context context = getContext();

        // First upcoming calendar event with a location within the next 12 hours
        AppCalendarEvent appCalendarEvent = null;
        // Without READ_CALENDAR the query is skipped and no event row is shown.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            Cursor cursor = null;
            try {
                // Produces a parenthesised, comma-separated list such as (a,b) with each id
                // rendered by CalendarIdFormatter; the limit of -1 means no truncation, so the
                // "..." marker is never used.
                String calendarIdList = CollectionsKt.joinToString(calendarIds, ",", "(", ")", -1, "...", CalendarIdFormatter.INSTANCE);
                ContentResolver contentResolver = context.getContentResolver();
                Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
                // Instances URIs take the start and end of the time window as path ids: here now
                // and now plus 12 hours.
                ContentUris.appendId(builder, System.currentTimeMillis());
                ContentUris.appendId(builder, System.currentTimeMillis() + TimeUnit.HOURS.toMillis(12L));
                // The extra begin >= now condition drops instances that started earlier but still
                // overlap the window, so only events yet to begin are offered.
                cursor = contentResolver.query(builder.build(),
                        new String[]{"event_id", "title", "eventLocation", "begin", "allDay"},
                        "calendar_id IN " + calendarIdList
                        + " AND eventLocation IS NOT NULL AND eventLocation != \"\" AND begin >= ?",
                        new String[]{String.valueOf(System.currentTimeMillis())},
                        "begin ASC");
                // Rows are sorted by begin ascending, so the first row is the soonest event and
                // the rest are ignored.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    int eventId = cursor.getInt(0);
                    String title = cursor.getString(1);
                    // Newlines in the location become spaces so the address fits one line and can
                    // be put into the search field.
                    String location = StringsKt.replace(cursor.getString(2), "\n", " ", false);
                    long begin = cursor.getLong(3);
                    // The allDay column holds 1 for all-day events; any other value is treated as
                    // false.
                    boolean allDay = cursor.getInt(4) == 1;
                    appCalendarEvent = new AppCalendarEvent(eventId, title, location, begin, allDay);
                }
            } catch (Exception e) {
                LogUtil.logLabeledError("CalendarDao", "Exception while getting next event: " + e);
            } finally {
                // Closed in finally so the cursor is released on both success and exception.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (appCalendarEvent != null) {
            list.add(new AppCalendarEventListItem(appCalendarEvent));
        }

        // createDefaultItem can return null when routeType is set and no home or work address
        // exists; the result is added as returned.
        SearchDefaultDestinationItem home = this.createDefaultItem(DestinationGroup.HOME);
        list.add(home);

        SearchDefaultDestinationItem work = this.createDefaultItem(DestinationGroup.WORK);
        list.add(work);

        // Add any previous searched destinations/history
        DestinationDao dao = (DestinationDao) this.database.getDestinationDao();
        // Recents are rows whose group enum is 0 or 3, newest first by timeMillisec.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM destinations WHERE destinationGroupEnum = 0 OR destinationGroupEnum = 3 ORDER BY timeMillisec DESC", 0);
        dao.database.assertNotMainThread();
        Cursor destinationCursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
        List<Destination> destinations;
        try {
            // Column lookups throw if a column name is not present in the result, which the
            // finally block below still turns into closing the cursor and releasing the query.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(destinationCursor, "destinationID");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(destinationCursor, "locationName");
            int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(destinationCursor, "destinationLatitude");
            int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(destinationCursor, "estinationLongitude");
            int groupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(destinationCursor, "destinationGroupEnum");
            int timeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(destinationCursor, "timeMillisec");
            destinations = new ArrayList<>(destinationCursor.getCount());
            while (destinationCursor.moveToNext()) {
                Destination destination = new Destination();
                destination.setDestinationID(destinationCursor.getLong(idIndex));
                destination.setLocationName(destinationCursor.getString(nameIndex));
                // Null coordinates are kept as null instead of 0.0, so a missing position stays
                // distinguishable.
                destination.setDestinationLatitude(destinationCursor.isNull(latitudeIndex) ? null : Double.valueOf(destinationCursor.getDouble(latitudeIndex)));
                destination.setDestinationLongitude(destinationCursor.isNull(longitudeIndex) ? null : Double.valueOf(destinationCursor.getDouble(longitudeIndex)));
                destination.setDestinationGroupEnum(destinationCursor.getInt(groupIndex));
                destination.setTimeMillisec(destinationCursor.getLong(timeIndex));
                destinations.add(destination);
            }
        } finally {
            // Both the cursor and the pooled RoomSQLiteQuery are released even if mapping a row
            // throws.
            destinationCursor.close();
            query.release();
        }
        // The header, which carries the clear action, is added only when at least one recent
        // destination exists.
        if (destinations.size() > 0) {
            
            list.add(new RecentListHeader(runnable, R.string.screen_route_title_recent_searches, true));

            list.addAll(app.destination.DestinationListItemsKt.toDestinationListItems(destinations));
        }

	    return list;
	}

    @Override
    public void onListItemClicked(ListItem li) {

        // Clicks that arrive after the fragment is detached are dropped before the guard is set.
        if (!RouteSearchFragment.this.isAdded()) {
            return;
        }

        if (this.isClickHandling) return;
        this.isClickHandling = true;

        // A calendar row only fills the search field with the event location and hides the
        // keyboard; it does not select a destination itself.
        if (li instanceof AppCalendarEventListItem) {
            String location = ((AppCalendarEventListItem) li).getAppCalendarEvent().getLocationName();
	        if (searchLayout != null && searchLayout.searchEditText != null) {
		        searchLayout.searchEditText.setText(location);
		        WeakReference<View> focusReference = KeyboardFocus.focusedView;
		        if (focusReference != null) {
			        View focusedView = focusReference.get();
			        if (focusedView != null) {
				        focusedView.clearFocus();
				        Context context = focusedView.getContext();
				        Object systemService = context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
				        InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
				        if (manager != null) {
					        manager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				        }
			        }
		        }
		        KeyboardFocus.focusedView = null;
	        }
        }
        // For a destination row the keyboard is hidden first, then the destination is checked and
        // opened.
        if (li instanceof DestinationListItem) {
	        if (searchLayout != null && searchLayout.searchEditText != null) {
		        WeakReference<View> focusReference = KeyboardFocus.focusedView;
		        if (focusReference != null) {
			        View focusedView = focusReference.get();
			        if (focusedView != null) {
				        focusedView.clearFocus();
				        Context context = focusedView.getContext();
				        Object systemService = context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
				        InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
				        if (manager != null) {
					        manager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				        }
			        }
		        }
		        KeyboardFocus.focusedView = null;
	        }

            DestinationListItem item = (DestinationListItem) li;
            final Destination destination = item.getDestination();
            // A destination without a location cannot be routed, so a generic error toast is shown
            // and the guard is reset before returning.
            if (destination.getLocation() == null) {
                Toast.makeText(getContext(), getString(R.string.unknown_error), Toast.LENGTH_LONG).show();
                this.isClickHandling = false;
                return;
            }
            // Home or work destinations open RouteSelectFragment directly; only group enum 0 gets
            // openSearchOnBack set here.
            if (destination.isHomeOrWorkDestination()) {
	            RouteSelectFragment fragment = new RouteSelectFragment();
	            fragment.destination = destination;
                if (destination.getDestinationGroupEnum() == 0) {
                    fragment.openSearchOnBack = true;
                }
	            this.openFragment(fragment);
            } else {
	            final Destination itemDestination = item.getDestination();
	            // Other destinations are looked up by id first; the stored record is preferred
	            // when found, otherwise the row's own object is used.
	            database.findDestinationByID(itemDestination.getDestinationID(), result -> {
		            Destination dest = itemDestination;
		            if (result != null) dest = result;
                    DestinationGroup group = this.routeType;
                    // When this screen was opened for a group, the chosen place is stored under
                    // that group, so picking a result while adding an address turns it into that
                    // saved address.
                    if (group != null) {
                        dest.setDestinationGroupEnum(group.databaseEnum);
                    }

                    database.save(dest);

		            this.selectDestination(dest);
		            return null;
	            });
            }
        }

        // Reached right after findDestinationByID is started; the guard does not wait for its
        // callback.
        this.isClickHandling = false;
    }


    // endregion

    // region :-Private methods

    public final SpeechToTextManager createSpeechRecognizer() {
        // Returns null and also clears speechToText when there is no activity, so
        // hideKeyboardAndClose then has nothing to stop.
        SpeechToTextManager stt = null;
        if (getActivity() != null) {
            SpeechOverlay so = new SpeechOverlay(getActivity(), null);
            stt = new SpeechToTextManager(getActivity(), so, (success, result) -> {
                // On success the recognised text replaces the query and the trailing button
                // switches to CLEAR; on failure only a toast is shown, and only while an activity
                // is attached.
                if (success) {
                    if (searchLayout != null) {
                        searchLayout.updateButtons(SearchLayout.TrailingButton.CLEAR);
                        searchLayout.searchEditText.setText(result);
                    }
                } else {
	                if (getActivity() != null) {
		                Toast.makeText(getActivity(), this.getString(R.string.no_speech_recognized), Toast.LENGTH_LONG).show();
	                }
                }
				// The callback is a Kotlin function type, so it must return Unit.INSTANCE.
				return Unit.INSTANCE;
            });
        }
        speechToText = stt;
        return stt;
    }

    /**
     * Returns a shortcut row for HOME or WORK: a tap selects the latest saved address of that
     * group, or opens a new search screen for that group when none is saved.
     */
    public final SearchDefaultDestinationItem createDefaultItem(final DestinationGroup destinationGroup) {
        final DestinationRepository repository = this.database;
        final int databaseEnum = destinationGroup.databaseEnum;
        // Runs a synchronous DAO lookup for the newest destination in this group.
        final Destination latestDestination = ((DestinationDao) repository.getDestinationDao()).getLatestByGroup(databaseEnum);
        // Any group other than HOME gets the work icon.
        final int drawableIcon = (destinationGroup == DestinationGroup.HOME) ? R.drawable.routes_icon_thuis : R.drawable.routes_icon_werk;
        SearchDefaultDestinationItem defItem;
        if (latestDestination != null && latestDestination.isHomeOrWorkDestination()) {
            String type = this.getString(destinationGroup == DestinationGroup.HOME ? R.string.common_home : R.string.common_work);
            String addressText = latestDestination.getLocationName();
            defItem = new SearchDefaultDestinationItem(type, addressText, drawableIcon, view -> this.selectDestination(latestDestination));
        } else {
            // Group-specific searches get no add-address row, so null is returned.
            if (this.routeType != null) {
                return null;
            }
            String type = this.getString(destinationGroup == DestinationGroup.HOME ? R.string.route_add_home_address : R.string.route_add_work_address);
            String addressText = "";
            // A latest destination that exists but fails isHomeOrWorkDestination still supplies
            // its name as the row text.
            if (latestDestination != null) {
                addressText = latestDestination.getLocationName();
            }
            // Opens this same screen again with mDestinationGroup set to the group, sliding in
            // from the right and added to the back stack so Back returns to this screen.
            defItem = new SearchDefaultDestinationItem(type, addressText, drawableIcon, view -> {
				if (getActivity() == null) return;
				FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
				FragmentTransaction transaction = supportFragmentManager.beginTransaction();
				transaction.setCustomAnimations(R.anim.fragment_slide_in_right,
						R.anim.fragment_slide_out_left,
						R.anim.fragment_slide_in_left,
						R.anim.fragment_slide_out_right);
				RouteSearchFragment_.InjectionBuilder builder = RouteSearchFragment_.builder();
				builder.args.putSerializable("mDestinationGroup", destinationGroup);
				builder.openedFromActivity(false);
				transaction.replace(R.id.fragmentContainer, builder.build(), null);
				transaction.addToBackStack(null);
				transaction.commit();
            });
        }
        return defItem;
    }

    // endregion

    // region :-Search

    @Override
    public String getSearchHint() {
        return "";
    }

    // endregion

    // region :-Events

    public final void selectDestination(Destination destination) {
        // openSearchOnBack is always true here, unlike the home or work path in onListItemClicked,
        // which sets it only for group 0.
        RouteSelectFragment calculateRouteFragment = new RouteSelectFragment();
        calculateRouteFragment.destination = destination;
        calculateRouteFragment.openSearchOnBack = true;
        this.openFragment(calculateRouteFragment);
        // The keyboard is hidden after the transaction is started, using the shared focused-view
        // reference.
        WeakReference<View> focusReference = KeyboardFocus.focusedView;
        if (focusReference != null) {
            View focusedView = focusReference.get();
            if (focusedView != null) {
                focusedView.clearFocus();
                Context context = focusedView.getContext();
                Object systemService = context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (manager != null) {
                    manager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        KeyboardFocus.focusedView = null;
    }

    /**
     * Besides hiding the keyboard and clearing the shared focus reference, stops the last
     * recogniser created by createSpeechRecognizer, if there is one.
     */
    public void hideKeyboardAndClose(View view) {
        WeakReference<View> focusReference = KeyboardFocus.focusedView;
        if (focusReference != null) {
            View focusedView = focusReference.get();
            if (focusedView != null) {
                focusedView.clearFocus();
                Context context = focusedView.getContext();
                Object systemService = context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (manager != null) {
                    manager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        KeyboardFocus.focusedView = null;
        if (this.speechToText != null) {
            this.speechToText.stopListening();
        }
    }

	/**
	 * Position 1 is applied while the results list is scrolled and 0 at the top; returning false
	 * leaves the touch for the view to handle as usual.
	 */
	public boolean onSearchTouch(View v, MotionEvent event) {
		if (this.shadowBar != null) {
			if (ColorUtils.isScrolled(this.resultsList)) {
				this.shadowBar.applyPosition(1);
			} else {
				this.shadowBar.applyPosition(0);
			}
		}
		return false;
	}

	// endregion
}
