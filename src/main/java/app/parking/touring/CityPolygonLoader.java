/*
 * Loads the city areas from a raw resource, parses them and adds each Polygon among them to the
 * select-location fragment in the given fill and stroke colours. It runs as the body of an Anko
 * async block. Failures while reading or parsing the text are logged and draw nothing. Failures
 * when opening the resource, closing the stream or walking the array are rethrown unchanged
 * through sneakyThrow. The GoogleMap passed to the constructor is not kept.
 */
package app.parking.touring;

import android.content.Context;
import android.text.TextUtils;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Polygon;
import com.google.android.gms.maps.GoogleMap;
import com.vtrafic.app.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import app.log.LogUtil;
import nl.talririx.controllers.fragments.parking.touring.Parking4411SelectParkingLocationFragment;

import org.json.JSONArray;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CityPolygonLoader extends Lambda<Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<GoogleMap>, Unit> {
  public final Context context;
  public final int fillColor;
  public final int strokeColor;
  public final Parking4411SelectParkingLocationFragment fragment;

  public CityPolygonLoader(Context context, int fill, int stroke, GoogleMap googleMap, Parking4411SelectParkingLocationFragment parking4411SelectParkingLocationFragment) {
    super(1);
    this.context = context;
    this.fillColor = fill;
    this.strokeColor = stroke;
    this.fragment = parking4411SelectParkingLocationFragment;
  }

  @Override
  public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<GoogleMap> ankoContext) {
    try {
      if (ankoContext == null) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
      }
      Context context2 = this.context;
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context2, "context");
      // The city areas are stored as a gzipped JSON array of GeoJSON objects.
      InputStream inputStream = context2.getResources().openRawResource(R.raw.parking_4411_cities);
      GZIPInputStream gZIPInputStream = new GZIPInputStream(inputStream);
      JSONArray jSONArray;
      try {
        // The bytes are decoded as UTF-8, and readLine drops the line breaks, so the lines are
        // joined without them.
        InputStreamReader inputStreamReader = new InputStreamReader(gZIPInputStream, "UTF-8");
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder();
        while (true) {
          String line = bufferedReader.readLine();
          if (line == null) {
            break;
          }
          sb.append(line);
        }
        String json = sb.toString();
        // Empty text yields null, so no polygons are added rather than JSONArray throwing.
        jSONArray = !TextUtils.isEmpty(json) ? new JSONArray(json) : null;
      } catch (Exception e) {
        LogUtil.logError("Exception while parsing JSONArray: " + e.getMessage());
        jSONArray = null;
      } finally {
        // Closing the gzip stream also closes the resource stream it wraps, on success and on
        // failure alike.
        gZIPInputStream.close();
      }
      if (jSONArray != null) {
        int i = 0;
        // The loop runs i from 0 to length inclusive. Three elements give length 2 and indices 0,
        // 1 and 2, while an empty array gives -1 and skips the loop.
        int length = jSONArray.length() - 1;
        if (length >= 0) {
          while (true) {
            GeoJSONObject parse = com.cocoahero.android.geojson.GeoJSON.parse(jSONArray.getJSONObject(i));
            // Any parsed object that is not a Polygon is skipped.
            if (!(parse instanceof Polygon)) {
              parse = null;
            }
            Polygon polygon = (Polygon) parse;
            if (polygon != null) {
              Parking4411SelectParkingLocationFragment.addPolygon(this.fragment, polygon, this.fillColor, this.strokeColor);
            }
            if (i == length) {
              break;
            }
            i++;
          }
        }
      }
      return Unit.INSTANCE;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions from the reader and JSON parsing unchanged.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable is thrown as-is. The return type
    // only lets the caller write throw.
    throw (T) thrown;
  }
}
