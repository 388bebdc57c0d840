/*
 * Lists historical speed-trap reports for a chosen date and country. A country selection, a date
 * pick or a pull-to-refresh each call updateWelreNixList. It runs getSpeedTraps on a background
 * task. That method builds a request from the date fields and selectedUserCountry, sends it
 * through the request service, and parses the reply with webserviceClient. The sorted list items
 * then go to FlitshistoryRefreshAction on the UI thread. The date fields start at -1 and
 * getCurrentDateString sets them to today on first use. View lookups go through a cache that
 * onDestroyView empties.
 */
package nl.talririx.controllers.fragments.settings.advanced.general;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vtrafic.app.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import report.list.sort.ReportComparator;
import report.sort.RoadReportComparator;
import app.list.adapter.ItemListAdapter;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.base.ServiceProvider;
import app.utils.AppUtils;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import app.util.bits.ServiceStringConverter;
import app.model.enums.UserCountries;
import app.net.parser.SpeedTrapListParser;
import app.state.RouteIds;
import app.net.ServiceHttpClient;
import app.settings.callbacks.FlitshistoryRefreshAction;
import app.settings.callbacks.SettingsWhenHostFragment;
import nl.talririx.models.listitems.reports.speedtrap.SpeedTrapReportsListItem;
import nl.talririx.views.CountryPickerView;

public final class SettingsFlitshistoryFragment extends BaseSettingsFragment implements DatePickerDialog.OnDateSetListener, CountryPickerView.SelectionListener {

  @Override
  public String getPageTitle() {
    return getString(R.string.flitshistorie);
  }

  /**
   * Assigned in onViewCreated before its last step starts the first load, so any refresh finds it
   * set.
   */
  public ServiceHttpClient webserviceClient;

  // Caches looked-up views until the view is destroyed
  public HashMap<Integer, View> viewCache;

  /**
   * Created with the fragment, so it outlives the view and is attached again to each new
   * RecyclerView in onViewCreated.
   */
  public final ItemListAdapter baseListItemAdapter = new ItemListAdapter();
  /**
   * Only a starting value: onViewCreated replaces it with the picker's current selection before
   * the first load.
   */
  public Integer selectedUserCountry = RouteIds.currentId;

  /**
   * All three fields at -1 mean no date yet. The month uses Calendar's zero-based numbering, which
   * is also what the date picker delivers.
   */
  public int currentYear = -1;
  public int currentMonth = -1;
  public int currentDay = -1;

  /**
   * Has a side effect: on first use it stores today in the fields. Day 7 with month index 2
   * formats as "7-3-" plus the year, with no zero padding.
   */
  public final String getCurrentDateString() {
    if(currentDay == -1 && currentMonth == -1 && currentYear == -1) {   //Not initialized
      final Calendar calendar = Calendar.getInstance();
      currentDay = calendar.get(Calendar.DAY_OF_MONTH);
      currentMonth = calendar.get(Calendar.MONTH);
      currentYear = calendar.get(Calendar.YEAR);
    }

    return String.format("%s-%s-%s", (currentDay), (currentMonth + 1), (currentYear));    //Adding 1 to month, because ZERO indexed based....
  }

