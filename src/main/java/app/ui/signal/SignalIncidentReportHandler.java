/*
 * Callback run with a context and a location once the user confirms or denies an incident report.
 * It rates the fragment's current report at that location, swaps the incident prompt for a thanks
 * panel, plays a verification sound for most sources, and schedules a SignalDismissRunnable that
 * finishes the report three seconds later. The handler sets the fragment's dismissRunnable field
 * and the scheduled task clears it, so that field is the state the two share.
 */
package app.ui.signal;

import android.content.Context;
import android.location.Location;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.alerts.AppVariant;
import app.alerts.ColorUtils;
import app.report.rating.RateReportManager;
import app.report.rating.ReportSource;
import app.alert.CalendarUtil;
import app.elbenia.ElbeNiaManager;

import nl.talririx.R;
import nl.talririx.controllers.fragments.signal.SignalIncidentFragment;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

public final class SignalIncidentReportHandler extends Lambda<Boolean> implements Function2<Context, Location, Boolean> {
    /**
     * Whether the user confirmed the report; passed straight to the rating call.
     */
    public final boolean confirmed;
    public final SignalIncidentFragment fragment;
    /**
     * Origin of the rating; it is also passed to the rating call and decides whether the
     * verification sound plays.
     */
    public final ReportSource source;

    public SignalIncidentReportHandler(SignalIncidentFragment fragment, boolean confirmed, ReportSource source) {
        super(2);
        this.fragment = fragment;
        this.confirmed = confirmed;
        this.source = source;
    }

    // Rates the report, then replaces the incident views with the thanks message and closes it after a delay
    @Override
    public Boolean invoke(Context context, Location location) {
        // Both arguments are required: a null context or location goes to Kotlin's parameter
        // check, which throws before any rating or view change.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (location != null) {
            RateReportManager instance = RateReportManager.Companion.getInstance(context);
            BaseReport baseReport = this.fragment.currentReport;
            Intrinsics.checkExpressionValueIsNotNull(baseReport, "mReport");
            // The rating is sent before any view changes, so the report is rated even if a later
            // view lookup fails.
            instance.rateReport(baseReport, this.confirmed, this.source, location);
            // The thanks title is replaced only inside the Christmas period and only when the
            // variant check is false; otherwise the layout's own title stays.
            if (CalendarUtil.isChristmasPeriod() && !AppVariant.isRoadClubVariant()) {
                NightmodeTextView thanksTitle = (NightmodeTextView) this.fragment.findCachedViewById(R.id.thanksTitle);
                thanksTitle.setText(com.vtrafic.app.R.string.christmas_ho_ho_hoppa);
            }
            NightmodeTextView thanksMessage = (NightmodeTextView) this.fragment.findCachedViewById(R.id.thanksMessage);
            Intrinsics.checkExpressionValueIsNotNull(thanksMessage, "thanksMessage");
            thanksMessage.setText(ColorUtils.getThanksMessage(context));
            // The thanks panel is shown and each prompt view below is set to GONE, so the panel
            // takes the place of the image, texts, both verify buttons and the distance.
            LinearLayout thanksContainer = (LinearLayout) this.fragment.findCachedViewById(R.id.thanksContainer);
            Intrinsics.checkExpressionValueIsNotNull(thanksContainer, "thanksContainer");
            thanksContainer.setVisibility(View.VISIBLE);
            ImageView incidentImage = (ImageView) this.fragment.findCachedViewById(R.id.circleImageViewIncident);
            Intrinsics.checkExpressionValueIsNotNull(incidentImage, "circleImageViewIncident");
            incidentImage.setVisibility(View.GONE);
            NightmodeTextView titleIncident = (NightmodeTextView) this.fragment.findCachedViewById(R.id.textViewTitleIncident);
            Intrinsics.checkExpressionValueIsNotNull(titleIncident, "textViewTitleIncident");
            titleIncident.setVisibility(View.GONE);
            NightmodeTextView descriptionIncident = (NightmodeTextView) this.fragment.findCachedViewById(R.id.textViewDescriptionIncident);
            Intrinsics.checkExpressionValueIsNotNull(descriptionIncident, "textViewDescriptionIncident");
            descriptionIncident.setVisibility(View.GONE);
            NightmodeTextView confirmIncident = (NightmodeTextView) this.fragment.findCachedViewById(R.id.textViewConfirmIncident);
            Intrinsics.checkExpressionValueIsNotNull(confirmIncident, "textViewConfirmIncident");
            confirmIncident.setVisibility(View.GONE);
            ImageButton verifyPositiveButton = (ImageButton) this.fragment.findCachedViewById(R.id.verifyPositiveButtonIncident);
            Intrinsics.checkExpressionValueIsNotNull(verifyPositiveButton, "verifyPositiveButtonIncident");
            verifyPositiveButton.setVisibility(View.GONE);
            ImageButton verifyNegativeButton = (ImageButton) this.fragment.findCachedViewById(R.id.verifyNegativeButtonIncident);
            Intrinsics.checkExpressionValueIsNotNull(verifyNegativeButton, "verifyNegativeButtonIncident");
            verifyNegativeButton.setVisibility(View.GONE);
            NightmodeTextView distanceIncident = (NightmodeTextView) this.fragment.findCachedViewById(R.id.textViewDistanceIncident);
            Intrinsics.checkExpressionValueIsNotNull(distanceIncident, "textViewDistanceIncident");
            distanceIncident.setVisibility(View.GONE);
            // The source FM_ONE gets no sound; every other source plays the verification sound.
            if (this.source != ReportSource.FM_ONE) {
                ElbeNiaManager.Companion.getInstance(context).playSoundForVerification();
            }
            // Stored on the fragment before posting so the pending task can be reached there until
            // it runs and clears the field itself.
            this.fragment.dismissRunnable = new SignalDismissRunnable(this, context);
            // Posted on the thanks container with a 3000 ms delay, so the report is finished three
            // seconds after the thanks appear; the returned Boolean is the result of postDelayed,
            // true when the task was queued.
            return Boolean.valueOf(((LinearLayout) this.fragment.findCachedViewById(R.id.thanksContainer)).postDelayed(this.fragment.dismissRunnable, 3000));
        } else {
            Intrinsics.checkNotNullParameter(null, "location");
            throw null;
        }
    }
}
