/*
 * Parse-backed ActivityCallbacks that keeps the signed-in user in account and runs login, sign-up,
 * logout, password-reset and validation cloud calls, and Google and Facebook sign-in. Each
 * successful sign-in wraps the Parse user in a ParseUserAccount, then calls updateLocale,
 * updateDeviceLink, applyPartnerFlag and dismiss to push local state onto that user. Finally it
 * calls syncStatistics, whose completion reports success to the caller with code 0. Failures are
 * reported as false plus a numeric code. context must be assigned before any method is used;
 * AccountProvider does this when it builds the DefaultAccountRepository.
 */
package h.a.e.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

import app.alert2.AppNotificationServiceProvider;
import app.alerts.AppPreferences;
import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.util.logging.LogHelper;
import app.account.FacebookLoginCallback;
import app.account.GoogleSignInFunction;
import app.account.ParseUtil;
import app.account.ResendValidationCallback;
import app.account.ResetPasswordCallback;
import app.purchase.IAPUtil;
import app.purchase.ProAccess;
import app.achievement.AchievementManager;
import app.language2.LanguageManager;
import app.language.Language;
import app.utils.LoggerProvider;
import app.trip.updates.AlertPlayer;
import app.user.profile.UserProfile;
import app.main.shared.util.UserProgressPreferences;
import app.ui.activity.ActivityCallbacks;
import app.ui.account2.AccountActionListener;
import app.ui.account2.ActionResultListener;
import app.ui.password.ResetPasswordListener;
import app.ui.password.SessionResultListener;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import nl.talririx.fmcore.data.model.achievement.Achievement;
import nl.talririx.models.data.users.ParseUserAccount;
import nl.talririx.models.enums.AccountActionResult;
import nl.talririx.models.enums.ResetPasswordResult;
import nl.talririx.models.enums.SmileyWidgetEnum;
import nl.talririx.models.eventbuses.AccountBus;
import nl.talririx.models.eventbuses.GoogleSignInBus;

public class AccountRepository implements ActivityCallbacks {
    /**
     * Used by every preference, Parse utility and singleton call here; it stays null until set
     * from outside.
     */
    public Context context;
    /**
     * The signed-in user, or null when logged out or after a failed social sign-in; getSession
     * hands it out directly.
     */
    public ParseUserAccount account = null;

    /**
     * Logs out from Parse and wipes local account state: social-login flags and ids, pro access,
     * purchase data, a CUSTOM smiley choice, stored progress and achievement flags. It then
     * publishes a MANUAL logout event. The callback may be null; when present it gets (true, 0)
     * after everything else has run.
     */
    @Override
    public void setAuthListener(ActionResultListener callback) {
        ParseUser.logOut();
        AppPreferences.setBoolean(context, AppPreferences.fmProIsFacebookLogin, false);
        AppPreferences.setString(context, AppPreferences.fmProFacebookId, "");
        AppPreferences.setBoolean(context, AppPreferences.fmProIsGoogleLogin, false);
        AppPreferences.setString(context, AppPreferences.fmProGoogleId, "");
        ProAccess.clearProAccess(context);

        IAPUtil.setJebroerElbeniaData(context, false);

        if (AppVariant.isMainVariant()) {
            // An empty or unknown smileyModifier name is left as it is; only CUSTOM is reset.
            String smiley = PreferenceKeys.smileyModifier.getStringOrEmpty(context);
            if (SmileyWidgetEnum.CUSTOM.name().equals(smiley)) {
                PreferenceKeys.smileyModifier.putString(context, SmileyWidgetEnum.CLASSIC.name());
            }
        }

        // Cleared here so getSession returns null for the rest of the logout.
        this.account = null;
        AppNotificationServiceProvider.getInstance(context).reloadSettings();
        LoggerProvider.instance.logFlurryEventNoParams("account - uitloggen");

        AlertPlayer alertPlayer = AlertPlayer.instance;
        // reset the stored user progress to its defaults
        UserProgressPreferences.unlockedItems.putStringSet(context, new LinkedHashSet());
        UserProgressPreferences.currentLevel.putInt(context, 1);
        UserProgressPreferences.displayedLevel.putInt(context, 1);
        UserProgressPreferences.currentPoints.putInt(context, 0);
        // lastUpdateTime is reset to -1, while weekStartTime below is reset to 0.
        UserProgressPreferences.lastUpdateTime.putLong(context, -1L);
        UserProgressPreferences.pendingPoints.putInt(context, 0);
        UserProgressPreferences.levelUpShown.putBoolean(context, false);
        UserProgressPreferences.tripCount.putInt(context, 0);
        UserProgressPreferences.totalDistance.putFloat(context, 0.0F);
        UserProgressPreferences.visitedAreas.putStringSet(context, new LinkedHashSet());
        UserProgressPreferences.weeklyTripCount.putInt(context, 0);
        UserProgressPreferences.weeklyPoints.putInt(context, 0);
        UserProgressPreferences.weeklyDistance.putFloat(context, 0.0F);
        UserProgressPreferences.weekStartTime.putLong(context, 0L);
        alertPlayer.reset(context);

        AchievementManager achievementManager = AchievementManager.Companion.getInstance(context);
        // Both per-achievement flags are reset to false for every achievement the manager holds.
        for (Achievement achievement : achievementManager.achievements) {
            achievement.setNotificationShown(context, false);
            achievement.setPopUpShown(context, false);
        }

        // Sent after all local state is reset, so subscribers already see the logged-out values.
        AccountBus.INSTANCE.getBusUserLoggedOut().subject.onNext(AccountBus.LogOutEvent.MANUAL);

        if (callback != null)
            callback.onActionResult(true, 0);
    }

