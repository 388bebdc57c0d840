package nl.talririx.services.parking.model.common;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/** A parking customer of the logged-in account, with its payment method. */
public final class Parking4411Customer implements Serializable {
    private int id;
    private String number;
    private String type;
    private String company;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("payment_method_details")
    private PaymentMethodDetails paymentMethodDetails;
    @SerializedName("allowed_to_start_session")
    private boolean allowedToStartSession = true;
    private Parking4411CustomerNotifications notifications;

    public int getId() { return id; }
    public String getNumber() { return number; }
    public String getType() { return type; }
    public String getCompany() { return company; }
    public String getPaymentMethod() { return paymentMethod; }
    public PaymentMethodDetails getPaymentMethodDetails() { return paymentMethodDetails; }
    public boolean getAllowedToStartSession() { return allowedToStartSession; }
    public Parking4411CustomerNotifications getNotifications() { return notifications; }

    /** The IBAN of a SEPA mandate, or the masked number of a credit card. */
    public static final class PaymentMethodDetails implements Serializable {
        private String iban;
        private String card_number;

        public String getIban() { return iban; }
        public String getCard_number() { return card_number; }
    }
}
