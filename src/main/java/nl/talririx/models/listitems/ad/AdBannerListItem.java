package nl.talririx.models.listitems.ad;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * An ad banner row in a report list: the primary banner (view type 14) or the secondary one (13),
 * and whether the list is on screen, so that the banner should load its ad.
 */
public final class AdBannerListItem implements BaseListItem {
    public final boolean secondary;
    public final boolean loadAd;

    public AdBannerListItem(boolean secondary, boolean loadAd) {
        this.secondary = secondary;
        this.loadAd = loadAd;
    }

    public final boolean shouldLoadAd() {
        return loadAd;
    }

    @Override
    public int getItemViewType() {
        return secondary ? 13 : 14;
    }

    @Override
    public int getItemId() {
        return getItemViewType();
    }

    @Override
    public int getContentHash() {
        return getItemViewType() * 2 + (loadAd ? 1 : 0);
    }
}
