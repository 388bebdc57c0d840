/*
 * Runs preference migrations and defaults on an AsyncTask each time the task executes. Old radius
 * values are turned into seconds, and audio stream choices are mapped onto the alarm and media
 * flags. Incident, speech, guidance, map, vehicle-profile and section-control defaults are also
 * set. One-time steps are guarded by stored flags written after they run, while the speech,
 * guidance and section-control checks repeat on every run. The context field must be set before
 * execute, and the outer task's cancel gets the result at the end.
 */
package app.launch2

import android.content.Context
import android.os.AsyncTask
import android.preference.PreferenceManager
import app.alert.PreferenceKeys.automaticNorthAlwaysUpMap
import app.alert.PreferenceKeys.citsLaneClosedEnabled
import app.alert.PreferenceKeys.coreMapFollowState
import app.alert.PreferenceKeys.signalIncidentTypeBumpyRoad
import app.alert.PreferenceKeys.signalIncidentTypeOther
import app.alert.PreferenceKeys.signalIncidentTypeRoadClosures
import app.alert.PreferenceKeys.signalIncidentTypeStationaryVehicle
import app.alerts.AppPreferences
import app.alerts.AppPreferences.forceAlarmStream
import app.alerts.AppPreferences.forceAudioStream
import app.alerts.AppPreferences.forceAudioStreamBluetooth
import app.alerts.AppPreferences.forceMediaStream
import app.alerts.AppPreferences.signalHotspotsSeconds
import app.alerts.AppPreferences.signalIncidentEnabled
import app.alerts.AppPreferences.signalRoadWorksSeconds
import app.alerts.AppPreferences.signalSectionControlSeconds
import app.alerts.AppPreferences.signalWelreNixSeconds
import app.alerts.AppPreferences.signalSpeedTrapSeconds
import app.alerts.AppPreferences.signalTrafficJamSeconds
import app.alerts.AppVariant
import app.alerts.PreferenceKeys.enableCustomSpokenNavigationInstructions
import app.alerts.PreferenceKeys.enableCustomSpokenWarnings
import app.alerts.PreferenceKeys.enableNavigationGuidance
import app.alerts.PreferenceKeys.signalSpeechAll
import app.alerts.PreferenceKeys.validatedAudiostreamSettingsNew
import app.alerts.PreferenceKeys.validatedSignalSettingsForSeconds
import app.log.LogUtil
import app.phoneid.prefs.PrefValue
import app.service.BackgroundTask
import app.vehicleprofile.VehicleProfileManager
import com.vtrafic.app.R
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import nl.talririx.fmcore.views.map.MapFollowNorthButton
import nl.talririx.models.data.preferences.AppPreference
import nl.talririx.models.enums.CitrusVariant

open class AppPreferenceLaunchTask : BackgroundTask() {
    /**
     * Must be assigned before execute or scaleRadiusPreference; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Reads the old value as a string under preferenceString and stores it as an Int in
     * preference, divided by newMaxSpeed taken as km/h and converted to per-second units by
     * dividing by 3.6. For example, 1000 at 130 gives 1000 / 36.11 ≈ 27.7, truncated to 27. A null
     * old value returns without writing anything.
     */
    fun scaleRadiusPreference(preference: AppPreference<Int>, preferenceString: String, newMaxSpeed: Int) {
        val oldInt = AppPreferences.getString(context, AppPreference<String>(preferenceString, null)) ?: return
        try {
            // A stored string that is not an integer throws here and is logged, and the new
            // preference stays unwritten.
            val oldRadius = oldInt.toInt()
            val newRadius = oldRadius / (newMaxSpeed / 3.6f)

            AppPreferences.setInt(context, preference, newRadius.toInt())
        } catch (e: NumberFormatException) {
            LogUtil.logError("Exception correcting radius settings")
        }
    }

