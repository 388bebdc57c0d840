/*
 * Details view holder for a speed camera report: bindReport shows road, city, speed-sign text and,
 * for red-light types, a traffic-light view, then wires the mute icon and the verify button. Mute
 * state comes from AppPreferences unless the camera belongs to a muted category, in which case the
 * icon shows muted and a tap only shows an explanation dialog. The context captured from the
 * parent at construction is used for every dialog and for the verify sheet.
 */
package app.report.holders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.vtrafic.app.R;

import app.state.DriveSession;
import app.ui.alert.ThemedAlertDialogBuilder;

import nl.talririx.fmcore.controllers.bottomsheets.report.VerifyReportBottomSheet;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.WelreNix;


public class WelreNixHolder extends ReportHolder {

    public final TextView verifyButton;
    public final ImageView muteIcon;
    public final TextView speedSignView;
    public final View trafficLightView;
    /**
     * Verify taps cast this to FragmentActivity, so the parent's context must be one.
     */
    public Context context;

    public WelreNixHolder(ViewGroup parent) {
        super(parent, R.layout.view_details_speed_cam);
        context = parent.getContext();
        speedSignView = itemView.findViewById(R.id.speedSign);
        verifyButton = itemView.findViewById(R.id.verifyReport);
        muteIcon = itemView.findViewById(R.id.dempen);
        trafficLightView = itemView.findViewById(R.id.trafficLight);
    }

    @Override
    public void bindReport(BaseReport baseReport) {
        final WelreNix model = (WelreNix) baseReport;

        titleView.setText(R.string.common_speed_cam);
        contentView.setText(model.getRoad());
        summaryView.setText(model.getCity());
        speedSignView.setText(model.getTrafficSignText());
        // GONE for other types removes the traffic light from the layout, so a recycled row does
        // not keep it.
        trafficLightView.setVisibility(model.getWelreNixType().isRedLight() ? View.VISIBLE : View.GONE);

        // When isWelreNixMutedCategory is true, null forces the muted image whatever the
        // per-camera setting is.
        if (!WelreNix.Companion.isWelreNixMutedCategory(context, model)) {
            setMuteIcon(app.alerts.AppPreferences.isReportMuted(model, muteIcon.getContext()));
        } else {
            setMuteIcon(null);
        }

        muteIcon.setOnClickListener((view) -> {
            // The category is checked again at tap time, so a change after binding decides which
            // dialog appears.
            if (WelreNix.Companion.isWelreNixMutedCategory(context, model)) {
                ThemedAlertDialogBuilder builder = new ThemedAlertDialogBuilder(context);
                builder.setTitle(context.getString(R.string.oops));
                builder.setMessage(context.getString(R.string.welrenix_has_muted_type));
                builder.setPositiveButton(context.getString(R.string.action_ok), (dialog, whichButton) -> {
                    dialog.cancel();
                });
                builder.show();
            } else {
                // As in IncidentHolder, the stored state is read at tap time and the icon is set
                // to the chosen state after toggling.
                boolean setToMute = !app.alerts.AppPreferences.isReportMuted(model, muteIcon.getContext());
                ThemedAlertDialogBuilder builder = new ThemedAlertDialogBuilder(context);
                if (setToMute) {
                    builder.setTitle(context.getString(R.string.action_toggle_mute_speed_cam_on));
                    builder.setMessage(context.getString(R.string.mute_welrenix_question));
                    builder.setNegativeButton(context.getString(R.string.action_cancel), (dialog, whichButton) -> {
                        dialog.cancel();
                    });
                    builder.setPositiveButton(context.getString(R.string.action_ok), (dialog, whichButton) -> {
                        app.alerts.AppPreferences.toggleReportMuted(model, muteIcon.getContext());
                        setMuteIcon(true);
                        dialog.cancel();
                    });
                } else {
                    // Unmuting has only an OK button; dismissing the dialog any other way leaves
                    // the camera muted.
                    builder.setTitle(context.getString(R.string.common_yes));
                    builder.setMessage(context.getString(R.string.flitspaalbeheer_dempen_gewaarschuwd));
                    builder.setPositiveButton(context.getString(R.string.action_ok), (dialog, whichButton) -> {
                        app.alerts.AppPreferences.toggleReportMuted(model, muteIcon.getContext());
                        setMuteIcon(false);
                        dialog.cancel();
                    });
                }
                builder.show();
            }
        });

        // The colour follows DriveSession.serviceRunning as read at bind time only.
        if (DriveSession.serviceRunning) {
            verifyButton.setTextColor(Color.WHITE);
        } else {
            verifyButton.setTextColor(verifyButton.getResources().getColor(R.color.primaryColor));
        }

        verifyButton.setOnClickListener((view) -> {
            // A fresh sheet is made for each tap, unlike IncidentHolder, which reuses one per
            // holder.
            VerifyReportBottomSheet verifySheet = new VerifyReportBottomSheet();
            verifySheet.bindReport(context, model, detailsMode, null);
            verifySheet.show((FragmentActivity)context);
        });
    }

    /**
     * Any value other than false shows the muted drawable.
     */
    public final void setMuteIcon(@Nullable Boolean mute) {
        if (mute == null || mute) {
            muteIcon.setImageDrawable(muteIcon.getContext().getResources().getDrawable(R.drawable.flitspaal_muted));
        } else {
            muteIcon.setImageDrawable(muteIcon.getContext().getResources().getDrawable(R.drawable.flitspaal_not_muted));
        }
    }
}
