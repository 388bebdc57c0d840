/*
 * Fetches a URL with GET and hands the raw response bytes to the listener. parseNetworkResponse
 * wraps the body in a Cache.Entry from getCorrectEntry, which ignores server cache headers and
 * sets fixed expiry times, and Volley later calls deliverResponse with the same bytes.
 */
package be.landeto.commons.http;

import java.text.ParseException;
import java.util.Map;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

public class ImageVolleyRequest extends Request<byte[]> {

    public Response.Listener<byte[]> mListener;
    /**
     * Soft and hard cache lifetimes in milliseconds, counted from when the response is parsed.
     */
    public static final long SOFT_EXPIRE = 50000;
    public static final long EXPIRE      = 59000;


    public ImageVolleyRequest(String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, errorListener);

        this.mListener = listener;
    }

    @Override
    public void deliverResponse(byte[] response) {
        mListener.onResponse(response);
    }

    @Override
    public Response<byte[]> parseNetworkResponse(NetworkResponse response) {

        byte[] data = null;

        data = response.data;

        Cache.Entry entry = getCorrectEntry (response);

        return Response.success(data, entry);
    }

    public long dateToTimeStamp(String date) {

        long msec = 0;

        try {
            // Parses an HTTP Date header such as "Tue, 15 Nov 1994 08:12:31 GMT" in US locale; an
            // unparseable value gives 0.
            msec = org.apache.commons.lang3.time.DateUtils.parseDate(date, java.util.Locale.US, "EEE, dd MMM yyyy HH:mm:ss zzz").getTime();
        } catch (ParseException e) {
            msec = 0;
        }
        return msec;
    }

    public Cache.Entry getCorrectEntry(NetworkResponse response) {


        Map<String, String> headers = response.headers;
        long now = System.currentTimeMillis();

        String responseDate = headers.get("Date");
        // A missing Date header also leaves serverDate at 0.
        long date = responseDate != null ? dateToTimeStamp(responseDate) : 0;

        String eTag = headers.get("ETag");

        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = eTag;
        entry.serverDate = date;

        // For a response parsed at now = 1000, softTtl is 51000 and ttl is 60000.
        entry.softTtl = now + SOFT_EXPIRE;
        entry.ttl = now + EXPIRE;

        entry.responseHeaders = headers;

        return entry;
    }

}
