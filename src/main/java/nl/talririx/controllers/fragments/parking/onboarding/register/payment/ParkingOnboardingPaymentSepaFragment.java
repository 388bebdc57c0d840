package nl.talririx.controllers.fragments.parking.onboarding.register.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.dialog.confirmation.ConfirmationDialog;
import app.parking.onboarding.payment.PaymentSepaFragmentArgs;
import app.parking.onboarding.payment.SepaContinueAction;
import app.parking.onboarding.payment.SepaDismissAction;
import app.parking.onboarding.payment.SepaPaymentVerifyCallback;
import app.services.parking.ParkingService;
import com.vtrafic.app.R;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.models.data.parking.PaymentIbanResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration payment step for SEPA: after the driver confirmed the one cent payment in the
 * browser, the IBAN it came from is shown and the registration goes on to the license plate.
 */
public final class ParkingOnboardingPaymentSepaFragment extends BaseFragment {
    private static final long RETRY_MILLIS = 5000L;

    /** Opens a new payment verification in the browser. */
    public static final void startPaymentBrowserAndDialog(ParkingOnboardingPaymentSepaFragment fragment, Context context) {
        ParkingService.getParkingService(context).createPayment().enqueue(new SepaPaymentVerifyCallback(fragment, context));
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.payment_method);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_onboarding_payment_sepa, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.continueBtn).setOnClickListener(clicked -> NavHostFragment.findNavController(this)
                .navigate(R.id.action_parkingSepaFragment_to_parkingLicensePlate));
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVerification();
    }

    private void checkVerification() {
        Context context = getContext();
        String paymentId = PaymentSepaFragmentArgs.fromBundle(requireArguments()).paymentId;
        if (context == null || paymentId == null || paymentId.length() == 0) {
            return;
        }
        ParkingService.getParkingService(context).getPaymentIban(paymentId).enqueue(new Callback<PaymentIbanResponse>() {
            @Override
            public void onResponse(Call<PaymentIbanResponse> call, Response<PaymentIbanResponse> response) {
                View view = getView();
                if (view == null) {
                    return;
                }
                PaymentIbanResponse body = response.body();
                if (response.isSuccessful() && body != null) {
                    view.findViewById(R.id.loaderLayout).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.sepaNumber)).setText(body.getIban());
                    view.findViewById(R.id.continueBtn).setVisibility(View.VISIBLE);
                } else if (response.code() == 409) {
                    // Not confirmed yet: ask again in a moment.
                    view.postDelayed(() -> checkVerification(), RETRY_MILLIS);
                } else {
                    showVerificationError(context);
                }
            }

            @Override
            public void onFailure(Call<PaymentIbanResponse> call, Throwable throwable) {
                if (getView() == null) {
                    return;
                }
                showVerificationError(context);
            }
        });
    }

    private void showVerificationError(Context context) {
        new ConfirmationDialog(context, getString(R.string.common_oops), getString(R.string.something_went_wrong), false,
                getString(R.string.common_try_again), getString(R.string.action_close),
                new SepaContinueAction(context, this), new SepaDismissAction(this)).show();
    }
}
