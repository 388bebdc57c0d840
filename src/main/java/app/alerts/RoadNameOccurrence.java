/*
 * Immutable value that pairs a road name with an occurrence count and an index; it is compared and
 * hashed on all three fields.
 */
package app.alerts;

public final class RoadNameOccurrence {
    public RoadNameOccurrence(String name, int occurrences, int index) {
        this.roadName = name;
        this.occurrences = occurrences;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoadNameOccurrence)) {
            return false;
        }
        RoadNameOccurrence occurrence = (RoadNameOccurrence) other;
        // areEqual lets a null road name equal another null name.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.roadName, occurrence.roadName) && this.occurrences == occurrence.occurrences && this.index == occurrence.index;
    }

    @Override
    public int hashCode() {
        String str = this.roadName;
        // Example: a null name, occurrences 2 and index 3 give (0*31+2)*31+3 = 65.
        return ((((str != null ? str.hashCode() : 0) * 31) + this.occurrences) * 31) + this.index;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RoadNameWithOccurrencesAndIndex(name=");
        sb.append(this.roadName);
        sb.append(", occurrences=");
        sb.append(this.occurrences);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(")");
        return sb.toString();
    }

    public final int occurrences;

    public final String roadName;

    public final int index;

}
