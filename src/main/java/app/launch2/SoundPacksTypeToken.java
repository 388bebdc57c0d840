/*
 * Gson type token that keeps the ArrayList<SoundPacks> generic type for deserialization.
 */
package app.launch2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import nl.talririx.models.enums.SoundPacks;

public final class SoundPacksTypeToken extends TypeToken<ArrayList<SoundPacks>> {
}
