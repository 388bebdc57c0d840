package nl.talririx.controllers.activities.parking.login;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.parking.login.listeners.ParkingLoginBackClickListener;
import app.parking.login.listeners.ParkingLoginBackStackListener;
import com.vtrafic.app.R;
import nl.talririx.controllers.activities.base.BaseActivity;

/**
 * Host of the parking log in: phone number, password and the forgotten-password steps, through
 * the login navigation graph.
 */
public final class ParkingLoginActivity extends BaseActivity {

    /** Back arrow while a step lies behind the current one, close on the first step. */
    public static final void applyToolbarIcon(ParkingLoginActivity activity, int backStackEntryCount) {
        ImageView navigateButton = activity.findViewById(R.id.navigateButton);
        navigateButton.setImageResource(backStackEntryCount > 0 ? R.drawable.ic_arrow_back : R.drawable.ic_action_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_login);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        findViewById(R.id.navigateButton).setOnClickListener(new ParkingLoginBackClickListener(this));
        Fragment navHost = getSupportFragmentManager().findFragmentById(R.id.navHostLoginParkingFragment);
        navHost.getChildFragmentManager().addOnBackStackChangedListener(new ParkingLoginBackStackListener(this));
        applyToolbarIcon(this, 0);
    }
}
