// Stand-in for the chart library's LineDataSet: its entries, drawn as a line in the first colour of
// C, z pixels wide. B (line mode) and the flags j, J, A, e, I are kept but change nothing drawn.
package m3;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<f_2> entries;
    public List<Integer> C;
    public int B;
    public float z = 1f;
    public boolean j, J, A, e, I;

    public h_2(List<f_2> entries) {
        this.entries = entries;
    }

    /** Sets the one colour the line is drawn in. */
    public void h0(int color) {
        C = new ArrayList<>();
        C.add(color);
    }

    public void addEntry(f_2 entry) {
        entries.add(entry);
    }
}
