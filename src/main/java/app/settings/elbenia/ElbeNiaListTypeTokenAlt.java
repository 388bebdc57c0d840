package app.settings.elbenia;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import nl.talririx.models.enums.SoundPacks;

/**
 * Same list type as ElbeNiaListTypeToken. Gson reads the type argument from this subclass.
 */
public final class ElbeNiaListTypeTokenAlt extends TypeToken<ArrayList<SoundPacks>> {

}
