/*
 * Sets "sepa" with the given IBAN as the customer's parking payment method through the Retrofit
 * parking service. It is invoked with a customer number and an OAuth token and queues the call
 * asynchronously. On Android, Retrofit delivers the callback on the main thread, so results go
 * straight to the lambda. A successful call stores the method and the IBAN, encrypted, in
 * preferences.
 */
package nl.talririx.services.parking

import core.app.common.extensions.helpers.AppHelpers
import android.content.Context
import app.alerts.PreferenceKeys
import app.utils.AppUtils
import app.services.parking.ParkingService
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.models.data.response.DefaultParkingResponse
import nl.talririx.models.enums.ResponseStatus

class SetPaymentMethodSepaTask(
    private val context: Context,
    private val iban: String,
    private val callback: (Parking4411Result<Any?>) -> Unit
) : (String, String) -> Unit {

    override operator fun invoke(customerNumber: String, oauthToken: String) {
        val call = ParkingService
            .getParkingService(context)
            .setPaymentMethod("Bearer $oauthToken", customerNumber, iban, "sepa")

        call.enqueue(object : retrofit2.Callback<DefaultParkingResponse> {
            override fun onFailure(call: retrofit2.Call<DefaultParkingResponse>, t: Throwable) {
                Parking4411Api.logApiCall("setPaymentMethodSepa", call, null, t)

                // Transport errors and exceptions end up here; they are logged without a response
                // and mapped to OTHER.
                val res = ResponseStatus.OTHER

                val result = Parking4411Result<Any?>(res, "")
                callback.invoke(result)
            }

            override fun onResponse(
                call: retrofit2.Call<DefaultParkingResponse>,
                response: retrofit2.Response<DefaultParkingResponse>
            ) {

                // Any 2xx answer counts as success. Other codes are logged with their response and
                // reported as OTHER, and the stored preferences are left unchanged.
                if (response.isSuccessful) {
                    PreferenceKeys.customerPaymentMethod.putString(context, AppHelpers.encryptString("sepa"))
                    PreferenceKeys.customerSepaNumber.putString(context, AppHelpers.encryptString(iban))
                    val res = ResponseStatus.OK
                    val result = Parking4411Result<Any?>(res, "")
                    callback.invoke(result)

                } else {
                    Parking4411Api.logApiCall("setPaymentMethodSepa", call, response)

                    val res = ResponseStatus.OTHER
                    val result = Parking4411Result<Any?>(res, "")
                    callback.invoke(result)
                }
            }

        }
        )
    }
}
