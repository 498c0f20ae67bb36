package app.ui.list;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentUpdatablePagerAdapter extends FragmentStateAdapter {

    public ArrayList fragments;

    public FragmentUpdatablePagerAdapter(Fragment fragment, ArrayList mFragmentList) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(mFragmentList, "mFragmentList");
        this.fragments = mFragmentList;
    }

    public final void setFragments(ArrayList fragments) {
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        // The whole list is replaced before notifyDataSetChanged() runs, so every position is read from the new list.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public long getItemId(int position) {
        Object item = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        return ((Fragment)item).hashCode();
    }

    @Override
    public Fragment createFragment(int position) {
        Object item = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        return (Fragment)item;
    }

    // The ids are hash codes, so the pager asks here whether a page still exists.
    @Override
    public boolean containsItem(long itemId) {
        for (Object item : this.fragments) {
            if (item.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
