// Stand-in for MPAndroidChart's ComponentBase, the part of an axis, the legend or the description
// that the app switches: mEnabled, and the axis switches o and q.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean mEnabled = true, o = true, q = true;
}
