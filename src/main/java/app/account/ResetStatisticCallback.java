/*
 * Handles the Parse cloud call that resets one user statistic, chosen by statistic. On success it
 * clears the matching local value and publishes zero on that statistic's StatisticsBus subject so
 * subscribers receive the reset value. On failure it only logs the exception, leaving the local
 * value untouched.
 */
package app.account;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import nl.talririx.fmcore.models.enums.UserStatistic;
import nl.talririx.fmcore.models.eventbuses.StatisticsBus;

import app.alert.PreferenceKeys;

public final class ResetStatisticCallback<T> implements FunctionCallback {
    public final Context context;
    public final UserStatistic statistic;

    public ResetStatisticCallback(
            Context context,
            UserStatistic statistic
    ) {
        this.context = context;
        this.statistic = statistic;
    }

    @Override
    public void done(Object result, Throwable t) {
        done(result, (ParseException)t);
    }

    @Override
    public final void done(Object result, ParseException e) {
        if (e == null) {
            // ordinal 0: zero-to-hundred time, ordinal 1: highest speed
            int ordinal = statistic.ordinal();
            // Any ordinal other than 0 or 1 changes nothing locally.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    PreferenceKeys.fmProHighestSpeed.putInt(context, 0);
                    StatisticsBus.getBusHighestSpeedChanged().subject.onNext(0);
                }
            } else {
                // This statistic is kept as a float in preferences but published as a long zero,
                // while highest speed uses an int.
                PreferenceKeys.fmProZeroToHundred.putFloat(context, 0.0F);
                StatisticsBus.getBusZeroToHundredChanged().subject.onNext(0L);
            }
        } else {
            ParseUtil.logParseException(context, e, "resetStatistic");
        }
    }
}
