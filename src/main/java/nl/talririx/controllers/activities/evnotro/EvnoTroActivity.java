package nl.talririx.controllers.activities.evnotro;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import app.bluetooth2.TalririxDeviceManager;
import nl.talririx.controllers.activities.base.BaseActivity;

/**
 * The paired device's screens (nav_evno_tro), opened from the drawer menu's device row: its
 * settings when a device is paired, else the pairing steps.
 */
public final class EvnoTroActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        NavHostFragment host = NavHostFragment.create(R.xml.nav_evno_tro);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow();
        if (!TalririxDeviceManager.getInstance(this).isEnabled()) {
            NavController navController = host.getNavController();
            NavGraph graph = navController.getNavInflater().inflate(R.xml.nav_evno_tro);
            graph.setStartDestination(R.id.evnoTroPairingActivateFragment);
            navController.setGraph(graph);
        }
    }
}
