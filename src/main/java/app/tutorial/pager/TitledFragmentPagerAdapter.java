package app.tutorial.pager;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import m1.l.a.m;
import m1.l.a.q;

import s0.v.c.k;

/**
 * Pager adapter with a list of Fragments and their titles; an empty title gives no page title
 */
public final class TitledFragmentPagerAdapter extends q {
	/**
	 * fragments and titles are parallel lists: index i of each belongs to the same page, so both
	 * must be filled together.
	 */
	public final ArrayList<Fragment> fragments = new ArrayList<>();
	public final ArrayList<String> titles = new ArrayList<>();

	public TitledFragmentPagerAdapter(m manager) {
		super(manager);
		if (manager == null) {
			k.a("manager");
			throw null;
		}
	}

	@Override
	public int a() {
		return fragments.size();
	}

	@Override
	public Fragment b(int position) {
		Fragment fragment = fragments.get(position);
		k.a(fragment, "fragmentList[position]");
		return fragment;
	}

	@Override
	public CharSequence a(int position) {
		// titles needs an entry for every fragment position, else get throws
		// IndexOutOfBoundsException.
		String title = titles.get(position);
		k.a(title, "fragmentTitleList[position]");
		if (!TextUtils.isEmpty(title)) {
			return titles.get(position);
		}
		return null;
	}
}
