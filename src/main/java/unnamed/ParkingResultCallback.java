/*
 * Adapts a Boolean success result into the customer callback held by a CustomersCallback: on
 * success it passes a customer, and on failure it passes null. Id 0 takes the customer from a
 * Parking4411Result, while id 1 uses a Parking4411Customer directly.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import nl.talririx.controllers.activities.parking.touring.CustomersCallback;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.services.parking.model.common.Parking4411Customer;

public final class ParkingResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final int $id;
    public final Object $response;
    public final Object $this_customersCallback;

    @Override
    public final Unit invoke(Boolean success) {
        switch (this.$id) {
            case 0:
                // success is unboxed, so a null argument throws NullPointerException.
                // CollectionsKt.first throws NoSuchElementException if the result's content list
                // is empty.
                if (success.booleanValue()) {
                    ((CustomersCallback) this.$this_customersCallback).$callback.invoke(kotlin.collections.CollectionsKt.first((List) ((Parking4411Result) this.$response).getContent()));
                } else {
                    ((CustomersCallback) this.$this_customersCallback).$callback.invoke(null);
                }
                return Unit.INSTANCE;
            case 1:
                if (success.booleanValue()) {
                    ((CustomersCallback) this.$this_customersCallback).$callback.invoke((Parking4411Customer) this.$response);
                } else {
                    ((CustomersCallback) this.$this_customersCallback).$callback.invoke(null);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * response must match the id, a Parking4411Result for 0 and a Parking4411Customer for 1, or
     * the cast fails when invoked.
     */
    public ParkingResultCallback(int actionIndex, Object customersCallback, Object response) {
        // The arity 1 given to Lambda matches Function1.
        super(1);
        this.$id = actionIndex;
        this.$this_customersCallback = customersCallback;
        this.$response = response;
    }
}
