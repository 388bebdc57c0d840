/*
 * Fills a Google Maps info window with a freshly inflated view showing the marker's title;
 * getInfoWindow returns null, so the map keeps its default frame around this content.
 */
package app.map.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.vtrafic.app.R;

public class MeldenInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

	public Context context;
	
	public MeldenInfoWindowAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getInfoContents(Marker marker) {
		LayoutInflater inflater = (LayoutInflater) context
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = inflater.inflate(R.layout.view_melden_infowindow, null);

		// The title view is found through com.parse.R.id.title, so the layout must contain a view
		// with that id.
		TextView tvTitle = (TextView)v.findViewById(com.parse.R.id.title);

		tvTitle.setText(marker.getTitle());
		
		return v;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		
		return null;
	}

}
