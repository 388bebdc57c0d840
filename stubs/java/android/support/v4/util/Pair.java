// Stand-in for the old support library's Pair (com.android.support, not served here), which the served navigation
// SDK (0.26) still builds its route progress with; the app itself uses AndroidX.
package android.support.v4.util;

public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> create(A a, B b) {
        return new Pair<>(a, b);
    }
}
