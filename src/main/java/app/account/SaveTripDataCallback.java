/*
 * Handles the result of the Parse cloud call that saves trip data. Success is judged only by the
 * result: it must be a HashMap whose success entry equals true, so a reply without that entry, or
 * any other result type, counts as failure even when no exception was raised. The listener then
 * gets ERROR_OTHER, and the exception and raw result are logged.
 */
package app.account;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

import nl.talririx.models.enums.AccountActionResult;

import app.log.LogUtil;
import app.ui.account2.AccountActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class SaveTripDataCallback<T> implements FunctionCallback {
    public final AccountActionListener listener;
    public final Context context;

    public SaveTripDataCallback(
            AccountActionListener listener,
            Context context
    ) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void done(Object result, Throwable t) {
        done(result, (ParseException)t);
    }

    @Override
    public final void done(Object result, ParseException e) {
        // Any non-map result, including null, becomes null here and takes the failure branch.
        HashMap resultHashMap = !(result instanceof HashMap) ? null : (HashMap)result;

        // areEqual compares with a boxed true, so a success value of the string "true" does not
        // count as success.
        if (resultHashMap != null && Intrinsics.areEqual(resultHashMap.get("success"), true)) {
            LogUtil.logInfo$default(null, "[TripStatistics] Successfully saved trip data.", 1);
            if (listener != null) listener.onAccountActionResult(AccountActionResult.RESULT_OK);
        } else {
            if (listener != null) listener.onAccountActionResult(AccountActionResult.ERROR_OTHER);

            ParseUtil.logParseException(context, e, "saveTripData");
            LogUtil.logInfo$default(null, String.format("[TripStatistics] Error while saving trip data: %s", result), 1);
        }
    }
}
