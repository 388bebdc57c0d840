/*
 * Filename filter that accepts names ending with the given suffix; the directory argument is
 * ignored.
 */
package app.cits;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SuffixFilter implements FilenameFilter {

    public final String suffix;

    public SuffixFilter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public final boolean accept(File file, String name) {
        Intrinsics.checkExpressionValueIsNotNull(name, "name");
        // The match is case-sensitive: with suffix ".txt", "a.TXT" is rejected.
        return StringsKt.endsWith(name, this.suffix, false);
    }
}
