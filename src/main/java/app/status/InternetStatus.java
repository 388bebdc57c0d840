/*
 * Three connectivity states, separating a long no-internet case.
 */
package app.status;

public enum  InternetStatus {
    INTERNET, NO_INTERNET, NO_INTERNET_LONG;
}
