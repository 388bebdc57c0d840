/*
 * Callback reporting whether authentication succeeded.
 */
package app.ui.password;

public interface AuthListener {
    void onAuthenticated(boolean authenticated);
}
