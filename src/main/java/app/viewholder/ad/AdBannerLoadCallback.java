/*
 * Listens for a Boolean from an Rx source, ignores its value and asks the owning banner holder to
 * apply its background.
 */
package app.viewholder.ad;

import rx.functions.Action1;

public final class AdBannerLoadCallback<T> implements Action1<Boolean> {
  public final AdBannerViewHolder owner;

  @Override
  public final void call(Boolean bool) {
    this.owner.applyBackground();
  }

  public AdBannerLoadCallback(AdBannerViewHolder adBannerViewHolder) {
    this.owner = adBannerViewHolder;
  }
}
