package nl.talririx.controllers.activities.evvodex;

import android.os.Bundle;
import android.view.View;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import app.log.LogUtil;
import app.evvodex.listeners.EvvoDexBackClickListener;
import app.evvodex.listeners.EvvoDexRetryListener;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.fragments.anwb.AnwbIntroFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.models.enums.Indicator;

import kotlin.Metadata;

@Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u0012\u0010\u0007\u001a\u00020\u00062\b\u0010\b\u001a\u0004\u0018\u00010\tH\u0014J\b\u0010\n\u001a\u00020\u0006H\u0002J\b\u0010\u000b\u001a\u00020\u0006H\u0002J\b\u0010\f\u001a\u00020\u0006H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lnl/talririx/controllers/activities/evvodex/AnwbActivity;", "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "anwbIntroFragment", "Lnl/talririx/controllers/fragments/anwb/AnwbIntroFragment;", "onBackPressed", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "setBackIcon", "setFragment", "setUpActionBar", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class AnwbActivity extends BaseActivity {
    public final AnwbIntroFragment anwbIntroFragment = new AnwbIntroFragment();

    public HashMap viewCache;

    // Static entry point for refreshing the toolbar icon from outside the activity.
    public static final void updateBackIcon(AnwbActivity activity) {
        activity.setBackIcon();
    }

    @Override
    public void onBackPressed() {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            if (supportFragmentManager.getBackStackEntryCount() == 0) {
                finish();
                AppUtils.INSTANCE.tagEvent("ANWB - click - leave intro screen");
                return;
            }
            super.onBackPressed();
            AppUtils.INSTANCE.tagEvent("ANWB - click - leave are you safe screen");
        } catch (IllegalStateException unused) {
            LogUtil.logInfo("Activity already finishing");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_anwb);
        NightmodeImageView nightmodeImageView = (NightmodeImageView) _$_findCachedViewById(R.id.activityToolbarAnwbIcon);
        if (nightmodeImageView != null) {
            nightmodeImageView.setOnClickListener(new EvvoDexBackClickListener(this));
        }
        setBackIcon();
        getSupportFragmentManager().addOnBackStackChangedListener(new EvvoDexRetryListener(this));
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.fragmentContainer, this.anwbIntroFragment);
            transaction.commit();
        }
    }

    // Drawables are picked by the indicator's ordinal.
    public final void setBackIcon() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() == 0) {
            NightmodeImageView nightmodeImageView = (NightmodeImageView) _$_findCachedViewById(R.id.activityToolbarAnwbIcon);
            Indicator indicator = Indicator.NIGHTMODE_CLOSE;
            int dayIconRes;
            switch (indicator.ordinal()) {
                case 0:
                    dayIconRes = R.drawable.ic_menu;
                    break;
                case 1:
                    dayIconRes = R.drawable.ic_arrow_back;
                    break;
                case 2:
                    dayIconRes = R.drawable.ic_arrow_back_black;
                    break;
                case 3:
                    dayIconRes = R.drawable.ic_action_close;
                    break;
                case 4:
                    dayIconRes = R.drawable.ic_close_black;
                    break;
                case 5:
                    dayIconRes = R.drawable.ic_hamburger_emoji;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            nightmodeImageView.setDayTimeDrawable(dayIconRes);
            NightmodeImageView nightmodeImageView2 = (NightmodeImageView) _$_findCachedViewById(R.id.activityToolbarAnwbIcon);
            Indicator indicator2 = Indicator.CLOSE;
            int nightIconRes;
            switch (indicator2.ordinal()) {
                case 0:
                    nightIconRes = R.drawable.ic_menu;
                    break;
                case 1:
                    nightIconRes = R.drawable.ic_arrow_back;
                    break;
                case 2:
                    nightIconRes = R.drawable.ic_arrow_back_black;
                    break;
                case 3:
                    nightIconRes = R.drawable.ic_action_close;
                    break;
                case 4:
                    nightIconRes = R.drawable.ic_close_black;
                    break;
                case 5:
                    nightIconRes = R.drawable.ic_hamburger_emoji;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            nightmodeImageView2.setNightTimeDrawable(nightIconRes);
            return;
        }
        NightmodeImageView nightmodeImageView3 = (NightmodeImageView) _$_findCachedViewById(R.id.activityToolbarAnwbIcon);
        Indicator indicator3 = Indicator.NIGHTMODE_BACK;
        int dayIconRes;
        switch (indicator3.ordinal()) {
            case 0:
                dayIconRes = R.drawable.ic_menu;
                break;
            case 1:
                dayIconRes = R.drawable.ic_arrow_back;
                break;
            case 2:
                dayIconRes = R.drawable.ic_arrow_back_black;
                break;
            case 3:
                dayIconRes = R.drawable.ic_action_close;
                break;
            case 4:
                dayIconRes = R.drawable.ic_close_black;
                break;
            case 5:
                dayIconRes = R.drawable.ic_hamburger_emoji;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        nightmodeImageView3.setDayTimeDrawable(dayIconRes);
        NightmodeImageView nightmodeImageView4 = (NightmodeImageView) _$_findCachedViewById(R.id.activityToolbarAnwbIcon);
        Indicator indicator4 = Indicator.BACK;
        int nightIconRes;
        switch (indicator4.ordinal()) {
            case 0:
                nightIconRes = R.drawable.ic_menu;
                break;
            case 1:
                nightIconRes = R.drawable.ic_arrow_back;
                break;
            case 2:
                nightIconRes = R.drawable.ic_arrow_back_black;
                break;
            case 3:
                nightIconRes = R.drawable.ic_action_close;
                break;
            case 4:
                nightIconRes = R.drawable.ic_close_black;
                break;
            case 5:
                nightIconRes = R.drawable.ic_hamburger_emoji;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        nightmodeImageView4.setNightTimeDrawable(nightIconRes);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }
}
