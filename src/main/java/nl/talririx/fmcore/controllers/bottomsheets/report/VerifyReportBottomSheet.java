/*
 * Asks the user whether a report still holds and passes the answer on. bindReport must come before
 * init: it stores the report and picks the question and button texts, and init writes those texts
 * into the looked-up views. A yes or no tap rates the report when a last location is known and
 * tells the listener. It then swaps the question for a thanks panel and closes the sheet after
 * three seconds. On dismissal the listener also hears whether a verdict was given.
 */
package nl.talririx.fmcore.controllers.bottomsheets.report;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alerts.ColorUtils;
import app.alerts.AppVariant;
import app.alert.CalendarUtil;
import app.report.rating.RateReportManager;
import app.report.rating.ReportSource;
import app.elbenia.ElbeNiaManager;
import app.state.LocationHistory;

import nl.talririx.fmcore.controllers.bottomsheets.base.BaseBottomSheet;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public class VerifyReportBottomSheet extends BaseBottomSheet {
    public BaseReport report;
    public ReportSource reportSource;
    public VerifyListener listener;
    public View verifyContainer;
    public View thanksContainer;
    public TextView verifyTitle;
    public TextView thanksTitle;
    public TextView thanksMessage;
    public Button verifyPositiveButton;
    public Button verifyNegativeButton;
    public View backButton;
    public String positiveLabel;
    public String negativeLabel;
    public String questionText;
    /**
     * Set once a verdict is submitted. It blocks further verdicts and decides which dismissal
     * result onDismiss reports.
     */
    public boolean verified = false;


    /**
     * The question is chosen by report kind: WelreNix first, then speed trap, else a generic
     * question. The labels are always yes and no.
     */
    public void bindReport(Context context, BaseReport report, ReportSource source, VerifyListener listener) {
        this.report = report;
        this.listener = listener;
        this.reportSource = source;

        if (report.isWelreNix()) {
            this.questionText = context.getString(R.string.common_welrenix_still_there);
        } else if (report.isSpeedTrap()) {
            this.questionText = context.getString(R.string.common_is_the_speed_trap_still_here);
        } else {
            this.questionText = context.getString(R.string.common_klopt_dit);
        }

        this.positiveLabel = context.getString(R.string.action_yes);
        this.negativeLabel = context.getString(R.string.action_no);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // After a verdict the listener hears twice, first the verdict and then
        // DISMISSED_AFTER_VERIFICATION. With no tap it hears only DISMISSED_WITHOUT_VERIFICATION.
        super.onDismiss(dialog);
        if (this.listener != null) {
            listener.onVerifyResult(verified ? VerifyResult.DISMISSED_AFTER_VERIFICATION : VerifyResult.DISMISSED_WITHOUT_VERIFICATION);
        }
    }

    /**
     * The verified check makes this run once, so further taps during the thanks delay are ignored.
     */
    public final void submitVerdict(boolean positive) {
        if (verified)
            return;
        Location location = LocationHistory.lastLocation;
        // Without a last location or an attached context the rating is skipped, but the listener
        // is still told and the thanks panel still shown.
        if (location != null && getContext() != null) {
            RateReportManager.Companion.getInstance(getContext()).rateReport(this.report, positive, this.reportSource, location);
        }
        if (this.listener != null) {
            listener.onVerifyResult(positive ? VerifyResult.VERIFIED_POSITIVE : VerifyResult.VERIFIED_NEGATIVE);
        }



        //Display success message
        verified = true;

        // The holiday title replaces the layout's thanks title only in the Christmas period and
        // only outside the road club variant.
        if (CalendarUtil.isChristmasPeriod() && !AppVariant.isRoadClubVariant()) {
            thanksTitle.setText(R.string.christmas_ho_ho_hoppa);
        }

        thanksMessage.setText(ColorUtils.getThanksMessage(getContext()));

        ElbeNiaManager.Companion.getInstance(getContext()).playSoundForVerification();


        // INVISIBLE rather than GONE keeps the question panel's layout space while the thanks
        // panel shows.
        verifyContainer.setVisibility(View.INVISIBLE);

        thanksContainer.setVisibility(View.VISIBLE);
        // Closes after 3000 ms. The isAdded check skips the dismiss if the fragment was already
        // removed, for example by the back button during the delay.
        verifyContainer.postDelayed(() -> {
            if(isAdded()) {
                dismissAllowingStateLoss();
            }
        }, 3000);
    }

    @Override
    public void init(View view) {
        // All these ids must exist in the layout, since the calls below use each view without a
        // null check.
        this.verifyContainer = view.findViewById(R.id.verifyContainer);
        this.thanksContainer = view.findViewById(R.id.thanksContainer);

        this.verifyTitle = view.findViewById(R.id.verifyTitleTextView);
        this.verifyPositiveButton = view.findViewById(R.id.verifyPositiveButton);
        this.verifyNegativeButton = view.findViewById(R.id.verifyNegativeButton);
        this.backButton = view.findViewById(R.id.backButton);
        this.thanksTitle = view.findViewById(R.id.thanksTitle);
        this.thanksMessage = view.findViewById(R.id.thanksMessage);


        verifyTitle.setText(questionText);
        verifyPositiveButton.setText(positiveLabel);
        verifyNegativeButton.setText(negativeLabel);
        verifyPositiveButton.setOnClickListener((v) -> submitVerdict(true));
        verifyNegativeButton.setOnClickListener((v) -> submitVerdict(false));
        backButton.setOnClickListener((v) -> dismissAllowingStateLoss());


    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.bottom_sheet_verify_report;
    }

    /**
     * The first two values come from submitVerdict and the last two from onDismiss.
     */
    public enum VerifyResult {
        VERIFIED_POSITIVE, VERIFIED_NEGATIVE, DISMISSED_AFTER_VERIFICATION, DISMISSED_WITHOUT_VERIFICATION
    }

    public interface VerifyListener {
        void onVerifyResult(VerifyResult result);
    }

}
