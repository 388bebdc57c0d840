/*
 * Gathers diagnostic data for a support upload. It reads trips from the trips database, the chosen
 * email and several groups of app settings, and turns each into an org.json object or array. Those
 * are written to private app files as UTF-8 text. uploadLog hands the real work to
 * SendDiagnosisTask on a background thread, and that task calls back into the shared instance to
 * build preferences.json and the optional location and trip files before zipping and uploading
 * them. The class keeps no state of its own, and each call reads fresh values from preferences,
 * the account or the database.
 */
package app.alerts;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import h.a.e.account.AccountProvider;
import app.log.LogUtil;
import app.trips.db2.TripsDao;
import app.user.profile.UserProfile;
import app.utils.LoggerProvider;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import nl.talririx.models.data.talnelio.Trip;

import org.joda.time.base.AbstractDateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class sets up a connection with an aws bucket and uploads a diagnosis zip.
 */
public final class DiagnosisUtil {

    /**
     * Shared instance that SendDiagnosisTask reads directly, so the background task and callers of
     * uploadLog use the same object; the class has no other fields.
     */
    public static final DiagnosisUtil instance = new DiagnosisUtil();

    /**
     * Returns at once, because Anko's doAsync runs SendDiagnosisTask on a background executor with
     * this object as the async receiver. The URL and file name are stored as given and only joined
     * at upload time, so urlString must already end where fileName should begin.
     */
    public void uploadLog(final Context context, final String urlString, final String fileName) {
        org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new SendDiagnosisTask(context, urlString, fileName));
    }

    //Getters
    public JSONArray getTripData(Context context) throws JSONException {
        // Loads every stored trip in one call, so an empty database yields an empty JSON array.
        ArrayList<Trip> trips = TripsDao.Companion.getInstance(context).getAllTrips();

        JSONArray jsonArray = new JSONArray();

        for (Trip trip : trips) {
            // Trip fields are read by position through the data-class component accessors, so id,
            // departure point, departure time, arrival point and arrival time depend on the
            // declaration order of Trip.
            int id = trip.component1();
            LatLng departure = trip.component2();
            AbstractDateTime departDate = trip.component3();
            LatLng arrival = trip.component4();
            AbstractDateTime arrivalDate = trip.component5();

            // Each trip flattens into one object with latitude and longitude split into separate
            // numbers and times in the date-time's toString form, e.g. id 7 becomes
            // {"id":7,"departureLat":…,"arrivedAt":…}. A JSONException from put is not caught here
            // and reaches the caller.
            JSONObject tripJson = new JSONObject();
            tripJson.put("id", id);
            tripJson.put("departureLat", departure.latitude);
            tripJson.put("departureLong", departure.longitude);
            tripJson.put("departedAt", departDate.toString());
            tripJson.put("arrivalLat", arrival.latitude);
            tripJson.put("arrivalLong", arrival.longitude);
            tripJson.put("arrivedAt", arrivalDate.toString());
            jsonArray.put(tripJson);
        }

        return jsonArray;
    }

    /**
     * Picks the email in priority order: a non-empty address saved in the diagnosis-email
     * preference wins, then the signed-in account's email, and otherwise the empty string rather
     * than null.
     */
    public String getDiagnosisEmail(Context context) {

        String savedEmail = PreferenceKeys.fmDiagnosisEmail.getString(context);

        if (LoggerProvider.AppUtils.isNotEmpty(savedEmail)) {
            return savedEmail;
        }

        UserProfile acc = AccountProvider.getAccount(context);
        if (acc != null && acc.getEmail() != null) {
            return acc.getEmail();
        }

        return "";
    }

    //Write to file
    public boolean writeJsonObjectToFile(Context context, JSONObject jsonObject, String filename) {
        // Serializes the object with toString and writes it to a file in the app's private files
        // directory, replacing any earlier file of that name because MODE_PRIVATE does not append.
        // The result is true only after write and flush both finish; any exception is logged and
        // gives false, and the finally block still closes the streams.
        boolean success = false;

        FileOutputStream outputStream = null;
        OutputStreamWriter outputStreamWriter = null;

        try {
            outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);

            // Encodes explicitly as UTF-8 so the file bytes don't depend on the device's default
            // charset.
            outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");

            String output = jsonObject.toString();
            outputStreamWriter.write(output);
            outputStreamWriter.flush();

            success = true;

        } catch (Exception e) {
            LogUtil.logError("Exception writing object to file: " + e);
        } finally {
            // Closing the writer also closes the wrapped FileOutputStream, so the second close
            // does nothing on the normal path. It still matters when the writer was never built,
            // e.g. openFileOutput succeeded but the charset constructor threw.
            try {
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                LogUtil.logError("Exception writing object to file: " + e);
            }
        }

        return success;
    }

    /**
     * Same steps as writeJsonObjectToFile but for an array; open and write failures only show up
     * as a false result, while close failures are logged.
     */
    public boolean writeJsonArrayToFile(Context context, JSONArray jsonArray, String filename) {
        boolean success = false;

        FileOutputStream outputStream = null;
        OutputStreamWriter outputStreamWriter = null;

        try {
            outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);

            outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");

            String output = jsonArray.toString();
            outputStreamWriter.write(output);
            outputStreamWriter.flush();

            success = true;

        } catch (Exception e) {
            // Failure is reported through the return value
        } finally {
            try {
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                LogUtil.logError("Exception writing json array to file: " + e);
            }
        }

        return success;
    }

    //Json methods
    public JSONObject getAutoStartPreferencesJson(Context context) {

        // Builds the auto-start section. Each saved Bluetooth pair from the stored JSON map
        // becomes btDevice0, btDevice1, … in the map's iteration order. For example, two pairs
        // give btDevice0 and btDevice1 plus the two Bluetooth auto-start flags, while zero pairs
        // give only an info message and leave those flags out. The motion and address-based
        // settings are added in both cases.
        JSONObject json = new JSONObject();

        try {
            Map<String, String> pickedBluetoothDevicesMap = TokenUtils.parseJsonMap(PreferenceKeys.bluetoothPairs.getString(context));

            int counter = 0;
            for (Map.Entry<String, String> e : pickedBluetoothDevicesMap.entrySet()) {
                String deviceAdress = e.getKey();
                String deviceName = e.getValue();

                JSONObject deviceJson = new JSONObject();
                deviceJson.put("deviceAddress", deviceAdress);
                deviceJson.put("deviceName", deviceName);

                json.put("btDevice" + counter, deviceJson);
                counter++;
            }

            if (counter > 0) {
                json.put("autoStartBluetooth", AppPreferences.getBoolean(context, AppPreferences.autoStartBluetooth));
                json.put("autoStartBluetoothInBackground", AppPreferences.getBoolean(context, AppPreferences.bluetoothAutostartBackground));
            } else {
                json.put("info", "No bluetooth devices paired in settings");
            }

            json.put("autoStartMotion", PreferenceKeys.motionAutoStart.isEnabled(context));
            json.put("autoStartMotionInBackground", PreferenceKeys.motionAutoStartBg.isEnabled(context));

            json.put("autoStartEvnoTro", PreferenceKeys.fmOneAutoStart.isEnabled(context));
            json.put("autoStartEvnoTroAddress", PreferenceKeys.fmOneBluetoothAddress.getString(context));

            // ACCESS_BACKGROUND_LOCATION exists only from Android 10 (API 29), so on older devices
            // this key is left out rather than reported as false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                boolean permissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

                json.put("autoStartBackgroundLocationPermissionGranted", permissionGranted);
            }
        } catch (JSONException e) {
            // A JSONException stops the filling, but the partly built object is still returned, so
            // the upload carries whatever keys were added before the failure.
            app.log.LogUtil.logError("Exception getting app preferences json: " + e);
        }

        return json;
    }

    /**
     * Reports the subscription flags and two timestamps; user_logged_in is true whenever the
     * account service currently holds any session object.
     */
    public JSONObject getPROPreferencesJson(Context context) {

        JSONObject json = new JSONObject();

        try {
            json.put("is_active", AppPreferences.getBoolean(context, AppPreferences.fmProActive));
            json.put("is_superhero", AppPreferences.getBoolean(context, AppPreferences.fmSuperheroActive));
            json.put("show_ads", PreferenceKeys.fmProUserShowAds.isEnabled(context));

            json.put("user_logged_in", AccountProvider.getAccountService(context).getSession() != null);

            // Times are formatted as day-month-year hour:minute in the device's default time zone,
            // e.g. a stored 0 ms becomes 01-01-1970 00:00 on a UTC device; a new formatter is made
            // on each call.
            SimpleDateFormat sdfExpiration = new SimpleDateFormat("dd-MM-yyyy HH:mm");

            long lastValidate = PreferenceKeys.fmProLastValidate.getLong(context);
            Date lastValidateDate = new Date(lastValidate);
            json.put("last_validated", sdfExpiration.format(lastValidateDate));

            long expireDate = PreferenceKeys.fmProExpireDate.getLong(context);
            Date expirationDate = new Date(expireDate);
            json.put("expiration_date", sdfExpiration.format(expirationDate));

        } catch (JSONException e) {
            app.log.LogUtil.logError("Exception getting app preferences json: " + e);
        }

        return json;
    }

    /**
     * Collects each alert category's switch, lead time in seconds and sound names. The unqualified
     * PreferenceKeys resolves to this package's class, while the fully qualified
     * app.alert.PreferenceKeys is a separate class, so each setting must be read from the class
     * that stores it. The key strings become field names in preferences.json, so renaming one
     * changes that file's format.
     */
    public JSONObject getSignalPreferencesJson(Context context) {

        JSONObject json = new JSONObject();

        try {
            //Speed Trap
            json.put("speed_trap_signal", app.alert.PreferenceKeys.signalFlitser.isEnabled(context));
            json.put("speed_trap_seconds", AppPreferences.getInt(context, AppPreferences.signalSpeedTrapSeconds));
            json.put("speed_trap_sound", AppPreferences.getString(context, AppPreferences.signalSound2));


            //Speed Cams
            json.put("speed_cam_signal", app.alert.PreferenceKeys.signalPaal.isEnabled(context));
            json.put("speed_cam_signal_too_fast", AppPreferences.getBoolean(context, AppPreferences.paalWhenTooFast));
            json.put("speed_cam_seconds", AppPreferences.getInt(context, AppPreferences.signalWelreNixSeconds));
            json.put("speed_cam_sound", AppPreferences.getString(context, AppPreferences.signalSound2Flitspaal));
            json.put("speed_cam_muted_types", AppPreferences.getString(context, AppPreferences.flitspaalFilterTypes));
            json.put("speed_cam_muted_ids", AppPreferences.getString(context, AppPreferences.flitspaalFilterId));


            //Average Speed Check
            json.put("avg_speed_check_signal", app.alert.PreferenceKeys.signalTraject.isEnabled(context));
            json.put("avg_speed_check_seconds", AppPreferences.getInt(context, AppPreferences.signalSectionControlSeconds));
            json.put("avg_speed_check_sound_start", AppPreferences.getString(context, AppPreferences.signalSound1TrajectControl));
            json.put("avg_speed_check_sound_end", AppPreferences.getString(context, AppPreferences.signalSound2TrajectControl));
            json.put("avg_speed_check_sound_too_fast", AppPreferences.getString(context, AppPreferences.elnetroTooFast));

            //Traffic Jam
            json.put("traffic_jam_signal", app.alert.PreferenceKeys.filemeldingenEnabled.isEnabled(context));
            json.put("traffic_jam_seconds", AppPreferences.getInt(context, AppPreferences.signalTrafficJamSeconds));
            json.put("traffic_jam_sound_start", PreferenceKeys.signalSoundFile.getString(context));
            json.put("traffic_jam_sound_end", PreferenceKeys.signalSoundFileEnd.getString(context));

            //Hot Spots
            json.put("hotspot_signal", app.alert.PreferenceKeys.fmProHotspotsEnabled.isEnabled(context));
            json.put("hotspot_seconds", AppPreferences.getInt(context, AppPreferences.signalHotspotsSeconds));
            json.put("hotspot_sound", AppPreferences.getString(context, AppPreferences.signalHotspotSound));

            //Incidents
            json.put("incident_signal", AppPreferences.getBoolean(context, AppPreferences.signalIncidentEnabled));
            json.put("incident_sound", AppPreferences.getString(context, AppPreferences.signalIncidentSound));

            //Early warnings
            json.put("early_warning_ambulance_enabled", app.alert.PreferenceKeys.earlyWarningAmbulanceEnabled.isEnabled(context));
            json.put("early_warning_action_car_enabled", app.alert.PreferenceKeys.earlyWarningActionCarEnabled.isEnabled(context));
            json.put("early_warning_fire_truck_enabled", app.alert.PreferenceKeys.earlyWarningFireTruckEnabled.isEnabled(context));
            json.put("early_warning_police_enabled", app.alert.PreferenceKeys.earlyWarningPoliceEnabled.isEnabled(context));
            json.put("early_warning_railway_crossing", app.alert.PreferenceKeys.railwayCrossingsEnabled.isEnabled(context));
            json.put("early_warning_bride_open", app.alert.PreferenceKeys.bridgeOpeningsEnabled.isEnabled(context));
            json.put("early_warning_traffic_slowing_down", app.alert.PreferenceKeys.slowingDownTrafficEnabled.isEnabled(context));
            json.put("early_warning_weaving_section_rotterdam", app.alert.PreferenceKeys.weefvakRotterdamEnabled.isEnabled(context));

            //Roadworks
            json.put("pref_signal_road_works_seconds", AppPreferences.getInt(context, AppPreferences.signalRoadWorksSeconds));
            json.put("road_works_sound", AppPreferences.getString(context, AppPreferences.roadWorksSound));


        } catch (JSONException e) {
            app.log.LogUtil.logError("Exception reading app preferences json: " + e);

        }
        return json;
    }

    /**
     * Audio-output section; the two forced stream settings are stored as ints and go through
     * getStringRepresentationOfAudioStream so the file shows both the name and the number.
     */
    public JSONObject getAudioPreferencesJson(Context context) {

        JSONObject json = new JSONObject();

        try {
            json.put("force_audiostream", getStringRepresentationOfAudioStream(AppPreferences.getInt(context, AppPreferences.forceAudioStream)));
            json.put("force_audiostream_bluetooth", getStringRepresentationOfAudioStream(AppPreferences.getInt(context, AppPreferences.forceAudioStreamBluetooth)));
            json.put("force_audiostream_volume", AppPreferences.getBoolean(context, AppPreferences.forceAudioStreamVolume));
            json.put("force_speaker", AppPreferences.getBoolean(context, AppPreferences.forceSpeaker));
            json.put("play_startup_sound", AppPreferences.getBoolean(context, AppPreferences.startupSound));
            json.put("sound_volume", app.alert.PreferenceKeys.volume.getFloatOrDefault(context, null));
            json.put("mute_sound_while_calling", PreferenceKeys.muteSoundWhileCalling.isEnabled(context));
            json.put("front_speaker_fix", AppPreferences.getBoolean(context, AppPreferences.frontSpeakerFix));
            json.put("simulate_call_fix", AppPreferences.getBoolean(context, AppPreferences.simulateCallFix));
            json.put("signal_speech_warnings", PreferenceKeys.enableCustomSpokenWarnings.isEnabled(context));
            json.put("signal_speech_navigation", PreferenceKeys.enableCustomSpokenNavigationInstructions.isEnabled(context));
            json.put("vibrate_short", AppPreferences.getBoolean(context, AppPreferences.signalVibrate));
            json.put("vibrate_long", AppPreferences.getBoolean(context, AppPreferences.signalVibrateLong));

        } catch (JSONException e) {
            app.log.LogUtil.logError("Exception getting app preferences json: " + e);
        }

        return json;
    }

    /**
     * Maps a stream constant to its AudioManager name with the raw value in parentheses; a value
     * with no case, e.g. 42, gives "STREAM_UNKNOWN (42)".
     */
    public String getStringRepresentationOfAudioStream(int audioStreamNumber) {
        switch (audioStreamNumber) {
            case AudioManager.STREAM_ALARM:
                return new StringBuilder().append("STREAM_ALARM (").append(audioStreamNumber).append(')').toString();
            case AudioManager.STREAM_DTMF:
                return new StringBuilder().append("STREAM_DTMF (").append(audioStreamNumber).append(')').toString();
            case AudioManager.STREAM_MUSIC:
                return new StringBuilder().append("STREAM_MUSIC (").append(audioStreamNumber).append(')').toString();
            case AudioManager.STREAM_NOTIFICATION:
                return new StringBuilder().append("STREAM_NOTIFICATION (").append(audioStreamNumber).append(')').toString();
            case AudioManager.STREAM_RING:
                return new StringBuilder().append("STREAM_RING (").append(audioStreamNumber).append(')').toString();
            case AudioManager.STREAM_SYSTEM:
                return new StringBuilder().append("STREAM_SYSTEM (").append(audioStreamNumber).append(')').toString();
            case AudioManager.STREAM_VOICE_CALL:
                return new StringBuilder().append("STREAM_VOICE_CALL (").append(audioStreamNumber).append(')').toString();
            default:
                return new StringBuilder().append("STREAM_UNKNOWN (").append(audioStreamNumber).append(')').toString();
        }

    }
}
