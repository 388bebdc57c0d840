package nl.talririx.controllers.activities.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.config.RegisterArgs;
import app.ui.account2.ActionResultListener;
import app.utils.AppUtils;
import app.cits.RouteProgressKt;
import app.cits.ViewAnimationsKt;
import h.a.e.account.AccountProvider;
import app.ui.register.RegisterBackListener;
import app.ui.register.RegisterBackStackListener;
import app.dialogs.information.InformationDialog;

import com.github.jinatonic.confetti.ConfettiManager;
import com.vtrafic.app.R;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;


import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.activities.socrates.SocratesProActivatedFullscreenActivity;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.models.enums.ConfettiTypes;
import nl.talririx.models.enums.Indicator;
import nl.talririx.views.nightmode.NightmodeToolbar;

@kotlin.Metadata(mv = {1, 1, 16}, d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0  2\u00020\u0001:\u0001 B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000e\u001a\u00020\u000fH\u0016J\"\u0010\u0010\u001a\u00020\u000f2\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00122\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0014J\b\u0010\u0016\u001a\u00020\u000fH\u0016J\u0012\u0010\u0017\u001a\u00020\u000f2\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0014J\b\u0010\u001a\u001a\u00020\u000fH\u0014J\u0010\u0010\u001b\u001a\u00020\u000f2\u0006\u0010\u001c\u001a\u00020\u0012H\u0002J\b\u0010\u001d\u001a\u00020\u000fH\u0002J\u0006\u0010\u001e\u001a\u00020\u000fJ\u0006\u0010\u001f\u001a\u00020\u000fR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006!"}, d2 = {"Lnl/talririx/controllers/activities/register/RegisterActivity;",
        "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "backToMainOnBackPress", "",
        "confettiManager", "Lcom/github/jinatonic/confetti/ConfettiManager;", "confettiStarted", "hideFacebookButton",
        "navController", "Landroidx/navigation/NavController;", "redeemRewardsAfterRegister", "rewardSource", "",
        "finish", "", "onActivityResult", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;",
        "onBackPressed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "setToolbarIcon",
        "backStackCount", "setUpActionBar", "startConfetti", "stopConfetti", "Companion", "app_prodVTrafficRelease"})
public final class RegisterActivity extends BaseActivity {
    public NavController navController;
    public boolean confettiStarted;
    public boolean hideFacebookButton;
    public boolean backToMainOnBackPress = true;
    public boolean redeemRewardsAfterRegister;
    public java.lang.String rewardSource;
    public ConfettiManager confettiManager;
    public HashMap _$_findViewCache;

    // Synthetic accessor for setToolbarIcon(int)
    public static final void access$setToolbarIcon(RegisterActivity activity, int backStackCount) {
        activity.setToolbarIcon(backStackCount);
    }

    public final void setToolbarIcon(int backStackCount) {
        NightmodeToolbar toolbar = (NightmodeToolbar) this._$_findCachedViewById(R.id.toolbarRegister);
        Indicator nightIndicator = backStackCount == 0 ? Indicator.NIGHTMODE_CLOSE : Indicator.NIGHTMODE_BACK;
        toolbar.setNightTimeNavigationIcon(getIndicatorDrawable(nightIndicator));
        Indicator dayIndicator = backStackCount == 0 ? Indicator.CLOSE : Indicator.BACK;
        toolbar.setDayTimeNavigationIcon(getIndicatorDrawable(dayIndicator));
    }

