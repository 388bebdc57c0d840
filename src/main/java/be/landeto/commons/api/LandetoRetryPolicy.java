/*
 * Supplies a Volley retry policy preset to a 15000 ms timeout, two retries and a backoff
 * multiplier of 1.
 */
package be.landeto.commons.api;

import com.android.volley.DefaultRetryPolicy;

public class LandetoRetryPolicy extends DefaultRetryPolicy {
    public static final int DEFAULT_MAX_RETRIES = 2;
    public static final int DEFAULT_TIMEOUT_MS = 15000;
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    public LandetoRetryPolicy() {
        super(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}
