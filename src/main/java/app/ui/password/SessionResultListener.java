/*
 * Callback reporting success together with the resulting UserProfile.
 */
package app.ui.password;

import app.user.profile.UserProfile;

public interface SessionResultListener {
    void onSessionResult(boolean success, UserProfile userProfile);
}
