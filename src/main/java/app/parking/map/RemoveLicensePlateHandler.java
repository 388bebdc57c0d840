/*
 * Handles the outcome of removing a license plate on the overview screen; a true result needs
 * nothing further and is ignored. On failure it may write the plate number back as the recent
 * plate in preferences. Then, while the fragment is still added, it appends the item to the
 * adapter list and shows an error dialog.
 */
package app.parking.map;

import core.app.common.extensions.helpers.AppHelpers;

import android.content.Context;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.alerts.AppPreferences;
import app.dialog.parking.ParkingErrorDialog;
import app.list.adapter.ItemListAdapter;
import app.utils.AppUtils;
import nl.talririx.controllers.fragments.parking.general.ParkingLicensePlatesOverviewFragment;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.models.listitems.parking.ParkingLicensePlateListItem;

public final class RemoveLicensePlateHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final /* synthetic */ ParkingLicensePlateListItem $item;
    public final /* synthetic */ Context $context;
    public final /* synthetic */ boolean $clearSavedPlate;
    public final /* synthetic */ ParkingLicensePlatesOverviewFragment $fragment;

    public RemoveLicensePlateHandler(ParkingLicensePlatesOverviewFragment parkingLicensePlatesOverviewFragment, boolean clearSavedPlate, Context context, ParkingLicensePlateListItem parkingLicensePlateListItem) {
        super(1);
        this.$fragment = parkingLicensePlatesOverviewFragment;
        this.$clearSavedPlate = clearSavedPlate;
        this.$context = context;
        this.$item = parkingLicensePlateListItem;
    }

    @Override // s0.v.b.l
    public kotlin.Unit invoke(Boolean success) {
        // success is unboxed directly, so a null Boolean would throw here.
        if (!success.booleanValue()) {
            if (this.$clearSavedPlate) {
                Context context = this.$context;
                String number = this.$item.getParkingLicensePlate().getNumber();
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
                    throw null;
                }
                AppPreference<String> appPreference = AppPreferences.recentLicensePlate;
                // Characters other than ASCII letters, digits and spaces are stripped before
                // encrypting, so AB-12-CD is stored as AB12CD; a null number stores null.
                String sanitizedNumber = number != null ? new kotlin.text.Regex("[^A-Za-z0-9 ]").replace(number, "") : null;
                AppPreferences.setString(context, appPreference, sanitizedNumber != null ? AppHelpers.encryptString(sanitizedNumber) : null);
            }
            if (this.$fragment.isAdded()) {
                ParkingLicensePlatesOverviewFragment parkingLicensePlatesOverviewFragment = this.$fragment;
                ItemListAdapter itemListAdapter = parkingLicensePlatesOverviewFragment.getRecyclerViewAdapter();
                // The adapter's items are copied into a new mutable list, the item is appended at
                // the end, and a fresh list is passed to updateItems, leaving the adapter's
                // previous list unchanged.
                List items = kotlin.collections.CollectionsKt.toMutableList((Collection) itemListAdapter.items);
                ((ArrayList) items).add(this.$item);
                itemListAdapter.updateItems(new ArrayList(items));
                // A size of exactly 1 after the update means the list was empty before, so the
                // instructions that LicensePlatesLoadHandler shows for an empty list are hidden.
                if (itemListAdapter.items.size() == 1) {
                    parkingLicensePlatesOverviewFragment.hideLicensePlateInstructions();
                }
                itemListAdapter.notifyDataSetChanged();
                new ParkingErrorDialog(this.$context, R.string.unfortunately_common, R.string.parking_4411_error_remove_licenseplate, false, null, null, 56).show();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