    @Override
    public UserProfile getSession() {
        return account;
    }

    /**
     * Re-fetches the Parse user in the background when both account and a current Parse user
     * exist; otherwise it reports (false, null) at once. On success account is replaced by a fresh
     * wrapper, and on failure the old one is kept. listener is called without a null check, so it
     * must be non-null.
     */
    @Override
    public void refreshAccount(SessionResultListener listener) {
        if (account == null) {
            listener.onSessionResult(false, null);
            return;
        }
        if (ParseUser.getCurrentUser() == null) {
            listener.onSessionResult(false, null);
            return;
        }
        ParseUser.getCurrentUser().fetchInBackground((parseObject, parseException) -> {
            if (parseException == null) {
                // success, update account
                account = new ParseUserAccount(ParseUser.getCurrentUser());
            } else
                ParseUtil.logParseException(context, parseException, "fetchInBackground");

            // Runs whether or not the fetch succeeded, then the listener gets success plus the
            // current account. A failed fetch therefore still passes the previous, non-null
            // account.
            AppNotificationServiceProvider.getInstance(context).reloadSettings();
            listener.onSessionResult(parseException == null, account);
        });
    }

    /**
     * Logs in to Parse with the lowercased email as username and the given password. Success runs
     * the shared post-login steps and reports (true, 0) only after statistics are synced. Failure
     * maps OBJECT_NOT_FOUND to 103 and every other Parse error to 201. Example: any error other
     * than OBJECT_NOT_FOUND is logged with its code and reported as (false, 201).
     */
    @Override
    public void requestPasswordReset(String email, String password, ActionResultListener callback) {
        // Lowercasing matches registerWithBundle, which stores usernames lowercased, so mixed-case
        // input still finds the account.
        ParseUser.logInInBackground(email.toLowerCase(), password, (user, e) -> {
            if (e == null) {
                AppPreferences.setBoolean(context, AppPreferences.fmProIsFacebookLogin, false);
                AppPreferences.setString(context, AppPreferences.fmProFacebookId, "");
                LoggerProvider.instance.logFlurryEventNoParams("account - inloggen");
                account = new ParseUserAccount(user);
                // These four steps read account, so they must follow its assignment. dismiss also
                // needs the Parse session that this login just created.
                updateLocale();
                updateDeviceLink();
                applyPartnerFlag();
                dismiss();

                // The caller only hears about success after subscriptions are validated and
                // statistics synced.
                syncStatistics(() -> {
                    if (callback != null)
                        callback.onActionResult(true, 0);
                });
            } else {
                ParseUtil.logParseException(context, e, "ParseUser.logInInBackground");
                if (callback != null) {
                    if (e.getCode() == ParseException.OBJECT_NOT_FOUND)
                        callback.onActionResult(false, 103);
                    else {
                        LogHelper.logger.info("loginUser parseAMI " + e.getCode() + " " + e.getMessage());
                        callback.onActionResult(false, 201);
                    }
                }
            }
        });
    }

