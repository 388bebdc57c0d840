/*
 * Banner holder whose placement key is the id that getPlacementId gives for "secondary".
 */
package app.viewholder.ad;

import android.view.ViewGroup;

public final class AdSecondaryBannerViewHolder extends AdBannerViewHolder {

    /**
     * Resolved once per instance, then returned unchanged by every getPlacementKey call.
     */
    public final String label = getPlacementId("secondary");


    public AdSecondaryBannerViewHolder(ViewGroup parent) {
        super(parent);
    }


    @Override
    public String getPlacementKey() {
        return label;
    }
}
