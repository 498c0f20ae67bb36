/*
 * Serves ViewPager2 pages from a list of Fragment instances handed in by the caller, one page per
 * element in list order.
 */
package app.ui.list;

import androidx.lifecycle.Lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListPagerAdapter extends FragmentStateAdapter {

    public final ArrayList fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList mFragmentList) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(mFragmentList, "mFragmentList");
        this.fragments = mFragmentList;
    }

    @Override
    public int getItemCount() {
        // The default item ids are positions, so changes to the list's contents are not recognised
        // as new pages; the final field keeps the caller's list by reference.
        return this.fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // A null element fails the check, and an element that is not a Fragment throws
        // ClassCastException.
        Object item = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        return (Fragment)item;
    }
}
