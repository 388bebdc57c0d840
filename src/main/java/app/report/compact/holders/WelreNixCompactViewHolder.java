/*
 * Fills a compact row from the report's welreNix data. The details line gets a short description
 * when the type has properties beyond speed. The title shows either the max speed as text or, when
 * that speed is 0, a speed camera icon in place of the speed view.
 */
package app.report.compact.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class WelreNixCompactViewHolder extends BaseCompactReportViewHolder {
    public WelreNixCompactViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public void onBind() {
        NightmodeTextView nightmodeTextView = this.reportViewDetailsText;
        String str = "";
        nightmodeTextView.setText(getCurrentReport().welreNix().getWelreNixType().hasExtraPropertiesBesidesSpeed() ? getCurrentReport().welreNix().getShortDescription(nightmodeTextView.getContext()) : str);
        CharSequence text = nightmodeTextView.getText();
        nightmodeTextView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        if (getCurrentReport().welreNix().getMaxSpeed() != 0) {
            TextView reportTitleMaxSpeedView = getReportTitleView().getReportTitleMaxSpeedView();
            if (reportTitleMaxSpeedView != null) {
                reportTitleMaxSpeedView.setVisibility(View.VISIBLE);
                reportTitleMaxSpeedView.setText(String.valueOf(getCurrentReport().welreNix().getMaxSpeed()));
            }
            // The icon is hidden whenever a speed is shown, so the two never appear together, and
            // the return skips the icon branch below.
            getReportTitleView().getReportTitleIconView().setVisibility(View.GONE);
            return;
        }
        TextView reportTitleMaxSpeedView = getReportTitleView().getReportTitleMaxSpeedView();
        if (reportTitleMaxSpeedView != null) {
            reportTitleMaxSpeedView.setVisibility(View.GONE);
        }
        // Visibility is set back to VISIBLE below because the speed branch hides this icon view on
        // other binds.
        getReportTitleView().getReportTitleIconView().setImageResource(R.drawable.ic_speed_cam_symbol);
        getReportTitleView().getReportTitleIconView().setVisibility(View.VISIBLE);
    }
}
