/*
 * Background task that posts the phone number and language as JSON to the phone validation URL. It
 * then passes the integer "result" from the reply to the callback on the main thread. A failed
 * request, a reply that cannot be parsed or a reply without "result" gives -1.
 */
package app.phone;

import android.os.AsyncTask;

import org.json.JSONObject;

import app.log.LogUtil;
import app.net.ServiceHttpClient;

public class PhoneVerificationTask extends AsyncTask<Void,Void,String> {
    public final String phoneNumber;
    public final String language;
    public final PhoneVerifier.VerifyCallback callback;
    public final PhoneVerifier verifier;

    public PhoneVerificationTask(PhoneVerifier verifier, String phoneNumber, String language, PhoneVerifier.VerifyCallback callback) {
        this.verifier = verifier;
        this.phoneNumber = phoneNumber;
        this.language = language;
        this.callback = callback;
    }

    @Override
    public String doInBackground(Void... voids) {
        // Stays null if building or sending the request throws; onPostExecute then cannot parse it
        // and reports -1.
        String response = null;
        JSONObject data;
        try {
            data = new JSONObject();
            data.put("phonenumber", phoneNumber);
            data.put("language", language);

            ServiceHttpClient httpClient = verifier.httpClient;
            String jsonData = data.toString();
            // null and mask 8: the optional fourth argument keeps its default
            response = ServiceHttpClient.postData$default(httpClient, verifier.context.getString(com.vtrafic.app.R.string.url_validate_phone), jsonData, "application/json", null, 8);
        } catch(Exception e) {
            app.log.LogUtil.logError("Exception verifying phone number: " + e);
        }
        return response;
    }

    @Override
    public void onPostExecute(String response) {
        // Default when parsing fails or the key is absent; a reply of {"result":1} gives 1.
        int result = -1;
        try {
            try {
                JSONObject json = new JSONObject(response);
                if(json.has("result")) {
                    result = json.getInt("result");
                }
            } catch(Exception e) {
                LogUtil.logError("Exception parsing result: "+e);
            }
        } finally {
            // Runs in finally, so a non-null callback hears exactly one result whatever happened
            // while parsing.
            if(null != callback) {
                callback.onResult(result);
            }
        }
    }
}
