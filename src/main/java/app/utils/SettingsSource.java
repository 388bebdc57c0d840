package app.utils;

import android.content.Context;
import app.phoneid.prefs.PrefValue;
import nl.talririx.fmcore.data.model.vehicle.VehicleType;
import nl.talririx.fmcore.models.enums.TrafficLightMovement;

/**
 * The user's alert, audio and vehicle settings; {@link app.settings.prefs.SettingsProvider} is the app's.
 */
public interface SettingsSource {

    float getAudioDelayInMs(Context context);

    PrefValue getDefaultSettings();

    int getDisplayDuration(Context context);

    boolean getForceAlarmStream(Context context);

    boolean getForceMediaStream(Context context);

    boolean getForceSpeaker(Context context);

    int getHotspotSeconds(Context context);

    boolean getShouldShowClosedNotification(Context context);

    int getWelreNixSeconds(Context context);

    boolean getWelreNixWhenTooFast(Context context);

    int getSpeedTrapSeconds(Context context);

    int getTrafficJamSeconds(Context context);

    int getVehicleWeight(Context context);

    int getVehicleWeightTrailer(Context context);

    int getSectionControlSeconds(Context context);

    int getRoadWorksSeconds(Context context);

    boolean getUseHspProfile(Context context);

    VehicleType getVehicleType(Context context);

    boolean getVehicleTrailer(Context context);

    TrafficLightMovement getCitsForceAllVris(Context context);

    boolean isAppAutoClosed(Context context);

    boolean isAudioDelayEnabled(Context context);

    boolean isCitsInternal(Context context);

    boolean isDeviceSupported(Context context);
}

