package app.state;

/** The country (UserCountries code) the user drives in now, as reports made on the road record it. */
public final class CountryState {
    public static int country;

    private CountryState() {
    }
}
