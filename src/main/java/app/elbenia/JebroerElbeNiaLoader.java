/*
 * Supplies the Lazy in ElbeNiaManager with its value: on first read it builds the JE_BROER pack
 * from the manager's context.
 */
package app.elbenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.talririx.models.data.elbenia.ElbeNia;
import nl.talririx.models.enums.SoundPacks;

public final class JebroerElbeNiaLoader extends Lambda<ElbeNia> implements Function0<ElbeNia> {
    public final ElbeNiaManager manager;

    @Override
    public ElbeNia invoke() {
        return new ElbeNia(manager.context, SoundPacks.JE_BROER);
    }

    public JebroerElbeNiaLoader(ElbeNiaManager manager) {
        super(0);
        this.manager = manager;
    }
}
