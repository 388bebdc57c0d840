package app.tutorial.pager;

import androidx.fragment.app.Fragment;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Uses an existing FragmentManager to create a pager adapter with a list of existing
 * Fragments to be shown
 */
public final class ListFragmentPagerAdapter extends FragmentPagerAdapter {
	public final List<Fragment> fragments;

	public ListFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
		super(fm);
		if (fm == null) {
			Intrinsics.checkNotNullParameter(null, "fragmentManager");
			throw null;
		}
		if (fragments == null) {
			Intrinsics.checkNotNullParameter(null, "fragments");
			throw null;
		}
		// The list is kept as given, not copied, so page count and pages follow later changes to
		// the caller's list.
		this.fragments = (List<Fragment>) fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
