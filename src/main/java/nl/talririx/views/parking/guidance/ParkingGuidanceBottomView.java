package nl.talririx.views.parking.guidance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vtrafic.app.R;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import nl.talririx.views.nightmode.NightmodeLinearLayout;

@Metadata(
        d1 = {"\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0007\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u001b\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u0006\u0010\t\u001a\u00020\nJ0\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\r2\f\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f2\u0012\u0010\u0011\u001a\u000e\u0012\u0004\u0012\u00020\u0013\u0012\u0004\u0012\u00020\n0\u0012R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014"},
        d2 = {"Lnl/talririx/views/parking/guidance/ParkingGuidanceBottomView;", "Lnl/talririx/views/nightmode/NightmodeLinearLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "previousY", "", "hide", "", "show", "originalDestination", "Landroid/location/Location;", "parkingsTripAdvices", "", "Lbemobile/cits/sdk/core/model/response/parking/tripadvice/ParkingsTripAdvice;", "onParkingClickedCallback", "Lkotlin/Function1;", "Lnl/talririx/models/listitems/parking/ParkingDestinationListItem;", "app_prodVTrafficRelease"},
        mv = {1, 1, 16}
)
public final class ParkingGuidanceBottomView extends NightmodeLinearLayout {
    public HashMap _$_findViewCache;
    public float previousY;

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }


    public ParkingGuidanceBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.bottom_sheet_parking_destination, this);
        this.setVisibility(View.GONE);
    }

    public ParkingGuidanceBottomView(Context context, AttributeSet attrs, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs);
    }

    public ParkingGuidanceBottomView(Context context) {
        this(context, null, 2, null);
    }
}
