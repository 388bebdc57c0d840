/*
 * Handles the deny button of the avoidance dialog: it logs the cancellation, sends the same
 * avoidance pop up event as AcceptClickListener but with state denied, then stops the countdown
 * and dismisses the dialog without adding a route.
 */
package nl.talririx.controllers.dialogs

import android.view.View
import app.utils.AppUtils
import app.util.logging.LogHelper
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.views.nightmode.NightmodeTextView

class DenyClickListener(
    private val nightmodeTextView: NightmodeTextView,
    private val dialog: AvoidanceFullScreenDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppUtils.logFlurryEventNoParams("socrates - route advices action - cancelled")
        LogHelper.logParkingGuidance(nightmodeTextView.context, "User closed avoidance dialog")
        AppUtils.logFlurryEventWithParams(
            "avoidance pop up",
            StringParam("state", "denied"),
            StringParam("extra travel time", "${dialog.extraTravelTime} min"),
            StringParam("click time", "${dialog.clickTimeSeconds} seconden"),
            StringParam("category", if (dialog.report is Incident) "incident" else "traffic jam")
        )
        // Cancelling keeps the countdown from running on after the dialog is gone;
        // dismissAllowingStateLoss avoids an exception if the host state was already saved.
        dialog.countDownTimer?.cancel()
        dialog.dismissAllowingStateLoss()
    }
}