    // Maps an indicator to its drawable by the indicator's ordinal
    private static int getIndicatorDrawable(Indicator indicator) {
        switch (indicator.ordinal()) {
            case 0:
                return R.drawable.ic_menu;
            case 1:
                return R.drawable.ic_arrow_back;
            case 2:
                return R.drawable.ic_arrow_back_black;
            case 3:
                return R.drawable.ic_action_close;
            case 4:
                return R.drawable.ic_close_black;
            case 5:
                return R.drawable.ic_hamburger_emoji;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hideFacebookButton = this.getIntent().getBooleanExtra("hideFacebookButton", false);
        this.backToMainOnBackPress = this.getIntent().getBooleanExtra("backToMainOnBackPress", true);
        this.setContentView(R.layout.activity_register);
        this.setSupportActionBar((Toolbar)this._$_findCachedViewById(R.id.toolbarRegister));
        ((NightmodeToolbar)this._$_findCachedViewById(R.id.toolbarRegister)).setNavigationOnClickListener(new RegisterBackListener(this));
        Fragment rootFragment = this.getSupportFragmentManager().findFragmentById(R.id.navHostRegisterFragment);
        FragmentManager rootFragmentManager = rootFragment.getChildFragmentManager();
        this.setToolbarIcon(rootFragmentManager.getBackStackEntryCount());
        this.getSupportFragmentManager().findFragmentById(R.id.navHostRegisterFragment).getChildFragmentManager()
                .addOnBackStackChangedListener(new RegisterBackStackListener(this));
        this.navController = androidx.navigation.Navigation.findNavController(this, R.id.navHostRegisterFragment);
        androidx.navigation.ui.NavigationUI.setupActionBarWithNavController(this, this.navController);
        AppUtils.INSTANCE.safeNavigate(this.navController, new RegisterArgs(this.hideFacebookButton));
        ConstraintLayout constraintLayout = (ConstraintLayout)this._$_findCachedViewById(R.id.confetti);
        // Create the confetti once the layout has been measured
        ViewAnimationsKt.onGlobalLayout(constraintLayout, () -> {
            ConstraintLayout layout = (ConstraintLayout) this._$_findCachedViewById(R.id.confetti);
            this.confettiManager = RouteProgressKt.addConfetti(layout,
                    new ConfettiTypes[]{ConfettiTypes.RED, ConfettiTypes.ORANGE, ConfettiTypes.YELLOW,
                    ConfettiTypes.GREEN, ConfettiTypes.BLUE, ConfettiTypes.PURPLE}, 0, 0, 0, false, 30);
            return Unit.INSTANCE;
        });
        Bundle extras = this.getIntent().getExtras();
        this.redeemRewardsAfterRegister = extras != null ? extras.getBoolean("redeemRewardsAfterRegister", false) : false;
        extras = this.getIntent().getExtras();
        this.rewardSource = extras != null ? extras.getString("rewardSource", null) : null;
    }

    @Override
    public void finish() {
        if (this.backToMainOnBackPress) {
            AppUtils.INSTANCE.safeNavigate(this.navController, new ActionOnlyNavDirections(R.id.action_global_mainDrawerActivity));
        }

        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.redeemRewardsAfterRegister && this.isFinishing() && AccountProvider.getAccount(this) != null) {
            SocratesProActivatedFullscreenActivity.start(this);
            StringParam[] params = new StringParam[]{new StringParam("source", this.rewardSource)};
            AppUtils.INSTANCE.logFlurryEventWithParams("avoidance account created", params);
        }

    }

    @Override
    public void onBackPressed() {
        Fragment rootFragment = this.getSupportFragmentManager().findFragmentById(R.id.navHostRegisterFragment);
        FragmentManager rootFragmentManager = rootFragment.getChildFragmentManager();
        if (rootFragmentManager.getBackStackEntryCount() == 0) {
            AppUtils.INSTANCE.logFlurryEventNoParams("login - action - continue button tapped");
            StringParam[] params = new StringParam[]{new StringParam("Button", "close")};
            AppUtils.INSTANCE.logFlurryEventWithParams("login - action - login button tapped", params);
            this.setToolbarIcon(0);
            this.finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google login flow
        if (requestCode == '\u4de7') {
            AccountProvider.getAccountService(this).launchForResult(this, requestCode, resultCode, data, new ActionResultListener() {
                @Override
                public final void onActionResult(boolean success, int code) {
                    if (success) {
                        RegisterActivity.this.finish();
                    } else {
                        Activity activity = RegisterActivity.this;
                        String title = activity.getString(R.string.oops);
                        String message = RegisterActivity.this.getString(R.string.error_google_login);
                        (new InformationDialog(activity, title, message, null, null)).show();
                    }

                }
            });
        } else {
            AccountProvider.getAccountService(this).handleActivityResult(requestCode, resultCode, data);
        }

    }

    public final void stopConfetti() {
        if (this.confettiStarted) {
            ConfettiManager manager = this.confettiManager;
            if (manager != null) {
                manager.terminate();
                this.confettiStarted = false;
            }
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

}
