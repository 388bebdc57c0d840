package nl.talririx.controllers.activities.socrates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;

import app.alerts.PreferenceKeys;
import app.language2.LanguageManager;
import app.utils.LoggerProvider;
import app.cits.RouteProgressKt;
import app.cits.ViewAnimationsKt;

import java.util.HashMap;

import nl.talririx.R;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.activities.register.RegisterActivity;
import nl.talririx.controllers.bottomsheets.ChoiceBottomSheet;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.data.avoidance.AvoidedReportsList;
import nl.talririx.models.enums.SocratesFromType;

import org.joda.time.Period;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormat;

import kotlin.Metadata;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0014R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lnl/talririx/controllers/activities/socrates/SocratesProActivateAccountFullscreenActivity;",
        "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "amountOfRewards", "", "hidePart2Runnable",
        "Ljava/lang/Runnable;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "Companion",
        "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class SocratesProActivateAccountFullscreenActivity extends BaseActivity {
    public int amountOfRewards;
    public final java.lang.Runnable hidePart2Runnable = new java.lang.Runnable() {
        @java.lang.Override
        public final void run() {
            // Immersive fullscreen: hide the status and navigation bars
            ViewGroup fullscreenContent = (NightmodeConstraintLayout) SocratesProActivateAccountFullscreenActivity.this._$_findCachedViewById(R.id.fullscreenContent);
            fullscreenContent.setSystemUiVisibility(4871);
        }
    };
    public HashMap _$_findViewCache;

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
        setContentView(com.vtrafic.app.R.layout.activity_socrates_pro_activate_account_fullscreen);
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
        AvoidedReportsList avoidedReports;
        if (LoggerProvider.appUtils.isNotEmpty(decodedRewards)) {
            avoidedReports = new Gson().fromJson(decodedRewards, AvoidedReportsList.class);
        } else {
            avoidedReports = new AvoidedReportsList();
        }
        this.amountOfRewards = avoidedReports.size();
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
                SocratesProActivateAccountFullscreenActivity.this.finish();
            }
        });
        TextView proAmountText = (NightmodeTextView) _$_findCachedViewById(R.id.proAmountText);
        Context context = this;
        java.lang.Object[] objArray = new java.lang.Object[1];
        String socratesProRewards = PreferenceKeys.socratesProRewards.getValue(this);
        Period period = ISOPeriodFormat.standard().parsePeriod(socratesProRewards).multipliedBy(this.amountOfRewards);
        String formattedPeriod = PeriodFormat.getDefault().withLocale(LanguageManager.instance.resolveLocale(context).getLocale()).print(period);
        objArray[0] = formattedPeriod;
        proAmountText.setText(getString(com.vtrafic.app.R.string.x_period_free_pro, objArray));
        ((TextView) _$_findCachedViewById(R.id.signUpButton)).setOnClickListener(new View.OnClickListener() {

            @java.lang.Override
            public final void onClick(View it) {
                final java.lang.String signUpButtonString = SocratesProActivateAccountFullscreenActivity.this.getString(com.vtrafic.app.R.string.create_profile);
                final java.lang.String loginButtonString = SocratesProActivateAccountFullscreenActivity.this.getString(com.vtrafic.app.R.string.login);
                kotlin.jvm.functions.Function0<kotlin.Unit> registerAction = new kotlin.jvm.functions.Function0<kotlin.Unit>() {
                    @java.lang.Override
                    public kotlin.Unit invoke() {
                        Activity activity = SocratesProActivateAccountFullscreenActivity.this;
                        Intent intent = new Intent(SocratesProActivateAccountFullscreenActivity.this, RegisterActivity.class);
                        intent.putExtra("redeemRewardsAfterRegister", true);
                        intent.putExtra("rewardSource", SocratesFromType.MENU.name());
                        activity.startActivity(intent);
                        SocratesProActivateAccountFullscreenActivity.this.finish();
                        return kotlin.Unit.INSTANCE;
                    }
                };
                kotlin.jvm.functions.Function0<kotlin.Unit> loginAction = new kotlin.jvm.functions.Function0<kotlin.Unit>() {
                    @java.lang.Override
                    public kotlin.Unit invoke() {
                        Activity activity = SocratesProActivateAccountFullscreenActivity.this;
                        Intent intent = new Intent(SocratesProActivateAccountFullscreenActivity.this, LoginActivity.class);
                        intent.putExtra("redeemRewardsAfterLogin", true);
                        intent.putExtra("rewardSource", SocratesFromType.MENU.name());
                        activity.startActivity(intent);
                        SocratesProActivateAccountFullscreenActivity.this.finish();
                        return kotlin.Unit.INSTANCE;
                    }
                };
                ChoiceBottomSheet choiceBottomSheet = new ChoiceBottomSheet(signUpButtonString, loginButtonString, registerAction, loginAction);
                choiceBottomSheet.show((Activity) SocratesProActivateAccountFullscreenActivity.this);
            }
        });
        hidePart2Runnable.run();
    }
}
