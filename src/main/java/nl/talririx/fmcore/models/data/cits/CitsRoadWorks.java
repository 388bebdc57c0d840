/*
 * Turns an SDK road-works event into a report shown as an incident, using fixed road-works icons,
 * pin and orange colour. All event data is handled by the base CitsBaseReport constructor. Every
 * getter returns one of the constant instance fields, so the appearance is the same for every
 * road-works item.
 */
package nl.talririx.fmcore.models.data.cits;

import android.content.Context;

import landeto.cits.sdk.core.model.response.RoadWorks;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.data.model.reports.BaseReportType;

public final class CitsRoadWorks extends CitsBaseReport {
    public final int smallIcon = R.drawable.ic_road_works_symbol;
    public final int largeIcon = R.drawable.ic_road_works;
    /**
     * Road works are classed as an incident rather than given a type of their own.
     */
    public final BaseReportType reportType = BaseReportType.INCIDENT;
    public final int pinImage = R.drawable.pin_wegwerkzaamheden;
    public final int reportColor = R.color.orange;

    @Override
    public int getSmallIcon() {
        return this.smallIcon;
    }

    @Override
    public int getLargeIcon() {
        return this.largeIcon;
    }

    @Override
    public BaseReportType getReportType() {
        return this.reportType;
    }

    @Override
    public int getPinImage() {
        return this.pinImage;
    }

    @Override
    public int getReportColor() {
        return this.reportColor;
    }

    @Override
    public String getShortDescription(Context context) {
        return "";
    }

    public CitsRoadWorks(RoadWorks roadWorks) {
        super(roadWorks);
    }
}
