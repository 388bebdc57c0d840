/*
 * Callback that receives the AccountActionResult of an account operation.
 */
package app.ui.account2;

import nl.talririx.models.enums.AccountActionResult;

public interface AccountActionListener {
    void onAccountActionResult(AccountActionResult accountActionResult);
}
