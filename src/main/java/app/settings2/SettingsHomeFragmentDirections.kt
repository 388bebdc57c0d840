/*
 * Builds navigation actions from the settings home screen. One typed action carries a SoundPacks
 * value and a playSound flag, and the other goes to the advanced settings graph with no arguments.
 * The outer class cannot be instantiated; the companion holds the factory.
 */
package app.settings2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vtrafic.app.R
import java.io.Serializable
import nl.talririx.models.enums.SoundPacks

public class SettingsHomeFragmentDirections private constructor() {
  public data class ActionSettingsHomeFragmentToSettingsElbeniaBuy(
    public val elbenia: SoundPacks,
    public val playSound: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_settingsHomeFragment_to_settingsElbeniaBuy

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The SoundPacks value is stored as Parcelable if its class implements that interface, or
      // else as Serializable, which Kotlin enums always are. A class with neither makes this throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(SoundPacks::class.java)) {
        // The keys "elbenia" and "playSound" must match the argument names the destination
        // reads.
        result.putParcelable("elbenia", this.elbenia as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SoundPacks::class.java)) {
        result.putSerializable("elbenia", this.elbenia as Serializable)
      } else {
        throw UnsupportedOperationException(SoundPacks::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("playSound", this.playSound)
      return result
    }
  }

  public companion object {
    public fun toSettingsAdvancedGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settings_advanced_graph)
  }
}
