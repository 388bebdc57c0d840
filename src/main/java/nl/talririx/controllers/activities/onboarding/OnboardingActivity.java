package nl.talririx.controllers.activities.onboarding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import app.alert.PreferenceKeys;
import app.permissions.PermissionHelper;

/**
 * Host of the first-run onboarding (nav_onboarding: privacy, location permission, end screen, then
 * the main screen; the renewed-app screen leads into it). The launcher opens it when the new
 * walkthrough is enabled. Reaching the end screen finishes the tutorial, since each of its choices
 * goes on to the main screen.
 */
public class OnboardingActivity extends AppCompatActivity {
    /** Set by the launcher for a user of the earlier app: the onboarding starts at the renewed-app screen. */
    public static final String EXTRA_RENEWED = "renewed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostOnboardingFragment);
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_RENEWED, false)) {
            NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.nav_onboarding);
            graph.setStartDestination(R.id.onboardingRenewedFragment);
            host.getNavController().setGraph(graph);
        }
        host.getNavController().addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (destination.getId() == R.id.onboardingEndFragment) {
                PreferenceKeys.finishedTutorial1.set(this, true);
            }
        });
    }

    /** Hands the permission answers to the callbacks that PermissionHelper.requestPermissions stored. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            kotlin.jvm.functions.Function2<String, Boolean, kotlin.Unit> callback = PermissionHelper.INSTANCE.getCallbacks().remove(permissions[i]);
            if (callback != null) {
                callback.invoke(permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
            }
        }
    }
}
