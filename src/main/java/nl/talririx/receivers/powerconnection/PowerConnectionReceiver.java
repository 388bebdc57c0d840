package nl.talririx.receivers.powerconnection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.utils.AppUtils;
import nl.talririx.fmcore.data.model.StringParam;

/**
 * Logs as an analytics event whether the phone is on a charger: when the usage tracker starts, and
 * each time a charger is plugged in or out.
 */
public class PowerConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = Intent.ACTION_POWER_CONNECTED.equals(intent.getAction());
        logState(connected);
    }

    /** Reads the sticky battery broadcast and logs whether a charger is connected. */
    public static void logChargerState(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) : 0;
        logState(plugged != 0);
    }

    private static void logState(boolean charging) {
        AppUtils.logFlurryEventWithParams("app - charger", new StringParam("state", charging ? "connected" : "disconnected"));
    }
}
