package app.parking.map;

import android.os.Bundle;
import android.os.Parcelable;

import com.vtrafic.app.R;

import java.io.Serializable;

import nl.talririx.services.parking.model.common.Parking4411Location;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0005\u0018\0 \u00052\u00020\u0001:\u0003\u0003\u0004\u0005B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0006", d2 = {"Lnl/talririx/controllers/fragments/parking/general/ParkingHomeFragmentDirections;", "", "()V", "ActionParkingHomeFragmentToParkingLocationMapFragment", "ActionParkingHomeFragmentToParkingSepaAddedFragment", "Companion", "app_prodExampleRelease"}, mv = {1, 1, 16})
public final class ParkingHomeDirections {
    public static final Companion Companion = new Companion(null);

    public static final class ActionToParkingLocationMap implements androidx.navigation.NavDirections {
        public final nl.talririx.services.parking.model.common.Parking4411Location parkingLocation;

        public ActionToParkingLocationMap() {
            this.parkingLocation = null;
        }

        public ActionToParkingLocationMap(nl.talririx.services.parking.model.common.Parking4411Location parking4411Location) {
            this.parkingLocation = parking4411Location;
        }

        @Override // m1.s.m
        public int getActionId() {
            return R.id.action_parkingHomeFragment_to_parkingLocationMapFragment;
        }

        @Override // m1.s.m
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (Parcelable.class.isAssignableFrom(Parking4411Location.class)) {
                bundle.putParcelable("manualParkingLocation", (Parcelable) this.parkingLocation);
            } else if (Serializable.class.isAssignableFrom(Parking4411Location.class)) {
                bundle.putSerializable("manualParkingLocation", (Serializable) (Object) this.parkingLocation);
            }
            return bundle;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ActionToParkingLocationMap) && kotlin.jvm.internal.Intrinsics.areEqual(this.parkingLocation, ((ActionToParkingLocationMap) obj).parkingLocation);
            }
            return true;
        }

        public int hashCode() {
            nl.talririx.services.parking.model.common.Parking4411Location parking4411Location = this.parkingLocation;
            if (parking4411Location != null) {
                return parking4411Location.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionParkingHomeFragmentToParkingLocationMapFragment(manualParkingLocation=");
            sb.append(this.parkingLocation);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class ActionToParkingSepaAdded implements androidx.navigation.NavDirections {
        public final String paymentId;

        public ActionToParkingSepaAdded(String paymentId) {
            this.paymentId = paymentId;
        }

        @Override // m1.s.m
        public int getActionId() {
            return R.id.action_parkingHomeFragment_to_parkingSepaAddedFragment;
        }

        @Override // m1.s.m
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("paymentId", this.paymentId);
            return bundle;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ActionToParkingSepaAdded) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.paymentId, (Object) ((ActionToParkingSepaAdded) obj).paymentId);
            }
            return true;
        }

        public int hashCode() {
            String str = this.paymentId;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionParkingHomeFragmentToParkingSepaAddedFragment(paymentId=");
            sb.append(this.paymentId);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class Companion {

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker fVar) {
        }

        public final androidx.navigation.NavDirections toParkingPayment() {
            return new androidx.navigation.ActionOnlyNavDirections(R.id.action_parkingHomeFragment_to_parkingPaymentFragment);
        }
    }
}
