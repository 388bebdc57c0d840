package app.licenseplate;

import java.math.BigInteger;
import java.util.Locale;

/**
 * The bank account number (IBAN) helpers of the SEPA direct debit field (SepaFormatTextView), under
 * the name its callers use: cleaning and normalising what was typed, the ISO 13616 check and the
 * masked form that is shown.
 */
public final class LicensePlate {
    public static final LicensePlate INSTANCE = new LicensePlate();

    private LicensePlate() {
    }

    /** The letters and digits of the text, in capitals when asked; null for no text. */
    public final String clean(CharSequence text, boolean upperCase) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                builder.append(c);
            }
        }
        String cleaned = builder.toString();
        return upperCase ? cleaned.toUpperCase(Locale.ROOT) : cleaned;
    }

    /** The number without spaces, in capitals. */
    public final String normalize(String iban) {
        return iban.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
    }

    /**
     * ISO 13616: a country code, two check digits and up to 30 letters or digits, 15 to 34 in all,
     * where the number with its first four characters moved to the end, letters counted as 10 to
     * 35, leaves 1 when divided by 97.
     */
    public static boolean isValid(String iban) {
        String normalized = INSTANCE.normalize(iban);
        if (!normalized.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        String rearranged = normalized.substring(4) + normalized.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < rearranged.length(); i++) {
            digits.append(Character.getNumericValue(rearranged.charAt(i)));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    /** The country code and check digits and the last four characters, the rest as asterisks. */
    public final String mask(String iban) {
        String normalized = normalize(iban);
        StringBuilder builder = new StringBuilder(normalized.substring(0, 4));
        for (int i = 4; i < normalized.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(normalized.substring(normalized.length() - 4)).toString();
    }
}
