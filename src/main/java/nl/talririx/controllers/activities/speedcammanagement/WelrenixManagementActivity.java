package nl.talririx.controllers.activities.speedcammanagement;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.vtrafic.app.R;

import app.alerts.ColorUtils;
import app.map.markers.MapController;
import app.state.LocationHistory;
import app.welrenix.listeners.WelrenixCameraChangeListener;
import app.welrenix.listeners.WelrenixLayoutListener;
import app.welrenix.listeners.WelrenixMapLoadedListener;
import h.a.e.welrenix.ContextWelreNixUploader;
import h.a.e.welrenix.WelreNixAddTask;
import h.a.e.welrenix.WelreNixEditTask;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.fragments.speedcammanagement.WelreNixManageDirectionFragment_;
import nl.talririx.controllers.fragments.speedcammanagement.WelrenixManageSpeedTypeFragment_;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.views.BothDirectionsLayout;

/**
 * Adds a speed cam, or edits the one handed in as the "Flitspaal" extra, in three steps: place the
 * pin on the map, set the direction, pick the speed type; then sends it.
 */
public class WelrenixManagementActivity extends BaseActivity implements OnMapReadyCallback {
    public static final String EXTRA_WELRENIX = "Flitspaal";
    public static final int STEP_LOCATION = 0;
    public static final int STEP_DIRECTION = 1;
    public static final int STEP_SPEED_TYPE = 2;

    /** Closest zoom at which the pin may be placed. */
    public float defaultZoom = 17.0f;
    /** The stored zoom; 0 for none. */
    public float zoom;
    /** True while zoomed out too far to place the pin. */
    public boolean isEditMode;
    public boolean isNewWelreNix;
    public int step = STEP_LOCATION;
    public WelreNix welreNix;
    public final MapController mapController = new MapController();

    public View zIndexWrapper;
    public View fragmentContainerWrapper;
    public View infoWrapper;
    public ImageView highlightMapMarker;
    public TextView titleText;
    public TextView subtitleText;
    public TextView nextButton;
    public BothDirectionsLayout bothDirectionsLayout;
    public ImageView carAnimViewTop;
    public ImageView carAnimViewBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flitspaalbeheer);
        zIndexWrapper = findViewById(R.id.zIndexWrapper);
        fragmentContainerWrapper = findViewById(R.id.fragmentContainerWrapper);
        infoWrapper = findViewById(R.id.infoWrapper);
        highlightMapMarker = findViewById(R.id.highlightMapMarker);
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        nextButton = findViewById(R.id.nextButton);
        bothDirectionsLayout = findViewById(R.id.bothDirectionsLayout);
        carAnimViewTop = findViewById(R.id.carAnimViewTop);
        carAnimViewBottom = findViewById(R.id.carAnimViewBottom);

        welreNix = getIntent().getParcelableExtra(EXTRA_WELRENIX);
        isNewWelreNix = welreNix == null;
        if (isNewWelreNix) {
            welreNix = new WelreNix();
            Location location = LocationHistory.lastLocation;
            if (location != null) {
                welreNix.setLocation(location.getLatitude(), location.getLongitude());
            } else {
                welreNix.setLocation(0.0, 0.0);
            }
        }

        returnToLocationStep(this);
        nextButton.setOnClickListener(v -> nextStep());
        zIndexWrapper.getViewTreeObserver().addOnGlobalLayoutListener(new WelrenixLayoutListener(this));
        Fragment map = getSupportFragmentManager().findFragmentById(R.id.welreNixMap);
        if (map instanceof SupportMapFragment) {
            ((SupportMapFragment) map).getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapController.googleMap = googleMap;
        googleMap.setOnCameraChangeListener(mapController);
        mapController.cameraChangeListeners.add(new WelrenixCameraChangeListener(this));
        mapController.updatePadding();
        googleMap.setOnMapLoadedCallback(new WelrenixMapLoadedListener(this));
    }

    /** Shows the map step: the pin in the middle, no details below. */
    public static void returnToLocationStep(WelrenixManagementActivity activity) {
        activity.step = STEP_LOCATION;
        activity.fragmentContainerWrapper.setVisibility(View.GONE);
        activity.bothDirectionsLayout.setVisibility(View.GONE);
        activity.highlightMapMarker.setVisibility(View.VISIBLE);
        activity.titleText.setText(activity.isNewWelreNix
                ? R.string.flitspaalbeheer_add_title_location : R.string.flitspaalbeheer_edit_title_location);
        activity.subtitleText.setText(R.string.flitspaalbeheer_subtitle_location);
    }

    /** Moves on one step; after the speed type it sends the cam. */
    public void nextStep() {
        if (step == STEP_LOCATION) {
            if (isEditMode) {
                ColorUtils.showToast(this, getString(R.string.flitspaalbeheer_zoom_in), 1);
                return;
            }
            if (mapController.googleMap != null) {
                LatLng target = mapController.googleMap.getCameraPosition().target;
                welreNix.setLocation(target.latitude, target.longitude);
                zoom = mapController.googleMap.getCameraPosition().zoom;
            }
            step = STEP_DIRECTION;
            highlightMapMarker.setVisibility(View.GONE);
            titleText.setText(isNewWelreNix ? R.string.flitspaalbeheer_add_title_direction : R.string.flitspaalbeheer_edit_title_direction);
            subtitleText.setText(R.string.flitspaalbeheer_add_subtitle_direction);
            if (isNewWelreNix || welreNix.getBearing1() != null) {
                bothDirectionsLayout.setVisibility(View.VISIBLE);
            }
            showFragment(new WelreNixManageDirectionFragment_());
        } else if (step == STEP_DIRECTION) {
            step = STEP_SPEED_TYPE;
            bothDirectionsLayout.setVisibility(View.GONE);
            titleText.setText(R.string.flitspaalbeheer_title_speedtype);
            subtitleText.setText(R.string.flitspaalbeheer_subtitle_speedtype);
            showFragment(new WelrenixManageSpeedTypeFragment_());
        } else {
            ContextWelreNixUploader uploader = new ContextWelreNixUploader(this);
            if (isNewWelreNix) {
                new WelreNixAddTask(uploader, welreNix).execute();
            } else {
                new WelreNixEditTask(uploader, welreNix).execute();
            }
        }
    }

    public void showFragment(Fragment fragment) {
        fragmentContainerWrapper.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow();
    }

    /** Turns the arrows to the cam's bearing; the second arrow shows only for both directions. */
    public void updateDirectionViews() {
        Float bearing = welreNix.getBearing1();
        bothDirectionsLayout.setRotation(bearing != null ? bearing : 0.0f);
        carAnimViewTop.setVisibility(View.VISIBLE);
        carAnimViewBottom.setVisibility(bothDirectionsLayout.showBothDirections ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        Fragment details = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (step != STEP_LOCATION && details != null) {
            getSupportFragmentManager().beginTransaction().remove(details).commitNow();
            returnToLocationStep(this);
        } else {
            super.onBackPressed();
        }
    }
}
