/*
 * Drives a home-screen widget that shows the trip from the current location to home or work and
 * lets the user start that route. Each update stores the context, manager, widget id and location
 * in an instance's fields. It then looks up the home destination through DestinationRepository
 * with a WorkRouteCallback and hands it an updater that fills a RemoteViews and pushes it to the
 * manager. Route results later arrive on onRoutesCalculated, which reads those same fields to fill
 * arrival, delay and travel-time values and to wire the button to a startRoute broadcast.
 * onReceive sorts broadcasts into startRoute, forced refreshes, destination changes carried in
 * extras, and everything else, which refreshes all widget ids.
 */
package nl.talririx.services.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.RemoteViews;

import app.cache.destination.DestinationRepository;
import app.model.enums.DestinationGroup;
import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;
import app.log.LogUtil;
import app.utils.AppUtils;
import app.routeplanner.widget.RouteLaunchAction;
import app.routeplanner.widget.WorkRouteCallback;

import com.vtrafic.app.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementation of App Widget functionality.
 */
public final class RoutePlannerWidget extends AppWidgetProvider implements RouteCalculationCallback {
    /**
     * Per-update state: updateWidget fills widgetView, userLocation, appWidgetManager, appwidgetId
     * and context, and onRoutesCalculated and the label helpers read them back later, so
     * updateWidget must run on an instance before a route result reaches it.
     */
    public RemoteViews widgetView;
    public Destination homeDestination;
    public Destination workDestination;
    /**
     * Only read in this class; it is compared against workDestination and homeDestination to pick
     * the button label.
     */
    public Destination actualDestination;
    public Location userLocation;
    public AppWidgetManager appWidgetManager;
    public int appwidgetId;
    public Context context;

    /**
     * A null home makes the updater show the add-home prompt and the addHome deep link.
     */
    public final void setHomeDestination(Destination destination) {
        // A destination without a location is stored as no destination
        homeDestination = destination != null && destination.getLocation() != null ? destination : null;
    }

    /**
     * A null work destination only shows its add-work prompt when home is already set.
     */
    public final void setWorkDestination(Destination destination) {
        // A destination without a location is stored as no destination
        workDestination = destination != null && destination.getLocation() != null ? destination : null;
    }

