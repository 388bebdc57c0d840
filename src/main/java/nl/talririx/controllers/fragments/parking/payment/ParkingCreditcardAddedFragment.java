package nl.talririx.controllers.fragments.parking.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.parking.creditcard.CreditcardRemoveClickListener;
import app.parking.creditcard.ParkingCreditcardAddedCallback;
import app.services.parking.ParkingService;
import com.vtrafic.app.R;
import nl.talririx.controllers.fragments.base.BaseFragment;
import unnamed.ParkingCardAddedClickListener;

/**
 * The credit card the parking customer pays with, masked, with buttons to change it, to pay by
 * SEPA instead, or to remove it. The card shown is the one the parking API has for the customer.
 */
public final class ParkingCreditcardAddedFragment extends BaseFragment {

    @Override
    public String getPageTitle() {
        return getString(R.string.payment_method);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_creditcard_added, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        findView(R.id.changeCreditcardView).setOnClickListener(new ParkingCardAddedClickListener(0, this));
        findView(R.id.addSepaView).setOnClickListener(new ParkingCardAddedClickListener(1, this));
        findView(R.id.removeCreditcardView).setOnClickListener(new CreditcardRemoveClickListener(this, view, context));
        ParkingService.getParkingService(context).getCustomer(ParkingService.getAccessToken(context))
                .enqueue(new ParkingCreditcardAddedCallback(context, this));
    }
}
