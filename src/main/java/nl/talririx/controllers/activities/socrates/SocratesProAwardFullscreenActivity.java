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
import app.purchase.ProAccess;
import app.account.RedeemRewardsCallback;
import h.a.e.account.AccountProvider;
import app.language2.LanguageManager;
import app.walkthrough.actions.FinishHostAction;
import app.dialog.confirmation.ConfirmationDialog;
import app.util.bits.BitEncoder;
import app.utils.LoggerProvider;
import app.cits.RouteProgressKt;
import app.cits.ViewAnimationsKt;

import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.R;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.register.RegisterActivity;
import nl.talririx.controllers.bottomsheets.ChoiceBottomSheet;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.data.avoidance.AvoidedReportsList;
import nl.talririx.models.enums.SocratesFromType;
import nl.talririx.views.LoaderButton;
import nl.talririx.views.nightmode.NightmodeProgressbar;

import org.joda.time.Period;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormat;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DialogCancelAction;

@Metadata(d1 = {"\u0000>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\u0000 \u00142\u00020\u0001:\u0002\u0014\u0015B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0014J\b\u0010\u000f\u001a\u00020\fH\u0002J \u0010\u0010\u001a\u00020\f2\u0016\b\u0002\u0010\u0011\u001a\u0010\u0012\u0004\u0012\u00020\u0013\u0012\u0004\u0012\u00020\f\u0018\u00010\u0012H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0016"}, d2 = {"Lnl/talririx/controllers/activities/socrates/SocratesProAwardFullscreenActivity;", "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "amountOfRewards", "", "currentState", "Lnl/talririx/controllers/activities/socrates/SocratesProAwardFullscreenActivity$State;", "hidePart2Runnable", "Ljava/lang/Runnable;", "newExpireDate", "", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "setUpViewsAccordingToState", "startRewardRedemption", "onResult", "Lkotlin/Function1;", "", "Companion", "State", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class SocratesProAwardFullscreenActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    public int amountOfRewards;
    public State currentState;
    public final Runnable hidePart2Runnable = new Runnable() {
        @Override
        public final void run() {
            NightmodeConstraintLayout nightmodeConstraintLayout = (NightmodeConstraintLayout) SocratesProAwardFullscreenActivity.this._$_findCachedViewById(R.id.fullscreenContent);
            Intrinsics.checkExpressionValueIsNotNull(nightmodeConstraintLayout, "fullscreenContent");
            nightmodeConstraintLayout.setSystemUiVisibility(4871);
        }
    };
    public String newExpireDate = "";

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    public static final void access$startRewardRedemption(SocratesProAwardFullscreenActivity activity, Function1 onResult) {
        activity.startRewardRedemption(onResult);
    }

    public static void startRewardRedemption$default(SocratesProAwardFullscreenActivity activity, Function1 onResult, int mask) {
        if ((mask & 1) != 0) {
            onResult = null;
        }
        activity.startRewardRedemption(onResult);
    }

    public final void startRewardRedemption(final Function1<? super Boolean, Unit> onResult) {
        try {
            AvoidedReportsList avoidedReportsList;
            PreferenceKeys preferenceKeys = PreferenceKeys.instance;
            String decryptString = LoggerProvider.Companion.decryptString(PreferenceKeys.openRewards.get(this));
            if (LoggerProvider.Companion.isNotEmpty(decryptString)) {
                Object fromJson = new Gson().fromJson(decryptString, AvoidedReportsList.class);
                Intrinsics.checkExpressionValueIsNotNull(fromJson, "Gson().fromJson(decodedR\u2026dReportsList::class.java)");
                avoidedReportsList = (AvoidedReportsList) fromJson;
            } else {
                avoidedReportsList = new AvoidedReportsList();
            }
            final class ResultHandler extends Lambda<Unit> implements Function2<String, Integer, Unit> {
                ResultHandler() {
                    super(2);
                }

                @Override
                public Unit invoke(String str, Integer num) {
                    handleResult(str, num);
                    return Unit.INSTANCE;
                }

                public final void handleResult(String str, Integer num) {
                    if (str != null) {
                        SocratesProAwardFullscreenActivity.this.newExpireDate = str;
                        SocratesProAwardFullscreenActivity.this.currentState = State.LOGGED_IN_PRO_ACTIVATED;
                        SocratesProAwardFullscreenActivity.this.setUpViewsAccordingToState();
                        if (onResult != null) {
                            onResult.invoke(true);
                        }
                    } else if (num != null && num.intValue() == 400) {
                        Context context = SocratesProAwardFullscreenActivity.this;
                        FinishHostAction finishAction = new FinishHostAction(new app.walkthrough.actions.HostHolder(SocratesProAwardFullscreenActivity.this));
                        Dialog dialog = new ConfirmationDialog(context,
                                context.getString(com.vtrafic.app.R.string.parking_4411_oops_title),
                                context.getString(com.vtrafic.app.R.string.socrates_invalid_reward), false,
                                context.getString(com.vtrafic.app.R.string.contact_us_now),
                                context.getString(com.vtrafic.app.R.string.action_close), new ContactSupportAction(context, finishAction),
                                new CancelDialogAction(finishAction), 8);
                        dialog.setOnCancelListener(new DialogCancelListener(finishAction));
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        Context context = SocratesProAwardFullscreenActivity.this;
                        DialogCancelAction retryAction = new DialogCancelAction(0, SocratesProAwardFullscreenActivity.this);
                        DialogCancelAction laterAction = new DialogCancelAction(1, SocratesProAwardFullscreenActivity.this);
                        ConfirmationDialog dialog = new ConfirmationDialog(context,
                                context.getString(com.vtrafic.app.R.string.parking_4411_oops_title),
                                context.getString(com.vtrafic.app.R.string.socrates_pro_error), false,
                                context.getString(com.vtrafic.app.R.string.common_try_again),
                                context.getString(com.vtrafic.app.R.string.try_again_later), retryAction, laterAction, 8);
                        dialog.setCancelable(false);
                        dialog.setOnCancelListener(new CancelCallbackListener(dialog, laterAction));
                        dialog.show();
                        if (onResult != null) {
                            onResult.invoke(false);
                        }
                    }
                }
            }
            ResultHandler resultHandler = new ResultHandler();
            Map<String, String> params = new HashMap<>();
            JSONObject eventsObject = new JSONObject();
            eventsObject.put("events", new JSONArray(new Gson().toJson(avoidedReportsList)));
            String bitString = BitEncoder.toBitString(eventsObject.toString());
            Intrinsics.checkExpressionValueIsNotNull(bitString, "encryptedPayload");
            params.put("payload", bitString);
            ParseCloud.callFunctionInBackground("redeemRewards", params, new RedeemRewardsCallback(this, resultHandler, bitString));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.vtrafic.app.R.layout.activity_socrates_pro_award_fullscreen);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.hide();
        }
        PreferenceKeys preferenceKeys = PreferenceKeys.instance;
        String decryptString = LoggerProvider.Companion.decryptString(PreferenceKeys.openRewards.get(this));
        AvoidedReportsList avoidedReportsList = LoggerProvider.Companion.isNotEmpty(decryptString) ? (AvoidedReportsList) new Gson().fromJson(decryptString, AvoidedReportsList.class) : new AvoidedReportsList();
        this.amountOfRewards = avoidedReportsList.size();
        this.currentState = AccountProvider.getAccount(this) == null ? State.LOGGED_OUT : !ProAccess.hasProAccess(this) ? State.LOGGED_IN_NOT_PRO : State.LOGGED_IN_PRO_ACTIVATING;
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.confettiLayout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "confettiLayout");
        final class ConfettiLauncher extends Lambda<Unit> implements Function0<Unit> {
            ConfettiLauncher() {
                super(0);
            }

            @Override
            public Unit invoke() {
                ConstraintLayout confettiLayout = (ConstraintLayout) SocratesProAwardFullscreenActivity.this._$_findCachedViewById(R.id.confettiLayout);
                Intrinsics.checkExpressionValueIsNotNull(confettiLayout, "confettiLayout");
                RouteProgressKt.addConfetti(confettiLayout, null, 0, 0, 0, false, 31).animate();
                return Unit.INSTANCE;
            }
        }
        ViewAnimationsKt.onGlobalLayout(constraintLayout, new ConfettiLauncher());
        setUpViewsAccordingToState();
        this.hidePart2Runnable.run();
        State state = this.currentState;
        if (state == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentState");
            throw null;
        } else if (state == State.LOGGED_IN_PRO_ACTIVATING) {
            startRewardRedemption(null);
        }
    }

    public final void setUpViewsAccordingToState() {
        String string;
        NightmodeTextView nightmodeTextView = (NightmodeTextView) _$_findCachedViewById(R.id.proAmountText);
        State proAmountState = this.currentState;
        if (proAmountState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentState");
            throw null;
        }
        if (proAmountState != State.LOGGED_IN_PRO_ACTIVATING) {
            nightmodeTextView.setVisibility(0);
            Context context = nightmodeTextView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            int rewardCount = this.amountOfRewards;
            String rewardPeriod = PreferenceKeys.socratesProRewards.get(context);
            Period period = ISOPeriodFormat.standard().parsePeriod(rewardPeriod).multipliedBy(rewardCount);
            String print = PeriodFormat.getDefault().withLocale(LanguageManager.instance.resolveLocale(context).getLocale()).print(period);
            Intrinsics.checkExpressionValueIsNotNull(print, "print(period)");
            nightmodeTextView.setText(getString(com.vtrafic.app.R.string.x_period_free_pro, new Object[]{print}));
        } else {
            nightmodeTextView.setVisibility(8);
        }
        NightmodeProgressbar nightmodeProgressbar = (NightmodeProgressbar) _$_findCachedViewById(R.id.proLoader);
        State loaderState = this.currentState;
        if (loaderState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentState");
            throw null;
        } else if (loaderState == State.LOGGED_IN_PRO_ACTIVATING) {
            nightmodeProgressbar.setVisibility(0);
        } else {
            nightmodeProgressbar.setVisibility(8);
        }
        NightmodeTextView nightmodeTextView2 = (NightmodeTextView) _$_findCachedViewById(R.id.proExtendedDate);
        State extendedDateState = this.currentState;
        if (extendedDateState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentState");
            throw null;
        } else if (extendedDateState == State.LOGGED_IN_PRO_ACTIVATING) {
            nightmodeTextView2.setVisibility(0);
            nightmodeTextView2.setText(getString(com.vtrafic.app.R.string.reward_being_loaded));
        } else if (extendedDateState != State.LOGGED_IN_PRO_ACTIVATED) {
            nightmodeTextView2.setVisibility(8);
        } else {
            nightmodeTextView2.setVisibility(0);
            nightmodeTextView2.setText(getString(com.vtrafic.app.R.string.pro_extended, new Object[]{this.newExpireDate}));
        }
        NightmodeTextView nightmodeTextView3 = (NightmodeTextView) _$_findCachedViewById(R.id.centerTextContainer);
        State centerTextState = this.currentState;
        if (centerTextState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentState");
            throw null;
        }
        int ordinal = centerTextState.ordinal();
        if (ordinal == 0) {
            nightmodeTextView3.setText(getString(com.vtrafic.app.R.string.sign_up_for_free_pro));
            nightmodeTextView3.setVisibility(0);
        } else if (ordinal != 1) {
            nightmodeTextView3.setVisibility(8);
        } else {
            nightmodeTextView3.setText(getString(com.vtrafic.app.R.string.activeer_now_text));
            nightmodeTextView3.setVisibility(0);
        }
        final LoaderButton loaderButton = (LoaderButton) _$_findCachedViewById(R.id.topButton);
        State topButtonState = this.currentState;
        if (topButtonState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentState");
            throw null;
        }
        int ordinal2 = topButtonState.ordinal();
        if (ordinal2 == 0) {
            loaderButton.setVisibility(0);
            loaderButton.setText(getString(com.vtrafic.app.R.string.sign_in));
            loaderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    String createProfileText = SocratesProAwardFullscreenActivity.this.getString(com.vtrafic.app.R.string.create_profile);
                    Intrinsics.checkExpressionValueIsNotNull(createProfileText, "getString(R.string.create_profile)");
                    String loginText = SocratesProAwardFullscreenActivity.this.getString(com.vtrafic.app.R.string.login);
                    Intrinsics.checkExpressionValueIsNotNull(loginText, "getString(R.string.login)");
                    ChoiceAction registerAction = new ChoiceAction(0);
                    ChoiceAction loginAction = new ChoiceAction(1);
                    ChoiceBottomSheet choiceBottomSheet = new ChoiceBottomSheet(createProfileText, loginText, registerAction, loginAction);
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    Context context2 = it.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context2, "it.context");
                    choiceBottomSheet.show(context2);
                }
            });
        } else if (ordinal2 != 1) {
            loaderButton.setVisibility(8);
        } else {
            loaderButton.setVisibility(0);
            loaderButton.setText(getString(com.vtrafic.app.R.string.activate_now));
            loaderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    loaderButton.setLoading(true);
                    final class StopLoading extends Lambda<Unit> implements Function1<Boolean, Unit> {
                        StopLoading() {
                            super(1);
                        }

                        @Override
                        public Unit invoke(Boolean success) {
                            loaderButton.setLoading(false);
                            return Unit.INSTANCE;
                        }
                    }
                    SocratesProAwardFullscreenActivity.access$startRewardRedemption(SocratesProAwardFullscreenActivity.this, new StopLoading());
                }
            });
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.bottomButton);
        State bottomTextState = this.currentState;
        if (bottomTextState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentState");
            throw null;
        }
        int ordinal3 = bottomTextState.ordinal();
        if (ordinal3 == 2 || ordinal3 == 3) {
            string = getString(com.vtrafic.app.R.string.action_close);
        } else {
            string = getString(com.vtrafic.app.R.string.action_later);
        }
        textView.setText(string);
        State bottomColorState = this.currentState;
        if (bottomColorState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentState");
            throw null;
        }
        int ordinal4 = bottomColorState.ordinal();
        if (ordinal4 == 2 || ordinal4 == 3) {
            textView.setTextColor(getColor(android.R.color.white));
            textView.setBackground(getDrawable(com.vtrafic.app.R.drawable.button_drawer_pro));
        } else {
            textView.setTextColor(getColor(com.vtrafic.app.R.color.primaryTextColorGrayed));
            textView.setBackgroundColor(0);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SocratesProAwardFullscreenActivity.this.startActivity(new Intent(SocratesProAwardFullscreenActivity.this, MainDrawerActivity.class));
                SocratesProAwardFullscreenActivity.this.finish();
            }
        });
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Choice from the sign-in bottom sheet: 0 opens registration, 1 opens login. */
    public final class ChoiceAction extends Lambda<Unit> implements Function0<Unit> {
        public final int kind;

        public ChoiceAction(int kind) {
            super(0);
            this.kind = kind;
        }

        @Override
        public final Unit invoke() {
            int choice = this.kind;
            if (choice != 0) {
                if (choice != 1) {
                    throw null;
                }
                Intent intent = new Intent(SocratesProAwardFullscreenActivity.this, LoginActivity.class);
                intent.putExtra("redeemRewardsAfterLogin", true);
                intent.putExtra("rewardSource", SocratesFromType.NOTIFICATION.name());
                SocratesProAwardFullscreenActivity.this.startActivity(intent);
                SocratesProAwardFullscreenActivity.this.finish();
                return Unit.INSTANCE;
            }
            Intent intent = new Intent(SocratesProAwardFullscreenActivity.this, RegisterActivity.class);
            intent.putExtra("redeemRewardsAfterRegister", true);
            intent.putExtra("rewardSource", SocratesFromType.NOTIFICATION.name());
            SocratesProAwardFullscreenActivity.this.startActivity(intent);
            SocratesProAwardFullscreenActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    public enum State {
        LOGGED_OUT,
        LOGGED_IN_NOT_PRO,
        LOGGED_IN_PRO_ACTIVATING,
        LOGGED_IN_PRO_ACTIVATED
    }
}
