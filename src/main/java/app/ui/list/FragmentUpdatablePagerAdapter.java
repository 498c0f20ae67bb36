package app.ui.list;

import h1.q_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import n2.a_2;

public final class FragmentUpdatablePagerAdapter extends a_2 {

    public ArrayList fragments;

    public FragmentUpdatablePagerAdapter(q_2 fragment, ArrayList mFragmentList) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(mFragmentList, "mFragmentList");
        this.fragments = mFragmentList;
    }

    public final void setFragments(ArrayList fragments) {
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        // The whole list is replaced before k() runs, so every position is read from the new list.
        this.fragments = fragments;
        k();
    }

    @Override
    public int f() {
        return this.fragments.size();
    }

    @Override
    public long g(int position) {
        Object item = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        return (long)((q_2)item).hashCode();
    }

    @Override
    public q_2 z(int position) {
        Object item = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        return (q_2)item;
    }
}
