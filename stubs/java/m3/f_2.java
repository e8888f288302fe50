// Stand-in for the chart library's Entry: one point of a data set.
package m3;

public class f_2 {
    public final float x;
    public final float y;

    public f_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
