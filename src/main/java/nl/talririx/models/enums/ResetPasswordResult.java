/*
 * Outcome of a password reset: success, an unknown email, or any other error.
 */
package nl.talririx.models.enums;

public enum ResetPasswordResult {
    RESULT_OK,
    ERROR_UNKNOWN_EMAIL,
    ERROR_OTHER
}
