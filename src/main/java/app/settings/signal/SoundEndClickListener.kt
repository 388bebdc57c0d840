/*
 * Handles a tap on the end-sound row of the signal settings screen. It chooses a sound preference
 * from the fragment's current screen and opens the fragment's sound picker for it. When the user
 * picks an entry, it shows the entry's value in the soundEffectEnd row and logs an analytics event
 * with the entry's key. A tap on a screen other than TRAJECT_CONTROL or FILE does nothing.
 */
package app.settings.signal

import android.view.View
import app.alerts.AppPreferences
import app.alerts.PreferenceKeys as AppSettings
import app.ui.entry.EntrySelectionListener
import app.utils.AppUtils
import nl.talririx.R
import nl.talririx.controllers.fragments.settings.advanced.signaling.SettingsSignalFragment
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.models.data.preferences.AppPreference
import nl.talririx.models.enums.SignalScreens
import nl.talririx.views.settings.SettingsNormalLayout

class SoundEndClickListener(val fragment: SettingsSignalFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only some screens have an end sound preference
        (when (fragment.viewModel.screen) {
            SignalScreens.TRAJECT_CONTROL -> AppPreferences.signalSound2TrajectControl
            // The FILE preference is built on each tap from the signalSoundFile key and default;
            // the cast throws if that default is not a String.
            SignalScreens.FILE -> AppPreference(
                AppSettings.signalSoundFile.key,
                AppSettings.signalSoundFile.defaultValue as String
            )
            else -> null
        })?.let { pref ->
            fragment.run {
                showSoundPicker(pref, object : EntrySelectionListener {
                    override fun onEntrySelected(entry: Map.Entry<String, String>) {
                        // The row is looked up when the selection arrives, not at tap time;
                        // requireView throws if the fragment's view is gone by then.
                        val end = fragment.requireView().findViewById<SettingsNormalLayout>(R.id.soundEffectEnd)
                        end.setValueText(entry.value)

                        // The screen is read again here, so the event follows whatever screen the
                        // view model holds when the pick arrives.
                        val event = when (fragment.viewModel.screen) {
                            SignalScreens.TRAJECT_CONTROL -> "settings - trajectcontroles - action - audio end"
                            SignalScreens.FILE -> "settings - files - action - audio end"
                            else -> null
                        }

                        // The event records the entry key, not the displayed value, under the
                        // "value" parameter.
                        event?.let { e ->
                            AppUtils.logFlurryEventWithParams(e, *arrayOf(StringParam("value", entry.key)))
                        }
                    }
                })
            }
        }
    }
}
