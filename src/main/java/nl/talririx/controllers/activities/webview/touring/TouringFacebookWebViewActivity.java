package nl.talririx.controllers.activities.webview.touring;

import android.net.UrlQuerySanitizer;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import app.log.LogUtil;
import app.touring.facebook.TouringFacebookWebViewClient;
import h.a.e.account.AccountProvider;
import h.a.e.account.TouringAccountManager;
import app.gson.GsonProvider;
import app.core.settings.Preferences;
import app.ui.activity.ActivityCallbacks;
import app.ui.account2.ActionResultListener;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.models.data.users.TouringUserAccount;

/**
 * De [TouringFacebookWebViewActivity] is een WebView die een Facebook gerelateerde URL laadt
 * Er is een <Intent> extra nodig genaamd <mUrl> die <String> data bevat van een Facebook gerelateerde URL
 */
public class TouringFacebookWebViewActivity extends BaseActivity {


    public String facebookUrl;

    public WebView webView;

    public TextView addressText;

    public String accountName;

    public GsonProvider presenter;

    public boolean autoLoad = true;


    void initWebView() {
        // A null or empty URL closes the activity before the WebView is touched, so loadUrl never
        // runs without a target.
        if (TextUtils.isEmpty(facebookUrl)) {
            LogUtil.logError("No facebook URL available!");
            finish();
            return;
        }

        // The client is attached before loadUrl so that it also sees the first page load.
        webView.setWebViewClient(new TouringFacebookWebViewClient(this));

        webView.loadUrl(this.facebookUrl);
    }

    /**
     * Starts a Facebook registration for the touring account; the activity closes with RESULT_OK once it reports back.
     */
    public static void registerWithFacebook(TouringFacebookWebViewActivity activity) {
        ActivityCallbacks accountManager = AccountProvider.getAccountService(activity);
        // Any other account service is ignored: no result is set and the activity stays open.
        if (accountManager instanceof TouringAccountManager) {
            TouringAccountManager touringAccountManager = (TouringAccountManager) accountManager;
            String accountName = activity.accountName;

            // The result and code are only logged; the activity always closes with RESULT_OK.
            ActionResultListener onLoginRegisterResult = (result, code) -> {
                activity.setResult(RESULT_OK);
                LogUtil.logError("Register with facebook result: " + result);
                activity.finish();
            };

            // The empty user must be in place before refreshSession, because the session result is
            // applied to it.
            touringAccountManager.currentUser = TouringUserAccount.emptyUser(accountName, touringAccountManager);
            touringAccountManager.setAuthListener((app.ui.password.SessionResultListener) (sessionResult, sessionData) ->
                    touringAccountManager.notifyLoginResult(onLoginRegisterResult, sessionResult, sessionData));
            // Stored right away, without waiting for the session refresh to report back.
            Preferences.setValue(touringAccountManager.appContext, Preferences.FACEBOOK_REGISTERED, Boolean.valueOf(true));
        }
    }

    /**
     * The token comes in the URL fragment; it is turned into a query so it can be read as a parameter.
     */
    public static String parseAccessToken(TouringFacebookWebViewActivity activity, String url) {

        url = url.replace("/#", "/?");

        UrlQuerySanitizer tokenLoader = new UrlQuerySanitizer();
        // Without this the unregistered access_token parameter would be dropped.
        tokenLoader.setAllowUnregisteredParamaters(true);
        tokenLoader.parseUrl(url);

        return tokenLoader.getValue("access_token");
    }
}
