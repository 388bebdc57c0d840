package app.alerts

import android.content.Context
import app.pelvotia.ElbeNiaApiService
import app.urls.AppUrlProvider
import nl.talririx.models.data.elbenia.ElbeNia
import nl.talririx.models.enums.SoundPacks
import org.jetbrains.anko.doAsync
import retrofit2.Retrofit
import java.io.File
import java.io.FilterInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipInputStream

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
     * size is known, onDone whether the pack is on the device (a pack already here that the server
     * has not changed since counts as done).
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
            try {
                val baseUrl = AppUrlProvider.INSTANCE.getElbeniaUrl(context)
                val folder = packFile(soundPacks, context)
                val modifiedSince = if (isSuccessfullyDownloaded(soundPacks, context)) httpDate(folder.lastModified()) else null
                val service = Retrofit.Builder().baseUrl(baseUrl).build().create(ElbeNiaApiService::class.java)
                val response = service.getElbeNiaAsync(modifiedSince, baseUrl + soundPacks.value + ".zip").execute()
                val body = response.body()
                if (response.code() == 304) {
                    saved = true
                } else if (response.isSuccessful && body != null) {
                    folder.mkdirs()
                    val total = body.contentLength()
                    var done = 0L
                    val counted = object : FilterInputStream(body.byteStream()) {
                        override fun read(b: ByteArray, off: Int, len: Int): Int {
                            val read = super.read(b, off, len)
                            if (read > 0) {
                                done += read
                                if (total > 0) onProgress?.invoke((done * 100 / total).toInt())
                            }
                            return read
                        }
                    }
                    ZipInputStream(counted).use { zip ->
                        val buffer = ByteArray(8192)
                        var entry = zip.nextEntry
                        while (entry != null) {
                            if (!entry.isDirectory) {
                                File(folder, File(entry.name).name).outputStream().use { output ->
                                    while (true) {
                                        val read = zip.read(buffer)
                                        if (read < 0) break
                                        output.write(buffer, 0, read)
                                    }
                                }
                            }
                            entry = zip.nextEntry
                        }
                    }
                    saved = isSuccessfullyDownloaded(soundPacks, context)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onDone?.invoke(saved)
        }
    }

    private fun httpDate(millis: Long): String {
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(Date(millis))
    }
}
