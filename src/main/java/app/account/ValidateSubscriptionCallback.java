/*
 * Handles the reply to the validateSubscription cloud function that
 * ParseUtil.synchronizeIAPWithServer starts for one product id. A successful call with a result
 * map passes that map to IAPUtil.handleServerResponse. On failure the exception is logged first.
 * System errors hand IAPUtil an empty map, while other numeric error codes forward the server's
 * map if one came back. The optional callback then receives the exception, or null on success.
 */
package app.account;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.purchase.IAPUtil;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ValidateSubscriptionCallback<T> implements FunctionCallback<T> {
    public final Function1 callback;
    public final Context context;
    public final String productId;

    @Override
    public final void done(T result, ParseException ex) {
        boolean systemError;
        // The cast is unchecked. A null result stays null, so a successful call without a map
        // never reaches IAPUtil.
        Map<String, Object> map = (Map<String, Object>) result;
        if (ex != null) {
            ParseUtil.logParseException(this.context, ex, "validateSubscription");
            // only a numeric error code other than 9000 and 9001 keeps the server response
            systemError = true;
            if (ex.getMessage() != null && !"9000".equals(ex.getMessage()) && !"9001".equals(ex.getMessage())) {
                try {
                    String message = ex.getMessage();
                    if (message != null) {
                        Integer.parseInt(message);
                    }
                    systemError = false;
                } catch (Exception ignored) {
                }
            }
            // Message 9000, or text that is not a number, leaves systemError true and passes an
            // empty map. Message 9002 parses as a number, so a non-null map is forwarded instead.
            if (systemError) {
                IAPUtil iapUtil = IAPUtil.instance;
                IAPUtil.handleServerResponse(this.context, this.productId, MapsKt.emptyMap());
            } else if (map != null) {
                IAPUtil iapUtil2 = IAPUtil.instance;
                IAPUtil.handleServerResponse(this.context, this.productId, map);
            }
        } else if (map != null) {
            IAPUtil iapUtil3 = IAPUtil.instance;
            IAPUtil.handleServerResponse(this.context, this.productId, map);
        }
        // The callback always runs after IAPUtil has been updated. It receives null on success and
        // the original exception otherwise.
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(ex);
        }
    }

    public ValidateSubscriptionCallback(Context context, String productId, Function1 callback) {
        this.context = context;
        this.productId = productId;
        this.callback = callback;
    }
}
