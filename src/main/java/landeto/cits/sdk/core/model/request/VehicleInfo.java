package landeto.cits.sdk.core.model.request;

/** The vehicle a C-ITS request is made for (type and dimensions), sent in registrations and trip advice requests. */
public class VehicleInfo {
    public final String vehicleType;
    public final String vehicleSubType;
    public final Double vehicleWeight;
    public final Double vehicleWidth;
    public final Double vehicleLength;
    public final Double vehicleHeight;

    public VehicleInfo(String vehicleType, String vehicleSubType, Double vehicleWeight, Double vehicleWidth, Double vehicleLength, Double vehicleHeight) {
        this.vehicleType = vehicleType;
        this.vehicleSubType = vehicleSubType;
        this.vehicleWeight = vehicleWeight;
        this.vehicleWidth = vehicleWidth;
        this.vehicleLength = vehicleLength;
        this.vehicleHeight = vehicleHeight;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleSubType() {
        return vehicleSubType;
    }

    public Double getVehicleWeight() {
        return vehicleWeight;
    }

    public Double getVehicleWidth() {
        return vehicleWidth;
    }

    public Double getVehicleLength() {
        return vehicleLength;
    }

    public Double getVehicleHeight() {
        return vehicleHeight;
    }
}
