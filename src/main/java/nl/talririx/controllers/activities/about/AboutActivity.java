package nl.talririx.controllers.activities.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.vtrafic.app.R;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;


import androidx.fragment.app.FragmentManager;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.models.enums.Indicator;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import app.utils.AppUtils;
import app.ui.clicks.RepeatClickGuard;
import app.ui.about.AboutBackClickListener;
import app.ui.about.AboutNavigationListener;
import app.ui.about.AboutTopSecretRunnable;

@Metadata(d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\r\n\0\n\u0002\u0010\b\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u0012\u0010\u0007\u001a\u00020\u00062\b\u0010\b\u001a\u0004\u0018\u00010\tH\u0014J\u0012\u0010\n\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u0010\u0010\n\u001a\u00020\u00062\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u0010\u0010\u000f\u001a\u00020\u00062\u0006\u0010\u0010\u001a\u00020\u000eH\u0002J\b\u0010\u0011\u001a\u00020\u0006H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"Lnl/talririx/controllers/activities/about/AboutActivity;",
        "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "navController",
        "Landroidx/navigation/NavController;", "onBackPressed", "", "onCreate", "savedInstanceState",
        "Landroid/os/Bundle;", "setTitle", "title", "", "titleId", "", "setToolbarIcon", "backStackCount",
        "setUpActionBar", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class AboutActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    public NavController navController;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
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

    @Override
    public void onCreate(Bundle bundle) {
        Toolbar toolbar;
        AboutTopSecretRunnable aboutTopSecretRunnable;
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_about);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbarAbout));
        toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbarAbout);
        AboutBackClickListener backClickListener = new AboutBackClickListener(this);
        toolbar.setNavigationOnClickListener(backClickListener);
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById((int) R.id.navHostAboutFragment);
        Intrinsics.checkExpressionValueIsNotNull(navHostFragment, "navHostAboutFragment");
        FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "navHostAboutFragment.childFragmentManager");
        setToolbarIcon(childFragmentManager.getBackStackEntryCount());
        getSupportFragmentManager().findFragmentById(R.id.navHostAboutFragment).getChildFragmentManager().addOnBackStackChangedListener(new AboutNavigationListener(this));
        toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbarAbout);
        aboutTopSecretRunnable = new AboutTopSecretRunnable(this);
        toolbar.setOnClickListener(new RepeatClickGuard(5, 3, aboutTopSecretRunnable));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
        }
        this.navController = androidx.navigation.Navigation.findNavController(this, R.id.navHostAboutFragment);
        NavController navController = this.navController;
        if (navController != null) {
            androidx.navigation.ui.NavigationUI.setupActionBarWithNavController(this, navController);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById((int) R.id.navHostAboutFragment);
        Intrinsics.checkExpressionValueIsNotNull(navHostFragment, "navHostAboutFragment");
        FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "navHostAboutFragment.childFragmentManager");
        if (childFragmentManager.getBackStackEntryCount() == 0) {
            setToolbarIcon(0);
            NavController navController = this.navController;
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            AppUtils.INSTANCE.safeNavigate(navController, new androidx.navigation.ActionOnlyNavDirections(R.id.action_aboutFragment_to_mainDrawerActivity));
            finish();
            return;
        }
        super.onBackPressed();
    }

    // Called by AboutNavigationListener when the back stack changes
    public static final void applyToolbarIcon(AboutActivity activity, int backStackCount) {
        activity.setToolbarIcon(backStackCount);
    }

    public final void setToolbarIcon(int backStackCount) {
        Indicator indicator;
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbarAbout);
        if (backStackCount == 0) {
            indicator = Indicator.CLOSE;
        } else {
            indicator = Indicator.BACK;
        }
        // Map the indicator to its navigation icon
        int iconResId = R.drawable.ic_hamburger_emoji;
        switch (indicator.ordinal()) {
            case 0:
                iconResId = R.drawable.ic_menu;
                break;
            case 1:
                iconResId = R.drawable.ic_arrow_back;
                break;
            case 2:
                iconResId = R.drawable.ic_arrow_back_black;
                break;
            case 3:
                iconResId = R.drawable.ic_action_close;
                break;
            case 4:
                iconResId = R.drawable.ic_close_black;
                break;
            case 5:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        toolbar.setNavigationIcon(iconResId);
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.toolbarAboutTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "toolbarAboutTitle");
        textView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        ((TextView) _$_findCachedViewById(R.id.toolbarAboutTitle)).setText(titleId);
    }
}
