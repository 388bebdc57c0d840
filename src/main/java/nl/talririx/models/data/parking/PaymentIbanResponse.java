package nl.talririx.models.data.parking;

/** The IBAN that a confirmed payment verification came from. */
public final class PaymentIbanResponse {
    private String iban;

    public String getIban() { return iban; }
}
