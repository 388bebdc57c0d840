/*
 * Supplies the map control buttons (follow, locate me, north up, zoom in, zoom out) with drawable
 * resource IDs from the app's R class, each getter returning one fixed constant.
 */
package app.map.controls;

import com.vtrafic.app.R;

import app.utils.MapControlIcons;

public final class MapControlIconProvider implements MapControlIcons {
    /**
     * Shared stateless instance; callers can use it instead of constructing their own.
     */
    public static final MapControlIconProvider instance = new MapControlIconProvider();

    @Override // app.utils.MapControlIcons
    public int getFollowIcon() {
        return R.drawable.follow;
    }

    @Override // app.utils.MapControlIcons
    public int getLocateMeIcon() {
        return R.drawable.locate_me;
    }

    @Override // app.utils.MapControlIcons
    public int getNorthUpIcon() {
        return R.drawable.northup;
    }

    @Override // app.utils.MapControlIcons
    public int getZoomInIcon() {
        return R.drawable.zoomin;
    }

    @Override // app.utils.MapControlIcons
    public int getZoomOutIcon() {
        return R.drawable.zoomout;
    }
}
