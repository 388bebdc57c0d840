/*
 * Receives the Graph API answer for the current Facebook user and saves its id string in
 * preferences under fmProFacebookId. A missing response object, a missing id key or a
 * JSONException leaves id null, and then nothing is written, so any earlier saved id stays.
 */
package app.account;

import android.content.Context;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import app.alerts.AppPreferences;
import app.log.LogUtil;

import nl.talririx.models.data.users.FacebookUser;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookUserIdCallback implements GraphRequest.GraphJSONObjectCallback {
    public final Context context;

    public FacebookUserIdCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        FacebookUser facebookUser = new FacebookUser();
        String id = null;
        if (object != null && object.has("id")) {
            try {
                id = object.getString("id");
            } catch (JSONException e) {
                LogUtil.logError("Key id not available.");
            }
        }
        facebookUser.setId(id);
        if (facebookUser.getId() == null) {
            return;
        }
        AppPreferences.setString(context, AppPreferences.fmProFacebookId, facebookUser.getId());
    }

}
