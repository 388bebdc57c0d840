/*
 * Accepts the avoidance route from AvoidanceFullScreenDialog: within AppUtils.applyIfBothNonNull
 * over the view context and the dialog's destination, it logs analytics, marks rerouting active,
 * submits the dialog's origin and report, and adds the destination as a route. The timer cancel
 * and dismissal run after that block on every click.
 */
package nl.talririx.controllers.dialogs

import android.view.View
import android.widget.TextView
import app.utils.AppUtils
import app.util.logging.LogHelper
import app.dialogs.ReportSubmitAction
import app.navigation2.MapboxNavigationManagerImpl
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.data.model.reports.Incident

class AcceptClickListener(
    private val textView: TextView,
    private val dialog: AvoidanceFullScreenDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppUtils.applyIfBothNonNull(textView.context, dialog.destination) { context, route ->
            AppUtils.logFlurryEventNoParams("socrates - route advices action - started")
            (MapboxNavigationManagerImpl.getInstance(context) as MapboxNavigationManagerImpl).socratesRerouteIsActive = true
            AppUtils.applyIfBothNonNull(
                dialog.origin,
                dialog.report,
                ReportSubmitAction(context)
            )
            LogHelper.logParkingGuidance(context, "User accepted the avoidance route")

            AppUtils.logFlurryEventWithParams(
                "avoidance pop up",
                StringParam("state", "accepted"),
                StringParam("extra travel time", "${dialog.extraTravelTime} min"),
                StringParam("click time", "${dialog.clickTimeSeconds} seconden"),
                StringParam("category", if (dialog.report is Incident) "incident" else "traffic jam")
            )

            MapboxNavigationManagerImpl.getInstance(context).addRoute(route)
        }
        dialog.countDownTimer?.cancel()
        dialog.dismissAllowingStateLoss()
    }
}
