package app.launch2

import android.content.Context
import app.service.BaseLaunchTask
import app.singleton.SingletonHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import nl.talririx.services.parking.Parking4411Service
import nl.talririx.services.parking.model.responses.ParkingResponseLocation
import org.jetbrains.anko.doAsync
import java.io.File

/**
 * Launch task for the parking locations file: downloads it when it changed (or is missing), then
 * loads the locations for the parking screens.
 */
class ParkingLaunchTask private constructor(val context: Context) : BaseLaunchTask() {
    var retryCount = 0

    val parkingFile: File
        get() = File(context.filesDir, PARKING_FILE_NAME)

    override fun getName(): String = "ParkingLaunchTask"

    override fun onExecute() {
        doAsync(null, ParkingFileDownloader(this, !parkingFile.exists()))
    }

    /** Reads the saved file (a JSON array of parking locations) into the parking service. */
    fun loadParkingData() {
        val file = parkingFile
        if (!file.exists()) return
        try {
            val type = object : TypeToken<List<ParkingResponseLocation>>() {}.type
            val locations: List<ParkingResponseLocation>? = Gson().fromJson(file.readText(), type)
            if (locations != null) {
                Parking4411Service.parkingLocations.clear()
                Parking4411Service.setParkingLocations(locations)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object : SingletonHolder<ParkingLaunchTask>(::ParkingLaunchTask) {
        const val PARKING_FILE_NAME = "parking_locations.json"

        /** Loads the data and reports the task done. */
        fun loadParkingData(task: ParkingLaunchTask) {
            task.loadParkingData()
            task.finish(true)
        }
    }
}
