package app.places.autocomplete;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import nl.talririx.fmcore.models.data.destinations.Destination;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata(d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001a\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\nH\u0002J\u001e\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00150\u00142\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\nH\u0002J \u0010\u0016\u001a\n\u0012\u0004\u0012\u00020\u0015\u0018\u00010\u00142\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\nH\u0002J\u0010\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0010\u001a\u00020\u0011H\u0002J0\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\n2\u0018\u0010\u001b\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00150\u0014\u0012\u0004\u0012\u00020\u001a0\u001cR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0R\u0016\u0010\u000b\u001a\n \r*\u0004\u0018\u00010\f0\fX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d", d2 = {"Lnl/talririx/fmcore/managers/autocomplete/PlacesAutocompleteManager;", "", "()V", "BACKUP_MAX_SEARCH_RESULTS", "", "SEARCH_DELAY_MS", "", "handler", "Landroid/os/Handler;", "lastInput", "", "logger", "Lorg/slf4j/Logger;", "kotlin.jvm.PlatformType", "callAutocompleteAPI", "Lorg/json/JSONArray;", "context", "Landroid/content/Context;", "input", "getBackupGeocoderResult", "", "Lnl/talririx/fmcore/models/data/destinations/Destination;", "getCustomGeocodingResult", "getGeocoder", "Landroid/location/Geocoder;", "startAutocomplete", "", "callback", "Lkotlin/Function1;", "fmcore_release"}, mv = {1, 1, 16})
public final class PlacesAutocompleteManager {
    public static final PlacesAutocompleteManager INSTANCE = new PlacesAutocompleteManager();
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static String lastInput;
    public static final Logger logger = LoggerFactory.getLogger("log");

    public final void startAutocomplete(Context context, String input, Function1<? super List<Destination>, Unit> callback) {
        handler.removeCallbacksAndMessages(null);
        lastInput = input;
        if (input.length() < 3) {
            callback.invoke(java.util.Collections.<Destination>emptyList());
        } else {
            handler.postDelayed(new SearchTask(context, input, callback), 500);
        }
    }
}
