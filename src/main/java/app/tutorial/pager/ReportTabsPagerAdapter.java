package app.tutorial.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import java.util.ArrayList;

import m1.l.a.m;
import m1.l.a.q;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.controllers.fragments.base.report.BaseReportFragment;
import nl.talririx.controllers.fragments.favorites.FavoriteRoadsFragment;

import s0.v.c.k;

public final class ReportTabsPagerAdapter extends q {

	/**
	 * fragments, titles and tabIds are parallel lists, kept in step only by addFragment.
	 */
	public final ArrayList<BaseFragment> fragments;

	public Fragment currentFragment;


	public final ArrayList<String> titles;


	public final ArrayList<Integer> tabIds;


	public ReportTabsPagerAdapter(m manager) {
		super(manager);
		this.fragments = new ArrayList();
		this.titles = new ArrayList();
		this.tabIds = new ArrayList();
		if(manager == null) {
			k.a("manager");
			throw null;
		}
	}

	/**
	 * Adds one tab at position fragments.size(); its tabId later decides whether a report tab
	 * shows its count.
	 */
	public final void addFragment(BaseFragment fragment, String title, int tabId) {
		if(fragment == null) {
			k.a("fragment");
			throw null;
		}
		if(title == null) {
			k.a("title");
			throw null;
		}
		this.fragments.add(fragment);
		this.titles.add(title);
		this.tabIds.add(tabId);
	}

	@Override
	public int a() {
		return this.fragments.size();
	}

	@Override
	public Fragment b(int position) {
		Object fragment = this.fragments.get(position);
		k.a(fragment, "fragmentList[position]");
		return (Fragment)fragment;
	}

	@Override
	public CharSequence a(int position) {
		// The title is rebuilt on every call, so counts change only when the pager asks for titles
		// again.
		String storedTitle = (String)this.titles.get(position);
		k.a(storedTitle, "titleList[position]");
		String title = storedTitle;
		Object item = this.fragments.get(position);
		k.a(item, "fragmentList[position]");
		BaseFragment fragment = (BaseFragment)item;
		if(fragment instanceof BaseReportFragment) {
			// Every report tab except "everything" and "trip times" shows its report count
			Integer amountOfItems = this.tabIds.get(position);
			int tabEverythingRes = R.integer.reports_tab_everything;
			if(amountOfItems == null || amountOfItems.intValue() != tabEverythingRes) {
				amountOfItems = this.tabIds.get(position);
				int tabTripTimesRes = R.integer.reports_tab_trip_times;
				if(amountOfItems == null || amountOfItems.intValue() != tabTripTimesRes) {
					// Example: title "Flitsers" with 3 last known reports gives "Flitsers(3)",
					// with no space before the bracket.
					String format = title + "(%s)";
					title = String.format(format, String.valueOf(((BaseReportFragment)fragment).lastKnownReports.size()));
					k.a(title, "java.lang.String.format(this, *args)");
				}
			}
		} else if(fragment instanceof FavoriteRoadsFragment) {
			FavoriteRoadsFragment favoriteRoadsFragment = (FavoriteRoadsFragment)fragment;
			// A negative reportCount leaves the plain title; zero still shows "(0)".
			if(favoriteRoadsFragment.reportCount >= 0) {
				String format = title + "(%s)";
				title = String.format(format, String.valueOf(favoriteRoadsFragment.reportCount));
				k.a(title, "java.lang.String.format(this, *args)");
			}
		}

		return (CharSequence)title;
	}

	@Override
	public void b(ViewGroup container, int position, Object object) {
		if(container == null) {
			k.a("container");
			throw null;
		}
		if(object == null) {
			k.a("object");
			throw null;
		}
		// currentFragment holds the object last passed here, updated before the superclass call.
		if(this.currentFragment != object) {
			this.currentFragment = (Fragment)object;
		}

		super.b(container, position, object);
	}
}
