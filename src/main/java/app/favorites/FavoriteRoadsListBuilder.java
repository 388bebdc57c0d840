/*
 * Builds the rows of the favourite roads list from the reports it is given, appending them to a
 * list it was handed. With no reports it adds one empty-state row; otherwise it adds grouped
 * report rows, may add ad banners, then adds the footer row. It also stores the report count on
 * the fragment and posts the matching screen state to the main thread. The open action it hands to
 * the footer row reaches back through this builder to the fragment.
 */
package app.favorites;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.List;

import app.alert.DimensionUtils;
import app.purchase.ProAccess;
import app.roads.RoadList;
import nl.talririx.controllers.fragments.favorites.FavoriteRoadsFragment;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.models.data.configuration.CompactReportConfiguration;
import nl.talririx.models.enums.CompactReportScreens;
import nl.talririx.models.listitems.ad.AdBannerListItem;
import nl.talririx.models.listitems.favoriteroad.FavoriteRoadDisplayListItem;
import nl.talririx.models.listitems.favoriteroad.FavoriteRoadNoItemsListItem;
import nl.talririx.models.listitems.reports.CompactReportHeaderListItem;
import nl.talririx.models.listitems.reports.CompactReportListItem;
import nl.talririx.models.listitems.spacer.SpacerListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteRoadsListBuilder extends Lambda<Unit> implements Function2<Boolean, List<? extends BaseReport>, Unit> {
    /**
     * The output list; every row this builder makes is appended to it or inserted into it, and
     * nothing is cleared first.
     */
    public final ArrayList $this_createUpdateHandler;
    public final RoadList favoriteRoadsBE;
    public final RoadList favoriteRoadsNL;
    public final FavoriteRoadsFragment.LoadFavoritesAction updateHandler;

    public FavoriteRoadsListBuilder(FavoriteRoadsFragment.LoadFavoritesAction updateHandler, ArrayList arrayList, RoadList favoriteRoadsNL, RoadList favoriteRoadsBE) {
        super(2);
        this.updateHandler = updateHandler;
        this.$this_createUpdateHandler = arrayList;
        this.favoriteRoadsNL = favoriteRoadsNL;
        this.favoriteRoadsBE = favoriteRoadsBE;
    }

    @Override
    public Unit invoke(Boolean bool, List<? extends BaseReport> list) {
        // Unboxes the flag and hands off to the typed overload, so both entry points build the
        // same rows.
        return invoke(bool.booleanValue(), (List<BaseReport>) list);
    }

    public final Unit invoke(boolean hasReports, List<BaseReport> list) {
        if (list != null) {
            // When the flag is false the reports are not read at all, even if the list holds some;
            // only the no-items row is added and the count becomes 0.
            if (!hasReports) {
                this.$this_createUpdateHandler.add(new FavoriteRoadNoItemsListItem(this.favoriteRoadsNL, this.favoriteRoadsBE));
                // The state change is posted to the main looper so it runs on the main thread,
                // after this call returns.
                new Handler(Looper.getMainLooper()).post(() -> FavoriteRoadsFragment.setCurrentStateFor(this.updateHandler.fragment, FavoriteRoadsFragment.State.NO_REPORTS));
                this.updateHandler.fragment.reportCount = 0;
            } else {
                BaseReport previousReport = null;
                int i = 0;
                // A new group starts only when the road differs from the last header's road, so
                // only neighbouring reports share a header. Roads A, A, B give spacer, header A at
                // 0, two rows, spacer, header B at 2, one row.
                for (BaseReport report : list) {
                    if (!Intrinsics.areEqual(previousReport != null ? previousReport.getRoad() : null, report.getRoad())) {
                        this.$this_createUpdateHandler.add(new SpacerListItem(DimensionUtils.dpToPx(24)));
                        ArrayList arrayList = this.$this_createUpdateHandler;
                        String smallRoad = report.getSmallRoad();
                        if (smallRoad == null) {
                            // Reports without a small road name get the localized unknown-road
                            // label as their header title.
                            smallRoad = this.updateHandler.fragment.getString(R.string.unknown_road);
                        }
                        // The second argument is the index in the input list of the first report
                        // under this header.
                        arrayList.add(new CompactReportHeaderListItem(smallRoad, i));
                        previousReport = report;
                    }
                    this.$this_createUpdateHandler.add(new CompactReportListItem(CompactReportConfiguration.Companion.createFromReport(report, CompactReportScreens.TRAFFIC, true), report, false, false, 12, null));
                    i++;
                }
                Context context = this.updateHandler.fragment.getContext();
                if (context != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    // Banners are added only when there is a context and the trial has expired.
                    if (ProAccess.isTrialExpired(context)) {
                        if (this.$this_createUpdateHandler.size() >= 2) {
                            this.$this_createUpdateHandler.add(!(this.$this_createUpdateHandler.get(2) instanceof SpacerListItem) || !(this.$this_createUpdateHandler.get(2) instanceof CompactReportHeaderListItem) ? 3 : 2, new AdBannerListItem(false, this.updateHandler.fragment.getUserVisibleHint() && this.updateHandler.fragment.parentIsVisible));
                        }
                        if (this.$this_createUpdateHandler.size() >= 8) {
                            // The second banner lands after a header: if row 7 is a spacer or
                            // header it goes in at index 9, otherwise at 8.
                            this.$this_createUpdateHandler.add(this.$this_createUpdateHandler.get(7) instanceof SpacerListItem || this.$this_createUpdateHandler.get(7) instanceof CompactReportHeaderListItem ? 9 : 8, new AdBannerListItem(true, this.updateHandler.fragment.getUserVisibleHint() && this.updateHandler.fragment.parentIsVisible));
                        }
                    }
                }
                // The footer spacer and favourite roads row are added after all report rows and
                // banners, so they always end the list.
                this.$this_createUpdateHandler.add(new SpacerListItem(DimensionUtils.dpToPx(40)));
                this.$this_createUpdateHandler.add(new FavoriteRoadDisplayListItem(this.favoriteRoadsNL, this.favoriteRoadsBE, new FavoriteRoadsOpenAction(this)));
                // Counts the input reports, not the rows built, so headers, spacers and banners
                // are left out.
                this.updateHandler.fragment.reportCount = list.size();
                new Handler(Looper.getMainLooper()).post(() -> this.updateHandler.fragment.setCurrentState(FavoriteRoadsFragment.State.REPORTS_SHOWN));
            }
        } else {
            // A null list makes checkNotNullParameter throw, so no rows are built.
            Intrinsics.checkNotNullParameter(null, "sortedList");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
