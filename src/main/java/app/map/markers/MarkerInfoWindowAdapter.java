/*
 * Builds a custom info window from a marker's title and snippet, inflating the layout with the
 * owning MapController's context.
 */
package app.map.markers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.vtrafic.app.R;

public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public final MapController owner;

    public MarkerInfoWindowAdapter(MapController mapController) {
        this.owner = mapController;
    }

    @Override
    public View getInfoWindow(Marker marker)
    {
        // Returning null for an untitled marker lets the map fall back to its default handling.
        if(!TextUtils.isEmpty(marker.getTitle()))
        {
            // owner.context must be set before any titled marker's window is shown.
            LayoutInflater inflater = LayoutInflater.from(this.owner.context);
            final View view = inflater.inflate(R.layout.view_info_window, null);

            TextView title = (TextView) view.findViewById(com.parse.R.id.title);
            title.setText(marker.getTitle());

            // The subtitle is made visible only when a snippet exists.
            if (!TextUtils.isEmpty(marker.getSnippet())) {
                TextView subTitle = (TextView) view.findViewById(R.id.subtitle);
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(marker.getSnippet());
            }
            return view;
        }
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Null keeps the map's default contents.
        return null;
    }

}
