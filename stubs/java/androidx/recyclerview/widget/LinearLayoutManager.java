// Stand-in for RecyclerView's LinearLayoutManager: only the orientation and order it lays rows in.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Not a RecyclerView.LayoutManager here, unlike the library.
 */
public class LinearLayoutManager {
    public final int orientation;
    public final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
