/*
 * Adapts a Retrofit callback for a single-location lookup into a plain Kotlin function that
 * receives a Parking4411Result. A response yields OK only when Retrofit reports success and the
 * raw HTTP code is exactly 200, and its content may still be null. Network failures and all other
 * responses collapse into OTHER with no location.
 */
package nl.talririx.services.parking

import android.content.Context
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.models.enums.ResponseStatus
import nl.talririx.services.parking.model.common.Parking4411Location
import nl.talririx.services.parking.model.responses.Parking4411ResponseSingleLocation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocationDetailsCallback(private val context: Context, private val locationCode: String, private val callback: (Parking4411Result<Parking4411Location?>) -> Unit) : Callback<Parking4411ResponseSingleLocation> {

    override fun onFailure(call: Call<Parking4411ResponseSingleLocation>, t: Throwable) {
        callback.invoke(Parking4411Result(ResponseStatus.OTHER, null))
    }

    override fun onResponse(call: Call<Parking4411ResponseSingleLocation>, response: Response<Parking4411ResponseSingleLocation>) {
        if (response.isSuccessful) {
            // isSuccessful also accepts other 2xx codes such as 204, and those fall to the OTHER
            // branch here.
            if (response.raw().code == 200) {
                callback.invoke(Parking4411Result(ResponseStatus.OK, response.body()?.content))
            } else {
                callback.invoke(Parking4411Result(ResponseStatus.OTHER, null))
            }
        } else {
            callback.invoke(Parking4411Result(ResponseStatus.OTHER, null))
        }
    }
}
