/*
 * Turns a string into a text of '0' and '1' characters, eight per byte of its default-charset
 * encoding, most significant bit first, inverting each bit whose running position falls in a range
 * marked with mask 1 in transitions.
 */
package app.util.bits;

public final class BitEncoder {

    // pairs of (last bit position, mask); a mask of 1 inverts the bits up to that position
    public static final int[] transitions = {6, 1, 12, 0, 24, 1, 31, 0, 42, 1, 51, 0, 75, 1, 124, 0, 209, 1, 308, 0, 404, 1, 501, 0, 623, 1, 710, 0, 830, 1, 906, 0, 1011, 1, 1104, 0, 1201, 1, 1306, 0, 1404, 1, 1507, 0, 1610, 1, 1733, 0, 1856, 1, 1989, 0};

    public static String toBitString(String string) {
        byte[] bytes = string.getBytes();
        StringBuilder builder = new StringBuilder(bytes.length * 8);
        // rangeIndex only moves forward because position only grows, so the table is scanned once
        // over the whole string.
        int rangeIndex = 0;
        int position = 0;
        for (int byteIndex = 0; byteIndex < bytes.length; byteIndex++) {
            byte value = bytes[byteIndex];
            for (int shift = 7; shift >= 0; shift--) {
                int bit;
                int mask;
                // bit positions past the table are inverted
                while (true) {
                    int[] ranges = transitions;
                    int length = ranges.length;
                    bit = 1;
                    if (rangeIndex >= length) {
                        mask = 1;
                        break;
                    }
                    if (position <= ranges[rangeIndex]) {
                        mask = ranges[rangeIndex + 1];
                        break;
                    }
                    rangeIndex += 2;
                }
                // The output is 1 when the mask-0 test equals the input bit: with mask 0 a set bit
                // gives 1, and with mask 1 it gives 0.
                if ((mask == 0 ? 1 : 0) != ((value >> shift & 1) > 0 ? 1 : 0)) {
                    bit = 0;
                }
                builder.append(bit != 0 ? '1' : '0');
                position++;
            }
        }
        return builder.toString();
    }
}
