package nl.talririx.models.data.lfk;

/** The voucher API's answer to a send-voucher request. */
public class LFKVoucherResponse {
    private String message;

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LFKVoucherResponse(message=" + message + ")";
    }
}
