/*
 * Toolbar that shows its title in its own TextView, centred in the bar. getCenteredTitleTextView
 * creates and adds that TextView on first use, and the title and title-colour setters pass their
 * values to it.
 */
package nl.talririx.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.R;

public final class CenteredToolbar extends Toolbar
{
    public TextView centeredTitleTextView;

    public CenteredToolbar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Does not call super, so this setter never passes the text to the standard toolbar title
     * view; only the centred view shows it.
     */
    @Override
    public void setTitle(CharSequence title) {
        TextView centeredTitleTextView = getCenteredTitleTextView();
        if (centeredTitleTextView != null) {
            centeredTitleTextView.setText(title);
        }
    }

    @Override
    public void setTitleTextColor(int color) {
        // Super is called as well, so the standard title view also gets the colour.
        super.setTitleTextColor(color);
        TextView centeredTitleTextView = getCenteredTitleTextView();
        if (centeredTitleTextView != null) {
            centeredTitleTextView.setTextColor(color);
        }
    }

    // Lazily creates the title view that is centered inside the toolbar
    public final TextView getCenteredTitleTextView() {
        if (centeredTitleTextView == null) {
            centeredTitleTextView = new TextView(getContext());
            TextView centeredTitleTextView = this.centeredTitleTextView;
            centeredTitleTextView.setSingleLine();
            centeredTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            centeredTitleTextView.setGravity(Gravity.CENTER);
            centeredTitleTextView.setTextAppearance(R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
            // The gravity of the Toolbar.LayoutParams centres the view horizontally and vertically
            // within the bar.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            centeredTitleTextView.setLayoutParams(layoutParams);
            // The starting colour comes from nightmodeWhite and replaces the appearance's colour;
            // setTitleTextColor can change it later.
            int nightModeWhite = centeredTitleTextView.getContext().getColor(com.vtrafic.app.R.color.nightmodeWhite);
            centeredTitleTextView.setTextColor(nightModeWhite);

            addView(this.centeredTitleTextView);
        }
        return centeredTitleTextView;
    }
}
