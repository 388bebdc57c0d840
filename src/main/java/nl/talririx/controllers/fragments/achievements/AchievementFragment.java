package nl.talririx.controllers.fragments.achievements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.achievement.AchievementManager;
import app.achievements.bindings.AchievementNameComparator;
import app.achievements.bindings.HighestSpeedFunction;
import app.achievements.bindings.TotalDistanceDrivenFunction;
import app.achievements.bindings.TotalTimeDrivenFunction;
import app.achievements.bindings.ZeroToHundredFunction;
import app.dialogs.AchievementDialog;
import app.list.adapter.ItemListAdapter;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.data.model.achievement.Achievement;
import nl.talririx.fmcore.models.eventbuses.StatisticsBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import nl.talririx.models.listitems.achievement.AchievementListItem;

/**
 * The achievements screen: the driving statistics (highest speed, 0-100 km/h, total distance and
 * time driven), kept live from StatisticsBus, over the visible achievements sorted by name; an
 * achievement reached and not yet shown here opens with its dialog.
 */
public final class AchievementFragment extends BaseFragment {
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    public final ItemListAdapter adapter = new ItemListAdapter();

    public static final void setHighestSpeed(AchievementFragment fragment, int speedKmH) {
        fragment.showStatistic(R.id.achievementsHighestSpeed, fragment.getString(R.string.achievements_speed_value, speedKmH));
    }

    public static final void setZeroToHundred(AchievementFragment fragment, long milliseconds) {
        fragment.showStatistic(R.id.achievementsZeroToHundred, String.format(Locale.getDefault(), "%.1f s", milliseconds / 1000f));
    }

    public static final void setTotalDistanceDriven(AchievementFragment fragment, int kilometers) {
        fragment.showStatistic(R.id.achievementsTotalDistance, fragment.getString(R.string.achievements_distance_value, kilometers));
    }

    public static final void setTotalTimeDriven(AchievementFragment fragment, long milliseconds) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        fragment.showStatistic(R.id.achievementsTotalTime, String.format(Locale.getDefault(), "%d:%02d", minutes / 60, minutes % 60));
    }

    private void showStatistic(int viewId, String text) {
        View view = getView();
        if (view != null) {
            ((TextView) view.findViewById(viewId)).setText(text);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_achievements, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.achievementsList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        setHighestSpeed(this, 0);
        setZeroToHundred(this, 0L);
        setTotalDistanceDriven(this, 0);
        setTotalTimeDriven(this, 0L);
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();
        List<Achievement> achievements = new ArrayList<>();
        for (Achievement achievement : AchievementManager.getInstance(context).achievements) {
            if (achievement.isVisible(context)) {
                achievements.add(achievement);
            }
        }
        Collections.sort(achievements, new AchievementNameComparator<>(this));
        ArrayList<AchievementListItem> items = new ArrayList<>();
        for (Achievement achievement : achievements) {
            items.add(new AchievementListItem(achievement));
        }
        adapter.updateItems(items);
        // Each achievement reached since the screen last showed it gets its dialog; closing one
        // (its next button) shows the one under it.
        for (Achievement achievement : achievements) {
            if (achievement.isAchieved(context) && !achievement.isPopUpShown(context)) {
                new AchievementDialog(context, achievement, false, 4).show();
            }
        }

        HighestSpeedFunction highestSpeed = new HighestSpeedFunction(this);
        ZeroToHundredFunction zeroToHundred = new ZeroToHundredFunction(this);
        TotalDistanceDrivenFunction totalDistance = new TotalDistanceDrivenFunction(this);
        TotalTimeDrivenFunction totalTime = new TotalTimeDrivenFunction(this);
        subscriptionManager.subscriptions.add(StatisticsBus.getBusHighestSpeedChanged().subscribe(highestSpeed::invoke));
        subscriptionManager.subscriptions.add(StatisticsBus.getBusZeroToHundredChanged().subscribe(zeroToHundred::invoke));
        subscriptionManager.subscriptions.add(StatisticsBus.getBusTotalDistanceInKm().subscribe(totalDistance::invoke));
        subscriptionManager.subscriptions.add(StatisticsBus.getBusTotalTimeDrivenInMilliseconds().subscribe(totalTime::invoke));
    }

    @Override
    public void onPause() {
        super.onPause();
        subscriptionManager.unsubscribeAll();
    }
}