    /**
     * Sets a new password on the current Parse user and saves it; a current user must exist,
     * because getUsername is called on it directly. After the save, a user without a username is
     * logged out through setAuthListener. Otherwise the user logs in again with that username and
     * the new password, using the same success and failure handling as requestPasswordReset.
     */
    @Override
    public void requestSocialLogin(String email, String password, String socialId, final ActionResultListener callback) {
        final ParseUser user = ParseUser.getCurrentUser();
        String username = user.getUsername();
        user.setPassword(password);
        user.saveInBackground(e -> {
            if (e == null) {
                // Example: a user with an empty username takes this branch, so the whole logout
                // runs and the callback receives (true, 0).
                if (TextUtils.isEmpty(username)) {
                    setAuthListener(callback);
                } else {
                    ParseUser.logInInBackground(username.toLowerCase(), password, (loggedInUser, loginError) -> {
                        if (loginError == null) {
                            AppPreferences.setBoolean(context, AppPreferences.fmProIsFacebookLogin, false);
                            AppPreferences.setString(context, AppPreferences.fmProFacebookId, "");
                            LoggerProvider.instance.logFlurryEventNoParams("account - inloggen");
                            account = new ParseUserAccount(loggedInUser);
                            updateLocale();
                            updateDeviceLink();
                            applyPartnerFlag();
                            dismiss();

                            syncStatistics(() -> {
                                if (callback != null)
                                    callback.onActionResult(true, 0);
                            });
                        } else {
                            ParseUtil.logParseException(context, loginError, "ParseUser.logInInBackground");
                            if (callback != null) {
                                if (loginError.getCode() == ParseException.OBJECT_NOT_FOUND)
                                    callback.onActionResult(false, 103);
                                else {
                                    LogHelper.logger.info("loginUser parseAMI " + loginError.getCode() + " " + loginError.getMessage());
                                    callback.onActionResult(false, 201);
                                }
                            }
                        }
                    });
                }
            } else {
                // A failed save passes the raw Parse error code to the callback instead of 103 or
                // 201.
                ParseUtil.logParseException(context, e, "saveInBackground");
                callback.onActionResult(false, e.getCode());
            }
        });
    }

    /// Stores the acceptance of the current terms and privacy policy on the Parse user
    @Override
    public void dismiss() {
        // only store it when the new policy has been accepted
        if (ParseUser.getCurrentUser() == null || !PreferenceKeys.newPolicyAccepted.getBoolean(context)) {
            // Nothing is stored when there is no Parse session or the new policy has not been
            // accepted locally.
            return;
        }
        // Both acceptance flags are written together under fixed keys.
        Map<String, Boolean> map = new HashMap<>();
        map.put("terms-16-10-2019", true);
        map.put("policy-16-10-2019", true);

        // Replaces the whole accepted_privacy field on the user with this map.
        ParseUser.getCurrentUser().put("accepted_privacy", map);
        // Saved in the background with no callback, so callers do not learn whether the save
        // succeeded.
        ParseUser.getCurrentUser().saveInBackground();
    }

    /**
     * Signs up a new Parse user with a lowercased username. Success follows the same post-login
     * steps as a login. Failure maps a message reading "202" or the USERNAME_TAKEN code to 101 and
     * everything else to 201; a null callback only skips reporting. Example: signing up a name
     * that already exists gives USERNAME_TAKEN and so (false, 101).
     */
    @Override
    public void registerWithBundle(String username, String password, Bundle bundle, ActionResultListener callback) {
        ParseUser user = new ParseUser();
        user.setUsername(username.toLowerCase());
        user.setPassword(password);
        user.signUpInBackground((SignUpCallback) e -> {
            if (e == null) {
                AppPreferences.setBoolean(context, AppPreferences.fmProIsFacebookLogin, false);
                AppPreferences.setString(context, AppPreferences.fmProFacebookId, "");
                LoggerProvider.instance.logFlurryEventNoParams("account - registreren");
                // Reads the Parse current user rather than the local user object, since the
                // sign-up has just made it current.
                account = new ParseUserAccount(ParseUser.getCurrentUser());
                updateLocale();
                updateDeviceLink();
                applyPartnerFlag();
                dismiss();
                syncStatistics(() -> {
                    if (callback != null)
                        callback.onActionResult(true, 0);
                });
            } else {
                ParseUtil.logParseException(context, e, "ParseUser.SignUpInBackground");
                if ("202".equals(e.getMessage()) && (callback != null)) {
                    callback.onActionResult(false, 101);
                } else if (callback != null) {
                    if (e.getCode() == ParseException.USERNAME_TAKEN) {
                        callback.onActionResult(false, 101);
                    } else {
                        callback.onActionResult(false, 201);
                    }
                }
            }
        });
    }

