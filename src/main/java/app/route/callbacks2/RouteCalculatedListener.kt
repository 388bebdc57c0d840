/*
 * Handles the result of a route calculation. When at least one route analyzer comes back, the
 * first one becomes the current route. A traffic jam report is then built from fixed values and
 * the constructor's points, stored as the current report and as AreaReportManager's test report,
 * and the report manager is refreshed. onRouteCalculated does nothing.
 */
package app.route.callbacks2

import android.content.Context
import app.config.AppConfig
import app.data.manager.ReportDataManagerImpl
import app.data.reports.ReportFactory
import app.inarea.AreaReportManager
import app.model.enums.UserCountries
import app.navigation.routeparts.RouteAnalyzer
import app.route.callbacks.RouteCalculationCallback
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.CalculateRouteResponse

class RouteCalculatedListener(private val context: Context, private val points: List<LatLng>): RouteCalculationCallback
{
    override fun onRoutesCalculated(responseType: CalculateRouteResponse, routeAnalyzers: MutableList<RouteAnalyzer>?, request: CalculateRouteRequest)
    {
        // A null list or an empty list leaves all state unchanged.
        if(routeAnalyzers != null)
        {
            // Despite its name, this holds the first RouteAnalyzer, not a coordinate.
            val firstLatLng = routeAnalyzers.firstOrNull()

            if(firstLatLng != null)
            {
                val currentConfig = AppConfig.getRouteManager(context)
                currentConfig.setCurrentRoute(firstLatLng)

                val country = UserCountries.getUserCountry()

                // All values except the country and the points are fixed literals. The points are
                // spread in as varargs, in their list order.
                val tj = ReportFactory.createTrafficJam(country, 100f, TrafficJam.TrafficJamStatus.SAME, 10, 5, 5, 1, "test road", "test direction", "test plaats", "", *(points.toTypedArray()))
                ReportDataManagerImpl.getInstance(context).currentReport = tj
                AreaReportManager.testReport = tj
                // The refresh runs last, after the report has been set in both places.
                AppConfig.getReportManager(context).refresh()
            }
        }
    }

    override fun onRouteCalculated(responseType: CalculateRouteResponse, firstRouteAnalyzer: RouteAnalyzer?, requestSettings: CalculateRouteRequest)
    {

    }
}
