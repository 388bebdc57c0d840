package nl.talririx.fmcore.models.data.destinations;

import android.location.Address;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.model.enums.DestinationGroup;
import app.utils.AppUtils;

import kotlin.NoWhenBranchMatchedException;


import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata(d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010\u0006\n\u0002\b\t\n\u0002\u0010\u000e\n\u0002\b\t\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\b\u0007\u0018\0 12\u00020\u0001:\u00011B\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002B\u000f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010%\u001a\u00020\u0007H\u0016J\b\u0010&\u001a\u0004\u0018\u00010'J\u0006\u0010(\u001a\u00020)J\u0006\u0010*\u001a\u00020)J\u000e\u0010+\u001a\u00020,2\u0006\u0010-\u001a\u00020'J\u001a\u0010.\u001a\u00020,2\b\u0010/\u001a\u0004\u0018\u00010\u00042\u0006\u00100\u001a\u00020\u0007H\u0016R\u001e\u0010\u0006\u001a\u00020\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001e\u0010\f\u001a\u00020\r8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\"\u0010\u0012\u001a\u0004\u0018\u00010\u00138\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0018\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\"\u0010\u0019\u001a\u0004\u0018\u00010\u00138\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0018\u001a\u0004\b\u001a\u0010\u0015\"\u0004\b\u001b\u0010\u0017R\u001e\u0010\u001c\u001a\u00020\u001d8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u001f\"\u0004\b \u0010!R\u001e\u0010\"\u001a\u00020\r8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b#\u0010\u000f\"\u0004\b$\u0010\u0011\u00a8\u00062", d2 = {"Lnl/talririx/fmcore/models/data/destinations/Destination;",
        "Landroid/os/Parcelable;", "()V", "parcel", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V",
        "destinationGroupEnum", "", "getDestinationGroupEnum", "()I", "setDestinationGroupEnum", "(I)V",
        "destinationID", "", "getDestinationID", "()J", "setDestinationID", "(J)V", "destinationLatitude", "",
        "getDestinationLatitude", "()Ljava/lang/Double;", "setDestinationLatitude", "(Ljava/lang/Double;)V",
        "Ljava/lang/Double;", "destinationLongitude", "getDestinationLongitude", "setDestinationLongitude",
        "locationName", "", "getLocationName", "()Ljava/lang/String;", "setLocationName", "(Ljava/lang/String;)V",
        "timeMillisec", "getTimeMillisec", "setTimeMillisec", "describeContents", "getLocation",
        "Landroid/location/Location;", "isHomeOrWorkDestination", "", "isTerminal", "setLocation", "", "location",
        "writeToParcel", "dest", "flags", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public final class Destination implements Parcelable {

    public static final Companion Companion = new Companion();

    public static final Parcelable.Creator<Destination> CREATOR = new Parcelable.Creator<Destination>() {
        @Override
        public Destination createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
            return new Destination(parcel);
        }

        @Override
        public Destination[] newArray(int size) {
            return new Destination[size];
        }
    };

    public int destinationGroupEnum;
    public long destinationID;
    public Double destinationLatitude;
    public Double destinationLongitude;

    public String locationName = "";

    public long timeMillisec = System.currentTimeMillis();

    public Destination() {
    }

    public final int getDestinationGroupEnum() {
        return destinationGroupEnum;
    }

    public final long getDestinationID() {
        return destinationID;
    }

    public final Double getDestinationLatitude() {
        return destinationLatitude;
    }

    public final Double getDestinationLongitude() {
        return destinationLongitude;
    }

    public final String getLocationName() {
        return locationName;
    }

    public final long getTimeMillisec() {
        return timeMillisec;
    }

    public final boolean isHomeOrWorkDestination() {
        int groupEnum = destinationGroupEnum;
        return groupEnum == DestinationGroup.HOME.databaseEnum || groupEnum == DestinationGroup.WORK.databaseEnum;
    }

    public final boolean isTerminal() {
        return destinationGroupEnum == DestinationGroup.TERMINAL.databaseEnum;
    }

    public final void setDestinationGroupEnum(int destinationGroupEnum) {
        this.destinationGroupEnum = destinationGroupEnum;
    }

    public final void setDestinationID(long destinationID) {
        this.destinationID = destinationID;
    }

    public final void setDestinationLatitude(Double destinationLatitude) {
        this.destinationLatitude = destinationLatitude;
    }

    public final void setDestinationLongitude(Double destinationLongitude) {
        this.destinationLongitude = destinationLongitude;
    }

    public final void setLocationName(String locationName) {
        if (locationName != null) {
            this.locationName = locationName;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setTimeMillisec(long timeMillisec) {
        this.timeMillisec = timeMillisec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AppUtils.INSTANCE.writeNullableLong(parcel, Long.valueOf(destinationID));
        AppUtils.INSTANCE.writeNullableString(parcel, locationName);
        AppUtils.INSTANCE.writeNullableDouble(parcel, destinationLatitude);
        AppUtils.INSTANCE.writeNullableDouble(parcel, destinationLongitude);
        AppUtils.INSTANCE.writeNullableInt(parcel, Integer.valueOf(destinationGroupEnum));
        AppUtils.INSTANCE.writeNullableLong(parcel, Long.valueOf(timeMillisec));
    }

    public final Location getLocation() {
        return AppUtils.INSTANCE.applyIfBothNonNull(destinationLatitude, destinationLongitude, new Function2<Double, Double, Location>() {
            public final Location invoke(Double latitude, Double longitude) {
                Location location = new Location("");
                location.setLatitude(latitude.doubleValue());
                location.setLongitude(longitude.doubleValue());
                return location;
            }
        });
    }

    public final void setLocation(Location location) {
        if (location != null) {
            destinationLatitude = Double.valueOf(location.getLatitude());
            destinationLongitude = Double.valueOf(location.getLongitude());
            return;
        }
        Intrinsics.checkNotNullParameter(null, "location");
        throw null;
    }

    @Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0007\u001a\u00020\bJ\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0002J\u000e\u0010\r\u001a\u00020\u00052\u0006\u0010\u000b\u001a\u00020\fR\u0016\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lnl/talririx/fmcore/models/data/destinations/Destination$Companion;",
            "", "()V", "CREATOR", "Landroid/os/Parcelable$Creator;",
            "Lnl/talririx/fmcore/models/data/destinations/Destination;", "convertDestinationItemToDestination",
            "destinationItem", "Lnl/talririx/fmcore/models/data/destinations/DestinationItem;",
            "descriptionFromAddress", "", "address", "Landroid/location/Address;", "getDestinationFromAddress",
            "fmcore_release"}, mv = {1, 1, 16})
    public static final class Companion {
        public Companion() {
        }

        public final Destination convertDestinationItemToDestination(DestinationItem destinationItem) {
            if (destinationItem != null) {
                Destination destination = new Destination();
                String locationName = destinationItem.getLocationName();
                Intrinsics.checkExpressionValueIsNotNull(locationName, "destinationItem.locationName");
                destination.setLocationName(locationName);
                Location location = destinationItem.getLocation();
                Intrinsics.checkExpressionValueIsNotNull(location, "destinationItem.location");
                destination.setDestinationLatitude(Double.valueOf(location.getLatitude()));
                Location location2 = destinationItem.getLocation();
                Intrinsics.checkExpressionValueIsNotNull(location2, "destinationItem.location");
                destination.setDestinationLongitude(Double.valueOf(location2.getLongitude()));
                DestinationGroup.Companion companion = DestinationGroup.Companion;
                DestinationItem.DestinationGroup group = destinationItem.getGroup();
                Intrinsics.checkExpressionValueIsNotNull(group, "destinationItem.group");
                if (companion == null) {
                    throw null;
                }
                // Map the item's group (by ordinal) onto the stored group type
                DestinationGroup destinationGroup;
                switch (group.ordinal()) {
                    case 0:
                        destinationGroup = DestinationGroup.HOME;
                        break;
                    case 1:
                        destinationGroup = DestinationGroup.WORK;
                        break;
                    case 2:
                        destinationGroup = DestinationGroup.OTHER;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                destination.setDestinationGroupEnum(destinationGroup.databaseEnum);
                destination.setTimeMillisec(destinationItem.getLastUsedDateMs());
                return destination;
            }
            Intrinsics.checkNotNullParameter(null, "destinationItem");
            throw null;
        }

        public final Destination getDestinationFromAddress(Address address) {
            if (address != null) {
                Destination destination = new Destination();
                destination.setLocationName(descriptionFromAddress(address));
                destination.setDestinationLatitude(Double.valueOf(address.getLatitude()));
                destination.setDestinationLongitude(Double.valueOf(address.getLongitude()));
                return destination;
            }
            Intrinsics.checkNotNullParameter(null, "address");
            throw null;
        }

        private final String descriptionFromAddress(Address address) {
            int maxAddressLineIndex = address.getMaxAddressLineIndex();
            String description = "";
            if (maxAddressLineIndex < 0) {
                return description;
            }
            int i = 0;
            while (true) {
                String addressLine = address.getAddressLine(i);
                if (!TextUtils.isEmpty(address.getPostalCode())) {
                    Intrinsics.checkExpressionValueIsNotNull(addressLine, "addressLine");
                    String postalCode = address.getPostalCode();
                    Intrinsics.checkExpressionValueIsNotNull(postalCode, "address.postalCode");
                    if (StringsKt.contains(addressLine, postalCode, false)) {
                        String postalCode2 = address.getPostalCode();
                        Intrinsics.checkExpressionValueIsNotNull(postalCode2, "address.postalCode");
                        CharSequence withoutPostalCode = StringsKt.replace(addressLine, postalCode2, "", false);
                        // Trim characters up to and including ' ' from both ends
                        int end = withoutPostalCode.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            boolean isBlank = withoutPostalCode.charAt(!startFound ? start : end) <= ' ';
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true;
                                } else {
                                    start++;
                                }
                            } else {
                                if (!isBlank) {
                                    break;
                                }
                                end--;
                            }
                        }
                        addressLine = withoutPostalCode.subSequence(start, end + 1).toString();
                    }
                }
                description = new StringBuilder().append(description).append(addressLine).append(i != maxAddressLineIndex ? ", " : "").toString();
                if (i == maxAddressLineIndex) {
                    return description;
                }
                i++;
            }
        }
    }

    public Destination(Parcel parcel) {
        this();
        if (parcel != null) {
            Long storedId = AppUtils.INSTANCE.readNullableLong(parcel);
            Intrinsics.checkExpressionValueIsNotNull(storedId, "ParcelUtil.readLong(parcel)");
            long longValue = storedId.longValue();
            String storedName = AppUtils.INSTANCE.readNullableString(parcel);
            Intrinsics.checkExpressionValueIsNotNull(storedName, "ParcelUtil.readString(parcel)");
            setDestinationID(longValue);
            setLocationName(storedName);
            setDestinationLatitude(AppUtils.INSTANCE.readNullableDouble(parcel));
            setDestinationLongitude(AppUtils.INSTANCE.readNullableDouble(parcel));
            Integer storedGroup = AppUtils.INSTANCE.readNullableInteger(parcel);
            Intrinsics.checkExpressionValueIsNotNull(storedGroup, "ParcelUtil.readInteger(parcel)");
            setDestinationGroupEnum(storedGroup.intValue());
            Long storedTime = AppUtils.INSTANCE.readNullableLong(parcel);
            Intrinsics.checkExpressionValueIsNotNull(storedTime, "ParcelUtil.readLong(parcel)");
            setTimeMillisec(storedTime.longValue());
            return;
        }
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }
}
