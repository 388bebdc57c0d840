/*
 * Shows the details of one parking facility and lets the user navigate to it. The view fields are
 * filled in by the generated subclass, which also sets parking and destination from the intent
 * extras, so both must be in place before onResume runs. onResume then writes the parking data
 * into the views, shows the sections that have data and then their shadows and spacing, builds a
 * Destination if none was passed, and wires the buttons. The navigate button either starts a route
 * itself or hands the destination back to the activity that asked for a result.
 */
package nl.talririx.controllers.activities.citsParking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import landeto.cits.sdk.core.model.enums.monitoring.UseCase;

import com.vtrafic.app.R;

import h.a.e.menu.MenuHelper;

import app.alerts.ColorUtils;
import app.alerts.CitsHelper;
import app.alert.DimensionUtils;
import app.route.RouteService;
import app.route2.RouteServiceImpl;
import app.time.CitsAlertSender;

import java.util.Map;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.fmcore.models.data.cits.CitsParking;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public class CitsParkingActivity extends BaseActivity {

    public MenuHelper menuPresenter;

    public CitsParking parking;

    public Destination destination;

    public TextView toolbarTitle;

    public ActionMenuView toolbarActions;

    public View errorDialog;

    public TextView errorDialogEditText;

    public TextView errorDialogCloseText;

    public TextView parkingTitle;

    public TextView parkingSubtitle;

    public NightmodeTextView freeParkingSpaces;

    public TextView addressText;

    public Button navigateButton;

    public View openingHoursView;

    public LinearLayout openingHoursContent;

    public View openingHoursShadow;

    public View ratesView;

    public NightmodeTextView ratesText;

    public View ratesShadow;

    public View otherView;

    public TextView other1LeftText;

    public NightmodeTextView other1RightText;

    public TextView other2LeftText;

    public NightmodeTextView other2RightText;

    public View leftRightSpacingView;

    public Button vehicleSettingsButton;

    @Override
    public void onResume() {
        super.onResume();

        // Set up main texts
        errorDialog.setVisibility(CitsHelper.isParkingAllowed(parking, this) == false ? View.VISIBLE : View.GONE);
        parkingTitle.setText(parking.getName());
        parkingSubtitle.setText(getString(R.string.common_off_street_parking));

        // Set up parking free space info
        if (parking.getCapacity() == -1) {
            // The override color is reset in the unknown and free branches so a warning color from
            // an earlier onResume does not stay on the text; invalidate makes the view redraw with
            // the new color.
            freeParkingSpaces.overrideTextColor = null;
            freeParkingSpaces.invalidate();
            freeParkingSpaces.setText(getString(R.string.parking_unknown_free_spaces));
        } else if (parking.getCapacity() == 0) {
            freeParkingSpaces.overrideTextColor = androidx.core.content.ContextCompat.getColor(this, R.color.warning_color);
            freeParkingSpaces.invalidate();
            freeParkingSpaces.setText(getString(R.string.parking_no_free_spaces));
        } else {
            freeParkingSpaces.overrideTextColor = null;
            freeParkingSpaces.invalidate();
            freeParkingSpaces.setText(String.format(getString(R.string.parking_x_free_spaces), "" + parking.getCapacity()));
        }

        // Set up address
        addressText.setVisibility(ColorUtils.isEmpty(parking.getAddress()) == false ? View.VISIBLE : View.GONE);
        addressText.setText(parking.getAddress());

        // Set up rates
        String pricingDescription = parking.getPricingDescription(this);
        if (ColorUtils.isEmpty(pricingDescription) == false) {
            ratesView.setVisibility(View.VISIBLE);
            ratesText.setText(pricingDescription);
        }

        // Set up opening hours
        Map<String, String> openingHours = parking.getLocalizedOpeningHours(this);
        // onResume runs on every return to the activity, so the old rows are cleared first or the
        // rows would be added again each time.
        openingHoursContent.removeAllViews();
        if (openingHours.size() > 0) {
            openingHoursView.setVisibility(View.VISIBLE);
            for (Map.Entry<String, String> pair : openingHours.entrySet()) {
                addInfoRow(pair.getKey(), pair.getValue(), false);
            }

            // The exit row comes after all opening-hour rows and is greyed when exit is not
            // possible.
            addInfoRow(getString(R.string.common_uitrijden), parking.isExitPossible() ? getString(R.string.common_247) : getString(R.string.common_unknown), !parking.isExitPossible());
        } else if (parking.isExitPossible()) {
            // No opening hours known: entry is unknown, exit is always possible
            openingHoursView.setVisibility(View.VISIBLE);

            // Entry is greyed because it is unknown; exit shows the 24/7 text. When there are no
            // hours and exit is not possible, the section keeps its layout visibility.
            addInfoRow(getString(R.string.common_inrijden), getString(R.string.common_unknown), true);
            addInfoRow(getString(R.string.common_uitrijden), getString(R.string.common_247), false);
        }

        // Set up other info
        if (parking.getMaxHeightM() > 0 || parking.getTotalCapacity() > 0) {
            otherView.setVisibility(View.VISIBLE);

            other1LeftText.setText(getString(R.string.parking_max_height));
            if (parking.getMaxHeightM() > 0) {
                other1RightText.setText("" + parking.getMaxHeightM() + getString(R.string.metrics_meter_short));
            } else {
                other1RightText.overrideTextColor = androidx.core.content.ContextCompat.getColor(this, R.color.primaryTextColorGrayed);
                other1RightText.invalidate();
                other1RightText.setText(getString(R.string.common_unknown));
            }

            other2LeftText.setText(getString(R.string.common_parkings));
            if (parking.getTotalCapacity() > 0) {
                other2RightText.setText("" + parking.getTotalCapacity());
            } else {
                other2RightText.overrideTextColor = androidx.core.content.ContextCompat.getColor(this, R.color.primaryTextColorGrayed);
                other2RightText.invalidate();
                other2RightText.setText(getString(R.string.common_unknown));
            }
        }

        // Set up shadows
        if (openingHoursView.getVisibility() == View.VISIBLE || otherView.getVisibility() == View.VISIBLE) {
            ratesShadow.setVisibility(View.VISIBLE);
        }
        if (otherView.getVisibility() == View.VISIBLE) {
            openingHoursShadow.setVisibility(View.VISIBLE);
        }

        // Set up spacing views
        if (ratesView.getVisibility() == View.VISIBLE || openingHoursView.getVisibility() == View.VISIBLE || otherView.getVisibility() == View.VISIBLE) {
            leftRightSpacingView.setVisibility(View.VISIBLE);
        }

        // A destination passed in the extras is kept; otherwise one is built from the parking's
        // location and name.
        if (destination == null) {
            destination = new Destination();
            destination.setLocation(parking.getLocation());
            destination.setLocationName(parking.getName());
            destination.setDestinationGroupEnum(0);
        }

        CitsAlertSender.sendUseCase(this, UseCase.PARKING_DETAILS, parking);

        // Both the banner's edit text and the vehicle settings button open SettingsActivity with
        // the "cits_parking_key" extra set to true.
        errorDialogEditText.setOnClickListener(view -> startActivity(new Intent(this, SettingsActivity.class).putExtra("cits_parking_key", true)));

        errorDialogCloseText.setOnClickListener(view -> errorDialog.setVisibility(View.GONE));

        vehicleSettingsButton.setOnClickListener(view -> startActivity(new Intent(this, SettingsActivity.class).putExtra("cits_parking_key", true)));

        navigateButton.setOnClickListener(view -> {
            // Start a route to the parking
            if (getCallingActivity() == null) {
                RouteService routeService = (RouteServiceImpl) RouteServiceImpl.Companion.getInstance(this);
                routeService.startRouteFromDestinationList(kotlin.collections.CollectionsKt.listOf(destination));
                finish();
            }
            // Otherwise hand the destination back to the calling activity
            else {
                // The caller gets the destination under "mDestination", the same key loadExtras
                // reads.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("mDestination", destination);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    /**
     * Appends a horizontal label/value row to openingHoursContent. Rows are cleared in onResume
     * before being added again.
     */
    public final void addInfoRow(String first, String second, boolean grey) {
        LinearLayout ll = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );
        params.topMargin = DimensionUtils.toDp(6);
        ll.setLayoutParams(params);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        NightmodeTextView firstView = new NightmodeTextView(this);
        LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The label has width 0 and weight 1, so it takes all space the value leaves, which pushes
        // the bold value to the right edge with a 16 dp gap.
        firstParams.weight = 1.0f;
        firstView.setLayoutParams(firstParams);
        firstView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        firstView.setDayTimeTextColor(R.color.primaryColorInverse);
        firstView.setNightTimeTextColor(R.color.nightmodeWhite);
        firstView.setText(first);

        NightmodeTextView secondView = new NightmodeTextView(this);
        secondView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        secondView.setPadding(DimensionUtils.toDp(16), 0, 0, 0);
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        secondView.setTypeface(null, Typeface.BOLD);
        secondView.setDayTimeTextColor(R.color.primaryColorInverse);
        secondView.setNightTimeTextColor(R.color.nightmodeWhite);

        // Grey rows override the day and night colors set just above with the greyed text color.
        if (grey) {
            secondView.overrideTextColor = getColor(R.color.primaryTextColorGrayed);
            secondView.invalidate();
        }

        secondView.setText(second);

        ll.addView(firstView);
        ll.addView(secondView);
        openingHoursContent.addView(ll);
    }
}
