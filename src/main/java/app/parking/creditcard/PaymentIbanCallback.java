package app.parking.creditcard;

import android.content.Context;

import app.log.LogUtil;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.parking.payment.ParkingAddPaymentSepaFragment;
import nl.talririx.models.data.parking.PaymentIbanResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Metadata(d1 = "\0)\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0*\u0001\0\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u001e\u0010\u0003\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J$\u0010\t\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u00062\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00020\u000bH\u0016\u00a8\u0006\f", d2 = {"nl/talririx/controllers/fragments/parking/payment/ParkingAddPaymentSepaFragment$verifyPaymentId$3", "Lretrofit2/Callback;", "Lnl/talririx/models/data/parking/PaymentIbanResponse;", "onFailure", "", "call", "Lretrofit2/Call;", "t", "", "onResponse", "response", "Lretrofit2/Response;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class PaymentIbanCallback implements Callback<PaymentIbanResponse> {
    public final ParkingAddPaymentSepaFragment fragment;
    public final Context context;

    public PaymentIbanCallback(ParkingAddPaymentSepaFragment parkingAddPaymentSepaFragment, Context context) {
        this.fragment = parkingAddPaymentSepaFragment;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<PaymentIbanResponse> call, Response<PaymentIbanResponse> response) {
        if (call == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        } else if (response == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "response");
            throw null;
        } else if (response.isSuccessful()) {
            PaymentIbanResponse paymentIbanResponse = response.body();
            if (paymentIbanResponse != null) {
                ParkingAddPaymentSepaFragment.showIban(this.fragment, paymentIbanResponse.getIban());
            }
        } else {
            int code = response.raw().code();
            if (code != 404) {
                if (code != 409) {
                    ParkingAddPaymentSepaFragment.showVerificationError(this.fragment, this.context);
                    return;
                }
                final class RetryPaymentIbanAction extends Lambda<Unit> implements Function0<Unit> {
                    RetryPaymentIbanAction() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        retry();
                        return Unit.INSTANCE;
                    }

                    public final void retry() {
                        ParkingAddPaymentSepaFragment.retryVerification(PaymentIbanCallback.this.fragment, PaymentIbanCallback.this.context);
                    }
                }

                app.utils.AppUtils.postDelayed(this.fragment, 5000L, new RetryPaymentIbanAction());
                return;
            }
            ParkingAddPaymentSepaFragment.showPaymentNotFound(this.fragment);
        }
    }

    @Override
    public final void onFailure(Call<PaymentIbanResponse> call, Throwable throwable) {
        if (call == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        } else if (throwable != null) {
            LogUtil.logError("[4411] Failed to verify IBAN");
            ParkingAddPaymentSepaFragment.showVerificationError(this.fragment, this.context);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "t");
            throw null;
        }
    }
}
