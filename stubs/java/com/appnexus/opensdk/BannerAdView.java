// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk): a banner view that serves no ads.
package com.appnexus.opensdk;

import android.content.Context;

import java.util.ArrayList;

public class BannerAdView extends AdView {

    private int autoRefreshInterval;
    private ArrayList<AdSize> adSizes = new ArrayList<>();

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAutoRefreshInterval(int autoRefreshInterval) {
        this.autoRefreshInterval = autoRefreshInterval;
    }

    public int getAutoRefreshInterval() {
        return autoRefreshInterval;
    }

    public void setAdSizes(ArrayList<AdSize> adSizes) {
        this.adSizes = adSizes;
    }

    public ArrayList<AdSize> getAdSizes() {
        return adSizes;
    }

    /** The list row came into view again: nothing is loading, so nothing resumes. */
    public void activityOnResume() {
    }

    public void activityOnDestroy() {
    }

    public void destroy() {
    }
}
