/*
 * Callback that receives the ResetPasswordResult of a password reset request.
 */
package app.ui.password;

import nl.talririx.models.enums.ResetPasswordResult;

public interface ResetPasswordListener {
    void onResetPasswordResult(ResetPasswordResult resetPasswordResult);
}
