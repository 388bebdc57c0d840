package nl.talririx.controllers.activities.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.vtrafic.app.R;

import app.alerts.AppVariant;
import app.core.helper.FlavorHelperImp;
import h.a.e.account.AccountProvider;
import app.walkthrough.listeners.WalkthroughBackClickListener;
import app.walkthrough.listeners.WalkthroughBackStackListener;
import app.utils.LoggerProvider;
import app.log.LogUtil;

import java.util.HashMap;
import java.util.Locale;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.account.BaseAccountFragment;
import nl.talririx.controllers.fragments.walkthrough.WalkthroughEndFragment;
import nl.talririx.controllers.fragments.walkthrough.WalkthroughFragmentPoliciesTouring;
import nl.talririx.fmcore.data.model.StringParam;

import kotlin.Metadata;

@Metadata(d1 = {"\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\r\n\u0002\b\u0005\u0018\0 \u001d2\u00020\u0001:\u0001\u001dB\u0005\u00a2\u0006\u0002\u0010\u0002J\"\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u000b2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0014J\b\u0010\u000f\u001a\u00020\tH\u0016J\u0012\u0010\u0010\u001a\u00020\t2\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0014J\b\u0010\u0013\u001a\u00020\tH\u0014J\u000e\u0010\u0014\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u0004J\u000e\u0010\u0016\u001a\u00020\t2\u0006\u0010\u0003\u001a\u00020\u0004J\u0012\u0010\u0017\u001a\u00020\t2\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0016J\u0010\u0010\u0017\u001a\u00020\t2\u0006\u0010\u001a\u001a\u00020\u000bH\u0016J\b\u0010\u001b\u001a\u00020\tH\u0002J\u000e\u0010\u001c\u001a\u00020\t2\u0006\u0010\u0007\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e"}, d2 = {"Lnl/talririx/controllers/activities/walkthrough/WalkthroughActivity;", "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "disableBackPress", "", "flavorHelperImp", "Lnl/talririx/helper/FlavorHelperImp;", "userClosed", "onActivityResult", "", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "onBackPressed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "setActionbarVisible", "visible", "setBackPressDisabled", "setTitle", "title", "", "titleId", "setUpActionBar", "setUserClosed", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class WalkthroughActivity extends BaseActivity {
    public boolean userClosed;
    public HashMap findViewCache;
    public FlavorHelperImp flavorHelperImp = new FlavorHelperImp();

    public final void setActionbarVisible(boolean visible) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.toolbarTitle);
        if (textView != null) {
            textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walkthrough);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        setUpActionBar();
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new WalkthroughBackClickListener(this));
        }
        getSupportFragmentManager().addOnBackStackChangedListener(new WalkthroughBackStackListener(this));
        hideStatusBar();
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            BaseAccountFragment policiesFragment;
            if (AppVariant.isRoadClubVariant()) {
                policiesFragment = new WalkthroughFragmentPoliciesTouring();
            } else {
                LoggerProvider.AppUtils.logScreenView("walkthrough - screen");
                policiesFragment = new WalkthroughEndFragment();
            }
            ft.replace((int) R.id.fragmentContainer, policiesFragment);
            ft.commit();
        }
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        Locale locale2 = Locale.getDefault();
        String country = locale2.getCountry();
        if (getActionBar() != null) {
            android.app.ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        LoggerProvider.AppUtils.logFlurryEventWithParams("LocaleInfo", new StringParam("country", country), new StringParam("language", language));
    }

    @Override
    public void onBackPressed() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // Nothing left on the back stack: go to the main screen instead of leaving the app
            if (fm.getBackStackEntryCount() == 0) {
                startActivity(new Intent(this, MainDrawerActivity.class));
                finish();
            } else {
                super.onBackPressed();
            }
        } catch (IllegalStateException e) {
            LogUtil.logError("Activity already finishing");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AccountProvider.getAccountService(this).handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.toolbarTitle);
        textView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        ((TextView) _$_findCachedViewById(R.id.toolbarTitle)).setText(titleId);
    }

    private final void setUpActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("");
            ab.setDisplayHomeAsUpEnabled(true);
            FragmentManager fm = getSupportFragmentManager();
            int backStackEntryCount = fm.getBackStackEntryCount();
            int icon = R.drawable.ic_action_close;
            if (backStackEntryCount > 0) {
                icon = R.drawable.ic_arrow_back;
            }
            ab.setHomeAsUpIndicator(icon);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.userClosed) {
            Intent i = new Intent(getString(R.string.intent_close_app));
            sendBroadcast(i);
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
