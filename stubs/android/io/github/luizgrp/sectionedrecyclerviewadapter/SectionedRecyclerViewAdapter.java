// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter), written for this project; not the library's code.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the sections out one after another. Each added section gets its own pair of view types:
 * an even one for its header and the next odd one for its items.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Section> sections = new ArrayList<>();
    private int nextViewType;

    public void addSection(Section section) {
        section.viewType = nextViewType;
        nextViewType += 2;
        sections.add(section);
    }

    public void removeAllSections() {
        sections.clear();
    }

    public SectionAdapter getAdapterForSection(Section section) {
        return new SectionAdapter(this, section);
    }

    int getSectionStart(Section section) {
        int start = 0;
        for (Section s : sections) {
            if (s == section) break;
            start += s.getSectionItemsTotal();
        }
        return start;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) count += section.getSectionItemsTotal();
        return count;
    }

    /**
     * Only header and item rows exist here, while the library also has footer rows and loading,
     * failed and empty section states, each with its own view type.
     */
    @Override
    public int getItemViewType(int position) {
        for (Section section : sections) {
            if (position < section.getSectionItemsTotal()) {
                return section.viewType + (section.hasHeader() && position == 0 ? 0 : 1);
            }
            position -= section.getSectionItemsTotal();
        }
        throw new IndexOutOfBoundsException("No section item at " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = null;
        for (Section s : sections) {
            if (s.viewType == viewType - viewType % 2) section = s;
        }
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? section.parameters.headerResourceId : section.parameters.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (Section section : sections) {
            if (position < section.getSectionItemsTotal()) {
                if (!section.hasHeader()) {
                    section.onBindItemViewHolder(holder, position);
                } else if (position == 0) {
                    section.onBindHeaderViewHolder(holder);
                } else {
                    section.onBindItemViewHolder(holder, position - 1);
                }
                return;
            }
            position -= section.getSectionItemsTotal();
        }
    }
}
