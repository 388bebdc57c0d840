/*
 * Renders a set of polylines into 512x512 map tiles. The constructor sets up the paints and
 * decides whether the input is drawn as one merged, single-colored line (line types 0 and 2) or as
 * the caller's separately colored segments. getTile builds a transparent bitmap, projects every
 * point through a TileProjection for the requested tile, draws an optional black border under the
 * colored lines and returns the bitmap bytes as a Tile. The paints are shared and changed while
 * drawing, so the drawing methods are synchronized on the provider.
 */
package app.map.tiles2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import app.alerts.ColorUtils;

import java.util.Collections;
import java.util.List;

import nl.talririx.models.data.points.DoublePoint;
import nl.talririx.models.data.tile.TileProjection;
import nl.talririx.models.enums.LineTypes;

public class PolylineTileProvider implements TileProvider {
    public static final int INACTIVE_COLOR = Color.parseColor("#c0c0c0");
    public static final int ROUTE_COLOR = Color.parseColor("#007fe8");
    /**
     * Black 10 px stroke drawn under the 7 px colored line; strokes are centered on the path, so
     * this leaves a 1.5 px black edge on each side ((10 - 7) / 2).
     */
    public final Paint borderPaint = new Paint();
    public final int lineType;
    /**
     * Every input point concatenated in list order; it is always the border's path, and for types
     * 0 and 2 it is also the only drawn segment, so the end of one polyline is joined to the start
     * of the next by a straight edge.
     */
    public final PolylineOptions mergedOptions;
    public final Paint linePaint = new Paint();
    public final List<PolylineOptions> segments;

    public PolylineTileProvider(List<PolylineOptions> lines, int lineType) {
        this.lineType = lineType;
        Paint paint = this.linePaint;
        paint.setStrokeWidth(7.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);
        Paint border = this.borderPaint;
        border.setStrokeWidth(10.0f);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setAntiAlias(true);
        border.setDither(true);
        this.borderPaint.setColor(Color.BLACK);
        this.mergedOptions = new PolylineOptions();
        for (PolylineOptions polylineOptions : lines) {
            this.mergedOptions.addAll(polylineOptions.getPoints());
        }
        int type = this.lineType;
        // Example: type 0 gives one ROUTE_COLOR line and type 2 one INACTIVE_COLOR line; any other
        // type keeps the caller's list as given, each PolylineOptions drawn in its own color.
        if (type == 0 || type == 2) {
            this.mergedOptions.color(lineType == 0 ? ROUTE_COLOR : INACTIVE_COLOR);
            this.segments = Collections.singletonList(this.mergedOptions);
        } else {
            this.segments = lines;
        }
    }

    /**
     * Converts each LatLng into tile pixels through tileProjection.latLngToPoint and links the
     * points in order; an empty list yields an empty Path and a single point only a moveTo.
     */
    public final Path buildPath(List<LatLng> list, TileProjection tileProjection, int x, int y) {
        Path path = new Path();
        boolean first = true;
        for (LatLng latLng : list) {
            DoublePoint doublePoint = new DoublePoint(x, y);
            tileProjection.latLngToPoint(latLng, doublePoint);
            if (first) {
                path.moveTo((float) doublePoint.getX(), (float) doublePoint.getY());
                first = false;
            } else {
                path.lineTo((float) doublePoint.getX(), (float) doublePoint.getY());
            }
        }
        return path;
    }

    public final synchronized void drawBorderPath(List<LatLng> list, Canvas canvas, TileProjection tileProjection, int x, int y) {
        canvas.drawPath(buildPath(list, tileProjection, x, y), this.borderPaint);
    }

    public final synchronized void drawColoredPath(List<LatLng> list, int color, Canvas canvas, TileProjection tileProjection, int x, int y) {
        Path path = buildPath(list, tileProjection, x, y);
        // For type 1 only, a segment whose color prints as either hex string is drawn in
        // ROUTE_COLOR instead; Integer.toHexString gives lowercase digits with no leading zeros,
        // so only fully opaque colors can match.
        if (1 == this.lineType && (Integer.toHexString(color).equals("ff33cc00") || Integer.toHexString(color).equals("ff000000"))) {
            color = ROUTE_COLOR;
        }
        this.linePaint.setColor(color);
        // Clears any color filter so the color set just above is drawn unchanged.
        this.linePaint.setColorFilter(null);
        canvas.drawPath(path, this.linePaint);
    }

    public final synchronized void drawLayers(Canvas canvas, TileProjection tileProjection, int x, int y, int zoom) {
        // Border goes first so the colored segments paint over its middle.
        if (LineTypes.hasBorder(this.lineType)) {
            drawBorderPath(this.mergedOptions.getPoints(), canvas, tileProjection, x, y);
        }
        for (PolylineOptions polylineOptions : this.segments) {
            drawColoredPath(polylineOptions.getPoints(), polylineOptions.getColor(), canvas, tileProjection, x, y);
        }
    }

    @Override // com.google.android.gms.maps.model.TileProvider
    public Tile getTile(int x, int y, int zoom) {
        TileProjection tileProjection = new TileProjection(512, x, y, zoom);
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        // Starts fully transparent so only the drawn lines cover the map underneath.
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 512, 512);
        drawLayers(canvas, tileProjection, x, y, zoom);
        byte[] bytes = ColorUtils.toByteArray(bitmap);
        // The bitmap is not needed once toByteArray has produced the bytes, so its pixel memory is
        // released before the Tile is returned.
        bitmap.recycle();
        return new Tile(512, 512, bytes);
    }
}
