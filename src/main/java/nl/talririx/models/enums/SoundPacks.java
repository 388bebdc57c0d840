package nl.talririx.models.enums;

import android.content.Context;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.model.enums.AlertSound;

import kotlin.Pair;

/**
 * The voice packs for spoken warnings and navigation instructions: the app's own voice (DEFAULT)
 * and the packs sold in the app. Each pack has its store product, its look in the buy dialog, its
 * sample sounds and its default price and version, and names its sound files.
 */
public enum SoundPacks {
    DEFAULT("default", null, R.drawable.jebroer, R.string.sound_pack_default_name,
            R.color.foundation_sound_pack_start, R.color.foundation_sound_pack_end, null, null, null, "", "0"),
    JE_BROER("jebroer", "nl.talririx.soundpack.jebroer", R.drawable.jebroer, R.string.sound_pack_jebroer_name,
            R.color.foundation_sound_pack_start, R.color.foundation_sound_pack_end,
            AlertSound.FLIRT, AlertSound.START12, AlertSound.FLIRT, "\u20ac 2,99", "1");

    public static final Companion Companion = new Companion();

    private final String value;
    private final String iapIdentifier;
    private final int icon;
    private final int shortName;
    private final int gradientStart;
    private final int gradientEnd;
    private final AlertSound spokenWarningsSound;
    private final AlertSound navigationInstructionSound;
    private final AlertSound promotionSound;
    private final String priceDefaultValue;
    private final String versionDefaultValue;

    SoundPacks(String value, String iapIdentifier, int icon, int shortName, int gradientStart, int gradientEnd,
               AlertSound spokenWarningsSound, AlertSound navigationInstructionSound, AlertSound promotionSound,
               String priceDefaultValue, String versionDefaultValue) {
        this.value = value;
        this.iapIdentifier = iapIdentifier;
        this.icon = icon;
        this.shortName = shortName;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.spokenWarningsSound = spokenWarningsSound;
        this.navigationInstructionSound = navigationInstructionSound;
        this.promotionSound = promotionSound;
        this.priceDefaultValue = priceDefaultValue;
        this.versionDefaultValue = versionDefaultValue;
    }

    public String getValue() {
        return value;
    }

    public String getIapIdentifier() {
        return iapIdentifier;
    }

    public int getIcon() {
        return icon;
    }

    public String getShortName(Context context) {
        return context.getString(shortName);
    }

    /** The name that lists of voices show. */
    public String getName(Context context) {
        return getShortName(context);
    }

    /** The two colour resources of the buy dialog's background. */
    public Pair<Integer, Integer> getGradients() {
        return new Pair<>(gradientStart, gradientEnd);
    }

    public AlertSound getSpokenWarningsSound() {
        return spokenWarningsSound;
    }

    public AlertSound getNavigationInstructionSound() {
        return navigationInstructionSound;
    }

    public AlertSound getPromotionSound() {
        return promotionSound;
    }

    public String getPriceDefaultValue() {
        return priceDefaultValue;
    }

    public String getVersionDefaultValue() {
        return versionDefaultValue;
    }

    /** The price the store last gave for this pack, or its default price. */
    public String getLastKnownPrice(Context context) {
        if (this == JE_BROER) {
            return PreferenceKeys.jebroerLastKnownPrice.getString(context);
        }
        return priceDefaultValue;
    }

    /** The file name of one of this pack's sounds, for example "hoppa" gives "jebroer_hoppa". */
    public String getElbeNiaFileName(String sound) {
        return sound == null ? null : value + "_" + sound;
    }

    public static final class Companion {
        /** The pack with this value or this shown name; DEFAULT where none has it. */
        public SoundPacks getEnumFromString(Context context, String name) {
            for (SoundPacks pack : values()) {
                if (pack.value.equalsIgnoreCase(name) || pack.getShortName(context).equalsIgnoreCase(name)) {
                    return pack;
                }
            }
            return DEFAULT;
        }
    }
}
