/*
 * A callback that receives each status change as an error flag, a numeric code and a message.
 */
package app.navigation.status;

public interface StatusListener {
    void onStatusChanged(boolean error, int statusCode, String statusMessage);
}
