/*
 * Base for one page of the extended walkthrough. It holds the icon, title and text resource ids
 * and their views, which the subclass fills, and a helper that removes transparency from coloured
 * spans in the page text.
 */
package nl.talririx.controllers.fragments.walkthrough.extended;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import nl.talririx.controllers.fragments.base.BaseFragment;

public class ExtendedWalkthroughFragment extends BaseFragment {
    /**
     * Resource ids copied from fragment arguments by the subclass. They stay 0 until set.
     */
    public int mIconRes;
    public int mTextRes;
    public int mTitleRes;
    public ImageView icon;
    public TextView text;
    public TextView title;

    @Override
    public String getPageTitle() {
        return "";
    }

    // Replaces every foreground color span with a fully opaque copy of its color.
    public final CharSequence makeSpanColorsOpaque(CharSequence charSequence) {
        if (!(charSequence instanceof Spanned)) {
            return charSequence;
        }
        // Working on a copy leaves the caller's spanned text untouched. Unspanned text is returned
        // as it is.
        SpannableString spannableString = new SpannableString(charSequence);
        ForegroundColorSpan[] foregroundColorSpanArr = (ForegroundColorSpan[]) spannableString.getSpans(0, spannableString.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan foregroundColorSpan : foregroundColorSpanArr) {
            // For example, a span colour of 0x80FF0000 becomes 0xFFFF0000. The new span keeps the
            // old start, end and flags.
            spannableString.setSpan(new ForegroundColorSpan(Color.argb(255, Color.red(foregroundColorSpan.getForegroundColor()), Color.green(foregroundColorSpan.getForegroundColor()), Color.blue(foregroundColorSpan.getForegroundColor()))), spannableString.getSpanStart(foregroundColorSpan), spannableString.getSpanEnd(foregroundColorSpan), spannableString.getSpanFlags(foregroundColorSpan));
            spannableString.removeSpan(foregroundColorSpan);
        }
        return spannableString;
    }
}
