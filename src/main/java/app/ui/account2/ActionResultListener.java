/*
 * Callback reporting whether an action succeeded, together with an integer code.
 */
package app.ui.account2;

public interface ActionResultListener {
    void onActionResult(boolean success, int code);
}
