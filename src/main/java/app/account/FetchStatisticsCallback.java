/*
 * Handles the result of a Parse cloud call that fetches user statistics. The result text is parsed
 * with Gson into StatisticsData and handed to AlertPlayer, and the clearSession flag is passed to
 * AchievementManager before RESULT_OK is reported. Any error, from Parse or from parsing, reports
 * ERROR_OTHER instead. Whatever the outcome, when clearSession is set the route ids are applied to
 * AlertPlayer afterwards.
 */
package app.account;

import android.content.Context;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import nl.talririx.fmcore.models.data.statistics.StatisticsData;
import nl.talririx.models.enums.AccountActionResult;

import app.achievement.AchievementManager;
import app.log.LogUtil;
import app.state.RouteIds;
import app.trip.updates.AlertPlayer;
import app.ui.account2.AccountActionListener;

public final class FetchStatisticsCallback<T> implements FunctionCallback {
    public final Context context;
    public final boolean clearSession;
    public final AccountActionListener listener;

    public FetchStatisticsCallback(
            Context context,
            boolean clearSession,
            AccountActionListener listener
    ) {
        this.context = context;
        this.clearSession = clearSession;
        this.listener = listener;
    }

    @Override
    public void done(Object result, Throwable t) {
        done(result, (ParseException)t);
    }

    @Override
    public final void done(Object result, ParseException e) {
        if (e == null) {
            try {
                // A null result throws here and is caught below, which gives ERROR_OTHER.
                String json = result.toString();
                final StatisticsData statisticsData = new Gson().fromJson(json, StatisticsData.class);

                AlertPlayer.instance.setStatistics(context, statisticsData);
                AchievementManager.getInstance(context).setClearSession(clearSession);

                if (listener != null) listener.onAccountActionResult(AccountActionResult.RESULT_OK);

            } catch (Exception ex) {
                LogUtil.logError$default(null, String.format("[TripStatistics] Exception while parsing statistics data: %s", ex), ex, 1);
                if (listener != null) listener.onAccountActionResult(AccountActionResult.ERROR_OTHER);
            }
        } else {
            ParseUtil.logParseException(context, e, "fetchStatistics");
            if (listener != null) listener.onAccountActionResult(AccountActionResult.ERROR_OTHER);
        }

        if (clearSession) {
            // Runs after the listener has been told. The current id is set first and then replaced
            // by the tag when one is present, so with a tag the tag is the last value set.
            AlertPlayer.instance.setRouteId(context, RouteIds.currentId);
            String tag = RouteIds.tag;
            if (tag != null)
                AlertPlayer.instance.setRouteId(context, tag);
        }
    }

}
