package app.alerts

import android.content.Context
import app.pelvotia.ElbeNiaApiService
import app.urls.AppUrlProvider
import nl.talririx.models.enums.SoundPacks
import org.jetbrains.anko.doAsync
import retrofit2.Retrofit
import java.io.File
import java.io.FilterInputStream
import java.util.zip.ZipInputStream

/**
 * One sound-pack download: [DownloadOwner] runs it in the background after delayMs, then
 * [ElbeNiaLambda] tells [callback] on the main thread whether the pack is on the device.
 */
class DownloadCallback(
    private val soundPacks: SoundPacks,
    private val context: Context,
    private val delayMs: Long,
    private val onProgress: ((Int) -> Unit)?,
    @JvmField val callback: ((Boolean) -> Unit)?
) {

    fun start() {
        doAsync(task = DownloadOwner(this))
    }

    /** Fetches and unpacks the pack; true when it is on the device afterwards. */
    fun download(): Boolean {
        if (delayMs > 0) Thread.sleep(delayMs)
        var saved = false
        var unpacking = false
        try {
            val baseUrl = AppUrlProvider.INSTANCE.getElbeniaUrl(context)
            val folder = SoundPacksUtil.packFile(soundPacks, context)
            val modifiedSince = if (SoundPacksUtil.isSuccessfullyDownloaded(soundPacks, context)) SoundPacksUtil.httpDate(folder.lastModified()) else null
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
                unpacking = true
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
                unpacking = false
                saved = SoundPacksUtil.isSuccessfullyDownloaded(soundPacks, context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (unpacking) SoundPacksUtil.packFile(soundPacks, context).deleteRecursively()
        }
        return saved
    }
}
