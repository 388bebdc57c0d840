/*
 * Authenticates users against an HTTP account backend and keeps the signed-in account in
 * currentUser, which the login, session and profile methods read or replace. Password login posts
 * form-encoded credentials for an access token and builds a token-only account. setAuthListener
 * then calls the Parse cloud function fetchProfile, and parseProfile and saveUserFromProfile turn
 * the reply into a full TouringUserAccount that is persisted encrypted in preferences.
 * Registration, password reset and password change are JSON POSTs whose listeners map HTTP
 * outcomes to ActionResultListener calls. bindActivity and handleActivityResult pair through
 * pendingCallback and request code 8736, and loadSavedUser restores a session from a stored token
 * or encrypted account.
 */
package h.a.e.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;

import app.user.profile.UserProfile;
import app.navigation.status.StatusListener;
import app.language.Language;
import app.log.LogUtil;
import app.utils.LoggerProvider;
import h.a.d.http.HttpJsonTask;
import app.alerts.AppPreferences;
import app.alerts.ColorUtils;
import app.gson.GsonProvider;
import app.language2.LanguageManager;
import app.settings3.TouringSettings;
import app.core.ui.auth.AuthenticationManager;
import app.ui.parse.ParseErrorListener;
import app.ui.account2.ActionResultListener;
import app.ui.password.AuthListener;
import app.ui.password.SessionResultListener;
import app.ui.json.BaseJsonListener;
import app.ui.json.JsonResponseListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import nl.talririx.controllers.activities.webview.touring.TouringFacebookWebViewActivity_;
import nl.talririx.models.data.gdpr.GDPROptions;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.models.data.users.TouringUser;
import nl.talririx.models.data.users.TouringUserAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logic to login/logout users in the backend
 */
public class TouringAccountManager implements AuthenticationManager, BaseJsonListener {
    /**
     * Supplies the Gson used to serialize registration users and GDPR options; it is dereferenced
     * without a null check, so it must be assigned before registerWithBundle or dismiss run.
     */
    public GsonProvider jsonProvider;

    /**
     * Preference store for the legacy access token and login-type flag that loadSavedUser reads
     * and logout and saveUserFromProfile clear.
     */
    public TouringSettings prefStore;
    /**
     * Null means logged out; password login sets a token-only account here, and
     * saveUserFromProfile replaces it with the full profile.
     */
    public TouringUserAccount currentUser = null;
    /**
     * Holds the encrypted JSON of the last saved account, with an empty default; logout resets it
     * to empty.
     */
    public static final AppPreference<String> touringAmiUserPref = new AppPreference<String>("TOURING_AMI_USER", "");

    public Context appContext;

    /**
     * Listener waiting for the web-view login started by bindActivity; handleActivityResult
     * reports to it and then clears it.
     */
    public ActionResultListener pendingCallback = null;

