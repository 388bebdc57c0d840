/*
 * The screen manages a SEPA payment method: it toggles between a loader and a verified-IBAN panel
 * and keeps the preferences and backend in step with the shown code. On resume, a started payment
 * verification makes it close this activity and open a new ParkingActivity carrying the stored
 * verification id. Otherwise, when no payment id came through the navigation arguments, it
 * restores the locally saved, decrypted SEPA code and requests the customer from the backend. With
 * a payment id, onViewCreated fetches the IBAN instead. Asynchronous callbacks and click listeners
 * receive this fragment and come back through its public methods and companion functions, most of
 * which end in assigning sepaCode.
 */
package nl.talririx.controllers.fragments.parking.payment

import core.app.common.extensions.helpers.AppHelpers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.alerts.PreferenceKeys
import app.services.parking.ParkingService
import app.dialog.confirmation.ConfirmationDialog
import app.dialogs.information.InformationDialog
import app.utils.AppUtils
import com.google.gson.Gson
import com.vtrafic.app.R
import nl.talririx.controllers.activities.parking.ParkingActivity
import nl.talririx.controllers.fragments.base.BaseFragment
import nl.talririx.models.enums.ParkingScreenType
import nl.talririx.services.parking.Parking4411Api
import nl.talririx.views.SepaFormatTextView
import nl.talririx.views.nightmode.NightmodePaymentTextView
import app.parking.creditcard.*

class ParkingAddPaymentSepaFragment: BaseFragment() {

    // Chooses between the post-verification relaunch and the normal load in onResume; nothing in
    // this class sets it, and JvmField exposes it as a plain field.
    @JvmField
    var hasStartedPaymentVerification: Boolean = false

    // The payment is created asynchronously through enqueue, and SepaPaymentCallback receives both
    // this fragment and the context.
    fun startPaymentBrowserAndDialog(context: Context) {
        ParkingService.getParkingService(context).createPayment().enqueue(SepaPaymentCallback(this, context))
    }

