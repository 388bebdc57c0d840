package app.drivemode.view;


import kotlin.jvm.internal.Intrinsics;

public final class ReportDirection {
    public final int id;
    public final String text;
    public boolean defaultValue;
    public Object reportValue;
    public String label;

    /**
     * text is required: a null text reaches no field, because construction ends in a throw.
     */
    public ReportDirection(int i, String str, Object obj, String str2, boolean z) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        }
        this.id = i;
        this.text = str;
        this.reportValue = obj;
        this.label = str2;
        this.defaultValue = z;
    }

    public ReportDirection(int i, String str, Object obj) {
        this(i, str, obj, null, false);
    }

    public ReportDirection(int i, String str, Object obj, String str2) {
        this(i, str, obj, str2, false);
    }

    /**
     * Bits of i2 pick defaults: 4 makes reportValue null, 8 makes label null and 16 makes
     * defaultValue false. id and text are always taken as passed.
     */
    public ReportDirection(int i, String str, Object obj, String str2, boolean z, int i2) {
        this(i, str, (i2 & 4) != 0 ? null : obj, (i2 & 8) != 0 ? null : str2, (i2 & 16) != 0 ? false : z);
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
        // All five fields take part. Keep equals and hashCode in step when fields change.
        if (this.id == reportDirection.id && Intrinsics.areEqual((Object) this.text, (Object) reportDirection.text) && Intrinsics.areEqual(this.reportValue, reportDirection.reportValue) && Intrinsics.areEqual((Object) this.label, (Object) reportDirection.label)) {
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
        // Fields are combined with the usual multiplier 31. Null fields hash as 0, and
        // defaultValue hashes as 1 or 0.
        int i = this.id * 31;
        String str = this.text;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        Object obj = this.reportValue;
        int hashCode2 = (hashCode + (obj != null ? obj.hashCode() : 0)) * 31;
        String str2 = this.label;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        int i3 = (hashCode2 + i2) * 31;
        boolean z = this.defaultValue;
        int i4 = 0;
        if (z) {
            i4 = 1;
        }
        return i3 + i4;
    }
}
