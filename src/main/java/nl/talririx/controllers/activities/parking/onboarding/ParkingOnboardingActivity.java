package nl.talririx.controllers.activities.parking.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.vtrafic.app.R;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.activities.parking.login.ParkingLoginActivity;
import nl.talririx.controllers.activities.parking.register.ParkingRegisterActivity;

/**
 * First parking screens for a driver without a parking account: what parking in the app is and
 * what it costs, then on to registering or logging in.
 */
public final class ParkingOnboardingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_onboarding);
        findViewById(R.id.navigateButton).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.continueBtn).setOnClickListener(view -> {
            NavController navController = Navigation.findNavController(this, R.id.navHostOnboardingParkingFragment);
            if (navController.getCurrentDestination() != null
                    && navController.getCurrentDestination().getId() == R.id.parkingOnboardingIntroductionFragment) {
                navController.navigate(R.id.action_parkingOnboardingIntroductionFragment_to_parkingOnboardingPricingFragment);
            } else {
                startActivity(new Intent(this, ParkingRegisterActivity.class));
            }
        });
        findViewById(R.id.loginBtn).setOnClickListener(view -> startActivity(new Intent(this, ParkingLoginActivity.class)));
    }
}
