/*
 * Wraps an Achievement as a list row of view type 70. The row is keyed by the achievement's id and
 * fingerprinted by that id plus four resource ints.
 */
package nl.talririx.models.listitems.achievement;

import app.ui.list.ListItem;

import nl.talririx.fmcore.data.model.achievement.Achievement;

public final class AchievementListItem implements ListItem {

    public final int contentHash;

    public final int itemId;

    public final int itemViewType;
    public final Achievement achievement;

    public AchievementListItem(Achievement achievement) {
        this.achievement = achievement;
        this.itemViewType = 70;
        // A null achievement or a null id throws NullPointerException here, during construction.
        this.itemId = this.achievement.getId().hashCode();
        // XOR lets equal values cancel. For example, if nameRes equals descriptionRes, both drop
        // out, so rows with different content can share a hash.
        this.contentHash = this.achievement.getId().hashCode() ^ this.achievement.getIconRes() ^ this.achievement.getAchievedMessageRes() ^ this.achievement.getDescriptionRes() ^ this.achievement.getNameRes();
    }

    public final Achievement getAchievement() {
        return this.achievement;
    }

    @Override
    public int getContentHash() {
        return this.contentHash;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }
}
