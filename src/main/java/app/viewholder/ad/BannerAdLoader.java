/*
 * Sets up the owner's AppNexus BannerAdView and starts a load when run. It sets the owner's
 * placement key, then a list of accepted ad sizes that depends on screen density. The load request
 * is sent last, so it uses both settings.
 */
package app.viewholder.ad;

import android.content.res.Resources;

import com.appnexus.opensdk.AdSize;
import com.appnexus.opensdk.BannerAdView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdLoader implements Runnable {

    public final AdBannerViewHolder owner;

    @Override
    public final void run() {
        BannerAdView bannerAdView = owner.getBannerAdView();
        bannerAdView.setPlacementID(owner.getPlacementKey());

        Resources resources = owner.getBannerAdView().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "bannerAdView.resources");
        // For example, a 160 dpi screen gets only the two 320-wide strips, and a 240 dpi screen
        // also gets the three larger sizes.
        int densityDpi = resources.getDisplayMetrics().densityDpi;

        ArrayList<AdSize> adSizes = new ArrayList<>();
        adSizes.add(new AdSize(320, 50));
        adSizes.add(new AdSize(320, 100));

        // Larger ad sizes are only offered on high-density screens
        if (densityDpi >= 240) {
            adSizes.add(new AdSize(320, 250));
            adSizes.add(new AdSize(320, 240));
            adSizes.add(new AdSize(300, 250));
        }
        bannerAdView.setAdSizes(adSizes);
        // Must come after setPlacementID and setAdSizes, or the request would go out without them.
        bannerAdView.loadAd();
    }

    public BannerAdLoader(AdBannerViewHolder adBannerViewHolder) {
        this.owner = adBannerViewHolder;
    }
}
