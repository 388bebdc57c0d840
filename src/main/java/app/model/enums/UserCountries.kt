/*
 * Maps a fixed set of countries, each identified by an integer constant, to ISO codes, GeoJSON raw
 * resources, phone prefixes, display names, flag emoji, greetings and support flags. Most lookups
 * pass through getValues, which turns a constant into a UserCountryValue; getCountryCode,
 * getCountryDisplayName, getFlag and fromCountryCode all build on it. getAllCountries supplies the
 * iteration order for the reverse lookup and the fully supported filter. In getValues, null or any
 * integer outside the table yields the same value as UNKNOWN.
 */
package app.model.enums

import android.content.Context
import app.config.AppConfig
import java.util.Locale
import nl.talririx.fmcore.R

object UserCountries {
    /**
     * The constants run 0 to 37 with no gaps, in the same order that getAllCountries lists them,
     * so an index into that array equals the constant.
     */
    const val NETHERLANDS = 0
    const val BELGIUM = 1
    const val ANDORRA = 2
    const val AUSTRIA = 3
    const val BOSNIA_HERZEGOVINA = 4
    const val BULGARIA = 5
    const val CROATIA = 6
    const val CYPRUS = 7
    const val CZECH = 8
    const val DENMARK = 9
    const val ESTONIA = 10
    const val FINLAND = 11
    const val FRANCE = 12
    const val GERMANY = 13
    const val UNITED_KINGDOM = 14
    const val GREECE = 15
    const val HUNGARY = 16
    const val ICELAND = 17
    const val IRELAND = 18
    const val ITALY = 19
    const val LATVIA = 20
    const val LIECHTENSTEIN = 21
    const val LITHUANIA = 22
    const val LUXEMBOURG = 23
    const val MALTA = 24
    const val NORWAY = 25
    const val POLAND = 26
    const val PORTUGAL = 27
    const val ROMANIA = 28
    const val SERBIA = 29
    const val SLOVENIA = 30
    const val SLOVAKIA = 31
    const val SPAIN = 32
    const val SWEDEN = 33
    const val SWITZERLAND = 34
    const val TURKEY = 35
    const val UKRAINE = 36
    const val UNKNOWN = 37

    @JvmStatic
    fun defaultCountry(): Int {
        // The default comes from AppConfig, so the answer depends on how the app is configured
        // rather than on anything in this object.
        return AppConfig.getDefaultCountry()
    }

    /** The user's country: the stored one, else the app's default. */
    @JvmStatic
    fun getUserCountry(): Int {
        return defaultCountry()
    }

    @JvmStatic
    fun getCountryCode(userCountry: Int?): String {
        // The code is lowercase as stored in getValues; for UNKNOWN, null or an unlisted integer
        // it is the literal "unknown".
        return getValues(userCountry).mCountryCode
    }

    @JvmStatic
    fun getCountryDisplayName(userCountry: Int?): String {
        // Only the exact UNKNOWN constant gets "n/a". Null or an unlisted integer reaches the else
        // branch with the code "unknown".
        return if (userCountry == UNKNOWN) {
            "n/a"
        } else {
            // An empty language plus a country code makes a region-only Locale, named in the
            // device's language; for example, BELGIUM gives "be", which an English device shows as
            // "Belgium".
            Locale("", getCountryCode(userCountry)).getDisplayCountry(Locale.getDefault())
        }
    }

    @JvmStatic
    fun getFlag(userCountry: Int?): String {
        // Only the first two characters are read, so the code "unknown" yields the pair for "UN".
        val alpha2CountryCode = getCountryCode(userCountry).uppercase()
        // Each letter is moved to the matching Unicode regional indicator symbol: 'N' (0x4E) minus
        // 0x41 is 13, and 0x1F1E6 + 13 = 0x1F1F3. Two such symbols together render as a flag.
        val firstChar = Character.codePointAt(alpha2CountryCode, 0) - 0x41 + 0x1F1E6
        val secondChar = Character.codePointAt(alpha2CountryCode, 1) - 0x41 + 0x1F1E6
        // The regional indicators lie above U+FFFF, so toChars returns a surrogate pair for each
        // one.
        return String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
    }

