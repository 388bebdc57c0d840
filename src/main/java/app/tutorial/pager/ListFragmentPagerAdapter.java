package app.tutorial.pager;

import androidx.fragment.app.Fragment;

import java.util.List;

import m1.l.a.m;
import m1.l.a.q;

import s0.v.c.k;

/**
 * Uses an existing FragmentManager to create a pager adapter with a list of existing
 * Fragments to be shown
 */
public final class ListFragmentPagerAdapter extends q {
	public final List<Fragment> fragments;

	public ListFragmentPagerAdapter(m fm, List<? extends Fragment> fragments) {
		super(fm);
		if (fm == null) {
			k.a("fragmentManager");
			throw null;
		}
		if (fragments == null) {
			k.a("fragments");
			throw null;
		}
		// The list is kept as given, not copied, so page count and pages follow later changes to
		// the caller's list.
		this.fragments = (List<Fragment>) fragments;
	}

	@Override
	public int a() {
		return fragments.size();
	}

	@Override
	public Fragment b(int position) {
		return fragments.get(position);
	}
}
