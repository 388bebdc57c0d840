package app.alerts

import android.content.Context
import app.urls.AppUrlProvider
import nl.talririx.models.enums.SoundPacks
import org.jetbrains.anko.doAsync
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The bought sound packs on this device: each is one file, downloaded from the sound-pack address
 * plus the pack's name. The app's own voice (DEFAULT) ships with the app.
 */
object SoundPacksUtil {

    fun packFile(soundPacks: SoundPacks, context: Context): File =
        File(File(context.filesDir, "soundpacks"), soundPacks.value)

    fun isSuccessfullyDownloaded(soundPacks: SoundPacks, context: Context): Boolean {
        if (soundPacks == SoundPacks.DEFAULT) return true
        val file = packFile(soundPacks, context)
        return file.exists() && file.length() > 0
    }

    /**
     * Downloads the pack in the background after delayMs; onProgress hears the percentage when the
     * size is known, onDone whether the file was saved.
     */
    fun downloadToFile(
        soundPacks: SoundPacks,
        context: Context,
        delayMs: Long = 0L,
        onProgress: ((Int) -> Unit)? = null,
        onDone: ((Boolean) -> Unit)? = null
    ) {
        doAsync {
            if (delayMs > 0) Thread.sleep(delayMs)
            var saved = false
            var connection: HttpURLConnection? = null
            try {
                val url = URL(AppUrlProvider.INSTANCE.getElbeniaUrl(context) + soundPacks.value)
                connection = url.openConnection() as HttpURLConnection
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val target = packFile(soundPacks, context)
                    target.parentFile?.mkdirs()
                    val partial = File(target.path + ".part")
                    val total = connection.contentLength
                    connection.inputStream.use { input ->
                        partial.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                if (total > 0) onProgress?.invoke(done * 100 / total)
                            }
                        }
                    }
                    saved = partial.renameTo(target)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }
            onDone?.invoke(saved)
        }
    }
}