    @JvmStatic
    fun getValues(userCountry: Int?): UserCountryValue {
        // Only the Netherlands and Belgium carry a province resource. The Netherlands, Belgium,
        // Germany, France and Luxembourg carry a phone prefix; the other entries fall back to an
        // empty string and -1.
        return when (userCountry) {
            NETHERLANDS   -> UserCountryValue("nl", R.raw.nl, "+31", R.raw.provinces_nl)
            BELGIUM       -> UserCountryValue("be", R.raw.be, "+32", R.raw.provinces_be)
            GERMANY       -> UserCountryValue("de", R.raw.de, "+49")
            FRANCE        -> UserCountryValue("fr", R.raw.fr, "+33")
            SPAIN         -> UserCountryValue("es", R.raw.es)
            ITALY         -> UserCountryValue("it", R.raw.it)
            CZECH     -> UserCountryValue("cz", R.raw.cz)
            SWEDEN         -> UserCountryValue("se", R.raw.se)
            AUSTRIA       -> UserCountryValue("at", R.raw.at)
            SLOVAKIA           -> UserCountryValue("sk", R.raw.sk)
            POLAND        -> UserCountryValue("pl", R.raw.pl)
            UNITED_KINGDOM        -> UserCountryValue("gb", R.raw.gb)
            SLOVENIA      -> UserCountryValue("si", R.raw.si)
            ROMANIA           -> UserCountryValue("ro", R.raw.ro)
            UKRAINE       -> UserCountryValue("ua", R.raw.ua)
            TURKEY          -> UserCountryValue("tr", R.raw.tr)
            PORTUGAL        -> UserCountryValue("pt", R.raw.pt)
            GREECE        -> UserCountryValue("gr", R.raw.gr)
            NORWAY      -> UserCountryValue("no", R.raw.no)
            MALTA      -> UserCountryValue("mt", R.raw.mt)
            LUXEMBOURG    -> UserCountryValue("lu", R.raw.lu, "+352")
            BULGARIA      -> UserCountryValue("bg", R.raw.bg)
            ESTONIA      -> UserCountryValue("ee", R.raw.ee)
            DENMARK      -> UserCountryValue("dk", R.raw.dk)
            FINLAND      -> UserCountryValue("fi", R.raw.fi)
            BOSNIA_HERZEGOVINA   -> UserCountryValue("ba", R.raw.ba)
            SERBIA        -> UserCountryValue("rs", R.raw.rs)
            CYPRUS        -> UserCountryValue("cy", R.raw.cy)
            LATVIA       -> UserCountryValue("lv", R.raw.lv)
            LITHUANIA     -> UserCountryValue("lt", R.raw.lt)
            ANDORRA       -> UserCountryValue("ad", R.raw.ad)
            LIECHTENSTEIN -> UserCountryValue("li", R.raw.li)
            HUNGARY       -> UserCountryValue("hu", R.raw.hu)
            IRELAND       -> UserCountryValue("ie", R.raw.ie)
            // -1 marks the absence of a GeoJSON resource, the same value the data class uses as
            // its province default.
            UNKNOWN         -> UserCountryValue("unknown", -1)
            CROATIA     -> UserCountryValue("hr", R.raw.hr)
            ICELAND     -> UserCountryValue("is", R.raw.`is`) // `is` is a reserved keyword, so the backticks make Kotlin treat it as a regular identifier
            SWITZERLAND     -> UserCountryValue("ch", R.raw.ch)
            else                       -> UserCountryValue("unknown", -1)
        }
    }

    @JvmStatic
    fun isBelgium(userCountry: Int?) = userCountry == BELGIUM

    /**
     * UNKNOWN counts as Benelux here, so a country that was never resolved takes the Benelux path.
     */
    @JvmStatic
    fun isBenelux(userCountry: Int?) = userCountry == BELGIUM ||
            userCountry == NETHERLANDS ||
            userCountry == LUXEMBOURG ||
            userCountry == UNKNOWN

    @JvmStatic
    fun isGermany(userCountry: Int?) = userCountry == GERMANY

    @JvmStatic
    fun isNetherlands(userCountry: Int?) = userCountry == NETHERLANDS

    /**
     * The result follows getAllCountries order, giving ten entries: Netherlands, Belgium, Denmark,
     * Finland, France, Germany, Luxembourg, Norway, Poland, Sweden.
     */
    @JvmStatic
    fun fullySupportedValues() = getAllCountries()
        .filter { isFullySupported(it) }
        .toTypedArray()

