/*
 * Backs a tabbed pager of report screens. addFragment appends a fragment, its title and its tab id
 * to three parallel lists, so one index addresses all three. Page titles are built on request and
 * can carry a live count of reports. The adapter also remembers the last page handed to
 * destroyItem.
 */
package app.tutorial.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.controllers.fragments.base.report.BaseReportFragment;
import nl.talririx.controllers.fragments.favorites.FavoriteRoadsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReportTabsPagerAdapter extends FragmentPagerAdapter {

	public final ArrayList<BaseFragment> fragments;

	/**
	 * Set only in destroyItem, so it holds the page destroyed most recently, not the one on
	 * screen.
	 */
	public Fragment currentFragment;


	/**
	 * Kept the same length as fragments, because getPageTitle reads the same index from both
	 * lists.
	 */
	public final ArrayList<String> titles;


	public final ArrayList<Integer> tabIds;


	public ReportTabsPagerAdapter(FragmentManager manager) {
		super(manager);
		this.fragments = new ArrayList();
		this.titles = new ArrayList();
		this.tabIds = new ArrayList();
		if(manager == null) {
			Intrinsics.checkNotNullParameter(null, "manager");
			throw null;
		}
	}

	/**
	 * Both null checks run before any list is touched, so a rejected call leaves the three lists
	 * in step.
	 */
	public final void addFragment(BaseFragment fragment, String title, int tabId) {
		if(fragment == null) {
			Intrinsics.checkNotNullParameter(null, "fragment");
			throw null;
		}
		if(title == null) {
			Intrinsics.checkNotNullParameter(null, "title");
			throw null;
		}
		this.fragments.add(fragment);
		this.titles.add(title);
		this.tabIds.add(tabId);
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		Object fragment = this.fragments.get(position);
		Intrinsics.checkExpressionValueIsNotNull(fragment, "fragmentList[position]");
		return (Fragment)fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String storedTitle = (String)this.titles.get(position);
		Intrinsics.checkExpressionValueIsNotNull(storedTitle, "titleList[position]");
		String title = storedTitle;
		Object item = this.fragments.get(position);
		Intrinsics.checkExpressionValueIsNotNull(item, "fragmentList[position]");
		BaseFragment fragment = (BaseFragment)item;
		if(fragment instanceof BaseReportFragment) {
			// Every report tab except "everything" and "trip times" shows its report count
			Integer amountOfItems = this.tabIds.get(position);
			int tabEverythingRes = R.integer.reports_tab_everything;
			// Tab ids are compared with resource identifiers, so callers must pass these same
			// R.integer ids for a tab to be left without a count.
			if(amountOfItems == null || amountOfItems.intValue() != tabEverythingRes) {
				amountOfItems = this.tabIds.get(position);
				int tabTripTimesRes = R.integer.reports_tab_trip_times;
				if(amountOfItems == null || amountOfItems.intValue() != tabTripTimesRes) {
					// Example: the title "Jams" with three last known reports becomes "Jams(3)",
					// with no space before the bracket.
					String format = title + "(%s)";
					title = String.format(format, String.valueOf(((BaseReportFragment)fragment).lastKnownReports.size()));
					Intrinsics.checkExpressionValueIsNotNull(title, "java.lang.String.format(this, *args)");
				}
			}
		} else if(fragment instanceof FavoriteRoadsFragment) {
			FavoriteRoadsFragment favoriteRoadsFragment = (FavoriteRoadsFragment)fragment;
			// A negative reportCount gives the bare title. Zero or more is appended, for example
			// "Favorites(0)".
			if(favoriteRoadsFragment.reportCount >= 0) {
				String format = title + "(%s)";
				title = String.format(format, String.valueOf(favoriteRoadsFragment.reportCount));
				Intrinsics.checkExpressionValueIsNotNull(title, "java.lang.String.format(this, *args)");
			}
		}

		return (CharSequence)title;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if(container == null) {
			Intrinsics.checkNotNullParameter(null, "container");
			throw null;
		}
		if(object == null) {
			Intrinsics.checkNotNullParameter(null, "object");
			throw null;
		}
		// The object being destroyed becomes currentFragment before the base adapter destroys it.
		if(this.currentFragment != object) {
			this.currentFragment = (Fragment)object;
		}

		super.destroyItem(container, position, object);
	}
}
