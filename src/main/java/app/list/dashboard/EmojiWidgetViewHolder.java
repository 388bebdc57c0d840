/*
 * Shows the emoji dashboard widget row: the item's emoji as text plus a title that is shown or
 * removed per item. Each bind turns the emoji's code point into a string, sets title visibility
 * and selected state, and attaches an EmojiWidgetClickListener that reports clicks to the holder's
 * clickListener.
 */
package app.list.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.list.base.BaseViewHolder;

import com.vtrafic.app.R;


import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.widget.EmojiWidgetListItem;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiWidgetViewHolder extends BaseViewHolder<EmojiWidgetListItem> {

    public EmojiWidgetViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(checkParent(viewGroup).getContext()).inflate(R.layout.list_item_dashboard_widget_emoji, viewGroup, false));
    }

    // Null check of the parent, run before the super call.
    private static ViewGroup checkParent(ViewGroup viewGroup) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        return viewGroup;
    }

    @Override
    public void bind(EmojiWidgetListItem listItem) {
        if (listItem == null) {
            Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        View view = this.itemView;
        TextView emojiTv = (TextView) view.findViewById(R.id.emojiTv);
        Intrinsics.checkExpressionValueIsNotNull(emojiTv, "emojiTv");
        // Character.toChars gives one char for code points up to 0xFFFF and a surrogate pair above
        // it, e.g. 0x1F600 yields two chars; an invalid code point throws
        // IllegalArgumentException.
        char[] chars = Character.toChars(listItem.getEmoji().getUnicode());
        Intrinsics.checkExpressionValueIsNotNull(chars, "Character.toChars(listItem.emoji.unicode)");
        emojiTv.setText(new String(chars));
        NightmodeTextView titleTv = view.findViewById(R.id.titleTv);
        Intrinsics.checkExpressionValueIsNotNull(titleTv, "titleTv");
        // GONE rather than INVISIBLE removes the title from layout, so the row does not reserve
        // its space.
        titleTv.setVisibility(listItem.getShowTitle() ? View.VISIBLE : View.GONE);
        view.setSelected(listItem.isSelected());
        // Each bind replaces the listener, so clicks report the item currently shown.
        view.setOnClickListener(new EmojiWidgetClickListener(this, listItem));
    }

}
