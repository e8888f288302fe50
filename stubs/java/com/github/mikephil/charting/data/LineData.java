// Stand-in for the chart library's LineData, holding one data set.
package com.github.mikephil.charting.data;

public class LineData {
    public final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
