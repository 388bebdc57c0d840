/*
 * Handles the yes/no answer from the suggestion dialog, then logs an event with the answer as
 * "yes" or "no".
 */
package nl.talririx.controllers.fragments.route

import android.content.Context

import app.dialog.lfk.SuggestionDialog
import app.route.parking.SendVoucherAction
import app.navigation.routeparts.RouteAnalyzer
import app.utils.AppUtils

import nl.talririx.fmcore.data.model.StringParam

import org.jetbrains.anko.doAsync

internal class SuggestionAnswerHandler(val dialog: SuggestionDialog, val fragment: RouteSelectFragment, val context: Context, val text: String, val route: RouteAnalyzer) : (Boolean) -> Unit {

    override fun invoke(accepted: Boolean) {

        if (accepted) {
            // On yes, the dialog stays open and SendVoucherAction runs in the background through
            // doAsync, given this handler.
            dialog.doAsync { SendVoucherAction(this@SuggestionAnswerHandler).invoke(this) }
        } else {
            // On no, the dialog is closed first and then the currently selected route starts.
            dialog.dismiss()
            RouteSelectFragment.startCurrentSelectedRoute(fragment)
        }
        AppUtils.logFlurryEventWithParams("lfk - suggestion - answered", StringParam("answer", if (accepted) "yes" else "no"))

    }

}
