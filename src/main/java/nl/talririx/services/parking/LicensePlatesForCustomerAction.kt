/*
 * Loads one customer's license plates through the Retrofit parking service instead of a blocking
 * OkHttp call. The token and customer number come in as arguments rather than being read from
 * storage. The call is enqueued, and every outcome reaches the callback with a status and a list,
 * which is empty on any failure.
 */
package nl.talririx.services.parking

import android.content.Context
import app.services.parking.ParkingService
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.models.enums.ResponseStatus
import nl.talririx.services.parking.model.responses.Parking4411ResponseLicensePlates
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LicensePlatesForCustomerAction(private val context: Context,
                                     private val callback: (Parking4411Result<*>) -> Unit)
    : (String, String) -> (Unit) {
    override fun invoke(oauthToken: String, customerNumber: String) {
        // The Bearer prefix is added here, so callers pass the bare token.
        ParkingService.getParkingService(context)
                .getLicensePlatesForCustomer("Bearer $oauthToken", customerNumber)

                .enqueue(object : Callback<Parking4411ResponseLicensePlates> {
                    override fun onFailure(call: Call<Parking4411ResponseLicensePlates>, t: Throwable) {
                        // Any transport failure, such as a timeout or cancellation, maps to
                        // NO_RESPONSE; the Throwable itself is dropped.
                        val result = Parking4411Result(ResponseStatus.NO_RESPONSE, ArrayList<Any>())
                        callback(result)
                    }

                    override fun onResponse(call: Call<Parking4411ResponseLicensePlates>,
                                            response: Response<Parking4411ResponseLicensePlates>) {
                        // isSuccessful is true for HTTP codes 200 to 299.
                        if (response.isSuccessful) {
                            val plates = response.body()
                            if (plates != null) {
                                val result = Parking4411Result(ResponseStatus.OK, plates.content)
                                callback(result)
                            } else {
                                // A 2xx reply with no parsed body, for example a 204, reports
                                // OTHER rather than OK.
                                val result = Parking4411Result(ResponseStatus.OTHER, ArrayList<Any>())
                                callback(result)
                            }
                        } else {
                            // Every non-2xx code, 401 included, collapses to OTHER; no token
                            // status is told apart here.
                            val result = Parking4411Result(ResponseStatus.OTHER, ArrayList<Any>())
                            callback(result)
                        }
                    }
                })
    }
}
