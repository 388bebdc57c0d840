package app.places.autocomplete;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import app.config.AppConfig;
import app.log.LogExtensionsKt;
import app.model.enums.UserCountries;
import app.net.ServiceHttpClient;
import app.state.LocationHistory;
import app.state.RouteIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.data.destinations.Destination;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Metadata(d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "run"}, mv = {1, 1, 16})
public final class SearchTask implements Runnable {
    public final Context context;
    public final String input;
    public final Function1 callback;

    public SearchTask(Context context, String input, Function1 callback) {
        this.context = context;
        this.input = input;
        this.callback = callback;
    }

    public final void run() {
        org.jetbrains.anko.AsyncKt.doAsync(PlacesAutocompleteManager.INSTANCE,  null,  new AutocompleteJob());
    }

    // Rethrows a checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final class AutocompleteJob extends kotlin.jvm.internal.Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<PlacesAutocompleteManager>, Unit> {

        AutocompleteJob() {
            super(1);
        }

        public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<PlacesAutocompleteManager> receiver) {
            try {
                List<Destination> arrayList = null;
                JSONObject jsonObject = new org.json.JSONObject().put("suggest", input);
                jsonObject.put("country_code", UserCountries.getCountryCode(Integer.valueOf(RouteIds.currentId)));
                Location location = LocationHistory.lastLocation;
                if (location != null) {
                    jsonObject.put("latitude", location.getLatitude());
                    jsonObject.put("longitude", location.getLongitude());
                }
                String language = AppConfig.getInstance().getNavigationService().resolveLocale(context).languageString;
                if (language != null) {
                    jsonObject.put("language", language);
                }
                OkHttpClient client = ServiceHttpClient.Companion.getHttpClient();
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                ServiceHttpClient serviceClient = ServiceHttpClient.Companion.getInstance(context);
                String url = context.getString(R.string.url_autocomplete_api);
                Request.Builder requestBuilder = serviceClient.createOkHttpRequestBuilder(context, url);
                requestBuilder.method("POST", requestBody);
                Request request = requestBuilder.build();

                JSONArray jsonArray = null;
                Response response = null;
                try {
                    response = client.newCall(request).execute();
                    if (response != null) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            String responseText = responseBody.string();
                            if (responseText != null) {
                                jsonArray = new JSONArray(responseText);
                            }
                        }
                    }
                } catch (Exception e) {
                    PlacesAutocompleteManager.logger.error("[Geocoder] [Custom] Error while obtaining result from Autocomplete API: " + e);
                    LogExtensionsKt.logError(PlacesAutocompleteManager.INSTANCE, "Exception while obtaining result from Autocomplete API: " + e);
                } finally {
                    if (response != null) {
                        response.close();
                    }
                }

                if (jsonArray != null) {
                    arrayList = new ArrayList<>();
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        try {
                            JSONObject destinationResult = jsonArray.getJSONObject(i);
                            if (destinationResult != null && destinationResult.has("description") && destinationResult.has("latitude") && destinationResult.has("longitude")) {
                                Destination destination = new Destination();
                                destination.setLocationName(destinationResult.getString("description"));
                                destination.setDestinationLatitude(destinationResult.getDouble("latitude"));
                                destination.setDestinationLongitude(destinationResult.getDouble("longitude"));
                                arrayList.add(destination);
                            }
                        } catch (JSONException e) {
                            LogExtensionsKt.logError(PlacesAutocompleteManager.INSTANCE, "Couldn't get JSONObject from result of autocomplete: " + e);
                        }
                    }
                    PlacesAutocompleteManager.logger.info(new StringBuilder().append("[Geocoder] [Custom] Obtained result from custom Geocoder [result size ").append(arrayList.size()).append(']').toString());
                }

                // Without a result from the autocomplete API, fall back to the platform geocoder
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                    if (Geocoder.isPresent()) {
                        try {
                            List<Address> addresses = new Geocoder(context, AppConfig.getInstance().getNavigationService().resolveLocale(context).getLocale())
                                    .getFromLocationName(input, 5);
                            if (addresses != null) {
                                for (Address address : addresses) {
                                    arrayList.add(Destination.Companion.getDestinationFromAddress(address));
                                }
                            }
                        } catch (IOException e) {
                            LogExtensionsKt.logError(PlacesAutocompleteManager.INSTANCE, "No results from Android geocoder: " + e);
                        }
                    }
                    PlacesAutocompleteManager.logger.info(new StringBuilder().append("[Geocoder] [Back-up] Obtained result from back-up Geocoder [result size ").append(arrayList.size()).append(']').toString());
                }

                org.jetbrains.anko.AsyncKt.uiThread(receiver, new ResultDelivery(arrayList));
                return Unit.INSTANCE;
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    final class ResultDelivery extends kotlin.jvm.internal.Lambda<Unit> implements Function1<PlacesAutocompleteManager, Unit> {
        public final List results;

        ResultDelivery(List results) {
            super(1);
            this.results = results;
        }

        public Unit invoke(PlacesAutocompleteManager placesAutocompleteManager) {
            // Only hand out results that still belong to the latest input
            if (Intrinsics.areEqual(input, PlacesAutocompleteManager.lastInput)) {
                callback.invoke(results);
            }
            return Unit.INSTANCE;
        }
    }
}
