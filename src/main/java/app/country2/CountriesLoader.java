/*
 * Background task body, run in an Anko async context, that fills a CountryLookup's country list
 * from the supported_countries raw resource. The lookup and context are captured in the
 * constructor. invoke parses the resource and appends every parsed country to cache.countries. The
 * list is changed in place and is not cleared first, so running the task twice would add the
 * entries twice.
 */
package app.country2;

import android.content.Context;

import app.countries.SupportedCountryParser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.data.country.SupportedCountry;

public final class CountriesLoader extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<CountryLookup>, Unit> {
    public final CountryLookup cache;
    public final Context context;

    public CountriesLoader(CountryLookup cache, Context context) {
        super(1);
        this.cache = cache;
        this.context = context;
    }

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<CountryLookup> receiver) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        List countries = cache.countries;
        List<SupportedCountry> parsed = new SupportedCountryParser().parse(context.getResources().openRawResource(R.raw.supported_countries));
        // Throws if the parser returned null, so addAll never receives a null list.
        Intrinsics.checkExpressionValueIsNotNull(parsed, "SupportedCountriesParser\u2026raw.supported_countries))");
        countries.addAll(parsed);
        return Unit.INSTANCE;
    }
}
