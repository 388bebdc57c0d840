/*
 * Handles the result of the Parse cloud call that redeems stored rewards and reports it through
 * onResult as result text and error code, exactly one of them non-null. Success overwrites the
 * stored open rewards with an empty string and passes result.toString() with a null code. Failure
 * passes null with the Parse error code; a code of 400 also overwrites the stored rewards and logs
 * rewardsInfo with the event.
 */
package app.account;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.alerts.PreferenceKeys;
import app.util.logging.LogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RedeemRewardsCallback<T> implements FunctionCallback {
    public final Context context;
    public final Function2<String, Integer, Unit> onResult;
    public final String rewardsInfo;

    public RedeemRewardsCallback(
            Context context,
            Function2<String, Integer, Unit> onResult,
            String rewardsInfo
    ) {
        this.context = context;
        this.onResult = onResult;
        this.rewardsInfo = rewardsInfo;
    }

    @Override
    public void done(Object result, Throwable t) {
        done(result, (ParseException)t);
    }

    @Override
    public final void done(Object result, ParseException e) {
        if (e == null) {
            PreferenceKeys.openRewards.set(context, "");

            LogHelper.logEvent(LogHelper.INSTANCE, context, "User has redeemed their rewards", null, 4);
            onResult.invoke(result.toString(), null);
        } else {
            // Only 400 clears the rewards; any other error code leaves them stored.
            if (e.getCode() == 400) {
                PreferenceKeys.openRewards.set(context, "");

                LogHelper.logEvent(LogHelper.INSTANCE, context, "User tried to send incorrect data while redeeming PRO, clearing all rewards: " + rewardsInfo, null, 4);
            }

            ParseUtil.logParseException(context, e, "redeemRewards");
            onResult.invoke(null, e.getCode());
        }
    }
}
