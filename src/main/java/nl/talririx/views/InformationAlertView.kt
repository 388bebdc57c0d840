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
import app.utils.LoggerProvider
import nl.talririx.models.eventbuses.InformationAlertVisibilityBus
import nl.talririx.services.parking.bus4411Update
import org.jetbrains.anko.doAsync

class InformationAlertView : RelativeLayout {

    private var currentUserCountry: Int? = null
    private var currentInternetConnectionState: InternetConnection? = null

    /**
     * Null until the first publish, so the first evaluation always sends, whichever value it has.
     */
    private var lastSentNeedsToBeShown: Boolean? = null

    private var isParkingZoneActive = false
    private val subscriptionManager = SubscriptionManager()

    private var gpsConnectionStatus = GPSConnection.GPS


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.view_information_alert, this)

        currentUserCountry = RouteIds.currentId

        // The layout editor preview has no location service, so the default GPS state stays and no
        // alert shows there.
        if (!isInEditMode) {
            gpsConnectionStatus = if (isGpsProviderEnabled()) {
                GPSConnection.GPS
            } else {
                GPSConnection.NO_GPS
            }
        }
    }

    private fun isGpsProviderEnabled(): Boolean {
        val lm: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode) {
            subscriptionManager.subscriptions += GPSConnectionManager.gpsConnectionBus().subscribe {
                gpsConnectionStatus = it
                checkIfAnAlertNeedsToBeShown()
            }
            subscriptionManager.subscriptions += app.utils.AppUtils.getCountryChangedCache().subscribe {
                currentUserCountry = it
                checkIfAnAlertNeedsToBeShown()
            }
            subscriptionManager.subscriptions += GPSConnectionManager.internetConnectionBus().subscribe {
                currentInternetConnectionState = it
                checkIfAnAlertNeedsToBeShown()
            }

            if (AppVariant.isRoadClubOrMain()) {
                subscriptionManager.subscriptions += bus4411Update.subscribe {
                    checkIfAnAlertNeedsToBeShown()
                }
            }

            // IMPLICIT INFOBANNER UPDATE TRIGGER
            doAsync {
                // Publishes the current state once on every attach, even before any bus emits.
                resume()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Dropping every subscription here keeps a later reattach from adding a second set of
        // listeners.
        subscriptionManager.unsubscribeAll()
    }

    private fun resume() {
        // Posting runs the send on the UI thread, so reads and writes of lastSentNeedsToBeShown
        // from different bus callbacks happen one at a time.
        post {
            // Only the GPS state decides the value; the other subscriptions just trigger a fresh
            // evaluation.
            busInformationAlertVisibilitySend(gpsConnectionStatus == GPSConnection.NO_GPS)
        }
    }

    private fun checkIfAnAlertNeedsToBeShown() {
        doAsync {
            resume()
        }
    }

    // Publishes the visibility only when it differs from the last published value
    private fun busInformationAlertVisibilitySend(needsToShowInformationBannerAlert: Boolean) {
        if (needsToShowInformationBannerAlert != lastSentNeedsToBeShown) {
            InformationAlertVisibilityBus.busInformationAlertVisibility.subject.onNext(needsToShowInformationBannerAlert)
            lastSentNeedsToBeShown = needsToShowInformationBannerAlert
        }
    }
}
