package app.list.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.list.base.BaseViewHolder;

import com.vtrafic.app.R;

import common.util.ErrorLogger;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.widget.EmojiWidgetListItem;

import s0.v.c.k;

/**
 * Dashboard row showing an emoji glyph and an optional title.
 */
public final class EmojiWidgetViewHolder extends BaseViewHolder<EmojiWidgetListItem> {

    public EmojiWidgetViewHolder(ViewGroup viewGroup) {
        super(ErrorLogger.inflate(checkParent(viewGroup), R.layout.list_item_dashboard_widget_emoji, viewGroup, false, "LayoutInflater.from(pare…get_emoji, parent, false)"));
    }

    // Null check of the parent, run before the super call.
    private static ViewGroup checkParent(ViewGroup viewGroup) {
        if (viewGroup == null) {
            k.a("parent");
            throw null;
        }
        return viewGroup;
    }

    @Override
    public void bind(EmojiWidgetListItem listItem) {
        if (listItem == null) {
            k.a("listItem");
            throw null;
        }
        View view = this.itemView;
        TextView emojiTv = (TextView) view.findViewById(R.id.emojiTv);
        k.a(emojiTv, "emojiTv");
        // The value is used as a code point. Values above U+FFFF become two chars, a surrogate
        // pair, and an invalid code point makes toChars throw IllegalArgumentException.
        char[] chars = Character.toChars(listItem.getEmoji().getUnicode());
        k.a(chars, "Character.toChars(listItem.emoji.unicode)");
        emojiTv.setText(new String(chars));
        NightmodeTextView titleTv = view.findViewById(R.id.titleTv);
        k.a(titleTv, "titleTv");
        // GONE rather than INVISIBLE, so a hidden title takes no space.
        titleTv.setVisibility(listItem.getShowTitle() ? View.VISIBLE : View.GONE);
        view.setSelected(listItem.isSelected());
        view.setOnClickListener(new EmojiWidgetClickListener(this, listItem));
    }

}
