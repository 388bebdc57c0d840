package nl.talririx.controllers.activities.report;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.country.CountryDetector;
import app.model.enums.UserCountries;
import app.net.ServiceHttpClient;
import app.report.popup.ReportSpeedTrapFunction;
import app.report.popup.ReportWelreNixFunction;
import app.state.LocationHistory;
import app.trip.updates.AlertPlayer;
import app.ui.list.ListItem;
import app.ui.synodex.SynoDexViewHolder;
import app.util.logging.LogHelper;
import app.utils.AppUtils;

import kotlin.Unit;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.fragments.synodex.SynoDexMainDialogFragment;
import nl.talririx.fmcore.models.enums.ReportType;
import nl.talririx.models.listitems.reporthome.ReportHomeListItem;
import nl.talririx.models.listitems.synodex.SynoDexListItem;

import reporthome.ReportHomeViewHolder;

/**
 * The report hub. The user picks a type; the screen for that type collects the details and returns
 * them as a result; the hub sends the report to the app service (an accepted report plays its
 * alert, AlertPlayer) and shows a confirmation. Without a known location, the location (and
 * direction) is retrieved first.
 */
public final class ReportActivity extends BaseActivity {

    /** What the hub shows once a report is sent. */
    public enum ConfirmPage {
        CALL_144,
        THANK_YOU
    }

    public static final int REQUEST_VALID_LOCATION = 1;
    public static final int REQUEST_REPORT = 2;

    public static final String RETRIEVE_LOCATION_ACTIVITY = "nl.talririx.controllers.activities.retrieve.RetrieveLocationAndDirectionActivity";

    public static final String EXTRA_VALID_LOCATION = "validLocation";
    public static final String EXTRA_REPORT_LOCATION = "reportLocation";
    public static final String EXTRA_CONFIRM_PAGE = "confirmPage";

    /** The types the hub offers, in the order shown. */
    public static final ReportType[] REPORT_TYPES = {
            ReportType.INCIDENT, ReportType.TRAFFIC_JAM, ReportType.STATIONARY_VEHICLE, ReportType.GHOST_DRIVER,
            ReportType.SKIDDING_DRIVER, ReportType.BAD_ROAD, ReportType.ANIMAL_ON_ROAD, ReportType.MAX_SPEED,
            ReportType.SPEED_CAM, ReportType.SPEED_TRAP, ReportType.OTHER};

    public Location location;
    public String roadName;
    /** The direction the driver heads to on the road (Belgian roads only), "" when none is found. */
    public String nearestRoad;
    public Integer countryId;
    public Integer bearing1;
    public Integer bearing2;
    /** The service's type id of the report (ReportType ids; for a speed camera its database type). */
    public Integer typeId;
    public Integer speedTrap;
    public Integer speedTrapDirection;
    public int affectedLanes;
    public Integer maxSpeed;
    public ReportType reportType;

    /** The key of the location that RetrieveLocationAndDirectionActivity returns. */
    public static String validLocationKey() {
        return EXTRA_VALID_LOCATION;
    }

    /** The key of the confirmation page a report screen returns. */
    public static String ensureLoaded() {
        return EXTRA_CONFIRM_PAGE;
    }

    /** The key of the location a report screen returns. */
    public static String prepareResult() {
        return EXTRA_REPORT_LOCATION;
    }

    /** The key of the location a report screen returns. */
    public static String onReportSent() {
        return EXTRA_REPORT_LOCATION;
    }

    /** The service's code of a report type: its type id, as the spoken report (SynoDexSendAction) sends it. */
    public static int serviceTypeId(ReportType type) {
        return type.getTypeId();
    }

    /** The screen that collects the details of a report type. */
    public static Class<?> screenFor(ReportType type) {
        switch (type) {
            case GHOST_DRIVER:
            case SKIDDING_DRIVER:
            case BAD_ROAD:
                return ReportInAreaActivity.class;
            case ANIMAL_ON_ROAD:
                return ReportAnimalOnRoadActivity.class;
            case MAX_SPEED:
                return ReportMaximumSpeedActivity.class;
            case SPEED_CAM:
                return ReportWelreNixActivity.class;
            case SPEED_TRAP:
                return ReportSpeedTrapActivity.class;
            default:
                return ReportByLocationActivity.class;
        }
    }

