package app.account;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.alerts.AlertNotifications;
import app.alerts.AppVariant;
import app.log.LogUtil;
import nl.talririx.TalririxApplication;
import app.eventbus.EventObservable;
import h.a.e.account.AccountProvider;
import app.utils.AppUtils;

import java.util.HashMap;

import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.eventbuses.AccountBus;

@kotlin.Metadata(d1 = {"\0J\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\u0002J\u000e\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0011\u001a\u00020\u0012J\"\u0010\u0015\u001a\u00020\u00142\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0016\u001a\u0004\u0018\u00010\u00172\u0006\u0010\u0018\u001a\u00020\u0004H\u0007JC\u0010\u0019\u001a\u00020\u00142\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u001a\u001a\u00020\u00042\u0006\u0010\u001b\u001a\u00020\u00042#\u0010\u001c\u001a\u001f\u0012\u0013\u0012\u00110\n\u00a2\u0006\f\b\u001e\u0012\b\b\u001f\u0012\u0004\b\b( \u0012\u0004\u0012\u00020\u0014\u0018\u00010\u001dJA\u0010!\u001a\u00020\u00142\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\"\u001a\u00020\u00042'\b\u0002\u0010\u001c\u001a!\u0012\u0015\u0012\u0013\u0018\u00010\u0017\u00a2\u0006\f\b\u001e\u0012\b\b\u001f\u0012\u0004\b\b( \u0012\u0004\u0012\u00020\u0014\u0018\u00010\u001dH\u0002J7\u0010#\u001a\u00020\u00142\u0006\u0010\u0011\u001a\u00020\u00122'\b\u0002\u0010\u001c\u001a!\u0012\u0015\u0012\u0013\u0018\u00010\u0017\u00a2\u0006\f\b\u001e\u0012\b\b\u001f\u0012\u0004\b\b( \u0012\u0004\u0012\u00020\u0014\u0018\u00010\u001dJ\f\u0010$\u001a\u00020\n*\u00020\u0017H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u00020\n8\u0006X\u0087D\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006%"}, d2 = {"Lnl/talririx/utils/parse/ParseUtil;", "", "()V", "ERROR_DEVICE_NOT_FOUND", "", "ERROR_INVALID_PARAMS", "ERROR_OTHER_NOT_FOUND", "ERROR_SYSTEM", "ERROR_USER_NOT_FOUND", "IS_DEBUG", "", "NOTIFICATION_ID", "", "SAVE_RECEIPT", "VALIDATE_SUBSCRIPTION", "createOkHttpClientBuilder", "Lokhttp3/OkHttpClient$Builder;", "context", "Landroid/content/Context;", "initialize", "", "logParseException", "e", "Lcom/parse/ParseException;", "cloudFunctionName", "saveReceipt", "token", "productId", "callback", "Lkotlin/Function1;", "Lkotlin/ParameterName;", "name", "result", "synchronizeIAPWithServer", "iapIdentifier", "validateSubscriptions", "isSystemError", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParseUtil {
    public static final ParseUtil INSTANCE = new ParseUtil();
    
    public static final void logParseException(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    com.parse.ParseException e, @org.jetbrains.annotations.NotNull()
    java.lang.String cloudFunctionName) {
        // 209: the session token is no longer valid, so the user is logged out
        if (e != null && e.getCode() == ParseException.INVALID_SESSION_TOKEN && AccountProvider.getAccount(context) != null) {
            AppUtils.logMessage("Parse Logout User");
            AccountProvider.instance.defaultAccount.account = null;
            if (TalririxApplication.inBackground) {
                NotificationManagerCompat.from(context).notify(454562367, AlertNotifications.loggedOutNotification(context));
            } else {
                EventObservable busUserLoggedOut = AccountBus.INSTANCE.getBusUserLoggedOut();
                AccountBus.LogOutEvent event = AccountBus.LogOutEvent.FORCED;
                busUserLoggedOut.subject.onNext(event);
            }
        }
        if ((e != null ? e.getMessage() : null) == null) {
            LogUtil.logError$default(null, "[PARSE ERROR] [" + cloudFunctionName + "] ParseException is null.", e, 1);
        } else if ("9004".equals(e.getMessage())) {
            LogUtil.logError$default(null, new StringBuilder("[PARSE ERROR] [").append(cloudFunctionName).append("] ")
                    .append(e.getMessage()).toString(), e, 1);
        } else {
            AppUtils.logEvent("Parse Error", new StringParam("Error code", String.valueOf(e.getCode())),
                    new StringParam("Error message", String.valueOf(e.getMessage())));
            String errorMessage = "9000".equals(e.getMessage()) ? "System error"
                    : "9001".equals(e.getMessage()) ? "Invalid parameters"
                    : "9002".equals(e.getMessage()) ? "User not found"
                    : "9003".equals(e.getMessage()) ? "Device not found" : e.getMessage();
            LogUtil.logError$default(null, new StringBuilder("[").append(cloudFunctionName).append("] Error code: ")
                    .append(e.getCode()).append(", Error message: ").append(errorMessage)
                    .append(", Cause: ").append(e.getCause()).toString(), e, 1);
        }
    }
    
    public final void validateAllSubscriptions(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    kotlin.jvm.functions.Function1<? super com.parse.ParseException, kotlin.Unit> callback) {
        if (!AppVariant.supportsInAppPurchases()) {
            if (callback != null) {
                callback.invoke(null);
            }
            return;
        }
        if (ParseUser.getCurrentUser() == null) {
            if (callback != null) {
                callback.invoke(new ParseException(0, "User not logged in."));
            }
            return;
        }
        if (AppVariant.supportsInAppPurchases()) {
            synchronizeIAPWithServer(context, "rw.sp.talririx.prov2", callback);
        }
        if (AppVariant.supportsInAppPurchases()) {
            synchronizeIAPWithServer(context, "rw.sp.talririx.elbenia.jebroer", callback);
        }
    }
    
    public final void saveReceipt(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    java.lang.String productId, @org.jetbrains.annotations.Nullable()
    kotlin.jvm.functions.Function1<? super java.lang.Boolean, kotlin.Unit> callback) {
        LogUtil.logInfo$default(null, new StringBuilder("[IAP] Save receipt parseUser is ").append(ParseUser.getCurrentUser())
                .append(" with productId ").append(productId).toString(), 1);
        if (ParseUser.getCurrentUser() != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("deviceType", "Android");
            ParseObject currentUser = ParseUser.getCurrentUser();
            params.put("userId", currentUser.getObjectId());
            params.put("deviceId", AppUtils.getDeviceId(context));
            params.put("productId", productId);
            params.put("receipt", token);
            ParseCloud.callFunctionInBackground("saveReceipt", params, new SaveReceiptCallback<>(productId, context, callback));
        }
    }
    
    public final void synchronizeIAPWithServer(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String iapIdentifier, @org.jetbrains.annotations.Nullable()
    kotlin.jvm.functions.Function1<? super com.parse.ParseException, kotlin.Unit> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", AppUtils.getDeviceId(context));
        params.put("productId", iapIdentifier);
        ParseObject currentUser = ParseUser.getCurrentUser();
        params.put("userId", currentUser.getObjectId());
        ParseCloud.callFunctionInBackground("validateSubscription", params, new ValidateSubscriptionCallback<>(context, iapIdentifier, callback));
    }
    
    private ParseUtil() {
        super();
    }
}
