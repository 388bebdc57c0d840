/*
 * Watches URL loads in the touring Facebook login web view. When a URL carries an access_token,
 * the parsed token is stored on the activity and sent as a Bearer header in a GET to IsRegister.
 * Success leads to registerWithFacebook. A 401 sends a GET to RegisterExternal, which leads to
 * registerWithFacebook on success. Any other failure logs and finishes the activity. An
 * access_denied error reloads the Facebook URL once, guarded by autoLoad, and finishes on a second
 * denial. Any other URL is loaded into the web view and shown in the address text.
 */
package app.touring.facebook;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import h.a.d.http.HttpJsonTask;
import app.log.LogUtil;
import app.ui.json.JsonResponseListener;

import java.util.HashMap;

import nl.talririx.controllers.activities.webview.touring.TouringFacebookWebViewActivity;

import org.json.JSONObject;

public class TouringFacebookWebViewClient extends WebViewClient {

    private final TouringFacebookWebViewActivity activity;

    public TouringFacebookWebViewClient(TouringFacebookWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The redirect url carries the access token, keep it out of the log
        LogUtil.logError(url.replaceAll("access_token=[^&]*", "access_token=***"));
        // Checked before the access_denied test, so a URL carrying both a token and an error is
        // handled as a login.
        if (url.contains("access_token=")) {
            // The parsed token goes into the accountName field; both requests below read it from
            // there for their Authorization header.
            activity.accountName = TouringFacebookWebViewActivity.parseAccessToken(activity, url);

            final JsonResponseListener isRegisteredListener = new JsonResponseListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    TouringFacebookWebViewActivity.registerWithFacebook(activity);
                }

                @Override
                public void onFailure(JSONObject response, int status) {
                    // Only status 401 leads to registration. Any other failure is logged and
                    // finishes the activity.
                    switch (status) {
                        case 401:
                            // Not registered yet: register the external login
                            final JsonResponseListener registerListener = new JsonResponseListener() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    TouringFacebookWebViewActivity.registerWithFacebook(activity);
                                }

                                @Override
                                public void onFailure(JSONObject response, int status) {
                                    LogUtil.logError("Error with Partner facebook login: " + response);
                                    activity.finish();
                                }
                            };
                            // A null presenter aborts with NullPointerException before the
                            // registration request is built.
                            if (activity.presenter == null) {
                                throw new NullPointerException();
                            }
                            final HashMap<String, String> registerHeaders = new HashMap<>();
                            registerHeaders.put("Authorization", "Bearer " + activity.accountName);
                            // Carries the same Bearer token as the first request; only its result
                            // decides whether registerWithFacebook runs.
                            final HttpJsonTask registerTask = new HttpJsonTask("GET",
                                    "https://backend.example/api/Account/RegisterExternal");
                            registerTask.listener = registerListener;
                            registerTask.requestHeaders = registerHeaders;
                            registerTask.execute(new Void[0]);
                            break;
                        default:
                            LogUtil.logError("Error with Partner facebook login: " + response);
                            activity.finish();
                            break;
                    }
                }
            };
            // A null presenter aborts with NullPointerException before the IsRegister request is
            // built or sent.
            if (activity.presenter == null) {
                throw new NullPointerException();
            }
            final HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + activity.accountName);
            final HttpJsonTask isRegisteredTask = new HttpJsonTask("GET",
                    "https://backend.example/api/Account/IsRegister");
            isRegisteredTask.listener = isRegisteredListener;
            isRegisteredTask.requestHeaders = headers;
            isRegisteredTask.execute(new Void[0]);

            // Returning false leaves the token URL for the WebView to load itself while the
            // requests run.
            return false;
        }

        if (url.contains("#error=access_denied")) {
            // autoLoad allows exactly one retry: the first denial reloads facebookUrl and clears
            // the flag, and a second denial finishes the activity.
            if (activity.autoLoad) {
                activity.webView.loadUrl(activity.facebookUrl);
                activity.autoLoad = false;
            }
            else {
                activity.finish();
                return false;
            }
        } else {
            // Any URL without a token or an access_denied error is loaded by hand and mirrored in
            // the address text. Returning true stops the WebView from also loading it itself.
            activity.webView.loadUrl(url);
            activity.addressText.setText(url);
            return true;
        }
        // Reached only after the one-time reload. Returning true keeps the WebView from loading
        // the error URL.
        return true;
    }
}
