/*
 * Packs one SoundPacks value into a Bundle under the key "elbenia" for the navigation action
 * R.id.action_settingsElbeniaDownload_to_settingsElbeniaDownloadCompleted, building a new Bundle
 * on each getArguments call.
 */
package app.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.vtrafic.app.R
import java.io.Serializable
import nl.talririx.models.enums.SoundPacks

data class ActionSettingsElbeniaDownloadToSettingsElbeniaDownloadCompleted(
    val elbenia: SoundPacks
) : NavDirections {

    override fun getActionId(): Int = R.id.action_settingsElbeniaDownload_to_settingsElbeniaDownloadCompleted

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both goes in as
            // Parcelable; an enum class is Serializable through java.lang.Enum and takes the
            // second branch.
            if (Parcelable::class.java.isAssignableFrom(SoundPacks::class.java)) {
                result.putParcelable("elbenia", this.elbenia as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SoundPacks::class.java)) {
                result.putSerializable("elbenia", this.elbenia as Serializable)
            } else {
                throw UnsupportedOperationException(SoundPacks::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
