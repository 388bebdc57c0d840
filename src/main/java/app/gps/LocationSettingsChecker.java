/*
 * Checks, through a Google Play Services client, whether the device's location settings allow
 * high-accuracy location, and asks the user to change them if not. connect opens the client, and
 * onConnected then runs the settings check. When GPS is missing or unusable and the conditions
 * allow it, a dialog lets the user start the system resolution flow, opt out of future prompts, or
 * decline. Every path that ends the prompt leads to disconnect.
 */
package app.gps;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStates;
import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.language2.LanguageManager;
import app.log.LogUtil;
import app.ui.alert.ThemedAlertDialogBuilder;

/**
 * Checks if user has a location setting that fulfills the {@link LocationRequest} and if the
 * location settings are incorrect, prompts the user to change them.
 */
public class LocationSettingsChecker implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Activity used to prompt user to change the location settings.
     */
    public Activity activity;

    /**
     * Used by all Location Services APIs.
     */
    public GoogleApiClient apiClient;

    public LocationSettingsChecker(Activity activity) {
        this.activity = activity;

        // The client is built with a context wrapped in the app's chosen locale, so any UI that
        // Play Services shows uses that language.
        apiClient = new GoogleApiClient.Builder(LanguageManager.instance.wrapWithLocale(activity))
                .addApi(com.google.android.gms.location.LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * Begin a connection to Google Services.
     */
    public void connect() {
        try {
            // Connecting only while not yet connected avoids starting a second connection. Any
            // exception thrown here, for example when Play Services is unavailable, is logged and
            // not rethrown.
            if (apiClient != null && ! apiClient.isConnected()) {
                apiClient.connect();
            }
        } catch (Exception ex) {
            app.log.LogUtil.logError("No Google services available: " + ex);
        }
    }

    /**
     * Closes apiClient connection.
     */
    public void disconnect() {
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    /**
     * Called when connected to API successfully.
     *
     * Checks current location settings, and if they are not correct shows dialog.
     */
    @Override
    public void onConnected(Bundle bundle) {
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        LocationServices.SettingsApi.checkLocationSettings(
                apiClient, builder.build()).setResultCallback(result -> {
                    LocationSettingsStates state = result.getLocationSettingsStates();
                    // A missing settings state is treated the same as absent or unusable GPS. When
                    // GPS is usable, nothing happens and the client stays connected.
                    if (state == null || !state.isGpsPresent() || !state.isGpsUsable()) {
                        // The dialog is shown only for status code 6, with the no-GPS popup
                        // preference on and static mode off. Every other case disconnects at once.
                        if (6 == result.getStatus().getStatusCode() && PreferenceKeys.popupNoGps.getBoolean(
                                activity) && !PreferenceKeys.staticMode.getBoolean(activity)) {
                            try {
                                showIncorrectGpsDialog(result.getStatus());
                            } catch (WindowManager.BadTokenException e) {
                                LogUtil.logError("Activity not running: " + e);
                            }
                        } else {
                            disconnect();
                        }
                    }
                });
    }

    public final void showIncorrectGpsDialog(final Status status) {
        ThemedAlertDialogBuilder builder = new ThemedAlertDialogBuilder(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_incorrect_gps, null);
        AppCompatCheckBox checkBox = view.findViewById(R.id.dontShowCheckBox);
        // The preference is the inverse of the box, so ticking "don't show" stores false and stops
        // future prompts.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> PreferenceKeys.popupNoGps.putBoolean(activity, ! isChecked));
        // Tapping the container toggles the box, which also fires the change listener above and
        // updates the preference.
        view.findViewById(R.id.dontShowCheckBoxContainer).setOnClickListener(v -> ((AppCompatCheckBox) view.findViewById(R.id.dontShowCheckBox)).toggle());

        builder.setView(view);
        builder.setPositiveButton(R.string.action_yes, (dialog, id) -> {
            try {
                // The resolution result goes back to the activity under request code 1840. Only a
                // failure to start it disconnects directly.
                status.startResolutionForResult(activity, 1840);
            } catch (IntentSender.SendIntentException e) {
                LogUtil.logError("Exception starting resolution for GPS problems: " + e);
                disconnect();
            }
            // cancel also triggers the cancel listener below, so both buttons end up
            // disconnecting. disconnect ignores a client that is already disconnected.
            dialog.cancel();
        });
        builder.setNegativeButton(R.string.action_no, (dialog, id) -> {
            disconnect();
            dialog.cancel();
        });
        // This also covers back presses and touches outside the dialog, since the dialog is
        // cancelable.
        builder.setOnCancelListener(dialog -> disconnect());
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Suspension and connection failure are ignored, so no settings check runs in those cases.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
}
