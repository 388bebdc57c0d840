/*
 * A banner view that watches GPS, internet, country and, in app variants that support parking,
 * parking updates, and decides again which alert to show whenever one of them changes.
 * Subscriptions open in onAttachedToWindow and are all dropped in onDetachedFromWindow, so only an
 * attached view reacts to events. Each event stores its value in a field and then calls
 * checkIfAnAlertNeedsToBeShown. That method resolves countryInfo and runs InformationAlertRefresh
 * off the UI thread. Visibility is published on InformationAlertVisibilityBus only when it
 * changes.
 */
package nl.talririx.views

import android.content.Context
import android.location.LocationManager
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.vtrafic.app.R
import app.alerts.AppVariant
import app.status.GpsStatus as GPSConnection
import app.status.GPSConnectionManager
import app.status.InternetStatus as InternetConnection
import nl.talririx.fmcore.service.event.SubscriptionManager
import app.state.RouteIds
import app.country2.CountryLookup
import app.model.enums.UserCountries
import nl.talririx.fmcore.models.data.country.SupportedCountry
import app.utils.LoggerProvider
import nl.talririx.models.eventbuses.InformationAlertVisibilityBus
import app.drivemode.view.InformationAlertClear
import app.drivemode.view.InformationAlertCodeHandler
import app.drivemode.view.InformationAlertParkingHandler
import app.drivemode.view.InformationAlertRefresh
import nl.talririx.services.parking.bus4411Update
import org.jetbrains.anko.doAsync

class InformationAlertView : RelativeLayout {

    @JvmField var currentUserCountry: Int? = null
    @JvmField var currentInternetConnectionState: InternetConnection? = null

    /**
     * Null until the first send, so the first value sent, true or false, is always published.
     */
    private var lastSentNeedsToBeShown: Boolean? = null

    @JvmField var isParkingZoneActive = false
    private val subscriptionManager = SubscriptionManager()

    /**
     * Starts as GPS; outside edit mode, init replaces it with the current provider state.
     */
    @JvmField var gpsConnectionStatus = GPSConnection.GPS

    /**
     * Read by the country alert (AlertContentUpdater): the user's country in the supported-countries
     * configuration (CountryLookup), null when it is not there. Set before each check.
     */
    @JvmField var countryInfo: SupportedCountry? = null


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.view_information_alert, this)

        // Taken once, when the view is built; later country changes reach the view through the
        // country-changed subscription.
        currentUserCountry = RouteIds.currentId

        // Skipped in the layout editor preview, which keeps the GPS default.
        if (!isInEditMode) {
            gpsConnectionStatus = if (isGpsProviderEnabled()) {
                GPSConnection.GPS
            } else {
                GPSConnection.NO_GPS
            }
        }
    }

    /**
     * Tells only whether the GPS provider is switched on, not whether a location fix exists.
     */
    fun isGpsProviderEnabled(): Boolean {
        val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode) {
            subscriptionManager.subscriptions += GPSConnectionManager.gpsConnectionBus().subscribe {
                gpsConnectionStatus = it
                checkIfAnAlertNeedsToBeShown()
            }
            // Country changes go to InformationAlertCodeHandler, which is handed this view.
            subscriptionManager.subscriptions += app.utils.AppUtils.getCountryChangedCache().subscribe(InformationAlertCodeHandler<Any>(this))
            subscriptionManager.subscriptions += GPSConnectionManager.internetConnectionBus().subscribe {
                currentInternetConnectionState = it
                checkIfAnAlertNeedsToBeShown()
            }

            if (AppVariant.supportsParking()) {
                subscriptionManager.subscriptions += bus4411Update.subscribe(InformationAlertParkingHandler<Any>(this))
            }

            // IMPLICIT INFOBANNER UPDATE TRIGGER
            doAsync {
                // Computes the banner once on attach, off the UI thread, so it matches the current
                // state without waiting for a bus to emit.
                checkIfAnAlertNeedsToBeShown()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Drops every subscription opened on attach; attaching the view again subscribes afresh.
        subscriptionManager.unsubscribeAll()
    }

    // Empties the banner on the UI thread.
    private fun resume() {
        post(InformationAlertClear(this))
    }

    // Picks the banner to show (parking, GPS, country, internet) off the UI thread.
    private fun checkIfAnAlertNeedsToBeShown() {
        val countries = CountryLookup.getInstance(context).supportedCountryConfiguration
        // Locks the shared configuration list while searching it and takes the first entry whose
        // code maps to RouteIds.currentId, or null when none does.
        countryInfo = synchronized(countries) { countries.firstOrNull { UserCountries.fromCountryCode(it.countryCode) == RouteIds.currentId } }
        doAsync(null, InformationAlertRefresh(this))
    }

    /** A view of the inflated layout (the banner's updaters look their views up here). */
    fun findCachedView(id: Int): View? = findViewById(id)

    // Publishes the visibility only when it differs from the last published value
    private fun busInformationAlertVisibilitySend(needsToShowInformationBannerAlert: Boolean) {
        // Example: sending true, then true, then false publishes true and then false; the second
        // true is dropped.
        if (needsToShowInformationBannerAlert != lastSentNeedsToBeShown) {
            InformationAlertVisibilityBus.busInformationAlertVisibility.subject.onNext(needsToShowInformationBannerAlert)
            lastSentNeedsToBeShown = needsToShowInformationBannerAlert
        }
    }

    companion object {
        /**
         * Static wrappers let other classes run these private steps on a given view.
         */
        @JvmStatic fun resume(view: InformationAlertView) = view.resume()
        @JvmStatic fun checkIfAnAlertNeedsToBeShown(view: InformationAlertView) = view.checkIfAnAlertNeedsToBeShown()
        @JvmStatic fun busInformationAlertVisibilitySend(view: InformationAlertView, show: Boolean) =
            view.busInformationAlertVisibilitySend(show)
    }
}
