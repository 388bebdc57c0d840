package nl.talririx.models.enums;

import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import nl.talririx.R;
import nl.talririx.fmcore.models.enums.Emoji;

/**
 * What the dashboard's smiley widget shows (preference pref_smiley_modifier): the classic smiley,
 * the emoji chosen under pref_smiley_emoji, or the user's own picture.
 */
public enum SmileyWidgetEnum {
    CLASSIC,
    EMOJI,
    CUSTOM;

    /** Adds the view for this kind of smiley to the widget's frame. */
    public final void addViewToParent(FrameLayout parent) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        if (this == EMOJI) {
            TextView emojiView = new TextView(parent.getContext());
            emojiView.setGravity(Gravity.CENTER);
            emojiView.setTextSize(32f);
            emojiView.setText(emojiText(parent));
            parent.addView(emojiView, params);
            return;
        }
        // No picture is kept on this device for CUSTOM, so it shows the classic smiley too.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.smile);
        parent.addView(imageView, params);
    }

    private static String emojiText(FrameLayout parent) {
        String name = PreferenceManager.getDefaultSharedPreferences(parent.getContext()).getString("pref_smiley_emoji", null);
        return Emoji.Companion.fromName(name).asString();
    }
}
