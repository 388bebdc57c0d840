/*
 * Logs the outcome of an email change request and does nothing else: no UI is touched and no
 * result is passed on.
 */
package app.parking.onboarding.register;

import nl.talririx.models.data.response.DefaultParkingResponse;

import app.log.LogUtil;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmailChangeCallback implements Callback<DefaultParkingResponse> {
    @Override
    public void onResponse(Call<DefaultParkingResponse> call, Response<DefaultParkingResponse> response) {
        if(call == null) {Intrinsics.checkNotNullParameter(null, "call"); throw null;}
        if(response == null) {Intrinsics.checkNotNullParameter(null, "response"); throw null;}

        // Successful replies are ignored. An unsuccessful one logs the HTTP status code and
        // message from the raw response, for example "...: 400, Bad Request".
        if(!response.isSuccessful()) {
            //Log error
            LogUtil.logError(new StringBuilder()
                    .append("[4411] Error while changing e-mailaddress: ")
                    .append(response.raw().code())
                    .append(", ")
                    .append(response.raw().message())
                    .toString());
        }
    }

    @Override
    //Internet failure etc
    public void onFailure(Call<DefaultParkingResponse> call, Throwable t) {
        // A network failure logs the throwable's string form; as with unsuccessful replies, the
        // caller is not notified.
        if(call == null) {Intrinsics.checkNotNullParameter(null, "call"); throw null;}
        if(t == null) {Intrinsics.checkNotNullParameter(null, "t"); throw null;}

        //Log error
        LogUtil.logError("[4411] Failed changing e-mailaddress: " + t);
    }
}
