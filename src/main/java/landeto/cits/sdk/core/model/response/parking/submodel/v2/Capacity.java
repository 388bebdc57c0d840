package landeto.cits.sdk.core.model.response.parking.submodel.v2;

/** The spaces of a parking: total, in operation and occupied; -1 where unknown. */
public final class Capacity {
    private int total = -1;
    private int operational = -1;
    private int occupied = -1;

    public int getTotal() {
        return total;
    }

    public int getOperational() {
        return operational;
    }

    public int getOccupied() {
        return occupied;
    }
}
