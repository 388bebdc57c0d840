package app.alerts

import android.content.Context
import nl.talririx.models.data.elbenia.ElbeNia
import nl.talririx.models.enums.SoundPacks
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The bought sound packs on this device: each is a zip of clips, downloaded from the sound-pack
 * address plus the pack's name, and unpacked into the folder that [ElbeNia] plays them from. The
 * app's own voice (DEFAULT) ships with the app.
 */
object SoundPacksUtil {

    fun packFile(soundPacks: SoundPacks, context: Context): File = ElbeNia(context, soundPacks).folder

    fun isSuccessfullyDownloaded(soundPacks: SoundPacks, context: Context): Boolean {
        if (soundPacks == SoundPacks.DEFAULT) return true
        return packFile(soundPacks, context).listFiles()?.isNotEmpty() == true
    }

    /**
     * Downloads the pack in the background after delayMs; onProgress hears the percentage when the
     * size is known, onDone (on the main thread) whether the pack is on the device (a pack already
     * here that the server has not changed since counts as done).
     */
    fun downloadToFile(
        soundPacks: SoundPacks,
        context: Context,
        delayMs: Long = 0L,
        onProgress: ((Int) -> Unit)? = null,
        onDone: ((Boolean) -> Unit)? = null
    ) {
        DownloadCallback(soundPacks, context, delayMs, onProgress, onDone).start()
    }

    internal fun httpDate(millis: Long): String {
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(Date(millis))
    }
}
