package app.parking.map;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.dialog.parking.ParkingErrorDialog;
import app.util.logging.LogHelper;

import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.general.ParkingManualInputFragment;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.model.common.Parking4411Location;
import nl.talririx.views.LoaderButton;
import nl.talririx.views.nightmode.NightmodeEditText;

@kotlin.Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class ManualInputClickListener implements View.OnClickListener {
    public final ParkingManualInputFragment fragment;
    public final Context context;

    public final class ParkingLocationResponseCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Parking4411Result<? extends Parking4411Location>, kotlin.Unit> {
        public ParkingLocationResponseCallback() {
            super(1);
        }

        @Override
        public kotlin.Unit invoke(Parking4411Result<? extends Parking4411Location> parking4411Result) {
            if (parking4411Result == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parkingLocationResponse");
                throw null;
            } else if (ManualInputClickListener.this.fragment.isAdded()) {
                // 0 applies the zone, 4 shows the zone error text, 3 and 5 show the error dialog
                int ordinal = parking4411Result.getResponseStatus().ordinal();
                if (ordinal == 0) {
                    ParkingManualInputFragment.handleParkingLocationResponse(ManualInputClickListener.this.fragment, parking4411Result);
                } else if (ordinal == 4) {
                    TextView parkingZoneError = (TextView) ManualInputClickListener.this.fragment.findCachedView(R.id.parkingZoneErrorTv);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(parkingZoneError, "parkingZoneErrorTv");
                    parkingZoneError.setVisibility(View.VISIBLE);
                } else if (ordinal == 3 || ordinal == 5) {
                    Context context = ManualInputClickListener.this.context;
                    int i = com.vtrafic.app.R.string.unfortunately_common;
                    new ParkingErrorDialog(context, i, com.vtrafic.app.R.string.parking_4411_error_get_zone, false, null, null, 56).show();
                }
                ((LoaderButton) ManualInputClickListener.this.fragment.findCachedView(R.id.continueBtn)).setLoading(false);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public ManualInputClickListener(ParkingManualInputFragment parkingManualInputFragment, Context context) {
        this.fragment = parkingManualInputFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        LogHelper.logButtonClick("retrieve parking zone button");
        AppCompatEditText editText = (NightmodeEditText) this.fragment.findCachedView(R.id.editParkingCodeEt);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, "editParkingCodeEt");
        String text = String.valueOf(editText.getText());
        if (text.length() > 0) {
            ((LoaderButton) this.fragment.findCachedView(R.id.continueBtn)).setLoading(true);
            Parking4411Api.INSTANCE.getParkingLocationDetailsFromCode(this.context, text, new ParkingLocationResponseCallback());
        } else {
            TextView parkingZoneError = (TextView) this.fragment.findCachedView(R.id.parkingZoneErrorTv);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(parkingZoneError, "parkingZoneErrorTv");
            parkingZoneError.setVisibility(View.VISIBLE);
            ((LoaderButton) this.fragment.findCachedView(R.id.continueBtn)).setLoading(false);
        }
    }
}
