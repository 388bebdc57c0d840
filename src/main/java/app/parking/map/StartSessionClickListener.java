package app.parking.map;

import android.content.Context;
import android.view.View;

import app.dialog.confirmation.ConfirmationDialog;
import app.licenseplate.LicensePlateFormatter;
import app.util.logging.LogHelper;
import app.utils.AppUtils;

import nl.talririx.controllers.fragments.parking.general.ParkingZoneLicensePlateFragment;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;
import nl.talririx.services.parking.model.common.Parking4411Location;

@kotlin.Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class StartSessionClickListener implements View.OnClickListener {
    public final ParkingZoneLicensePlateFragment fragment;
    public final Context context;

    public static final class ConfirmLocationPlateCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Parking4411Location, Parking4411LicensePlate, kotlin.Unit> {
        public final StartSessionClickListener listener;

        public ConfirmLocationPlateCallback(StartSessionClickListener listener) {
            super(2);
            this.listener = listener;
        }

        @Override
        public kotlin.Unit invoke(Parking4411Location parking4411Location, Parking4411LicensePlate parking4411LicensePlate) {
            if (parking4411Location == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parkingLocation");
                throw null;
            } else if (parking4411LicensePlate != null) {
                Context context = this.listener.context;
                String title = this.listener.fragment.getString(com.vtrafic.app.R.string.alert_watch_out_alt);
                CharSequence message = this.listener.context.getString(com.vtrafic.app.R.string.parking_zone_license_plate_confirm, new Object[]{parking4411Location.getB2c_code(), LicensePlateFormatter.formatLicensePlate(parking4411LicensePlate.getNumber())});
                String okText = this.listener.fragment.getString(com.vtrafic.app.R.string.action_ok);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(okText, "getString(R.string.action_ok)");
                String upperCase = okText.toUpperCase();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(upperCase, "(this as java.lang.String).toUpperCase()");
                String cancelText = this.listener.fragment.getString(com.vtrafic.app.R.string.cancel);
                ConfirmSessionDialogCallback dialogCallback = new ConfirmSessionDialogCallback(this, parking4411Location, parking4411LicensePlate);
                new ConfirmationDialog(context, title, message, false, upperCase, cancelText, dialogCallback, null).show();
                return kotlin.Unit.INSTANCE;
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "licensePlate");
                throw null;
            }
        }
    }

    public StartSessionClickListener(ParkingZoneLicensePlateFragment parkingZoneLicensePlateFragment, Context context) {
        this.fragment = parkingZoneLicensePlateFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        LogHelper.logButtonClick("start session button");
        ParkingZoneLicensePlateFragment parkingZoneLicensePlateFragment = this.fragment;
        AppUtils.applyIfBothNonNull(parkingZoneLicensePlateFragment.selectedParkingLocation, parkingZoneLicensePlateFragment.selectedLicensePlate, new ConfirmLocationPlateCallback(this));
    }
}
