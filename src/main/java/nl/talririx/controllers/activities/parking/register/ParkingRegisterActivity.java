package nl.talririx.controllers.activities.parking.register;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ui.parking.register.ParkingRegisterActivityArgs;
import app.ui.parking.register.ParkingRegisterBackListener;
import app.ui.parking.register.ParkingRegisterBackStackListener;
import com.vtrafic.app.R;
import nl.talririx.controllers.activities.base.BaseActivity;

/**
 * Host of the parking registration: phone number, SMS code, password, payment method and license
 * plate, through the registration navigation graph. goToScreenTwo skips the introduction.
 */
public final class ParkingRegisterActivity extends BaseActivity {

    /** Back arrow while a step lies behind the current one, close on the first step. */
    public static final void moveBackAndDismiss(ParkingRegisterActivity activity, int backStackEntryCount) {
        ImageView navigateButton = activity.findViewById(R.id.navigateButton);
        navigateButton.setImageResource(backStackEntryCount > 0 ? R.drawable.ic_arrow_back : R.drawable.ic_action_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_register);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        findViewById(R.id.navigateButton).setOnClickListener(new ParkingRegisterBackListener(this));
        Fragment navHost = getSupportFragmentManager().findFragmentById(R.id.navHostRegisterParkingFragment);
        navHost.getChildFragmentManager().addOnBackStackChangedListener(new ParkingRegisterBackStackListener(this));
        moveBackAndDismiss(this, 0);
        Bundle extras = getIntent().getExtras();
        if (savedInstanceState == null && extras != null && ParkingRegisterActivityArgs.fromBundle(extras).goToScreenTwo) {
            NavController navController = Navigation.findNavController(this, R.id.navHostRegisterParkingFragment);
            navController.navigate(R.id.parkingRegistrationScreenTwo);
        }
    }
}
