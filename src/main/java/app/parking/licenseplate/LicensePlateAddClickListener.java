package app.parking.licenseplate;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.parking.ParkingErrorDialog;
import app.licenseplate.LicensePlateFormatter;
import app.utils.LoggerProvider;


import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.onboarding.register.licenceplate.ParkingOnboardingEnterLicensePlateFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.views.LoaderButton;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class LicensePlateAddClickListener implements View.OnClickListener {
    public final ParkingOnboardingEnterLicensePlateFragment fragment;
    public final View view;

    public LicensePlateAddClickListener(ParkingOnboardingEnterLicensePlateFragment parkingOnboardingEnterLicensePlateFragment, View view) {
        this.fragment = parkingOnboardingEnterLicensePlateFragment;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = (NightmodeTextView) this.fragment.findView(R.id.licensePlateErrorTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "licensePlateErrorTv");
        textView.setVisibility(View.GONE);
        EditText editText = (EditText) this.fragment.findView(R.id.licensePlateEt);
        Intrinsics.checkExpressionValueIsNotNull(editText, "licensePlateEt");
        final String licensePlate = editText.getText().toString();
        if (LicensePlateFormatter.isValidLicensePlate(licensePlate)) {
            ((EditText) this.fragment.findView(R.id.licensePlateEt)).setText(LicensePlateFormatter.formatLicensePlate(licensePlate));
            ((LoaderButton) this.fragment.findView(R.id.addLicensePlateBtn)).setLoading(true);
            Parking4411Api instance = Parking4411Api.INSTANCE;
            Context context = this.view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            // Handles the result of adding the license plate; ignored once the fragment is gone
            final class AddLicensePlateCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Boolean, Unit> {
                public AddLicensePlateCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(Boolean result) {
                    boolean success = result;
                    if (LicensePlateAddClickListener.this.fragment.isAdded()) {
                        ((LoaderButton) LicensePlateAddClickListener.this.fragment.findView(R.id.addLicensePlateBtn)).setLoading(false);
                        if (success) {
                            LoggerProvider.AppUtils.logEvent("parkeren registreren",
                                    new StringParam[]{new StringParam("stap", "6.2 kenteken success")});
                            androidx.navigation.Navigation.findNavController(LicensePlateAddClickListener.this.view)
                                    .navigate(new androidx.navigation.ActionOnlyNavDirections(com.vtrafic.app.R.id.action_parkingLicensePlate_to_parkingHomeActivity));
                        } else {
                            LoggerProvider.AppUtils.logEvent("parkeren registreren",
                                    new StringParam[]{new StringParam("stap", "6.3 kenteken failed")});
                            Context context = LicensePlateAddClickListener.this.view.getContext();
                            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                            new ParkingErrorDialog(context, com.vtrafic.app.R.string.unfortunately_common,
                                    com.vtrafic.app.R.string.parking_4411_error_add_licenseplate, false, null, null, 48)
                                    .show();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            instance.addLicensePlateToCustomer(context, licensePlate, new AddLicensePlateCallback());
            return;
        }
        textView = (NightmodeTextView) this.fragment.findView(R.id.licensePlateErrorTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "licensePlateErrorTv");
        textView.setVisibility(View.VISIBLE);
    }
}
