// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter (not served): a RecyclerView adapter over sections, each a header and its items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** What getSectionItemViewType answers for a header row. */
    public static final int VIEW_TYPE_HEADER = 0;
    /** What getSectionItemViewType answers for an item row. */
    public static final int VIEW_TYPE_ITEM = 1;

    private final Map<String, Section> sections = new LinkedHashMap<>();
    /** Each section added gets its own pair of view types (base + header/item), never reused. */
    private final Map<Section, Integer> viewTypeBases = new HashMap<>();
    private final Map<Integer, Section> sectionsByViewTypeBase = new HashMap<>();
    private int nextViewTypeBase = 0;

    /** Adds a section at the end under a new unique tag, which is returned. */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    /** Adds a section at the end under tag; a section already under that tag is replaced. */
    public void addSection(String tag, Section section) {
        Section old = sections.put(tag, section);
        if (old != null) {
            sectionsByViewTypeBase.remove(viewTypeBases.remove(old));
        }
        if (!viewTypeBases.containsKey(section)) {
            viewTypeBases.put(section, nextViewTypeBase);
            sectionsByViewTypeBase.put(nextViewTypeBase, section);
            nextViewTypeBase += 2;
        }
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeBases.clear();
        sectionsByViewTypeBase.clear();
    }

    /** VIEW_TYPE_HEADER or VIEW_TYPE_ITEM for the row at this adapter position. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % 2;
    }

    /** Position of this item row within its section's items (the header not counted); -1 for a header row. */
    public int getPositionInSection(int position) {
        Section section = sectionFor(position);
        return position - startOf(section) - (section.hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = sectionFor(position);
        boolean header = section.hasHeader() && position == startOf(section);
        return viewTypeBases.get(section) + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sectionsByViewTypeBase.get(viewType - viewType % 2);
        boolean header = viewType % 2 == VIEW_TYPE_HEADER;
        int layout = header ? section.parameters.headerResourceId : section.parameters.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inSection = getPositionInSection(position);
        if (inSection < 0) {
            sectionFor(position).onBindHeaderViewHolder(holder);
        } else {
            sectionFor(position).onBindItemViewHolder(holder, inSection);
        }
    }

    private Section sectionFor(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            start += section.getSectionItemsTotal();
            if (position >= 0 && position < start) {
                return section;
            }
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    private int startOf(Section section) {
        int start = 0;
        for (Section s : sections.values()) {
            if (s == section) {
                return start;
            }
            start += s.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("section not in this adapter");
    }
}
