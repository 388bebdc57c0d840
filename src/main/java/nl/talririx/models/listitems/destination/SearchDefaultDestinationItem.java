/*
 * Describes a default-destination row for search, of view type 46, holding a title, a subtitle, an
 * icon resource id and a click listener. The row id is the title's hash, and the content hash
 * mixes all four values. Both are computed once in the constructor, so the setters change what the
 * item holds but not its itemId or contentHash.
 */
package nl.talririx.models.listitems.destination;

import android.view.View;

import app.ui.list.ListItem;

import org.jetbrains.annotations.NotNull;

public final class SearchDefaultDestinationItem implements ListItem {
    public final int contentHash;
    /**
     * A plain int that is XORed into the content hash as it is.
     */
    public int imgIconId;
    public final int itemId;
    public final int itemViewType = 46;
    @NotNull
    public View.OnClickListener onClickListener;
    @NotNull
    public String subtitleText;
    @NotNull
    public String titleText;

    public SearchDefaultDestinationItem(@NotNull String titleText, @NotNull String subtitleText, int imgIconId, @NotNull View.OnClickListener onClickListener) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imgIconId = imgIconId;
        this.onClickListener = onClickListener;
        // Two items with the same title get the same row id, whatever their subtitle, icon or
        // listener.
        this.itemId = this.titleText.hashCode();
        // XOR lets equal parts cancel. For example, if the title and subtitle are the same string,
        // their two hashes cancel out, and the result is just imgIconId ^ listener hash.
        this.contentHash = this.titleText.hashCode() ^ this.subtitleText.hashCode() ^ this.imgIconId ^ this.onClickListener.hashCode();
    }

    @NotNull
    public final String getTitleText() {
        return this.titleText;
    }

    public final void setTitleText(@NotNull String titleText) {
        this.titleText = titleText;
    }

    @NotNull
    public final String getSubtitleText() {
        return this.subtitleText;
    }

    public final void setSubtitleText(@NotNull String subtitleText) {
        this.subtitleText = subtitleText;
    }

    public final int getImgIconId() {
        return this.imgIconId;
    }

    public final void setImgIconId(int imgIconId) {
        this.imgIconId = imgIconId;
    }

    @NotNull
    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public final void setOnClickListener(@NotNull View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public int getContentHash() {
        return this.contentHash;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }
}
