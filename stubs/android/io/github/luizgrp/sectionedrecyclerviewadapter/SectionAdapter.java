// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter), written for this project; not the library's code.
package io.github.luizgrp.sectionedrecyclerviewadapter;

/** Notifies the RecyclerView about one section's items by their position in the section. */
public class SectionAdapter {

    private final SectionedRecyclerViewAdapter adapter;
    private final Section section;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(adapter.getSectionStart(section) + (section.hasHeader() ? 1 : 0) + position);
    }
}
