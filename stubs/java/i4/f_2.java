// Stand-in for the ads SDK's AdRequest and its builder a_2. It carries nothing here.
package i4;

public final class f_2 {
    public f_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
