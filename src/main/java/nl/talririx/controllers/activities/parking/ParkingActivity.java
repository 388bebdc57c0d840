package nl.talririx.controllers.activities.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.util.HashMap;

import app.alerts.PreferenceKeys;
import app.parking.creditcard.ActionParkingPaymentToAddSepa;
import app.parking.listeners.ParkingBackClickListener;
import app.parking.listeners.ParkingBackStackListener;
import app.parking.map.ParkingHomeDirections;
import app.utils.AppUtils;
import com.vtrafic.app.R;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.models.enums.LicensePlateState;
import nl.talririx.models.enums.ParkingScreenType;
import nl.talririx.services.parking.Parking4411Api;

/**
 * Host of the parking screens (home, zone map, license plates, history, payment), which it shows
 * through the parking navigation graph. The intent's action picks the first screen.
 */
public final class ParkingActivity extends BaseActivity {
    public HashMap<Integer, View> viewCache;

    public LicensePlateState licensePlateState = LicensePlateState.NONE_AVAILABLE;

    /** Close on the first screen, back arrow on the ones above it. */
    public static final void setToolbarIconFor(ParkingActivity activity, int backStackEntryCount) {
        ImageView navigateButton = (ImageView) activity._$_findCachedViewById(R.id.navigateButton);
        navigateButton.setImageResource(backStackEntryCount > 0 ? R.drawable.ic_arrow_back : R.drawable.ic_action_close);
    }

    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public final NavController getNavController() {
        return Navigation.findNavController(this, R.id.navHostParkingFragment);
    }

    /** Opens the zone map, or the payment screen while the customer has no payment method. */
    public final void openParkingLocationMapFragment() {
        String paymentMethod = Parking4411Api.INSTANCE.getCustomerPaymentMethod(this);
        getNavController().navigate(paymentMethod == null || paymentMethod.length() == 0
                ? R.id.action_parkingHomeFragment_to_parkingPaymentFragment
                : R.id.action_parkingHomeFragment_to_parkingLocationMapFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        _$_findCachedViewById(R.id.navigateButton).setOnClickListener(new ParkingBackClickListener(this));
        final Fragment navHost = getSupportFragmentManager().findFragmentById(R.id.navHostParkingFragment);
        navHost.getChildFragmentManager().addOnBackStackChangedListener(new ParkingBackStackListener(this));
        setToolbarIconFor(this, 0);
        if (savedInstanceState == null) {
            String action = getIntent().getAction();
            if ("OpenParkingDisabledFragment".equals(action)) {
                getNavController().navigate(R.id.parkingDisabledFragment);
            } else if ("OpenParkingLocationFragment".equals(action)) {
                openParkingLocationMapFragment();
            } else if ("OpenParkingWalkThroughFragment".equals(action)) {
                getNavController().navigate(R.id.parkingWalkthrough);
            }
            // The SEPA screen restarts parking with the mandate it had verified (its onResume).
            String verifiedPaymentId = getIntent().getStringExtra("action_payment_verification_added");
            if (verifiedPaymentId != null && verifiedPaymentId.length() > 0) {
                AppUtils.safeNavigate(getNavController(), new ParkingHomeDirections.ActionToParkingSepaAdded(verifiedPaymentId));
            }
        }
    }

    /**
     * Back from the payment browser: the SEPA mandate that the payment screen sent there
     * (ParkingPaymentCallback keeps its verification id, screen HOME_SELECT) goes on in the SEPA
     * screen, which reads the verified IBAN.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String paymentId = PreferenceKeys.fmPaymentVerificationId.getStringOrEmpty(this);
        if (paymentId.length() > 0 && PreferenceKeys.fmPaymentType.get(this) == ParkingScreenType.HOME_SELECT
                && getNavController().getCurrentDestination() != null
                && getNavController().getCurrentDestination().getId() == R.id.parkingPaymentFragment) {
            PreferenceKeys.fmPaymentType.set(this, ParkingScreenType.NONE);
            PreferenceKeys.fmPaymentVerificationId.putString(this, "");
            getNavController().navigate(new ActionParkingPaymentToAddSepa(paymentId));
        }
    }

    @Override
    public void onBackPressed() {
        Fragment navHost = getSupportFragmentManager().findFragmentById(R.id.navHostParkingFragment);
        if (navHost != null && navHost.getChildFragmentManager().getBackStackEntryCount() == 0) {
            // The first parking screen leads back to the main screen.
            startActivity(new Intent(this, MainDrawerActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
