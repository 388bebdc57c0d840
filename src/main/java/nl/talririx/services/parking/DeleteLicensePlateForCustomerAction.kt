/*
 * Deletes a licence plate from a customer through the Retrofit ParkingService, receiving the OAuth
 * token and customer number as invocation arguments instead of reading them itself. The call is
 * enqueued asynchronously. Both outcomes are logged through Parking4411Api.logApiCall before the
 * callback receives a Boolean.
 */
package nl.talririx.services.parking

import android.content.Context

import app.services.parking.ParkingService

import nl.talririx.models.data.response.DefaultParkingResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteLicensePlateForCustomerAction(private val context: Context, private val licensePlate: String, private val callback: (Boolean) -> Unit) : (String, String) -> Unit {
  override fun invoke(oauthToken: String, customerNumber: String) {
    ParkingService.getParkingService(context)
        .deleteLicensePlate("Bearer $oauthToken", customerNumber, licensePlate).enqueue(object: Callback<DefaultParkingResponse> {
          // Transport failures pass the throwable to the logger along with a null response.
          override fun onFailure(call: Call<DefaultParkingResponse>, t: Throwable) {
            Parking4411Api.logApiCall("deleteLicensePlateForCustomer", call, null, t)
            callback(false)
          }

          override fun onResponse(call: Call<DefaultParkingResponse>, response: Response<DefaultParkingResponse>) {
            Parking4411Api.logApiCall("deleteLicensePlateForCustomer", call, response, null)
            // Only the HTTP status decides success; the body is never read, so a successful status
            // with an error payload still reports true.
            callback(response.isSuccessful)
          }
        })
  }
}
