package h.a.e.account;

import android.content.Context;

import app.alerts.AppVariant;
import app.gson.GsonProvider;
import app.user.profile.UserProfile;
import app.main.touring.ClubSettings;
import app.ui.activity.ActivityCallbacks;

import com.parse.ParseUser;

import nl.talririx.models.data.users.ParseUserAccount;
import nl.talririx.models.data.users.TouringUserAccount;

import x1.a.a.c.c;

/**
 * Builds the shared account services on first use and hands out the one that matches the app
 * variant.
 */
public final class AccountProvider {
    public static AccountProvider instance;
    public AccountRepository defaultAccount;
    public ClubAccountManager clubAccount;
    public Context context;

    public AccountProvider(Context context) {
        this.context = context;
    }

    /**
     * With the default repository this is null until someone signs in.
     */
    public static UserProfile getAccount(Context context) {
        return getAccountService(context).getSession();
    }

    public static ActivityCallbacks getAccountService(Context context) {
        // Only the first call builds anything. Later calls reuse instance and both account
        // objects.
        if (instance == null) {
            // c.b is cleared while the instances are created and restored afterwards
            c previous = c.b;
            c.b = null;
            // The application context is stored so the long-lived provider does not hold on to an
            // activity.
            AccountProvider provider = new AccountProvider(context.getApplicationContext());
            instance = provider;
            Context providerContext = provider.context;
            if (DefaultAccountRepository.instance == null) {
                // Each nested creation saves and restores c.b on its own, so the outer saved value
                // is not overwritten.
                c previousInner = c.b;
                c.b = null;
                DefaultAccountRepository repository = new DefaultAccountRepository(providerContext.getApplicationContext());
                DefaultAccountRepository.instance = repository;
                // context must be set before anything else, because the repository's methods read
                // context.
                repository.context = repository.appContext;
                // Restores the Parse user cached from an earlier session, if there is one.
                if (ParseUser.getCurrentUser() != null) {
                    repository.account = new ParseUserAccount(ParseUser.getCurrentUser());
                }
                c.b = previousInner;
            }
            provider.defaultAccount = DefaultAccountRepository.instance;
            Context clubContext = provider.context;
            if (DefaultClubAccountManager.instance == null) {
                c previousInner = c.b;
                c.b = null;
                DefaultClubAccountManager manager = new DefaultClubAccountManager(clubContext.getApplicationContext());
                DefaultClubAccountManager.instance = manager;
                manager.context = manager.appContext;
                manager.gsonProvider = new GsonProvider(manager.context);
                manager.clubSettings = new ClubSettings(manager.context);
                // The stored club account is only loaded in the club variant. If loading throws,
                // the error is logged and clubUserAccount stays unset.
                if (AppVariant.isClubVariant()) {
                    try {
                        TouringUserAccount account = manager.loadStoredAccount();
                        manager.clubUserAccount = account;
                        if (account != null) {
                            account.setSaveTouringUserAMIListener(manager);
                            manager.refreshAccount(null);
                        }
                    } catch (Exception e) {
                        q1.b.a.a.a.a("No user available: ", e);
                    }
                }
                c.b = previousInner;
            }
            provider.clubAccount = DefaultClubAccountManager.instance;
            c.b = previous;
        }
        AccountProvider provider = instance;
        // Both accounts are always built, but the variant decides which one is returned.
        return AppVariant.isClubVariant() ? provider.clubAccount : provider.defaultAccount;
    }
}
