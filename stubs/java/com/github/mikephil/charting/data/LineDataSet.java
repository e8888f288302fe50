// Stand-in for the chart library's LineDataSet: its entries, drawn as a line in the first colour of
// C, z pixels wide. B (line mode) and the flags j, J, A, e, I are kept but change nothing drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    public final List<Entry> entries;
    public List<Integer> C;
    public int B;
    public float z = 1f;
    public boolean j, J, A, e, I;

    public LineDataSet(List<Entry> entries) {
        this.entries = entries;
    }

    /** Sets the one colour the line is drawn in. */
    public void setColor(int color) {
        C = new ArrayList<>();
        C.add(color);
    }

    public void addEntry(Entry entry) {
        // Only appends here; the library's addEntry also updates the set's bounds.
        entries.add(entry);
    }
}
