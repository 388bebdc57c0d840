/*
 * Comparator that resolves each achievement's name resource through the fragment and compares the
 * resulting strings.
 */
package app.achievements.bindings;

import java.util.Comparator;

import nl.talririx.controllers.fragments.achievements.AchievementFragment;
import nl.talririx.fmcore.data.model.achievement.Achievement;

// Orders achievements by their displayed name.
public final class AchievementNameComparator<T> implements Comparator<T> {
    public final AchievementFragment fragment;

    public AchievementNameComparator(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        // Both elements are cast to Achievement, so any other element type throws
        // ClassCastException, and getString needs an attached fragment.
        String stringA = this.fragment.getString(((Achievement) first).getNameRes());
        String stringB = this.fragment.getString(((Achievement) second).getNameRes());
        // compareValues falls back to String.compareTo, which is case-sensitive: "Zebra" sorts
        // before "apple" because 'Z' (90) is below 'a' (97).
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) stringA, (Comparable) stringB);
    }
}
