/*
 * Value holder of an id, a required text, an optional report value, an optional label and a
 * default flag. Its equals, hashCode and toString cover all five fields.
 */
package app.drivemode.view;


import kotlin.jvm.internal.Intrinsics;

public final class ReportDirection {
    public final int id;
    public final String text;
    /**
     * These three fields are mutable and take part in equals and hashCode, so changing one while
     * the object sits in a hash-based collection makes it hard to find there.
     */
    public boolean defaultValue;
    public Object reportValue;
    public String label;

    public ReportDirection(int id, String text, Object reportValue, String label, boolean defaultValue) {
        // A null text fails the Kotlin parameter check and throws, so text is never null after
        // construction.
        if (text == null) {
            Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        }
        this.id = id;
        this.text = text;
        this.reportValue = reportValue;
        this.label = label;
        this.defaultValue = defaultValue;
    }

    /**
     * Leaves label null and defaultValue false.
     */
    public ReportDirection(int id, String text, Object reportValue) {
        this(id, text, reportValue, null, false);
    }

    /**
     * Leaves defaultValue false.
     */
    public ReportDirection(int id, String text, Object reportValue, String label) {
        this(id, text, reportValue, label, false);
    }

    /**
     * Bits of defaultsMask pick defaults: 4 makes reportValue null, 8 makes label null and 16 makes
     * defaultValue false. id and text are always taken as passed.
     */
    public ReportDirection(int id, String text, Object reportValue, String label, boolean defaultValue, int defaultsMask) {
        this(id, text, (defaultsMask & 4) != 0 ? null : reportValue, (defaultsMask & 8) != 0 ? null : label, (defaultsMask & 16) != 0 ? false : defaultValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportDirection)) {
            return false;
        }
        ReportDirection reportDirection = (ReportDirection) obj;
        // Intrinsics.areEqual treats two nulls as equal, so optional fields that are both null
        // still match.
        if (this.id == reportDirection.id && Intrinsics.areEqual(this.text, reportDirection.text) && Intrinsics.areEqual(this.reportValue, reportDirection.reportValue) && Intrinsics.areEqual(this.label, reportDirection.label)) {
            if (this.defaultValue == reportDirection.defaultValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append("ReportDirection(id=");
        sb.append(this.id);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", reportValue=");
        sb.append(this.reportValue);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", defaultValue=");
        return sb.append(this.defaultValue).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order, multiplying by 31 at each step and counting
        // null as 0. Example: id 2, text "a" (hash 97), the rest null or false gives
        // ((2*31+97)*31*31)*31 = 4736769.
        int i = this.id * 31;
        String str = this.text;
        int labelHash = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        Object obj = this.reportValue;
        int hashCode2 = (hashCode + (obj != null ? obj.hashCode() : 0)) * 31;
        String str2 = this.label;
        if (str2 != null) {
            labelHash = str2.hashCode();
        }
        int hashBeforeDefault = (hashCode2 + labelHash) * 31;
        boolean isDefault = this.defaultValue;
        int defaultValueHash = 0;
        // A true defaultValue adds 1 to the hash.
        if (isDefault) {
            defaultValueHash = 1;
        }
        return hashBeforeDefault + defaultValueHash;
    }
}
