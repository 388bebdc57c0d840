package app.parking.creditcard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.dialog.confirmation.ConfirmationDialog;
import app.log.LogUtil;
import app.phoneid.prefs.PrefValue;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.controllers.fragments.parking.payment.ParkingPaymentFragment;
import nl.talririx.models.data.parking.PaymentVerifyResponse;
import nl.talririx.models.enums.ParkingScreenType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Metadata(d1 = {"\0)\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0*\u0001\0\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u001e\u0010\u0003\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J$\u0010\t\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u00062\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00020\u000bH\u0016\u00a8\u0006\f"}, d2 = {"nl/talririx/controllers/fragments/parking/payment/ParkingPaymentFragment$startPaymentBrowserAndDialog$1", "Lretrofit2/Callback;", "Lnl/talririx/models/data/parking/PaymentVerifyResponse;", "onFailure", "", "call", "Lretrofit2/Call;", "t", "", "onResponse", "response", "Lretrofit2/Response;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingPaymentCallback implements Callback<PaymentVerifyResponse> {
    public final Context context;
    public final ParkingPaymentFragment fragment;

    public ParkingPaymentCallback(ParkingPaymentFragment parkingPaymentFragment, Context context) {
        this.fragment = parkingPaymentFragment;
        this.context = context;
    }

    @Override
    public void onFailure(Call<PaymentVerifyResponse> call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        LogUtil.logError("[4411] Failed to get verification url");
        ConfirmationDialog confirmationDialog = new ConfirmationDialog(this.context, this.context.getString(R.string.common_oops), this.context.getString(R.string.something_went_wrong), false, this.context.getString(R.string.common_try_again), this.context.getString(R.string.action_close), new PaymentRetryHandler(0, this), new PaymentRetryHandler(1, this));
        confirmationDialog.show();
    }

    @Override
    public void onResponse(Call<PaymentVerifyResponse> call, Response<PaymentVerifyResponse> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        if (response.isSuccessful()) {
            PaymentVerifyResponse body = response.body();
            if (body != null) {
                PreferenceKeys.fmPaymentVerificationId.putString(this.context, body.getId());
                PreferenceKeys instance = PreferenceKeys.instance;
                PrefValue fmPaymentType = PreferenceKeys.fmPaymentType;
                Context context = this.context;
                ParkingScreenType parkingScreenType = ParkingScreenType.HOME_SELECT;
                // only store the screen type when it differs from the stored one
                if (!Intrinsics.areEqual((Object) PreferenceManager.getDefaultSharedPreferences(context).getString(fmPaymentType.key, new Gson().toJson(fmPaymentType.defaultValue)), (Object) new Gson().toJson(parkingScreenType))) {
                    fmPaymentType.putString(context, new Gson().toJson(parkingScreenType));
                }
                this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(body.getUrl())));
                return;
            }
            return;
        }
        LogUtil.logError("[4411] Failed to get verification url");
        ConfirmationDialog confirmationDialog = new ConfirmationDialog(this.context, this.context.getString(R.string.common_oops), this.context.getString(R.string.something_went_wrong), false, this.context.getString(R.string.common_try_again), this.context.getString(R.string.action_close), new PaymentDismissHandler(0, this), new PaymentDismissHandler(1, this));
        confirmationDialog.show();
    }
}
