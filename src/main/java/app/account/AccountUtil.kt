/*
 * Prunes a parsed JSON map in place and turns an account action result into a user-facing dialog.
 * removeEmptyEntries recurses through nested Gson LinkedTreeMap values and deletes keys only after
 * each level is scanned. showAccountError needs a non-null Context to build a dialog, and it logs
 * the result whenever a Context is present. The private CancelListener serves the one branch that
 * builds its own AlertDialog.
 */
package app.account

import android.content.Context
import android.content.DialogInterface
import app.dialogs.information.InformationDialog
import app.ui.alert.ThemedAlertDialogBuilder
import app.util.logging.LogHelper
import com.google.gson.internal.LinkedTreeMap
import com.vtrafic.app.R
import nl.talririx.models.enums.AccountActionResult

object AccountUtil {

    /**
     * Prunes depth first: a nested LinkedTreeMap is cleaned before its own emptiness is checked,
     * so {"a": {"b": {}}} loses "b" and then "a". The map must be mutable at runtime, because
     * removal goes through a cast to MutableMap.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeEmptyEntries(map: Map<*, *>) {
        // Keys are gathered here and removed after the loop, because removing entries while
        // iterating the same map would break the iteration.
        val toBeDeleted = ArrayList<Any?>()
        for ((key, value) in map) {
            if (value is LinkedTreeMap<*, *>) {
                val childMap = value as LinkedTreeMap<Any?, Any?>
                removeEmptyEntries(childMap)
                if (childMap.isEmpty()) {
                    toBeDeleted.add(key)
                }
            }

            // A Double top_100_sprint_ms is dropped only when it is exactly 0.0. A Long is dropped
            // when it is below 100, so 99 goes and 100 stays. Any other type is kept.
            if (key == "top_100_sprint_ms") {
                if (value is Double) {
                    if (map[key] == 0.0) {
                        toBeDeleted.add(key)
                    }
                } else if (value is Long) {
                    if ((map[key] as Long) < 100) {
                        toBeDeleted.add(key)
                    }
                }
            }
        }

        // remove the collected keys
        for (key in toBeDeleted) {
            (map as MutableMap<Any?, Any?>).remove(key)
        }
    }

    /**
     * Every listed result shows an "oops" dialog except ERROR_PARSE_LOGIN_FAILED, which is titled
     * login_failed. ERROR_UNKNOWN_USER reuses the wrong-password message, and four results share
     * error_parse_other. Unlisted results reach the empty else and show nothing but are still
     * logged.
     */
    fun showAccountError(context: Context?, result: AccountActionResult) {
        if (context != null) {
            when (result) {
                AccountActionResult.ERROR_FACEBOOK_LOGIN_FAILED -> InformationDialog(context, R.string.oops, R.string.error_facebook_login, R.string.action_close).show()
                AccountActionResult.ERROR_FACEBOOK_REGISTER_FAILED -> InformationDialog(context, R.string.oops, R.string.error_facebook_register, R.string.action_close).show()
                AccountActionResult.ERROR_WRONG_PASSWORD -> InformationDialog(context, R.string.oops, R.string.error_wrong_password, R.string.action_close).show()
                AccountActionResult.ERROR_UNKNOWN_USER -> InformationDialog(context, R.string.oops, R.string.error_wrong_password, R.string.action_close).show()
                AccountActionResult.ERROR_INVALID_PASSWORD -> InformationDialog(context, R.string.oops, R.string.error_invalid_password, R.string.action_close).show()
                AccountActionResult.ERROR_INVALID_EMAIL -> InformationDialog(context, R.string.oops, R.string.error_invalid_email, R.string.action_close).show()
                // Only this result uses a themed AlertDialog whose back button cancels it, instead
                // of an InformationDialog.
                AccountActionResult.ERROR_PARSE_LOGIN_WRONG -> {
                    val dialog: androidx.appcompat.app.AlertDialog.Builder = ThemedAlertDialogBuilder(context)
                    dialog.setTitle(R.string.oops)
                    dialog.setMessage(R.string.error_parse_login)
                    dialog.setNegativeButton(R.string.action_back, CancelListener)
                    dialog.show()
                }
                AccountActionResult.ERROR_USERNAME_TAKEN -> InformationDialog(context, R.string.oops, R.string.error_username_taken, R.string.action_close).show()
                AccountActionResult.ERROR_EMAIL_IN_USE -> InformationDialog(context, R.string.oops, R.string.error_email_in_use_title, R.string.action_close).show()
                AccountActionResult.ERROR_EMAIL_EMPTY -> InformationDialog(context, R.string.oops, R.string.error_email_empty, R.string.action_close).show()
                AccountActionResult.ERROR_FUTURE_BIRTH_DATE -> InformationDialog(context, R.string.oops, R.string.error_future_date, R.string.action_close).show()
                AccountActionResult.ERROR_USER_SUSPENDED, AccountActionResult.ERROR_OTHER, AccountActionResult.ERROR_LINK_USER, AccountActionResult.ERROR_VALIDATE_SUBSCRIPTION -> InformationDialog(context, R.string.oops, R.string.error_parse_other, R.string.action_close).show()
                AccountActionResult.ERROR_PARSE_REGISTER_FAILED -> InformationDialog(context, R.string.oops, R.string.error_parse_register, R.string.action_close).show()
                AccountActionResult.ERROR_PARSE_LOGIN_FAILED -> InformationDialog(context, R.string.login_failed, R.string.error_parse_login, R.string.action_close).show()
                else -> {
                }
            }

            LogHelper.logger.info("[ACCOOUNT ERROR] $result")
        } else {
            // Without a Context no dialog can be built, so only the missing context is logged.
            LogHelper.logger.info("[ACCOOUNT ERROR] context == null")
        }
    }

    /**
     * DialogInterface.OnClickListener that cancels the dialog it belongs to
     */
    private object CancelListener : DialogInterface.OnClickListener {
        /**
         * Cancels whichever button is pressed. The object holds no state, so one instance serves
         * every dialog that uses it.
         */
        override fun onClick(dialog: DialogInterface, id: Int) {
            dialog.cancel()
        }
    }
}
