/*
 * Base for ad banner rows in the list. Its bind does nothing, so the row reads no data from its
 * AdBannerListItem.
 */
package app.viewholder.ad;

import android.view.View;

import app.list.base.BaseViewHolder;

import nl.talririx.models.listitems.ad.AdBannerListItem;

public abstract class BaseAdBannerViewHolder extends BaseViewHolder<AdBannerListItem> {


    public BaseAdBannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AdBannerListItem listItem) {}
}
