/*
 * Callback that receives one boolean result through onResult.
 */
package app.ui.callbacks;

public interface BooleanCallback {
    void onResult(boolean result);
}
