package nl.talririx.controllers.activities.parking;

import org.junit.Before;
import app.singleton.Singletons;
import nl.talririx.services.parking.Parking4411Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import nl.talririx.services.parking.Parking4411Api;

/**
 * Parking screens (host ParkingActivity). Home of a logged-in driver (parking stand-in,
 * stubs/servers/parking.py): disconnecting the account forgets its token and closes parking.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingActivityTest {
    private static final String STAND_IN = "http://127.0.0.1:18009";

    // Earlier tests leave the parking service on their own application.
    @Before
    public void forgetTheService() {
        Singletons.reset(Parking4411Service.Companion, Parking4411Service.class);
    }

    @Test
    public void disconnectingTheAccountLogsOutAndClosesParking() throws Exception {
        String phone = "316" + (10000000 + (System.nanoTime() % 89999999));
        post("/account/phone", "phone=" + phone, null);
        String code = new JSONObject(get("/_sms/" + phone, null)).getJSONObject("content").getString("code");
        String token = new JSONObject(post("/account/activate", "phone=" + phone + "&code=" + code + "&password=secret123", null))
                .getJSONObject("content").getString("access_token");

        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class).create().start().resume().visible().get();
        Context context = activity.getApplicationContext();
        Parking4411Api.INSTANCE.saveOAuthToken(context, token);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.navHostParkingFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("ParkingHomeFragment", home.getClass().getSimpleName());

        activity.findViewById(R.id.disconnectAccountBtn).findViewById(R.id.mainLayout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.informationDialogConfirm).performClick();

        assertTrue("closed", waitFor(activity::isFinishing));
        assertNull(Parking4411Api.INSTANCE.getOAuthToken(context));
    }

    @Test
    public void openingParkingWithoutAPaymentMethodShowsThePaymentScreen() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        app.alerts.PreferenceKeys.customerPaymentMethod.putString(context, "");
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class,
                new android.content.Intent(context, ParkingActivity.class).setAction("OpenParkingLocationFragment")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.navHostParkingFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("ParkingPaymentFragment", shown.getClass().getSimpleName());
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    private static HttpURLConnection open(String path, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(STAND_IN + path).openConnection();
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        return connection;
    }

    private static String get(String path, String token) throws Exception {
        try (InputStream in = open(path, token).getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    private static String post(String path, String form, String token) throws Exception {
        HttpURLConnection connection = open(path, token);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
