/*
 * Handles the reply to the customer lookup on the fourth registration screen. On success it picks
 * the first customer of type "easy" and stores it. When that customer has a number, it starts
 * saving the customer's email and reports true. Unsuccessful replies and network failures clear
 * the saved access token, hide the loader, show the password-related error dialog and report
 * false.
 */
package app.parking.onboarding.register;

import android.content.Context;

import com.vtrafic.app.R;

import app.services.parking.ParkingService;
import app.dialogs.information.InformationDialog;
import app.log.LogUtil;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenFourFragment;
import nl.talririx.models.data.response.CustomerParkingResponse;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.model.common.Parking4411Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomerLookupCallback implements Callback<CustomerParkingResponse> {
    public final ParkingOnboardingRegistrationScreenFourFragment fragment;
    public final Context context;
    public final Function1<Boolean, Unit> callback;

    public CustomerLookupCallback(ParkingOnboardingRegistrationScreenFourFragment fragment,
                           Context context,
                           Function1<Boolean, Unit> callback) {
        this.fragment = fragment;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CustomerParkingResponse> call, Response<CustomerParkingResponse> response) {
        if(call == null) {Intrinsics.checkNotNullParameter(null, "call"); throw null;}
        if(response == null) {Intrinsics.checkNotNullParameter(null, "response"); throw null;}

        // This stays null unless a successful body lists an "easy" customer; the loop stops at the
        // first match.
        Parking4411Customer customer = null;
        if(response.isSuccessful()) {
            CustomerParkingResponse content = response.body();
            Iterable<Parking4411Customer> accountTypes = content != null ? content.getContent() : null;
            if(accountTypes != null) {
                for(Parking4411Customer parkingCustomer : accountTypes) {
                    if(Intrinsics.areEqual((Object) parkingCustomer.getType(), (Object) "easy")) {
                        customer = parkingCustomer;
                        break;
                    }
                }
            }

            // The customer is stored before the null check, so a reply without an "easy" entry
            // passes null to saveCustomerInfo.
            Parking4411Api.INSTANCE.saveCustomerInfo(context, customer);

            // Without an "easy" customer, or without a number, the method hides the loader,
            // reports false and returns early.
            if(customer == null) {
                ParkingOnboardingRegistrationScreenFourFragment.updateLoader(fragment, false);
                callback.invoke(false);
                return;
            }

            String number = customer.getNumber();
            if(number == null) {
                ParkingOnboardingRegistrationScreenFourFragment.updateLoader(fragment, false);
                callback.invoke(false);
                return;
            }
            // After this call returns, control falls through to the final callback, which reports
            // true.
            ParkingOnboardingRegistrationScreenFourFragment.saveCustomerEmailAsync(fragment, context, number);
        } else {
            // A rejected lookup clears the saved access token by saving null.
            ParkingService.saveAccessToken(context, null);

            //Log error
            LogUtil.logError("Error in 4411 Api Call - Customer (response failed)");
            ParkingOnboardingRegistrationScreenFourFragment.updateLoader(fragment, false);

            InformationDialog errorDialog = new InformationDialog(
                    context,
                    fragment.getString(R.string.oops),
                    fragment.getString(R.string.error_password_4411), null, null);
            errorDialog.show();
        }
        // This is reached by two paths: the success path with a number, which reports true, and
        // the unsuccessful path, which reports false. The early returns above keep the callback
        // from firing twice.
        callback.invoke(response.isSuccessful());
    }

    @Override
    //Internet failure etc
    public void onFailure(Call<CustomerParkingResponse> call, Throwable t) {
        if(call == null) {Intrinsics.checkNotNullParameter(null, "call"); throw null;}
        if(t == null) {Intrinsics.checkNotNullParameter(null, "t"); throw null;}

        //Log Error
        LogUtil.logError("Error in 4411 Api Call - Customer: " + t);

        InformationDialog errorDialog = new InformationDialog(
                context,
                fragment.getString(R.string.oops),
                fragment.getString(R.string.error_password_4411), null, null);
        errorDialog.show();
        ParkingOnboardingRegistrationScreenFourFragment.updateLoader(fragment, false);
        // A network failure also clears the saved access token, the same as the unsuccessful-reply
        // path.
        ParkingService.saveAccessToken(context, null);
        callback.invoke(false);
    }
}
