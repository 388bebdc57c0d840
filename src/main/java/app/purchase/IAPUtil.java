package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vtrafic.app.R;

import h.a.e.account.AccountProvider;
import app.alerts.AppPreferences;
import app.alerts.PreferenceKeys;
import app.alerts.SoundPacksUtil;
import app.dialog.confirmation.ConfirmationDialog;
import app.iap.IapManager;
import app.iap.PurchaseFlowStarter;
import app.log.LogUtil;
import app.phoneid.prefs.PrefValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.register.RegisterActivity;
import nl.talririx.models.enums.PurchaseResult;
import nl.talririx.models.enums.SoundPacks;

@Metadata(d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010 \n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J*\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u00042\u0012\u0010\f\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00010\rJ(\u0010\u000e\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00102\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013J\u0016\u0010\u0014\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u0015\u001a\u00020\u0010J;\u0010\u0016\u001a\u00020\b2\b\u0010\u0017\u001a\u0004\u0018\u00010\u00182\u0006\u0010\u000b\u001a\u00020\u00042!\u0010\u0019\u001a\u001d\u0012\u0013\u0012\u00110\u0010\u00a2\u0006\f\b\u001b\u0012\b\b\u001c\u0012\u0004\b\b(\u001d\u0012\u0004\u0012\u00020\b0\u001aR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00040\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e", d2 = {"Lnl/talririx/utils/purchase/IAPUtil;",
        "", "()V", "TAG", "", "TEST_PURCHASES", "", "handleServerResponse", "", "context", "Landroid/content/Context;",
        "iapIdentifier", "serverResponse", "", "setTalririxProData", "isProActive", "", "isSuperHeroActive",
        "expireDate", "Ljava/util/Date;", "setJebroerElbeniaData", "isElbeniaActive", "startPurchaseFlowForIAP",
        "activity", "Landroid/app/Activity;", "callback", "Lkotlin/Function1;", "Lkotlin/ParameterName;", "name",
        "success", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class IAPUtil {
    public static final IAPUtil instance = null;
    // Product identifiers that are granted locally instead of through the store
    public static final List<String> TEST_PURCHASES = EmptyList.INSTANCE;

    public static final class PurchaseResultHandler extends Lambda<Unit> implements Function2<PurchaseResult, Integer, Unit> {
        public final String $iapIdentifier;
        public final Activity $activity;
        public final Function1<? super Boolean, Unit> $callback;

        public PurchaseResultHandler(Activity activity, String iapIdentifier, Function1<? super Boolean, Unit> callback) {
            super(2);
            this.$activity = activity;
            this.$iapIdentifier = iapIdentifier;
            this.$callback = callback;
        }

        @Override
        public Unit invoke(PurchaseResult purchaseResult, Integer errorCode) {
            int intValue = errorCode.intValue();
            if (purchaseResult == null) {
                Intrinsics.checkNotNullParameter(null, "result");
                throw null;
            } else if (purchaseResult == PurchaseResult.SUCCESS) {
                LogUtil.logInfo$default(null, "[IAP] Purchase for " + this.$iapIdentifier + " succeeded", 1);
                this.$callback.invoke(true);
            } else if (purchaseResult == PurchaseResult.ERROR) {
                LogUtil.logError$default(null, "[IAP] Error occured for purchase " + this.$iapIdentifier + ". Error code: " + intValue, null, 1);
                try {
                    Activity activity = this.$activity;
                    String title = activity.getString(R.string.oops);
                    String message = this.$activity.getString(R.string.error_no_play_store_connection, new Object[]{this.$activity.getString(R.string.app_name)});
                    String backText = this.$activity.getString(R.string.action_back);
                    DialogCancelHandler dialogCancelHandler = DialogCancelHandler.INSTANCE;
                    new ConfirmationDialog(activity, title, message, false, backText, null, dialogCancelHandler, null).show();
                } catch (Exception e) {
                    app.log.LogUtil.logError("Unable to show dialog, probably because user closed the activity: " + e);
                }
                this.$callback.invoke(false);
            }
            return Unit.INSTANCE;
        }
    }

    public static final class OpenRegisterHandler extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
        public final Activity $activity;

        public OpenRegisterHandler(Activity activity) {
            super(1);
            this.$activity = activity;
        }

        @Override
        public Unit invoke(ConfirmationDialog confirmationDialog) {
            if (confirmationDialog == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
            Activity activity = this.$activity;
            Intent intent = new Intent(this.$activity, RegisterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            confirmationDialog.cancel();
            return Unit.INSTANCE;
        }
    }

    public static final class TestPurchaseHandler extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
        public final Activity $activity;
        public final Function1<? super Boolean, Unit> $callback;

        public TestPurchaseHandler(Activity activity, Function1<? super Boolean, Unit> callback) {
            super(1);
            this.$activity = activity;
            this.$callback = callback;
        }

        @Override
        public Unit invoke(ConfirmationDialog confirmationDialog) {
            if (confirmationDialog == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
            IAPUtil iapUtil = IAPUtil.instance;
            IAPUtil.setJebroerElbeniaData(this.$activity, true);
            confirmationDialog.cancel();
            this.$callback.invoke(true);
            return Unit.INSTANCE;
        }
    }

    public static final void handleServerResponse(Context context, String iapIdentifier, Map<String, ? extends Object> serverResponse) {
        boolean isValid;
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (iapIdentifier == null) {
            Intrinsics.checkNotNullParameter(null, "iapIdentifier");
            throw null;
        } else if (serverResponse != null) {
            Object validValue = serverResponse.get("isValid");
            Boolean validFlag = (Boolean) (!(validValue instanceof Boolean) ? null : validValue);
            if (validFlag != null) {
                isValid = validFlag.booleanValue();
            } else {
                isValid = false;
            }
            int hashCode = iapIdentifier.hashCode();
            if (hashCode != 19479300) {
                if (hashCode == 1572165070 && iapIdentifier.equals("rw.sp.talririx.prov2")) {
                    Object superheroValue = serverResponse.get("superhero");
                    if (!(superheroValue instanceof Boolean)) {
                        superheroValue = null;
                    }
                    Boolean superheroFlag = (Boolean) superheroValue;
                    if (superheroFlag != null) {
                        boolean isSuperHeroActive = superheroFlag.booleanValue();
                        Object expireValue = serverResponse.get("expireDate");
                        if (!(expireValue instanceof Date)) {
                            expireValue = null;
                        }
                        Date date = (Date) expireValue;
                        if (date != null) {
                            setTalririxProData(context, isValid, isSuperHeroActive, date);
                        }
                    }
                }
            } else if (iapIdentifier.equals("rw.sp.talririx.elbenia.jebroer")) {
                if (TEST_PURCHASES.contains("rw.sp.talririx.elbenia.jebroer") && SoundPacksUtil.INSTANCE.isSuccessfullyDownloaded(SoundPacks.JE_BROER, context)) {
                    setJebroerElbeniaData(context, true);
                } else {
                    setJebroerElbeniaData(context, isValid);
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "serverResponse");
            throw null;
        }
    }

    public static final void setTalririxProData(Context context, boolean isProActive, boolean isSuperHeroActive, Date expireDate) {
        if (context != null) {
            AppPreferences.setBoolean(context, AppPreferences.fmProActive, Boolean.valueOf(isProActive));
            AppPreferences.setBoolean(context, AppPreferences.fmSuperheroActive, Boolean.valueOf(isSuperHeroActive));
            PreferenceKeys.fmProExpireDate.putLong(context, expireDate != null ? expireDate.getTime() : -1L);
            LogUtil.logInfo$default(null, "[IAP] Updated PRO values: [isProActive " + isProActive + "] [isSuperHeroActive " + isSuperHeroActive + "] [expireDate " + expireDate + ']', 1);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public static final void setJebroerElbeniaData(Context context, boolean isElbeniaActive) {
        if (context != null) {
            PrefValue purchasedPref = PreferenceKeys.soundPacksPurchased;
            SharedPreferences purchasedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            String purchasedKey = purchasedPref.key;
            Object purchasedDefault = purchasedPref.defaultValue;
            ArrayList<SoundPacks> purchasedPacks = (ArrayList) new Gson().fromJson(purchasedPrefs.getString(purchasedKey, new Gson().toJson(purchasedDefault)), new TypeToken<ArrayList<SoundPacks>>() {}.getType());
            if (purchasedPacks == null) {
                purchasedPacks = new ArrayList<>();
            }
            PrefValue availablePref = PreferenceKeys.soundPacksAvailable;
            SharedPreferences availablePrefs = PreferenceManager.getDefaultSharedPreferences(context);
            String availableKey = availablePref.key;
            Object availableDefault = availablePref.defaultValue;
            ArrayList<SoundPacks> availablePacks = (ArrayList) new Gson().fromJson(availablePrefs.getString(availableKey, new Gson().toJson(availableDefault)), new TypeToken<ArrayList<SoundPacks>>() {}.getType());
            if (availablePacks == null) {
                availablePacks = new ArrayList<>();
            }
            if (isElbeniaActive && !purchasedPacks.contains(SoundPacks.JE_BROER)) {
                purchasedPacks.add(SoundPacks.JE_BROER);
            } else if (!isElbeniaActive) {
                purchasedPacks.remove(SoundPacks.JE_BROER);
                availablePacks.remove(SoundPacks.JE_BROER);
            }
            // Only write back a list whose JSON differs from the stored one
            SharedPreferences storedPurchasedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            String storedPurchasedKey = purchasedPref.key;
            Object storedPurchasedDefault = purchasedPref.defaultValue;
            if (!Intrinsics.areEqual(storedPurchasedPrefs.getString(storedPurchasedKey, new Gson().toJson(storedPurchasedDefault)), new Gson().toJson(purchasedPacks))) {
                purchasedPref.putString(context, new Gson().toJson(purchasedPacks));
            }
            SharedPreferences storedAvailablePrefs = PreferenceManager.getDefaultSharedPreferences(context);
            String storedAvailableKey = availablePref.key;
            Object storedAvailableDefault = availablePref.defaultValue;
            if (!Intrinsics.areEqual(storedAvailablePrefs.getString(storedAvailableKey, new Gson().toJson(storedAvailableDefault)), new Gson().toJson(availablePacks))) {
                availablePref.putString(context, new Gson().toJson(availablePacks));
            }
            LogUtil.logInfo$default(null, "[IAP] Updated Jebroer values: [isElbeniaActive " + isElbeniaActive + ']', 1);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public static final void startPurchaseFlowForIAP(Activity activity, String iapIdentifier, Function1<? super Boolean, Unit> callback) {
        if (iapIdentifier == null) {
            Intrinsics.checkNotNullParameter(null, "iapIdentifier");
            throw null;
        } else if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        } else if (activity != null) {
            if (AccountProvider.getAccount(activity) == null) {
                LogUtil.logInfo$default(null, "[IAP] User wanted to purchase, but no account was available. Asking to log in or register.", 1);
                try {
                    String title = activity.getString(R.string.account_needed_title);
                    int hashCode = iapIdentifier.hashCode();
                    String message;
                    if (hashCode != 19479300) {
                        if (hashCode == 1572165070 && iapIdentifier.equals("rw.sp.talririx.prov2")) {
                            message = activity.getString(R.string.popup_pro_login_description);
                        } else {
                            message = "";
                        }
                    } else if (iapIdentifier.equals("rw.sp.talririx.elbenia.jebroer")) {
                        message = activity.getString(R.string.elbenia_account_needed_content);
                    } else {
                        message = "";
                    }
                    String createAccountText = activity.getString(R.string.create_account);
                    String cancelText = activity.getString(R.string.action_cancel);
                    OpenRegisterHandler openRegisterHandler = new OpenRegisterHandler(activity);
                    new ConfirmationDialog(activity, title, message, false, createAccountText, cancelText, openRegisterHandler, null).show();
                } catch (Exception e) {
                    app.log.LogUtil.logError("Unable to show dialog, probably because user closed the activity: " + e);
                }
                callback.invoke(false);
            } else if (TEST_PURCHASES.contains(iapIdentifier)) {
                int hashCode = iapIdentifier.hashCode();
                if (hashCode != 19479300) {
                    if (hashCode == 1572165070 && iapIdentifier.equals("rw.sp.talririx.prov2")) {
                        long currentTimeMillis = System.currentTimeMillis();
                        setTalririxProData(activity, true, false, new Date(TimeUnit.DAYS.toMillis(365) + currentTimeMillis));
                        callback.invoke(true);
                        return;
                    }
                } else if (iapIdentifier.equals("rw.sp.talririx.elbenia.jebroer")) {
                    TestPurchaseHandler testPurchaseHandler = new TestPurchaseHandler(activity, callback);
                    new ConfirmationDialog(activity, "Test aankoop", "Tijdens de beta periode kan je gratis de Jebroer elbenia testen. Na de beta zal deze aangeschaft moeten worden.", false, "Verder", null, testPurchaseHandler, null, 128).show();
                    return;
                }
                callback.invoke(true);
            } else {
                LogUtil.logInfo$default(null, "[IAP] Starting purchase flow for " + iapIdentifier + '.', 1);
                IapManager iapManager = IapManager.INSTANCE;
                PurchaseResultHandler purchaseResultHandler = new PurchaseResultHandler(activity, iapIdentifier, callback);
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context");
                iapManager.getIabHelperAsync(applicationContext, new PurchaseFlowStarter(purchaseResultHandler, activity, iapIdentifier, applicationContext));
            }
        }
    }
}
