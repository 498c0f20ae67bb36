// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.Section (not served): one group of a SectionedRecyclerViewAdapter, an optional header row then its items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {
    final SectionParameters parameters;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    /** Number of item rows, the header not counted. */
    public abstract int getContentItemsTotal();

    /** Holder for a header row inflated from the header layout. */
    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    /** Holder for an item row inflated from the item layout. */
    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** Binds the item at position (0-based within this section). */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    final boolean hasHeader() {
        return parameters.headerResourceId != 0;
    }

    /** Rows this section takes in the list: its header, if any, and its items. */
    final int getSectionItemsTotal() {
        return (hasHeader() ? 1 : 0) + getContentItemsTotal();
    }
}
