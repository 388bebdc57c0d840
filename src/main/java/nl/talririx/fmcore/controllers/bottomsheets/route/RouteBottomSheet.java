/*
 * Bottom sheet shown during an active route that offers stopping the route, opening alternative
 * routes and toggling ETA sharing. init fetches the route service and the ETA-sharing object, then
 * reads the active RouteAnalyzer; without one, no listener is wired and the sheet only shows its
 * layout. With a route, the destination lookup fills the title and subtitle and wires the
 * alternative-routes button, while the share, stop, close and staff long-press handlers are wired
 * directly. Every handler ends by dismissing the sheet. ETA state is kept on the EtaSharingView
 * object, not on the sheet, so the label chosen when the sheet opens reflects what the share
 * button last set there.
 */
package nl.talririx.fmcore.controllers.bottomsheets.route;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.vtrafic.app.R;

import app.config.AppConfig;
import app.utils.AppUtils;
import app.cache.destination.DestinationRepository;
import app.model.enums.DestinationGroup;
import app.navigation.routeparts.RouteAnalyzer;
import app.navigation.directions.NavigationController;
import app.route.RouteService;
import app.eta.sharing.EtaSharingView;
import app.eta.sharing.EtaRequest;
import app.route2.RouteServiceImpl;
import app.alerts.AppVariant;

import java.util.HashMap;

import nl.talririx.controllers.activities.route.RouteActivity;
import nl.talririx.fmcore.controllers.bottomsheets.base.BaseBottomSheet;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.enums.EtaStatusEnum;

import io.socket.client.Socket;

/**
 * Dialoog die te zien is bij een actieve route
 *
 * De bottom sheet bevat drie knoppen:
 * 1. stop route: die zorgt ervoor dat de navigatie en de routeservice gestopt worden
 * 2. Alternatieve routes: tabblad Alternatieve routes in de route activity wordt getoond
 * 3. E.T.A. delen: het delen van de E.T.A. wordt aan- of uitgezet
 */
public class RouteBottomSheet extends BaseBottomSheet {

   @Override
   public int getLayoutResourceId() {
      return R.layout.bottom_sheet_route;
   }

   public RouteService routeService;

   public EtaSharingView etaSharing;

