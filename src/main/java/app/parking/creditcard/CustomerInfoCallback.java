package app.parking.creditcard;

import core.app.common.extensions.helpers.AppHelpers;

import android.app.Dialog;
import android.content.Context;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.dialogs.information.InformationDialog;
import app.dialog.parking.ParkingErrorDialog;
import app.utils.LoggerProvider;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.parking.payment.ParkingAddCreditCardFragment;
import nl.talririx.models.data.response.CustomerParkingResponse;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.model.common.Parking4411Customer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Metadata(d1 = {"\0-\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0*\u0001\0\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u001e\u0010\u0003\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J$\u0010\t\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u00062\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00020\u000bH\u0016\u00a8\u0006\f\u00b8\u0006\0"}, d2 = {"nl/talririx/controllers/fragments/parking/payment/ParkingAddCreditCardFragment$updateFromBackend$1$1", "Lretrofit2/Callback;", "Lnl/talririx/models/data/response/CustomerParkingResponse;", "onFailure", "", "call", "Lretrofit2/Call;", "t", "", "onResponse", "response", "Lretrofit2/Response;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class CustomerInfoCallback implements Callback<CustomerParkingResponse> {
    public final Context context;
    public final ParkingAddCreditCardFragment fragment;

    public CustomerInfoCallback(Context context, ParkingAddCreditCardFragment parkingAddCreditCardFragment) {
        this.context = context;
        this.fragment = parkingAddCreditCardFragment;
    }

    @Override
    public void onFailure(Call<CustomerParkingResponse> call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        String title = context.getString(R.string.oops);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.oops)");
        String message = context.getString(R.string.error_server);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_server)");
        new InformationDialog(context, title, message, null, null).show();
    }

    @Override
    public void onResponse(Call<CustomerParkingResponse> call, Response<CustomerParkingResponse> response) {
        Parking4411Customer customer = null;
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        if (response.isSuccessful()) {
            Parking4411Api parking4411Api = Parking4411Api.INSTANCE;
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            CustomerParkingResponse body = response.body();
            if (body != null) {
                Iterable content = body.getContent();
                if (content != null) {
                    // first customer of type "easy"
                    Object match = null;
                    for (Object item : content) {
                        if (Intrinsics.areEqual((Object) ((Parking4411Customer) item).getType(), (Object) "easy")) {
                            match = item;
                            break;
                        }
                    }
                    customer = (Parking4411Customer) match;
                }
            }
            parking4411Api.saveCustomerInfo(context, customer);
            Context paymentContext = this.context;
            Intrinsics.checkExpressionValueIsNotNull(paymentContext, "context");
            if (Intrinsics.areEqual((Object) AppHelpers.decryptString(PreferenceKeys.customerPaymentMethod.getStringOrNull(paymentContext)), (Object) "creditcard")) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_parkingAddCreditcardFragment_to_ParkingCreditcardAddedFragment));
                return;
            }
            Context context2 = this.context;
            Context it = this.context;
            Intrinsics.checkExpressionValueIsNotNull(it, "context");
            final class CreditCardChoiceHandler extends Lambda<Unit> implements Function1<ParkingErrorDialog, Unit> {
                @Override
                public Unit invoke(ParkingErrorDialog parkingErrorDialog) {
                    Dialog dialog = parkingErrorDialog;
                    Intrinsics.checkParameterIsNotNull(dialog, "dialog");
                    dialog.cancel();
                    androidx.navigation.fragment.NavHostFragment.findNavController(CustomerInfoCallback.this.fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_parkingAddCreditcardFragment_to_ParkingPaymentFragment));
                    return Unit.INSTANCE;
                }

                public CreditCardChoiceHandler() {
                    super(1);
                }
            }
            ParkingErrorDialog parkingErrorDialog = new ParkingErrorDialog(it, R.string.thinking_emoticon, R.string.parking_payment_check_creditcard_info, false, null, new CreditCardChoiceHandler(), 24);
            parkingErrorDialog.show();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context.apply {\n        \u2026                        }");
        } else {
            new InformationDialog(this.context, this.context.getString(R.string.oops), this.context.getString(R.string.error_server), null, null).show();
        }
    }
}
