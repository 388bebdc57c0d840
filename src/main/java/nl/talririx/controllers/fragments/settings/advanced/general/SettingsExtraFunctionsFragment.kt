/*
 * Builds a settings screen of optional feature rows whose lock state and switch state are read
 * from stored preferences when the view is created. Each row gets a click listener on its main
 * layout and a checked-change listener on its switch, and each listener receives the row, this
 * fragment or the root view. Rows that are locked can open a code-entry dialog through
 * showUnlockDialog, which passes the typed text, the expected code, the preference and the row to
 * ConfirmTextDialogListener. A few rows are hidden or retitled depending on other preferences, and
 * an info button's visibility depends on the app variant.
 */
package nl.talririx.controllers.fragments.settings.advanced.general

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.vtrafic.app.R
import app.alerts.AppVariant
import app.alerts.PreferenceKeys
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment
import app.phoneid.prefs.PrefValue
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout
import app.ui.alert.ThemedAlertDialogBuilder
import app.settings.callbacks.AvoidIncidentsClickListener
import app.settings.callbacks.AvoidanceSwitchListener
import app.settings.callbacks.BumpyRoadClickListener
import app.settings.callbacks.CitsOutsideNlClickListener
import app.settings.callbacks.ClosedLanesClickListener
import app.settings.callbacks.CollisionAbsorbersClickListener
import app.settings.callbacks.ConfirmTextDialogListener
import app.settings.callbacks.FeatureToggleListener
import app.settings.callbacks.FeatureToggleSecondListener
import app.settings.callbacks.FeatureToggleThirdListener
import app.settings.callbacks.HiddenSettingsFaqClickListener
import app.settings.callbacks.LfkToggleListener
import app.settings.callbacks.LfkVouchersClickListener
import app.settings.callbacks.ParkingGuidanceClickListener
import app.settings.callbacks.ParkingGuidanceSwitchListener
import app.settings.callbacks.SmartTrafficLightsClickListener
import app.settings.callbacks.SpeedAdviceTrafficLightsClickListener
import nl.talririx.views.LoaderButton
import nl.talririx.views.settings.SettingsNormalLayout
import unnamed.SwitchCheckedListener

/**
 * Screen for the extra-function settings; BaseSettingsFragment reads its heading from
 * getPageTitle.
 */
class SettingsExtraFunctionsFragment : BaseSettingsFragment() {

    companion object {
        /** The rows' click listeners reach the unlock dialog through this. */
        @JvmStatic
        fun showUnlockDialog(fragment: SettingsExtraFunctionsFragment, layout: SettingsNormalLayout, preference: PrefValue<*>, title: String?, codeToCompareTo: String) =
            fragment.showUnlockDialog(layout, preference, title, codeToCompareTo)
    }

