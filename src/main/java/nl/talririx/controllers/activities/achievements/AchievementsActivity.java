package nl.talririx.controllers.activities.achievements;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import java.util.HashMap;

import app.ui.achievements.AchievementsBackClickListener;
import app.ui.achievements.AchievementsNavigationListener;
import nl.talririx.controllers.activities.base.BaseActivity;

/**
 * Hosts the achievements screen (the list of achievements with the driving statistics), opened from
 * the what's-new dialog and from an achievement notification. The toolbar shows a close icon on the
 * first screen and a back icon deeper in.
 */
public final class AchievementsActivity extends BaseActivity {
    public HashMap _$_findViewCache;

    public static final void applyToolbarIcon(AchievementsActivity activity, int backStackCount) {
        activity.setToolbarIcon(backStackCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbarAchievements);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        toolbar.setNavigationOnClickListener(new AchievementsBackClickListener(this));
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.navHostAchievementsFragment);
        setToolbarIcon(navHostFragment.getChildFragmentManager().getBackStackEntryCount());
        navHostFragment.getChildFragmentManager().addOnBackStackChangedListener(new AchievementsNavigationListener(this));
    }

    public final void setToolbarIcon(int backStackCount) {
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbarAchievements);
        toolbar.setNavigationIcon(backStackCount == 0 ? R.drawable.ic_action_close : R.drawable.ic_arrow_back);
    }

    @Override
    public void onBackPressed() {
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.navHostAchievementsFragment);
        if (navHostFragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }
        return view;
    }
}
