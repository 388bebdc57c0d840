/*
 * Wraps another TileProvider so that a tile is assembled from the wrapped provider's tiles one
 * zoom level deeper. The children are drawn as quadrants onto one canvas and re-encoded with
 * ColorUtils.toByteArray. When every child is NO_TILE, it falls back to the wrapped provider's own
 * tile at the requested zoom.
 */
package app.map.tiles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import app.alerts.ColorUtils;

// Builds a 512px tile from the four tiles of the next zoom level.
public class ZoomTileProvider implements TileProvider {

    /**
     * One default Paint is shared by every call to draw the quadrants.
     */
    public Paint paint = new Paint();
    public TileProvider tileProvider;

    public ZoomTileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
    }


    @Override
    public Tile getTile(int x, int y, int zoom) {
        boolean found = false;

        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);

        // Child coordinates double the parent's: tile (3,5) at zoom 10 is covered by (6,10),
        // (6,11), (7,10) and (7,11) at zoom 11.
        int newX = x * 2;
        int newY = y * 2;

        Tile tile1 = tileProvider.getTile(newX, newY, zoom + 1);
        Tile tile2 = tileProvider.getTile(newX, newY + 1, zoom + 1);
        Tile tile3 = tileProvider.getTile(newX + 1, newY, zoom + 1);
        Tile tile4 = tileProvider.getTile(newX + 1, newY + 1, zoom + 1);
        // A null child means the tile cannot be provided yet. The whole tile is then reported as
        // null instead of being drawn partially, and the bitmap is recycled first to free its
        // memory.
        if (tile1 == null || tile2 == null || tile3 == null || tile4 == null) {
            bitmap.recycle();
            return null;
        }

        if (tile1 != NO_TILE || tile2 != NO_TILE || tile3 != NO_TILE || tile4 != NO_TILE) {
            found = true;
        }

        // Each child fills a 256px quadrant: the y+1 children go in the lower half and the x+1
        // children in the right half.
        if (tile1 != NO_TILE) {
            Bitmap tileBitmap = BitmapFactory.decodeByteArray(tile1.data, 0, tile1.data.length);
            canvas.drawBitmap(tileBitmap, 0, 0, paint);
            tileBitmap.recycle();
        }
        if (tile2 != NO_TILE) {
            Bitmap tileBitmap = BitmapFactory.decodeByteArray(tile2.data, 0, tile2.data.length);
            canvas.drawBitmap(tileBitmap, 0, 256, paint);
            tileBitmap.recycle();
        }
        if (tile3 != NO_TILE) {
            Bitmap tileBitmap = BitmapFactory.decodeByteArray(tile3.data, 0, tile3.data.length);
            canvas.drawBitmap(tileBitmap, 256, 0, paint);
            tileBitmap.recycle();
        }
        if (tile4 != NO_TILE) {
            Bitmap tileBitmap = BitmapFactory.decodeByteArray(tile4.data, 0, tile4.data.length);
            canvas.drawBitmap(tileBitmap, 256, 256, paint);
            tileBitmap.recycle();
        }

        byte[] imageBytes = ColorUtils.toByteArray(bitmap);

        bitmap.recycle();

        // If all four children were NO_TILE, the encoded blank bitmap is discarded and the wrapped
        // provider's tile at the same zoom is returned.
        if (found)
            return new Tile(512, 512, imageBytes);

        return tileProvider.getTile(x, y, zoom);
    }
}
