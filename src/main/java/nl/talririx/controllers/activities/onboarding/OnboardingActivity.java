package nl.talririx.controllers.activities.onboarding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import app.alert.PreferenceKeys;
import app.permissions.PermissionHelper;

/**
 * Host of the first-run onboarding (nav_onboarding: privacy, location permission, end screen, then
 * the main screen). The launcher opens it on the first start. Reaching the end screen finishes the
 * tutorial, since each of its choices goes on to the main screen.
 */
public class OnboardingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostOnboardingFragment);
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
