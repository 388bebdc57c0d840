package app.core.ui.auth;

import app.ui.account2.ActionResultListener;
import app.ui.activity.ActivityCallbacks;
import app.ui.password.SessionResultListener;

/**
 * The club variant's account service. It names some calls of the account service differently:
 * login, logout, and setAuthListener(SessionResultListener) for fetching the session again; the
 * account service's names lead to them.
 */
public interface AuthenticationManager extends ActivityCallbacks {
    void login(String email, String password, ActionResultListener listener);

    void logout(ActionResultListener listener);

    void setAuthListener(SessionResultListener listener);

    /** Logs in with e-mail and password. */
    @Override
    default void requestPasswordReset(String email, String password, ActionResultListener listener) {
        login(email, password, listener);
    }

    /** Logs out. */
    @Override
    default void setAuthListener(ActionResultListener listener) {
        logout(listener);
    }

    /** Fetches the session again. */
    @Override
    default void refreshAccount(SessionResultListener listener) {
        setAuthListener(listener);
    }
}
