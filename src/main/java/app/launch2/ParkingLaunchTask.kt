package app.launch2

import android.content.Context
import app.service.BaseLaunchTask
import app.singleton.SingletonHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import nl.talririx.services.parking.Parking4411Service
import nl.talririx.services.parking.model.responses.ParkingResponseZone
import org.jetbrains.anko.doAsync
import java.io.File

/**
 * Launch task for the parking data file: downloads it when it changed (or is missing), then
 * loads its zones for the parking screens.
 */
class ParkingLaunchTask private constructor(val context: Context) : BaseLaunchTask() {
    var retryCount = 0

    val parkingFile: File
        get() = File(context.filesDir, PARKING_FILE_NAME)

    override fun getName(): String = "ParkingLaunchTask"

    override fun onExecute() {
        doAsync(null, ParkingFileDownloader(this, !parkingFile.exists()))
    }

    /**
     * Reads the saved file (the parking API's answer: its content lists the parking zones with their
     * ticket machines) into the parking service, and indexes the zones by geohash for the zone map.
     */
    fun loadParkingData() {
        val file = parkingFile
        if (!file.exists()) return
        try {
            val content = JsonParser.parseString(file.readText()).asJsonObject.getAsJsonArray("content")
            val type = object : TypeToken<List<ParkingResponseZone>>() {}.type
            val zones: List<ParkingResponseZone>? = Gson().fromJson(content, type)
            if (zones != null) {
                Parking4411Service.parkingZones = arrayListOf()
                Parking4411Service.setParkingZones(zones)
                Parking4411Service.parseParkingZoneGeoHashes()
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
