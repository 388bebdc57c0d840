/*
 * Shows one traffic report on a screen that pairs a static map with a details panel chosen by the
 * report's class. start packs the report into an Intent extra, and onCreate reads it back,
 * finishing at once when it is missing. onCreate then titles the toolbar, builds a map controller
 * with a one-icon overlay, and adds the matching holder's view to the reportDetails layout. When
 * the map is ready, onMapReady places the pin and either fits the report's GPS path or centres on
 * its location, padding the camera so the panel does not hide it. Views are found through a
 * per-activity id cache.
 */
package nl.talririx.controllers.activities.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.LatLng;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.vtrafic.app.R;

import app.map.mapbox.MapboxMapController;
import app.map.controller.MapController;
import app.map.overlay.SimpleOverlay;
import app.shared.core.support.helpers.CoreHelper;
import app.alert.DimensionUtils;
import app.alert.OrientationUtils;
import app.report.popup.EmptyClickListener;
import app.report.popup.PinPopoutIconGenerator;
import app.report.popup.ReportDetailsBackListener;
import app.report.holders.ElneTroHolder;
import app.report.holders.IncidentHolder;
import app.report.holders.PoliceHotspotViewHolder;
import app.report.holders.ReportHolder;
import app.report.holders.WelreNixHolder;
import app.report.holders.SpeedTrapHolder;
import app.report.holders.TrafficJamHolder;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseReportType;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.PoliceHotspot;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.models.data.Target;
import nl.talririx.views.CenteredToolbar;
import nl.talririx.views.nightmode.NightmodeLinearLayout;


