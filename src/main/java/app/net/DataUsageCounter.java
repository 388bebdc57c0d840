/*
 * Accumulates bytes received and transmitted per key and for the whole app, and logs each call
 * under the data-usage category. ServiceHttpClient passes the request URL as the key and
 * TrafficStats deltas as the byte counts.
 */
package app.net;

import app.config.AppConfig;
import app.enums.LogCategory;
import app.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class DataUsageCounter {

    // Calls left until the app-wide totals are logged again
    public int flushCountdown = 5;
    public long totalReceived = 0;
    public long totalTransmitted = 0;
    public Map<String, Long> bytesTransmittedByKey = new HashMap<>();
    public Map<String, Long> bytesReceivedByKey = new HashMap<>();

    public void recordUsage(String operation, String key, long bytesReceived, long bytesTransmitted) {
        try {
            long totRec = 0;
            if (bytesReceivedByKey.containsKey(key)) {
                totRec = bytesReceivedByKey.get(key);
            }
            long totTr = 0;
            if (bytesTransmittedByKey.containsKey(key)) {
                totTr = bytesTransmittedByKey.get(key);
            }
            totRec += bytesReceived;
            totTr += bytesTransmitted;
            bytesReceivedByKey.put(key, totRec);
            bytesTransmittedByKey.put(key, totTr);

            totalReceived += bytesReceived;
            totalTransmitted += bytesTransmitted;
            String message = operation;
            // Calls that move more than 100000 bytes in either direction get a ">>> " prefix in
            // the log.
            if (bytesReceived > 100000 || bytesTransmitted > 100000) {
                message = ">>> " + operation;
            }
            // The logged totals are the per-key running sums, not the app totals: two calls on one
            // key that receive 200 and then 300 bytes log totalReceived[500].
            LogUtil.logInfo(AppConfig.getLogSettings().forCategory(LogCategory.DATA_USAGE),message + "[" + key + "] | bytesReceived[" + bytesReceived + "] | bytesTransmitted[" + bytesTransmitted + "] | totalReceived[" + totRec + "] | totalTransmitted[" + totTr + "]");

            // Decrementing before the test means every fifth call logs the app totals and resets
            // the countdown.
            if (--flushCountdown <= 0) {
                flushCountdown = 5;
                String msg = "== APP TOTAL USAGE UPDATE == | appTotalReceived[" + totalReceived + "] | appTotalTransmitted[" + totalTransmitted + "]";
                LogUtil.logInfo(AppConfig.getLogSettings().forCategory(LogCategory.DATA_USAGE),msg);
            }

        } catch (Exception e) {

            // Any failure is logged here rather than thrown, so usage counting cannot break the
            // caller's request.
            app.log.LogUtil.logError("Exception calculating data usage: " + e);
        }

    }

}
