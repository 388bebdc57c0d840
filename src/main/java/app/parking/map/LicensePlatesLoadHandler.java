/*
 * Receives the result of loading the user's license plates and fills the overview list of the
 * ParkingLicensePlatesOverviewFragment. It does nothing once that fragment is no longer added. A
 * non-empty OK result becomes one list item per plate. The recently used plate, read from
 * preferences and decrypted, is marked as selected; when no plate matches, the fragment chooses
 * the first plate. An empty OK result shows the instructions. Any other status shows them too,
 * along with an error dialog whose DialogCancelHandler leaves the screen. Every handled result
 * then swaps the loader for the overview layout.
 */
package app.parking.map;

import core.app.common.extensions.helpers.AppHelpers;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.alerts.AppPreferences;
import app.dialog.parking.ParkingErrorDialog;
import app.utils.AppUtils;
import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.general.ParkingLicensePlatesOverviewFragment;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.models.enums.ResponseStatus;
import nl.talririx.models.listitems.parking.ParkingLicensePlateListItem;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;

public final class LicensePlatesLoadHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Parking4411Result<? extends List<? extends Parking4411LicensePlate>>, kotlin.Unit> {
    public final /* synthetic */ Context $context;
    public final /* synthetic */ ParkingLicensePlatesOverviewFragment $fragment;

    public LicensePlatesLoadHandler(ParkingLicensePlatesOverviewFragment parkingLicensePlatesOverviewFragment, Context context) {
        super(1);
        this.$fragment = parkingLicensePlatesOverviewFragment;
        this.$context = context;
    }

    @Override // s0.v.b.l
    public kotlin.Unit invoke(Parking4411Result<? extends List<? extends Parking4411LicensePlate>> parking4411Result) {
        Parking4411Result<? extends List<? extends Parking4411LicensePlate>> parking4411Result2 = parking4411Result;
        if (parking4411Result2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // The result may come in after the fragment has left its activity, so views are only
        // touched while it is still added.
        if (this.$fragment.isAdded()) {
            if (parking4411Result2.getResponseStatus() == ResponseStatus.OK) {
                if (!((List) parking4411Result2.getContent()).isEmpty()) {
                    this.$fragment.hideLicensePlateInstructions();
                    ArrayList items = new ArrayList();
                    for (Parking4411LicensePlate parking4411Licenseplate : (Iterable<Parking4411LicensePlate>) parking4411Result2.getContent()) {
                        items.add(new ParkingLicensePlateListItem(parking4411Licenseplate, false, false));
                    }
                    Context context = this.$context;
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
                        throw null;
                    }
                    String savedPlate = AppPreferences.getString(context, AppPreferences.recentLicensePlate);
                    // A missing or empty stored value leaves selectedNumber null rather than
                    // decrypting an empty string.
                    String selectedNumber = (savedPlate == null || savedPlate.length() == 0) ? null : AppHelpers.decryptString(savedPlate);
                    ParkingLicensePlateListItem parkingLicensePlateListItem = null;
                    for (Object next : items) {
                        // The match is exact string equality, and the first matching item wins;
                        // with selectedNumber null, an item whose number is also null would match.
                        // For example, a stored value that decrypts to AB12CD selects the item
                        // numbered AB12CD but not one numbered AB-12-CD.
                        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) ((ParkingLicensePlateListItem) next).getParkingLicensePlate().getNumber(), (Object) selectedNumber)) {
                            parkingLicensePlateListItem = (ParkingLicensePlateListItem) next;
                            break;
                        }
                    }
                    if (parkingLicensePlateListItem != null) {
                        parkingLicensePlateListItem.setSelectedState(true);
                    } else {
                        // No item matched the saved plate, so the choice is left to the fragment's
                        // selectFirstLicensePlate.
                        this.$fragment.selectFirstLicensePlate(this.$context, items);
                    }
                    // The items, with their selection already set, replace the adapter's contents
                    // in one call.
                    this.$fragment.getRecyclerViewAdapter().updateItems(items);
                } else {
                    this.$fragment.showLicensePlateInstructions();
                }
            } else {
                this.$fragment.showLicensePlateInstructions();
                new ParkingErrorDialog(this.$context, com.vtrafic.app.R.string.unfortunately_common, com.vtrafic.app.R.string.parking_4411_error_license_plates, false, null, new DialogCancelHandler(this), 24).show();
            }
            // Reached for every handled result: visibility 0 (View.VISIBLE) shows the overview and
            // 8 (View.GONE) hides the loader.
            RelativeLayout relativeLayout = (RelativeLayout) this.$fragment.findCachedView(R.id.licensePlateOverviewLayout);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "licensePlateOverviewLayout");
            relativeLayout.setVisibility(0);
            LinearLayout linearLayout = (LinearLayout) this.$fragment.findCachedView(R.id.loaderLayout);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "loaderLayout");
            linearLayout.setVisibility(8);
        }
        return kotlin.Unit.INSTANCE;
    }
}
