/*
 * Lists where a rating comes from, each constant carrying its own text label.
 */
package app.report.rating;

public enum ReportSource {
    FM_ONE("fm-one"),
    NOTIFICATION("notification"),
    MAP("map"),
    DETAILS("detailsview"),
    DEFAULT("default"),
    SPEECH("speech");

    public final String label;

    ReportSource(String label) {
        this.label = label;
    }
}