    /**
     * Reads the location once and builds a fresh RemoteViews on every call, so view changes from
     * an earlier update are not carried over.
     */
    public final void updateWidget(@NotNull Context context, @NotNull AppWidgetManager appWidgetManager, int appWidgetId) {
        this.context = context;

        userLocation = AppUtils.INSTANCE.getCurrentLocation(this.context);
        appwidgetId = appWidgetId;

        this.appWidgetManager = appWidgetManager;

        widgetView = new RemoteViews(context.getPackageName(), R.layout.route_planner_widget);

        // Deferred work passed to WorkRouteCallback; it does not run here and reads
        // homeDestination and workDestination at the moment it is invoked.
        Function0<Unit> widgetUpdater = new Function0<Unit>() {

            public final Unit invoke() {
                if (widgetView != null) {
                    widgetView.setTextViewText(R.id.arrival_label, context.getString(R.string.arrival_label));
                    widgetView.setTextViewText(R.id.delay_label, context.getString(R.string.delay_label));
                    widgetView.setTextViewText(R.id.travelTime_label, context.getString(R.string.travelTime_label));
                    // The spinner starts visible; the missing-destination branches below or a
                    // later result hide it.
                    widgetView.setViewVisibility(R.id.progress_bar_widget, View.VISIBLE);

                    // Home missing is checked before work missing, so with neither set only the
                    // add-home prompt shows; with both set the button text is not set here.
                    if (homeDestination == null) {
                        widgetView.setTextViewText(R.id.btn_widget, context.getString(R.string.add_home));
                        widgetView.setViewVisibility(R.id.widget_stats_layout, View.GONE);
                        widgetView.setViewVisibility(R.id.last_updated_layout, View.GONE);
                        widgetView.setViewVisibility(R.id.progress_bar_widget, View.GONE);
                    }
                    else if (workDestination == null) {
                        widgetView.setTextViewText(R.id.btn_widget, context.getString(R.string.add_work));
                        widgetView.setViewVisibility(R.id.widget_stats_layout, View.GONE);
                        widgetView.setViewVisibility(R.id.last_updated_layout, View.GONE);
                        widgetView.setViewVisibility(R.id.progress_bar_widget, View.GONE);
                    }

                    // Create the Intent for the last update label tap
                    Intent i = new Intent(context, RoutePlannerWidget.class);
                    // Tapping the last-updated row sends the standard widget update broadcast to
                    // this provider, which super.onReceive hands to onUpdate.
                    i.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                    // The fixed request code 1234 with FLAG_UPDATE_CURRENT means every widget
                    // shares one PendingIntent whose intent is refreshed on each update.
                    PendingIntent pi = PendingIntent.getBroadcast(context, 1234, i, PendingIntent.FLAG_UPDATE_CURRENT);
                    widgetView.setOnClickPendingIntent(R.id.last_updated_layout, pi);

                    // Create the Intent for the main button tap
                    Intent deepLinkIntent = new Intent(context, LauncherActivity.class);
                    // With both destinations present no action is set, and onRoutesCalculated
                    // later replaces this click target with the startRoute broadcast.
                    if (homeDestination == null) {
                        deepLinkIntent.setAction("addHome");
                    }
                    else if (workDestination == null) {
                        deepLinkIntent.setAction("addWork");
                    }

                    PendingIntent onClickPi = PendingIntent.getActivity(context, 4321, deepLinkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    widgetView.setOnClickPendingIntent(R.id.btn_widget, onClickPi);
                }

                // The route work starts here: the chosen destination and the location are handed
                // to AppUtils along with a callback built on this instance.
                AppUtils.INSTANCE.applyIfBothNonNull(actualDestination, userLocation, new app.routeplanner.widget.RouteCalculationCallback(RoutePlannerWidget.this));
                // With no location the spinner is hidden before the view is pushed.
                if (userLocation == null && widgetView != null) {
                    widgetView.setViewVisibility(R.id.progress_bar_widget, View.GONE);
                }
                // The view is pushed straight away, with the progress bar visible when home,
                // work and the current location are all available, before any route result arrives.
                safeUpdateAppWidget(appWidgetManager, appWidgetId, widgetView);
                return Unit.INSTANCE;
            }
        };

        // The chain starts with a HOME lookup; WorkRouteCallback receives this instance, the
        // repository and the updater.
        DestinationRepository destinationRepository = new DestinationRepository(context);
        WorkRouteCallback actualDestinationCallback = new WorkRouteCallback(this, destinationRepository, widgetUpdater);
        destinationRepository.findDestinationByDestinationGroup(DestinationGroup.HOME.databaseEnum, actualDestinationCallback);
    }

    public final void updateWidgets(@NotNull Context context) {
        // Get all ids
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, RoutePlannerWidget.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        // An empty id array means no widget is placed, so nothing runs.
        for (int appWidgetId : appWidgetIds) {
            // Update each of them
            widgetState().updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public final void updateWidgetsFromIntent(@NotNull Context context, @NotNull Intent intent) {
        // Get all ids
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Uses the ids the sender put under EXTRA_APPWIDGET_IDS rather than asking the manager, so
        // only those widgets refresh.
        int[] appWidgetIds = intent.getIntArrayExtra(appWidgetManager.EXTRA_APPWIDGET_IDS);
        onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onUpdate(@NotNull Context context, @NotNull AppWidgetManager appWidgetManager, @NotNull int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            widgetState().updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Copies only the two saved destinations; the view, location and manager fields start null
     * until updateWidget fills them.
     */
    private RoutePlannerWidget widgetState() {
        RoutePlannerWidget instance = new RoutePlannerWidget();
        instance.homeDestination = homeDestination;
        instance.workDestination = workDestination;
        return instance;
    }

    @Override
    public void onDisabled(@NotNull Context context) {
    }

    @Override
    public void onEnabled(@NotNull Context context) {
        // Refreshes every placed widget when the first one is added.
        updateWidgets(context);
    }

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        WorkRouteCallback workRouteCallback;
        RouteLaunchAction coreRouteCallback;

        // Runs first so standard widget broadcasts still reach onUpdate and the other callbacks
        // before the custom checks below.
        super.onReceive(context, intent);
        // startRoute comes from the button wired in onRoutesCalculated; it repeats the HOME lookup
        // but chains a RouteLaunchAction instead of the widget updater.
        if ("startRoute".equals(intent.getAction())) {
            this.context = context;
            userLocation = AppUtils.INSTANCE.getCurrentLocation(this.context);
            coreRouteCallback = new RouteLaunchAction(this, context);
            DestinationRepository destinationRepository = new DestinationRepository(context);
            workRouteCallback = new WorkRouteCallback(this, destinationRepository, coreRouteCallback);
            destinationRepository.findDestinationByDestinationGroup(DestinationGroup.HOME.databaseEnum, workRouteCallback);
        }
        else if (intent.hasExtra("forceUpdate")) {
            updateWidgetsFromIntent(context, intent);
        }
        else if (intent.hasExtra("hasDestinationItem")) {
            LogUtil.logError("Update destination item from intent");

            // Missing extras fall back to id -1, group 0 and coordinates -1, -1.
            Destination destination = new Destination();
            destination.setDestinationID(intent.getIntExtra("id", -1));
            destination.setLocationName(intent.getStringExtra("locationName"));
            destination.setDestinationGroupEnum(intent.getIntExtra("destGroup", 0));
            destination.setLocation(AppUtils.INSTANCE.createLocation(intent.getDoubleExtra("lat", -1d), intent.getDoubleExtra("lng", -1d)));

            // Any group other than HOME's value, including a missing one, is stored as work.
            if (destination.getDestinationGroupEnum() == DestinationGroup.HOME.databaseEnum) {
                setHomeDestination(destination);
            }
            else {
                setWorkDestination(destination);
            }

            // Sets only this instance's fields; widgetState copies them into the per-widget
            // instances that the update creates.
            updateWidgetsFromIntent(context, intent);
        }
        else {
            // Anything else, including the standard update broadcast, refreshes all placed
            // widgets.
            updateWidgets(context);
        }
    }

    @Override
    public void onRouteCalculated(@Nullable CalculateRouteResponse calculateRouteResponse, @Nullable RouteAnalyzer analyzer, @Nullable CalculateRouteRequest calculateRouteRequest) {
    }

    @Override
    public void onRoutesCalculated(@Nullable CalculateRouteResponse calculateRouteResponse, @Nullable List<RouteAnalyzer> list, @Nullable CalculateRouteRequest calculateRouteRequest) {
        // A success with an empty or null list falls to the final else and shows the open-app
        // message.
        if (calculateRouteResponse == CalculateRouteResponse.SUCCESS && list != null && !list.isEmpty()) {
            Intent runIntent;
            PendingIntent runAppPt;
            RouteAnalyzer coreRouteAnalyzer;
            RemoteViews updateView;
            if (list.size() > 0) {
                runIntent = new Intent(context, RoutePlannerWidget.class);
                runIntent.setAction("startRoute");
                // Request code 67821 keeps this broadcast apart from the refresh broadcast that
                // uses 1234.
                runAppPt = PendingIntent.getBroadcast(context, 67821, runIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                if (widgetView != null) {
                    widgetView.setOnClickPendingIntent(R.id.btn_widget, runAppPt);
                }
                // Only the first analyzer is shown.
                coreRouteAnalyzer = list.get(0);
                updateView = widgetView;
                if (updateView != null) {

                    String labelText = null;
                    // Work is checked first, so if actualDestination equals both, the to-work
                    // label wins; if it matches neither, the button keeps its earlier text.
                    if (Objects.equals(actualDestination, workDestination)) {
                        labelText = context.getString(R.string.common_to_work);
                        updateView.setTextViewText(R.id.btn_widget, labelText);
                    }
                    else if (Objects.equals(actualDestination, homeDestination)) {
                        labelText = context.getString(R.string.common_to_home);
                        updateView.setTextViewText(R.id.btn_widget, labelText);
                    }

                    try {
                        updateView.setViewVisibility(R.id.widget_stats_layout, View.VISIBLE);
                        updateView.setViewVisibility(R.id.last_updated_layout, View.VISIBLE);
                        updateView.setTextViewText(R.id.arrivalTime_value, coreRouteAnalyzer.formatArrivalTime());
                        String format = context.getString(R.string.widget_delay_value);
                        // The delay is truncated to whole minutes; for example, 150 seconds gives
                        // "2".
                        Object[] objArray = new Object[]{"" + TimeUnit.SECONDS.toMinutes(coreRouteAnalyzer.route.getDelayInSeconds())};
                        labelText = String.format(format, Arrays.copyOf(objArray, objArray.length));
                        updateView.setTextViewText(R.id.delay_value, labelText);
                        updateView.setTextViewText(R.id.travelTime_value, AppUtils.INSTANCE.getRouteTimeShortText(coreRouteAnalyzer, context));
                        updateLastUpdatedLabel();
                    }
                    catch (Exception exception) {
                        // A failure partway through leaves the earlier fields set, and the view is
                        // still pushed below.
                        LogUtil.logError$default(null, "Exception updating widget: " + exception, exception, 1);
                    }
                    AppWidgetManager appWidmanager = appWidgetManager;
                    // This is null when updateWidget has not run on this instance, in which case
                    // nothing is pushed.
                    if (appWidmanager != null) {
                        safeUpdateAppWidget(appWidmanager, appwidgetId, updateView);
                    }
                }
            }
        }
        else if (calculateRouteResponse == CalculateRouteResponse.ROUTE_IS_OUTSIDE_BENELUX_WITHOUT_NAVIGATION) {
            // False selects the Benelux-only message; any other failure passes true for the
            // open-app message.
            updateWidgetViewToOpenAppOrRouteAbroad(false);
        }
        else {
            updateWidgetViewToOpenAppOrRouteAbroad(true);
        }
    }

    /**
     * Replaces the stats with a message on the button and stamps the update time; the button's
     * click target stays as previously set.
     */
    public final void updateWidgetViewToOpenAppOrRouteAbroad(boolean routeSupportAbroadEnabled) {
        String buttonText;

        if (widgetView != null) {
            widgetView.setViewVisibility(R.id.progress_bar_widget, View.GONE);
            if (routeSupportAbroadEnabled) {
                buttonText = context.getString(R.string.widget_open_app, context.getString(R.string.app_name));
            }
            else {
                buttonText = context.getString(R.string.works_in_benelux_only);
            }

            widgetView.setTextViewText(R.id.btn_widget, buttonText);
            widgetView.setViewVisibility(R.id.widget_stats_layout, View.GONE);
            updateLastUpdatedLabel();
            widgetView.setViewVisibility(R.id.last_updated_layout, View.VISIBLE);

            AppWidgetManager appWidmanager = this.appWidgetManager;
            if (appWidmanager != null) {
                safeUpdateAppWidget(appWidmanager, appwidgetId, widgetView);
            }
        }
    }

    public final void updateLastUpdatedLabel() {

        if (widgetView != null) {
            String lastUpdatedText;
            // Uses a 24-hour clock in the device locale; for example, five past two in the
            // afternoon shows as 14:05.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date date = new Date();
            String lastUpdatedFormat = null;

            lastUpdatedFormat = context.getString(R.string.last_updated);
            Object[] objArray = new Object[]{simpleDateFormat.format(date)};
            lastUpdatedText = String.format(lastUpdatedFormat, Arrays.copyOf(objArray, objArray.length));

            widgetView.setTextViewText(R.id.last_update, lastUpdatedText);
            // Hiding the spinner here means every path that stamps a time also ends the loading
            // state.
            widgetView.setViewVisibility(R.id.progress_bar_widget, View.GONE);
        }
    }

    /**
     * Static so it needs no widget instance; any exception thrown by the manager is caught and
     * dropped.
     */
    public static final void safeUpdateAppWidget(@NotNull AppWidgetManager receiver, int appWidgetId, @Nullable RemoteViews views) {
        try {
            receiver.updateAppWidget(appWidgetId, views);
        }
        catch (Exception e) {
            // Failures to update the widget are ignored
        }
    }

    /**
     * Static forwarders that keep the setters' rule that a destination without a location is
     * stored as null.
     */
    public static final void callSetWorkDestination(RoutePlannerWidget receiver, Destination workDestination) {
        receiver.setWorkDestination(workDestination);
    }

    public static final void callSetHomeDestination(RoutePlannerWidget receiver, Destination destination) {
        receiver.setHomeDestination(destination);
    }
}
