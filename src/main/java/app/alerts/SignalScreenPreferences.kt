/*
 * Resolves the sound preference for each signal screen so callers can read or store the alert
 * sound per screen type. Most screens reuse a shared instance from AppPreferences, while the rest
 * build a fresh AppPreference from a key plus a default file name. Any screen not listed yields
 * null.
 */
package app.alerts

import app.model.enums.AlertSound
import app.alert.PreferenceKeys as SignalSoundPreferences
import nl.talririx.models.data.preferences.AppPreference
import nl.talririx.models.enums.SignalScreens

// Maps each signal screen to its sound preference; screens without one map to null.
fun preferenceForSignalScreen(screen: SignalScreens): AppPreference<String>? = when (screen) {
    SignalScreens.SIGNAL_2          -> AppPreferences.signalSound2
    SignalScreens.SIGNAL_2_FLITSPAAL -> AppPreferences.signalSound2Flitspaal
    SignalScreens.SIGNAL_1          -> AppPreferences.signalSound1TrajectControl
    // The cast throws ClassCastException if the key's default value is not a String.
    SignalScreens.SIGNAL_3          -> AppPreference(PreferenceKeys.signalSoundFileEnd.key, PreferenceKeys.signalSoundFileEnd.defaultValue as String)
    SignalScreens.SIGNAL_INCIDENT   -> AppPreferences.signalIncidentSound
    SignalScreens.SIGNAL_HOTSPOT    -> AppPreferences.signalHotspotSound
    SignalScreens.ROAD_WORKS_SIGNAL -> AppPreferences.roadWorksSound
    // This and the following five screens store their own keys but share AlertSound.SUBTLE_BEEP as
    // the fallback sound file.
    SignalScreens.SIGNAL_RAILWAY_CROSSING -> AppPreference(SignalSoundPreferences.signalRailwayCrossingSound.key, AlertSound.SUBTLE_BEEP.fileName)
    SignalScreens.SIGNAL_BRIDGE_OPENING -> AppPreference(SignalSoundPreferences.signalBridgeOpeningSound.key, AlertSound.SUBTLE_BEEP.fileName)
    SignalScreens.SIGNAL_SLOWING_DOWN_TRAFFIC -> AppPreference(SignalSoundPreferences.signalSlowingDownTrafficSound.key, AlertSound.SUBTLE_BEEP.fileName)
    SignalScreens.SIGNAL_WEEFVAK_ROTTERDAM -> AppPreference(SignalSoundPreferences.signalWeefvakRotterdamSound.key, AlertSound.SUBTLE_BEEP.fileName)
    SignalScreens.SIGNAL_INCIDENTS_WEATHER_ALERTS -> AppPreference(SignalSoundPreferences.signalIncidentsWeatherAlertsSound.key, AlertSound.SUBTLE_BEEP.fileName)
    SignalScreens.SIGNAL_INCIDENTS_ANIMAL_ALERTS -> AppPreference(SignalSoundPreferences.signalIncidentsAnimalAlertsSound.key, AlertSound.SUBTLE_BEEP.fileName)
    else -> null
}
