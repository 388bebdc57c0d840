/*
 * Shows a reward row with an emoji, a title and a subtitle, all taken from the item. Each bind
 * fills the three text views and attaches a RewardClickListener, which reports the item to the
 * holder's list click listener.
 */
package h.a.b.c.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.menu.MenuRewardListItem;

public final class MenuRewardViewHolder extends BaseViewHolder {
    public final TextView emojiIcon;
    public final NightmodeTextView title;
    public final TextView subtitle;

    /**
     * The views are found once here, so bind, which runs each time the holder is reused, only sets
     * their text.
     */
    public MenuRewardViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_menu_reward, parent, false));
        emojiIcon = (TextView) itemView.findViewById(R.id.menuRewardIconText);
        title = (NightmodeTextView) itemView.findViewById(R.id.menuRewardTitle);
        subtitle = (TextView) itemView.findViewById(R.id.menuRewardSubTitle);
    }

    @Override
    public void bind(ListItem listItem) {
        MenuRewardListItem item = (MenuRewardListItem) listItem;
        title.setText(item.getRewardTextTitle());
        subtitle.setText(item.getRewardText());
        emojiIcon.setText(item.getRewardTextEmoji());
        // A new listener is made on every bind, so a recycled row reports the item it shows now
        // and not the one it showed before.
        itemView.setOnClickListener(new RewardClickListener(this, item));
    }
}
