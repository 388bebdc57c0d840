/*
 * Gives Gson the full generic type ArrayList of SoundPacks, which erasure would otherwise lose.
 */
package app.dialogs;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import nl.talririx.models.enums.SoundPacks;

public final class ElbeNiaListTypeToken extends TypeToken<ArrayList<SoundPacks>> {
}
