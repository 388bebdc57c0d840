package nl.talririx.controllers.fragments.parking.touring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ListItem;
import app.ui.click.ItemClickListener;
import app.utils.AppUtils;
import app.list.adapter.ItemListAdapter;
import app.parking.touring.AccountSelectCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.controllers.activities.parking.touring.Parking4411ActivityOld;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.enums.Parking4411SelectionState;
import nl.talririx.models.listitems.parking.Parking4411CustomerListItem;
import nl.talririx.services.parking.model.common.Parking4411Customer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\r\u001a\u00020\u000eH\u0016J&\u0010\u000f\u001a\u0004\u0018\u00010\u00102\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0016J\u001a\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u00102\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0016J\u0010\u0010\u001a\u001a\u00020\u00182\u0006\u0010\u001b\u001a\u00020\u0005H\u0002J\b\u0010\u001c\u001a\u00020\u0018H\u0002R \u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d", d2 =
        {"Lnl/talririx/controllers/fragments/parking/touring/Parking4411SelectAccountFragment;",
                "Lnl/talririx/controllers/fragments/base/BaseFragment;", "()V", "customers", "",
                "Lnl/talririx/services/parking/model/common/Parking4411Customer;", "getCustomers", "()Ljava/util/List;",
                "setCustomers", "(Ljava/util/List;)V", "listAdapter",
                "Lnl/talririx/controllers/adapters/base/BaseListItemAdapter;", "processCustomer", "getPageTitle", "",
                "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container",
                "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "", "view",
                "selectCustomer", "customer", "updateCustomerListItems", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class Parking4411SelectAccountFragment extends BaseFragment
{
    @NotNull
    public List<Parking4411Customer> customers;
    public Parking4411Customer processCustomer;
    public final ItemListAdapter listAdapter;

    public Parking4411SelectAccountFragment()
    {
        ItemListAdapter itemListAdapter;
        this.listAdapter = itemListAdapter = new ItemListAdapter();
        itemListAdapter.decorationEnabled = false;
        itemListAdapter.setNightMode(false);
        itemListAdapter.clickListener = new ItemClickListener<ListItem>()
        {
            @Override
            public void onListItemClicked(ListItem listItem)
            {
                Parking4411CustomerListItem parking4411CustomerListItem = listItem instanceof Parking4411CustomerListItem ? (Parking4411CustomerListItem) listItem : null;
                if (parking4411CustomerListItem != null)
                {
                    Parking4411SelectAccountFragment fragment = Parking4411SelectAccountFragment.this;
                    Parking4411Customer parkingCustomer = parking4411CustomerListItem.getParkingCustomer();
                    fragment.processCustomer = parkingCustomer;
                    fragment.updateCustomerListItems();
                    FragmentActivity activity = fragment.getActivity();
                    Parking4411ActivityOld parking4411ActivityOld = activity instanceof Parking4411ActivityOld ? (Parking4411ActivityOld) activity : null;
                    if (parking4411ActivityOld != null)
                    {
                        parking4411ActivityOld.selectCustomerAndOpenLicensePlateSelection(parkingCustomer, new AccountSelectCallback(fragment, parkingCustomer));
                    }
                    StringParam[] params = new StringParam[1];
                    List<Parking4411Customer> customers = fragment.customers;
                    params[0] = new StringParam("index", String.valueOf(customers.indexOf(parkingCustomer)));
                    AppUtils.logFlurryEventWithParams("parking4411 - picked account", params);
                }
            }
        };
    }

    public final void updateCustomerListItems()
    {
        ArrayList arrayList = new ArrayList();
        Parking4411Customer parking4411Customer = this.processCustomer;
        Iterator<Parking4411Customer> iterator = this.customers.iterator();
        while (iterator.hasNext())
        {
            Parking4411Customer parking4411Customer2 = iterator.next();
            Parking4411SelectionState stateRes = parking4411Customer == null ? 
                    Parking4411SelectionState.DEFAULT : 
                    Intrinsics.areEqual((Object)parking4411Customer, (Object)parking4411Customer2) ? 
                            Parking4411SelectionState.LOADING : 
                            Parking4411SelectionState.FADE_OUT;
            arrayList.add(new Parking4411CustomerListItem(parking4411Customer2, stateRes));
        }
        this.listAdapter.updateItems(arrayList);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle)
    {
        return new RecyclerView(layoutInflater.getContext());
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle)
    {
        RecyclerView recyclerView = (RecyclerView)view;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this.listAdapter);
        this.updateCustomerListItems();
    }

    @Override
    public void _$_clearFindViewByIdCache()
    {
    }

    @Override
    public String getPageTitle()
    {
        return "";
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
