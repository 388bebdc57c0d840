package nl.talririx.models.listitems.menu;

import app.ui.list.ListItem;

/**
 * A reward row of the drawer: an emoji, a title and a text.
 */
public final class MenuRewardListItem implements ListItem {
    public final String rewardTextEmoji;
    public final String rewardTextTitle;
    public final String rewardText;

    public MenuRewardListItem(String rewardTextEmoji, String rewardTextTitle, String rewardText) {
        this.rewardTextEmoji = rewardTextEmoji;
        this.rewardTextTitle = rewardTextTitle;
        this.rewardText = rewardText;
    }

    public String getRewardTextEmoji() {
        return rewardTextEmoji;
    }

    public String getRewardTextTitle() {
        return rewardTextTitle;
    }

    public String getRewardText() {
        return rewardText;
    }

    @Override
    public int getItemViewType() {
        return 72;
    }

    @Override
    public int getItemId() {
        return rewardTextTitle.hashCode();
    }

    @Override
    public int getContentHash() {
        return (rewardTextEmoji + rewardTextTitle + rewardText).hashCode();
    }
}
