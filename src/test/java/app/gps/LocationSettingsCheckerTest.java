package app.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.vtrafic.app.R;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.alerts.PreferenceKeys;
import nl.talririx.controllers.activities.main.MainDrawerActivity;

/**
 * The location-settings prompt as the main screen raises it when it starts: with location off, the
 * screen asks to switch it on and, on yes, starts the system's settings resolution under request 1840.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSettingsCheckerTest {

    @Test
    public void locationOffShowsThePromptAndYesOpensTheSettings() {
        ActivityController<MainDrawerActivity> controller = Robolectric.buildActivity(MainDrawerActivity.class).create();
        MainDrawerActivity main = controller.get();
        LocationSettingsChecker checker = main.getValidateGPSManager();
        checker.apiClient = new PlayServicesWithLocationOff(main, checker);
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no location-settings prompt", dialog instanceof AlertDialog && dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.dontShowCheckBox) != null);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentSenderRequest request = shadowOf(main).getLastIntentSenderRequest();
        assertEquals(1840, request.requestCode);
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceKeys.popupNoGps.getBoolean(main));
    }

    /**
     * Play services is not on this machine: this client stands for it and answers the settings
     * check as it does when location is off (GPS neither usable nor present, resolution required).
     */
    public static final class PlayServicesWithLocationOff extends GoogleApiClient {
        private final MainDrawerActivity activity;
        private final ConnectionCallbacks callbacks;
        private boolean connected;

        public PlayServicesWithLocationOff(MainDrawerActivity activity, ConnectionCallbacks callbacks) {
            this.activity = activity;
            this.callbacks = callbacks;
        }

        @Override
        public void connect() {
            connected = true;
            callbacks.onConnected(null);
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public Looper getLooper() {
            return Looper.getMainLooper();
        }

        @SuppressWarnings("unchecked")
        @Override
        public <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T enqueue(T call) {
            PendingIntent settings = PendingIntent.getActivity(activity, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            Status status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, settings);
            call.setResult((R) new LocationSettingsResult(status, new LocationSettingsStates(false, true, false, false, true, false)));
            return call;
        }

        @Override public boolean hasConnectedApi(Api<?> api) { return connected; }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return ConnectionResult.RESULT_SUCCESS; }
        @Override public ConnectionResult blockingConnect() { connect(); return ConnectionResult.RESULT_SUCCESS; }
        @Override public ConnectionResult blockingConnect(long time, TimeUnit unit) { return blockingConnect(); }
        @Override public void reconnect() { connect(); }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { throw new UnsupportedOperationException(); }
        @Override public void stopAutoManage(androidx.fragment.app.FragmentActivity activity) { }
        @Override public boolean isConnecting() { return false; }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks listener) { }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks listener) { return listener == callbacks; }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks listener) { }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
    }
}
