// Stand-in for kotlinx.coroutines' fold that asks whether a context holds elements that copy
// themselves into child coroutines (see v_2). This runtime has none, so the answer stays the
// initial value.
package wa;

public final class w_2 {
    public static final na.p z = (accumulated, element) -> accumulated;

    private w_2() {
    }
}
