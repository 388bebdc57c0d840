/*
 * Handles the result of loading an account's customers. It stores the list on the activity's
 * selectAccountFragment, then picks one customer and passes it to
 * selectCustomerAndOpenLicensePlateSelection to load that customer's license plates. A failed
 * request, or a list with no usable customer, goes to showCorrectErrorMessage instead.
 */
package nl.talririx.controllers.activities.parking.touring;

import java.util.List;
import java.util.Objects;

import nl.talririx.controllers.fragments.parking.touring.Parking4411SelectAccountFragment;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.services.parking.model.common.Parking4411Customer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import unnamed.ToggleResultCallback;
import unnamed.ParkingResultCallback;

public final class CustomersCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<nl.talririx.models.data.parking.Parking4411Result<? extends java.util.List<? extends nl.talririx.services.parking.model.common.Parking4411Customer>>, kotlin.Unit> {
    public final Parking4411ActivityOld $this_apply;
    public final kotlin.jvm.functions.Function1 $callback;
    
    @java.lang.Override()
    public kotlin.Unit invoke(Parking4411Result<? extends List<? extends Parking4411Customer>> customers) {
        Object selected = null;
        Parking4411SelectAccountFragment selectAccountFragment = $this_apply.selectAccountFragment;
        List content = (List) customers.getContent();
        // The list is stored before the status check, so a failed response also replaces the
        // fragment's customers.
        selectAccountFragment.customers = content;
        if (customers.getResponseStatus().isSuccess()) {
            // Any size other than one goes here, including zero. An empty list leaves selected
            // null and shows the error. With three customers where only the second has type
            // "easy", the second is chosen.
            if (((List) customers.getContent()).size() != 1) {
                // With several customers the one of type "easy" is used
                for (Object candidate : (Iterable) customers.getContent()) {
                    // Objects.equals lets a customer with a null type be skipped without an
                    // exception.
                    if (Objects.equals(((Parking4411Customer) candidate).getType(), "easy")) {
                        selected = candidate;
                        break;
                    }
                }
                Parking4411Customer customer = (Parking4411Customer) selected;
                if (customer != null) {
                    $this_apply.selectCustomerAndOpenLicensePlateSelection(customer, new ParkingResultCallback(1, this, customer));
                } else {
                    // The status is a success here, so this shows the customers error toast rather
                    // than the login screen for INVALID_TOKEN.
                    Parking4411ActivityOld.showCorrectErrorMessage($this_apply, customers.getResponseStatus(),
                            com.vtrafic.app.R.string.parking_4411_error_customers, new ToggleResultCallback(0, this));
                }
            } else {
                // The size is exactly one here, so first returns the only customer.
                $this_apply.selectCustomerAndOpenLicensePlateSelection((Parking4411Customer) CollectionsKt.first((List) customers.getContent()),
                        new ParkingResultCallback(0, this, customers));
            }
        } else {
            Parking4411ActivityOld.showCorrectErrorMessage($this_apply, customers.getResponseStatus(),
                    com.vtrafic.app.R.string.parking_4411_error_customers, new ToggleResultCallback(1, this));
        }
        return Unit.INSTANCE;
    }
    
    public CustomersCallback(Parking4411ActivityOld $receiver, kotlin.jvm.functions.Function1 $captured_local_variable$1) {
        // The argument 1 is the arity of this one-parameter function.
        super(1);
        this.$this_apply = $receiver;
        this.$callback = $captured_local_variable$1;
    }
}
