/*
 * Hosts the login flow inside a navigation host fragment and keeps the toolbar's close or back
 * icon in step with that host's child back stack. onCreate reads launch flags from the intent,
 * wires the toolbar and a back-stack listener, then navigates to the login destination.
 * setToolbarIcon runs at start, through the static updateToolbarIcon helper and on close. A back
 * press at the root, or a successful result for the sign-in request code, either opens the main
 * drawer or just finishes, depending on backToMainOnBackPress. onDestroy may then start the
 * fullscreen follow-up activity.
 */
package nl.talririx.controllers.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.vtrafic.app.R;

import shared.base.LoginNavDirection;
import app.utils.AppUtils;
import h.a.e.account.AccountProvider;
import app.ui.account2.ActionResultListener;
import app.login.listeners.LoginBackClickListener;
import app.login.listeners.LoginBackStackListener;
import app.dialogs.information.InformationDialog;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;


import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.socrates.SocratesProActivatedFullscreenActivity;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.enums.Indicator;
import nl.talririx.views.nightmode.NightmodeToolbar;

public final class LoginActivity extends BaseActivity {
   /**
    * Request code whose results go to launchForResult with a success and error listener; results
    * with any other code take the plain handleActivityResult path.
    */
   private static final int RC_GOOGLE_SIGN_IN = 19943;
   public NavController navController;
   /**
    * Decides where closing the login goes: true sends the user to the main drawer, false finishes
    * back to the caller. onCreate overwrites it from the intent extra with the same default.
    */
   public boolean backToMainOnBackPress = true;
   public boolean hideFacebookButton;
   /**
    * Read from the launch extras, and false when the intent carries no extras at all.
    */
   public boolean redeemRewardsAfterLogin;
   /**
    * Lazily created map from view id to view, filled by _$_findCachedViewById and emptied by
    * _$_clearFindViewByIdCache.
    */
   public HashMap _$_findViewCache;

   /**
    * Static entry point that forwards to setToolbarIcon, so code holding the activity can refresh
    * the icon for a new back-stack count.
    */
   public static final void updateToolbarIcon(LoginActivity activity, int backStackCount) {
      activity.setToolbarIcon(backStackCount);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Extras are read before navigating because hideFacebookButton is passed into the
      // LoginNavDirection below.
      this.hideFacebookButton = this.getIntent().getBooleanExtra("hideFacebookButton", false);
      this.backToMainOnBackPress = this.getIntent().getBooleanExtra("backToMainOnBackPress", true);
      // The layout must be set before any cached lookup, otherwise the toolbar lookup finds no
      // view.
      this.setContentView(R.layout.activity_login);
      this.setSupportActionBar((NightmodeToolbar)this._$_findCachedViewById(R.id.toolbarLogin));
      Toolbar toolbar = (NightmodeToolbar)this._$_findCachedViewById(R.id.toolbarLogin);
      toolbar.setNavigationOnClickListener(new LoginBackClickListener(this));
      Fragment navHostFragment = this.getSupportFragmentManager().findFragmentById(R.id.navHostLoginFragment);
      FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
      // Sets the first icon from the current child back stack; an empty stack shows the close
      // icons, which is the state onBackPressed treats as the login root.
      this.setToolbarIcon(childFragmentManager.getBackStackEntryCount());
      // Registered after the first icon is set, so later pushes and pops of login screens are
      // reported through a listener that holds this activity.
      this.getSupportFragmentManager().findFragmentById(R.id.navHostLoginFragment).getChildFragmentManager()
              .addOnBackStackChangedListener(new LoginBackStackListener(this));
      this.navController = androidx.navigation.Navigation.findNavController(this, R.id.navHostLoginFragment);
      // Needs both the support action bar set above and the nav controller, so it has to follow
      // setSupportActionBar and findNavController.
      androidx.navigation.ui.NavigationUI.setupActionBarWithNavController(this, this.navController);
      AppUtils.INSTANCE.safeNavigate(this.navController, new LoginNavDirection(this.hideFacebookButton));
      Bundle extras = this.getIntent().getExtras();
      this.redeemRewardsAfterLogin = extras != null ? extras.getBoolean("redeemRewardsAfterLogin", false) : false;
      Bundle rewardExtras = this.getIntent().getExtras();
      if (rewardExtras != null) {
         rewardExtras.getString("rewardSource", null);
      }
   }

