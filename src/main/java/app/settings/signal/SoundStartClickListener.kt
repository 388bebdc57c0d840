/*
 * Handles a tap on the start-sound row of the signal settings screen. preferenceForSignalScreen
 * maps the current screen to a preference; a null result means the tap does nothing. Otherwise the
 * fragment's sound picker opens, and a chosen entry puts its value in the soundEffectStart row. An
 * analytics event is logged only when the screen at pick time is TRAJECT_CONTROL or FILE. Its name
 * comes from a per-screen table, and the entry key is logged as "value".
 */
package app.settings.signal

import android.view.View
import app.alerts.AppPreferences
import app.alerts.PreferenceKeys as AppSettings
import app.alerts.preferenceForSignalScreen
import app.ui.entry.EntrySelectionListener
import app.utils.AppUtils
import nl.talririx.R
import nl.talririx.controllers.fragments.settings.advanced.signaling.SettingsSignalFragment
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.models.data.preferences.AppPreference
import nl.talririx.models.enums.SignalScreens
import nl.talririx.views.settings.SettingsNormalLayout

class SoundStartClickListener(val fragment: SettingsSignalFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The screen captured at tap time picks the preference, while the callback below reads the
        // screen afresh when the entry arrives.
        val selectedScreen = fragment.viewModel.screen
        preferenceForSignalScreen(selectedScreen)?.let { pref ->
            fragment.run {
                showSoundPicker(pref, object : EntrySelectionListener {
                    override fun onEntrySelected(entry: Map.Entry<String, String>) {
                        // requireView throws if the fragment's view no longer exists when the
                        // selection is delivered.
                        val start = fragment.requireView().findViewById<SettingsNormalLayout>(R.id.soundEffectStart)
                        start.setValueText(entry.value)

                        // Only screens with a start sound preference log the selection
                        (when (fragment.viewModel.screen) {
                            // Only whether this expression is null matters; the let block below
                            // never reads the preference it yields.
                            SignalScreens.TRAJECT_CONTROL -> AppPreferences.signalSound2TrajectControl
                            SignalScreens.FILE -> AppPreference(
                                AppSettings.signalSoundFile.key,
                                AppSettings.signalSoundFile.defaultValue as String
                            )
                            else -> null
                        })?.let {
                            // The label depends on the screen, so for example TRAJECT_CONTROL
                            // gives "settings - trajectcontroles - action - audio start" while the
                            // end listener uses "audio end"; an unlisted screen gives null.
                            val event = when (fragment.viewModel.screen) {
                                SignalScreens.SPEED -> "settings - flitsers - action - audio"
                                SignalScreens.SPEED_POINT -> "settings - flitspalen - action - audio"
                                SignalScreens.TRAJECT_CONTROL -> "settings - trajectcontroles - action - audio start"
                                SignalScreens.HOT_SPOT -> "settings - hotspots - action - audio"
                                SignalScreens.RAIL_ROAD -> "settings - railway crossings - action - audio"
                                SignalScreens.DRAW_BRIDGE -> "settings - bridge openings - action - audio"
                                SignalScreens.HARBOR_CROSSING -> "settings - slowing down traffic - action - audio"
                                SignalScreens.WEAVING_ZONE -> "settings - weefvak rotterdam - action - audio"
                                SignalScreens.WEATHER -> "settings - weather conditions - action - audio"
                                SignalScreens.ANIMAL -> "settings - animals - action - audio"
                                SignalScreens.FILE -> "settings - files - action - audio start"
                                else -> null
                            }

                            // No event is sent when the label is null; otherwise the entry key
                            // goes out as a single string parameter.
                            event?.let { e ->
                                AppUtils.logFlurryEventWithParams(e, *arrayOf(StringParam("value", entry.key)))
                            }
                        }
                    }
                })
            }
        }
    }
}
