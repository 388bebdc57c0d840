package app.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.vtrafic.app.R
import java.io.Serializable
import nl.talririx.models.enums.SoundPacks

/**
 * The class name and actionId tie this direction to a single navigation action, and the
 * destination reads the argument back by the key "elbenia".
 */
data class ActionSettingsElbeniaBuyToSettingsElbeniaDownload(
    val elbenia: SoundPacks
) : NavDirections {

    override fun getActionId(): Int = R.id.action_settingsElbeniaBuy_to_settingsElbeniaDownload

    override fun getArguments(): Bundle {
            val result = Bundle()
            // This test uses the declared type SoundPacks, not the value, so every call takes the
            // same branch. Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(SoundPacks::class.java)) {
                result.putParcelable("elbenia", this.elbenia as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SoundPacks::class.java)) {
                result.putSerializable("elbenia", this.elbenia as Serializable)
            } else {
                throw UnsupportedOperationException(SoundPacks::class.java.name +  " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