   /**
    * Picks two icons from the same count: the night-mode one from NIGHTMODE_CLOSE or
    * NIGHTMODE_BACK, and the day one from CLOSE or BACK. Only zero versus non-zero matters, so a
    * count of 0 picks the close variants and a count of 2 picks the back variants.
    */
   public final void setToolbarIcon(int backStackCount) {
      NightmodeToolbar toolbar = (NightmodeToolbar)this._$_findCachedViewById(R.id.toolbarLogin);
      Indicator indicator;
      if (backStackCount == 0) {
         indicator = Indicator.NIGHTMODE_CLOSE;
      } else {
         indicator = Indicator.NIGHTMODE_BACK;
      }

      // Drawables follow the declaration order of Indicator
      int nightmodeIconRes;
      switch (indicator.ordinal()) {
         case 0:
            nightmodeIconRes = R.drawable.ic_menu;
            break;
         case 1:
            nightmodeIconRes = R.drawable.ic_arrow_back;
            break;
         case 2:
            nightmodeIconRes = R.drawable.ic_arrow_back_black;
            break;
         case 3:
            nightmodeIconRes = R.drawable.ic_action_close;
            break;
         case 4:
            nightmodeIconRes = R.drawable.ic_close_black;
            break;
         case 5:
            nightmodeIconRes = R.drawable.ic_hamburger_emoji;
            break;
         default:
            // Any ordinal outside the six mapped cases throws rather than leaving the icon unset.
            throw new NoWhenBranchMatchedException();
      }

      toolbar.setNightTimeNavigationIcon(nightmodeIconRes);
      if (backStackCount == 0) {
         indicator = Indicator.CLOSE;
      } else {
         indicator = Indicator.BACK;
      }

      int iconRes;
      // Same ordinal-to-drawable table as above, applied here to the day-mode indicator.
      switch (indicator.ordinal()) {
         case 0:
            iconRes = R.drawable.ic_menu;
            break;
         case 1:
            iconRes = R.drawable.ic_arrow_back;
            break;
         case 2:
            iconRes = R.drawable.ic_arrow_back_black;
            break;
         case 3:
            iconRes = R.drawable.ic_action_close;
            break;
         case 4:
            iconRes = R.drawable.ic_close_black;
            break;
         case 5:
            iconRes = R.drawable.ic_hamburger_emoji;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      toolbar.setDayTimeNavigationIcon(iconRes);
   }

   @Override
   public void onBackPressed() {
      Fragment navHostFragment = this.getSupportFragmentManager().findFragmentById(R.id.navHostLoginFragment);
      FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
      // An empty child back stack means the user is on the first login screen, so back closes the
      // whole activity instead of stepping back a screen.
      if (childFragmentManager.getBackStackEntryCount() == 0) {
         // Both analytics events are logged on every close from the root, whether or not
         // navigation to the main drawer follows.
         AppUtils.INSTANCE.logFlurryEventNoParams("login - action - continue button tapped");
         AppUtils.INSTANCE.logFlurryEventWithParams("login - action - login button tapped", new StringParam[]{new StringParam("Button", "close")});
         if (this.backToMainOnBackPress) {
            // Uses the global action so the user lands on the main drawer rather than on the
            // calling screen.
            AppUtils.INSTANCE.safeNavigate(this.navController, new ActionOnlyNavDirections(R.id.action_global_mainDrawerActivity));
         }

         this.setToolbarIcon(0);
         this.finish();
      } else {
         super.onBackPressed();
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The follow-up screen opens only if this launch asked for it and an account exists by the
      // time the activity finishes (not when a rotation recreates it).
      if (this.redeemRewardsAfterLogin && this.isFinishing() && AccountProvider.getAccount(this) != null) {
         SocratesProActivatedFullscreenActivity.start(this);
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only this request code gets a listener, and its outcome decides between navigating away
      // and showing an error dialog.
      if (requestCode == RC_GOOGLE_SIGN_IN) {
         AccountProvider.getAccountService(this).launchForResult(this, requestCode, resultCode, data, new ActionResultListener() {
            @Override
            public final void onActionResult(boolean success, int errorCode) {
               if (success) {
                  // After a successful Google sign-in, this mirrors the back-press rule: go to the
                  // main drawer and finish, or finish back to the caller.
                  if (LoginActivity.this.backToMainOnBackPress) {
                     LoginActivity activity = LoginActivity.this;
                     activity.startActivity(new Intent(activity, MainDrawerActivity.class));
                     activity.finish();
                  } else {
                     LoginActivity.this.finish();
                  }
               } else {
                  // On failure the activity stays open and shows a generic error dialog built from
                  // string resources.
                  new InformationDialog(LoginActivity.this, LoginActivity.this.getString(R.string.oops), LoginActivity.this.getString(R.string.error_google_login), null, null).show();
               }

            }
         });
      } else {
         // Every other request code is forwarded unchanged to the account service, with no
         // callback in this activity.
         AccountProvider.getAccountService(this).handleActivityResult(requestCode, resultCode, data);
      }

   }

   @Override
   public void _$_clearFindViewByIdCache() {
      // The null check covers the case where no lookup has happened yet, since the map is created
      // only on first use.
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cachedView;
      View view;
      // A stored null can't be told apart from a miss, so ids missing from the layout are searched
      // again on every call. A found view comes straight from the map without another
      // findViewById.
      if ((cachedView = (View)this._$_findViewCache.get(viewId)) == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      } else {
         view = cachedView;
      }

      return view;
   }
}
