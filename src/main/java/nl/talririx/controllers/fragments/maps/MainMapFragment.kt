package nl.talririx.controllers.fragments.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cits.CitsUtilKt
import app.config.AppConfig
import app.dialog.parking.ParkingGuidanceTripDialog
import com.vtrafic.app.R
import nl.talririx.controllers.fragments.base.BaseFragment
import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment
import nl.talririx.controllers.fragments.signal.SignalElneTroFragment
import nl.talririx.controllers.fragments.signal.SignalIncidentFragment
import nl.talririx.controllers.fragments.signal.SignalSpeedTrapFragment
import nl.talririx.controllers.fragments.signal.SignalTrafficJamFragment
import nl.talririx.controllers.fragments.signal.SignalWelreNixFragment
import nl.talririx.controllers.fragments.signal.cits.SignalCitsBridgeClosedFragment
import nl.talririx.controllers.fragments.signal.cits.SignalCitsSpeedAdviceFragment
import nl.talririx.controllers.fragments.signal.cits.SignalCitsWeatherFragment
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.ElneTro
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.data.model.reports.WelreNix
import nl.talririx.fmcore.models.data.cits.CitsWeather
import nl.talririx.fmcore.models.eventbuses.AlertStatus
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.models.eventbuses.ParkingGuidanceOnTripBus

/**
 * A screen that holds the map fragment as a child, with the parking layout (R.id.parkingMapLayout)
 * over it; the map fragment looks the parking views up through this parent. The report ahead that
 * the alert engine alerts gets its signal card (R.id.signalContainer) while it shows; the map moves
 * its camera aside then (AppNotificationBus.getLandscapeSignalActive()). A parking proposed on the trip
 * (ParkingGuidanceOnTripBus) is asked in ParkingGuidanceTripDialog.
 */
open class MainMapFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_main_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map, from the configuration.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.mainMapFragmentContainer, AppConfig.getInstance().mapFragment).commit()
        }
    }

    /** The report whose card showed last: each alerted report gets its card once. */
    private var signalReport: BaseReport? = null

    override fun onStart() {
        super.onStart()
        addSubscription(AppNotificationBus.getBusAlertedReports().subscribe { onAlertedReports(it) })
        // On a trip the parking guidance task (ParkingGuidanceTask) proposes another parking when the advised one fills up.
        addSubscription(ParkingGuidanceOnTripBus.INSTANCE.busParkingGuidanceOnTrip.subscribe { event ->
            ParkingGuidanceTripDialog(requireContext()).apply { parkingGuidanceEvent = event }.show()
        })
    }

    /** The first alerted report gets its card; the card closes itself, or when the alert ends or is dismissed. */
    fun onAlertedReports(alerted: Collection<AlertedReport>) {
        val active = alerted.filter { it.status == AlertStatus.ACTIVE }.map { it.report }
        val shown = childFragmentManager.findFragmentById(R.id.signalContainer) as BaseSignalFragment<*>?
        shown?.listener = closeSignal // a card restored with the screen closes here too
        if (shown != null && shown.currentReport !in active) closeSignal.onTriggered()
        if (childFragmentManager.findFragmentById(R.id.signalContainer) != null) return
        // the engine lists its reports by priority: the first one that has a card
        val ahead = active.firstOrNull { signalFragmentFor(it) != null }
        if (ahead == null || ahead == signalReport) return
        @Suppress("UNCHECKED_CAST")
        val card = signalFragmentFor(ahead) as BaseSignalFragment<BaseReport>
        card.currentReport = ahead
        card.listener = closeSignal
        signalReport = ahead
        childFragmentManager.beginTransaction().replace(R.id.signalContainer, card).commitNowAllowingStateLoss()
        AppNotificationBus.getLandscapeSignalActive().emit(true)
    }

    private fun signalFragmentFor(report: BaseReport): BaseSignalFragment<*>? = when {
        report is SpeedTrap -> SignalSpeedTrapFragment()
        report is WelreNix -> SignalWelreNixFragment()
        report is ElneTro -> SignalElneTroFragment()
        report is TrafficJam -> SignalTrafficJamFragment()
        report is Incident -> SignalIncidentFragment()
        CitsUtilKt.isCitsBridgeClosed(report) -> SignalCitsBridgeClosedFragment()
        CitsUtilKt.isCitsSpeedAdvice(report) -> SignalCitsSpeedAdviceFragment()
        report is CitsWeather -> SignalCitsWeatherFragment()
        else -> null
    }

    private val closeSignal = BaseSignalFragment.Callback {
        val card = childFragmentManager.findFragmentById(R.id.signalContainer) ?: return@Callback
        childFragmentManager.beginTransaction().remove(card).commitNowAllowingStateLoss()
        AppNotificationBus.getLandscapeSignalActive().emit(false)
    }
}
