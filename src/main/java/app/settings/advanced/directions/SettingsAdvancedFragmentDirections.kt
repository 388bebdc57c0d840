/*
 * Builds the navigation action that leads from the advanced settings screen to the signal settings
 * screen and carries one SignalScreens value. The companion factory wraps that value in
 * ActionToSettingsSignalFragment. Its getArguments packs the value into a Bundle under
 * "signalScreen" for the navigation library. Equality and hashing depend only on the screen, so
 * two actions built for the same screen compare equal.
 */
package app.settings.advanced.directions

import android.os.Bundle
import android.os.Parcelable
import com.vtrafic.app.R
import java.io.Serializable
import androidx.navigation.NavDirections
import nl.talririx.models.enums.SignalScreens

/**
 * The private constructor means this class has no instances and serves only as a holder for the
 * factory and the action type.
 */
class SettingsAdvancedFragmentDirections private constructor() {
  companion object {
    fun actionToSettingsSignalFragment(signalScreen: SignalScreens):
        NavDirections = ActionToSettingsSignalFragment(signalScreen)
  }

  class ActionToSettingsSignalFragment constructor(
    val screen: SignalScreens
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_settingsAdvancedFragment_to_settingsSignalFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is preferred; Serializable is the fallback
      if (Parcelable::class.java.isAssignableFrom(SignalScreens::class.java)) {
        result.putParcelable("signalScreen", this.screen as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SignalScreens::class.java)) {
        result.putSerializable("signalScreen", this.screen as Serializable)
      } else {
        throw UnsupportedOperationException(SignalScreens::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToSettingsSignalFragment) return false

      if (screen != other.screen) return false

      return true
    }

    override fun hashCode(): Int = screen.hashCode()

    /**
     * The label gives the full source-to-destination action name rather than the class name.
     */
    override fun toString(): String =
        "ActionSettingsAdvancedFragmentToSettingsSignalFragment(signalScreen=" + screen + ")"
  }
}
