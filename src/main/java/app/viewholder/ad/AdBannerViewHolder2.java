package app.viewholder.ad;

import android.view.View;

import app.list.base.BaseViewHolder;

import nl.talririx.models.listitems.ad.AdBannerListItem;

public abstract class AdBannerViewHolder2 extends BaseViewHolder<AdBannerListItem> {


    public AdBannerViewHolder2(View itemView) {
        super(itemView);
    }

    /**
     * A no-op: the list item's contents are never read by this holder.
     */
    @Override
    public void bind(AdBannerListItem listItem) {}
}
