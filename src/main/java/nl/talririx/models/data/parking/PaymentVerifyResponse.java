package nl.talririx.models.data.parking;

/** A payment verification the parking API opened: its id and the page where the driver confirms it. */
public final class PaymentVerifyResponse {
    private String id;
    private String url;

    public String getId() { return id; }
    public String getUrl() { return url; }
}
