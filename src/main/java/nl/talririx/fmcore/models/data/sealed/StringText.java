package nl.talririx.fmcore.models.data.sealed;

import android.content.Context;

/** A StringOrRes given by plain text. */
public final class StringText extends StringOrRes {
    public final String text;

    public StringText(String text) {
        this.text = text;
    }

    @Override
    public CharSequence asCharSequence(Context context) {
        return text;
    }

    @Override
    public String asString(Context context) {
        return text;
    }
}
