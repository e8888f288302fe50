// Stand-in for the chart library's LineData, holding one data set.
package m3;

public class g {
    public final h_2 dataSet;

    public g(h_2 dataSet) {
        this.dataSet = dataSet;
    }
}
