package app.analytics;

import android.content.Context;

/**
 * AnalyticsTracker that is created with the Context it works with.
 */
public final class ContextAnalyticsTracker extends AnalyticsTracker
{
    public Context appContext;

    /**
     * Both fields hold the same Context, and the parent reads only context.
     */
    public ContextAnalyticsTracker(final Context context)
    {
        super();
        this.appContext = context;
        this.context = context;
    }

}
