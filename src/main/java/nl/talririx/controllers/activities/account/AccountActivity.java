package nl.talririx.controllers.activities.account;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.vtrafic.app.R;

import java.util.HashMap;

import app.ui.account.AccountBackClickListener;
import app.ui.account.AccountNavigationListener;
import nl.talririx.controllers.activities.base.BaseActivity;

/**
 * Hosts the account screens (overview, edit profile, change password), opened from the header of
 * the main menu. The toolbar shows a close icon on the first screen and a back icon deeper in.
 */
public final class AccountActivity extends BaseActivity {
    public NavController navController;
    public HashMap _$_findViewCache;

    public static final void applyToolbarIcon(AccountActivity activity, int backStackCount) {
        activity.setToolbarIcon(backStackCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbarAccount);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        toolbar.setNavigationOnClickListener(new AccountBackClickListener(this));
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.setNavigationIcon);
        setToolbarIcon(navHostFragment.getChildFragmentManager().getBackStackEntryCount());
        navHostFragment.getChildFragmentManager().addOnBackStackChangedListener(new AccountNavigationListener(this));
        this.navController = Navigation.findNavController(this, R.id.setNavigationIcon);
    }

    public final void setToolbarIcon(int backStackCount) {
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbarAccount);
        toolbar.setNavigationIcon(backStackCount == 0 ? R.drawable.ic_action_close : R.drawable.ic_arrow_back);
    }

    @Override
    public void onBackPressed() {
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.setNavigationIcon);
        if (navHostFragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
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
