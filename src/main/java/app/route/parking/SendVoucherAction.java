/*
 * Background task body that asks LfkVoucherManager to send a voucher to the email address typed in
 * the suggestion dialog. It reads the fragment's routeLFKDirection and calls the sendvoucher API
 * only for north or south. It logs the response, then posts a RouteDialogHandler with the success
 * flag to the UI thread.
 */
package app.route.parking;

import android.content.Context;

import app.dialog.lfk.SuggestionDialog;
import h.a.e.lfk.LfkVoucherManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.route.SuggestionAnswerHandler;
import nl.talririx.models.data.lfk.LFKVoucherResponse;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class SendVoucherAction extends Lambda implements Function1 {
    public final SuggestionAnswerHandler args;

    public SendVoucherAction(SuggestionAnswerHandler params) {
        super(1);
        this.args = params;
    }

    public final void invoke(AnkoAsyncContext<SuggestionDialog> asyncContext) throws JSONException {
        LfkVoucherManager voucherManager = LfkVoucherManager.INSTANCE;
        SuggestionAnswerHandler args = this.args;
        Context context = args.getContext();
        String emailAddress = args.getText();
        String directionKey = args.getFragment().routeLFKDirection;
        // A missing direction becomes empty, which fails the check below, so no call is made and
        // success stays false.
        if (directionKey == null) {
            directionKey = "";
        }
        boolean success = false;
        // Only these two exact lowercase keys trigger a request; for example, North or east report
        // failure without calling the API.
        if (Intrinsics.areEqual(directionKey, "north") || Intrinsics.areEqual(directionKey, "south")) {
            JSONObject requestJson = new JSONObject();
            requestJson.put("email", emailAddress);
            requestJson.put("direction", directionKey);
            // The call runs synchronously on this background thread, and its result is cast to
            // LFKVoucherResponse.
            LFKVoucherResponse response = (LFKVoucherResponse) LfkVoucherManager.callLFKVoucherAPI(voucherManager, context, "sendvoucher", requestJson, LFKVoucherResponse.class, null, 16);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("[LFK] Response for sent voucher call to email: ");
            stringBuilder.append(emailAddress);
            stringBuilder.append(", with result: ");
            stringBuilder.append(response);
            voucherManager.logLfkInfo(context, stringBuilder.toString());
            // Success only means a non-null response object was returned; its contents are not
            // inspected.
            success = (response != null);
        }
        // Reached whether or not a request was made, so the dialog handler learns the outcome,
        // including false for a skipped call.
        AsyncKt.uiThread(asyncContext, new RouteDialogHandler(this, success));
    }

    @Override
    public Object invoke(Object value) {
        try {
            this.invoke((AnkoAsyncContext<SuggestionDialog>) value);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked exception; pass it on unchecked
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape unwrapped. The declared
     * RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
