/*
 * Writes a list of parking prices to a Parcel as a presence byte, a count and then each item, and
 * reads them back in that same order. A null list is written as the single byte 0 and is read back
 * as an empty list, not as null.
 */
package app.alert;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import app.utils.AppUtils;
import nl.talririx.fmcore.models.data.cits.CitsParkingPrice;

public final class ParkingPriceParcel {
    public static List<CitsParkingPrice> readParkingPrices(Parcel parcel) {
        List<CitsParkingPrice> list = new ArrayList<>();

        // Any byte other than 1 counts as absent, and then neither a count nor any items are read.
        boolean valueIsNonNull = parcel.readByte() == (byte) 1;
        if (!valueIsNonNull) {
            return list;
        }

        // The count is read through the nullable-int helper because the writer stores it through
        // the matching nullable-int helper.
        int size = AppUtils.readNullableInteger(parcel);
        for (int i = 0; i < size; i++) {
            CitsParkingPrice parkingPrice = AppUtils.readNullableParcelable(parcel, CitsParkingPrice.class);
            list.add(parkingPrice);
        }

        return list;
    }

    public static void writeParkingPrices(Parcel parcel, List<? extends CitsParkingPrice> value) {
        boolean valueIsNonNull = value != null;
        parcel.writeByte(valueIsNonNull ? (byte) 1 : (byte) 0);

        if (valueIsNonNull) {
            AppUtils.writeNullableInt(parcel, value.size());
            for (CitsParkingPrice parkingPrice : value) {
                AppUtils.writeNullableParcelable(parcel, parkingPrice);
            }
        }
    }
}
