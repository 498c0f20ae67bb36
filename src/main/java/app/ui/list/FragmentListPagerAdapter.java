package app.ui.list;

import androidx.lifecycle.Lifecycle;

import h1.j0_2;
import h1.q_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import n2.a_2;

public final class FragmentListPagerAdapter extends a_2 {

    public final ArrayList fragments;

    public FragmentListPagerAdapter(j0_2 fragmentManager, Lifecycle lifecycle, ArrayList mFragmentList) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(mFragmentList, "mFragmentList");
        // The list is kept, not copied, so later changes to the caller's list change the page
        // count.
        this.fragments = mFragmentList;
    }

    @Override
    public int f() {
        return this.fragments.size();
    }

    @Override
    public q_2 z(int position) {
        // A null element fails the check, and an element that is not a q_2 throws
        // ClassCastException.
        Object item = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        return (q_2)item;
    }
}
