package app.language2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import nl.talririx.models.data.config.Translation;

/**
 * Captures the generic type ArrayList<Translation> so Gson can deserialize the stored translations
 * list.
 */
public final class TranslationListToken extends TypeToken<ArrayList<Translation>> {
}
