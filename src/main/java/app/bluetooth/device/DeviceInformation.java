/*
 * Value holder for five device identity strings, any of which may be null, with field-by-field
 * equality, a matching hash and readable text. equals and hashCode read the same five fields, so
 * equal objects hash equally. The fields are public and mutable, so changing one after the object
 * is used as a hash key changes its hash.
 */
package app.bluetooth.device;


import kotlin.jvm.internal.Intrinsics;

public final class DeviceInformation {
    public String manufacturerName;
    public String modelNumber;
    public String serialNumber;
    public String firmwareRevision;
    public String softwareRevision;

    public DeviceInformation(String manufacturerName, String modelNumber, String serialNumber, String firmwareRevision, String softwareRevision) {
        this.manufacturerName = manufacturerName;
        this.modelNumber = modelNumber;
        this.serialNumber = serialNumber;
        this.firmwareRevision = firmwareRevision;
        this.softwareRevision = softwareRevision;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise only another DeviceInformation whose
        // five fields all match, with null matching null, is equal.
        if (this != other) {
            if (other instanceof DeviceInformation) {
                DeviceInformation deviceInformation = (DeviceInformation) other;
                if (Intrinsics.areEqual(manufacturerName, deviceInformation.manufacturerName)
                 && Intrinsics.areEqual(modelNumber, deviceInformation.modelNumber)
                 && Intrinsics.areEqual(serialNumber, deviceInformation.serialNumber)
                 && Intrinsics.areEqual(firmwareRevision, deviceInformation.firmwareRevision)
                 && Intrinsics.areEqual(softwareRevision, deviceInformation.softwareRevision)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String manufacturerName = this.manufacturerName;
        // This is a 31-multiplier fold in which a null field adds 0. The result is h1*31^4 +
        // h2*31^3 + h3*31^2 + h4*31 + h5, and int overflow wraps. If every field is null, the hash
        // is 0.
        int hash1 = (manufacturerName != null ? manufacturerName.hashCode() : 0) * 31;
        String modelNumber = this.modelNumber;
        int hash2 = (hash1 + (modelNumber != null ? modelNumber.hashCode() : 0)) * 31;
        String serialNumber = this.serialNumber;
        int hash3 = (hash2 + (serialNumber != null ? serialNumber.hashCode() : 0)) * 31;
        String firmwareRevision = this.firmwareRevision;
        int hash4 = (hash3 + (firmwareRevision != null ? firmwareRevision.hashCode() : 0)) * 31;
        String softwareRevision = this.softwareRevision;
        return hash4 + (softwareRevision != null ? softwareRevision.hashCode() : 0);
    }

    @Override
    public String toString() {
        // StringBuilder.append writes "null" for a null String, so a missing field shows as, e.g.,
        // "serialNumber=null".
        StringBuilder s = new StringBuilder().append("DeviceInformation(manufacturerName=");
        s.append(this.manufacturerName);
        s.append(", modelNumber=");
        s.append(this.modelNumber);
        s.append(", serialNumber=");
        s.append(this.serialNumber);
        s.append(", firmwareRevision=");
        s.append(this.firmwareRevision);
        s.append(", softwareRevision=");
        return s.append(this.softwareRevision).append(")").toString();
    }
}
