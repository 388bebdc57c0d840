/*
 * Orders audio queue items so that a higher priority comes before a lower one.
 */
package app.audio;

import java.util.Comparator;

public final class DescendingPriorityComparator<T> implements Comparator<AppAudioManager.AudioQueueItem> {

    public static final DescendingPriorityComparator INSTANCE = new DescendingPriorityComparator<>();

    // Higher priority sorts first.
    @Override
    public final int compare(AppAudioManager.AudioQueueItem b, AppAudioManager.AudioQueueItem a) {
        // The parameters are swapped, so if the first item has priority 2 and the second has 5,
        // this returns 5 - 2 = 3 and the 5 sorts first.
        return a.getPriority() - b.getPriority();
    }
}