    override fun execute() {
        object : AsyncTask<Void, Void, Boolean>() {
            override fun doInBackground(vararg voids: Void): Boolean? {

                // Runs once: 130 is used for the first three alert types and 100 for the other
                // three.
                if (!validatedSignalSettingsForSeconds.getBoolean(context)) {
                    // Convert the old radius settings to the new seconds settings
                    scaleRadiusPreference(signalTrafficJamSeconds, "pref_signal_file_radius", 130)

                    scaleRadiusPreference(signalSpeedTrapSeconds, "pref_signal_radius", 130)

                    scaleRadiusPreference(signalSectionControlSeconds, "pref_signal_traject_radius", 130)

                    scaleRadiusPreference(signalWelreNixSeconds, "pref_signal_paal_radius", 100)

                    scaleRadiusPreference(signalHotspotsSeconds, "pref_signal_hotspot_radius", 100)

                    scaleRadiusPreference(signalRoadWorksSeconds, "pref_signal_road_works_radius", 100)

                    // Set even if some conversions failed to parse, so those values are not
                    // retried on later runs.
                    validatedSignalSettingsForSeconds.set(context, true)
                }

                // Runs once; a mixed pair, such as earpiece with loudspeaker, leaves both stream
                // flags as they were but still marks the step done.
                if (!validatedAudiostreamSettingsNew.getBoolean(context)) {
                    //Set default value if everything is the same

                    val earpiece = 4
                    val loudspeaker = 3

                    val audioStream = AppPreferences.getInt(context, forceAudioStream)
                    val audioStreamBT = AppPreferences.getInt(context, forceAudioStreamBluetooth)

                    if (audioStream == earpiece && audioStreamBT == earpiece) {
                        AppPreferences.setBoolean(context, forceAlarmStream, true)
                        AppPreferences.setBoolean(context, forceMediaStream, false)

                    } else if (audioStream == loudspeaker && audioStreamBT == loudspeaker) {
                        AppPreferences.setBoolean(context, forceAlarmStream, false)
                        AppPreferences.setBoolean(context, forceMediaStream, true)
                    }
                    validatedAudiostreamSettingsNew.set(context, true)
                }

                // A stored flag makes this run once. On that pass, if signalIncidentEnabled is off,
                // every incident type except lane closures is switched off. The map keys are
                // unused.
                val incidentPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                if (!incidentPrefs.getBoolean("validated_incident_settings", false)
                        && !AppPreferences.getBoolean(context, signalIncidentEnabled)) {
                    val settings = mapOf<Int, PrefValue<Boolean>>(
                            R.string.closed_lanes to citsLaneClosedEnabled,
                            R.string.report_bumpy_road to signalIncidentTypeBumpyRoad,
                            R.string.report_stationary to signalIncidentTypeStationaryVehicle,
                            R.string.wegafsluiting to signalIncidentTypeRoadClosures,
                            R.string.other_incidents to signalIncidentTypeOther
                    )

                    for (value in settings.values) {
                        if (value !== citsLaneClosedEnabled) {
                            value.set(context, false)
                        }
                    }

                    // Turns the master switch on after the individual types are off, so incidents
                    // stay enabled overall with lane closures left at their stored value.
                    AppPreferences.setBoolean(context, signalIncidentEnabled, true)
                }
                // Written outside the if, so the check runs at most once even when
                // signalIncidentEnabled was already on; commit writes synchronously on this
                // background thread.
                incidentPrefs.edit().putBoolean("validated_incident_settings", true).commit()

                // No stored flag here: on every run a false signalSpeechAll is switched back on
                // and both custom spoken options are switched off.
                if (!signalSpeechAll.getBoolean(context)) {
                    signalSpeechAll.set(context, true)
                    enableCustomSpokenNavigationInstructions.set(context, false)
                    enableCustomSpokenWarnings.set(context, false)
                }

                // Also repeated on every run; turning guidance on switches custom spoken
                // navigation instructions off.
                if (!enableNavigationGuidance.getBoolean(context)) {
                    enableNavigationGuidance.set(context, true)
                    enableCustomSpokenNavigationInstructions.set(context, false)
                }

                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

                // Runs once: a saved FOLLOW_NORTH mode becomes automaticNorthAlwaysUpMap = true,
                // and other modes leave it unchanged.
                if (!sharedPreferences.getBoolean("validated_map_settings", false)) {
                    // valueOf needs the stored string to match a FollowMode constant name exactly.
                    if (MapFollowNorthButton.FollowMode.valueOf(coreMapFollowState.getString(context))
                            == MapFollowNorthButton.FollowMode.FOLLOW_NORTH) {
                        automaticNorthAlwaysUpMap.set(context, true)
                    }
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("validated_map_settings", true).commit()
                }

                // The profile object is built on each run of this variant but applied at most
                // once, and only for the DEVENTER citrus variant.
                if (AppVariant.isTruckmeisterVariant()) {
                    //Set Road Inspector profile by default
                    val roadInspector = CarVehicleProfile()
                    roadInspector.title = R.string.vehicle_type_road_inspector
                    roadInspector.vehicleType = VehicleType.ROAD_INSPECTOR

                    val sharedPreferencesCitrus = PreferenceManager.getDefaultSharedPreferences(context)

                    if (!sharedPreferencesCitrus.getBoolean("validated_citrus_settings", false)) {
                        if (AppVariant.getCitrusVariant() == CitrusVariant.DEVENTER) {
                            //Only set for this Citrus variant
                            VehicleProfileManager.getInstance(context).setCurrentVehicleProfile(roadInspector)
                        }
                        // Written for any citrus variant, so the DEVENTER check is made only on
                        // the first run.
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("validated_citrus_settings", true).commit()
                    }
                }

                // Repeated on every run: a stored 0 becomes 10, including a conversion that
                // truncated to 0 (30 at 130 gives 0.83, stored as 0).
                if (AppPreferences.getInt(context, signalSectionControlSeconds) == 0) {
                    AppPreferences.setInt(context, signalSectionControlSeconds, 10)
                }

                return true
            }

            override fun onPostExecute(result: Boolean) {
                // doInBackground's only return value is true, so cancel receives true.
                this@AppPreferenceLaunchTask.cancel(result)
            }
        }.executeOnExecutor(getExecutor())
    }

    override fun getName(): String {
        return "AppPreferenceLaunchTask"
    }
}
