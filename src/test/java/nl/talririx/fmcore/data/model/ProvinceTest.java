package nl.talririx.fmcore.data.model;

import static app.location.GpsFix.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.cocoahero.android.geojson.Feature;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Region detection: a province from a GeoJSON feature tells which locations lie inside it. */
@RunWith(RobolectricTestRunner.class)
public class ProvinceTest {

    @Test
    public void locationInsideOutlineAndOutsideHoleIsInside() throws Exception {
        // A square from (52,5) to (53,6) with a hole from (52.4,5.4) to (52.6,5.6); GeoJSON is lng,lat.
        String json = "{\"type\":\"Feature\",\"properties\":{\"code\":\"UT\",\"name\":\"Utrecht\"},"
                + "\"geometry\":{\"type\":\"Polygon\",\"coordinates\":["
                + "[[5,52],[6,52],[6,53],[5,53],[5,52]],"
                + "[[5.4,52.4],[5.6,52.4],[5.6,52.6],[5.4,52.6],[5.4,52.4]]]}}";
        Province province = new Province(new Feature(new JSONObject(json)));

        assertEquals("UT", province.getCode());
        assertTrue(province.isLocationInside(at(52.2, 5.2)));
        assertFalse(province.isLocationInside(at(52.5, 5.5)));
        assertFalse(province.isLocationInside(at(54.0, 5.5)));
    }
}
