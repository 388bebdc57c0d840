/*
 * Describes the navigation action with id action_settingsSignalFragment_to_settingsWhenFragment
 * and carries one SignalScreens value as its only argument. getArguments packs that value into a
 * Bundle under "signalScreen", as a Parcelable if the class implements it and otherwise as a
 * Serializable. Any other type throws. Two actions are equal, and hash alike, exactly when their
 * screens are equal.
 */
package app.settings.signal

import android.os.Bundle
import android.os.Parcelable
import com.vtrafic.app.R
import java.io.Serializable
import androidx.navigation.NavDirections
import nl.talririx.models.enums.SignalScreens

class ActionSettingsSignalToWhenFragment constructor(
  val screen: SignalScreens
) : NavDirections {
  override fun getActionId(): Int = R.id.action_settingsSignalFragment_to_settingsWhenFragment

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
    if (other !is ActionSettingsSignalToWhenFragment) return false

    if (screen != other.screen) return false

    return true
  }

  override fun hashCode(): Int = screen.hashCode()

  override fun toString(): String =
      "ActionSettingsSignalFragmentToSettingsWhenFragment(signalScreen=" + screen + ")"
}
