package app.licenseplate;

import java.util.Calendar;

/**
 * Formats and checks what a driver types for a credit card: the number in groups of four, the
 * holder's name, the expiry as MM/YY, and the number masked to its last four digits for storing.
 * The static forms taking the instance and a mask stand for calls with default arguments: bit 2
 * leaves the second argument at its default.
 */
public final class CardFormatter {
    public static final CardFormatter INSTANCE = new CardFormatter();
    public static final CardFormatter instance = INSTANCE;

    private CardFormatter() {
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /** The digits in groups of four, at most 19 digits. */
    public String formatCardNumber(String number) {
        return format(number, " ");
    }

    public String formatCcNumber(String number) {
        return formatCardNumber(number);
    }

    /** Groups of four, keeping mask characters (X) of a stored number. */
    public String format(String number, String separator) {
        String clean = number == null ? "" : number.replaceAll("[^0-9Xx]", "").toUpperCase();
        if (clean.length() > 19) {
            clean = clean.substring(0, 19);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < clean.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(separator);
            }
            builder.append(clean.charAt(i));
        }
        return builder.toString();
    }

    public static String formatWithDefaults(CardFormatter formatter, String number, String separator, int mask) {
        return formatter.format(number, (mask & 2) != 0 || separator == null ? " " : separator);
    }

    /** Letters, spaces, dots, hyphens and apostrophes, in capitals. */
    public String formatCardHolderName(String name) {
        return name == null ? "" : name.replaceAll("[^\\p{L} .'-]", "").toUpperCase();
    }

    public String formatName(String name) {
        return formatCardHolderName(name);
    }

    /** MM/YY from the digits typed; the slash comes once the month is complete. */
    public String formatExpiryDate(String expiry) {
        String clean = digits(expiry);
        if (clean.length() > 4) {
            clean = clean.substring(0, 4);
        }
        return clean.length() > 2 ? clean.substring(0, 2) + "/" + clean.substring(2) : clean;
    }

    public String formatExpiry(String expiry) {
        return formatExpiryDate(expiry);
    }

    /** The expiry as the parking API takes it: MM/YY, from MMYY, MM/YY or MM/YYYY. */
    public static String expiry(String expiry) {
        String clean = digits(expiry);
        if (clean.length() == 3) {
            clean = "0" + clean;
        }
        if (clean.length() == 6) {
            clean = clean.substring(0, 2) + clean.substring(4);
        }
        return INSTANCE.formatExpiryDate(clean);
    }

    /** The number without separators, every digit but the last four replaced by mask. */
    public static String cleanFormat(String number, String mask) {
        String clean = digits(number);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < clean.length(); i++) {
            builder.append(i < clean.length() - 4 ? mask : String.valueOf(clean.charAt(i)));
        }
        return builder.toString();
    }

    /**
     * A card number of 13 to 19 digits that passes the Luhn check. With partial, a number still
     * being typed (under 13 digits) also passes.
     */
    public boolean isValid(String number, boolean partial) {
        String clean = digits(number);
        if (partial && clean.length() < 13) {
            return true;
        }
        if (clean.length() < 13 || clean.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < clean.length(); i++) {
            int digit = clean.charAt(clean.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public static boolean isValid$default(CardFormatter formatter, String number, boolean partial, int mask) {
        return formatter.isValid(number, (mask & 2) == 0 && partial);
    }

    public static boolean isValidCardNumber(CardFormatter formatter, String number, boolean partial, int mask) {
        return isValid$default(formatter, number, partial, mask);
    }

    public static boolean isValidCardNumber$default(CardFormatter formatter, String number, boolean partial, int mask) {
        return isValid$default(formatter, number, partial, mask);
    }

    /** An MM/YY expiry with a real month, not before the current month. */
    public boolean isValidExpiry(String expiry) {
        String clean = digits(expiry);
        if (clean.length() != 4) {
            return false;
        }
        int month = Integer.parseInt(clean.substring(0, 2));
        int year = 2000 + Integer.parseInt(clean.substring(2));
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }
}
