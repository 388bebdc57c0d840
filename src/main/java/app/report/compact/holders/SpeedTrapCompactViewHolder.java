/*
 * Fills a compact speed-trap row from the current report and its config. When the config puts the
 * road in the title, the title shows the small road if it is a valid plate and the city otherwise.
 * The details line shows the direction text (or the city) for a plate road and the small road
 * otherwise. The HmpView shows the hectometer only for SpeedTrapHmp reports.
 */
package app.report.compact.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.utils.AppUtils;

import nl.talririx.fmcore.data.model.reports.SpeedTrapHmp;
import nl.talririx.fmcore.views.RoadView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.HmpView;

public final class SpeedTrapCompactViewHolder extends BaseCompactReportViewHolder {
    public SpeedTrapCompactViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public void onBind() {
        if (getCurrentCompactReportConfig().getHasRoadInTitle()) {
            RoadView reportTitleRoadViewTextView = getReportTitleView().getReportTitleRoadViewTextView();
            // The country is set and the view invalidated before the text, so the RoadView redraws
            // for this report's country.
            reportTitleRoadViewTextView.currentCountry = getCurrentReport().getCountry();
            reportTitleRoadViewTextView.invalidate();
            TextView reportTitleRoadViewTextView2 = getReportTitleView().getReportTitleRoadViewTextView();
            String roadText;
            if (AppUtils.isValidPlate(getCurrentReport().speedTrap().getSmallRoad())) {
                roadText = getCurrentReport().speedTrap().getSmallRoad();
            } else {
                String city = getCurrentReport().speedTrap().getCity();
                // A null city becomes an empty string, and the visibility check below then hides
                // the title road view.
                if (city == null) {
                    city = "";
                }
                roadText = city;
            }
            reportTitleRoadViewTextView2.setText(roadText);
            TextView reportTitleRoadViewTextView3 = getReportTitleView().getReportTitleRoadViewTextView();
            CharSequence text = getReportTitleView().getReportTitleRoadViewTextView().getText();
            reportTitleRoadViewTextView3.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        }
        // Cleared on every bind, whether or not the road was written into the title above.
        getReportTitleView().shouldUpdateRoadText = false;
        NightmodeTextView nightmodeTextView = this.reportViewDetailsText;
        String directionText;
        if (AppUtils.isValidPlate(getCurrentReport().speedTrap().getSmallRoad())) {
            directionText = getCurrentReport().speedTrap().getDirectionText();
            // A null direction falls back to the city.
            if (directionText == null) {
                directionText = getCurrentReport().speedTrap().getCity();
            }
        } else {
            directionText = getCurrentReport().speedTrap().getSmallRoad();
        }
        nightmodeTextView.setText(directionText);
        CharSequence detailsText = nightmodeTextView.getText();
        nightmodeTextView.setVisibility(detailsText.length() > 0 ? View.VISIBLE : View.GONE);
        HmpView hmpView = this.reportViewDetailsHmpView;
        hmpView.setVisibility(View.VISIBLE);
        // Other report types get an empty string, so the check below hides the view again right
        // after it was made visible.
        hmpView.setText(getCurrentReport() instanceof SpeedTrapHmp ? String.valueOf(getCurrentReport().speedTrapHmp().getHectometer()) : "");
        CharSequence hmpText = hmpView.getText();
        if (hmpText.length() == 0) {
            hmpView.setVisibility(View.GONE);
        }
    }
}
