/*
 * Lazily builds one process-wide provider that holds two account backends and returns the one
 * matching the app variant. On the first call, getAccountService stores the application context
 * and initializes Parse. It then creates or reuses the DefaultAccountRepository and
 * TouringAccountHolder singletons, swapping the view-change notifier out while each is built. The
 * road-club variant gets the touring holder and every other variant gets the Parse-backed
 * repository. getAccount asks whichever backend was chosen for its current session.
 */
package h.a.e.account;

import android.content.Context;

import app.alerts.AppVariant;
import app.gson.GsonProvider;
import app.user.profile.UserProfile;
import app.settings3.TouringSettings;
import app.account.ParseSetup;
import app.ui.activity.ActivityCallbacks;

import com.parse.ParseUser;

import nl.talririx.models.data.users.ParseUserAccount;
import nl.talririx.models.data.users.TouringUserAccount;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountProvider {
    /**
     * Null until the first getAccountService call and reused afterwards, so the Context passed on
     * later calls is ignored.
     */
    public static AccountProvider instance;
    public AccountRepository defaultAccount;
    public TouringAccountManager clubAccount;
    public Context context;

    public AccountProvider(Context context) {
        this.context = context;
    }

    public static UserProfile getAccount(Context context) {
        return getAccountService(context).getSession();
    }

    /**
     * Returns the backend used for all account actions, building every singleton on the first call
     * only. Example: on a road-club build the first call creates both backends but returns
     * clubAccount; defaultAccount still exists and is filled.
     */
    public static ActivityCallbacks getAccountService(Context context) {
        if (instance == null) {
            // c.b is cleared while the instances are created and restored afterwards
            OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the caller's, so an activity passed in is
            // not held by this long-lived singleton.
            AccountProvider provider = new AccountProvider(context.getApplicationContext());
            // Published before the backends are attached, so defaultAccount and clubAccount stay
            // null until this block finishes.
            instance = provider;
            // Parse must be set up before the repository below reads ParseUser.getCurrentUser.
            ParseSetup.initialize(provider.context);
            Context providerContext = provider.context;
            if (DefaultAccountRepository.instance == null) {
                OnViewChangedNotifier previousInner = OnViewChangedNotifier.replaceNotifier(null);
                DefaultAccountRepository repository = new DefaultAccountRepository(providerContext.getApplicationContext());
                DefaultAccountRepository.instance = repository;
                // AccountRepository's methods read context, not appContext, so the copy is needed
                // before any of them runs.
                repository.context = repository.appContext;
                // Restores a user who is still logged in to Parse. Without one, account stays null
                // and getSession returns null.
                if (ParseUser.getCurrentUser() != null) {
                    repository.account = new ParseUserAccount(ParseUser.getCurrentUser());
                }
                OnViewChangedNotifier.replaceNotifier(previousInner);
            }
            provider.defaultAccount = DefaultAccountRepository.instance;
            Context clubContext = provider.context;
            if (TouringAccountHolder.instance == null) {
                OnViewChangedNotifier previousInner = OnViewChangedNotifier.replaceNotifier(null);
                TouringAccountHolder manager = new TouringAccountHolder(clubContext.getApplicationContext());
                TouringAccountHolder.instance = manager;
                // jsonProvider and prefStore are built from appContext, so this assignment has to
                // come first.
                manager.appContext = manager.initialAppContext;
                manager.jsonProvider = new GsonProvider(manager.appContext);
                manager.prefStore = new TouringSettings(manager.appContext);
                // A saved touring user is only loaded on the road-club variant. Any exception from
                // loading is logged, and startup continues.
                if (AppVariant.isRoadClubVariant()) {
                    try {
                        TouringUserAccount account = manager.loadSavedUser();
                        manager.currentUser = account;
                        if (account != null) {
                            account.setSaveTouringUserAMIListener(manager);
                            manager.setAuthListener((app.ui.password.SessionResultListener) null);
                        }
                    } catch (Exception e) {
                        app.log.LogUtil.logError("No user available: " + e);
                    }
                }
                OnViewChangedNotifier.replaceNotifier(previousInner);
            }
            provider.clubAccount = TouringAccountHolder.instance;
            // Restores the notifier that was active before the first call, after both backends are
            // in place.
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        AccountProvider provider = instance;
        return AppVariant.isRoadClubVariant() ? provider.clubAccount : provider.defaultAccount;
    }
}
