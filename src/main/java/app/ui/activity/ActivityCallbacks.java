/*
 * Contract for account and session operations tied to an Activity. Most methods report their
 * outcome through an ActionResultListener, as a success flag plus a code. refreshAccount reports
 * through a SessionResultListener carrying a UserProfile. getSession returns the profile directly.
 */
package app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.account2.ActionResultListener;
import app.ui.password.SessionResultListener;
import app.user.profile.UserProfile;

public interface ActivityCallbacks {
    void bindActivity(Activity activity, ActionResultListener actionResultListener);

    void attachActivity(Activity activity, ActionResultListener actionResultListener);

    void checkAccount(String account, ActionResultListener actionResultListener);

    void dismiss();

    UserProfile getSession();

    /**
     * Takes the request code, result code and data of an activity result, the same values that
     * launchForResult takes along with an Activity and a listener.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void launchForResult(Activity activity, int requestCode, int resultCode, Intent data, ActionResultListener actionResultListener);

    void registerWithBundle(String login, String password, Bundle extras, ActionResultListener actionResultListener);

    void requestLogin(String login, ActionResultListener actionResultListener);

    void requestPasswordReset(String login, String password, ActionResultListener actionResultListener);

    void requestSocialLogin(String provider, String login, String token, ActionResultListener actionResultListener);

    /**
     * Only registers a listener. Unlike the other listener-taking methods, it starts no request.
     */
    void setAuthListener(ActionResultListener actionResultListener);

    void refreshAccount(SessionResultListener sessionResultListener);
}
