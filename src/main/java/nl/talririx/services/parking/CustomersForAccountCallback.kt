/*
 * Turns the Retrofit outcome of the customers-for-account call into a single Parking4411Result
 * handed to a lambda, so callers never handle Retrofit types. Network failures map to NO_RESPONSE,
 * and HTTP errors and empty bodies map to OTHER. Only a successful response with a body yields OK
 * with its content.
 */
package nl.talririx.services.parking

import android.content.Context

import java.util.ArrayList

import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.models.data.response.CustomerParkingResponse
import nl.talririx.models.enums.ResponseStatus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomersForAccountCallback(private val context: Context, private val callback: (Parking4411Result<Any>) -> Unit): Callback<CustomerParkingResponse> {
  override fun onFailure(call: Call<CustomerParkingResponse>, t: Throwable) {

    // An empty list rather than null lets callers iterate the content without a null check.
    val responseObject = Parking4411Result(ResponseStatus.NO_RESPONSE, ArrayList<Any>())
    callback(responseObject)
  }

  override fun onResponse(call: Call<CustomerParkingResponse>, response: Response<CustomerParkingResponse>) {
    if (response.isSuccessful) {
      response.body()?.let {
        val responseObject = Parking4411Result(ResponseStatus.OK, it.content)
        callback(responseObject)
      } ?: run {
        val responseObject = Parking4411Result(ResponseStatus.OTHER, ArrayList<Any>())
        callback(responseObject)
      }
    } else {
      val responseObject = Parking4411Result(ResponseStatus.OTHER, ArrayList<Any>())
      callback(responseObject)
    }
  }
}
