/*
 * Shows location-based alert (LBA) points as map symbols and finds the LBA point behind a tapped
 * symbol. start subscribes to LBA list updates and drive-state changes and registers a
 * SharedPreferences listener. Each of these sources calls updateLBAIconsOnMap. While the user is
 * not driving, that method builds features off the UI thread from a copy of lbaList and posts them
 * back through LbaFeatureCollectionUpdater; while driving, it empties the layer. Pin images are
 * added to the style under each LBA's image id string, the same string passed to createFeature,
 * both on attach and whenever the list changes. stop undoes what start registered, so each start
 * should be followed by a stop.
 */
package app.overlays.lba;

import rx.Subscription;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import app.alerts.AppPreferences;
import app.alerts.LbaUtilKt;
import app.alerts.PreferenceKeys;
import app.purchase.ProAccess;
import app.eventbus.Subscriptions;
import app.map.overlay.SymbolMapOverlay;
import app.state.DriveSession;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import nl.talririx.fmcore.models.data.map.objects.FMMapPin;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;
import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.data.lba.geometry.LBAGeometry;
import nl.talririx.models.data.lba.geometry.LBAPoint;
import nl.talririx.models.data.map.payloads.FMMapPinLBAPayload;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.models.enums.LBADisplayType;
import nl.talririx.models.enums.LBAImageType;
import nl.talririx.models.eventbuses.LBABus;
import nl.talririx.services.lba.LBAImageRepository;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LbaMapOverlay extends SymbolMapOverlay implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Context context;

    public final Subscriptions subscriptions;

    /**
     * Holds the latest LBAs from LBABus and is shared by the bus callback, the background builder,
     * image registration and tap lookup.
     */
    public final java.util.List<nl.talririx.models.data.lba.LBA> lbaList;

    public final LBAImageRepository lbaImageRepository;
    /**
     * Chooses between building features and clearing the layer. It is refreshed in the
     * constructor, in start and on every drive-state event.
     */
    public boolean isUserDriving;

    public final String layerId = "lba";
    public final int maxZoomLevel = 11;

    public LbaMapOverlay(final Context context) {
        super();
        this.context = context;
        subscriptions = new Subscriptions();
        // The synchronized wrapper makes single calls atomic. The clear-then-addAll replacement
        // and the background copy still lock the list explicitly, so no reader ever sees a
        // half-replaced list.
        lbaList = Collections.synchronizedList(new ArrayList<>());
        lbaImageRepository = LBAImageRepository.Companion.getInstance(this.context);
        isUserDriving = DriveSession.currentDriveState.isDriving();
    }

    // Gives classes outside the overlay hierarchy access to setBottomFeatureCollection
    public static final void applyFeatures(LbaMapOverlay overlay, FeatureCollection collection) {
        overlay.setBottomFeatureCollection(collection);
    }

    @Override
    public int getMaxZoomLevel() {
        return maxZoomLevel;
    }

    @Override
    public String getLayerId() {
        return layerId;
    }

    @Override
    public void attachTo(final Style style) {
        // Images come from whatever LBAs are known at attach time; later bus updates add images
        // again for the new list.
        super.attachTo(style);
        addLBAImagesToStyle(style);
    }

    @Override
    public void start() {
        isUserDriving = DriveSession.currentDriveState.isDriving();
        Subscriptions subscriptions = this.subscriptions;
        // Each published value replaces the whole list, so an empty list removes every LBA from
        // the map. Images are added before the rebuild is started, so they are in the style before
        // the features are posted.
        Subscription lbaSubscription = LBABus.INSTANCE.getBusLBAUpdated().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object value) {
                java.util.List list = (java.util.List) value;
                synchronized (lbaList) {
                    lbaList.clear();
                    lbaList.addAll(list);
                }
                Style style = LbaMapOverlay.this.style;
                // Without a style no images can be added, but the features are still rebuilt.
                if (style != null) {
                    addLBAImagesToStyle(style);
                }
                updateLBAIconsOnMap();
            }
        });
        // Kept so stop can unsubscribe. Calling start twice without stop leaves two subscriptions
        // to each bus.
        subscriptions.subscriptions.add(lbaSubscription);
        Subscriptions driveSubscriptions = this.subscriptions;
        Subscription driveStateSubscription = DriveStateBus.getBusDriveStateChanged().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object value) {
                DriveState state = (DriveState) value;
                isUserDriving = state.isDriving();
                updateLBAIconsOnMap();
            }
        });
        driveSubscriptions.subscriptions.add(driveStateSubscription);
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void stop() {
        subscriptions.unsubscribeAll();
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this);
    }

    // Builds the point features in the background while the user is not driving; otherwise clears the layer
    public final void updateLBAIconsOnMap() {
        if (!isUserDriving) {
            final class FeatureBuilderJob extends Lambda<Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<LbaMapOverlay>, Unit> {
                FeatureBuilderJob() {
                    super(1);
                }

                @Override
                public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<LbaMapOverlay> receiver) {
                    // Runs on a background thread. Copying lbaList under its lock lets the bus
                    // callback replace the list while this loop runs.
                    ArrayList<Feature> lbaFeatures = new ArrayList<>();
                    ArrayList<LBA> shownLbas = new ArrayList<>();
                    ArrayList<LBA> snapshot;
                    synchronized (lbaList) {
                        snapshot = new ArrayList<>(lbaList);
                    }
                    for (LBA lba : snapshot) {
                        // Informative and monitoring LBAs pass, all others only when ProAccess is active
                        boolean allowed = lba.getInformative()
                                || lba.getDisplayType() == LBADisplayType.MONITORING
                                || ProAccess.hasProAccess(context);
                        if (allowed && LbaUtilKt.isVisible(lba)) {
                            shownLbas.add(lba);
                        }
                    }
                    // Monitoring LBAs pass the filter but never produce symbols. Only LBAPoint
                    // geometries become features, each tagged with hashCode and lbaId so
                    // getFMMapPinForFeature can find the point again. For example, an LBA with id
                    // 7 and two points yields two features, both with lbaId 7.
                    for (LBA lba : shownLbas) {
                        if (lba.getDisplayType() != LBADisplayType.MONITORING) {
                            for (LBAGeometry geometry : lba.getGeometry()) {
                                if (geometry instanceof LBAPoint) {
                                    LBAPoint point = (LBAPoint) geometry;
                                    Feature feature = SymbolMapOverlay.createFeature(point.getLatitude(),
                                            point.getLongitude(), String.valueOf(lba.getImageId()));
                                    feature.addNumberProperty("hashCode", geometry.hashCode());
                                    feature.addNumberProperty("lbaId", lba.getId());
                                    lbaFeatures.add(feature);
                                }
                            }
                        }
                    }
                    // The finished list goes to the UI thread, where LbaFeatureCollectionUpdater
                    // replaces the layer's features.
                    org.jetbrains.anko.AsyncKt.uiThread(receiver, new LbaFeatureCollectionUpdater(LbaMapOverlay.this, lbaFeatures));
                    return Unit.INSTANCE;
                }
            }
            org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new FeatureBuilderJob());
        } else {
            // While driving, no features are built; the layer is emptied on the UI thread by
            // posting through the context.
            final class ClearFeaturesTask extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Context, Unit> {
                ClearFeaturesTask() {
                    super(1);
                }

                @Override
                public Unit invoke(Context receiver) {
                    FeatureCollection collection = FeatureCollection.fromFeatures(Collections.<Feature>emptyList());
                    LbaMapOverlay.this.setBottomFeatureCollection(collection);
                    return Unit.INSTANCE;
                }
            }
            org.jetbrains.anko.AsyncKt.runOnUiThread(context, new ClearFeaturesTask());
        }
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // Only the LBA visibility key and the pro-access preference key trigger a rebuild. Any
        // other key, including null, returns early.
        if (!Objects.equals(key, PreferenceKeys.LBA_VISIBILITY.key)) {
            AppPreference<Boolean> preference = AppPreferences.fmProActive;
            if (!Objects.equals(key, preference.getKey())) {
                return;
            }
        }
        updateLBAIconsOnMap();
    }

    // Features carry the hash code of the LBAPoint they were built from
    @Override
    public FMMapPin getFMMapPinForFeature(final Feature feature) {
        FMMapPin pin = null;
        // Reads the hashCode and lbaId properties that updateLBAIconsOnMap sets on every feature.
        int hashCode = feature.getNumberProperty("hashCode").intValue();
        // Searches every LBA, not just the shown ones, for the point with an equal hash in the
        // feature's LBA; no match gives null.
        for (LBA lba : lbaList) {
            LBAGeometry match = null;
            for (LBAGeometry geometry : lba.getGeometry()) {
                // A match needs both the LBA id and the point hash to agree, so equal hashes in
                // different LBAs don't collide.
                if (geometry instanceof LBAPoint && geometry.hashCode() == hashCode && lba.getId() == feature.getNumberProperty("lbaId").intValue()) {
                    match = geometry;
                    break;
                }
            }
            // The first LBA with a matching point ends the search.
            if (match != null) {
                LBAPoint point = match instanceof LBAPoint ? (LBAPoint) match : null;
                if (point != null) {
                    pin = new FMMapPin(new FMMapPinLBAPayload(context, point));
                }
                return pin;
            }
        }
        return pin;
    }

    /**
     * Registers one PIN drawable per LBA, named by its image id string, which is the icon name the
     * features use. LBAs for which the repository returns no drawable get no image.
     */
    public final void addLBAImagesToStyle(com.mapbox.mapboxsdk.maps.Style style) {
        for (LBA lba : lbaList) {
            Drawable drawable = lbaImageRepository.getDrawable(lba, LBAImageType.PIN);
            if (drawable != null) {
                style.addImage(String.valueOf(lba.getImageId()), drawable);
            }
        }
    }
}