    override fun getPageTitle(): String = getString(R.string.payment_method)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_parking_add_payment_sepa, container, false)
    }

    override fun onResume() {
        super.onResume()

        (activity as ParkingActivity).supportActionBar?.title = getPageTitle()


        if (hasStartedPaymentVerification) {

            context?.let { context ->
                val paymentId = PreferenceKeys.fmPaymentVerificationId[context]
                // The current activity is finished before the new ParkingActivity starts, and the
                // verification id goes along under the action_payment_verification_added extra.
                activity?.finish()

                val parkingActivityIntent = Intent(context, ParkingActivity::class.java)

                parkingActivityIntent.putExtra("action_payment_verification_added" , paymentId)

                context.startActivity(parkingActivityIntent)

                // Only store the payment type when it differs from the stored value
                val paymentType = PreferenceKeys.fmPaymentType
                val screenType = ParkingScreenType.NONE
                // Both sides are compared as Gson JSON: a missing preference falls back to the
                // default value's JSON, and the write happens only when the stored JSON is not
                // NONE's JSON.
                if (PreferenceManager.getDefaultSharedPreferences(context)
                                .getString(paymentType.key, Gson().toJson(paymentType.defaultValue)) != Gson().toJson(screenType)) {
                    paymentType[context] = screenType
                }
                // The verification id is cleared only after it has been copied into the intent.
                PreferenceKeys.fmPaymentVerificationId[context] = ""
            }

        } else {

            val paymentId = paymentViewModel.paymentId

            // When the payment id is null or empty there is no IBAN to fetch by id, so the saved
            // code and the customer record are used instead.
            if (paymentId.isNullOrEmpty()) {

                context?.let { context ->
                    val savedEncryptedSepaCode = PreferenceKeys.customerSepaNumber[context]

                    // Assignment goes through the sepaCode setter, so a decrypted value that
                    // differs is both shown and sent to the backend; a null decryption result
                    // becomes an empty string.
                    savedEncryptedSepaCode?.let { sepaCode = AppHelpers.decryptString(it) ?: "" }
                }

                context?.let { context ->
                    ParkingService.getParkingService(context)
                            .getCustomer(ParkingService.getAccessToken(context))
                            .enqueue(CustomerParkingCallback(context, this))
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        // This puts the loader up first; an IBAN request follows only when a non-empty payment id
        // was passed.
        updateFromBackend(context)

        this.context?.let { context ->
            requireView().findViewById<NightmodePaymentTextView>(R.id.changeSepaNumber).setOnClickListener(IbanVerifyClickListener(this , context))

            requireView().findViewById<NightmodePaymentTextView>(R.id.removeSepaNumberView).setOnClickListener(RemovePaymentClickListener(this, view, context))

            requireView().findViewById<NightmodePaymentTextView>(R.id.changePaymentMethodView).setOnClickListener(AddCreditcardClickListener(this, view, context))
        }
    }

    // A differing value updates the view and, when it is not empty and a context exists, is sent
    // to the backend as the SEPA payment method.
    var sepaCode: String = ""
        set(value) {
            // Assigning the current value again only refreshes the view when it exists; the
            // backend call is not repeated.
            if (field != value) {
                field = value
                // setVerification calls requireView, so a differing value may only be assigned
                // while the view exists.
                setVerification(AppUtils.isNotEmpty(field))

                context?.let { context ->
                    if (AppUtils.isNotEmpty(field)) {
                        // Only letters and digits are kept, so "NL12 AB-34" becomes "NL12AB34"
                        // before it is sent.
                        val formattedSepaCode = field.asSequence().filter { it.isLetterOrDigit() }.joinToString(separator = "")
                        // Only a failed response is reported, through an information dialog; a
                        // success needs no further handling here.
                        Parking4411Api.setPaymentMethodSepa(context, null, formattedSepaCode) { result ->
                            if (!result.responseStatus.isSuccess) {
                                InformationDialog(context,
                                                  R.string.common_oops,
                                                  R.string.something_went_wrong,
                                                  R.string.common_try_again).show()
                            }
                        }

                    }
                }
            } else if (view != null) {
                setVerification(AppUtils.isNotEmpty(field))
            }
        }

    // The view is reset to unverified before the request, and PaymentIbanCallback handles the
    // answer.
    fun updateFromBackend(context: Context) {
        setVerification(false)
        paymentViewModel.paymentId?.let { paymentId ->
            val sanitizedPaymentId = if (!AppUtils.isNotEmpty(paymentId)) {
                null
            } else {
                paymentId
            }

            sanitizedPaymentId?.let {
                ParkingService.getParkingService(context).getPaymentIban(paymentId).enqueue(PaymentIbanCallback(this, context))
            }
        }
    }

    // The navArgs delegate reads the fragment's arguments on first access, so this declaration's
    // position after its uses in the class does not matter.
    private val paymentViewModel: ParkingAddPaymentSepaFragmentArgs by navArgs()

    // The retry button runs RetryPaymentAction and the close button runs DismissAndCloseAction,
    // both bound to this fragment.
    fun commonErrorDialog(context: Context) {
        ConfirmationDialog(context,
                           context.getString(R.string.common_oops),
                           context.getString(R.string.something_went_wrong),
                           false,
                           context.getString(R.string.common_try_again),
                           context.getString(R.string.action_close),
                           RetryPaymentAction(context, this),
                           DismissAndCloseAction(this)).show()
    }

    // The text view gets sepaCode only in the verified case. The flag is then stored in
    // fmIbanVerified whenever a context is attached, in both cases.
    fun setVerification(verified: Boolean) {
        if (verified) {
            requireView().findViewById<LinearLayout>(R.id.loaderContainer).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.verifiedPaymentContainer).visibility = View.VISIBLE
            requireView().findViewById<SepaFormatTextView>(R.id.sepaNumber).text = sepaCode
            requireView().findViewById<TextView>(R.id.ibanVerified).visibility = View.VISIBLE
            requireView().findViewById<SepaFormatTextView>(R.id.sepaNumber).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.loaderContainer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.ibanVerified).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.verifiedPaymentContainer).visibility = View.GONE
            requireView().findViewById<SepaFormatTextView>(R.id.sepaNumber).visibility = View.GONE
        }

        context?.let { context ->
            PreferenceKeys.fmIbanVerified[context] = verified
        }
    }

    // When the fragment has no context, the method returns without showing anything.
    fun showErrorDialog() {
        val context = context ?: return
        ConfirmationDialog(context,
                           context.getString(R.string.common_oops),
                           context.getString(R.string.no_paymeny_yet_dialog_description),
                           false,
                           context.getString(R.string.common_try_again),
                           context.getString(R.string.action_close),
                           SepaRetryDialogHandler(this, context),
                           SepaCancelHandler(this)).show()
    }

    companion object {
        // The payment callbacks in app.parking.creditcard reach the screen through these.
        @JvmStatic fun startPaymentBrowserAndDialog(fragment: ParkingAddPaymentSepaFragment, context: Context) = fragment.startPaymentBrowserAndDialog(context)

        /**
         * This does exactly the same as startPaymentBrowserAndDialog.
         */
        @JvmStatic fun openIbanVerification(fragment: ParkingAddPaymentSepaFragment, context: Context) = fragment.startPaymentBrowserAndDialog(context)

        /**
         * A null IBAN becomes the empty string, so the setter leaves the screen in the loader
         * state.
         */
        @JvmStatic fun showIban(fragment: ParkingAddPaymentSepaFragment, iban: String?) { fragment.sepaCode = iban ?: "" }

        @JvmStatic fun showVerificationError(fragment: ParkingAddPaymentSepaFragment, context: Context) = fragment.commonErrorDialog(context)

        /**
         * Retrying reruns updateFromBackend, so the loader shows again before the IBAN is
         * requested.
         */
        @JvmStatic fun retryVerification(fragment: ParkingAddPaymentSepaFragment, context: Context) = fragment.updateFromBackend(context)

        /**
         * This dialog uses the no-payment-yet text, with SepaRetryDialogHandler and
         * SepaCancelHandler as its two buttons.
         */
        @JvmStatic fun showPaymentNotFound(fragment: ParkingAddPaymentSepaFragment) = fragment.showErrorDialog()
    }
}
