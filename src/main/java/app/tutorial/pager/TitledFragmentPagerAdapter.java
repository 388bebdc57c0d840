/*
 * Pager adapter whose fragments and titles lists are filled directly by callers. titles must have
 * an entry at every fragment index, or getPageTitle throws for that position.
 */
package app.tutorial.pager;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter with a list of Fragments and their titles; an empty title gives no page title
 */
public final class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Index i of fragments pairs with index i of titles.
	 */
	public final ArrayList<Fragment> fragments = new ArrayList<>();
	public final ArrayList<String> titles = new ArrayList<>();

	public TitledFragmentPagerAdapter(FragmentManager manager) {
		super(manager);
		if (manager == null) {
			Intrinsics.checkNotNullParameter(null, "manager");
			throw null;
		}
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = fragments.get(position);
		Intrinsics.checkExpressionValueIsNotNull(fragment, "fragmentList[position]");
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title = titles.get(position);
		Intrinsics.checkExpressionValueIsNotNull(title, "fragmentTitleList[position]");
		// Only a title of "" yields null here. Any other stored string, even one made only of
		// spaces, is returned as is.
		if (!TextUtils.isEmpty(title)) {
			return titles.get(position);
		}
		return null;
	}
}
