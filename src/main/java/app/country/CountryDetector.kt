/*
 * Tracks which country and province the device is in and publishes them for the rest of the app.
 * onStart wires three buses: location updates go to checkLocation, precision-5 geohash changes
 * refresh the candidate countries and force a fresh check, and precision-3 geohash changes re-run
 * province detection. checkLocation runs the costly polygon test in detectCurrentCountry only
 * every few updates; that test picks the country, gathers countries whose border is within 2000 of
 * the location, and pushes both through setCurrentCountry and setBorderingCountries. Country and
 * province outlines are parsed lazily from raw GeoJSON resources and kept in per-country maps. The
 * bus handlers run on background threads, and the @Synchronized entry points serialize them on
 * this instance.
 */
package app.country

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import app.alert.PreferenceKeys
import app.config.AppConfig
import app.utils.AppUtils.countryIdsChangedCache
import app.utils.AppUtils.getCountryChangedCache
import app.utils.AppUtils.logEventWithParams
import nl.talririx.fmcore.extensions.common.tools.toLatLng
import app.country2.CountryLookup
import app.eventbus.EventObservable
import app.geo.ZonePolygon
import app.geohash.GeoHashPrecisions
import app.location.LocationBusHub
import app.log.LogUtil
import app.model.enums.UserCountries
import app.service.BaseService
import app.singleton.SingletonHolder
import app.state.LocationHistory
import app.state.RouteIds
import app.trip.updates.AlertPlayer
import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.GeoJSON
import com.cocoahero.android.geojson.MultiPolygon
import com.cocoahero.android.geojson.Polygon
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.PolyUtil
import nl.talririx.fmcore.data.model.Province
import nl.talririx.fmcore.data.model.StringParam
import ch.hsr.geohash.GeoHash
import org.jetbrains.anko.doAsync
import java.io.InputStreamReader

/**
 * A single instance is handed out by the companion SingletonHolder, which is why the constructor
 * is private.
 */
@Suppress("PrivatePropertyName")
class CountryDetector private constructor(val context: Context) : BaseService() {

    override fun getName(): String = "CountryDetectorService"

    /**
     * Maps a geohash cell to the ids of the countries that may lie in it, so only those countries'
     * polygons need testing.
     */
    private val countryGeoHashManager = CountryLookup.getInstance(context)
    @SuppressLint("UseSparseArrays")
    private val countryPolygonsMap = hashMapOf<Int, List<ZonePolygon>>()
    /**
     * Cache of parsed provinces by country id, filled the same way by detectCurrentProvince.
     */
    private val countryProvinceMap = hashMapOf<Int, List<Province>>()

    /**
     * Starts at the configured home country and is changed only through setCurrentCountry.
     */
    private var currentCountry = AppConfig.getHomeCountry()
    /**
     * Countries other than the current one whose border lies within 2000 of the last checked
     * location.
     */
    private var borderingCountries: Set<Int> = hashSetOf()

    /**
     * Publishes the starting state at once, so that listeners have values before the first
     * location arrives.
     */
    init {
        RouteIds.currentId = currentCountry
        getCountryChangedCache().emit(currentCountry)
        FirebaseCrashlytics.getInstance().setCustomKey("current_country", UserCountries.getCountryCode(currentCountry))

        // get the default bordering countries' (none)
        RouteIds.ids = borderingCountries
        // The shared observable may not exist yet, so it is created here and in
        // setBorderingCountries before emitting.
        if (countryIdsChangedCache == null) {
            countryIdsChangedCache = EventObservable("BorderingCountriesChanged", 0)
        }
        countryIdsChangedCache!!.emit(borderingCountries)
    }

    /**
     * Candidates for the current precision-5 cell; while it is null, no cell has been seen yet and
     * checkLocation does nothing.
     */
    private var countriesInCurrentGeoHash: Set<Int>? = null
    /**
     * Count of location updates to skip before the next full detection.
     */
    private var locationUpdatesBeforeCheckingAgain = 0
    companion object : SingletonHolder<CountryDetector>(::CountryDetector) {
        /**
         * Number of skipped updates after each detection; integration tests use 2 so that border
         * crossings show up quickly.
         */
        private val locationUpdateLimit = if (AppConfig.isIntegrationTesting()) {
            2 // small number to test borders.
        } else {
            20 // updates before new country detection.
        }

        /**
         * Retrieves a FeatureCollection object from the given resources & resource id.
         * Used to read geoJSON files from the res/raw directory.
         *
         * @param context   used to access resources.
         * @param resId     the resource id of the geoJSON definition
         * @return  either a fully loaded FeatureCollection object, or null if file could not be loaded / parsed
         */
        private fun loadFeatureCollection(context: Context, resId: Int): FeatureCollection? {
            var featureCollection: FeatureCollection? = null
            try {
                val inputStream = context.resources.openRawResource(resId)
                val writer = StringBuilder()
                val buf = CharArray(1024)
                val reader = InputStreamReader(inputStream, "UTF-8")
                var rc: Int = 0
                // read returns the number of chars placed in buf, or -1 at end of stream, so only
                // the filled part of buf is appended.
                while (reader.read(buf).also { rc = it } != -1) {
                    writer.append(buf, 0, rc)
                }
                reader.close()

                // If the top-level GeoJSON object is not a FeatureCollection, the cast throws and
                // the catch below returns null.
                featureCollection = GeoJSON.parse(writer.toString()) as FeatureCollection
            } catch (e: Exception) {
                // Load or parse failure: the message is logged, and null is returned.
                LogUtil.logInfo("Exception occurred while fetching geoJSON object from resources: $e")
            }
            return featureCollection
        }
    }

