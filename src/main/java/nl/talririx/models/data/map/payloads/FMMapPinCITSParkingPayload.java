package nl.talririx.models.data.map.payloads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;

import app.navigation.marker.MapMarker;

import nl.talririx.fmcore.data.model.reports.BaseReportType;
import nl.talririx.fmcore.models.data.cits.CitsParking;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\bX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0014\u0010\r\u001a\u00020\u000eX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u0014\u0010\u0011\u001a\u00020\bX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\nR\u0016\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0016\u00a8\u0006\u0017"},
        d2 = {"Lnl/talririx/models/data/map/payloads/FMMapPinCITSParkingPayload;", "Lnl/talririx/fmcore/interfaces/payload/FMMapPinPayload;", "context", "Landroid/content/Context;", "citsParking", "Lnl/talririx/fmcore/models/data/cits/CitsParking;", "(Landroid/content/Context;Lnl/talririx/fmcore/models/data/cits/CitsParking;)V", "anchor", "", "getAnchor", "()Ljava/lang/String;", "getCitsParking", "()Lnl/talririx/fmcore/models/data/cits/CitsParking;", "image", "Landroid/graphics/Bitmap;", "getImage", "()Landroid/graphics/Bitmap;", "imageId", "getImageId", "location", "Landroid/location/Location;", "getLocation", "()Landroid/location/Location;", "app_prodVTrafficRelease"},
        mv = {1, 1, 16}
)
public final class FMMapPinCITSParkingPayload implements MapMarker {
    public final Bitmap image;
    public final String imageId;
    public final Location location;
    public final String anchor;
    public final CitsParking citsParking;

    @Override
    public Bitmap getImage() {
        return this.image;
    }

    @Override
    public String getImageId() {
        return this.imageId;
    }

    @Override
    public String getAnchor() {
        return this.anchor;
    }

    @Override
    public Location getLocation() {
        return this.location;
    }

    public final CitsParking getCitsParking() {
        return this.citsParking;
    }

    public FMMapPinCITSParkingPayload(Context context, CitsParking citsParking) {
        super();
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (citsParking == null) {
            Intrinsics.checkNotNullParameter(null, "citsParking");
            throw null;
        }
        this.citsParking = citsParking;
        this.location = this.citsParking.getLocation();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), this.citsParking.getPinImage());
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "BitmapFactory.decodeReso\u2026es, citsParking.pinImage)");
        this.image = bitmap;
        BaseReportType reportType = this.citsParking.getReportType();
        String name;
        if (reportType == null || (name = reportType.name()) == null) {
            name = "";
        }
        this.imageId = name;
        this.anchor = "";
    }
}