    @Override
    public void login(String email, String password, final ActionResultListener listener) {
        // Login going to the backend
        JsonResponseListener responseListener = new JsonResponseListener() {
            @Override
            public void onSuccess(final JSONObject result) {
                String accessToken = null;
                // get the access token
                try {
                    // The token key is optional; when it is missing, accessToken stays null and
                    // the failure branch below runs.
                    if (result != null && result.has("access_token")) {
                        accessToken = result.getString("access_token");
                    }
                } catch (Exception e) {
                    LogUtil.logError("No access token available");
                }
                // If there is a token, login AMI
                if (!TextUtils.isEmpty(accessToken)) {
                    // Creates an account holding only the token so setAuthListener has a token to
                    // send; profile fields arrive later from fetchProfile.
                    currentUser = TouringUserAccount.emptyUser(accessToken, TouringAccountManager.this);
                    // Fetches the profile in the background; only a successful fetch pushes the
                    // locale and the GDPR options to the backend.
                    setAuthListener(new SessionResultListener() {
                        @Override
                        public void onSessionResult(boolean succeeded, UserProfile user) {
                            if (succeeded) {
                                updateLocale();
                                dismiss();
                            }
                        }
                    });

                    // Success is reported as soon as a token arrives, before the profile fetch
                    // above finishes, so getSession may still hold only the token-only account
                    // inside this callback.
                    listener.onActionResult(true, 0);

                    LoggerProvider.appUtils.logFlurryEventNoParams("account - inloggen");
                } else {
                    // Covers both a missing and an empty token.
                    listener.onActionResult(false, 201);
                }
            }

            @Override
            public void onFailure(final JSONObject result, int responseCode) {
                listener.onActionResult(false, 201);
                LogUtil.logError("Roadclub login error result: " + result);
            }
        };

        String body;
        try {
            body = String.format("grant_type=password&username=%s&password=%s", URLEncoder.encode(email, "UTF-8"),
                    URLEncoder.encode(password, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        HttpJsonTask task = new HttpJsonTask("POST", "https://api.roadclub.example/Token", body);
        task.listener = responseListener;
        task.requestHeaders = headers;
        task.execute();
    }

    @Override
    public void registerWithBundle(String email, String password, Bundle bundle, final ActionResultListener listener) {

        // The password is also sent as its own confirmation.
        final TouringUser user = new TouringUser();

        user.setEmail(email);
        user.setPassword(password);
        user.setConfirmPassword(password);

        // Add name
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("firstName"))) {
            user.setFirstName(bundle.getString("firstName"));
        } else {
            LogUtil.logError("No first name!");
            listener.onActionResult(false, 202);
            return;
        }

        if (!TextUtils.isEmpty(bundle.getString("lastName"))) {
            user.setLastName(bundle.getString("lastName"));
        } else {
            LogUtil.logError("No last name!");
            listener.onActionResult(false, 202);
            return;
        }

        // Add phones
        ArrayList<String> phones = bundle.getStringArrayList("phoneNumbers");
        // At least one phone number is required; an absent or empty list fails with code 202.
        if (phones != null && phones.size() > 0) {
            for (String phone : phones) {
                user.addPhoneNumber(phone);
            }
        } else {
            LogUtil.logError("No phonenumbers!");
            listener.onActionResult(false, 202);
            return;
        }

        // Set membership bools
        user.setMember(false);
        user.setNotMember(true);
        user.setBusiness(false);

        // Add gdpr
        user.setGDPROptions(ColorUtils.getGdprOptions(appContext));

        // Add membership id
        if (!TextUtils.isEmpty(bundle.getString("membershipId"))) {
            user.setMemberShipId(bundle.getString("membershipId"));
        }

        JsonResponseListener lst = new JsonResponseListener() {
            @Override
            public void onSuccess(final JSONObject result) {
                LogUtil.logError("Roadclub register success result: " + result);
                // On a non-null reply the same credentials go through login, so the caller's
                // listener receives the login outcome rather than a separate registration result.
                if (result != null) {
                    // If register is succesful login immediately
                    login(user.getEmail(), user.getPassword(), listener);
                } else {
                    listener.onActionResult(false, 201);
                }
                LoggerProvider.appUtils.logFlurryEventNoParams("account - registreren");
            }

            @Override
            public void onFailure(final JSONObject result, int responseCode) {
                LogUtil.logError("Roadclub register error result: " + result + ", responseCode: " + responseCode);

                // A duplicate email is detected by a case-insensitive substring search of the
                // whole error JSON and reported as code 101; any other failure is reported as 201.
                if (result != null && result.toString().toLowerCase().contains("emailalreadytaken")) {
                    // Incorrect param
                    listener.onActionResult(false, 101);
                } else {
                    // Unknown error
                    listener.onActionResult(false, 201);
                }
            }
        };

        String json = jsonProvider.createGson().toJson(user);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        HttpJsonTask task = new HttpJsonTask("POST", "https://api.roadclub.example/api/Account/Register", json);
        task.requestHeaders = headers;
        task.listener = lst;
        task.execute();

    }

    @Override
    public void bindActivity(final Activity activity, final ActionResultListener listener) {
        // Aanvraag voor GET naar [HOST]api/Account/ExternalLogins?returnUrl=%2F&generateState=true
        JsonResponseListener responseListener = new JsonResponseListener() {
            @Override
            public void onSuccess(final JSONObject result) {
                String urlSuffix;
                try {
                    // The reply's Url field is a path that is appended to the backend host.
                    urlSuffix = result.getString("Url");
                } catch (JSONException e) {
                    LogUtil.logError("Error getting url from result: " + e);
                    urlSuffix = null;
                }

                String url = "https://api.roadclub.example/" + urlSuffix;

                // Open the url
                org.androidannotations.api.builder.ActivityIntentBuilder builder = TouringFacebookWebViewActivity_.intent(activity);
                builder.get().putExtra("mUrl", url);
                activity.startActivityForResult(builder.get(), 8736);
                // Stored after the activity starts so handleActivityResult can report the outcome
                // to it.
                pendingCallback = listener;
            }

            @Override
            public void onFailure(final JSONObject result, int responseCode) {
                // Passes the HTTP response code straight through to the caller.
                if (listener != null) {
                    listener.onActionResult(false, responseCode);
                }
                pendingCallback = null;
            }
        };

        HttpJsonTask task = new HttpJsonTask("GET",
                "https://api.roadclub.example/api/Account/ExternalLogins?returnUrl=%2F&generateState=true");
        task.listener = responseListener;
        task.execute();
    }

    @Override
    public void launchForResult(Activity activity, int requestCode, int resultCode, Intent data, ActionResultListener listener) {
    }

    /**
     * Restores a session at start-up. A stored legacy access token takes precedence and yields a
     * token-only account; otherwise the encrypted account JSON written by saveUserFromProfile is
     * decrypted and deserialized, which may give null.
     */
    public final TouringUserAccount loadSavedUser() {
        String accessToken = prefStore.preferences.getString("be.landeto.touring.MY_TOURING_ACCESS_TOKEN", "");
        boolean facebookLogin = prefStore.preferences.getBoolean("be.landeto.touring.LOGGED_IN_VIA_FACEBOOK", false);
        if (!TextUtils.isEmpty(accessToken)) {
            // Moves the legacy login-type flag into AppPreferences.fmProIsFacebookLogin and
            // deletes the old key, so this migration happens once.
            if (facebookLogin) {
                AppPreferences.setBoolean(appContext, AppPreferences.fmProIsFacebookLogin, true);
                prefStore.preferences.edit().remove("be.landeto.touring.LOGGED_IN_VIA_FACEBOOK").apply();
            }
            return TouringUserAccount.emptyUser(accessToken, this);
        } else {
            String encryptedUserString = AppPreferences.getString(appContext, touringAmiUserPref);
            Gson gson = new Gson();
            TouringUserAccount savedUser = gson.fromJson(LoggerProvider.appUtils.decryptString(encryptedUserString), TouringUserAccount.class);
            if (savedUser != null) {
                // Reattaches this manager as the account's save listener after deserialization.
                savedUser.setSaveTouringUserAMIListener(this);
            }
            return savedUser;
        }
    }

    /**
     * Sends the email to the lost-password endpoint; success is reported as (true, 0), and a
     * failure passes its HTTP code through.
     */
    @Override
    public void requestLogin(String email, final ActionResultListener listener) {
        JsonResponseListener responseListener = new JsonResponseListener() {
            @Override
            public void onFailure(final JSONObject result, int responseCode) {
                listener.onActionResult(false, responseCode);
                LogUtil.logError("Reset password error result: " + result);
            }

            @Override
            public void onSuccess(final JSONObject result) {
                listener.onActionResult(true, 0);
            }
        };

        JSONObject body = new JSONObject();
        try {
            body.put("Email", email);
        } catch (JSONException e) {
            responseListener.onFailure(null, 400);
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        HttpJsonTask task = new HttpJsonTask("POST", "https://api.roadclub.example/api/Account/lostPassword",
                body.toString());
        task.requestHeaders = headers;
        task.listener = responseListener;
        task.execute();
    }

    /**
     * Logout existing user
     */
    @Override
    public void logout(ActionResultListener listener) {
        // Read the login type before it is reset below
        boolean facebookLogin = AppPreferences.getBoolean(appContext, AppPreferences.fmProIsFacebookLogin);

        // Remove token first
        prefStore.preferences.edit().remove("be.landeto.touring.MY_TOURING_ACCESS_TOKEN").apply();
        // Both legacy keys are removed, so loadSavedUser finds no token on the next start.
        prefStore.preferences.edit().remove("be.landeto.touring.LOGGED_IN_VIA_FACEBOOK").apply();

        // Remove local user as well
        AppPreferences.setString(appContext, touringAmiUserPref, "");
        AppPreferences.setBoolean(appContext, AppPreferences.fmProIsFacebookLogin, false);

        if (listener != null) {
            // The listener runs before currentUser is cleared, so getSession still returns the old
            // account inside the callback.
            listener.onActionResult(true, 0);
        }

        currentUser = null;

        if (facebookLogin) {
            LoggerProvider.appUtils.logFlurryEventNoParams("account - uitloggen facebook");
        } else {
            LoggerProvider.appUtils.logFlurryEventNoParams("account - uitloggen");
        }
    }

    @Override
    public void checkAccount(String email, ActionResultListener listener) {
    }

    /**
     * Posts the stored GDPR options with the current bearer token. It returns early when there are
     * no options or nobody is logged in, and it attaches no listener, so the outcome is not
     * observed.
     */
    @Override
    public void dismiss() {
        GDPROptions[] gdprOptions = ColorUtils.getGdprOptions(appContext);
        if (gdprOptions.length == 0) {
            return;
        }
        // Post changes gdpr options to the backend
        if (currentUser != null) {
            String accessToken = currentUser.getAccessToken();
            String json = jsonProvider.createGson().toJson(gdprOptions);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + accessToken);
            headers.put("Content-Type", "application/json");
            HttpJsonTask task = new HttpJsonTask("POST", "https://api.roadclub.example//api/AppUsers/SaveOptions",
                    json);
            task.requestHeaders = headers;
            task.execute();
        }
    }

    @Override
    public void requestSocialLogin(String currentPass, String newPass, String confirmNewPass, final ActionResultListener listener) {

        // If the user is still logged in, change password
        if (currentUser != null) {
            String accessToken = currentUser.getAccessToken();
            JsonResponseListener responseListener = new JsonResponseListener() {
                @Override
                public void onFailure(final JSONObject result, int responseCode) {
                    listener.onActionResult(false, responseCode);
                    LogUtil.logError("Change password error result: " + result);
                }

                @Override
                public void onSuccess(final JSONObject result) {
                    listener.onActionResult(true, 0);
                }
            };

            // Sends the old, new and confirmation passwords, authorized with the current bearer
            // token.
            JSONObject body = new JSONObject();
            try {
                body.put("OldPassword", currentPass);
                body.put("NewPassword", newPass);
                body.put("ConfirmPassword", confirmNewPass);
            } catch (JSONException e) {
                responseListener.onFailure(null, 400);
            }
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("Authorization", "Bearer " + accessToken);
            HttpJsonTask task = new HttpJsonTask("POST", "https://api.roadclub.example/api/Account/ChangePassword",
                    body.toString());
            task.requestHeaders = headers;
            task.listener = responseListener;
            task.execute();
        }
    }

    @Override
    public void attachActivity(Activity activity, final ActionResultListener listener) {
        // Google
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(activity, gso);

        // Starts the Google sign-in UI under request code 19943, requesting the email and an ID
        // token.
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), 19943);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the web-view login code from bindActivity is handled here; other request codes are
        // ignored.
        if (requestCode == 8736) {
            LogUtil.logError("Facebook resultCode: " + resultCode);
            // RESULT_OK marks the account as logged in through the web view; any other result,
            // including a cancel, is reported with code 201.
            if (resultCode == Activity.RESULT_OK) {
                // The user has logged in
                AppPreferences.setBoolean(appContext, AppPreferences.fmProIsFacebookLogin, true);
                if (pendingCallback != null) {
                    pendingCallback.onActionResult(true, 0);
                }
            } else if (pendingCallback != null) {
                pendingCallback.onActionResult(false, 201);
            }
            // Cleared in both cases so that a later result cannot fire the same callback twice.
            pendingCallback = null;
        }
    }

    @Override
    public UserProfile getSession() {
        return currentUser;
    }

    @Override
    public void setAuthListener(final SessionResultListener authListener) {
        // Without an account there is no token to send, so the listener gets (false, null) at
        // once.
        if (currentUser == null) {
            if (authListener != null) {
                authListener.onSessionResult(false, null);
            }
            return;
        }

        final String accessToken = currentUser.getAccessToken();

        // Wraps the caller so the result carries currentUser as it is when the fetch finishes,
        // which is after saveUserFromProfile has replaced it.
        final AuthListener listener = new AuthListener() {
            @Override
            public void onAuthenticated(boolean authenticated) {
                if (authListener != null) {
                    authListener.onSessionResult(authenticated, currentUser);
                }
            }
        };

        // Retrieve with parse cloud
        HashMap<String, String> params = new HashMap<>();
        params.put("token", accessToken);
        params.put("deviceId", LoggerProvider.appUtils.getDeviceId(appContext));
        // The cloud function returns the profile as a map. Success saves it and reports
        // authenticated; failure leaves currentUser as the token-only account.
        ParseCloud.callFunctionInBackground("fetchProfile", params, new FunctionCallback<HashMap>() {
            @Override
            public void done(HashMap jsonData, ParseException e) {

                // When there is no error we do the login
                if (e == null) {
                    // This function is needed to convert the date to a date string
                    JSONObject profileJson = parseProfile(jsonData);
                    //Only when the profile of the user is fetched the user is "really logged in"
                    try {
                        // A malformed profile, such as a phone entry without a number, throws here
                        // and ends with onAuthenticated(false) without saving.
                        saveUserFromProfile(accessToken, profileJson);
                    } catch (Exception ex) {
                        LogUtil.logError("Exception occured in fetchProfile " + ex);
                        if (listener != null) {
                            listener.onAuthenticated(false);
                        }
                        return;
                    }
                } else if ("invalid session token".equalsIgnoreCase(e.getMessage())) {
                    // An invalid session token logs the user out locally, and the listener below
                    // then reports false.
                    logout(null);
                }

                if (listener != null) {
                    // Reports true exactly when the cloud call returned no error and saving did
                    // not throw.
                    listener.onAuthenticated(e == null);
                }
            }
        });
    }

    /**
     * Called when we're notified that the profile was stored in the backend
     */
    public void onUpdateProfileResult(final ParseErrorListener errorListener, final StatusListener listener, HashMap params, ParseException e) {
        LogUtil.logError("Update profile error: " + e);

        // On success the returned profile replaces currentUser and its encrypted copy, as in
        // setAuthListener; a save failure is only logged and is still reported as success below.
        if (e == null) {
            JSONObject profileJson = parseProfile(params);
            try {
                saveUserFromProfile(currentUser.getAccessToken(), profileJson);
            } catch (Exception ex) {
                LogUtil.logError("Exception occured in fetchProfile " + ex);
            }
        } else {
            if ("invalid session token".equalsIgnoreCase(e.getMessage())) {
                logout(null);
            }

            if (errorListener != null) {
                errorListener.onError(e);
            }
        }

        if (listener != null) {
            // The status depends only on whether the cloud call failed, not on whether saving
            // succeeded.
            listener.onStatusChanged(e == null, 0, "");
        }
    }

    /**
     * Reports a login outcome with code 0 and, on success, runs the same follow-up as login: a
     * locale update, then the GDPR upload through dismiss.
     */
    public void notifyLoginResult(final ActionResultListener listener, boolean succeeded, UserProfile user) {
        if (listener != null) {
            listener.onActionResult(succeeded, 0);
        }
        if (succeeded) {
            // Update locale with the correct language
            updateLocale();

            // Post changes gdpr options to backend
            dismiss();
        }
    }

    public final void updateLocale() {
        if (currentUser != null) {
            // Sends the culture of the locale resolved by LanguageManager to the account; does
            // nothing when logged out.
            Language curLocale = LanguageManager.instance.resolveLocale(appContext);
            currentUser.updateLocale(curLocale.getCulture());
        }
    }

    /**
     * Converts the cloud function result into a JSONObject, formatting the birthday as a date string
     * and encoding the picture as Base64.
     */
    public final JSONObject parseProfile(Map<String, Object> jsonData) {

        Date birthday = null;
        try {
            // A value of another type makes the cast throw, and it is then treated as absent.
            birthday = (Date) jsonData.get("birthday");
        } catch (Exception ex) {
            birthday = null;
        }

        byte[] imageBase64toSIByte = null;
        try {
            imageBase64toSIByte = (byte[]) jsonData.get("picture");
        } catch (Exception ex) {
            imageBase64toSIByte = null;
        }

        JSONObject profile = new JSONObject();
        try {
            // Copies the whole map first so the two fields below overwrite their raw values; if
            // the conversion throws, the empty or partly built object is returned.
            profile = new JSONObject(jsonData);
            // change date object
            if (birthday != null) {
                // Format as UTC
                SimpleDateFormat dateFormater = new SimpleDateFormat("dd-MM-yyyy");
                // Formatting in UTC gives dd-MM-yyyy text, the first pattern saveUserFromProfile
                // parses, so a birthday round-trips without a time-zone shift.
                dateFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
                profile.put("birthday", dateFormater.format(birthday));
            }
            if (imageBase64toSIByte != null) {
                // Raw picture bytes become a Base64 string so they fit in JSON and in the saved
                // account.
                profile.put("picture", Base64.encodeToString(imageBase64toSIByte, Base64.DEFAULT));
            }
        } catch (Exception ignored) {
            // Do nothing
        }
        return profile;
    }

    /**
     * Builds a TouringUserAccount from the profile JSON, makes it currentUser and stores it
     * encrypted. optString fields default to empty strings, gender to 0 and birthday to null; a
     * phones entry without a number throws before currentUser is touched.
     */
    public final void saveUserFromProfile(String accessToken, JSONObject profile) throws Exception {
        String firstName = profile.optString("firstName");
        String fullName = profile.optString("fullName");

        String userName = profile.optString("username");
        String score = profile.optString("score");

        ArrayList<String> listPhones = new ArrayList<>();
        if (profile.has("phones") && !profile.isNull("phones")) {
            JSONArray phoneArr = profile.getJSONArray("phones");
            listPhones = new ArrayList<>();

            for (int i = 0; i < phoneArr.length(); ++i) {
                JSONObject phone = phoneArr.getJSONObject(i);
                String number = phone.getString("number");
                listPhones.add(number);
            }
        }

        String lastName = profile.optString("lastName");

        String email = profile.optString("email");

        int gender = 0;
        if (profile.has("gender") && !profile.isNull("gender")) {
            gender = profile.getInt("gender");
        }

        String membershipId = profile.optString("membershipId");

        // Format birthday
        Date birthday = null;
        if (profile.has("birthday") && !profile.isNull("birthday")) {
            String birthDayString = profile.getString("birthday");

            // Tries dd-MM-yyyy, then dd/MM/yyyy; text that matches neither leaves birthday null
            // instead of failing the save.
            if (!TextUtils.isEmpty(birthDayString)) {
                try {
                    SimpleDateFormat dateFormater = new SimpleDateFormat("dd-MM-yyyy");
                    dateFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
                    birthday = dateFormater.parse(birthDayString);
                } catch (java.text.ParseException pe) {
                    // Try next date format
                    try {
                        SimpleDateFormat dateFormater = new SimpleDateFormat("dd/MM/yyyy");
                        dateFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
                        birthday = dateFormater.parse(birthDayString);
                    } catch (java.text.ParseException pee) {
                        // Give up
                    }
                }
            }
        }

        String imageData = profile.optString("picture");

        String objectId = profile.optString("objectId");

        // save the user
        currentUser = new TouringUserAccount(email, userName, accessToken, firstName, lastName, birthday, gender, membershipId, score, imageData, listPhones, objectId, this);

        Gson gson = new Gson();
        // This encrypted copy is what loadSavedUser decrypts on the next start.
        String encryptedUser = LoggerProvider.appUtils.encryptString(gson.toJson(currentUser));
        AppPreferences.setString(appContext, touringAmiUserPref, encryptedUser);

        // The access token is now in the user account so clear the access token from the preferences
        prefStore.preferences.edit().putString("be.landeto.touring.MY_TOURING_ACCESS_TOKEN", "").apply();
    }

    /**
     * Packs registration data under the keys registerWithBundle reads; an empty membership id is
     * left out, so registration skips it.
     */
    public static Bundle createRegisterBundle(String firstName, String lastName, ArrayList<String> phoneNumbers, String membershipId) {
        // Bundle the account data
        Bundle registerData = new Bundle();
        registerData.putString("firstName", firstName);
        registerData.putString("lastName", lastName);
        registerData.putStringArrayList("phoneNumbers", phoneNumbers);
        if (!TextUtils.isEmpty(membershipId)) {
            registerData.putString("membershipId", membershipId);
        }
        return registerData;
    }
}
