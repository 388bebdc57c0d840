/*
 * Handles the result of a Parse sign-in through Facebook, used for both logging in and registering
 * as chosen by isLogin. On success it saves the Facebook login flag, starts an asynchronous Graph
 * request whose answer FacebookUserIdCallback stores, logs an analytics event and reports
 * RESULT_OK, without waiting for the Graph request. On failure it logs the exception and reports
 * the login or register error.
 */
package app.account;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.alerts.AppPreferences;
import app.ui.account2.AccountActionListener;
import app.utils.LoggerProvider.AppUtils;

import nl.talririx.models.enums.AccountActionResult;

public final class FacebookLoginCallback implements LogInCallback {
    public final Activity activity;
    public final boolean isLogin;
    public final AccountActionListener listener;

    public FacebookLoginCallback(
            Activity activity,
            boolean isLogin,
            AccountActionListener listener
    ) {
        this.activity = activity;
        this.isLogin = isLogin;
        this.listener = listener;
    }

    @Override
    public final void done(ParseUser parseUser, ParseException parseException) {
        // Both a null exception and a non-null user are needed; a null user with no exception
        // counts as failure and takes the error branch with a null exception.
        if (parseException == null && parseUser != null) {
            AppPreferences.setBoolean(activity, AppPreferences.fmProIsFacebookLogin, true);

            GraphRequest request = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken(), new FacebookUserIdCallback(this.activity.getApplicationContext()));
            Bundle parameters = new Bundle();
            // Only the id field is requested, the single value FacebookUserIdCallback reads.
            parameters.putString("fields", "id");
            request.setParameters(parameters);
            request.executeAsync();

            AppUtils.logFlurryEventNoParams(isLogin ? "account - inloggen facebook" :"account - registreren facebook");

            if (listener != null) listener.onAccountActionResult(AccountActionResult.RESULT_OK);
        } else {
            ParseUtil.logParseException(activity, parseException, "ParseFacebookUtils.logIn");
            if (listener != null) listener.onAccountActionResult(isLogin ? AccountActionResult.ERROR_FACEBOOK_LOGIN_FAILED :AccountActionResult.ERROR_FACEBOOK_REGISTER_FAILED);
        }
    }
}
