package nl.talririx.fmcore.data.model.achievement;

import android.content.Context;

import java.util.function.ToIntFunction;

/**
 * An achievement reached once one of the user's counters (PreferenceKeys' user_* values) comes to
 * the achieved score.
 */
public final class ScoreAchievement extends Achievement {
    public final int achievedScore;
    public final ToIntFunction<Context> currentScore;

    public ScoreAchievement(String id, int nameRes, int descriptionRes, int achievedMessageRes, int iconRes, int achievedScore, ToIntFunction<Context> currentScore) {
        super(id, nameRes, descriptionRes, achievedMessageRes, iconRes);
        this.achievedScore = achievedScore;
        this.currentScore = currentScore;
    }

    @Override
    public int getAchievedScore(Context context) {
        return achievedScore;
    }

    @Override
    public int getCurrentScore(Context context) {
        return currentScore.applyAsInt(context);
    }
}
