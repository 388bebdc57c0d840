package app.parking.onboarding.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.vtrafic.app.R;

import app.dialog.confirmation.ConfirmationDialog;
import app.alerts.PreferenceKeys;
import app.log.LogUtil;
import app.phoneid.prefs.PrefValue;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.controllers.fragments.parking.onboarding.register.payment.ParkingOnboardingPaymentSepaFragment;
import nl.talririx.models.data.parking.PaymentVerifyResponse;
import nl.talririx.models.enums.ParkingScreenType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Metadata(mv = {1, 1, 16}, d1 = {"\u0000)\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000*\u0001\u0000\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u001e\u0010\u0003\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J$\u0010\t\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u00062\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00020\u000bH\u0016\u00a8\u0006\f"}, d2 = {"nl/talririx/controllers/fragments/parking/onboarding/register/payment/ParkingOnboardingPaymentSepaFragment$startPaymentBrowserAndDialog$1", "Lretrofit2/Callback;", "Lnl/talririx/models/data/parking/PaymentVerifyResponse;", "onFailure", "", "call", "Lretrofit2/Call;", "t", "", "onResponse", "response", "Lretrofit2/Response;", "app_prodVTrafficRelease"})
public final class SepaPaymentVerifyCallback
        implements Callback<PaymentVerifyResponse> {
    public final ParkingOnboardingPaymentSepaFragment fragment;
    public final Context context;


    public SepaPaymentVerifyCallback(ParkingOnboardingPaymentSepaFragment fragment, Context context2) {
        this.fragment = fragment;
        this.context = context2;
    }


    @Override
    public void onFailure( Call<PaymentVerifyResponse> call, Throwable th) {

        LogUtil.logError("[4411] Failed to get verification url");
        new ConfirmationDialog(context, context.getString(R.string.common_oops),
                context.getString(R.string.something_went_wrong), false,
                context.getString(R.string.common_try_again), context.getString(R.string.action_close),
                new Function1<ConfirmationDialog, Unit>() {
                    public Unit invoke(ConfirmationDialog it) {
                        ParkingOnboardingPaymentSepaFragment.startPaymentBrowserAndDialog(fragment, context);
                        return Unit.INSTANCE;
                    }
                }

                , new Function1<ConfirmationDialog, Unit>() {
            public Unit invoke(ConfirmationDialog dialog) {
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }).show();



    }

    @Override
    public void onResponse( Call<PaymentVerifyResponse> call,  Response<PaymentVerifyResponse> response) {

        if (response.isSuccessful()) {
            PaymentVerifyResponse responseBody = response.body();
            if (responseBody != null) {

                PreferenceKeys settings = PreferenceKeys.instance;
                PreferenceKeys.fmPaymentVerificationId.putString(context, responseBody.getId());

                settings = PreferenceKeys.instance;
                PrefValue prefValue = PreferenceKeys.fmPaymentType;
                Context context2 = context;
                ParkingScreenType confirmationString = ParkingScreenType.ONBOARDING;
                String current = PreferenceManager.getDefaultSharedPreferences(context2)
                        .getString(prefValue.key, new Gson().toJson(prefValue.defaultValue));

                if (!Intrinsics.areEqual(current, new Gson().toJson(confirmationString))) {
                    prefValue.putString(context2, new Gson().toJson(confirmationString));
                }
                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(responseBody.getUrl()));
                fragment.startActivity(browserIntent);
            }
        } else {
            LogUtil.logError("[4411] Failed to get verification url");
            new ConfirmationDialog(context, context.getString(R.string.common_oops),
                context.getString(R.string.something_went_wrong), false,
                context.getString(R.string.common_try_again), context.getString(R.string.action_close),
                new Function1<ConfirmationDialog, Unit>() {
                    public Unit invoke(ConfirmationDialog it) {
                        ParkingOnboardingPaymentSepaFragment.startPaymentBrowserAndDialog(fragment, context);
                        return Unit.INSTANCE;
                    }
                }

                , new Function1<ConfirmationDialog, Unit>() {
            public Unit invoke(ConfirmationDialog dialog) {
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }).show();

        }
    }
}
