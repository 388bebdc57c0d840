package be.landeto.commons.http;

import java.text.ParseException;
import java.util.Map;

import q1.b.b.a;
import q1.b.b.h_2;
import q1.b.b.i;
import q1.b.b.k;

public class ImageVolleyRequest extends i<byte[]> {

    public k.b<byte[]> mListener;
    public static final long SOFT_EXPIRE = 50000;
    public static final long EXPIRE      = 59000;


    public ImageVolleyRequest(String url, k.b<byte[]> listener, k.a errorListener) {
        super(0, url, errorListener);

        this.mListener = listener;
    }

    @Override
    public void deliverResponse(byte[] response) {
        ((q1.b.b.o.h_2) mListener).a(response);
    }

    @Override
    public k<byte[]> parseNetworkResponse(h_2 response) {

        byte[] data = null;

        data = response.a;

        a.a_2 entry = getCorrectEntry (response);

        return new k<>(data, entry);
    }

    public long dateToTimeStamp(String date) {

        long msec = 0;

        try {
            msec = x1.b.a.a.c.b.a(date).getTime();
        } catch (ParseException e) {
            // An unparseable Date header gives 0, the same as a missing one.
            msec = 0;
        }
        return msec;
    }

    public a.a_2 getCorrectEntry(h_2 response) {


        Map<String, String> headers = response.b;
        long now = System.currentTimeMillis();

        String responseDate = headers.get("Date");
        long date = responseDate != null ? dateToTimeStamp(responseDate) : 0;

        String eTag = headers.get("ETag");

        a.a_2 entry = new a.a_2();
        entry.a = response.a;
        entry.b = eTag;
        entry.c = date;

        // Expiry comes from local receipt time, not response headers: now 1,000,000 gives f
        // 1,050,000 and e 1,059,000.
        entry.f = now + SOFT_EXPIRE;
        entry.e = now + EXPIRE;

        // The full header map is kept on the entry unchanged.
        entry.g = headers;

        return entry;
    }

}
