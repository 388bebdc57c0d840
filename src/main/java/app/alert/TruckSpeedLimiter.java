/*
 * Caps a speed for truck profiles using a table keyed on RouteIds.currentId. Non-truck profiles
 * and ids without a case get the speed back unchanged. Each cap is applied with Math.min, so it
 * can only lower a speed. Case 5 depends on the trailer flag, and cases 11 and 19 depend on the
 * profile's weight.
 */
package app.alert;

import app.config.AppConfig;
import app.state.RouteIds;
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile;

public final class TruckSpeedLimiter {

    public static int limitSpeedForTruck(int speed) {

        BaseVehicleProfile profile = AppConfig.getInstance()
                .getCurrentVehicleProfile();

        if (profile instanceof TruckVehicleProfile) {

            // Weight and trailer are read for every truck, but only cases 5, 11 and 19 use them.
            int weight = profile.getWeight();
            boolean trailer = ((TruckVehicleProfile) profile).getHasTrailer();

            // Ids with no case, such as 2, 4, 17, 20, 21, 29 or anything above 34, fall through to
            // the default.
            switch (RouteIds.currentId) {
                case 0:
                    return Math.min(speed, 80);
                case 1:
                    return Math.min(speed, 90);
                case 3:
                    return Math.min(speed, 80);
                case 5:
                    // With a trailer the cap is 90, otherwise 100, so a speed of 95 becomes 90
                    // with a trailer and stays 95 without.
                    return trailer ? Math.min(speed, 90) : Math.min(speed, 100);
                case 6:
                    return Math.min(speed, 90);
                case 7:
                    return Math.min(speed, 80);
                case 8:
                    return Math.min(speed, 80);
                case 9:
                    return Math.min(speed, 80);
                case 10:
                    return Math.min(speed, 90);
                case 11:
                    // Only weights above 7500 get the cap of 60, so a weight of exactly 7500 is
                    // capped at 80.
                    return weight > 7500 ? Math.min(speed, 60) : Math.min(speed, 80);
                case 12:
                    return Math.min(speed, 90);
                case 13:
                    return Math.min(speed, 80);
                case 14:
                    return Math.min(speed, 70);
                case 15:
                    return Math.min(speed, 85);
                case 16:
                    return Math.min(speed, 80);
                case 18:
                    return Math.min(speed, 90);
                case 19:
                    // A weight of exactly 12000 takes the 100 cap, so a speed of 110 becomes 100,
                    // while 12001 would cap it at 80.
                    return weight > 12000 ? Math.min(speed, 80) : Math.min(speed, 100);
                case 22:
                    return Math.min(speed, 90);
                case 23:
                    return Math.min(speed, 90);
                case 24:
                    return Math.min(speed, 60);
                case 25:
                    return Math.min(speed, 80);
                case 26:
                    return Math.min(speed, 80);
                case 27:
                    return Math.min(speed, 90);
                case 28:
                    // This is the highest cap in the table.
                    return Math.min(speed, 110);
                case 30:
                    return Math.min(speed, 90);
                case 31:
                    return Math.min(speed, 90);
                case 32:
                    return Math.min(speed, 80);
                case 33:
                    return Math.min(speed, 90);
                case 34:
                    return Math.min(speed, 80);
                default:
                    return speed;
            }
        }
        return speed;
    }
}
