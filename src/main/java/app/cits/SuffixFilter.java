package app.cits;

import java.io.File;
import java.io.FilenameFilter;

import s0.v.c.k;
import s0.z.j;

/**
 * Each accept call passes the name, the suffix fixed at construction, false and 2 to j.c.
 */
public final class SuffixFilter implements FilenameFilter {

    public final String suffix;

    public SuffixFilter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public final boolean accept(File file, String name) {
        k.a(name, "name");
        return j.c(name, this.suffix, false, 2);
    }
}