    /**
     * Only acts on a locked row: for an unlocked row nothing is shown and nothing changes. The
     * same title is used as the dialog heading and is also handed to the confirm listener.
     */
    fun showUnlockDialog(layout: SettingsNormalLayout, preference: PrefValue<*>, title: String?, codeToCompareTo: String) {
        if (layout.locked) {
            // The builder takes the row's context, so the dialog is themed from the view hierarchy
            // the row belongs to.
            val alertDialog = ThemedAlertDialogBuilder(layout.context)
            alertDialog.setTitle(title)

            // Inflated with no parent and attachToRoot false, because setView below makes the
            // dialog the parent of this view.
            val dialogView = LayoutInflater.from(alertDialog.context).inflate(R.layout.view_settings_extra_dialog, null, false)
            val etCode = dialogView.findViewById<View>(R.id.etCode) as EditText

            // If code is only digits, limit input type to numbers
            if (TextUtils.isDigitsOnly(codeToCompareTo)) etCode.inputType = InputType.TYPE_CLASS_NUMBER

            alertDialog.setView(dialogView)
            // The confirm listener gets the builder, the input field, the title, the expected
            // code, the preference and the row, so handling of the typed code happens there and
            // not in this method.
            alertDialog.setPositiveButton(android.R.string.ok, ConfirmTextDialogListener(alertDialog, etCode, title, codeToCompareTo, preference, layout))
            // A null listener means Cancel only dismisses the dialog, leaving the row's lock and
            // preference as they were.
            alertDialog.setNegativeButton(android.R.string.cancel, null)
            alertDialog.show()
        }
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings_extra_functions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every row below follows the same order: set the lock state, set the switch from its
        // preference, then attach listeners.
        super.onViewCreated(view, savedInstanceState)

        // Bumpy road
        requireView().findViewById<SettingsNormalLayout>(R.id.bumpyRoadDetection).let { shl ->
            shl.setLocked(PreferenceKeys.extraLockedBumpyroad.getBoolean(view.context))
            // setChecked runs before the change listener is attached on the next lines, so
            // restoring the stored value does not reach any listener.
            shl.switchView.setChecked(PreferenceKeys.bumpmeisterEnabled.getBoolean(view.context))
            shl.findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(BumpyRoadClickListener(this, view))
            // This switch uses a shared listener instance rather than one built with this fragment
            // or the view.
            shl.switchView.setOnCheckedChangeListener(SwitchCheckedListener.ZERO)
        }

        // Closed lanes and dynamic max speed
        requireView().findViewById<SettingsNormalLayout>(R.id.closedLanesAndDynamicMaxSpeed).let { shl ->
            shl.setLocked(PreferenceKeys.extraLockedClosedLanesDynamicMaxSpeed.getBoolean(view.context))
            shl.switchView.setChecked(PreferenceKeys.extraClosedLanesDynamicMaxSpeed.getBoolean(view.context))
            shl.findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(ClosedLanesClickListener(this, view))
            shl.switchView.setOnCheckedChangeListener(SwitchCheckedListener.ONE)
        }

        // Smart traffic lights
        requireView().findViewById<SettingsNormalLayout>(R.id.smartTrafficLights).let { shl ->
            // Hidden while citsVriEnabled is true
            if (PreferenceKeys.citsVriEnabled.getBoolean(shl.context)) {
                // GONE also removes the row from layout, and in this branch no lock state, switch
                // value or listeners are set on it.
                shl.visibility = View.GONE
            } else {
                shl.setLocked(PreferenceKeys.extraLockedSmartTrafficLights.getBoolean(view.context))
                shl.switchView.setChecked(PreferenceKeys.extraSmartTrafficLights.getBoolean(view.context))
                shl.findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(SmartTrafficLightsClickListener(this, view))
                shl.switchView.setOnCheckedChangeListener(FeatureToggleListener(this, view))
                // Visibility is set explicitly so the row shows whatever visibility the layout
                // file gave it.
                shl.visibility = View.VISIBLE
            }
        }

        // Collision absorbers
        requireView().findViewById<SettingsNormalLayout>(R.id.impactAttenuators).let { shl ->
            shl.setLocked(PreferenceKeys.extraLockedImpactAttenuators.getBoolean(view.context))
            shl.switchView.setChecked(PreferenceKeys.extraImpactAttenuators.getBoolean(view.context))
            shl.findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(CollisionAbsorbersClickListener(this, view))
            shl.switchView.setOnCheckedChangeListener(FeatureToggleSecondListener(this, view))
        }

        // Speed advice at traffic lights
        requireView().findViewById<SettingsNormalLayout>(R.id.speedAdviceTrafficLights).let { shl ->
            shl.setLocked(PreferenceKeys.extraLockedSpeedAdviceTrafficLights.getBoolean(view.context))
            shl.switchView.setChecked(PreferenceKeys.extraSpeedAdviceTrafficLights.getBoolean(view.context))
            shl.findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(SpeedAdviceTrafficLightsClickListener(this, view))
            shl.switchView.setOnCheckedChangeListener(FeatureToggleThirdListener(this, view))
        }

        // LFK vouchers
        requireView().findViewById<SettingsNormalLayout>(R.id.lfkVouchers).let { shl ->
            shl.setLocked(PreferenceKeys.extraLockedLfkVouchers.getBoolean(view.context))
            // The switch value comes from app.alert.PreferenceKeys, written out in full, and not
            // from the imported app.alerts.PreferenceKeys used for the lock flag above.
            shl.switchView.setChecked(app.alert.PreferenceKeys.extraLfkVouchers.getBoolean(view.context))
            shl.findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(LfkVouchersClickListener(this, view))
            // Unlike the other rows, this switch listener is built with the row alone.
            shl.switchView.setOnCheckedChangeListener(LfkToggleListener(shl))
        }

        // Socrates Amsterdam
        requireView().findViewById<SettingsNormalLayout>(R.id.socratesAmsterdam).let { shl ->
            if (PreferenceKeys.socratesRerouteEnabled.getBoolean(view.context))
                // With socratesRerouteEnabled true the title becomes the avoid_incidents string
                // plus " logging"; otherwise the title from the layout stays.
                shl.setTitle(getString(R.string.avoid_incidents) + " logging")
            shl.setLocked(PreferenceKeys.extraLockedSocratesAmsterdam.getBoolean(view.context))
            shl.switchView.setChecked(PreferenceKeys.extraSocratesAmsterdam.getBoolean(view.context))
            // Both listeners for this row receive the row itself, so they can act on it directly
            // as well as on the fragment and root view.
            shl.findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(AvoidIncidentsClickListener(shl, this, view))
            shl.switchView.setOnCheckedChangeListener(AvoidanceSwitchListener(shl, this, view))
        }

        // CITS
        requireView().findViewById<SettingsNormalLayout>(R.id.citsAbroad).let { shl ->
            shl.setLocked(PreferenceKeys.extraLockedCitsAbroad.getBoolean(shl.context))
            // Like the LFK switch, this value is read from app.alert.PreferenceKeys rather than
            // the imported keys object.
            shl.switchView.setChecked(app.alert.PreferenceKeys.enableCitsAbroad.getBoolean(shl.context))
            // This click listener is built with the row and the fragment only, without the root
            // view.
            shl.findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(CitsOutsideNlClickListener(shl, this))
            shl.switchView.setOnCheckedChangeListener(SwitchCheckedListener.TWO)
        }

        // Parking guidance
        requireView().findViewById<SettingsNormalLayout>(R.id.parkingGuidance).let { shl ->
            if (PreferenceKeys.socratesParkingGuidanceEnabled.getBoolean(view.context))
                // Same retitling rule as the incidents row, here keyed on
                // socratesParkingGuidanceEnabled.
                shl.setTitle(getString(R.string.parking_guidance) + " logging")
            shl.setLocked(PreferenceKeys.extraLockedParkingGuidance.getBoolean(shl.context))
            shl.switchView.setChecked(PreferenceKeys.extraParkingGuidance.getBoolean(shl.context))
            shl.findViewById<NightmodeRelativeLayout>(R.id.mainLayout).setOnClickListener(ParkingGuidanceClickListener(shl, this, view))
            // The switch listener receives the row, so whatever it does on a toggle can update
            // this same row.
            shl.switchView.setOnCheckedChangeListener(ParkingGuidanceSwitchListener(shl, this, view))
        }

        // Info Icon Button
        requireView().findViewById<LoaderButton>(R.id.infoBtn).let { button ->
            // Only visible when isTalririxVariant is true
            button.visibility = if (AppVariant.isMainVariant()) View.VISIBLE else View.GONE
            // The button is looked up again by id and its listener is attached whatever its
            // visibility; while GONE it cannot be tapped.
            requireView().findViewById<LoaderButton>(R.id.infoBtn).setOnClickListener(HiddenSettingsFaqClickListener(this))
        }
    }

    override fun getPageTitle(): String {
        // Comes from a string resource, so the heading follows the device language.
        return getString(R.string.settings_advanced_extra_functions)
    }

}