    /**
     * The app-service arguments of a report: the hub's type, location, bearings and lanes, with the
     * road, the value (speed trap or maximum speed) and the direction given.
     */
    public static String buildSpeedTrapRequest(ReportActivity activity, String road, String value, Integer direction) {
        Location reportLocation = activity.location;
        StringBuilder builder = new StringBuilder("addReport&deviceid=")
                .append(AppUtils.getDeviceId(activity.getApplicationContext()))
                .append("&type_id=").append(activity.typeId)
                .append("&lat=").append(reportLocation != null ? reportLocation.getLatitude() : null)
                .append("&long=").append(reportLocation != null ? reportLocation.getLongitude() : null)
                .append("&road=").append(encode(road))
                .append("&value=").append(value)
                .append("&direction=").append(direction)
                .append("&lanes=").append(activity.affectedLanes)
                .append("&country_code=").append(UserCountries.getCountryCode(activity.countryId));
        if (activity.bearing1 != null) {
            builder.append("&bearing1=").append(activity.bearing1);
        }
        if (activity.bearing2 != null) {
            builder.append("&bearing2=").append(activity.bearing2);
        }
        return builder.toString();
    }

    private static String encode(String text) {
        try {
            return text == null ? "" : URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            reportType = (ReportType) savedInstanceState.getSerializable("reportType");
        }
        setContentView(R.layout.activity_report);
        location = LocationHistory.lastLocation;
        countryId = UserCountries.getUserCountry();
        findViewById(R.id.goBack).setOnClickListener(view -> finish());
        findViewById(R.id.confirmCloseButton).setOnClickListener(view -> finish());
        findViewById(R.id.call144Button).setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:144")));
            finish();
        });
        RecyclerView typeList = findViewById(R.id.reportTypeList);
        typeList.setLayoutManager(new LinearLayoutManager(this));
        typeList.setAdapter(new ReportTypeAdapter());
        // The spoken report starts from its own row above the types.
        ViewGroup page = (ViewGroup) typeList.getParent();
        SynoDexViewHolder synoDexRow = new SynoDexViewHolder(page);
        page.addView(synoDexRow.itemView, page.indexOfChild(typeList));
        synoDexRow.clickListener = item -> startSynoDex();
        synoDexRow.bind(new SynoDexListItem());
        if (location != null) {
            onLocationKnown();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("reportType", reportType);
    }

    /** Asks for the report aloud (SynoDexMainDialogFragment), at the last known location. */
    public void startSynoDex() {
        if (location != null) {
            new SynoDexMainDialogFragment(location).show(getSupportFragmentManager(), "synoDexMainDialog");
        }
    }

    /** Sets the country and looks up the road and direction in the background. */
    public void onLocationKnown() {
        countryId = ((CountryDetector) CountryDetector.Companion.getInstance(getApplicationContext())).getCountryForLocation(location);
        if (location.hasBearing()) {
            bearing1 = (int) location.getBearing();
        }
        org.jetbrains.anko.AsyncKt.doAsync(this, null, new ReportSpeedTrapFunction(this));
    }

    /** Road and direction are known (ReportSpeedTrapFunction): shows them. */
    public void onLocationInfoReady() {
        runOnUiThread(() -> {
            TextView roadView = findViewById(R.id.reportHubRoad);
            if (!TextUtils.isEmpty(roadName)) {
                roadView.setText(TextUtils.isEmpty(nearestRoad) ? roadName : roadName + " \u2192 " + nearestRoad);
                roadView.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The user picked a type: retrieves the location first when none is known. */
    public void onReportTypeSelected(ReportType type) {
        reportType = type;
        if (location == null) {
            // Named, not linked: the retrieval screen comes into the build apart from the hub. Nothing
            // validates a direction: it hands back a fix once a previous one is known.
            startActivityForResult(new Intent().setClassName(this, RETRIEVE_LOCATION_ACTIVITY)
                    .putExtra("reportTypeId", type.getTypeId())
                    .putExtra("alsoValidateDirection", false), REQUEST_VALID_LOCATION);
        } else {
            openReportScreen();
        }
    }

    public void openReportScreen() {
        Intent intent = reportType.putInIntent(new Intent(this, screenFor(reportType)))
                .putExtra("location", location);
        if (countryId != null) {
            intent.putExtra("countryId", countryId);
        }
        if (!TextUtils.isEmpty(roadName)) {
            intent.putExtra("currentRoad", roadName);
        }
        startActivityForResult(intent, REQUEST_REPORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_VALID_LOCATION) {
            location = data.getParcelableExtra(EXTRA_VALID_LOCATION);
            if (location != null) {
                onLocationKnown();
                openReportScreen();
            }
        } else if (requestCode == REQUEST_REPORT) {
            readResult(data);
            sendReport();
            Serializable page = data.getSerializableExtra(EXTRA_CONFIRM_PAGE);
            showConfirmPage(page instanceof ConfirmPage ? (ConfirmPage) page : ConfirmPage.THANK_YOU);
        }
    }

    /** Takes over what the report screen collected. */
    public void readResult(Intent data) {
        Location reportLocation = data.getParcelableExtra(EXTRA_REPORT_LOCATION);
        if (reportLocation != null) {
            location = reportLocation;
        }
        if (data.hasExtra("reportRoad")) {
            roadName = data.getStringExtra("reportRoad");
        }
        Bundle extras = data.getExtras();
        bearing1 = integer(extras, "reportBearing1");
        bearing2 = integer(extras, "reportBearing2");
        affectedLanes = data.getIntExtra("reportAffectedLanes", 0);
        maxSpeed = integer(extras, "reportMaxSpeed");
        speedTrap = integer(extras, "reportSpeedTrap");
        speedTrapDirection = integer(extras, "reportDirection");
        typeId = reportType == ReportType.SPEED_CAM
                ? data.getIntExtra("reportWelreNixType", -1) : serviceTypeId(reportType);
    }

    private static Integer integer(Bundle extras, String key) {
        Object value = extras != null ? extras.get(key) : null;
        return value instanceof Integer ? (Integer) value : null;
    }

    /** Sends the report in the background; an accepted report is counted (AlertPlayer). */
    public void sendReport() {
        if (reportType == ReportType.SPEED_CAM) {
            org.jetbrains.anko.AsyncKt.doAsync(this, null, new ReportWelreNixFunction(this));
            return;
        }
        if (reportType == ReportType.SPEED_TRAP) {
            // The wizard's post and direction (readResult): ReportSpeedTrapFunction sends them.
            org.jetbrains.anko.AsyncKt.doAsync(this, null, new ReportSpeedTrapFunction(this));
            return;
        }
        final ReportType sentType = reportType;
        final String value = maxSpeed != null ? String.valueOf(maxSpeed) : "";
        org.jetbrains.anko.AsyncKt.doAsync(this, null, context -> {
            int result = ServiceHttpClient.Companion.getInstance(getApplicationContext())
                    .callAppService(buildSpeedTrapRequest(this, roadName, value, 0));
            if (result == 1) {
                AlertPlayer.instance.playAlert(this, sentType);
            } else {
                LogHelper.logger.error("[REPORT] Reporting " + sentType + " failed (" + result + ")");
            }
            return Unit.INSTANCE;
        });
    }

    /** Shows the thank-you page, with the 144 call button for a live animal. */
    public void showConfirmPage(ConfirmPage page) {
        findViewById(R.id.reportTypeList).setVisibility(View.GONE);
        findViewById(R.id.confirmPage).setVisibility(View.VISIBLE);
        findViewById(R.id.call144Button).setVisibility(page == ConfirmPage.CALL_144 ? View.VISIBLE : View.GONE);
    }

    /** One row per report type (ReportHomeViewHolder); a tap picks the type. */
    public final class ReportTypeAdapter extends RecyclerView.Adapter<ReportHomeViewHolder> {
        @NonNull
        @Override
        public ReportHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ReportHomeViewHolder holder = new ReportHomeViewHolder(parent);
            holder.clickListener = (ListItem item) -> onReportTypeSelected(((ReportHomeListItem) item).getReportType());
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ReportHomeViewHolder holder, int position) {
            holder.bind(new ReportHomeListItem(REPORT_TYPES[position]));
        }

        @Override
        public int getItemCount() {
            return REPORT_TYPES.length;
        }
    }
}
