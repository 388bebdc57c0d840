/*
 * Process-wide AccountRepository that keeps its constructor context in appContext until
 * AccountProvider copies it into context.
 */
package h.a.e.account;

import android.content.Context;

public final class DefaultAccountRepository extends AccountRepository {
    public static DefaultAccountRepository instance;
    public Context appContext;

    public DefaultAccountRepository(Context context) {
        this.appContext = context;
    }

}
