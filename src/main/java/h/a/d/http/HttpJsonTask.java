/*
 * Runs one HTTP request on an AsyncTask background thread and hands the parsed JSON reply to a
 * listener on the UI thread. The caller builds it with a method and URL (plus a body for POST),
 * may set requestHeaders and listener, then executes it. doInBackground sends the request, stores
 * the status in responseCode and parses the reply; onPostExecute reads that shared responseCode to
 * choose between onSuccess and onFailure. When the request fails, the JSON in the error stream is
 * returned instead, if it can be parsed.
 */
package h.a.d.http;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.log.LogUtil;
import app.ui.json.JsonResponseListener;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HttpJsonTask
        extends AsyncTask<Void, Void, JSONObject> {

    public static final String TAG = HttpJsonTask.class.getSimpleName();
    public String url;
    public String method;
    public JsonResponseListener listener;
    public String body;
    /**
     * Starts at -1 on each run and stays -1 when no status is read, so a connect failure reaches
     * onFailure with code -1.
     */
    public int responseCode;
    public HashMap<String, String> requestHeaders;

    public HttpJsonTask(String method, String url) {
        this.url = url;
        this.method = method;

    }


    /**
     * Joins lines with no separators, so line breaks in the reply are dropped; closing the reader
     * also closes the stream.
     */
    public final String readStream(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();

        return sb.toString();
    }


    @Override
    public JSONObject doInBackground(Void... voids) {
        HttpURLConnection urlConnection = null;
        responseCode = -1;
        JSONObject jsonObject = null;

        try {
            URL url = new URL(this.url);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod(this.method);

            // Both connecting and each read give up after 10 seconds, and the exception lands in
            // the catch below.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);


            // Headers must be set before the connection opens; a null or empty map sends none.
            if (requestHeaders != null && requestHeaders.size() > 0) {
                for (Map.Entry<String, String> stringStringEntry : requestHeaders.entrySet()) {
                    urlConnection.setRequestProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }


            // The check is case-sensitive, so only "POST" writes the body; setDoOutput must come
            // before getOutputStream.
            if (this.method.equals("POST")) {
                urlConnection.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.writeBytes(body);
                wr.flush();
                wr.close();
            }

            // For a status of 400 or above, getInputStream throws, which sends control to the
            // catch that reads the error stream.
            responseCode = urlConnection.getResponseCode();

            String responseString = readStream(urlConnection.getInputStream());
            // Empty reply gives an empty object; "[{"a":1},{"a":2}]" gives {"a":1}; any other
            // shape fails the cast and is handled by the catch.
            if (TextUtils.isEmpty(responseString))
                jsonObject = new JSONObject();
            else if (responseString.startsWith("{"))
                jsonObject = (JSONObject) new JSONTokener(responseString).nextValue();
            else jsonObject = ((JSONArray) new JSONTokener(responseString).nextValue()).getJSONObject(0);

        } catch (Exception error) {
            LogUtil.logLabeledError(TAG, error.getMessage());

            if (urlConnection != null) {
                try {
                    // A reply that is not a JSON object makes this cast throw, so jsonObject stays
                    // null.
                    jsonObject = (JSONObject) new JSONTokener(readStream(urlConnection.getErrorStream())).nextValue();
                } catch (Exception e) {
                    LogUtil.logLabeledError(TAG, "The following error occurred whilst doing a Member Portal request: " + e.getMessage());
                }
            }
        } finally {
            // Runs on success and failure alike, after the error stream has been read.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return jsonObject;
    }


    @Override
    public void onPostExecute(JSONObject jsonObject) {

        // Only status 200 counts as success; every other code, including other 2xx codes and -1,
        // goes to onFailure. Nothing happens without a listener.
        if (listener != null)
            if (responseCode == HttpURLConnection.HTTP_OK)
                listener.onSuccess(jsonObject);
            else listener.onFailure(jsonObject, responseCode);
    }

    /**
     * The body is written only when the method is POST.
     */
    public HttpJsonTask(String method, String url, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