public final class ReportDetailsActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * mapController, mapView and simpleOverlay are set only when the pin drawable resolves in
     * onCreate; onMapReady is registered only in that branch, and onDestroy checks mapView for the
     * same reason.
     */
    public MapboxMapController mapController;
    public MapView mapView;
    public SimpleOverlay simpleOverlay;
    /**
     * Set in onCreate once the extra passes the null check, so it is non-null in every later
     * callback.
     */
    public BaseReport report;
    /**
     * Maps view id to View, created on first lookup.
     */
    public HashMap _$_findViewCache;

    /**
     * Logs the event first, then sends plain text built as the app hashtag, " - ", and the
     * report's shareable message, both resolved through the locale context. For a message "X" the
     * text reads "<hashtag> - X". It is shown through a chooser titled share_report.
     */
    public static final void shareReport(ReportDetailsActivity activity, BaseReport report) {
        CoreHelper.INSTANCE.logEvent("Detail - Delen");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT",
                CoreHelper.INSTANCE.getLocaleContext(activity).getString(R.string.app_hashtag) + " - "
                        + report.getShareableMessage(CoreHelper.INSTANCE.getLocaleContext(activity)));
        activity.startActivity(Intent.createChooser(intent,
                CoreHelper.INSTANCE.getLocaleContext(activity).getString(R.string.share_report)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ReportHolder holder = null;
        Bundle extras;
        BaseReport extraReport;
        // Both a null intent and an intent without extras end up with extraReport null.
        if (intent != null && (extras = intent.getExtras()) != null) {
            extraReport = (BaseReport) extras.getParcelable("EXTRA_REPORT");
        } else {
            extraReport = null;
        }
        if (!(extraReport instanceof BaseReport)) {
            extraReport = null;
        }
        // Without a report there is nothing to show, so it finishes and returns before any layout
        // or map is created.
        if (extraReport == null) {
            finish();
            return;
        }
        // Fullscreen when not in portrait
        if (!OrientationUtils.isPortrait(this)) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        this.report = extraReport;
        // Mapbox must be initialised with the access token before setContentView inflates the
        // layout that holds the MapView.
        Mapbox.getInstance(getBaseContext(), getString(R.string.mapbox_access_token));
        setContentView(R.layout.activity_report_details);
        CenteredToolbar toolbar = (CenteredToolbar) _$_findCachedViewById(nl.talririx.R.id.customToolbar);
        String localizedName;
        // Incidents take their incident type's localized name. Other reports use the report type
        // string, falling back to "" when the type or its string is null.
        if (extraReport instanceof Incident) {
            localizedName = ((Incident) extraReport).getIncidentType().getLocalizedName(this);
        } else {
            BaseReportType reportType = extraReport.getReportType();
            if (reportType != null) {
                localizedName = reportType.getTypeString(this);
                if (localizedName == null) {
                    localizedName = "";
                }
            } else {
                localizedName = "";
            }
        }
        toolbar.setTitle(localizedName);
        toolbar.setNavigationIcon(R.drawable.ic_action_close);
        // The toolbar's navigation icon closes the screen.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportDetailsActivity.this.finish();
            }
        };
        toolbar.setNavigationOnClickListener(closeListener);
        toolbar.setTitleTextColor(getColor(android.R.color.white));

        // Map setup
        BaseReport pinReport = this.report;
        Drawable drawable = getDrawable(pinReport.getPinImage());
        // When the pin drawable cannot be resolved, no map is set up and the screen shows only the
        // details panel.
        if (drawable != null) {
            // Traffic jam pins use warning_color; every other report uses orange.
            int color = getColor(pinReport instanceof TrafficJam ? R.color.warning_color : R.color.orange);
            // The icon key "REPORT_ICON" must match the key that onMapReady passes to addMarker.
            ArrayList icons = kotlin.collections.CollectionsKt.arrayListOf(new Pair[]{new Pair("REPORT_ICON", drawable)});
            this.simpleOverlay = new SimpleOverlay(icons, color, 0.0F, 0, 0, 0, null, 124);
            // The static map shows only this report's pin: the controller's default overlay
            // configuration (every overlay off).
            MapboxMapController controller = new MapboxMapController(this, null, 2);
            controller.addCustomOverlay(this.simpleOverlay);
            controller.setMapMode(MapController.MapMode.STATIC);
            this.mapController = controller;
            MapView view = (MapView) _$_findCachedViewById(nl.talririx.R.id.mapBoxMapView);
            this.mapView = view;
            // The controller needs the view before start. getMapAsync later calls onMapReady on
            // this activity.
            this.mapController.mapView = view;
            // Paired with mapView.onStop and onDestroy in this activity's onDestroy.
            view.onStart();
            view.getMapAsync(this);
            this.mapController.start();
        }

        // Details view for the report type
        final BaseReport baseReport = this.report;
        if (baseReport instanceof SpeedTrap) {
            NightmodeLinearLayout layout = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.reportDetails);
            holder = new SpeedTrapHolder(layout);
            View.OnClickListener shareListener = view -> shareReport(this, baseReport);
            Button shareButton = holder.shareButton;
            if (shareButton != null) {
                shareButton.setOnClickListener(shareListener);
            }
            holder.bind(baseReport);
        } else if (baseReport instanceof ElneTro) {
            NightmodeLinearLayout layout = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.reportDetails);
            holder = new ElneTroHolder(layout);
            View.OnClickListener shareListener = view -> shareReport(this, baseReport);
            Button shareButton = holder.shareButton;
            if (shareButton != null) {
                shareButton.setOnClickListener(shareListener);
            }
            holder.bind(baseReport);
        } else if (baseReport instanceof Incident) {
            NightmodeLinearLayout layout = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.reportDetails);
            holder = new IncidentHolder(layout);
            View.OnClickListener shareListener = view -> shareReport(this, baseReport);
            Button shareButton = holder.shareButton;
            if (shareButton != null) {
                shareButton.setOnClickListener(shareListener);
            }
            holder.bind(baseReport);
        } else if (baseReport instanceof WelreNix) {
            NightmodeLinearLayout layout = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.reportDetails);
            holder = new WelreNixHolder(layout);
            View.OnClickListener shareListener = view -> shareReport(this, baseReport);
            Button shareButton = holder.shareButton;
            if (shareButton != null) {
                shareButton.setOnClickListener(shareListener);
            }
            holder.bind(baseReport);
        } else if (baseReport instanceof TrafficJam) {
            NightmodeLinearLayout layout = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.reportDetails);
            holder = new TrafficJamHolder(layout);
            View.OnClickListener shareListener = view -> shareReport(this, baseReport);
            Button shareButton = holder.shareButton;
            if (shareButton != null) {
                shareButton.setOnClickListener(shareListener);
            }
            holder.bind(baseReport);
        } else if (baseReport instanceof PoliceHotspot) {
            NightmodeLinearLayout layout = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.reportDetails);
            holder = new PoliceHotspotViewHolder(layout);
            // Police hotspots get EmptyClickListener on the share button instead of shareReport.
            EmptyClickListener emptyListener = EmptyClickListener.instance;
            Button shareButton = holder.shareButton;
            if (shareButton != null) {
                shareButton.setOnClickListener(emptyListener);
            }
            holder.bind(baseReport);
        }
        // holder stays null when the report matches none of the six classes. The activity then
        // finishes, even if the map was already started.
        if (holder != null) {
            // The close button gets a back listener but is then hidden, so the toolbar's
            // navigation icon closes this screen instead.
            ReportDetailsBackListener backListener = new ReportDetailsBackListener(this);
            View closeButton = holder.closeButton;
            if (closeButton != null) {
                closeButton.setOnClickListener(backListener);
            }
            holder.closeButton.setVisibility(View.GONE);
            ((NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.reportDetails)).addView(holder.itemView);
        } else {
            finish();
        }
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        // The controller must receive the map first, because the camera code below reads
        // controller.mapboxMap.
        this.mapController.onMapReady(mapboxMap);
        BaseReport baseReport = this.report;
        Location location = baseReport.getLocation();
        // With no location, no marker is added and the camera is left as it is.
        if (location != null) {
            // A null path means the report has no route, so the camera centres on the single point
            // instead of fitting bounds.
            Iterable gpsPath = CoreHelper.INSTANCE.optGpsPath(baseReport);
            // The boolean is true only for an Incident that has a road closure.
            this.simpleOverlay.addMarker("REPORT_ICON", location.getLatitude(), location.getLongitude(),
                    baseReport instanceof Incident && ((Incident) baseReport).hasRoadClosure(),
                    new PinPopoutIconGenerator(this, baseReport));
            if (gpsPath != null) {
                // The capacity is the path's size when it is a Collection, otherwise 10. Each
                // LatLng is copied into a Target for the overlay and camera.
                ArrayList<Target> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(gpsPath, 10));
                for (LatLng latLng : (Iterable<LatLng>) gpsPath) {
                    list.add(new Target(latLng.latitude, latLng.longitude));
                }
                this.simpleOverlay.addPolyline(list);
                MapboxMapController controller = this.mapController;
                // The padding is 50 dp on every side, plus the panel's measured width on the left
                // in landscape or its height at the bottom in portrait. For example, in portrait
                // with dpToPx(50) = 100 and a panel 600 px tall, bottom is 700 and the other sides
                // are 100.
                int left;
                if (OrientationUtils.isPortrait(this)) {
                    left = DimensionUtils.dpToPx(50);
                } else {
                    LinearLayout layout = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.reportDetails);
                    int measuredWidth = layout.getMeasuredWidth();
                    left = DimensionUtils.dpToPx(50) + measuredWidth;
                }
                int top = DimensionUtils.dpToPx(50);
                int right = DimensionUtils.dpToPx(50);
                int bottom;
                if (OrientationUtils.isPortrait(this)) {
                    LinearLayout layout = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.reportDetails);
                    int measuredHeight = layout.getMeasuredHeight();
                    bottom = DimensionUtils.dpToPx(50) + measuredHeight;
                } else {
                    bottom = DimensionUtils.dpToPx(50);
                }
                // Fits the whole path inside the padded area.
                controller.moveCameraToBoundsWithPadding(list, left, top, right, bottom);
            } else {
                MapboxMapController controller = this.mapController;
                Target target = new Target(location.getLatitude(), location.getLongitude());
                int left;
                if (OrientationUtils.isPortrait(this)) {
                    left = DimensionUtils.dpToPx(50);
                } else {
                    LinearLayout layout = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.reportDetails);
                    left = layout.getMeasuredWidth() + DimensionUtils.dpToPx(50);
                }
                int top = DimensionUtils.dpToPx(50);
                int right = DimensionUtils.dpToPx(50);
                int bottom;
                if (OrientationUtils.isPortrait(this)) {
                    LinearLayout layout = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.reportDetails);
                    int measuredHeight = layout.getMeasuredHeight();
                    bottom = DimensionUtils.dpToPx(50) + measuredHeight;
                } else {
                    bottom = DimensionUtils.dpToPx(50);
                }
                // For a single point the camera centres on the location at zoom 12. The padding is
                // set on the map before moveCamera, so the centre falls inside the area not
                // covered by the panel.
                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(new com.mapbox.mapboxsdk.geometry.LatLng(target.getLat(), target.getLng()));
                builder.zoom(12.0);
                MapboxMap map = controller.mapboxMap;
                map.setPadding(left, top, right, bottom);
                MapboxMap cameraMap = controller.mapboxMap;
                cameraMap.moveCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // mapView is null when the map was never set up; only then is map teardown skipped. The
        // controller is stopped before the view's onStop and onDestroy.
        if (this.mapView != null) {
            this.mapController.stop();
            this.mapView.onStop();
            this.mapView.onDestroy();
        }
        super.onDestroy();
    }

    // Opens the details screen for the given report.
    public static final void start(Context context, BaseReport report) {
        // The report travels as a Parcelable extra under "EXTRA_REPORT", the key onCreate reads.
        Intent intent = new Intent(context, ReportDetailsActivity.class);
        intent.putExtra("EXTRA_REPORT", report);
        context.startActivity(intent);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Empties the cache so later lookups call findViewById again.
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Looks up by boxed id. On a miss it calls findViewById and stores the result. A stored
        // null reads back as a miss, so that id is looked up again next time.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