    /**
     * Finds the province of the current country that contains the location and stores its code in
     * RouteIds.tag.
     */
    private fun detectCurrentProvince(location: Location) {
        val countryId = currentCountry
        // Each country's province file is parsed at most once; after a failed load it is tried
        // again on the next call.
        if (!countryProvinceMap.containsKey(countryId)) {
            val featureCollection = loadFeatureCollection(context, UserCountries.getValues(countryId).mProvinceGeoJsonResource)
            if (featureCollection != null) {
                val regions = mutableListOf<Province>()
                featureCollection.features.forEach { feature -> regions.add(Province(feature)) }
                countryProvinceMap.put(countryId, regions)
            }
        }

        val regions = countryProvinceMap.get(countryId) ?: mutableListOf()

        if (regions.isNotEmpty()) {
            // The first province in file order that contains the location wins.
            val region = regions.firstOrNull { it.isLocationInside(location) }
            // Alerts are pre-downloaded only when the province code changes, not on every check.
            if (region != null && RouteIds.tag != region.getCode()) {
                RouteIds.tag = region.getCode()

                AlertPlayer.preDownloadProvinceAlerts(context, region.getCode())
            }
        }
    }

    @Synchronized
    fun getCountryForLocation(location: Location): Int {
        // Uses a 5-character geohash, the same cell size as the precision-5 bus, so the same
        // candidate lookup applies.
        val geoHash = GeoHash.withCharacterPrecision(location.latitude, location.longitude, 5)
        val countries = countryGeoHashManager.countriesForGeoHash(geoHash)
        // With overlapping outlines, the candidate set's iteration order decides which country is
        // returned.
        countries.forEach { country ->
            if (isLocationInCountry(location, country)) {
                return country
            }
        }
        return UserCountries.UNKNOWN // Default.
    }

    override fun onStart() {
        // Each update is handled off the bus thread; the synchronized handlers keep the counter
        // and the candidate set consistent.
        LocationBusHub.getBus50M().subscribe { location ->
            doAsync {
                checkLocation(location)
            }
        }.let { subscription ->
            addSubscription(subscription)
        }

        // The geohash argument is not used; province detection reads LocationHistory.lastLocation
        // instead.
        GeoHashPrecisions.getBus(3).subscribe { geoHash ->
            doAsync {
                checkGeoHash3(geoHash)
            }
        }.let { subscription ->
            addSubscription(subscription)
        }

        GeoHashPrecisions.getBus(5).subscribe { geoHash ->
            doAsync {
                checkGeoHash5(geoHash)
            }
        }.let { subscription ->
            addSubscription(subscription)
        }
    }

    override fun onStop() = unsubscribeToAll()

    /**
     * Does nothing when the id is unchanged, so listeners and alert pre-downloads fire only on a
     * real change.
     */
    fun setCurrentCountry(countryId: Int) {
        if (currentCountry == countryId) return

        currentCountry = countryId
        RouteIds.currentId = countryId
        getCountryChangedCache().emit(countryId)
        FirebaseCrashlytics.getInstance().setCustomKey("current_country", UserCountries.getCountryCode(countryId))

        AlertPlayer.preDownloadCountryAlerts(context, countryId)
    }

    /**
     * Unlike setCurrentCountry, this emits even when the set is the same as before.
     */
    fun setBorderingCountries(countries: Set<Int>) {
        borderingCountries = countries
        RouteIds.ids = borderingCountries
        if (countryIdsChangedCache == null) {
            countryIdsChangedCache = EventObservable("BorderingCountriesChanged", 0)
        }
        countryIdsChangedCache!!.emit(borderingCountries)
    }

    @Synchronized
    private fun checkLocation(location: Location) {
        val countriesCopy = countriesInCurrentGeoHash
        if (countriesCopy != null) {
            // An empty candidate set means no country lies in this cell, such as at sea, so the
            // country becomes UNKNOWN and the border set is cleared.
            if (countriesCopy.isEmpty()) {
                // See if we left a country, or if perhaps at sea.
                setCurrentCountry(UserCountries.UNKNOWN)
                if (borderingCountries.isNotEmpty()) {
                    setBorderingCountries(hashSetOf())
                }
                locationUpdatesBeforeCheckingAgain = 0 // Reset, to trigger new country.
            } else if (locationUpdatesBeforeCheckingAgain > 0) {
                // Skip as long a the location hasn't changed enough.
                locationUpdatesBeforeCheckingAgain--
            } else {
                detectCurrentCountry(location, countriesCopy)
            }
        }

    }