    @JvmStatic
    fun getWelcomeMessage(userCountry: Int, context: Context): String {
        // Seven countries get a hard-coded greeting and UNKNOWN gets an empty string. Every other
        // value, including the fully supported ones besides Germany and France, uses the formatted
        // string resource.
        return when (userCountry) {
            GERMANY -> {
                "Willkommen in Deutschland"
            }
            FRANCE -> {
                "Bienvenue en France"
            }
            CZECH -> {
                "Vítej v České republice"
            }
            ITALY -> {
                "Benvenuto in Italia"
            }
            AUSTRIA -> {
                "Willkommen in Österreich"
            }
            SWITZERLAND -> {
                "Willkommen in der Schweiz"
            }
            UNKNOWN -> {
                ""
            }
            SPAIN -> {
                "Bienvenido a España"
            }
            else -> {
                // The context is read only on this branch. The resource string is expected to hold
                // one placeholder for the localized country name.
                String.format(context.getString(R.string.europe_mode_title), UserCountries.getCountryDisplayName(userCountry))
            }
        }
    }


    @JvmStatic
    fun isFullySupported(userCountry: Int): Boolean {
        return userCountry == NETHERLANDS ||
                userCountry == BELGIUM ||
                userCountry == DENMARK ||
                userCountry == LUXEMBOURG ||
                userCountry == SWEDEN ||
                userCountry == NORWAY ||
                userCountry == POLAND ||
                userCountry == FINLAND ||
                userCountry == FRANCE ||
                userCountry == GERMANY
    }

    /**
     * The lookup is a linear scan over all 38 constants that ignores case, so "DE" and "de" both
     * give GERMANY (13). The string "unknown" matches UNKNOWN, and null or an unmatched code falls
     * back to UNKNOWN.
     */
    @JvmStatic
    fun fromCountryCode(countryCode: String?): Int {
        return getAllCountries().find { getValues(it).mCountryCode.equals(countryCode, true)} ?: UNKNOWN
    }

    @JvmStatic
    fun getAllCountries(): Array<Int> {
        // A new array is built on every call, so callers may change it without affecting later
        // calls.
        return arrayOf(NETHERLANDS,
            BELGIUM,
            ANDORRA,
            AUSTRIA,
            BOSNIA_HERZEGOVINA,
            BULGARIA,
            CROATIA,
            CYPRUS,
            CZECH,
            DENMARK,
            ESTONIA,
            FINLAND,
            FRANCE,
            GERMANY,
            UNITED_KINGDOM,
            GREECE,
            HUNGARY,
            ICELAND,
            IRELAND,
            ITALY,
            LATVIA,
            LIECHTENSTEIN,
            LITHUANIA,
            LUXEMBOURG,
            MALTA,
            NORWAY,
            POLAND,
            PORTUGAL,
            ROMANIA,
            SERBIA,
            SLOVENIA,
            SLOVAKIA,
            SPAIN,
            SWEDEN,
            SWITZERLAND,
            TURKEY,
            UKRAINE,
            UNKNOWN,
        )
    }

    @JvmStatic
    fun isElneTroSupported(userCountry: Int): Boolean {
        // Combined with the fully supported ten, the listed 27 cover every constant except
        // UNKNOWN, which returns false. The fully supported check runs first and short-circuits.
        return isFullySupported(userCountry) || when (userCountry) {
            SPAIN,
            ITALY,
            CZECH,
            AUSTRIA,
            SLOVAKIA,
            UNITED_KINGDOM,
            SLOVENIA,
            ROMANIA,
            UKRAINE,
            TURKEY,
            PORTUGAL,
            GREECE,
            MALTA,
            BULGARIA,
            ESTONIA,
            BOSNIA_HERZEGOVINA,
            SERBIA,
            CYPRUS,
            LATVIA,
            LITHUANIA,
            ANDORRA,
            LIECHTENSTEIN,
            HUNGARY,
            IRELAND,
            CROATIA,
            ICELAND,
            SWITZERLAND
            -> true
            else -> false
        }
    }

    @JvmStatic
    fun usesMiles(userCountry: Int): Boolean {
        // Only the United Kingdom uses miles; every other constant, including UNKNOWN, uses
        // kilometres.
        return userCountry == UNITED_KINGDOM
    }

    /**
     * This data class holds country specific data
     */
    data class UserCountryValue(
        /**
         * The 2 letter ISO 3166-1 country code
         */
        val mCountryCode: String,
        /**
         * The geoJson resource id of the country
         */
        val mGeoJsonResource: Int,
        /**
         * The country phone number code
         */
        val mCountryPhoneCode: String = "",
        /**
         * The geoJson resource of the provinces/cities/parts of the country
         */
        val mProvinceGeoJsonResource: Int = -1,
    )

    /**
     * Groups integer lists by road class: urban, non-urban and motorway.
     */
    data class CountrySpeedLimit(
        val urban: List<Int>,
        val nonUrban: List<Int>,
        val motorway: List<Int>,
    )
}
