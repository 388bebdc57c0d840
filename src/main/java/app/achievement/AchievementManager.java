package app.achievement;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.singleton.SingletonHolder;
import nl.talririx.fmcore.data.model.achievement.Achievement;

/**
 * Holds the user's achievements, one shared instance built from the application context.
 */
public final class AchievementManager {
    public static final SingletonHolder<AchievementManager> companion = new SingletonHolder<>(AchievementManager::new);
    /** The same holder, under the name of the Kotlin companion object. */
    public static final SingletonHolder<AchievementManager> Companion = companion;

    public final Context context;
    public final List<Achievement> achievements = new ArrayList<>();
    /**
     * Set after the statistics were fetched: true when they replace the local session's progress.
     */
    public boolean clearSession;

    public AchievementManager(Context context) {
        this.context = context;
    }

    public static AchievementManager getInstance(Context context) {
        return companion.getInstance(context);
    }

    public void setClearSession(boolean clearSession) {
        this.clearSession = clearSession;
    }
}
