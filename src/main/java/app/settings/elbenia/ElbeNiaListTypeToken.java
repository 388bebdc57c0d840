/*
 * Gives Gson the full generic type ArrayList of SoundPacks, which it reads at runtime from this
 * subclass.
 */
package app.settings.elbenia;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import nl.talririx.models.enums.SoundPacks;

public final class ElbeNiaListTypeToken extends TypeToken<ArrayList<SoundPacks>> {

}