   @Override
   public void init(View v) {
      // Both lookups take the view's context; the fields keep the results so the click lambdas
      // below can reach them after init returns.
      routeService = RouteServiceImpl.Companion.getInstance(v.getContext());
      DestinationRepository repo = new DestinationRepository(v.getContext());

      etaSharing = EtaSharingView.Companion.getInstance(v.getContext());

      TextView txtTitle = v.findViewById(R.id.txtTitle);
      TextView txtSubtitle = v.findViewById(R.id.txtSubtitle);

      Button btnStop = v.findViewById(R.id.btnStop);
      TextView btnAltRoutes = v.findViewById(R.id.btnAltRoutes);
      final NightmodeTextView btnShareETA = v.findViewById(R.id.btnShareEta);
      TextView btnClose = v.findViewById(R.id.btnClose);

      // Null means no route is active; everything below, the close button included, is wired only
      // inside this branch.
      RouteAnalyzer analyzer = routeService.getActiveRoute();

      if (analyzer != null) {
         // When the lookup hands back null for analyzer.index, a temporary Destination is built
         // from the route's end address and, if present, its end location, so the title logic and
         // the alt-routes intent always get a non-null destination.
         repo.findDestinationByID(analyzer.index, destination -> {
            if (destination == null) {
               destination = new Destination();
               destination.setLocationName(analyzer.route.getEndAddress());
               if (analyzer.route.getEndLocation() != null) {
                  destination.setLocation(AppUtils.toLocation(analyzer.route.getEndLocation()));
               }
            }

            if (destination.getDestinationGroupEnum() == DestinationGroup.HOME.databaseEnum) {
               txtTitle.setText(getString(R.string.common_home));
            } else if (destination.getDestinationGroupEnum() == DestinationGroup.WORK.databaseEnum) {
               txtTitle.setText(getString(R.string.common_work));
            } else {
               txtTitle.setText(getString(R.string.route_current));
            }

            txtSubtitle.setText(destination.getLocationName());

            // The lambda parameter is reassigned above and so is not effectively final; this copy
            // is what lets the click lambda capture it.
            final Destination lambdaDestination = destination;
            btnAltRoutes.setOnClickListener(
                view -> {
                   Intent intent = new Intent(getContext(), RouteActivity.class);
                   // The Destination travels as an intent extra, so it has to be Parcelable or
                   // Serializable for putExtra to accept it.
                   intent.putExtra("mDestination", lambdaDestination);
                   intent.putExtra("mIsAltRoute", true);
                   startActivity(intent);

                   dismiss();
                });

            return null;
            });

         btnShareETA.setOnClickListener(
             clicked -> {
               // Toggle ETA sharing
               etaSharing.isSharing ^= true;
               // The clicked view is the share button itself; storing it on etaSharing lets the
               // branches below, and the EtaRequest built with etaSharing, update its label.
               View shareButton = clicked.findViewById(R.id.btnShareEta);
               etaSharing.shareEtaButton = (NightmodeTextView) shareButton;
               if (etaSharing.isSharing) {
                 // No ETA id yet means a first share: an EtaRequest runs through Anko's doAsync
                 // with the route id, the formatted arrival time, the end address and the last GPS
                 // point as target. An existing id means sharing resumes: the socket reconnects
                 // and the same id is shared again.
                 if (etaSharing.etaId == null) {
                   AppUtils.flurryEventNoParams("eta sharing - started");
                   etaSharing.shareEtaButton.setText(clicked.getResources().getText(R.string.share_eta_active));
                   RouteAnalyzer activeRoute = RouteServiceImpl.Companion.getInstance(etaSharing.context).getActiveRoute();
                   if (activeRoute != null) {
                     String routeId = activeRoute.getRoute().getId();
                     String etaText = activeRoute.formatArrivalDateTime();
                     String endAddress = activeRoute.getEndAddress();
                     // CollectionsKt.last throws NoSuchElementException on an empty list, so the
                     // active route must carry at least one GPS point here.
                     LatLng endPosition = kotlin.collections.CollectionsKt.last(activeRoute.getGpsPath());
                     org.jetbrains.anko.AsyncKt.doAsync(etaSharing,  null, 
                         new EtaRequest(etaSharing, endPosition, routeId, endAddress, etaText, clicked));
                   }
                 } else {
                   HashMap<String, String> params = new HashMap<>();
                   params.put("Sharing state", EtaStatusEnum.DRIVING.getDescription());
                   AppUtils.flurryEvent("eta sharing - changed sharing state", params);
                   etaSharing.shareEtaButton.setText(clicked.getResources().getText(R.string.share_eta_active));
                   // The stop handler sets this socket to null, in which case only shareEta runs.
                   Socket subscription = etaSharing.socketManager.socket;
                   if (subscription != null) {
                     subscription.connect();
                   }
                   String activeEtaId = etaSharing.etaId;
                   if (activeEtaId != null) {
                     etaSharing.shareEta(activeEtaId);
                   }
                 }
               } else {
                 // Turning sharing off only aborts on the socket and resets the label when an id
                 // exists; without one the flag flips back and nothing else changes.
                 String pendingEtaId = etaSharing.etaId;
                 if (pendingEtaId != null) {
                   etaSharing.socketManager.disconnectFromSocketAndEmitStatus(pendingEtaId, EtaStatusEnum.ABORTED);
                   etaSharing.shareEtaButton.setText(clicked.getResources().getText(R.string.share_eta));
                 }
               }

               dismiss();
             });
         

         // This writes the analyzer's end address; the lookup callback above writes the
         // destination's location name, and whichever of the two runs last decides what stays
         // shown.
         txtSubtitle.setText(analyzer.getEndAddress());

         // Active sharing shows the warning color through NightmodeTextView.overrideTextColor;
         // assigning a field does not redraw a view, hence the invalidate() call, while the
         // inactive state sets the plain text color instead.
         if (etaSharing.isSharing) {
           btnShareETA.setText(getString(R.string.share_eta_active));
           btnShareETA.overrideTextColor = getResources().getColor(R.color.warning_color);
           btnShareETA.invalidate();
         } else {
           btnShareETA.setText(getString(R.string.share_eta));
           btnShareETA.setTextColor(getResources().getColor(R.color.primaryColorFix));
         }

         // Order on stop: stop the route, pause navigation, abort a live share, then clear the
         // ETA id and the socket so the next route starts sharing with no old state.
         btnStop.setOnClickListener(
             view -> {
               routeService.notifyRouteListeners(1);
               AppConfig.getRouteManager(routeService.context).pause();
               if (etaSharing.isSharing) {
                 etaSharing.setSharingStatus(EtaStatusEnum.ABORTED);
               }

               etaSharing.etaId = null;
               etaSharing.socketManager.socket = null;

               dismiss();
             });
         btnClose.setOnClickListener(clicked -> dismiss());

         // Staff-only long press on the title: when the navigation controller reports being off
         // route it calls start, otherwise finish, then shows a toast and dismisses. Returning
         // false leaves the long press unconsumed.
         if (AppVariant.isStaffMember(v.getContext())) {
            txtTitle.setOnLongClickListener(titleView -> {

               NavigationController navigationController = AppConfig.getRouteManager(titleView.getContext());
               if(navigationController.isOffRoute()){
                  navigationController.start();
                  Toast.makeText(titleView.getContext(), "Demo route stopped", Toast.LENGTH_LONG).show();
               } else {
                  navigationController.finish();
                  Toast.makeText(titleView.getContext(), "Demo route started", Toast.LENGTH_LONG).show();
               }

               dismiss();

               return false;
            });
         }
      }
   }
}
