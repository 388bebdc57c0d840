package app.parking.onboarding.register;

import nl.talririx.models.data.response.DefaultParkingResponse;

import app.log.LogUtil;

import s0.v.c.k;

import y1.d;
import y1.f;
import y1.f0;

/**
 * Only logs. It shows no UI and reports no result to the caller.
 */
public final class EmailChangeCallback implements f<DefaultParkingResponse> {
    @Override
    public void onResponse(d<DefaultParkingResponse> call, f0<DefaultParkingResponse> response) {
        if(call == null) {k.a("call"); throw null;}
        if(response == null) {k.a("response"); throw null;}

        // Logs fields c and d of response.a so the failure can be traced.
        if(!response.a()) {
            //Log error
            LogUtil.logError(new StringBuilder()
                    .append("[4411] Error while changing e-mailaddress: ")
                    .append(response.a.c)
                    .append(", ")
                    .append(response.a.d)
                    .toString());
        }
    }

    @Override
    //Internet failure etc
    public void onFailure(d<DefaultParkingResponse> call, Throwable t) {
        if(call == null) {k.a("call"); throw null;}
        if(t == null) {k.a("t"); throw null;}

        //Log error
        LogUtil.logError("[4411] Failed changing e-mailaddress: " + t);
    }
}
