package nl.talririx.controllers.activities.socrates;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.parse.ParseCloud;

import app.alerts.CancelCallbackListener;
import app.alerts.CancelDialogAction;
import app.alerts.ContactSupportAction;
import app.alerts.DialogCancelListener;
import app.alerts.PreferenceKeys;
import app.account.RedeemRewardsCallback;
import app.language2.LanguageManager;
import app.dialog.confirmation.ConfirmationDialog;
import app.walkthrough.actions.FinishActivityAction;
import app.util.bits.BitEncoder;
import app.utils.LoggerProvider;
import app.cits.RouteProgressKt;
import app.cits.ViewAnimationsKt;

import java.util.HashMap;
import java.util.Map;

import nl.talririx.R;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.data.avoidance.AvoidedReportsList;
import nl.talririx.views.nightmode.NightmodeLinearLayout;

import org.joda.time.Period;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormat;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Metadata;

import unnamed.ActivatedDialogCancelAction;

@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u00112\u00020\u0001:\u0002\u0011\u0012B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0014J\b\u0010\u000f\u001a\u00020\fH\u0002J\b\u0010\u0010\u001a\u00020\fH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013", d2 = {"Lnl/talririx/controllers/activities/socrates/SocratesProActivatedFullscreenActivity;",
        "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "amountOfRewards", "", "currentState",
        "Lnl/talririx/controllers/activities/socrates/SocratesProActivatedFullscreenActivity$State;",
        "hidePart2Runnable", "Ljava/lang/Runnable;", "newExpireDate", "", "onCreate", "", "savedInstanceState",
        "Landroid/os/Bundle;", "setUpViewsAccordingToState", "startRewardRedemption", "Companion", "State",
        "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class SocratesProActivatedFullscreenActivity extends BaseActivity {
    public int amountOfRewards;
    public final java.lang.Runnable hidePart2Runnable = new java.lang.Runnable() {
        @java.lang.Override
        public final void run() {
            // Immersive fullscreen: hide the status and navigation bars
            ViewGroup fullscreenContent = (NightmodeConstraintLayout) SocratesProActivatedFullscreenActivity.this._$_findCachedViewById(R.id.fullscreenContent);
            fullscreenContent.setSystemUiVisibility(4871);
        }
    };
    public java.lang.String newExpireDate = "";
    public SocratesProActivatedFullscreenActivity.State currentState = SocratesProActivatedFullscreenActivity.State.ACTIVATING_PRO;
    public HashMap _$_findViewCache;

    public static final void access$startRewardRedemption(SocratesProActivatedFullscreenActivity activity) {
        activity.startRewardRedemption();
    }

    @java.lang.Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) this._$_findViewCache.clear();
    }

    @java.lang.Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @java.lang.Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.vtrafic.app.R.layout.activity_socrates_pro_activated_fullscreen);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.hide();
        }
        PreferenceKeys preferenceKeys = PreferenceKeys.instance;
        java.lang.String decodedRewards = LoggerProvider.appUtils.decryptString(PreferenceKeys.openRewards.getValue(this));
        AvoidedReportsList openRewards;
        if (LoggerProvider.appUtils.isNotEmpty(decodedRewards)) {
            openRewards = new Gson().fromJson(decodedRewards, AvoidedReportsList.class);
        } else {
            openRewards = new AvoidedReportsList();
        }
        this.amountOfRewards = openRewards.size();
        ConstraintLayout confettiLayout = (ConstraintLayout) _$_findCachedViewById(R.id.confettiLayout);
        ViewAnimationsKt.onGlobalLayout(confettiLayout, new kotlin.jvm.functions.Function0<kotlin.Unit>() {

            @java.lang.Override
            public kotlin.Unit invoke() {
                ConstraintLayout confettiLayout = (ConstraintLayout) _$_findCachedViewById(R.id.confettiLayout);
                RouteProgressKt.addConfetti(confettiLayout, null, 0, 0, 0, false, 31).animate();
                return kotlin.Unit.INSTANCE;
            }
        });
        ((TextView) _$_findCachedViewById(R.id.closeButton)).setOnClickListener(new View.OnClickListener() {

            @java.lang.Override
            public final void onClick(View it) {
                SocratesProActivatedFullscreenActivity.this.finish();
            }
        });
        setUpViewsAccordingToState();
        hidePart2Runnable.run();
        startRewardRedemption();
    }

    public final void setUpViewsAccordingToState() {
        switch (currentState) {
            case ACTIVATING_PRO: {
                NightmodeLinearLayout loader = (NightmodeLinearLayout) _$_findCachedViewById(R.id.loader);
                loader.setVisibility(0);
                NightmodeTextView centerRewardText = (NightmodeTextView) _$_findCachedViewById(R.id.centerRewardText);
                centerRewardText.setVisibility(4);
                TextView proExpireDate = (TextView) _$_findCachedViewById(R.id.proExpireDate);
                proExpireDate.setVisibility(4);
                break;
            }
            case PRO_ACTIVATED: {
                NightmodeLinearLayout loader = (NightmodeLinearLayout) _$_findCachedViewById(R.id.loader);
                loader.setVisibility(8);
                NightmodeTextView centerRewardText = (NightmodeTextView) _$_findCachedViewById(R.id.centerRewardText);
                centerRewardText.setVisibility(0);
                TextView proExpireDate = (TextView) _$_findCachedViewById(R.id.proExpireDate);
                proExpireDate.setVisibility(0);
                NightmodeTextView centerRewardText1 = (NightmodeTextView) _$_findCachedViewById(R.id.centerRewardText);
                int textResId = amountOfRewards == 1 ? com.vtrafic.app.R.string.earned_x_period_pro
                        : com.vtrafic.app.R.string.earned_x_period_pro_multiple;
                Context context = this;
                java.lang.Object[] objArray = new java.lang.Object[1];
                String socratesProRewards = PreferenceKeys.socratesProRewards.getValue(this);
                Period period = ISOPeriodFormat.standard().parsePeriod(socratesProRewards).multipliedBy(this.amountOfRewards);
                String formattedPeriod = PeriodFormat.getDefault().withLocale(LanguageManager.instance.resolveLocale(context).getLocale()).print(period);
                objArray[0] = formattedPeriod;
                centerRewardText1.setText(getString(textResId, objArray));
                TextView proExpireDate1 = (TextView) _$_findCachedViewById(R.id.proExpireDate);
                proExpireDate1.setText(getString(com.vtrafic.app.R.string.pro_extended, newExpireDate));
                break;
            }
        }
    }

    public final void startRewardRedemption() {
        try {
            PreferenceKeys preferenceKeys = PreferenceKeys.instance;
            java.lang.String decodedRewards = LoggerProvider.appUtils.decryptString(PreferenceKeys.openRewards.getValue(this));
            AvoidedReportsList openRewards;
            if (LoggerProvider.appUtils.isNotEmpty(decodedRewards)) {
                openRewards = new Gson().fromJson(decodedRewards, AvoidedReportsList.class);
            } else {
                openRewards = new AvoidedReportsList();
            }
            // Receives the new expiry date on success, or the HTTP status code on failure
            final class SocratesProActivatedFullscreenActivity$startRewardRedemption$1 extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<String, Integer, kotlin.Unit> {
                @java.lang.Override
                public kotlin.Unit invoke(String newExpireDate, Integer statusCode) {
                    if (newExpireDate != null) {
                        SocratesProActivatedFullscreenActivity activity = SocratesProActivatedFullscreenActivity.this;
                        activity.newExpireDate = newExpireDate;
                        activity.currentState = SocratesProActivatedFullscreenActivity.State.PRO_ACTIVATED;
                        activity.setUpViewsAccordingToState();
                    } else if (statusCode == null || statusCode.intValue() != 400) {
                        Context context = SocratesProActivatedFullscreenActivity.this;
                        ActivatedDialogCancelAction retryAction = new ActivatedDialogCancelAction(0, SocratesProActivatedFullscreenActivity.this);
                        ActivatedDialogCancelAction laterAction = new ActivatedDialogCancelAction(1, SocratesProActivatedFullscreenActivity.this);
                        ConfirmationDialog errorDialog = new ConfirmationDialog(context,
                                context.getString(com.vtrafic.app.R.string.parking_4411_oops_title),
                                context.getString(com.vtrafic.app.R.string.socrates_pro_error), false,
                                context.getString(com.vtrafic.app.R.string.common_try_again),
                                context.getString(com.vtrafic.app.R.string.try_again_later), retryAction, laterAction, 8);
                        errorDialog.setCancelable(false);
                        errorDialog.setOnCancelListener(new CancelCallbackListener(errorDialog, laterAction));
                        errorDialog.show();
                    } else {
                        Context context = SocratesProActivatedFullscreenActivity.this;
                        FinishActivityAction finishAction = new FinishActivityAction(new app.walkthrough.actions.ActivityHolder(SocratesProActivatedFullscreenActivity.this));
                        Dialog invalidRewardDialog = new ConfirmationDialog(context,
                                context.getString(com.vtrafic.app.R.string.parking_4411_oops_title),
                                context.getString(com.vtrafic.app.R.string.socrates_invalid_reward), false,
                                context.getString(com.vtrafic.app.R.string.contact_us_now),
                                context.getString(com.vtrafic.app.R.string.action_close), new ContactSupportAction(context, finishAction),
                                new CancelDialogAction(finishAction), 8);
                        invalidRewardDialog.setOnCancelListener(new DialogCancelListener(finishAction));
                        invalidRewardDialog.setCancelable(false);
                        invalidRewardDialog.show();
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public SocratesProActivatedFullscreenActivity$startRewardRedemption$1() {
                    super(2);
                }
            }
            SocratesProActivatedFullscreenActivity$startRewardRedemption$1 completionHandler = new SocratesProActivatedFullscreenActivity$startRewardRedemption$1();
            Map<String, String> params = new HashMap<>();
            JSONObject payload = new JSONObject();
            payload.put("events", new JSONArray(new Gson().toJson(openRewards)));
            String encryptedPayload = BitEncoder.toBitString(payload.toString());
            params.put("payload", encryptedPayload);
            ParseCloud.callFunctionInBackground("redeemRewards", params, new RedeemRewardsCallback(this, completionHandler, encryptedPayload));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final void start(Context context) {
        context.startActivity(new Intent(context, SocratesProActivatedFullscreenActivity.class));
    }

    // Rethrows checked exceptions (such as those from org.json) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public enum State {
        ACTIVATING_PRO,
        PRO_ACTIVATED,
        ;

        State() {
        }
    }
}
