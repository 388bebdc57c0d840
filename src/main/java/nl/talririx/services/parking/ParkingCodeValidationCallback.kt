/*
 * Retrofit callback that turns a parking-code validation call into a single Boolean for the given
 * lambda.
 */
package nl.talririx.services.parking

import android.content.Context
import nl.talririx.models.data.response.DefaultParkingResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ParkingCodeValidationCallback(
    private val context: Context,
    private val code: String,
    private val callback: (Boolean) -> Unit
) : Callback<DefaultParkingResponse> {

    override fun onFailure(call: Call<DefaultParkingResponse>, t: Throwable) {
        callback.invoke(false)
    }

    override fun onResponse(
        call: Call<DefaultParkingResponse>,
        response: Response<DefaultParkingResponse>
    ) {
        // isSuccessful accepts any 2xx code, so a 200 with a body still gives false here. Network
        // errors in onFailure and non-2xx answers also give false.
        if (response.isSuccessful()) {
            // The code is only valid when the server answers with 204
            val isValid = response.raw().code == 204
            callback.invoke(isValid)

        } else {
            callback.invoke(false)
        }
    }
}
