package app.places.autocomplete;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import app.common.util.text.Log2;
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

import s0.g;
import s0.o;
import s0.v.b.l;
import s0.v.c.k;

import w1.a0;
import w1.c0;
import w1.e0;
import w1.f0;
import w1.g0;
import w1.h0;
import w1.j0;

@g(d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "run"}, mv = {1, 1, 16})
public final class SearchTask implements Runnable {
    public final Context context;
    public final String input;
    public final l callback;

    public SearchTask(Context context, String input, l callback) {
        this.context = context;
        this.input = input;
        this.callback = callback;
    }

    public final void run() {
        x1.d.a.b.a(PlacesAutocompleteManager.INSTANCE, null, new AutocompleteJob(), 1);
    }

    // Rethrows a checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final class AutocompleteJob extends s0.v.c.l implements l<x1.d.a.a<PlacesAutocompleteManager>, o> {

        AutocompleteJob() {
            super(1);
        }

        public o invoke(x1.d.a.a<PlacesAutocompleteManager> receiver) {
            try {
                List<Destination> arrayList = null;
                JSONObject jsonObject = Log2.newJsonObject("suggest", input);
                jsonObject.put("country_code", UserCountries.getCountryCode(Integer.valueOf(RouteIds.currentId)));
                Location location = LocationHistory.lastLocation;
                if (location != null) {
                    jsonObject.put("latitude", location.getLatitude());
                    jsonObject.put("longitude", location.getLongitude());
                }
                String language = AppConfig.getInstance().forContext(context).language;
                if (language != null) {
                    jsonObject.put("language", language);
                }
                c0 client = ServiceHttpClient.Companion.getClient();
                g0 requestBody = g0.create(a0.b("application/json"), jsonObject.toString());
                ServiceHttpClient instance = ServiceHttpClient.Companion.getInstance(context);
                String url = context.getString(R.string.url_autocomplete_api);
                f0.a requestBuilder = instance.createRequestBuilder(context, url);
                requestBuilder.a("POST", requestBody);
                f0 request = requestBuilder.a();

                JSONArray jsonArray = null;
                h0 response = null;
                try {
                    response = ((e0) client.a(request)).execute();
                    if (response != null) {
                        j0 responseBody = response.g;
                        if (responseBody != null) {
                            String responseText = responseBody.f();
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
                                String string = destinationResult.getString("description");
                                destination.setLocationName(string);
                                destination.setDestinationLatitude(destinationResult.getDouble("latitude"));
                                destination.setDestinationLongitude(destinationResult.getDouble("longitude"));
                                arrayList.add(destination);
                            }
                        } catch (JSONException e) {
                            LogExtensionsKt.logError(PlacesAutocompleteManager.INSTANCE, "Couldn't get JSONObject from result of autocomplete: " + e);
                        }
                    }
                    PlacesAutocompleteManager.logger.info(Log2.startMessage("[Geocoder] [Custom] Obtained result from custom Geocoder [result size ").append(arrayList.size()).append(']').toString());
                }

                // Without a result from the autocomplete API, fall back to the platform geocoder
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                    if (Geocoder.isPresent()) {
                        try {
                            List<Address> addresses = new Geocoder(context, AppConfig.getInstance().forContext(context).getLocale())
                                    .getFromLocationName(input, 5);
                            if (addresses != null) {
                                for (Address address : addresses) {
                                    Destination.Companion companion = Destination.Companion;
                                    arrayList.add(companion.getDestinationFromAddress(address));
                                }
                            }
                        } catch (IOException e) {
                            LogExtensionsKt.logError(PlacesAutocompleteManager.INSTANCE, "No results from Android geocoder: " + e);
                        }
                    }
                    PlacesAutocompleteManager.logger.info(Log2.startMessage("[Geocoder] [Back-up] Obtained result from back-up Geocoder [result size ").append(arrayList.size()).append(']').toString());
                }

                x1.d.a.b.a(receiver, new ResultDelivery(arrayList));
                return o.a;
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    final class ResultDelivery extends s0.v.c.l implements l<PlacesAutocompleteManager, o> {
        public final List results;

        ResultDelivery(List results) {
            super(1);
            this.results = results;
        }

        public o invoke(PlacesAutocompleteManager placesAutocompleteManager) {
            // Only hand out results that still belong to the latest input
            if (k.a((Object) input, (Object) PlacesAutocompleteManager.lastInput)) {
                callback.invoke(results);
            }
            return o.a;
        }
    }
}
