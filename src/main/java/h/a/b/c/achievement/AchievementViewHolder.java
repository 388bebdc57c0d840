/*
 * Binds an achievement row from the item's achievement. It reads the achieved flag, the target
 * score and the current score, all from the context. These choose the icon and the description,
 * and they set a progress bar and an "n/target" label. The label turns the positive colour once
 * the achievement is achieved.
 */
package h.a.b.c.achievement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.achievement.AchievementListItem;
import nl.talririx.views.nightmode.NightmodeRoundedProgressbar;

public final class AchievementViewHolder extends BaseViewHolder<AchievementListItem> {
  public final NightmodeTextView achievementDescriptionView;
  public final NightmodeImageView achievementIconView;
  public final NightmodeRoundedProgressbar achievementProgressBar;
  public final NightmodeTextView achievementProgressText;
  public final NightmodeTextView achievementTitleView;

  public AchievementViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_achievement, parent, false));

    View itemView = this.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
    this.achievementIconView = (NightmodeImageView) itemView.findViewById(nl.talririx.R.id.achievementIcon);
    this.achievementTitleView = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.achievementTitle);
    this.achievementDescriptionView = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.achievementDescription);
    this.achievementProgressBar = (NightmodeRoundedProgressbar) itemView.findViewById(nl.talririx.R.id.achievementProgress);
    this.achievementProgressText = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.achievementProgressText);
  }

  @Override
  public void bind(AchievementListItem listItem) {
    if (listItem == null) {
      Intrinsics.checkNotNullParameter(null, "listItem");
      throw null;
    }
    boolean achieved = listItem.getAchievement().isAchieved(getContext());
    int achievedScore = listItem.getAchievement().getAchievedScore(getContext());
    int currentScore = listItem.getAchievement().getCurrentScore(getContext());
    // Caps the shown score at the target, so a score of 12 against a target of 10 shows 10/10 and
    // a full bar.
    if (currentScore >= achievedScore) {
      currentScore = achievedScore;
    }
    NightmodeImageView iconView = this.achievementIconView;
    // An achieved item shows its own icon in both modes. A locked item uses separate day and night
    // locked drawables.
    iconView.setDayTimeDrawable(achieved ? listItem.getAchievement().getIconRes() : R.drawable.ic_achievement_locked);
    iconView.setNightTimeDrawable(achieved ? listItem.getAchievement().getIconRes() : R.drawable.ic_achievement_locked_dark);
    NightmodeTextView titleView = this.achievementTitleView;
    Intrinsics.checkExpressionValueIsNotNull(titleView, "title");
    titleView.setText(getString(listItem.getAchievement().getNameRes()));
    NightmodeTextView descriptionView = this.achievementDescriptionView;
    Intrinsics.checkExpressionValueIsNotNull(descriptionView, "description");
    // Once achieved, the description is replaced by the achieved message.
    descriptionView.setText(getString(achieved ? listItem.getAchievement().getAchievedMessageRes() : listItem.getAchievement().getDescriptionRes()));
    NightmodeRoundedProgressbar progressBar = this.achievementProgressBar;
    // A percentage held to the range 0 to 100. For example, 3 of 8 gives 37.5.
    float max = Math.max(Math.min(((float) currentScore / ((float) achievedScore)) * 100.0f, 100.0f), 0.0f);
    // These checks match the 0 to 100 range the progress bar expects; the clamp above keeps any
    // finite result inside it.
    if (max > 100) {
      throw new IllegalArgumentException("Progress can't be more than 100");
    }
    if (max < 0) {
      throw new IllegalArgumentException("Progress can't be less than 0");
    }
    // The bar is only updated, and its margins only recomputed, when the value changes, so
    // rebinding the same progress does no extra work.
    if (progressBar.progress != max) {
      progressBar.progress = max;
      progressBar.setMarginAccordingToProgress();
    }
    NightmodeTextView progressTextView = this.achievementProgressText;
    // Made visible on each bind, whatever state a recycled row was left in.
    progressTextView.setVisibility(View.VISIBLE);
    progressTextView.setText(String.valueOf(currentScore) + "/" + String.valueOf(achievedScore));
    // Set to null when the item is not achieved, so a recycled row does not keep the colour from
    // an earlier achieved item.
    progressTextView.overrideTextColor = achieved ? Integer.valueOf(ContextCompat.getColor(progressTextView.getContext(), R.color.progressColorPositive)) : null;
    // Assigning the field does not redraw the view by itself, so invalidate makes it draw again
    // with the new colour.
    progressTextView.invalidate();
  }
}
