package app.net;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Hands data to the stand-in servers of stubs/servers, as the tests set them up. */
public final class StandInServers {
    private StandInServers() {
    }

    /** POSTs a JSON body and answers the server's response code. */
    public static int post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        connection.disconnect();
        return code;
    }

    /** Adds a garage "Garage ID" with its free and total places at a point to the C-ITS stand-in; answers its response code. */
    public static int postGarage(String id, int capacity, int totalCapacity, double latitude, double longitude) throws Exception {
        return post("http://127.0.0.1:18005/parkings", "{\"id\":\"" + id + "\",\"name\":\"Garage " + id + "\",\"capacity\":" + capacity
                + ",\"totalCapacity\":" + totalCapacity + ",\"where\":{\"geoJSON\":{\"type\":\"Point\",\"coordinates\":["
                + longitude + "," + latitude + "]}}}");
    }
}
