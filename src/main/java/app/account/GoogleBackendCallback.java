/*
 * Handles the Parse backend's reply to a Google sign-in request sent by GoogleSignInFunction,
 * reading activity, isLogin and listener from that owner. A network failure, a non-2xx status or
 * an empty body each end with the Google login or register error, chosen by isLogin. A good reply
 * carries a session token that ParseUser.becomeInBackground turns into the current user; only when
 * that second step succeeds is the Google login flag saved, an analytics event logged and
 * RESULT_OK reported. The listener hears at most once per request.
 */
package app.account;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.alerts.AppPreferences;
import app.util.logging.LogHelper;
import app.utils.LoggerProvider.AppUtils;
import app.ui.account2.AccountActionListener;

import nl.talririx.models.data.google.GoogleParseResponseBody;
import nl.talririx.models.enums.AccountActionResult;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GoogleBackendCallback implements Callback<GoogleParseResponseBody> {
    public final GoogleSignInFunction owner;

    public GoogleBackendCallback(GoogleSignInFunction owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<GoogleParseResponseBody> call, Throwable t) {
        // Intrinsics.checkNotNullParameter throws a NullPointerException naming the parameter, so
        // a null call or throwable stops here before any logging.
        if (call == null) {
            Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        }
        if (t == null) {
            Intrinsics.checkNotNullParameter(null, "t");
            throw null;
        }
        // The failure is printed and logged, then reported with the same error a rejected response
        // gets.
        t.printStackTrace();
        LogHelper.LOG.info("google sign in failed with backend with onFailure: " + t);
        AccountActionListener accountActionListener = this.owner.listener;
        if (accountActionListener != null) {
            accountActionListener.onAccountActionResult(owner.isLogin ? AccountActionResult.ERROR_GOOGLE_LOGIN_FAILED : AccountActionResult.ERROR_GOOGLE_REGISTER_FAILED);
        }
    }

    @Override
    public void onResponse(Call<GoogleParseResponseBody> call, Response<GoogleParseResponseBody> response) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        }
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "response");
            throw null;
        }
        // isSuccessful covers status codes 200 to 299; for example a 401 reply logs its code and
        // body and reports ERROR_GOOGLE_LOGIN_FAILED when isLogin is true.
        if (!response.isSuccessful() || response.body() == null) {
            LogHelper.LOG.info("google sign in failed with backend with onResponse code: " + response.raw().code() + " and body: " + response.body());
            AccountActionListener accountActionListener = this.owner.listener;
            if (accountActionListener != null) {
                accountActionListener.onAccountActionResult(owner.isLogin ? AccountActionResult.ERROR_GOOGLE_LOGIN_FAILED : AccountActionResult.ERROR_GOOGLE_REGISTER_FAILED);
                return;
            }
            return;
        }
        GoogleParseResponseBody body = response.body();
        ParseUser.becomeInBackground(body != null ? body.getSessionToken() : null, new LogInCallback() {
            @Override
            public final void done(ParseUser parseUser, ParseException parseException) {
                // A null user without an exception is treated as failure, so logParseException can
                // receive a null exception here.
                if (parseException == null && parseUser != null) {
                    AppPreferences.setBoolean(owner.activity, AppPreferences.fmProIsGoogleLogin, Boolean.valueOf(true));
                    AppUtils.logFlurryEventNoParams(owner.isLogin ? "account - inloggen google" : "account - registreren google");
                    AccountActionListener listener = owner.listener;
                    if (listener != null) {
                        listener.onAccountActionResult(AccountActionResult.RESULT_OK);
                        return;
                    }
                    return;
                }
                ParseUtil.logParseException(owner.activity, parseException, "ParseUser.becomeInBackground for Google");
                AccountActionListener listener = owner.listener;
                if (listener != null) {
                    listener.onAccountActionResult(owner.isLogin ? AccountActionResult.ERROR_GOOGLE_LOGIN_FAILED : AccountActionResult.ERROR_GOOGLE_REGISTER_FAILED);
                }
            }
        });
    }

}
