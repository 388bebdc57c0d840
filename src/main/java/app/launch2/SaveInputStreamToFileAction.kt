package app.launch2

import java.io.InputStream

/** Saves a downloaded parking locations file in place of the old one. */
class SaveInputStreamToFileAction(
    private val target: ParkingLaunchTask,
    private val inputStream: InputStream
) : () -> Unit {

    override fun invoke() {
        val file = target.parkingFile
        val partial = java.io.File(file.path + ".part")
        inputStream.use { input -> partial.outputStream().use { input.copyTo(it) } }
        partial.renameTo(file)
    }
}
