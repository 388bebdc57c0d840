package nl.talririx.models.data.lfk;

/**
 * A user's tunnel vouchers for one direction ("north" or "south"), as the voucher API lists them.
 */
public class LFKAvailableVoucherResponse {
    private String direction;
    private int amount;

    public String getDirection() {
        return direction;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "LFKAvailableVoucherResponse(direction=" + direction + ", amount=" + amount + ")";
    }
}
