/*
 * Details view holder for an incident report: bindReport fills title, direction and a summary
 * whose text size shrinks with length, then sets up the mute icon, the verify button's colour and
 * visibility, and a tap handler that opens a verify bottom sheet. Mute state lives in
 * AppPreferences; each tap on the mute icon reads it afresh, asks for confirmation in a dialog and
 * only then toggles it and updates the icon.
 */
package app.report.holders;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vtrafic.app.R;

import app.state.DriveSession;
import app.ui.alert.ThemedAlertDialogBuilder;

import nl.talririx.fmcore.controllers.bottomsheets.report.VerifyReportBottomSheet;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;


public class IncidentHolder extends ReportHolder {

    /**
     * Created with the holder and reused for every report it shows; each verify tap rebinds it to
     * the current model before showing.
     */
    public final VerifyReportBottomSheet verifySheet = new VerifyReportBottomSheet();
    public final ImageView muteIcon;
    public final LinearLayout shareContainer;
    public final TextView verifyButton;
    public final TextView timesConfirmedView;
    public final View timesConfirmedContainer;

    public IncidentHolder(final ViewGroup parent) {
        super(parent, R.layout.view_details_common);
        shareContainer = itemView.findViewById(R.id.shareReportContainer);
        verifyButton = itemView.findViewById(R.id.verifyReport);
        timesConfirmedView = itemView.findViewById(R.id.timesConfirmed);
        timesConfirmedContainer = itemView.findViewById(R.id.timesConfirmedContainer);
        muteIcon = itemView.findViewById(R.id.dempen);
    }

    @Override
    public void bindReport(final BaseReport baseReport) {
        final Incident model = (Incident) baseReport;

        titleView.setText(model.getIncidentType().getLocalizedName(itemView.getContext()));
        contentView.setText(model.getDirectionText());

        //Show the freeText in the case of informative, otherwise the cause
        String summary = model.getIncidentType() == IncidentType.INFORMATIVE ? model.getFreeText() : model.getCause(itemView.getContext(), false);
        // Empty or null summaries clear the view. Text size steps down with length: up to 75
        // characters gives 18sp, 76–125 gives 16sp, 126–200 gives 14sp, and above 200 gives 12sp.
        // For example, 130 characters gives 14sp.
        if (!TextUtils.isEmpty(summary)) {
            int strLength = summary.length();
            int textSize = 18;
            if (strLength > 200) {
                textSize = 12;
            } else if (strLength > 125) {
                textSize = 14;
            } else if (strLength > 75) {
                textSize = 16;
            }
            summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            summaryView.setText(summary);
        } else {
            summaryView.setText(null);
        }

        // Set mute icon
        if (IncidentType.canIncidentTypeBeMuted(model.getIncidentType())) {
            muteIcon.setVisibility(View.VISIBLE);
            // The icon starts from the stored preference for this report.
            setMuteIcon(app.alerts.AppPreferences.isReportMuted(model, itemView.getContext()));
            muteIcon.setOnClickListener(view -> {
                // The state is read again at tap time rather than taken from bind, so the dialog
                // matches the preference even if it changed after the row was bound.
                boolean setToMute = !app.alerts.AppPreferences.isReportMuted(model, muteIcon.getContext());
                ThemedAlertDialogBuilder builder = new ThemedAlertDialogBuilder(itemView.getContext());
                // The localized type name is lowercased before being inserted into the title and
                // message strings.
                String type = model.getIncidentType().getLocalizedName(itemView.getContext()).toLowerCase();
                if (setToMute) {
                    builder.setTitle(itemView.getContext().getString(R.string.action_toggle_mute_incident_on, type));
                    builder.setMessage(itemView.getContext().getString(R.string.mute_incident_question, type));
                    builder.setNegativeButton(itemView.getContext().getString(R.string.action_cancel), (dialog, whichButton) -> {
                        dialog.cancel();
                    });
                    builder.setPositiveButton(itemView.getContext().getString(R.string.action_ok), (dialog, whichButton) -> {
                        // toggleReportMuted flips the stored value, and the icon is then set to
                        // the chosen state rather than read back.
                        app.alerts.AppPreferences.toggleReportMuted(model, muteIcon.getContext());
                        setMuteIcon(true);
                        dialog.cancel();
                    });
                } else {
                    // Unmuting offers only an OK button; dismissing the dialog any other way
                    // leaves the report muted.
                    builder.setTitle(itemView.getContext().getString(R.string.common_yes));
                    builder.setMessage(itemView.getContext().getString(R.string.incidentbeheer_dempen_gewaarschuwd, type));
                    builder.setPositiveButton(itemView.getContext().getString(R.string.action_ok), (dialog, whichButton) -> {
                        app.alerts.AppPreferences.toggleReportMuted(model, muteIcon.getContext());
                        setMuteIcon(false);
                        dialog.cancel();
                    });
                }
                builder.show();
            });
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout for types that
            // cannot be muted.
            muteIcon.setVisibility(View.INVISIBLE);
        }

        // The colour depends on DriveSession.serviceRunning as read at bind, so it does not follow
        // later changes until the row is bound again.
        if (DriveSession.serviceRunning){
            verifyButton.setTextColor(Color.WHITE);
        } else {
            verifyButton.setTextColor(verifyButton.getResources().getColor(R.color.primaryColor));
        }


        // A rateable report gets a share container weight sum of 2 and shows the verify button and
        // the getUpdateCount confirmation count; otherwise the sum is 1 and both are removed with
        // GONE.
        if (model.isRateable()) {
            shareContainer.setWeightSum(2f);
            verifyButton.setVisibility(View.VISIBLE);
            timesConfirmedContainer.setVisibility(View.VISIBLE);
            timesConfirmedView.setText(String.valueOf(model.getUpdateCount()));
        } else {
            shareContainer.setWeightSum(1f);
            verifyButton.setVisibility(View.GONE);
            timesConfirmedContainer.setVisibility(View.GONE);
        }

        // detailsMode comes from ReportHolder and defaults to DETAILS.
        verifyButton.setOnClickListener(view -> {

            verifySheet.bindReport(itemView.getContext(), model, detailsMode, null);
            verifySheet.show(itemView.getContext());
        });
    }

    /**
     * Null is treated like true, so an unknown mute state shows the muted image.
     */
    public final void setMuteIcon(@Nullable Boolean mute) {
        if (mute == null || mute) {
            muteIcon.setImageDrawable(muteIcon.getContext().getResources().getDrawable(R.drawable.flitspaal_muted));
        } else {
            muteIcon.setImageDrawable(muteIcon.getContext().getResources().getDrawable(R.drawable.flitspaal_not_muted));
        }
    }

}
