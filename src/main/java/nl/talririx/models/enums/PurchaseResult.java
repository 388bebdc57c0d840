package nl.talririx.models.enums;

/**
 * Outcome of a store purchase flow, handed to the purchase callback with the store's response code.
 */
public enum PurchaseResult {
    SUCCESS,
    ERROR,
    USER_CANCELED
}
