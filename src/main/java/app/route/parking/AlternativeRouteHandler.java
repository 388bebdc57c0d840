/*
 * Receives the result of the alternative route calculation started by KennedyTunnelLfkHandler and
 * decides whether to keep it as the fragment's LFK route. It compares the alternative's duration
 * with the tunnel route held in the route field. It stores the alternative and the voucher
 * direction on the owner's fragment only when the extra time is at most twenty minutes. Each
 * outcome is logged when the extraLfkVouchers preference is on.
 */
package app.route.parking;

import app.util.logging.LogHelper;
import app.navigation.routeparts.RouteAnalyzer;
import app.alert.PreferenceKeys;

import java.util.concurrent.TimeUnit;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.models.data.lfk.LFKAvailableVoucherResponse;

import kotlin.jvm.internal.Lambda;

public final class AlternativeRouteHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<RouteAnalyzer, kotlin.Unit> {
    public final KennedyTunnelLfkHandler owner;
    public final LFKAvailableVoucherResponse voucher;
    public final RouteAnalyzer route;

    public AlternativeRouteHandler(KennedyTunnelLfkHandler owner, RouteAnalyzer route, LFKAvailableVoucherResponse voucher) {
        super(1);
        this.owner = owner;
        this.route = route;
        this.voucher = voucher;
    }

    @Override
    public kotlin.Unit invoke(RouteAnalyzer route) {
        if (route != null) {
            // The offset is positive when the alternative is slower, and a faster alternative
            // gives a negative offset that always passes. Example: 3000 s against 2000 s gives
            // 1000 s, which is within the 1200 s limit.
            long offsetInSeconds = route.getDurationInSeconds() - this.route.getDurationInSeconds();
            int thresholdInSeconds = 20 * 60;
            if (offsetInSeconds <= thresholdInSeconds) {
                owner.fragment.routeLFK = route;
                owner.fragment.routeLFKDirection = voucher.getDirection();
                if (PreferenceKeys.extraLfkVouchers.isEnabled(owner.context)) {
                    // toMinutes truncates, so an offset of 1000 s is logged as 16 mins.
                    LogHelper.LFK_LOGGER.info("[LFK] Found an alternative route, inside threshold (" + TimeUnit.SECONDS.toMinutes(offsetInSeconds) + "mins)");
                }
            } else {
                if (PreferenceKeys.extraLfkVouchers.isEnabled(owner.context)) {
                    LogHelper.LFK_LOGGER.info("[LFK] Found alternative route, but it's outside time threshold (" + TimeUnit.SECONDS.toMinutes(offsetInSeconds) + "mins)");
                }
            }


        } else {
            if (PreferenceKeys.extraLfkVouchers.isEnabled(owner.context)) {
                LogHelper.LFK_LOGGER.info("[LFK] No valid route found for LFK tunnel");
            }
        }
        // Runs on all three paths (accepted, rejected, null route), so the fragment learns the
        // check finished whether or not a route was stored.
        RouteSelectFragment.setLFKVoucherCheckReady(owner.fragment, true);
        return kotlin.Unit.INSTANCE;
    }
}
