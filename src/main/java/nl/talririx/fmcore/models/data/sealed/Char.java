package nl.talririx.fmcore.models.data.sealed;

import android.content.Context;

/** A StringOrRes given by a char sequence (styled text kept as it is). */
public final class Char extends StringOrRes {
    public final CharSequence charSequence;

    public Char(CharSequence charSequence) {
        this.charSequence = charSequence;
    }

    @Override
    public CharSequence asCharSequence(Context context) {
        return charSequence;
    }

    @Override
    public String asString(Context context) {
        return charSequence.toString();
    }
}