  public final void updateWelreNixList() {
    // Fill in the date fields on the calling thread before the background task reads them.
    getCurrentDateString();
    org.jetbrains.anko.AsyncKt.doAsync(this, null, new Function1<org.jetbrains.anko.AnkoAsyncContext<SettingsFlitshistoryFragment>, Unit>()  {
      @Override
      public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<SettingsFlitshistoryFragment> settingsFlitshistoryFragmentAnkoContext) {
        List<SpeedTrapReportsListItem> listItems = new ArrayList<>();

        // When the fragment is no longer added, no request is made and an empty list is still
        // posted to the UI thread.
        if(isAdded()) {
          // Add known reports if available
          List<SpeedTrap> myReports = getSpeedTraps();
          if(myReports != null) {
            for (SpeedTrap report : myReports)  listItems.add(new SpeedTrapReportsListItem(report));
          }
        }

        // The raw reports were already sorted with RoadReportComparator. Collections.sort is
        // stable, so that order survives among items this comparator ranks equal.
        Collections.sort(listItems, new ReportComparator());

          // The raw cast holds because listItems was created as an ArrayList above.
          org.jetbrains.anko.AsyncKt.uiThread(settingsFlitshistoryFragmentAnkoContext, new FlitshistoryRefreshAction(new SettingsWhenHostFragment(SettingsFlitshistoryFragment.this), (ArrayList) listItems));

        return Unit.INSTANCE;
      }
    });
  }

  /**
   * Makes a blocking network request, so it is only called from the background task. It returns
   * null when there is no context or when getData throws. If only the sort throws, it returns the
   * parsed list unsorted.
   */
  private List<SpeedTrap> getSpeedTraps() {
    List<SpeedTrap> speedtrapList = null;

    Context context = getContext();
    if(context != null){

      // Get the reports as a String
      String REQUEST_STRING = "getFlitsersHistory&date=" + getCurrentDateString() + "&landcode=" + UserCountries.getCountryCode(selectedUserCountry);

      // The request text goes through ServiceStringConverter.toBinary before it is sent.
      // Exceptions from this call are outside the try below and reach the caller.
      String responseString = ServiceProvider.getRequestService().request(context, ServiceStringConverter.toBinary(REQUEST_STRING));

      try {
        // Parse to report objects
        speedtrapList = (List<SpeedTrap>) webserviceClient.getData(responseString, new SpeedTrapListParser(selectedUserCountry));

        Collections.sort(speedtrapList, new RoadReportComparator());
      } catch (Exception exception) {
        app.log.LogUtil.logError("Exception getting historical speed traps: " + exception);
      }
    }

    return speedtrapList;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without this flag onCreateOptionsMenu is not called and the date picker item never appears.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.datepickermenu, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.view_flitshistorie, container,false);

   return rootView;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
      case R.id.datepicker:
        final Activity safeActivity = getActivity();
        if (safeActivity != null) {
          // Fills the fields with today if no date was chosen, so the dialog never opens on -1
          // values.
          getCurrentDateString();
          DatePickerDialog dpd = DatePickerDialog.newInstance(this, currentYear, currentMonth, currentDay);
          dpd.setAccentColor(ContextCompat.getColor(safeActivity, R.color.datepickercolor));
          dpd.setThemeDark(false);
          dpd.vibrate(false);

          // Only allow to select past speed traps, with max 1 year back
          Calendar minCalendar = Calendar.getInstance();
          // The lower limit is exactly 365 days of milliseconds before now, with no adjustment for
          // leap years.
          Date timeYearAgo= new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(365));
          minCalendar.setTime(timeYearAgo);
          dpd.setMinDate(minCalendar);

          Calendar maxCalendar = Calendar.getInstance();
          // The upper limit is now, so no future date can be picked.
          dpd.setMaxDate(maxCalendar);

          dpd.show(getParentFragmentManager(), "Datepickerdialog");
        }
        // Reports the item as handled even when there is no activity and no dialog was shown.
        return true;
    }

    // Any other item returns false here without being passed to the superclass.
    return false;
  }


  @Override
  public void onStart() {
    super.onStart();

    AppUtils.logFlurryEventNoParams("Flitshistorie - start");

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    webserviceClient = (ServiceHttpClient) ServiceHttpClient.Companion.getInstance(view.getContext());

    baseListItemAdapter.setItemsVisible(true);
    RecyclerView listRecyclerView = (RecyclerView) findCachedView(nl.talririx.R.id.speedTrapList);

    // Hook up layout for list of reports
    listRecyclerView.setLayoutManager(new LinearLayoutManager(listRecyclerView.getContext()));
    listRecyclerView.setAdapter(baseListItemAdapter);

    SwipeRefreshLayout pullToRefreshLayout = (SwipeRefreshLayout) findCachedView(nl.talririx.R.id.pullToRefreshFragmentWelrenixHistory);
    pullToRefreshLayout.setColorSchemeColors(new int[] {ContextCompat.getColor(view.getContext(), R.color.primaryColor)});
    pullToRefreshLayout.setOnRefreshListener(() -> {
      updateWelreNixList();
    });

    final CountryPickerView countryPicker = (CountryPickerView) findCachedView(nl.talririx.R.id.countryPickerView);
    // Registers for later selections, then loads data for the picker's current country. This is
    // the screen's first load.
    countryPicker.selectionListener = this;
    onCountrySelected(countryPicker.selectedCountry);
  }

  @Override
  public void onCountrySelected(Integer userCountry) {
    selectedUserCountry = userCountry;

    updateWelreNixList();
  }

  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    currentYear = year;
    // The picker's month is zero-based like Calendar's, so it is stored unchanged and
    // getCurrentDateString adds 1 only when formatting.
    currentMonth = monthOfYear;
    currentDay = dayOfMonth;

    AppUtils.logFlurryEventWithParams("Flitshistorie - datepicker", new StringParam[]{new StringParam("Date", getCurrentDateString())});

    updateWelreNixList();
  }

  /**
   * Returns the cached view, or looks it up in getView() and caches it. It returns null uncached
   * when no view exists. An id not found in the layout is cached as null, and it is looked up
   * again on every call.
   */
  public View findCachedView(int viewId) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(viewId);
    if (view == null) {
      View rootView = getView();
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(viewId);
      viewCache.put(viewId, view);
    }
    return view;
  }

  @Override
  public void clearFindViewByIdCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache drops references to the destroyed views, so lookups after the next
    // onCreateView search the new layout.
    clearFindViewByIdCache();
  }
}
