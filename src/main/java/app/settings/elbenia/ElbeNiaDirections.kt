/*
 * Builds the navigation actions that leave the elbenia settings screen, one to a download
 * destination and one to a buy destination, each carrying a SoundPacks value and, for buy, a
 * playSound flag. The companion factory creates only the buy action, so the download action is
 * built with its constructor. Each action's getArguments decides at runtime whether to store
 * SoundPacks as Parcelable or Serializable. equals and hashCode compare by argument values, so two
 * actions built with the same arguments are equal.
 */
package app.settings.elbenia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.vtrafic.app.R
import java.io.Serializable
import nl.talririx.models.enums.SoundPacks

/**
 * The private constructor blocks instances, so the class serves only to group the companion
 * factory and the two action classes.
 */
class ElbeNiaDirections private constructor() {
  companion object {
      /**
       * The return type is the NavDirections interface, so callers see only the action id and
       * arguments, not the ActionToBuy fields.
       */
      @JvmStatic fun actionToBuy(elbenia:SoundPacks, playSound:Boolean): NavDirections
              = ActionToBuy(elbenia, playSound)
  }
  class ActionToDownload(
    val elbenia: SoundPacks
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_settingsElbeNiaFragment_to_settingsElbeniaDownload

    override fun getArguments(): Bundle {
        val result = Bundle()
      // The check runs on the SoundPacks class, not on the instance, so every value takes the same
      // branch. Parcelable is tested first, so a type implementing both interfaces is stored with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(SoundPacks::class.java)) {
        // The key "elbenia" must match the argument name the destination reads.
        result.putParcelable("elbenia", elbenia as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SoundPacks::class.java)) {
        result.putSerializable("elbenia", elbenia as Serializable)
      } else {
        // This is thrown from getArguments, not from the constructor, so building the action
        // succeeds and only reading its arguments fails.
        throw UnsupportedOperationException(SoundPacks::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // Only elbenia is compared, which matches hashCode below.
      return other is ActionToDownload  && other.elbenia == this.elbenia
    }

    override fun hashCode(): Int {
      return elbenia.hashCode()
    }

    override fun toString(): String = "ActionSettingsElbeNiaFragmentToSettingsElbeniaDownload" +
        "(elbenia=${elbenia})"
  }

  class ActionToBuy(
    val elbenia: SoundPacks,

    val playSound: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_settingsElbeNiaFragment_to_settingsElbeniaBuy

    override fun getArguments(): Bundle {
        val result = Bundle()
      // The SoundPacks argument is chosen by the same Parcelable-then-Serializable check as in
      // ActionToDownload.
      if (Parcelable::class.java.isAssignableFrom(SoundPacks::class.java)) {
        result.putParcelable("elbenia", elbenia as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SoundPacks::class.java)) {
        result.putSerializable("elbenia", elbenia as Serializable)
      } else {
        throw UnsupportedOperationException(SoundPacks::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
        // Both keys, "elbenia" and "playSound", must match the destination's argument names.
        result.putBoolean("playSound", this.playSound)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // Both fields are compared, so two buy actions with the same pack but different playSound
      // values are not equal.
      return other is ActionToBuy  && other.elbenia == this.elbenia
          && other.playSound == this.playSound
    }

    override fun hashCode(): Int {
      var result = elbenia.hashCode()
      // Combines both fields, as equals does. For a elbenia hash of 7, playSound true gives
      // 31*7+1 = 218 and false gives 217.
      result = 31 * result + (if (playSound) 1 else 0)
      return result
    }

    override fun toString(): String = "ActionSettingsElbeNiaFragmentToSettingsElbeniaBuy" +
        "(elbenia=${elbenia}, playSound=${playSound})"
  }
}
