package app.parking.login;

import android.app.Activity;
import android.content.Context;

import com.vtrafic.app.R;

import java.util.ArrayList;

import app.dialogs.information.InformationDialog;
import app.services.parking.ParkingService;


import nl.talririx.controllers.fragments.parking.onboarding.login.ParkingOnboardingLoginPasswordFragment;
import nl.talririx.models.data.response.Content;
import nl.talririx.models.data.response.CustomerParkingResponse;
import nl.talririx.models.data.response.DefaultParkingResponse;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.model.common.Parking4411Customer;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Metadata(d1 = "\0-\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0*\u0001\0\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u001e\u0010\u0003\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J$\u0010\t\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u00062\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00020\u000bH\u0016\u00a8\u0006\f\u00b8\u0006\0", d2 = {"nl/talririx/controllers/fragments/parking/onboarding/login/ParkingOnboardingLoginPasswordFragment$login$1$1", "Lretrofit2/Callback;", "Lnl/talririx/models/data/response/DefaultParkingResponse;", "onFailure", "", "call", "Lretrofit2/Call;", "t", "", "onResponse", "response", "Lretrofit2/Response;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class PasswordLoginCallback implements Callback<DefaultParkingResponse> {
    public final Context context;
    public final ParkingOnboardingLoginPasswordFragment fragment;

    public PasswordLoginCallback(Context context, ParkingOnboardingLoginPasswordFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<DefaultParkingResponse> call, Response<DefaultParkingResponse> response) {
        String accessToken = null;
        if (call == null) {
            Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        } else if (response == null) {
            Intrinsics.checkNotNullParameter(null, "response");
            throw null;
        } else {
            this.fragment.setLoader(false);
            Context context;
            if (response.isSuccessful()) {
                ParkingService.Companion companion = ParkingService.Companion;
                Context context2 = this.context;
                Intrinsics.checkExpressionValueIsNotNull(context2, "it");
                DefaultParkingResponse defaultParkingResponse = response.body();
                if (defaultParkingResponse != null) {
                    Content content = defaultParkingResponse.getContext();
                    if (content != null) {
                        accessToken = content.getAccessToken();
                    }
                }
                companion.saveAccessToken(context2, accessToken);
                context2 = this.context;
                Intrinsics.checkExpressionValueIsNotNull(context2, "it");
                ParkingService parkingService = ParkingService.Companion.getParkingService(context2);
                context2 = this.context;
                Intrinsics.checkExpressionValueIsNotNull(context2, "it");
                Callback<CustomerParkingResponse> customerCallback = new Callback<CustomerParkingResponse>() {
                    @Override
                    public void onResponse(Call<CustomerParkingResponse> call, Response<CustomerParkingResponse> response) {
                        if (call == null) {
                            Intrinsics.checkNotNullParameter(null, "call");
                            throw null;
                        } else if (response == null) {
                            Intrinsics.checkNotNullParameter(null, "response");
                            throw null;
                        } else if (response.isSuccessful()) {
                            Parking4411Api parking4411Api = Parking4411Api.INSTANCE;
                            Context context = PasswordLoginCallback.this.context;
                            Intrinsics.checkExpressionValueIsNotNull(context, "it");
                            Parking4411Customer customer = null;
                            CustomerParkingResponse customerParkingResponse = response.body();
                            if (customerParkingResponse != null) {
                                ArrayList<Parking4411Customer> content = customerParkingResponse.getContent();
                                if (content != null) {
                                    customer = kotlin.collections.CollectionsKt.firstOrNull(content);
                                }
                            }
                            parking4411Api.saveCustomerInfo(context, customer);
                            androidx.navigation.fragment.NavHostFragment.findNavController(PasswordLoginCallback.this.fragment)
                                    .navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_parkingOnboardingLoginPasswordFragment_to_parkingActivity));
                            Activity activity = PasswordLoginCallback.this.fragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        } else {
                            ParkingService.Companion companion = ParkingService.Companion;
                            Context context2 = PasswordLoginCallback.this.context;
                            Intrinsics.checkExpressionValueIsNotNull(context2, "it");
                            companion.saveAccessToken(context2, null);
                            context2 = PasswordLoginCallback.this.context;
                            Intrinsics.checkExpressionValueIsNotNull(context2, "it");
                            String title = PasswordLoginCallback.this.fragment.getString(R.string.oops);
                            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.oops)");
                            String message = PasswordLoginCallback.this.fragment.getString(R.string.error_server);
                            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_server)");
                            new InformationDialog(context2, title, message, null, null).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerParkingResponse> call, Throwable t) {
                        if (call == null) {
                            Intrinsics.checkNotNullParameter(null, "call");
                            throw null;
                        } else if (t != null) {
                            ParkingService.Companion companion = ParkingService.Companion;
                            Context context = PasswordLoginCallback.this.context;
                            Intrinsics.checkExpressionValueIsNotNull(context, "it");
                            companion.saveAccessToken(context, null);
                            Context context2 = PasswordLoginCallback.this.context;
                            Intrinsics.checkExpressionValueIsNotNull(context2, "it");
                            String title = PasswordLoginCallback.this.fragment.getString(R.string.oops);
                            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.oops)");
                            String message = PasswordLoginCallback.this.fragment.getString(R.string.error_server);
                            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_server)");
                            new InformationDialog(context2, title, message, null, null).show();
                        } else {
                            Intrinsics.checkNotNullParameter(null, "t");
                            throw null;
                        }
                    }
                };
                parkingService.getCustomers(ParkingService.Companion.getAccessToken(context2)).enqueue(customerCallback);
                return;
            }
            context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            String title = this.fragment.getString(R.string.thinking_emoticon);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.thinking_emoticon)");
            String message = this.fragment.getString(R.string.error_login_parking);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_login_parking)");
            new InformationDialog(context, title, message, null, null).show();
        }
    }

    @Override
    public void onFailure(Call<DefaultParkingResponse> call, Throwable t) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        } else if (t != null) {
            this.fragment.setLoader(false);
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            String title = this.fragment.getString(R.string.oops);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.oops)");
            String message = this.fragment.getString(R.string.error_server);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_server)");
            new InformationDialog(context, title, message, null, null).show();
        } else {
            Intrinsics.checkNotNullParameter(null, "t");
            throw null;
        }
    }
}