    /**
     * Calls the resetPassword cloud function with the lowercased email. The callback receives true
     * only for RESULT_OK, and the enum ordinal serves as the code, so reordering
     * ResetPasswordResult changes the codes callers see. callback is used without a null check.
     */
    @Override
    public void requestLogin(String email, ActionResultListener callback) {
        Context context = this.context;
        ResetPasswordListener listener = (resetPasswordResult) ->
                callback.onActionResult(resetPasswordResult.equals(ResetPasswordResult.RESULT_OK), resetPasswordResult.ordinal());
        Map<String, String> params = new HashMap<>();
        String lowerCaseEmail = email.toLowerCase();
        params.put("userEmail", lowerCaseEmail);
        ParseCloud.callFunctionInBackground("resetPassword", params, new ResetPasswordCallback(listener, context));
    }

    /**
     * Bridges a Kotlin function result to the listener with code 0. A null callback is skipped,
     * and null is returned as the function's Unit value.
     */
    public static Unit notifyResult(ActionResultListener callback, Boolean result) {
        if (callback != null) {
            callback.onActionResult(result, 0);
        }
        return null;
    }

    /**
     * Calls the resendValidation cloud function with the lowercased email. ResultCallback turns
     * the Boolean it receives into onActionResult(result, 0).
     */
    @Override
    public void checkAccount(String email, ActionResultListener callback) {
        Context context = this.context;
        ResultCallback resultCallback = new ResultCallback(callback);
        Map<String, String> params = new HashMap<>();
        String lowerCaseEmail = email.toLowerCase();
        params.put("userEmail", lowerCaseEmail);
        ParseCloud.callFunctionInBackground("resendValidation", params, new ResendValidationCallback(resultCallback, context));
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the Parse Facebook utilities; the Google sign-in result is parsed in
        // launchForResult from the returned Intent.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void attachActivity(Activity activity, ActionResultListener callback) {
        // Requests both the email and an ID token, because launchForResult needs the ID token and
        // the account id to finish sign-in.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build();

        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions);
        // The sign-in result comes back to the activity under request code 19943. The Intent it
        // carries is what launchForResult parses.
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), 19943);

    }

    @Override
    public void launchForResult(Activity activity, int requestCode, int resultCode, Intent data, ActionResultListener callback) {
        // Shared outcome handler. RESULT_OK builds account from the Parse current user, runs the
        // post-login steps, sets the Google-login flag, posts true on the sign-in bus and reports
        // (true, 0) after sync. Any other result clears account, posts false and reports (false,
        // 201).
        AccountActionListener actionListener = (accountActionResult) -> {
            if (accountActionResult.equals(AccountActionResult.RESULT_OK)) {
                account = new ParseUserAccount(ParseUser.getCurrentUser());
                updateLocale();
                updateDeviceLink();
                applyPartnerFlag();
                dismiss();

                AppPreferences.setBoolean(context, AppPreferences.fmProIsGoogleLogin, true);
                GoogleSignInBus.getBusGoogleSignIn().subject.onNext(true);

                syncStatistics(() -> {
                    if (callback != null)
                        callback.onActionResult(true, 0);
                });
            } else {
                account = null;
                GoogleSignInBus.getBusGoogleSignIn().subject.onNext(false);
                if (callback != null)
                    callback.onActionResult(false, 201);
            }
        };

        // Reads the Google result from the Intent given by the activity result; requestCode and
        // resultCode are not consulted.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

        try {
            // getResult throws ApiException when the sign-in failed, which lands in the catch
            // below.
            GoogleSignInAccount signInAccount = task.getResult(ApiException.class);
            if (signInAccount != null) {
                String idToken = signInAccount.getIdToken();
                String accountId = signInAccount.getId();
                GoogleSignInFunction googleSignInFunction = new GoogleSignInFunction(activity, false, actionListener);
                // A null return from safeLet is treated as failure. Otherwise GoogleSignInFunction
                // is expected to call actionListener with the outcome itself.
                if (core.app.common.extensions.helpers.AppHelpers.safeLet(idToken, accountId, googleSignInFunction) == null) {
                    // Failed. Userid or token is null!
                    LogHelper.logger.info("google sign in failed userId (" + accountId + ") or idToken("
                            + (idToken == null ? "null" : "present") + ") is null");
                    // All three failure branches send ERROR_GOOGLE_REGISTER_FAILED, which the
                    // listener reports as (false, 201).
                    actionListener.onAccountActionResult(AccountActionResult.ERROR_GOOGLE_REGISTER_FAILED);
                }
            } else {
                LogHelper.logger.info("google sign in failed no account result");
                actionListener.onAccountActionResult(AccountActionResult.ERROR_GOOGLE_REGISTER_FAILED);
            }
        } catch (ApiException apiException) {
            LogHelper.logger.info("google sign in failed with code: " + apiException.getStatusCode());
            actionListener.onAccountActionResult(AccountActionResult.ERROR_GOOGLE_REGISTER_FAILED);
        }

    }

    @Override
    public void bindActivity(Activity activity, ActionResultListener callback) {
        // Same outcome handling as launchForResult, except that success sets the Facebook-login
        // flag and nothing is posted on the Google bus.
        AccountActionListener actionListener = (accountActionResult) -> {
            boolean result = accountActionResult.equals(AccountActionResult.RESULT_OK);

            if (result) {
                account = new ParseUserAccount(ParseUser.getCurrentUser());
                updateLocale();
                updateDeviceLink();
                applyPartnerFlag();
                dismiss();

                AppPreferences.setBoolean(context, AppPreferences.fmProIsFacebookLogin, true);

                syncStatistics(() -> {
                    if (callback != null)
                        callback.onActionResult(result, 0);
                });
            } else {
                account = null;
                if (callback != null)
                    callback.onActionResult(result, 201);
            }
        };

        // Only the email read permission is requested for the Facebook login.
        List<String> permissions = kotlin.collections.CollectionsKt.listOf("email");
        FacebookLoginCallback loginCallback = new FacebookLoginCallback(activity, false, actionListener);
        // FacebookLoginCallback receives actionListener and is expected to call it with the login
        // outcome.
        ParseFacebookUtils.logInWithReadPermissionsInBackground(activity, permissions, loginCallback);
    }

    /**
     * Validates all subscriptions first, then syncs the account's statistics and runs runnable.
     * account must be non-null when the validation completes, as it is on every success path that
     * calls this. The Kotlin lambda returns null as its Unit value.
     */
    public final void syncStatistics(Runnable runnable) {
        ParseUtil.INSTANCE.validateAllSubscriptions(context, result -> {
            account.syncStatistics(context, true);
            runnable.run();
            return null;
        });
    }

    /**
     * Only sets the flag to true, and only on the partner-nav variant; nothing here sets it back
     * to false.
     */
    public final void applyPartnerFlag() {
        if (account != null && AppVariant.isPartnerNavVariant())
            account.setVTraffic(true);
    }

    public final void updateLocale() {
        if (account != null) {
            // The culture of the locale resolved by LanguageManager is written onto the user.
            Language language = LanguageManager.instance.resolveLocale(context);
            account.updateLocale(language.getCulture());
        }
    }

    public final void updateDeviceLink() {
        ParseUserAccount account = this.account;
        if (account != null) {
            // Counts as linked when a Bluetooth address is stored. Example: a null or empty stored
            // value gives false, and any non-empty string gives true.
            boolean isDeviceLinked = !TextUtils.isEmpty(PreferenceKeys.fmOneBluetoothAddress.getStringOrNull(context));
            account.setEvnoTroLinked(isDeviceLinked);
        }
    }
}