    @Synchronized
    private fun checkGeoHash3(geoHash: GeoHash) {
        LocationHistory.lastLocation?.let { detectCurrentProvince(it) }
    }

    @Synchronized
    private fun checkGeoHash5(geoHash: GeoHash) {
        // New GeoHash detected, check for possible countries here.
        locationUpdatesBeforeCheckingAgain = 0
        countriesInCurrentGeoHash = countryGeoHashManager.countriesForGeoHash(geoHash)

        LocationHistory.lastLocation?.let { checkLocation(it) }
    }

    /**
     * Chooses the country from the candidates, works out nearby borders and province, then
     * restarts the skip counter.
     */
    private fun detectCurrentCountry(location: Location, countries: Set<Int>) {
        // Detect country of current location.
        val countryList = ArrayList<Int>(countries)
        var countryId = UserCountries.UNKNOWN // "UnknownCountry".
        val prevCountry = currentCountry

        for (country in countryList) {
            if (isLocationInCountry(location, country)) {
                // Found current country.
                countryId = country
                break
            }
        }

        // If no country has been detected, or the detected country's border is within 2000 of the current location,
        // count as a border area.
        val isBorderArea: Set<Int> = if (countryId == UserCountries.UNKNOWN || isNearCountryBorder(location, countryId)) {
            // Okay, current location is probably border area. Check if others are nearby too.
            hashSetOf<Int>().apply {
                countries.forEach { country ->
                    if (country != countryId && isNearCountryBorder(location, country)) {
                        add(country)
                        LogUtil.logInfo("[CountryDetector] isNearBorder of $country")
                    }
                }
            }
        } else {
            mutableSetOf() // Nope, no border around here.
        }

        // Without a detected country, keep the previous one while its border is still near.
        if (countryId == UserCountries.UNKNOWN && prevCountry in isBorderArea) {
            countryId = prevCountry // Keep cached country.
        }

        // Switch the current country when it changed.
        if (prevCountry != countryId) {
            LogUtil.logInfo("[CountryDetector] New country detected: ${UserCountries.getCountryCode(countryId)}")
            // The code is also stored in preferences, and only when the country changes.
            PreferenceKeys.userCountryCode.put(context, UserCountries.getCountryCode(countryId))

            // The event value is the old and the new country code in upper case, joined by a
            // hyphen.
            logEventWithParams("CrossedBorder", StringParam("crossed",
                    UserCountries.getCountryCode(prevCountry).toUpperCase() + "-" + UserCountries.getCountryCode(
                    countryId).toUpperCase()))

            setCurrentCountry(countryId)
        }

        // Copy border areas into bordering countries.
        setBorderingCountries(isBorderArea)
        // The province within the country just detected (a size-3 cell holds several provinces and countries).
        detectCurrentProvince(location)

        // Reset the counter for further location checks after successful detection.
        locationUpdatesBeforeCheckingAgain = locationUpdateLimit
    }

    /**
     * True when the location lies within 2000 m of any ring of any of the country's polygons,
     * measured geodesically by PolyUtil.
     */
    private fun isNearCountryBorder(location: Location, countryId: Int): Boolean {
        val polygons = getPolygonsForCountry(countryId)

        polygons.forEach { polygon ->
            val latLng = location.toLatLng()
            if (polygon.areas.any { PolyUtil.isLocationOnEdge(latLng, it.points, true, 2_000.0) }) {
                return true
            }
        }

        return false
    }

    /**
     * True when any of the country's polygons contains the location; a country with no loaded
     * outlines is never matched.
     */
    private fun isLocationInCountry(location: Location, countryId: Int): Boolean {
        getPolygonsForCountry(countryId).forEach { polygon ->
            if (polygon.contains(location)) {
                return true
            }
        }
        return false
    }

    /**
     * Parses the country's outline file on first use; MultiPolygon geometries are split into one
     * ZonePolygon each, and other geometry types are skipped.
     */
    private fun getPolygonsForCountry(countryId: Int): List<ZonePolygon> {
        if (!countryPolygonsMap.containsKey(countryId)) {
            val featureCollection = loadFeatureCollection(context, UserCountries.getValues(countryId).mGeoJsonResource)
            if (featureCollection != null) {
                val polygons = mutableListOf<ZonePolygon>()
                featureCollection.features.forEach { feature ->
                    // Caching polygon to speed up search in future identical search actions.
                    val geometry = feature.geometry
                    when (geometry) {
                        is MultiPolygon -> geometry.polygons.forEach { polygons.add(ZonePolygon(it)) }
                        is Polygon -> polygons.add(ZonePolygon(geometry))
                    }
                }
                countryPolygonsMap.put(countryId, polygons)
            }
        }
        // Returns an empty list when the resource could not be loaded or parsed.
        return countryPolygonsMap.get(countryId) ?: mutableListOf()
    }
}
