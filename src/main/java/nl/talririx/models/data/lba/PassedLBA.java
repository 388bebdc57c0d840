package nl.talririx.models.data.lba;

/**
 * An LBA place the driver came into: which LBA and place, when (backend date format) and, once
 * left, when it was left.
 */
public final class PassedLBA {

    private final LBA lba;

    private final int lbaId;

    private final int geometryId;

    private final String enteredAt;

    private String exitedAt;

    public PassedLBA(LBA lba, int lbaId, int geometryId, String enteredAt, String exitedAt) {
        this.lba = lba;
        this.lbaId = lbaId;
        this.geometryId = geometryId;
        this.enteredAt = enteredAt;
        this.exitedAt = exitedAt;
    }

    /**
     * The callers' form with defaults: bit 16 of defaultsMask leaves exitedAt unset (null).
     */
    public PassedLBA(LBA lba, int lbaId, int geometryId, String enteredAt, String exitedAt, int defaultsMask, Object marker) {
        this(lba, lbaId, geometryId, enteredAt, (defaultsMask & 16) != 0 ? null : exitedAt);
    }

    public LBA getLba() {
        return lba;
    }

    public int getLbaId() {
        return lbaId;
    }

    public int getGeometryId() {
        return geometryId;
    }

    public String getEnteredAt() {
        return enteredAt;
    }

    public String getExitedAt() {
        return exitedAt;
    }

    public void setExitedAt(String exitedAt) {
        this.exitedAt = exitedAt;
    }
}
