package nl.talririx.fmcore.models.data.sealed;

import android.content.Context;

/** A StringOrRes given by a string resource id. */
public final class StringId extends StringOrRes {
    public final int id;

    public StringId(int id) {
        this.id = id;
    }

    @Override
    public CharSequence asCharSequence(Context context) {
        return context.getText(id);
    }

    @Override
    public String asString(Context context) {
        return context.getString(id);
    }
}
