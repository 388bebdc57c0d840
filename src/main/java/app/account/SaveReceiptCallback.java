/*
 * Handles the reply to the saveReceipt cloud function that ParseUtil.saveReceipt starts. On
 * success it clears the stored unused token for either of the two known product ids, hands the
 * server's result to IAPUtil.handleServerResponse and reports true. On failure it logs the
 * ParseException and reports false. In both cases it then writes one info line with the product
 * id, a success flag and the error code.
 */
package app.account;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.alerts.PreferenceKeys;
import app.log.LogUtil;
import app.purchase.IAPUtil;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SaveReceiptCallback<T> implements FunctionCallback<T> {
    public final Function1 callback;
    public final Context context;
    public final String productId;

    @Override
    public final void done(T result, ParseException ex) {
        String errorCode;
        boolean success = true;
        if (ex == null) {
            String id = this.productId;
            int hashCode = id.hashCode();
            // The hash check only narrows the choice and the equals call decides. A product id
            // matching neither string leaves both stored tokens untouched.
            if (hashCode != 19479300) {
                if (hashCode == 1572165070 && id.equals("rw.sp.talririx.prov2")) {
                    // The server now holds this receipt, so the token is no longer kept as unused.
                    PreferenceKeys.unusedProToken.setValue(this.context, null);
                }
            } else if (id.equals("rw.sp.talririx.elbenia.jebroer")) {
                PreferenceKeys.unusedJebroerToken.setValue(this.context, null);
            }
            IAPUtil iapUtil = IAPUtil.instance;
            Context context = this.context;
            String productId = this.productId;
            // The result is passed on as the cloud function's response map with an unchecked cast.
            IAPUtil.handleServerResponse(context, productId, (Map) result);
            Function1 callback = this.callback;
            if (callback != null) {
                callback.invoke(true);
            }
        } else {
            ParseUtil.logParseException(this.context, ex, "saveReceipt");
            Function1 callback = this.callback;
            if (callback != null) {
                callback.invoke(false);
            }
        }
        StringBuilder message = new StringBuilder("[IAP] Save receipt result for ");
        message.append(this.productId);
        message.append(": [success: ");
        if (ex != null) {
            success = false;
        }
        message.append(success);
        message.append("] [errorCode: ");
        if (ex != null) {
            errorCode = String.valueOf(ex.getCode());
        } else {
            // With no exception the line reads, for a product p, "[IAP] Save receipt result for p:
            // [success: true] [errorCode: null]".
            errorCode = null;
        }
        message.append(errorCode);
        message.append(']');
        String logMessage = message.toString();
        LogUtil.logInfo$default(null, logMessage, 1);
    }

    public SaveReceiptCallback(String productId, Context context, Function1 callback) {
        this.productId = productId;
        this.context = context;
        this.callback = callback;
    }
}
