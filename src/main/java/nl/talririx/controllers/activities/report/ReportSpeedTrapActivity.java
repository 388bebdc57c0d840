package nl.talririx.controllers.activities.report;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import java.util.ArrayList;

import app.location.LocationBusHub;
import app.model.enums.DirectionType;
import app.model.enums.UserCountries;
import app.report.popup.SpeedTrapVisibilityTask;
import app.state.DirectionState;
import app.state.DriveSession;
import app.state.LocationHistory;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapDirectionFragment;
import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapEUAutomaticFragment;
import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapNLAutomaticFragment;
import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapNLStep1Fragment;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.WelreNix;

import rx.Subscription;

/**
 * The speed-trap wizard, opened by the report hub (ReportActivity) for a result. In the Netherlands
 * the user picks a passed hectometre post (automatic) or a road and post (manual, when no post was
 * passed); elsewhere a recent location on the map. The direction step comes last; its choice goes
 * back to the hub, which sends the report.
 */
public final class ReportSpeedTrapActivity extends BaseActivity {

    public ImageButton speedTrapButton;
    public View speedTrapView;
    /** A speed camera or speed trap already known here: the hint view is then hidden. */
    public WelreNix welreNix;
    public SpeedTrap speedTrap;

    private Integer countryId;
    private Location location;
    private Location selectedLocation;
    private ArrayList<Location> previousLocations = new ArrayList<>();
    private String roadName;
    private String selectedRoad;
    private Float hectometerValue;
    private DirectionType direction = DirectionType.UNKNOWN;
    private int selectedDirectionId;
    private Integer selectedBearing;
    private Integer secondSelectedBearing;
    private Boolean speedTrapActive;
    private Integer speedTrapSpeed;
    private Subscription trackingSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_speed_trap);
        speedTrapButton = findViewById(R.id.speedTrapButton);
        speedTrapView = findViewById(R.id.speedTrapView);
        findViewById(R.id.goBack).setOnClickListener(view -> onBackPressed());
        Intent intent = getIntent();
        location = intent.getParcelableExtra("location");
        if (location == null) {
            location = LocationHistory.lastLocation;
        }
        countryId = intent.hasExtra("countryId") ? intent.getIntExtra("countryId", UserCountries.NETHERLANDS)
                : UserCountries.getUserCountry();
        roadName = intent.getStringExtra("currentRoad");
        direction = DirectionState.direction;
        previousLocations = LocationHistory.getLocationHistory();
        if (previousLocations.isEmpty() && location != null) {
            previousLocations.add(location);
        }
        runOnUiThread(new SpeedTrapVisibilityTask(this));
        if (savedInstanceState == null) {
            addFragment(firstStep());
        }
    }

    /** NL: a passed hectometre post if there is one, else the road picker; elsewhere the map. */
    public Fragment firstStep() {
        if (countryId != null && countryId == UserCountries.NETHERLANDS) {
            return DriveSession.passedHmps.isEmpty() ? new ReportSpeedTrapNLStep1Fragment() : new ReportSpeedTrapNLAutomaticFragment();
        }
        return previousLocations.isEmpty() ? new ReportSpeedTrapDirectionFragment() : new ReportSpeedTrapEUAutomaticFragment();
    }

    /** Shows the next step; the previous one stays on the back stack. */
    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    /** Shows the next step in place of the current one. */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /** The direction step is the last one: the report goes to the hub. */
    public void next() {
        sendReport();
    }

    /** Returns the collected speed trap to the hub (ReportActivity.readResult) and closes. */
    public void sendReport() {
        Location reportLocation = selectedLocation != null ? selectedLocation : location;
        Intent result = new Intent().putExtra(ReportActivity.EXTRA_REPORT_LOCATION, reportLocation);
        if (roadName != null) {
            result.putExtra("reportRoad", roadName);
        }
        if (selectedBearing != null) {
            result.putExtra("reportBearing1", selectedBearing);
        }
        if (secondSelectedBearing != null) {
            result.putExtra("reportBearing2", secondSelectedBearing);
        }
        // The post in hectometres (0 where none is known): the speed trap value the hub sends.
        result.putExtra("reportSpeedTrap", hectometerValue != null ? Math.round(hectometerValue * 10) : 0);
        // The option picked on the direction step (1, 2; 0 for both, or bearings only).
        result.putExtra("reportDirection", selectedDirectionId);
        setResult(RESULT_OK, result);
        finish();
    }

    /** While tracking, the report location follows the user. */
    public void setTrackingEnabled(boolean enabled) {
        if (trackingSubscription != null) {
            trackingSubscription.unsubscribe();
            trackingSubscription = null;
        }
        if (enabled) {
            trackingSubscription = LocationBusHub.getBus250M().subscribe(newLocation -> location = newLocation);
        }
    }

    @Override
    public void onDestroy() {
        setTrackingEnabled(false);
        super.onDestroy();
    }

    /** The manual road picker chose a road (ReportSpeedTrapNLStep1Fragment). */
    public static final class OnRoadSelectedRunnable implements Runnable {
        public final ReportSpeedTrapActivity activity;

        public OnRoadSelectedRunnable(ReportSpeedTrapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.setRoadName(activity.selectedRoad);
            activity.setHectometerValue(null);
        }
    }

    public Integer getCountryId() { return countryId; }

    public Location getLocation() { return location; }

    public Location getSelectedLocation() { return selectedLocation; }

    public void setSelectedLocation(Location selectedLocation) { this.selectedLocation = selectedLocation; }

    public ArrayList<Location> getPreviousLocations() { return previousLocations; }

    public String getRoadName() { return roadName; }

    public void setRoadName(String roadName) { this.roadName = roadName; }

    public String getSelectedRoad() { return selectedRoad; }

    public void setSelectedRoad(String selectedRoad) { this.selectedRoad = selectedRoad; }

    public void setHectometerValue(Float hectometerValue) { this.hectometerValue = hectometerValue; }

    /** The post shown beside the road on the last step. */
    public String getDetail() {
        return hectometerValue != null ? String.valueOf(hectometerValue) : "";
    }

    /** A passed post: its road and value are reported. */
    public void setHmpWeight(Float weight) {
        hectometerValue = weight;
    }

    public void setHmpCode(String code) {
        roadName = code;
    }

    public DirectionType getDirection() { return direction; }

    public void setDirection(DirectionType direction) { this.direction = direction; }

    public DirectionType getUserHmpDirection() { return direction; }

    public int getSelectedDirectionId() { return selectedDirectionId; }

    public void setSelectedDirectionId(int id) { selectedDirectionId = id; }

    public Integer getSelectedBearing() { return selectedBearing; }

    public void setSelectedBearing(Integer bearing) { selectedBearing = bearing; }

    public Integer getSecondSelectedBearing() { return secondSelectedBearing; }

    public void setSecondSelectedBearing(Integer bearing) { secondSelectedBearing = bearing; }

    /** The road picker's search button shows as active while that step is in front. */
    public void setSpeedTrapActive(Boolean active) {
        speedTrapActive = active;
        if (speedTrapButton != null) {
            speedTrapButton.setActivated(Boolean.TRUE.equals(active));
        }
    }

    public void setSpeedTrapSpeed(Integer speed) { speedTrapSpeed = speed; }
}
