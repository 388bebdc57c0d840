package nl.talririx.controllers.fragments.parking.touring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.ItemListAdapter;
import app.parking.touring.LicensePlateCallback;
import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.controllers.activities.parking.touring.Parking4411ActivityOld;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.models.enums.Parking4411SelectionState;
import nl.talririx.models.listitems.parking.Parking4411LicensePlateListItem;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.model.common.Parking4411Customer;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;

/**
 * The license plates of the chosen customer in the older parking flow. Starting on a plate starts
 * the session at the chosen location; the other rows fade while it runs.
 */
public final class Parking4411SelectLicensePlateFragment extends BaseFragment {
    public Parking4411Customer customer;
    public List<Parking4411LicensePlate> licensePlates = new ArrayList<>();
    public Parking4411LicensePlate selectedLicensePlate;
    public final ItemListAdapter listAdapter = new ItemListAdapter();

    public Parking4411SelectLicensePlateFragment() {
        listAdapter.decorationEnabled = false;
        listAdapter.setNightMode(false);
        listAdapter.clickListener = new ItemClickListener<ListItem>() {
            @Override
            public void onListItemClicked(ListItem listItem) {
                if (!(listItem instanceof Parking4411LicensePlateListItem)) {
                    return;
                }
                Parking4411LicensePlate plate = ((Parking4411LicensePlateListItem) listItem).getParkingLicensePlate();
                selectedLicensePlate = plate;
                updateLicensePlateListItems();
                FragmentActivity activity = getActivity();
                if (activity instanceof Parking4411ActivityOld) {
                    Parking4411ActivityOld parkingActivity = (Parking4411ActivityOld) activity;
                    parkingActivity.selectedLicensePlate = plate;
                    Parking4411Service.Companion.getInstance(parkingActivity).startParkingSession(
                            parkingActivity.selectedParkingLocationCode, customer, plate, null,
                            new LicensePlateCallback(parkingActivity, Parking4411SelectLicensePlateFragment.this, plate));
                }
            }
        };
    }

    public final void updateLicensePlateListItems() {
        ArrayList<ListItem> items = new ArrayList<>();
        for (Parking4411LicensePlate plate : licensePlates) {
            Parking4411SelectionState state = selectedLicensePlate == null ? Parking4411SelectionState.DEFAULT
                    : selectedLicensePlate.equals(plate) ? Parking4411SelectionState.LOADING : Parking4411SelectionState.FADE_OUT;
            items.add(new Parking4411LicensePlateListItem(plate, state));
        }
        listAdapter.updateItems(items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new RecyclerView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(listAdapter);
        updateLicensePlateListItems();
    }
}
